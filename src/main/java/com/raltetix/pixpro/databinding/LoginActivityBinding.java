/*
 * Gives typed, public access to each id-tagged view of the login_activity layout: account, phone,
 * password and code fields, their wrapper rows, the action buttons and the version and year
 * labels. A concrete subclass fills the final fields through the protected constructor. Callers
 * get an instance from the static inflate overloads, which create the layout, or from bind, which
 * attaches to a view that already holds it. The overloads without a component pass
 * DataBindingUtil's default component.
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

public abstract class LoginActivityBinding extends ViewDataBinding {

    /**
     * Set once by the constructor and never reassigned; each refers to a view inside the inflated
     * layout.
     */
    public final Button btnGetValidCode;
    public final Button btnLogin;
    public final Button btnLoginPhone;
    public final TextView btnToPassword;
    public final TextView btnToPhone;
    public final TextView btnToRegister;
    public final EditText etAccount;
    public final EditText etPassword;
    public final EditText etPhone;
    public final EditText etValidCode;
    public final TextView tvAppVersion;
    public final LinearLayout wrapAccount;
    public final LinearLayout wrapPassword;
    public final LinearLayout wrapPhone;
    public final LinearLayout wrapTitleForAccountPassword;
    public final LinearLayout wrapTitleForAccountPhone;
    public final LinearLayout wrapValidCode;
    public final TextView year;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the view arguments
     * arrive in the same order as the fields.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnGetValidCode
        , Button btnLogin
        , Button btnLoginPhone
        , TextView btnToPassword
        , TextView btnToPhone
        , TextView btnToRegister
        , EditText etAccount
        , EditText etPassword
        , EditText etPhone
        , EditText etValidCode
        , TextView tvAppVersion
        , LinearLayout wrapAccount
        , LinearLayout wrapPassword
        , LinearLayout wrapPhone
        , LinearLayout wrapTitleForAccountPassword
        , LinearLayout wrapTitleForAccountPhone
        , LinearLayout wrapValidCode
        , TextView year
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnGetValidCode = btnGetValidCode;
        this.btnLogin = btnLogin;
        this.btnLoginPhone = btnLoginPhone;
        this.btnToPassword = btnToPassword;
        this.btnToPhone = btnToPhone;
        this.btnToRegister = btnToRegister;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.etValidCode = etValidCode;
        this.tvAppVersion = tvAppVersion;
        this.wrapAccount = wrapAccount;
        this.wrapPassword = wrapPassword;
        this.wrapPhone = wrapPhone;
        this.wrapTitleForAccountPassword = wrapTitleForAccountPassword;
        this.wrapTitleForAccountPhone = wrapTitleForAccountPhone;
        this.wrapValidCode = wrapValidCode;
        this.year = year;
    }

    /**
     * With attachToRoot true the new layout is added to root; root also supplies layout parameters
     * for the layout's top view.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, so the new view is not attached anywhere and the caller must add
     * it.
     */
    public static LoginActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, bindingComponent);
    }
    /**
     * view must be the top view of an already inflated login_activity layout.
     */
    public static LoginActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Casts the library's result to this type; the layout id tells it which binding to create.
     */
    @Deprecated
    public static LoginActivityBinding bind(View view, Object bindingComponent) {
        return (LoginActivityBinding)bind(bindingComponent, view, R.layout.login_activity);
    }
}
