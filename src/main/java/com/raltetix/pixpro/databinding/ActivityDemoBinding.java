/*
 * Exposes the views of the activity_demo layout as typed public fields: a crop view, a bottom
 * container, a photo-size label, and choose, reset and confirm buttons. The static inflate and
 * bind methods all lead into ViewDataBinding with the layout id R.layout.activity_demo, and the
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The view
 * references are final and assigned once in the constructor, so they stay fixed for the life of
 * the binding.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.yalantis.ucrop.view.UCropView;

public abstract class ActivityDemoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChoosePhoto;

  @NonNull
  public final AppCompatButton btnOk;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final AppCompatTextView txtPhotoSize;

  @NonNull
  public final UCropView ucrop;

  @NonNull
  public final LinearLayoutCompat wrapBottom;

  /**
   * Called by the concrete subclass, which supplies the views it found in the inflated hierarchy
   * in the order of these parameters.
   */
  protected ActivityDemoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChoosePhoto, AppCompatButton btnOk, AppCompatButton btnReset,
      AppCompatTextView txtPhotoSize, UCropView ucrop, LinearLayoutCompat wrapBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChoosePhoto = btnChoosePhoto;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.txtPhotoSize = txtPhotoSize;
    this.ucrop = ucrop;
    this.wrapBottom = wrapBottom;
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id under root, attaching the new hierarchy to root only when attachToRoot
    // is true.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new hierarchy is not attached and gets
    // no layout parameters from a parent.
    return ViewDataBinding.<ActivityDemoBinding>inflateInternal(inflater, R.layout.activity_demo, null, false, component);
  }

  public static ActivityDemoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDemoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that already exists, using the same layout id as inflate, instead of
    // inflating a new one.
    return (ActivityDemoBinding)bind(component, view, R.layout.activity_demo);
  }
}
