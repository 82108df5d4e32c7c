/*
 * Finds the twenty-two tagged views of the patient entry form in a single pass over the tree and
 * hands them to the base class. It keeps the root LinearLayout in its own field. Its rebind state
 * is a single flag word. The constructor sets that word through invalidateAll, executeBindings
 * clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class CheckInfoMainActivityBindingImpl extends CheckInfoMainActivityBinding  {

    /**
     * No included layouts, so mapBindings receives a null include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot from 1 to 22, and slot 0 is left for the root, giving the
        // array size of 23 below. For example, et_patient_code maps to 1, and bindings[1] becomes
        // the sixth view argument, etPatientCode in the base constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_patient_code, 1);
        sViewsWithIds.put(R.id.search_patient_code, 2);
        sViewsWithIds.put(R.id.et_patient_name, 3);
        sViewsWithIds.put(R.id.search_patient_name, 4);
        sViewsWithIds.put(R.id.tv_sex_male, 5);
        sViewsWithIds.put(R.id.tv_sex_female, 6);
        sViewsWithIds.put(R.id.et_patient_age, 7);
        sViewsWithIds.put(R.id.et_phone_number, 8);
        sViewsWithIds.put(R.id.search_phone_number, 9);
        sViewsWithIds.put(R.id.et_patient_height, 10);
        sViewsWithIds.put(R.id.et_patient_weight, 11);
        sViewsWithIds.put(R.id.et_id_card, 12);
        sViewsWithIds.put(R.id.et_patient_nation, 13);
        sViewsWithIds.put(R.id.et_patient_place, 14);
        // Slot 15 is cast to TextView below, matching the base field type, so the layout must use
        // a plain text view here or the cast fails at construction.
        sViewsWithIds.put(R.id.et_patient_marital, 15);
        sViewsWithIds.put(R.id.et_patient_education, 16);
        sViewsWithIds.put(R.id.et_patient_job, 17);
        sViewsWithIds.put(R.id.et_past_history, 18);
        sViewsWithIds.put(R.id.et_clinical_manifestations, 19);
        sViewsWithIds.put(R.id.et_collect_man, 20);
        sViewsWithIds.put(R.id.img_she_mian, 21);
        sViewsWithIds.put(R.id.img_she_xia, 22);
    }
    /**
     * The root layout from slot 0, which is kept here because the base class declares no field for
     * it.
     */
    private final LinearLayout mboundView0;

    public CheckInfoMainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CheckInfoMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor's parameter list, not slot order, so a
        // reordered slot table only needs the matching index changed here.
        super(bindingComponent, root, 0
            , (EditText) bindings[19]
            , (EditText) bindings[20]
            , (EditText) bindings[12]
            , (EditText) bindings[18]
            , (EditText) bindings[7]
            , (EditText) bindings[1]
            , (TextView) bindings[16]
            , (EditText) bindings[10]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (EditText) bindings[3]
            , (EditText) bindings[13]
            , (EditText) bindings[14]
            , (EditText) bindings[11]
            , (EditText) bindings[8]
            , (ImageView) bindings[21]
            , (ImageView) bindings[22]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks the library to schedule a rebind, once all fields are
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 1 replaces the all-ones starting value; any nonzero value makes
                // hasPendingBindings return true.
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
        // Accepts any variable id and value without storing them, and always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and cleared together under the lock, so a concurrent invalidateAll cannot be
            // lost between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
