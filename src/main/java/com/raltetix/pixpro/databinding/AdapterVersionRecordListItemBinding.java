/*
 * Exposes a version-record list row's image and two text views as public final fields, with
 * factories that inflate or bind R.layout.adapter_version_record_list_item. Overloads without a
 * component forward DataBindingUtil's default component to deprecated overloads that take one.
 * Those call ViewDataBinding.inflateInternal or bind. The concrete subclass finds the three views
 * and passes them to the protected constructor, which stores them.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class AdapterVersionRecordListItemBinding extends ViewDataBinding {

    public final ImageView imgNewTag;
    public final TextView txtDate;
    public final TextView txtVersion;

    /**
     * The three views arrive in alphabetical field order, not in their layout order, and are
     * stored unchanged.
     */
    protected AdapterVersionRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imgNewTag
        , TextView txtDate
        , TextView txtVersion
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgNewTag = imgNewTag;
        this.txtDate = txtDate;
        this.txtVersion = txtVersion;
    }

    public static AdapterVersionRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For a row in a list, passing the parent with attachToRoot false gives the row the
        // parent's layout parameters without adding it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterVersionRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<AdapterVersionRecordListItemBinding>inflateInternal(inflater, R.layout.adapter_version_record_list_item, root, attachToRoot, bindingComponent);
    }
    public static AdapterVersionRecordListItemBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so layout parameters declared on the row's root are not
        // resolved until it is attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterVersionRecordListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<AdapterVersionRecordListItemBinding>inflateInternal(inflater, R.layout.adapter_version_record_list_item, null, false, bindingComponent);
    }
    public static AdapterVersionRecordListItemBinding bind(View view) {
        // The view should be the root of adapter_version_record_list_item; the returned binding is
        // cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterVersionRecordListItemBinding bind(View view, Object bindingComponent) {
        return (AdapterVersionRecordListItemBinding)bind(bindingComponent, view, R.layout.adapter_version_record_list_item);
    }
}
