/*
 * Exposes the line chart and radar chart of a trend fragment layout. It offers static entry points
 * that either inflate that layout or attach to a view already inflated from it. Each overload
 * funnels into ViewDataBinding's inflateInternal or bind with the layout id fixed to
 * check_trend2_fragment, supplying the default binding component when the caller gives none. The
 * concrete subclass finds the views and passes both charts to the constructor here.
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

public abstract class CheckTrend2FragmentBinding extends ViewDataBinding {

    @NonNull
    public final MyLineChart lineChart;

    @NonNull
    public final MyRadarChart radarChart;

    protected CheckTrend2FragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyLineChart lineChart
        , MyRadarChart radarChart
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.lineChart = lineChart;
        this.radarChart = radarChart;
    }

    @NonNull
    public static CheckTrend2FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrend2FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component argument is passed through unchanged to inflateInternal together with this
        // layout's id.
        return ViewDataBinding.<CheckTrend2FragmentBinding>inflateInternal(inflater, R.layout.check_trend2_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static CheckTrend2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrend2FragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent, the root element's layout attributes from the XML are not applied, and
        // the view is returned detached.
        return ViewDataBinding.<CheckTrend2FragmentBinding>inflateInternal(inflater, R.layout.check_trend2_fragment, null, false, component);
    }

    public static CheckTrend2FragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckTrend2FragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must come from check_trend2_fragment; the cast assumes the binding returned for
        // that layout id is of this type.
        return (CheckTrend2FragmentBinding)bind(component, view, R.layout.check_trend2_fragment);
    }
}
