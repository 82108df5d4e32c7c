/*
 * Builds the concrete binding for activity_demo by mapping the inflated view tree into an array
 * and handing the typed views to the base class. A static table gives each view with an id a slot,
 * and slot 0 holds the root ConstraintLayout. mapBindings fills an array of 7 slots in one pass
 * over the hierarchy. The layout declares no variables or observable fields, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a flag.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class ActivityDemoBindingImpl extends ActivityDemoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the indexes read in the private constructor; for example
        // btn_choose_photo maps to 4, and bindings[4] becomes btnChoosePhoto.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ucrop, 1);
        sViewsWithIds.put(R.id.wrap_bottom, 2);
        sViewsWithIds.put(R.id.txt_photo_size, 3);
        sViewsWithIds.put(R.id.btn_choose_photo, 4);
        sViewsWithIds.put(R.id.btn_reset, 5);
        sViewsWithIds.put(R.id.btn_ok, 6);
    }

    /**
     * All bits stay set until invalidateAll narrows the value to the single bit 0x1;
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityDemoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 is the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityDemoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (com.yalantis.ucrop.view.UCropView) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag records this binding on the root view.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
