/*
 * Builds the inquiry_activity binding: mapBindings collects the root and eight id-bearing views
 * into a nine-slot array, the views are passed to InquiryActivityBinding, and the binding
 * registers itself on the root. The layout declares no variables or observable fields, so
 * setVariable and onFieldChange do no work. The dirty-flag cycle tracks one bit, set by
 * invalidateAll and cleared by executeBindings without updating views.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.check.inquiry.view.VideoPlayerView;
import com.raltetix.pixpro.ui.check.inquiry.view.checkbox.InquiryAnswerGroup;

public class InquiryActivityBindingImpl extends InquiryActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.inquiry_answer, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.video, 5);
        sViewsWithIds.put(R.id.previous_layout, 6);
        sViewsWithIds.put(R.id.next_layout, 7);
        sViewsWithIds.put(R.id.submit, 8);
    }
    private final LinearLayout mboundView0;

    public InquiryActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: index 0 for the root and 1 to 8 for the mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InquiryActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in superclass parameter order: image from slot 4 comes first, and
        // nextLayout takes bindings[7] before previousLayout takes bindings[6].
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (InquiryAnswerGroup) bindings[3]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (VideoPlayerView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the root's marker tag once mapping is done; setRootTag then attaches this binding
        // to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists here, and setting it replaces the all-ones initial value.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
