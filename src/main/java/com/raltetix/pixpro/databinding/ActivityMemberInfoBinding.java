/*
 * Gives typed, final access to the views of the member information layout,
 * R.layout.activity_member_info: input fields, their title labels, the two sex choices, the
 * validation-code row and the action buttons. A caller obtains an instance from inflate, which
 * builds the views from the layout, or from bind, which wraps a view tree that already exists.
 * Both paths hand control to the data binding library, which creates the concrete subclass and
 * casts it back to this type. Each field is assigned once in the constructor, so code that reads,
 * for example, etPhone always sees the same view object for as long as the binding lives.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

/**
 * Abstract so that a concrete subclass maps the found views onto these fields.
 */
public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnGetValidCode;

  @NonNull
  public final AppCompatEditText etContactNumber;

  @NonNull
  public final AppCompatEditText etDepartment;

  /**
   * Typed as AppCompatTextView, unlike the other et fields, which are AppCompatEditText. Code
   * using this field only has TextView methods available.
   */
  @NonNull
  public final AppCompatTextView etHome;

  @NonNull
  public final AppCompatEditText etLoginName;

  @NonNull
  public final AppCompatEditText etMemberName;

  @NonNull
  public final AppCompatEditText etPhone;

  @NonNull
  public final AppCompatEditText etValidCode;

  /**
   * Together with etContactNumber, etDepartment, etLoginName, etMemberName, etPhone and
   * etValidCode, this is one of the seven editable input fields.
   */
  @NonNull
  public final AppCompatEditText etWorkUnit;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final AppCompatTextView titleContactNumber;

  @NonNull
  public final AppCompatTextView titleDepartment;

  @NonNull
  public final AppCompatTextView titleHome;

  @NonNull
  public final AppCompatTextView titleLoginName;

  @NonNull
  public final AppCompatTextView titleMemberName;

  @NonNull
  public final AppCompatTextView titlePhone;

  @NonNull
  public final AppCompatTextView titleSex;

  @NonNull
  public final AppCompatTextView titleValidCode;

  @NonNull
  public final AppCompatTextView titleWorkUnit;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvLicense;

  /**
   * tvSexFemale and tvSexMale are separate TextViews. Any choice between them must be kept by the
   * caller, because this class stores no selection state.
   */
  @NonNull
  public final TextView tvSexFemale;

  @NonNull
  public final TextView tvSexMale;

  /**
   * Container of the validation-code row, so a caller can show or hide the whole row through this
   * one view.
   */
  @NonNull
  public final LinearLayout wrapValidCode;

  /**
   * Stores the views found by the subclass. The parameter order is fixed: many parameters share a
   * type, such as the AppCompatEditText and AppCompatTextView ones. Swapping two of them would
   * compile but would bind one view to the other's field.
   */
  protected ActivityMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEdit, Button btnGetValidCode, AppCompatEditText etContactNumber,
      AppCompatEditText etDepartment, AppCompatTextView etHome, AppCompatEditText etLoginName,
      AppCompatEditText etMemberName, AppCompatEditText etPhone, AppCompatEditText etValidCode,
      AppCompatEditText etWorkUnit, LinearLayout linearLayout2, TextView textView1,
      TextView textView2, AppCompatTextView titleContactNumber, AppCompatTextView titleDepartment,
      AppCompatTextView titleHome, AppCompatTextView titleLoginName,
      AppCompatTextView titleMemberName, AppCompatTextView titlePhone, AppCompatTextView titleSex,
      AppCompatTextView titleValidCode, AppCompatTextView titleWorkUnit, TextView tv,
      TextView tv2, TextView tvLicense, TextView tvSexFemale, TextView tvSexMale,
      LinearLayout wrapValidCode) {
    // The subclass passes 0 for _localFieldCount, so the base class tracks no observable objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEdit = btnEdit;
    this.btnGetValidCode = btnGetValidCode;
    this.etContactNumber = etContactNumber;
    this.etDepartment = etDepartment;
    this.etHome = etHome;
    this.etLoginName = etLoginName;
    this.etMemberName = etMemberName;
    this.etPhone = etPhone;
    this.etValidCode = etValidCode;
    this.etWorkUnit = etWorkUnit;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleContactNumber = titleContactNumber;
    this.titleDepartment = titleDepartment;
    this.titleHome = titleHome;
    this.titleLoginName = titleLoginName;
    this.titleMemberName = titleMemberName;
    this.titlePhone = titlePhone;
    this.titleSex = titleSex;
    this.titleValidCode = titleValidCode;
    this.titleWorkUnit = titleWorkUnit;
    this.tv = tv;
    this.tv2 = tv2;
    this.tvLicense = tvLicense;
    this.tvSexFemale = tvSexFemale;
    this.tvSexMale = tvSexMale;
    this.wrapValidCode = wrapValidCode;
  }

  /**
   * Uses the default component from DataBindingUtil. When attachToRoot is true, the inflated tree
   * is added to root.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_member_info through data binding and returns the binding
    // for its root.
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, as the overload below passes null and false.
   */
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, null, false, component);
  }

  /**
   * The view must be the root of an activity_member_info layout, because that layout id is passed
   * to the base class as is.
   */
  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the cast restores this type.
    return (ActivityMemberInfoBinding)bind(component, view, R.layout.activity_member_info);
  }
}
