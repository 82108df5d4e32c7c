/*
 * Exposes the id-tagged views of the setting_activity layout: the user name and year labels and
 * eight LinearLayout rows for password change, guide, log search, logout, member info, recycle,
 * restart and version. A concrete subclass fills these final fields once through the protected
 * constructor. Callers obtain an instance through the inflate overloads, which build the layout,
 * or through bind, which wraps an already inflated one. The overloads without a component use
 * DataBindingUtil's default.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class SettingActivityBinding extends ViewDataBinding {

    public final TextView tvUserName;
    /**
     * Each of these rows is a LinearLayout container, not a button widget.
     */
    public final LinearLayout wrapEditPassword;
    public final LinearLayout wrapGuide;
    public final LinearLayout wrapLogSearch;
    public final LinearLayout wrapLoginOut;
    public final LinearLayout wrapMemberInfo;
    public final LinearLayout wrapRecycle;
    public final LinearLayout wrapRestart;
    public final LinearLayout wrapVersion;
    public final TextView year;

    /**
     * Views arrive in field order; _localFieldCount is the count of observable fields the subclass
     * tracks.
     */
    protected SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvUserName
        , LinearLayout wrapEditPassword
        , LinearLayout wrapGuide
        , LinearLayout wrapLogSearch
        , LinearLayout wrapLoginOut
        , LinearLayout wrapMemberInfo
        , LinearLayout wrapRecycle
        , LinearLayout wrapRestart
        , LinearLayout wrapVersion
        , TextView year
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvUserName = tvUserName;
        this.wrapEditPassword = wrapEditPassword;
        this.wrapGuide = wrapGuide;
        this.wrapLogSearch = wrapLogSearch;
        this.wrapLoginOut = wrapLoginOut;
        this.wrapMemberInfo = wrapMemberInfo;
        this.wrapRecycle = wrapRecycle;
        this.wrapRestart = wrapRestart;
        this.wrapVersion = wrapVersion;
        this.year = year;
    }

    public static SettingActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, leaving the result detached for the caller to add.
     */
    public static SettingActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<SettingActivityBinding>inflateInternal(inflater, R.layout.setting_activity, null, false, bindingComponent);
    }
    /**
     * view must be the top view of an inflated setting_activity layout.
     */
    public static SettingActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The result is cast to this type; the layout id selects which binding the library creates.
     */
    @Deprecated
    public static SettingActivityBinding bind(View view, Object bindingComponent) {
        return (SettingActivityBinding)bind(bindingComponent, view, R.layout.setting_activity);
    }
}
