/*
 * Exposes the activity_demo_show layout's views as final typed fields: two Guidelines, an
 * ImageView imgCrop and a DrawLineImageView imgOri. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.activity_demo_show. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.DrawLineImageView;

public abstract class ActivityDemoShowBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineH0;

  @NonNull
  public final Guideline guidelineV0;

  @NonNull
  public final ImageView imgCrop;

  @NonNull
  public final DrawLineImageView imgOri;

  /**
   * Receives the views found by the concrete subclass; the guideline parameters come first,
   * horizontal and then vertical.
   */
  protected ActivityDemoShowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineH0, Guideline guidelineV0, ImageView imgCrop, DrawLineImageView imgOri) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineH0 = guidelineH0;
    this.guidelineV0 = guidelineV0;
    this.imgCrop = imgCrop;
    this.imgOri = imgOri;
  }

  @NonNull
  public static ActivityDemoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ActivityDemoShowBinding>inflateInternal(inflater, R.layout.activity_demo_show, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemoShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the hierarchy comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ActivityDemoShowBinding>inflateInternal(inflater, R.layout.activity_demo_show, null, false, component);
  }

  public static ActivityDemoShowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoShowBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating a new hierarchy.
    return (ActivityDemoShowBinding)bind(component, view, R.layout.activity_demo_show);
  }
}
