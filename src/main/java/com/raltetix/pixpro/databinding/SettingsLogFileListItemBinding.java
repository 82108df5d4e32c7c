/*
 * Typed binding for one row of the log file list, holding its size and title text views. Every
 * static inflate and bind method resolves to ViewDataBinding's inflateInternal or bind with the
 * settings_log_file_list_item layout. The overloads without a component argument fill in
 * DataBindingUtil's default component. Being abstract, the class is created only through a
 * subclass that passes in the two views.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class SettingsLogFileListItemBinding extends ViewDataBinding {

    public final TextView tvLogSize;
    public final TextView tvLogTitle;

    /**
     * _localFieldCount is forwarded unchanged to the base class. The two TextViews must be the
     * ones found in the row layout.
     */
    protected SettingsLogFileListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView tvLogSize
        , TextView tvLogTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvLogSize = tvLogSize;
        this.tvLogTitle = tvLogTitle;
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the row is not added to
     * it.
     */
    public static SettingsLogFileListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsLogFileListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<SettingsLogFileListItemBinding>inflateInternal(inflater, R.layout.settings_log_file_list_item, root, attachToRoot, bindingComponent);
    }
    public static SettingsLogFileListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsLogFileListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the row gets no parent layout parameters and is not
        // attached anywhere.
        return ViewDataBinding.<SettingsLogFileListItemBinding>inflateInternal(inflater, R.layout.settings_log_file_list_item, null, false, bindingComponent);
    }
    public static SettingsLogFileListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SettingsLogFileListItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes view was inflated from settings_log_file_list_item, since bind looks up
        // the binding for that layout id.
        return (SettingsLogFileListItemBinding)bind(bindingComponent, view, R.layout.settings_log_file_list_item);
    }
}
