/*
 * Gives typed access to the registration screen's views and offers the ways to obtain that
 * binding: inflating the activity_register layout or binding a view that is already inflated. Each
 * entry point without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that does the work.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class ActivityRegisterBinding extends ViewDataBinding {

    /**
     * References to the layout's buttons, text views and edit fields, set once by the constructor
     * and never reassigned.
     */
    public final Button btnGetValidCode;
    public final Button btnRegister;
    public final TextView btnToLogin;
    public final EditText etLoginName;
    public final EditText etPassword;
    public final EditText etPassword1;
    public final EditText etPhone;
    public final EditText etUserName;
    public final EditText etValidCode;
    public final TextView tvAppVersion;
    public final TextView year;

    /**
     * Called by a concrete subclass with views already found in the inflated tree;
     * _localFieldCount is passed through to ViewDataBinding.
     */
    protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetValidCode
        , Button btnRegister
        , TextView btnToLogin
        , EditText etLoginName
        , EditText etPassword
        , EditText etPassword1
        , EditText etPhone
        , EditText etUserName
        , EditText etValidCode
        , TextView tvAppVersion
        , TextView year
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetValidCode = btnGetValidCode;
        this.btnRegister = btnRegister;
        this.btnToLogin = btnToLogin;
        this.etLoginName = etLoginName;
        this.etPassword = etPassword;
        this.etPassword1 = etPassword1;
        this.etPhone = etPhone;
        this.etUserName = etUserName;
        this.etValidCode = etValidCode;
        this.tvAppVersion = tvAppVersion;
        this.year = year;
    }

    /**
     * attachToRoot decides whether the inflated layout is added to root; root can also supply
     * layout parameters.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view itself.
     */
    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }
    /**
     * Wraps a view that already holds the activity_register layout instead of inflating a new one.
     */
    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterBinding bind(View view, Object bindingComponent) {
        return (ActivityRegisterBinding)bind(bindingComponent, view, R.layout.activity_register);
    }
}
