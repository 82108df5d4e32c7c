/*
 * Exposes the version-record screen's button, new-tag image, record list and three text views as
 * public final fields, with factories that inflate or bind R.layout.activity_version_record. Each
 * factory without a component argument passes DataBindingUtil's default component to a deprecated
 * overload that takes one. That overload calls ViewDataBinding.inflateInternal or bind. The
 * concrete subclass locates the views in the inflated tree and passes them to the protected
 * constructor, which stores them once; the fields never change after that.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

public abstract class ActivityVersionRecordBinding extends ViewDataBinding {

    public final Button btnDownload;
    public final ImageView imgNewTag;
    /**
     * Typed as the app's MyRecyclerView, so the list view in the layout must be that class for the
     * subclass cast to succeed.
     */
    public final MyRecyclerView recyclerVersionRecordList;
    public final TextView txtDescription;
    public final TextView txtPublishTime;
    public final TextView txtVersionName;

    /**
     * Parameters are in alphabetical field order. The subclass must pass its slots in this order,
     * not in the order the ids appear in the layout.
     */
    protected ActivityVersionRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnDownload
        , ImageView imgNewTag
        , MyRecyclerView recyclerVersionRecordList
        , TextView txtDescription
        , TextView txtPublishTime
        , TextView txtVersionName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.imgNewTag = imgNewTag;
        this.recyclerVersionRecordList = recyclerVersionRecordList;
        this.txtDescription = txtDescription;
        this.txtPublishTime = txtPublishTime;
        this.txtVersionName = txtVersionName;
    }

    public static ActivityVersionRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false keeps the inflated view detached while still taking layout parameters
        // from root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVersionRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityVersionRecordBinding>inflateInternal(inflater, R.layout.activity_version_record, root, attachToRoot, bindingComponent);
    }
    public static ActivityVersionRecordBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root's layout parameters are not resolved against a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVersionRecordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityVersionRecordBinding>inflateInternal(inflater, R.layout.activity_version_record, null, false, bindingComponent);
    }
    public static ActivityVersionRecordBinding bind(View view) {
        // view should be the root of activity_version_record; bind returns the binding cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVersionRecordBinding bind(View view, Object bindingComponent) {
        return (ActivityVersionRecordBinding)bind(bindingComponent, view, R.layout.activity_version_record);
    }
}
