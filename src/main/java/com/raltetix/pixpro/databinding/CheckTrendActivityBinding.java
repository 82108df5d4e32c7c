/*
 * Exposes a screen layout's tab strip, back-button container and ViewPager2 pager. It offers
 * static methods that inflate check_trend_activity or bind an existing view inflated from it. Each
 * overload delegates to ViewDataBinding's inflateInternal or bind with that layout id, supplying
 * the default binding component when none is passed. The subclass looks up the three views and
 * hands them to the constructor. Pairing the tabs with the pager is left to callers.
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
import androidx.viewpager2.widget.ViewPager2;

import com.raltetix.pixpro.R;
import com.google.android.material.tabs.TabLayout;

public abstract class CheckTrendActivityBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LinearLayout toolBarBack;

    @NonNull
    public final ViewPager2 viewPager;

    protected CheckTrendActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabLayout tabLayout
        , LinearLayout toolBarBack
        , ViewPager2 viewPager
    ) {
        // _localFieldCount sizes the base class's observed-field table; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.toolBarBack = toolBarBack;
        this.viewPager = viewPager;
    }

    @NonNull
    public static CheckTrendActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root is used only for layout parameters and the view is not
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrendActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is forwarded unchanged to inflateInternal together with the fixed layout
        // id.
        return ViewDataBinding.<CheckTrendActivityBinding>inflateInternal(inflater, R.layout.check_trend_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CheckTrendActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckTrendActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Has no parent, so the root element's layout attributes are not applied and the returned
        // view is detached.
        return ViewDataBinding.<CheckTrendActivityBinding>inflateInternal(inflater, R.layout.check_trend_activity, null, false, component);
    }

    public static CheckTrendActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckTrendActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from check_trend_activity, or the cast to this type
        // fails.
        return (CheckTrendActivityBinding)bind(component, view, R.layout.check_trend_activity);
    }
}
