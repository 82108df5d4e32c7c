/*
 * Supplies the concrete view lookup for the list-item binding. A static table gives each view id a
 * slot number. The public constructor has mapBindings walk the inflated tree into a 36-slot array,
 * and the private constructor casts each slot to its view type and hands it to the superclass in
 * field order. The layout has no variables or observed fields, so the dirty-flag methods only
 * track whether a rebind was requested, and executeBindings just clears that flag.
 */
package com.raltetix.pixpro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class CheckRecordHistoryRecordListItemBindingImpl extends CheckRecordHistoryRecordListItemBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root. The highest slot, 35, plus that root
        // gives the 36 passed to mapBindings. Example: R.id.tv_name maps to 8, so bindings[8] is
        // cast to TextView and passed in the tvName position.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_tongue_wrap, 1);
        sViewsWithIds.put(R.id.img_tongue1, 2);
        sViewsWithIds.put(R.id.img_tongue2, 3);
        sViewsWithIds.put(R.id.img_tongue3, 4);
        sViewsWithIds.put(R.id.img_tongue4, 5);
        sViewsWithIds.put(R.id.person_info, 6);
        sViewsWithIds.put(R.id.tv_record_code, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.tv_sex, 9);
        sViewsWithIds.put(R.id.tv_age, 10);
        sViewsWithIds.put(R.id.check_time_wrap, 11);
        sViewsWithIds.put(R.id.tv_time, 12);
        sViewsWithIds.put(R.id.check_result_wrap, 13);
        sViewsWithIds.put(R.id.check_fail_wrap, 14);
        sViewsWithIds.put(R.id.tv_check_fail, 15);
        sViewsWithIds.put(R.id.tv_check_fail_tip, 16);
        sViewsWithIds.put(R.id.btn_delete, 17);
        sViewsWithIds.put(R.id.check_success_wrap, 18);
        sViewsWithIds.put(R.id.tongue_info1, 19);
        sViewsWithIds.put(R.id.tvColorOfTongue, 20);
        sViewsWithIds.put(R.id.tongue_info2, 21);
        sViewsWithIds.put(R.id.tvColorOfMossNames, 22);
        sViewsWithIds.put(R.id.tongue_info3, 23);
        sViewsWithIds.put(R.id.tvShapeOfTongueNames, 24);
        sViewsWithIds.put(R.id.tongue_info4, 25);
        sViewsWithIds.put(R.id.tvMossNames, 26);
        sViewsWithIds.put(R.id.tongue_info5, 27);
        sViewsWithIds.put(R.id.tvBodyfluidNames, 28);
        sViewsWithIds.put(R.id.tongue_info6, 29);
        sViewsWithIds.put(R.id.tvVeinNames, 30);
        sViewsWithIds.put(R.id.tongue_info7, 31);
        sViewsWithIds.put(R.id.tvCheckResult, 32);
        sViewsWithIds.put(R.id.img_qr_code, 33);
        sViewsWithIds.put(R.id.img_qr_code_text, 34);
        sViewsWithIds.put(R.id.im_right, 35);
    }

    public CheckRecordHistoryRecordListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings has to fill the array before the private constructor can use it, so this
        // constructor chains through this(...) instead of calling super directly.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private CheckRecordHistoryRecordListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the local field count, matching onFieldChange observing nothing. The arguments
        // follow the superclass's name-sorted parameter order, not slot order: bindings[17] comes
        // first because btnDelete sorts first.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that marked the root for mapBindings; setRootTag then stores this binding
        // on the root so it can be found from the view again.
        this.wrapItem.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; bit 0 is the only one used because there
                // are no variables needing bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses, so it cannot see a rebind half
        // done.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and resets the flags under the lock. With no binding expressions, resetting them
        // is the only effect, and hasPendingBindings reports false afterward.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
