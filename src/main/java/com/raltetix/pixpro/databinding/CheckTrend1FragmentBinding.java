/*
 * Provides typed entry points for the first trend fragment's layout. The inflate and bind
 * overloads route to the data binding library with that layout's resource id, and the binding
 * exposes a MyLineChart and a MyRadarChart as final fields. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart;
import com.raltetix.pixpro.ui.check.report.view.chart.MyRadarChart;

public abstract class CheckTrend1FragmentBinding extends ViewDataBinding {

    @NonNull
    public final MyLineChart lineChart;

    @NonNull
    public final MyRadarChart radarChart;

    /**
     * The chart views arrive already located and cast by the subclass constructor, line chart
     * first and radar chart second.
     */
    protected CheckTrend1FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MyLineChart lineChart, MyRadarChart radarChart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.radarChart = radarChart;
    }

    /**
     * Uses root only for layout params unless attachToRoot is true, in which case the inflated
     * view is also added to root.
     */
    @NonNull
    public static CheckTrend1FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrend1FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CheckTrend1FragmentBinding>inflateInternal(inflater, R.layout.check_trend1_fragment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, using the default component.
     */
    @NonNull
    public static CheckTrend1FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrend1FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CheckTrend1FragmentBinding>inflateInternal(inflater, R.layout.check_trend1_fragment, null, false, component);
    }

    /**
     * Binds a view already inflated from the trend layout and casts the library's result to this
     * type.
     */
    public static CheckTrend1FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckTrend1FragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (CheckTrend1FragmentBinding)bind(component, view, R.layout.check_trend1_fragment);
    }
}
