/*
 * Gives typed access to the LogRecordListView and the two TextViews of the log_record_activity
 * layout, with static ways to inflate that layout or wrap a view already inflated from it.
 * Factories without a component argument supply DataBindingUtil.getDefaultComponent() to their
 * deprecated overloads. Those overloads pass R.layout.log_record_activity to ViewDataBinding to
 * create the concrete binding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.settings.log.LogRecordListView;

public abstract class LogRecordActivityBinding extends ViewDataBinding {

    public final LogRecordListView logRecord;
    public final TextView wrapLogSystem;
    public final TextView wrapLogUser;

    protected LogRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LogRecordListView logRecord
        , TextView wrapLogSystem
        , TextView wrapLogUser
    ) {
        // Passes the observable-field count to the base class; the concrete subclass uses 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.logRecord = logRecord;
        this.wrapLogSystem = wrapLogSystem;
        this.wrapLogUser = wrapLogUser;
    }

    public static LogRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot decides whether the inflated tree joins root; either way, root provides
        // layout parameters.
        return ViewDataBinding.<LogRecordActivityBinding>inflateInternal(inflater, R.layout.log_record_activity, root, attachToRoot, bindingComponent);
    }
    public static LogRecordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<LogRecordActivityBinding>inflateInternal(inflater, R.layout.log_record_activity, null, false, bindingComponent);
    }
    public static LogRecordActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LogRecordActivityBinding bind(View view, Object bindingComponent) {
        // view must be the root of a log_record_activity layout, because the result is cast to
        // this type.
        return (LogRecordActivityBinding)bind(bindingComponent, view, R.layout.log_record_activity);
    }
}
