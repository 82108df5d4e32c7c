/*
 * Wires the crop screen's five child views and its root into ActivityTongueCropBinding; the layout
 * has no bound data. mapBindings walks the view tree once and fills a 6-slot array using the id
 * table. The private constructor casts the slots into the superclass fields and keeps slot 0, the
 * root LinearLayout. The dirty-flag methods follow the usual cycle: invalidateAll sets a bit and
 * schedules a rebind, and executeBindings clears it without writing to any view.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.yalantis.ucrop.view.UCropView;

public class ActivityTongueCropBindingImpl extends ActivityTongueCropBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids take slots 1 to 5 and slot 0 is the root, giving the array size of 6 used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_tip, 1);
        sViewsWithIds.put(R.id.tongue_crop, 2);
        sViewsWithIds.put(R.id.tongue_back_crop, 3);
        sViewsWithIds.put(R.id.btn_left, 4);
        sViewsWithIds.put(R.id.btn_right, 5);
    }
    private final LinearLayout mboundView0;

    public ActivityTongueCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTongueCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order: btn_left from slot 4 comes first and
        // txt_tip from slot 1 comes last. Two UCropView casts read slots 3 and 2, so swapping
        // those ids in the table would swap the two crop fields.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (UCropView) bindings[3]
            , (UCropView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view after the root's layout tag is cleared, so the root
        // can be looked up again through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the one bit makes hasPendingBindings true until the scheduled
                // executeBindings clears it.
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
