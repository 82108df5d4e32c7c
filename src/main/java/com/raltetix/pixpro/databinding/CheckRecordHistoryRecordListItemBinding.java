/*
 * Holds typed, final references to the views of the check_record_history_record_list_item layout,
 * so callers reach them as fields instead of looking each one up by id. The static inflate
 * overloads pass that layout id to ViewDataBinding.inflateInternal. The bind overloads hand an
 * existing view to the library's bind with the same id. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). The library creates the concrete subclass, which finds
 * each view and calls the protected constructor, and that constructor only copies the views into
 * the fields.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

/**
 * Abstract, so only a subclass that knows where each view sits in the layout can construct it;
 * outside code gets instances through inflate or bind.
 */
public abstract class CheckRecordHistoryRecordListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final LinearLayout checkFailWrap;

  @NonNull
  public final LinearLayout checkResultWrap;

  @NonNull
  public final LinearLayout checkSuccessWrap;

  @NonNull
  public final LinearLayout checkTimeWrap;

  @NonNull
  public final ImageView imRight;

  @NonNull
  public final ImageView imgQrCode;

  @NonNull
  public final TextView imgQrCodeText;

  @NonNull
  public final ImageView imgTongue1;

  @NonNull
  public final ImageView imgTongue2;

  @NonNull
  public final ImageView imgTongue3;

  @NonNull
  public final ImageView imgTongue4;

  @NonNull
  public final RelativeLayout imgTongueWrap;

  @NonNull
  public final LinearLayout personInfo;

  /**
   * tongueInfo1 to tongueInfo7 share one type and differ only by number, so wiring two of them the
   * wrong way round still compiles and silently points a field at a different row.
   */
  @NonNull
  public final LinearLayout tongueInfo1;

  @NonNull
  public final LinearLayout tongueInfo2;

  @NonNull
  public final LinearLayout tongueInfo3;

  @NonNull
  public final LinearLayout tongueInfo4;

  @NonNull
  public final LinearLayout tongueInfo5;

  @NonNull
  public final LinearLayout tongueInfo6;

  @NonNull
  public final LinearLayout tongueInfo7;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBodyfluidNames;

  @NonNull
  public final TextView tvCheckFail;

  @NonNull
  public final TextView tvCheckFailTip;

  @NonNull
  public final TextView tvCheckResult;

  @NonNull
  public final TextView tvColorOfMossNames;

  @NonNull
  public final TextView tvColorOfTongue;

  @NonNull
  public final TextView tvMossNames;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecordCode;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShapeOfTongueNames;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVeinNames;

  @NonNull
  public final ConstraintLayout wrapItem;

  /**
   * Views arrive in the same order as the fields, sorted by name rather than by position in the
   * layout. A subclass must pass them in exactly this sequence, because many neighbouring
   * parameters share a type and a swap would not be caught by the compiler. The subclass shown
   * passes 0 for _localFieldCount because it observes no fields.
   */
  protected CheckRecordHistoryRecordListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnDelete, LinearLayout checkFailWrap,
      LinearLayout checkResultWrap, LinearLayout checkSuccessWrap, LinearLayout checkTimeWrap,
      ImageView imRight, ImageView imgQrCode, TextView imgQrCodeText, ImageView imgTongue1,
      ImageView imgTongue2, ImageView imgTongue3, ImageView imgTongue4, RelativeLayout imgTongueWrap,
      LinearLayout personInfo, LinearLayout tongueInfo1, LinearLayout tongueInfo2,
      LinearLayout tongueInfo3, LinearLayout tongueInfo4, LinearLayout tongueInfo5,
      LinearLayout tongueInfo6, LinearLayout tongueInfo7, TextView tvAge, TextView tvBodyfluidNames,
      TextView tvCheckFail, TextView tvCheckFailTip, TextView tvCheckResult,
      TextView tvColorOfMossNames, TextView tvColorOfTongue, TextView tvMossNames, TextView tvName,
      TextView tvRecordCode, TextView tvSex, TextView tvShapeOfTongueNames, TextView tvTime,
      TextView tvVeinNames, ConstraintLayout wrapItem) {
    // Java requires the superclass call first, so ViewDataBinding gets the component, root and
    // local field count before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.checkFailWrap = checkFailWrap;
    this.checkResultWrap = checkResultWrap;
    this.checkSuccessWrap = checkSuccessWrap;
    this.checkTimeWrap = checkTimeWrap;
    this.imRight = imRight;
    this.imgQrCode = imgQrCode;
    this.imgQrCodeText = imgQrCodeText;
    this.imgTongue1 = imgTongue1;
    this.imgTongue2 = imgTongue2;
    this.imgTongue3 = imgTongue3;
    this.imgTongue4 = imgTongue4;
    this.imgTongueWrap = imgTongueWrap;
    this.personInfo = personInfo;
    this.tongueInfo1 = tongueInfo1;
    this.tongueInfo2 = tongueInfo2;
    this.tongueInfo3 = tongueInfo3;
    this.tongueInfo4 = tongueInfo4;
    this.tongueInfo5 = tongueInfo5;
    this.tongueInfo6 = tongueInfo6;
    this.tongueInfo7 = tongueInfo7;
    this.tvAge = tvAge;
    this.tvBodyfluidNames = tvBodyfluidNames;
    this.tvCheckFail = tvCheckFail;
    this.tvCheckFailTip = tvCheckFailTip;
    this.tvCheckResult = tvCheckResult;
    this.tvColorOfMossNames = tvColorOfMossNames;
    this.tvColorOfTongue = tvColorOfTongue;
    this.tvMossNames = tvMossNames;
    this.tvName = tvName;
    this.tvRecordCode = tvRecordCode;
    this.tvSex = tvSex;
    this.tvShapeOfTongueNames = tvShapeOfTongueNames;
    this.tvTime = tvTime;
    this.tvVeinNames = tvVeinNames;
    this.wrapItem = wrapItem;
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root is not added anywhere and no
   * parent's layout parameters are applied; use the three-argument overload when sizing from a
   * parent matters.
   */
  @NonNull
  public static CheckRecordHistoryRecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckRecordHistoryRecordListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // R.layout.check_record_history_record_list_item is what ties this class to its layout; the
    // library uses it to pick the concrete binding when inflating.
    return ViewDataBinding.<CheckRecordHistoryRecordListItemBinding>inflateInternal(inflater, R.layout.check_record_history_record_list_item, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static CheckRecordHistoryRecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckRecordHistoryRecordListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CheckRecordHistoryRecordListItemBinding>inflateInternal(inflater, R.layout.check_record_history_record_list_item, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default component.
   */
  @NonNull
  public static CheckRecordHistoryRecordListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckRecordHistoryRecordListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the library returns a binding made for
    // check_record_history_record_list_item.
    return (CheckRecordHistoryRecordListItemBinding)bind(component, view, R.layout.check_record_history_record_list_item);
  }
}
