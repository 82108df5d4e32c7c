/*
 * Binds the preview screen's layout to typed view fields. A static table maps each view id to a
 * slot in an array that mapBindings fills from the inflated tree. The constructor casts each slot
 * to its view type and hands the views to ActivityPreviewBinding. The layout declares no binding
 * variables, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings runs but
 * sets no view values.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.TwoSwitchSeekBar;
import com.raltetix.pixpro.ui.preview.TakePictureButton;

public class ActivityPreviewBindingImpl extends ActivityPreviewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot index. Slot 0 is the root, so the ids use slots 1 to 26. If a
     * view id changes, its entry here and its cast in the constructor must change with it.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.camera_preview_view, 1);
        sViewsWithIds.put(R.id.image_view_outline, 2);
        sViewsWithIds.put(R.id.text_view_tips, 3);
        sViewsWithIds.put(R.id.img_focus_state, 4);
        sViewsWithIds.put(R.id.constraint_layout_btn, 5);
        sViewsWithIds.put(R.id.constraint_layout_text_view, 6);
        sViewsWithIds.put(R.id.text_view_back_btn, 7);
        sViewsWithIds.put(R.id.text_view_finish_btn, 8);
        sViewsWithIds.put(R.id.constraint_layout_thm_tongue, 9);
        sViewsWithIds.put(R.id.image_view_thm_tongue, 10);
        sViewsWithIds.put(R.id.text_view_tongue_r, 11);
        sViewsWithIds.put(R.id.constraint_layout_thm_back, 12);
        sViewsWithIds.put(R.id.image_view_thm_back, 13);
        sViewsWithIds.put(R.id.text_view_back_r, 14);
        sViewsWithIds.put(R.id.constraint_layout_third_switch_btn, 15);
        sViewsWithIds.put(R.id.text_view_tongue, 16);
        sViewsWithIds.put(R.id.text_view_back, 17);
        sViewsWithIds.put(R.id.constraint_layout_third_switch_seek_bar, 18);
        sViewsWithIds.put(R.id.two_switch_seek_bar, 19);
        sViewsWithIds.put(R.id.image_view_start_capture, 20);
        sViewsWithIds.put(R.id.constraint_layout_preview, 21);
        sViewsWithIds.put(R.id.image_view_preview, 22);
        sViewsWithIds.put(R.id.text_view_preview, 23);
        sViewsWithIds.put(R.id.layout_waiting, 24);
        sViewsWithIds.put(R.id.pb_placeholder, 25);
        sViewsWithIds.put(R.id.progress_bar, 26);
    }
    private final ConstraintLayout mboundView0;

    public ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 is the slot count: the root at index 0 plus the 26 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, slot 17
        // (text_view_back) comes before slot 7 (text_view_back_btn), and slot 19 is cast to
        // TwoSwitchSeekBar as the last argument. The leading 0 is the count of observed local
        // fields.
        super(bindingComponent, root, 0
            , (PreviewView) bindings[1]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[21]
            , (ConstraintLayout) bindings[6]
            , (ConstraintLayout) bindings[15]
            , (ConstraintLayout) bindings[18]
            , (ConstraintLayout) bindings[12]
            , (ConstraintLayout) bindings[9]
            , (ImageView) bindings[2]
            , (ImageView) bindings[22]
            , (TakePictureButton) bindings[20]
            , (ImageView) bindings[13]
            , (ImageView) bindings[10]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[24]
            , (ConstraintLayout) bindings[25]
            , (ProgressBar) bindings[26]
            , (TextView) bindings[17]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (TextView) bindings[23]
            , (TextView) bindings[3]
            , (TextView) bindings[16]
            , (TextView) bindings[11]
            , (TwoSwitchSeekBar) bindings[19]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then tags the root with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once so the first rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // With no variables in the layout, any id is accepted and reported as set without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flags together under the lock, so an invalidateAll that arrives
            // afterwards sets them again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
