/*
 * Exposes the views of a password dialog: old password, phone, verification code with a request
 * button, new and confirm password inputs, a forget-password link, a title text, and cancel and
 * confirm actions. Static methods inflate edit_password_dialog or bind a view already inflated
 * from it. Each goes through ViewDataBinding's inflateInternal or bind with that layout id, using
 * the default binding component when none is given. The subclass finds the fourteen views and
 * passes them to the constructor in field order.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class EditPasswordDialogBinding extends ViewDataBinding {

    /**
     * btnCancel and btnConfirm are typed as TextView, and only btnGetValidCode is a Button, so
     * click handling relies on plain View listeners.
     */
    public final TextView btnCancel;
    public final TextView btnConfirm;
    public final Button btnGetValidCode;
    /**
     * The four fields ending in Wrap are LinearLayout containers, not inputs; the typed values
     * live in the EditText fields.
     */
    public final LinearLayout confirmPasswordWrap;
    public final TextView editPassword;
    public final EditText etConfirmPassword;
    public final EditText etNewPassword;
    public final EditText etOldPassword;
    public final EditText etPhone;
    public final EditText etValidCode;
    public final TextView forgetPassword;
    public final LinearLayout oldPasswordWrap;
    public final LinearLayout phoneWrap;
    public final LinearLayout validCodeWrap;

    protected EditPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnCancel
        , TextView btnConfirm
        , Button btnGetValidCode
        , LinearLayout confirmPasswordWrap
        , TextView editPassword
        , EditText etConfirmPassword
        , EditText etNewPassword
        , EditText etOldPassword
        , EditText etPhone
        , EditText etValidCode
        , TextView forgetPassword
        , LinearLayout oldPasswordWrap
        , LinearLayout phoneWrap
        , LinearLayout validCodeWrap
    ) {
        // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.btnGetValidCode = btnGetValidCode;
        this.confirmPasswordWrap = confirmPasswordWrap;
        this.editPassword = editPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
        this.etPhone = etPhone;
        this.etValidCode = etValidCode;
        this.forgetPassword = forgetPassword;
        this.oldPasswordWrap = oldPasswordWrap;
        this.phoneWrap = phoneWrap;
        this.validCodeWrap = validCodeWrap;
    }

    public static EditPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides layout parameters and does not receive the
        // dialog view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditPasswordDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<EditPasswordDialogBinding>inflateInternal(inflater, R.layout.edit_password_dialog, root, attachToRoot, bindingComponent);
    }
    public static EditPasswordDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditPasswordDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and detached, so the root element's layout attributes are not
        // applied.
        return ViewDataBinding.<EditPasswordDialogBinding>inflateInternal(inflater, R.layout.edit_password_dialog, null, false, bindingComponent);
    }
    public static EditPasswordDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EditPasswordDialogBinding bind(View view, Object bindingComponent) {
        // The view must have been inflated from edit_password_dialog for this cast to hold.
        return (EditPasswordDialogBinding)bind(bindingComponent, view, R.layout.edit_password_dialog);
    }
}
