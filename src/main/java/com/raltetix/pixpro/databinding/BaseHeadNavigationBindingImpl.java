/*
 * Wires the header layout's seven child views and its root into BaseHeadNavigationBinding; the
 * header has no bound data. mapBindings walks the tree once and fills an 8-slot array from the id
 * table. The private constructor casts slots 1 to 7 into the superclass fields and keeps slot 0,
 * the outer LinearLayout. The dirty flags move from all set to one bit in invalidateAll, and back
 * to zero in executeBindings.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class BaseHeadNavigationBindingImpl extends BaseHeadNavigationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 and the root takes slot 0, so mapBindings is asked for 8 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 1);
        sViewsWithIds.put(R.id.tool_bar_back, 2);
        sViewsWithIds.put(R.id.tool_bar_back_btn_text, 3);
        sViewsWithIds.put(R.id.tool_bar_title, 4);
        sViewsWithIds.put(R.id.tool_bar_right_btn, 5);
        sViewsWithIds.put(R.id.tool_bar_right_btn_text, 6);
        sViewsWithIds.put(R.id.container, 7);
    }
    private final LinearLayout mboundView0;

    public BaseHeadNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BaseHeadNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // container is slot 7 but the first argument, and tool_bar_title is slot 4 but the last.
        // Keep table slots and casts in step when editing either.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (Toolbar) bindings[1]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view after its layout tag is cleared, letting
        // DataBindingUtil find the binding from that view.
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
        // There are no observed fields (count 0), so nothing can cause a rebind through this path.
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
