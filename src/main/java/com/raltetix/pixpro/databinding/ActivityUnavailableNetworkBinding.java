/*
 * Gives the unavailable-network layout a binding type with no view fields. Callers use it to
 * inflate the layout or attach to an existing root, and reach that root through the base class.
 * Overloads without a component forward DataBindingUtil's default component to their deprecated
 * counterparts. Those call inflateInternal or bind with R.layout.activity_unavailable_network.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class ActivityUnavailableNetworkBinding extends ViewDataBinding {

    /**
     * Takes only the base arguments because the layout exposes no views by id;
     * ActivityUnavailableNetworkBindingImpl passes 0 observed fields.
     */
    protected ActivityUnavailableNetworkBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static ActivityUnavailableNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated layout to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUnavailableNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityUnavailableNetworkBinding>inflateInternal(inflater, R.layout.activity_unavailable_network, root, attachToRoot, bindingComponent);
    }
    public static ActivityUnavailableNetworkBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets layout parameters only once a caller adds
        // it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUnavailableNetworkBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityUnavailableNetworkBinding>inflateInternal(inflater, R.layout.activity_unavailable_network, null, false, bindingComponent);
    }
    public static ActivityUnavailableNetworkBinding bind(View view) {
        // The view must be the root of activity_unavailable_network for the cast result to match
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUnavailableNetworkBinding bind(View view, Object bindingComponent) {
        return (ActivityUnavailableNetworkBinding)bind(bindingComponent, view, R.layout.activity_unavailable_network);
    }
}
