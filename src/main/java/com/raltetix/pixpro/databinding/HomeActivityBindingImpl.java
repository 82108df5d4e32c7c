/*
 * Builds the home_activity binding by collecting the root and eight id-bearing views into an
 * array, passing them to HomeActivityBinding, and registering itself on the root view. The layout
 * declares no variables or observable fields, so the dirty-flag cycle carries a single bit.
 * Construction calls invalidateAll, which sets that bit and schedules a rebind, and
 * executeBindings later clears it without updating any view.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class HomeActivityBindingImpl extends HomeActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is a slot in the array that mapBindings fills; slot 0 holds the root, which
        // has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_collect, 1);
        sViewsWithIds.put(R.id.btn_list, 2);
        sViewsWithIds.put(R.id.btn_statistics, 3);
        sViewsWithIds.put(R.id.btn_setting, 4);
        sViewsWithIds.put(R.id.text_available, 5);
        sViewsWithIds.put(R.id.text_available_count, 6);
        sViewsWithIds.put(R.id.tv_app_version, 7);
        sViewsWithIds.put(R.id.year, 8);
    }
    private final LinearLayout mboundView0;

    public HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: btn_statistics has slot
        // 3 and btn_setting slot 4, so btnSetting receives bindings[4] and btnStatistics receives
        // bindings[3].
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[4]
            , (Button) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that let mapBindings recognise the root; setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0, the only flag this binding
                // uses.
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
            // Reading and clearing the flags under the same lock used by invalidateAll stops an
            // invalidation made between the read and the clear from being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
