/*
 * Declares read-only references to the views of a loading screen: a message text, a LinearLayout
 * row, and six detail texts. The static helpers inflate check_loading_main_activity or bind an
 * already inflated view to it. The overloads without a component fill in the library default and
 * forward to the overloads marked @Deprecated, which call inflateInternal or bind. The subclass
 * supplies every view through the protected constructor, so the fields never change after
 * construction.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class CheckLoadingMainActivityBinding extends ViewDataBinding {

    /**
     * A LinearLayout container, not a text view, unlike the other seven fields.
     */
    public final LinearLayout cvRecord;
    public final TextView textMsg;
    public final TextView tvAge;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvRecordCode;
    public final TextView tvSex;
    public final TextView tvTime;

    /**
     * The view parameters must be passed in this exact order, as several share the TextView type
     * and a swap would compile unnoticed.
     */
    protected CheckLoadingMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout cvRecord
        , TextView textMsg
        , TextView tvAge
        , TextView tvName
        , TextView tvPhone
        , TextView tvRecordCode
        , TextView tvSex
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvRecord = cvRecord;
        this.textMsg = textMsg;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvRecordCode = tvRecordCode;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
    }
    public static CheckLoadingMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckLoadingMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates the layout under root and attaches the new view only when attachToRoot is true.
        return ViewDataBinding.<CheckLoadingMainActivityBinding>inflateInternal(inflater, R.layout.check_loading_main_activity, root, attachToRoot, bindingComponent);
    }
    public static CheckLoadingMainActivityBinding inflate(LayoutInflater inflater) {
        // Forwards with the default component, which yields a view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckLoadingMainActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and false mean the inflated view gets no layout parameters from a parent.
        return ViewDataBinding.<CheckLoadingMainActivityBinding>inflateInternal(inflater, R.layout.check_loading_main_activity, null, false, bindingComponent);
    }
    public static CheckLoadingMainActivityBinding bind(View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckLoadingMainActivityBinding bind(View view, Object bindingComponent) {
        // The view must come from check_loading_main_activity for this cast to hold.
        return (CheckLoadingMainActivityBinding)bind(bindingComponent, view, R.layout.check_loading_main_activity);
    }
}
