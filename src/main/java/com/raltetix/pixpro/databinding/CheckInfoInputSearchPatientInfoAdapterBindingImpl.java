/*
 * Holds the views of a list item layout with one circular avatar image and seven text views, and
 * tracks whether a rebind is pending. The public constructor has the library walk the inflated
 * tree once, placing each view whose id is in the id-to-slot table into a numbered array slot. The
 * private constructor casts those slots into the base class fields. invalidateAll and
 * executeBindings then set and clear one shared dirty-flag word under the instance lock, and
 * hasPendingBindings reports whether that word is nonzero.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;

public class CheckInfoInputSearchPatientInfoAdapterBindingImpl extends CheckInfoInputSearchPatientInfoAdapterBinding  {

    /**
     * The layout includes no other layouts, so no include table is passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array from mapBindings; slots run from 1 to 8 and
        // slot 0 holds the root, which is why the array size below is 9. For example,
        // tv_patient_age maps to 4, so bindings[4] is the age view cast to TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_avatar, 1);
        sViewsWithIds.put(R.id.tv_patient_name, 2);
        sViewsWithIds.put(R.id.tv_patient_sex, 3);
        sViewsWithIds.put(R.id.tv_patient_age, 4);
        sViewsWithIds.put(R.id.tv_patient_code_title, 5);
        sViewsWithIds.put(R.id.tv_patient_code, 6);
        sViewsWithIds.put(R.id.tv_phone_number_title, 7);
        sViewsWithIds.put(R.id.tv_phone_number, 8);
    }

    public CheckInfoInputSearchPatientInfoAdapterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the widget type in the layout, or construction fails with a
     * ClassCastException.
     */
    private CheckInfoInputSearchPatientInfoAdapterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            );
        // personWrap is inherited from the base class; its tag is cleared so the marker the layout
        // used during mapping does not stay on the view.
        this.personWrap.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the scheduled rebind sees a fully built
        // binding.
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
        // Always reports success without storing anything, because this binding holds no
        // variables.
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
            // Clears the word under the lock so hasPendingBindings returns false afterwards; no
            // view is updated here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
