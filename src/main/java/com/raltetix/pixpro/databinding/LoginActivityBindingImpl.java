/*
 * Builds a LoginActivityBinding from an inflated login_activity tree by looking up eighteen
 * id-tagged views in one pass and handing them to the superclass constructor. After construction
 * the binding is marked dirty and a rebind is requested. The rebind only clears the dirty state,
 * because nothing in this class writes to the views, and no observable fields are watched.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class LoginActivityBindingImpl extends LoginActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wrap_title_for_account_password, 1);
        sViewsWithIds.put(R.id.wrap_title_for_account_phone, 2);
        sViewsWithIds.put(R.id.wrap_account, 3);
        sViewsWithIds.put(R.id.et_account, 4);
        sViewsWithIds.put(R.id.wrap_phone, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.wrap_password, 7);
        sViewsWithIds.put(R.id.et_password, 8);
        sViewsWithIds.put(R.id.wrap_valid_code, 9);
        sViewsWithIds.put(R.id.et_valid_code, 10);
        sViewsWithIds.put(R.id.btn_get_valid_code, 11);
        sViewsWithIds.put(R.id.btn_login, 12);
        sViewsWithIds.put(R.id.btn_login_phone, 13);
        sViewsWithIds.put(R.id.btn_to_phone, 14);
        sViewsWithIds.put(R.id.btn_to_password, 15);
        sViewsWithIds.put(R.id.btn_to_register, 16);
        sViewsWithIds.put(R.id.tv_app_version, 17);
        // Slots 1 to 18 each hold one id; slot 0 is the root, giving the array size of 19 used
        // below.
        sViewsWithIds.put(R.id.year, 18);
    }
    private final LinearLayout mboundView0;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, so slot 15 (btn_to_password) comes before
        // slot 14 (btn_to_phone), and slot 3 (wrap_account), slot 7 (wrap_password) and slot 5
        // (wrap_phone) are passed in that sequence.
        super(bindingComponent, root, 0
            , (Button) bindings[11]
            , (Button) bindings[12]
            , (Button) bindings[13]
            , (TextView) bindings[15]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (EditText) bindings[4]
            , (EditText) bindings[8]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[9]
            , (TextView) bindings[18]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag served only to locate this layout and is cleared; setRootTag then links
        // this binding to the root so it can be found from the view.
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
            // Nonzero from construction until executeBindings runs, since the field starts with
            // every bit set and invalidateAll leaves bit 0 set.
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
