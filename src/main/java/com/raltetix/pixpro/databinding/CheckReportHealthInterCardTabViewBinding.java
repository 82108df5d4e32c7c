/*
 * Provides typed entry points for the health interpretation tab card. The inflate and bind
 * overloads route to the data binding library with the card's layout resource, and the binding
 * exposes the title and message TextViews and a JzvdStd video player view as final fields.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.R;

public abstract class CheckReportHealthInterCardTabViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final JzvdStd video;

    /**
     * Parameters come in the order message, title, video, and subclass constructors must follow
     * that order when passing the views they have located.
     */
    protected CheckReportHealthInterCardTabViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, TextView message, TextView title, JzvdStd video) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.title = title;
        this.video = video;
    }

    /**
     * Uses root for layout params, and attaches the inflated view to root only when attachToRoot
     * is true.
     */
    @NonNull
    public static CheckReportHealthInterCardTabViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportHealthInterCardTabViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckReportHealthInterCardTabViewBinding>inflateInternal(inflater, R.layout.check_report_health_inter_card_tab_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, which leaves placing the view to the caller.
     */
    @NonNull
    public static CheckReportHealthInterCardTabViewBinding inflate(
        @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportHealthInterCardTabViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CheckReportHealthInterCardTabViewBinding>inflateInternal(inflater, R.layout.check_report_health_inter_card_tab_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout and casts the library's result to this type.
     */
    public static CheckReportHealthInterCardTabViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckReportHealthInterCardTabViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CheckReportHealthInterCardTabViewBinding)bind(component, view, R.layout.check_report_health_inter_card_tab_view);
    }
}
