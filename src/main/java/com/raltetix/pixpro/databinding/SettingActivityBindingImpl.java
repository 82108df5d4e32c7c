/*
 * Data binding class for the settings screen layout, which has no bound variables or expressions.
 * The static id table tells mapBindings which views to collect into an eleven-slot array, and the
 * private constructor hands those views to the base class as typed fields. The dirty-flag methods
 * let the binding framework ask for a rebind and run it. Every read and write of mDirtyFlags
 * happens under the instance lock, so invalidateAll, hasPendingBindings and executeBindings never
 * interleave on it.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class SettingActivityBindingImpl extends SettingActivityBinding  {

    /**
     * Null because the layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the ten
     * ids fill slots 1 to 10 and mapBindings is asked for 11 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_user_name, 1);
        sViewsWithIds.put(R.id.wrap_member_info, 2);
        sViewsWithIds.put(R.id.wrap_edit_password, 3);
        sViewsWithIds.put(R.id.wrap_guide, 4);
        sViewsWithIds.put(R.id.wrap_version, 5);
        sViewsWithIds.put(R.id.wrap_log_search, 6);
        sViewsWithIds.put(R.id.wrap_recycle, 7);
        sViewsWithIds.put(R.id.wrap_restart, 8);
        sViewsWithIds.put(R.id.wrap_login_out, 9);
        sViewsWithIds.put(R.id.year, 10);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the base constructor takes only the
     * views that have ids.
     */
    private final LinearLayout mboundView0;

    public SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base constructor's parameter order, not slot order, so slot 3
        // comes first among the LinearLayouts. The 0 is the count of observable local fields, and
        // this layout has none.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once the views are collected, the root's tag is cleared, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used, since nothing is bound. Setting it replaces the
                // all-ones starting value.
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
            // Reads and clears the flags in one locked step, so a request that arrives during the
            // rebind is not lost. With no expressions in the layout, nothing further is applied.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
