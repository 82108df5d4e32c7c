/*
 * Creates the inquiry_activity_backup binding in three steps. mapBindings fills a twelve-slot
 * array with the root and the eleven views named in sViewsWithIds, the constructor hands those
 * views to InquiryActivityBackupBinding, and the binding registers itself on the root. With no
 * variables or observable fields, the dirty-flag cycle tracks one bit that invalidateAll sets and
 * executeBindings clears, and a rebind updates no view.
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
import com.raltetix.pixpro.ui.check.inquiry.view.checkbox.InquiryQuestionGroup;

public class InquiryActivityBackupBindingImpl extends InquiryActivityBackupBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root, which mapBindings finds without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout, 1);
        sViewsWithIds.put(R.id.question, 2);
        sViewsWithIds.put(R.id.question_tips, 3);
        sViewsWithIds.put(R.id.inquiry_answer, 4);
        sViewsWithIds.put(R.id.tips_layout, 5);
        sViewsWithIds.put(R.id.tips_title, 6);
        sViewsWithIds.put(R.id.image_view, 7);
        sViewsWithIds.put(R.id.video, 8);
        sViewsWithIds.put(R.id.previous, 9);
        sViewsWithIds.put(R.id.next, 10);
        sViewsWithIds.put(R.id.submit, 11);
    }
    private final LinearLayout mboundView0;

    public InquiryActivityBackupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InquiryActivityBackupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters run in field order, so slots are read out of sequence: image_view in slot 7
        // goes first, and next (slot 10) comes before previous (slot 9).
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (InquiryQuestionGroup) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (VideoPlayerView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings used to spot the root, then setRootTag attaches
        // this binding so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll call until executeBindings clears the flag.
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
