/*
 * Exposes the crop screen's views as public final fields and offers static factories that inflate
 * or bind that layout. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated twin. The twin calls ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_tongue_crop. The concrete subclass finds the views and passes them to the
 * constructor, so the fields are set once and never reassigned.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityTongueCropBinding extends ViewDataBinding {

    public final TextView btnLeft;
    public final TextView btnRight;
    public final UCropView tongueBackCrop;
    public final UCropView tongueCrop;
    public final TextView txtTip;

    /**
     * _localFieldCount is the number of observable fields the base class will track; the view
     * arguments arrive already cast to the field types.
     */
    protected ActivityTongueCropBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnLeft
        , TextView btnRight
        , UCropView tongueBackCrop
        , UCropView tongueCrop
        , TextView txtTip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.tongueBackCrop = tongueBackCrop;
        this.tongueCrop = tongueCrop;
        this.txtTip = txtTip;
    }
    public static ActivityTongueCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTongueCropBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<ActivityTongueCropBinding>inflateInternal(inflater, R.layout.activity_tongue_crop, root, attachToRoot, bindingComponent);
    }
    public static ActivityTongueCropBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root gets no layout parameters until it is added to
        // a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTongueCropBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<ActivityTongueCropBinding>inflateInternal(inflater, R.layout.activity_tongue_crop, null, false, bindingComponent);
    }
    public static ActivityTongueCropBinding bind(View view) {
        // The view passed in should be the root of activity_tongue_crop; the result is cast to
        // this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityTongueCropBinding bind(View view, Object bindingComponent) {
        return (ActivityTongueCropBinding)bind(bindingComponent, view, R.layout.activity_tongue_crop);
    }
}
