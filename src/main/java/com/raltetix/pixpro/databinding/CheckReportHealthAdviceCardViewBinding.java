/*
 * Provides typed entry points for the health-advice card layout. The static inflate and bind
 * methods all route to the data binding library with that layout's resource id, and the resulting
 * binding exposes the card's root LinearLayout as contentLayout. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class CheckReportHealthAdviceCardViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Subclass constructors pass in the root LinearLayout they have already located, and it is
     * stored once as a final field.
     */
    protected CheckReportHealthAdviceCardViewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    /**
     * Uses root for layout params, and adds the inflated view to root only when attachToRoot is
     * true.
     */
    @NonNull
    public static CheckReportHealthAdviceCardViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportHealthAdviceCardViewBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<CheckReportHealthAdviceCardViewBinding>inflateInternal(inflater, R.layout.check_report_health_advice_card_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and with attachToRoot false, so the caller must add the returned
     * root view itself.
     */
    @NonNull
    public static CheckReportHealthAdviceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckReportHealthAdviceCardViewBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CheckReportHealthAdviceCardViewBinding>inflateInternal(inflater, R.layout.check_report_health_advice_card_view, null, false, component);
    }

    /**
     * Takes a view already inflated from this layout and casts the library's result to this type.
     */
    public static CheckReportHealthAdviceCardViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckReportHealthAdviceCardViewBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CheckReportHealthAdviceCardViewBinding)bind(component, view, R.layout.check_report_health_advice_card_view);
    }
}
