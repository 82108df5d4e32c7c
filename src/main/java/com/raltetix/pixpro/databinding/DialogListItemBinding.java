/*
 * Exposes the image and content text of a dialog list row layout. It offers static methods to
 * inflate dialog_list_item or bind a view already inflated from it. Each overload delegates to
 * ViewDataBinding's inflateInternal or bind with that layout id, using the default binding
 * component when none is given. The subclass supplies the two views to the constructor.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class DialogListItemBinding extends ViewDataBinding {

    public final ImageView image;
    public final TextView tvContent;

    protected DialogListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TextView tvContent
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.tvContent = tvContent;
    }

    public static DialogListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<DialogListItemBinding>inflateInternal(inflater, R.layout.dialog_list_item, root, attachToRoot, bindingComponent);
    }
    public static DialogListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates detached with no parent, so the root element's layout attributes are dropped.
        return ViewDataBinding.<DialogListItemBinding>inflateInternal(inflater, R.layout.dialog_list_item, null, false, bindingComponent);
    }
    public static DialogListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogListItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the view came from dialog_list_item.
        return (DialogListItemBinding)bind(bindingComponent, view, R.layout.dialog_list_item);
    }
}
