/*
 * Exposes the statistics screen's views: a back control, count and time text, several bar charts,
 * a line chart, pie charts and the linear layouts that contain them. Chart fields use the
 * MPAndroidChart types, so callers receive them already cast. A subclass finds the views and
 * passes them to the protected constructor, which stores each in a public final field. Callers get
 * an instance through the static inflate and bind methods. The shorter overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with R.layout.statistics_activity.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.raltetix.pixpro.R;

public abstract class StatisticsActivityBinding extends ViewDataBinding {

    /**
     * Every field is assigned once, in the constructor, and cannot change afterwards.
     */
    public final LinearLayout back;
    public final BarChart bar;
    public final BarChart barAge;
    public final BarChart barJob;
    public final TextView checkNum;
    public final LineChart line;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout4;
    public final LinearLayout linearLayout6;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final PieChart pieMatrimony;
    public final PieChart pieSex;
    public final TextView tvTime;

    /**
     * Parameters are sorted by field name as text, so linearLayout10 and linearLayout11 come
     * before linearLayout4. A subclass must pass its views in exactly this order, or two
     * same-typed views end up swapped without any error.
     */
    protected StatisticsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout back
        , BarChart bar
        , BarChart barAge
        , BarChart barJob
        , TextView checkNum
        , LineChart line
        , LinearLayout linearLayout10
        , LinearLayout linearLayout11
        , LinearLayout linearLayout4
        , LinearLayout linearLayout6
        , LinearLayout linearLayout7
        , LinearLayout linearLayout8
        , LinearLayout linearLayout9
        , PieChart pieMatrimony
        , PieChart pieSex
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.bar = bar;
        this.barAge = barAge;
        this.barJob = barJob;
        this.checkNum = checkNum;
        this.line = line;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout4 = linearLayout4;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.pieMatrimony = pieMatrimony;
        this.pieSex = pieSex;
        this.tvTime = tvTime;
    }
    /**
     * Uses DataBindingUtil's default component. attachToRoot decides whether the inflated tree is
     * added to root; with false, root only supplies layout parameters.
     */
    public static StatisticsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StatisticsActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<StatisticsActivityBinding>inflateInternal(inflater, R.layout.statistics_activity, root, attachToRoot, bindingComponent);
    }
    public static StatisticsActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StatisticsActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false leave the returned tree detached; the caller must add it, for
        // example with setContentView.
        return ViewDataBinding.<StatisticsActivityBinding>inflateInternal(inflater, R.layout.statistics_activity, null, false, bindingComponent);
    }
    public static StatisticsActivityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static StatisticsActivityBinding bind(View view, Object bindingComponent) {
        // Works only on a view inflated from statistics_activity; the result is cast to this type.
        return (StatisticsActivityBinding)bind(bindingComponent, view, R.layout.statistics_activity);
    }
}
