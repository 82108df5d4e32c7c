/*
 * Holds the sidebar item's container, icon, number and label views and offers the static ways to
 * obtain them. The inflate overloads build a fresh tree from R.layout.sidebar_item, and bind wraps
 * a view already inflated from that layout. Overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which do the work.
 * A subclass maps the views and passes them to the protected constructor.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class SidebarItemBinding extends ViewDataBinding {

    public final LinearLayout item;
    public final ImageView itemIcon;
    public final TextView itemNum;
    public final TextView itemText;

    /**
     * Parameters follow the field names in alphabetical order, not the layout order, and the
     * subclass passes its slots to match.
     */
    protected SidebarItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout item
        , ImageView itemIcon
        , TextView itemNum
        , TextView itemText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.item = item;
        this.itemIcon = itemIcon;
        this.itemNum = itemNum;
        this.itemText = itemText;
    }
    /**
     * When attachToRoot is false, root only supplies layout parameters and the returned tree stays
     * detached.
     */
    public static SidebarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidebarItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<SidebarItemBinding>inflateInternal(inflater, R.layout.sidebar_item, root, attachToRoot, bindingComponent);
    }
    public static SidebarItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidebarItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the tree is never attached and no parent layout
        // parameters are applied.
        return ViewDataBinding.<SidebarItemBinding>inflateInternal(inflater, R.layout.sidebar_item, null, false, bindingComponent);
    }
    public static SidebarItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SidebarItemBinding bind(View view, Object bindingComponent) {
        // The view must come from sidebar_item; the result is cast to this type.
        return (SidebarItemBinding)bind(bindingComponent, view, R.layout.sidebar_item);
    }
}
