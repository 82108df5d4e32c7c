/*
 * Finds the four id-tagged views of the record history screen in one pass over the inflated tree.
 * It hands them to the base class in that class's parameter order and keeps the root LinearLayout
 * itself. A single flag word is guarded by the instance lock: invalidateAll sets it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class CheckRecordHistoryActivityBindingImpl extends CheckRecordHistoryActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 4 hold the tagged views and slot 0 the root, giving 5 slots. For example,
        // btn_scroll_top maps to 4, and bindings[4] becomes the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_person_list, 1);
        sViewsWithIds.put(R.id.btn_trend_analysis, 2);
        sViewsWithIds.put(R.id.check_record_list, 3);
        sViewsWithIds.put(R.id.btn_scroll_top, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 1, and either
     * value counts as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CheckRecordHistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CheckRecordHistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, so slot 4 comes first and slot 1 third.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.raltetix.pixpro.ui.checkhistory.CheckPersonListView) bindings[1]
            , (com.raltetix.pixpro.ui.checkhistory.CheckRecordListView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Placed last so the rebind it schedules sees every field assigned.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no observable fields are registered, so every call
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and zeroed under the lock; after this hasPendingBindings returns false and no
            // view is changed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
