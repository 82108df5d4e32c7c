/*
 * Exposes the single id-tagged view of the recycle_record_activity layout, a
 * RecycleRecordListView, to callers that inflate or bind that layout. A concrete subclass fills it
 * in through the protected constructor. The static inflate and bind overloads all route to the
 * library with R.layout.recycle_record_activity, using DataBindingUtil's default component when
 * none is given.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.settings.recycle.RecycleRecordListView;

public abstract class RecycleRecordActivityBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor; refers to the list view inside the inflated layout.
     */
    public final RecycleRecordListView recycleRecord;

    protected RecycleRecordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecycleRecordListView recycleRecord
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycleRecord = recycleRecord;
    }

    public static RecycleRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordActivityBinding>inflateInternal(inflater, R.layout.recycle_record_activity, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the result is detached.
     */
    public static RecycleRecordActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordActivityBinding>inflateInternal(inflater, R.layout.recycle_record_activity, null, false, bindingComponent);
    }
    /**
     * view has to be the top view of an inflated recycle_record_activity layout.
     */
    public static RecycleRecordActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordActivityBinding bind(View view, Object bindingComponent) {
        return (RecycleRecordActivityBinding)bind(bindingComponent, view, R.layout.recycle_record_activity);
    }
}
