/*
 * Builds the list-row binding from an inflated recycle_record_list_item tree. mapBindings fills a
 * 25-slot array, with the root at index 0 and twenty-four id-tagged views at 1 to 24, and the
 * private constructor hands those views to the superclass in its field order. Construction then
 * marks the binding dirty and requests a rebind. executeBindings only clears the dirty flags,
 * since no view values are written here.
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

public class RecycleRecordListItemBindingImpl extends RecycleRecordListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_tongue1, 1);
        sViewsWithIds.put(R.id.img_tongue2, 2);
        sViewsWithIds.put(R.id.img_tongue3, 3);
        sViewsWithIds.put(R.id.img_tongue4, 4);
        sViewsWithIds.put(R.id.tv_record_code, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.tv_age, 8);
        sViewsWithIds.put(R.id.tv_time, 9);
        sViewsWithIds.put(R.id.btn_delete, 10);
        sViewsWithIds.put(R.id.check_success_wrap, 11);
        sViewsWithIds.put(R.id.tvColorOfTongue, 12);
        sViewsWithIds.put(R.id.tvColorOfMossNames, 13);
        sViewsWithIds.put(R.id.tvShapeOfTongueNames, 14);
        sViewsWithIds.put(R.id.tvMossNames, 15);
        sViewsWithIds.put(R.id.tvBodyfluidNames, 16);
        sViewsWithIds.put(R.id.tvVeinNames, 17);
        sViewsWithIds.put(R.id.tongue_info7, 18);
        sViewsWithIds.put(R.id.tvCheckResult, 19);
        sViewsWithIds.put(R.id.img_qr_code, 20);
        sViewsWithIds.put(R.id.img_qr_code_text, 21);
        sViewsWithIds.put(R.id.check_fail_wrap, 22);
        sViewsWithIds.put(R.id.tv_check_fail, 23);
        // The slot numbers follow the ids' listing order, which differs from the superclass field
        // order used in the constructor below.
        sViewsWithIds.put(R.id.tv_check_fail_tip, 24);
    }
    private final LinearLayout mboundView0;

    public RecycleRecordListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 25 is the root plus the twenty-four ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RecycleRecordListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the superclass takes views in its own field order, the first argument is slot 10
        // (btn_delete) and the second is slot 22 (check_fail_wrap), not slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (LinearLayout) bindings[22]
            , (LinearLayout) bindings[11]
            , (ImageView) bindings[20]
            , (TextView) bindings[21]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[19]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to identify the layout during mapping and is cleared before
        // setRootTag links this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with bit 0, keeping hasPendingBindings true
                // until executeBindings runs.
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
            // Every variableId is reported as accepted, and the value is not kept.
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
            // Reading and zeroing happen under the lock, so flags set by a concurrent
            // invalidateAll are not lost between the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
