/*
 * Provides typed entry points for one sidebar entry of the report screen. The inflate and bind
 * overloads route to the data binding library with the sidebar item layout resource, and the
 * binding exposes the entry's container, icon and label as final fields. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class CheckReportSidebarItemBinding extends ViewDataBinding {

    /**
     * Root container of the item layout, so it is the same view the binding treats as its root.
     */
    @NonNull
    public final LinearLayout item;

    @NonNull
    public final ImageView itemIcon;

    @NonNull
    public final TextView itemText;

    protected CheckReportSidebarItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout item, ImageView itemIcon, TextView itemText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.itemIcon = itemIcon;
        this.itemText = itemText;
    }

    /**
     * Uses root for layout params, and adds the inflated view to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static CheckReportSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckReportSidebarItemBinding>inflateInternal(inflater, R.layout.check_report_sidebar_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the returned view carries no parent layout params until a caller
     * adds it.
     */
    @NonNull
    public static CheckReportSidebarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportSidebarItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CheckReportSidebarItemBinding>inflateInternal(inflater, R.layout.check_report_sidebar_item, null, false, component);
    }

    /**
     * Binds a view already inflated from the sidebar item layout, casting the library's result to
     * this type.
     */
    public static CheckReportSidebarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckReportSidebarItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CheckReportSidebarItemBinding)bind(component, view, R.layout.check_report_sidebar_item);
    }
}
