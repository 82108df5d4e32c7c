/*
 * Gives typed, final access to the views of the camera preview layout, R.layout.activity_preview.
 * These include a CameraX PreviewView, image and text views, a waiting overlay with a progress
 * bar, and two custom widgets: TakePictureButton for the capture control and TwoSwitchSeekBar. A
 * caller gets an instance either by inflating the layout through an inflate overload or by
 * wrapping an existing view tree through bind. Both paths go through the data binding library,
 * which builds a concrete subclass and returns it cast to this type. Every field is assigned once
 * in the constructor and then stays fixed.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.TwoSwitchSeekBar;
import com.raltetix.pixpro.ui.preview.TakePictureButton;

/**
 * Abstract so that a concrete subclass supplies the looked-up views to the constructor.
 */
public abstract class ActivityPreviewBinding extends ViewDataBinding {
  /**
   * A CameraX view that shows the camera frames. A camera use case must be connected to it before
   * anything appears.
   */
  @NonNull
  public final PreviewView cameraPreviewView;

  @NonNull
  public final ConstraintLayout constraintLayoutBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutPreview;

  @NonNull
  public final ConstraintLayout constraintLayoutTextView;

  @NonNull
  public final ConstraintLayout constraintLayoutThirdSwitchBtn;

  @NonNull
  public final ConstraintLayout constraintLayoutThirdSwitchSeekBar;

  @NonNull
  public final ConstraintLayout constraintLayoutThmBack;

  @NonNull
  public final ConstraintLayout constraintLayoutThmTongue;

  @NonNull
  public final ImageView imageViewOutline;

  @NonNull
  public final ImageView imageViewPreview;

  /**
   * Declared as the custom TakePictureButton rather than ImageView, so callers reach that class's
   * own methods directly through this field.
   */
  @NonNull
  public final TakePictureButton imageViewStartCapture;

  @NonNull
  public final ImageView imageViewThmBack;

  @NonNull
  public final ImageView imageViewThmTongue;

  @NonNull
  public final ImageView imgFocusState;

  /**
   * A RelativeLayout holding the waiting state. progressBar is a separate field, so the overlay
   * and the bar can be shown or hidden independently.
   */
  @NonNull
  public final RelativeLayout layoutWaiting;

  /**
   * Typed as ConstraintLayout; code using it gets only ViewGroup behaviour, not ProgressBar
   * methods.
   */
  @NonNull
  public final ConstraintLayout pbPlaceholder;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewBack;

  @NonNull
  public final TextView textViewBackBtn;

  @NonNull
  public final TextView textViewBackR;

  @NonNull
  public final TextView textViewFinishBtn;

  @NonNull
  public final TextView textViewPreview;

  @NonNull
  public final TextView textViewTips;

  @NonNull
  public final TextView textViewTongue;

  @NonNull
  public final TextView textViewTongueR;

  /**
   * The custom TwoSwitchSeekBar, exposed with its own type so that its specific methods need no
   * cast.
   */
  @NonNull
  public final TwoSwitchSeekBar twoSwitchSeekBar;

  /**
   * Stores the views supplied by the subclass. Many parameters share a type, such as the
   * ConstraintLayout, ImageView and TextView groups. The order must therefore match exactly,
   * because a swap would compile but would bind the wrong view.
   */
  protected ActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PreviewView cameraPreviewView, ConstraintLayout constraintLayoutBtn,
      ConstraintLayout constraintLayoutPreview, ConstraintLayout constraintLayoutTextView,
      ConstraintLayout constraintLayoutThirdSwitchBtn,
      ConstraintLayout constraintLayoutThirdSwitchSeekBar,
      ConstraintLayout constraintLayoutThmBack, ConstraintLayout constraintLayoutThmTongue,
      ImageView imageViewOutline, ImageView imageViewPreview,
      TakePictureButton imageViewStartCapture, ImageView imageViewThmBack,
      ImageView imageViewThmTongue, ImageView imgFocusState, RelativeLayout layoutWaiting,
      ConstraintLayout pbPlaceholder, ProgressBar progressBar, TextView textViewBack,
      TextView textViewBackBtn, TextView textViewBackR, TextView textViewFinishBtn,
      TextView textViewPreview, TextView textViewTips, TextView textViewTongue,
      TextView textViewTongueR, TwoSwitchSeekBar twoSwitchSeekBar) {
    // _localFieldCount tells the base class how many observable objects to track for rebinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraPreviewView = cameraPreviewView;
    this.constraintLayoutBtn = constraintLayoutBtn;
    this.constraintLayoutPreview = constraintLayoutPreview;
    this.constraintLayoutTextView = constraintLayoutTextView;
    this.constraintLayoutThirdSwitchBtn = constraintLayoutThirdSwitchBtn;
    this.constraintLayoutThirdSwitchSeekBar = constraintLayoutThirdSwitchSeekBar;
    this.constraintLayoutThmBack = constraintLayoutThmBack;
    this.constraintLayoutThmTongue = constraintLayoutThmTongue;
    this.imageViewOutline = imageViewOutline;
    this.imageViewPreview = imageViewPreview;
    this.imageViewStartCapture = imageViewStartCapture;
    this.imageViewThmBack = imageViewThmBack;
    this.imageViewThmTongue = imageViewThmTongue;
    this.imgFocusState = imgFocusState;
    this.layoutWaiting = layoutWaiting;
    this.pbPlaceholder = pbPlaceholder;
    this.progressBar = progressBar;
    this.textViewBack = textViewBack;
    this.textViewBackBtn = textViewBackBtn;
    this.textViewBackR = textViewBackR;
    this.textViewFinishBtn = textViewFinishBtn;
    this.textViewPreview = textViewPreview;
    this.textViewTips = textViewTips;
    this.textViewTongue = textViewTongue;
    this.textViewTongueR = textViewTongueR;
    this.twoSwitchSeekBar = twoSwitchSeekBar;
  }

  /**
   * Inflates with the default component from DataBindingUtil. When attachToRoot is true, the
   * inflated tree becomes a child of root.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_preview through data binding and returns the binding
    // created for its root.
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, because the overload below passes null and false.
   */
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPreviewBinding>inflateInternal(inflater, R.layout.activity_preview, null, false, component);
  }

  /**
   * The view must be the root of an activity_preview layout, because that layout id is passed
   * unchanged to the base class.
   */
  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, and this cast narrows it to the preview binding.
    return (ActivityPreviewBinding)bind(component, view, R.layout.activity_preview);
  }
}
