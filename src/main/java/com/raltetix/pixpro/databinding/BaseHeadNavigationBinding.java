/*
 * Exposes a header layout's toolbar, back and right-side button areas, their label texts, the
 * title and a container as public final fields. It offers factories that inflate or bind
 * R.layout.base_head_navigation. Overloads without a component pass DataBindingUtil's default
 * component to deprecated overloads, which call ViewDataBinding.inflateInternal or bind. The
 * concrete subclass locates the seven views and passes them to the protected constructor, which
 * stores each one. After that the fields never change.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class BaseHeadNavigationBinding extends ViewDataBinding {

    /**
     * A RelativeLayout from the same layout as the toolbar; its position inside the layout comes
     * from the XML and cannot be seen here.
     */
    public final RelativeLayout container;
    /**
     * The androidx appcompat Toolbar, so a host activity can hand it to setSupportActionBar.
     */
    public final Toolbar toolBar;
    public final LinearLayout toolBarBack;
    public final TextView toolBarBackBtnText;
    public final LinearLayout toolBarRightBtn;
    public final TextView toolBarRightBtnText;
    public final TextView toolBarTitle;

    /**
     * Parameters follow alphabetical field order; the subclass must cast its slots to match this
     * order and these types.
     */
    protected BaseHeadNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container
        , Toolbar toolBar
        , LinearLayout toolBarBack
        , TextView toolBarBackBtnText
        , LinearLayout toolBarRightBtn
        , TextView toolBarRightBtnText
        , TextView toolBarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.toolBar = toolBar;
        this.toolBarBack = toolBarBack;
        this.toolBarBackBtnText = toolBarBackBtnText;
        this.toolBarRightBtn = toolBarRightBtn;
        this.toolBarRightBtnText = toolBarRightBtnText;
        this.toolBarTitle = toolBarTitle;
    }

    public static BaseHeadNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot false lets root supply layout parameters without adding the inflated header
        // to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseHeadNavigationBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<BaseHeadNavigationBinding>inflateInternal(inflater, R.layout.base_head_navigation, root, attachToRoot, bindingComponent);
    }
    public static BaseHeadNavigationBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the header root gets layout parameters only once it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseHeadNavigationBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<BaseHeadNavigationBinding>inflateInternal(inflater, R.layout.base_head_navigation, null, false, bindingComponent);
    }
    public static BaseHeadNavigationBinding bind(View view) {
        // view should be the root of base_head_navigation; bind's result is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BaseHeadNavigationBinding bind(View view, Object bindingComponent) {
        return (BaseHeadNavigationBinding)bind(bindingComponent, view, R.layout.base_head_navigation);
    }
}
