/*
 * Gives typed access to the views of the home_activity layout, and static ways to get that access
 * either by inflating the layout or by wrapping a view already inflated from it. The constructor
 * only stores the views it is handed; the concrete subclass finds them in the view tree and passes
 * them in. Each factory without a component argument forwards to its deprecated overload with
 * DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding with
 * R.layout.home_activity to create the concrete binding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class HomeActivityBinding extends ViewDataBinding {

    public final Button btnCollect;
    public final Button btnList;
    public final Button btnSetting;
    public final Button btnStatistics;
    public final TextView textAvailable;
    public final TextView textAvailableCount;
    public final TextView tvAppVersion;
    public final TextView year;

    protected HomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnCollect
        , Button btnList
        , Button btnSetting
        , Button btnStatistics
        , TextView textAvailable
        , TextView textAvailableCount
        , TextView tvAppVersion
        , TextView year
    ) {
        // The base class sizes its tracking of observable fields from _localFieldCount, and the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCollect = btnCollect;
        this.btnList = btnList;
        this.btnSetting = btnSetting;
        this.btnStatistics = btnStatistics;
        this.textAvailable = textAvailable;
        this.textAvailableCount = textAvailableCount;
        this.tvAppVersion = tvAppVersion;
        this.year = year;
    }

    public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the inflated tree
        // is not added to it.
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, root, attachToRoot, bindingComponent);
    }
    public static HomeActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<HomeActivityBinding>inflateInternal(inflater, R.layout.home_activity, null, false, bindingComponent);
    }
    public static HomeActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeActivityBinding bind(View view, Object bindingComponent) {
        // The cast requires view to be the root of a home_activity layout, because the binding
        // made for any other layout is a different type.
        return (HomeActivityBinding)bind(bindingComponent, view, R.layout.home_activity);
    }
}
