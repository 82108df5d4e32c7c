/*
 * Wires the register screen's views into the fields of ActivityRegisterBinding; the layout has no
 * data expressions. The static table gives each view id a slot. The public constructor has
 * mapBindings fill a 12-slot array by walking the view tree, and the private constructor hands
 * slots 1 to 11 to the superclass and keeps slot 0, the root LinearLayout. The dirty flags start
 * with all bits set. invalidateAll narrows them to one bit and requests a rebind, and
 * executeBindings only clears them, because there are no variables or observed fields.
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

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view resource id to its slot in the bindings array. Slot 0 is kept for the root, so
     * the 11 entries take slots 1 to 11, which is why mapBindings is asked for 12 slots.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_user_name, 1);
        sViewsWithIds.put(R.id.et_login_name, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.et_password1, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.et_valid_code, 6);
        sViewsWithIds.put(R.id.btn_get_valid_code, 7);
        sViewsWithIds.put(R.id.btn_register, 8);
        sViewsWithIds.put(R.id.btn_to_login, 9);
        sViewsWithIds.put(R.id.tv_app_version, 10);
        sViewsWithIds.put(R.id.year, 11);
    }
    private final LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: slot 7, the get-code
        // button, is the first parameter. If the layout changes one of these views to a different
        // class, this fails with ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (TextView) bindings[9]
            , (EditText) bindings[2]
            , (EditText) bindings[3]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (EditText) bindings[1]
            , (EditText) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag the layout set on the root. setRootTag then stores this binding on the
        // root view so DataBindingUtil can find it from that view.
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
        // Reads and resets the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so a flag set meanwhile is not lost. No view is written because this layout binds
        // no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
