/*
 * Gives typed, final access to the views of the license screen layout, R.layout.activity_license,
 * along with the static factories that produce such a binding. A caller either inflates the layout
 * through one of the inflate overloads or wraps an already inflated view through bind. Both routes
 * end in the data binding library, which builds the concrete subclass and returns it cast to this
 * type. The view fields are set once in the constructor and never reassigned, so a binding points
 * at the same view objects for its whole life.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

/**
 * Abstract so that a concrete subclass decides how the looked-up views are mapped onto these
 * public final fields.
 */
public abstract class ActivityLicenseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnChangeType;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final LinearLayout copyright;

  @NonNull
  public final EditText etLicenseId;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final LinearLayout layoutLicenseId;

  @NonNull
  public final TextView textDeviceId;

  @NonNull
  public final TextView tvAppModel;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final ConstraintLayout wrapTitle;

  @NonNull
  public final TextView year;

  /**
   * Stores the views that the subclass has already found. The parameter order must match what the
   * subclass passes, because several parameters share a type, such as the five TextView ones. A
   * swap would still compile but would bind the wrong view.
   */
  protected ActivityLicenseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnChangeType, Button btnSubmit, LinearLayout copyright,
      EditText etLicenseId, Guideline guideline2, LinearLayout layoutForm,
      LinearLayout layoutLicenseId, TextView textDeviceId, TextView tvAppModel, TextView tvAppName,
      TextView tvAppVersion, ConstraintLayout wrapTitle, TextView year) {
    // _localFieldCount tells the base class how many observable objects it must track; the
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChangeType = btnChangeType;
    this.btnSubmit = btnSubmit;
    this.copyright = copyright;
    this.etLicenseId = etLicenseId;
    this.guideline2 = guideline2;
    this.layoutForm = layoutForm;
    this.layoutLicenseId = layoutLicenseId;
    this.textDeviceId = textDeviceId;
    this.tvAppModel = tvAppModel;
    this.tvAppName = tvAppName;
    this.tvAppVersion = tvAppVersion;
    this.wrapTitle = wrapTitle;
    this.year = year;
  }

  /**
   * Uses whatever default component DataBindingUtil holds. When attachToRoot is true, the inflated
   * tree is added to root, as with LayoutInflater.
   */
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and returns the binding created for
    // its root.
    return ViewDataBinding.<ActivityLicenseBinding>inflateInternal(inflater, R.layout.activity_license, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, matching the null root and false attach flag used in the overload
   * below.
   */
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLicenseBinding>inflateInternal(inflater, R.layout.activity_license, null, false, component);
  }

  /**
   * The view must be the root of an activity_license layout, because the layout id below is passed
   * unchanged to the base class.
   */
  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLicenseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the cast restores this type.
    return (ActivityLicenseBinding)bind(component, view, R.layout.activity_license);
  }
}
