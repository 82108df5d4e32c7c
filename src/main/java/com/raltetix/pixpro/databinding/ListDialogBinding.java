/*
 * Gives typed access to the tvTitle TextView and the MyRecyclerView of the list_dialog layout,
 * plus static ways to inflate that layout or wrap a view already inflated from it. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * counterparts, which hand R.layout.list_dialog to ViewDataBinding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

public abstract class ListDialogBinding extends ViewDataBinding {

    public final MyRecyclerView recyclerView;
    public final TextView tvTitle;

    protected ListDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MyRecyclerView recyclerView
        , TextView tvTitle
    ) {
        // The base class sizes its tracking of observable fields from _localFieldCount, and the
        // concrete subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }

    public static ListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // When attachToRoot is false, root only lends layout parameters and the inflated tree is
        // left detached.
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.list_dialog, root, attachToRoot, bindingComponent);
    }
    public static ListDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListDialogBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ListDialogBinding>inflateInternal(inflater, R.layout.list_dialog, null, false, bindingComponent);
    }
    public static ListDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ListDialogBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view is the root of a list_dialog layout.
        return (ListDialogBinding)bind(bindingComponent, view, R.layout.list_dialog);
    }
}
