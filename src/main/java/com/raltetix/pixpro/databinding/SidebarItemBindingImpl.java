/*
 * Fills the sidebar item's view fields. The static table gives four view ids a slot each,
 * mapBindings collects those views from the inflated tree, and the private constructor casts every
 * slot to the type the parent expects. The FrameLayout root is kept only so its tag can be
 * cleared. With no variables in the layout, a rebind reads and clears the dirty flag without
 * touching any view.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class SidebarItemBindingImpl extends SidebarItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item, 1);
        sViewsWithIds.put(R.id.item_icon, 2);
        sViewsWithIds.put(R.id.item_text, 3);
        // item_num gets the last slot, 4, although the parent takes it before item_text.
        sViewsWithIds.put(R.id.item_num, 4);
    }
    private final FrameLayout mboundView0;

    public SidebarItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four ids in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SidebarItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's argument order, so slot 4 (item_num) goes in before slot 3
        // (item_text).
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root, so a later bind or getBinding on that view finds this
        // instance.
        setRootTag(root);
        // Marks a rebind as pending; requestRebind schedules executeBindings.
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
            // Any nonzero bit counts as pending work.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flag is the whole rebind, because no view takes a bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
