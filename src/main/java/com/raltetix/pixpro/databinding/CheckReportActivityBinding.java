/*
 * Exposes typed, final references to the views of the check_report_activity layout, including the
 * app's own CheckReportAreaTitleView, CheckReportHealthAdviceCardView, CheckReportHealthInterView,
 * CheckReportTongueCharacterView and MyLineChart types, so report code can fill them without id
 * lookups. The inflate overloads pass R.layout.check_report_activity to
 * ViewDataBinding.inflateInternal, and the bind overloads hand an existing view to the library's
 * bind with the same id. The shorter forms use DataBindingUtil.getDefaultComponent(). The concrete
 * subclass finds each view and calls the protected constructor, which only copies them into the
 * fields.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.check.report.view.CheckReportAreaTitleView;
import com.raltetix.pixpro.ui.check.report.view.CheckReportHealthAdviceCardView;
import com.raltetix.pixpro.ui.check.report.view.CheckReportHealthInterView;
import com.raltetix.pixpro.ui.check.report.view.CheckReportTongueCharacterView;
import com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart;

/**
 * Abstract; a concrete subclass created by the library locates the views and calls the protected
 * constructor, and outside code obtains instances through inflate or bind.
 */
public abstract class CheckReportActivityBinding extends ViewDataBinding {
  /**
   * advicePlanContent and advicePlanContent2 are two separate cards of the same type, so each has
   * to be filled on its own.
   */
  @NonNull
  public final CheckReportHealthAdviceCardView advicePlanContent;

  @NonNull
  public final CheckReportHealthAdviceCardView advicePlanContent2;

  /**
   * advicePlanHeader, collectionIntoHeader, healthStateHeader and tongueCharacterHeader all share
   * CheckReportAreaTitleView, so only their names tell them apart.
   */
  @NonNull
  public final CheckReportAreaTitleView advicePlanHeader;

  @NonNull
  public final LinearLayout advicePlanLayout;

  @NonNull
  public final TextView age;

  /**
   * Here btnDelete is a LinearLayout, while the list-item binding's btnDelete is a TextView. Code
   * that sets text on that one cannot be reused here unchanged; only View methods such as click
   * listeners carry over.
   */
  @NonNull
  public final LinearLayout btnDelete;

  @NonNull
  public final LinearLayout btnTrendAnalysis;

  @NonNull
  public final TextView checkTime;

  @NonNull
  public final LinearLayout checkTimeWrap;

  @NonNull
  public final TextView clinicalManifestations;

  @NonNull
  public final TextView close;

  @NonNull
  public final LinearLayout closeLayout;

  @NonNull
  public final TextView collectCode;

  @NonNull
  public final TextView collectTime;

  @NonNull
  public final CheckReportAreaTitleView collectionIntoHeader;

  @NonNull
  public final TextView department;

  @NonNull
  public final CheckReportHealthInterView healthInter;

  @NonNull
  public final CheckReportAreaTitleView healthStateHeader;

  @NonNull
  public final LinearLayout healthStateLayout;

  @NonNull
  public final TextView healthStateText;

  @NonNull
  public final TextView idCard;

  /**
   * Each img field from imgBoluo to imgYudian has a wrap field with the same suffix, from
   * wrapBoluo to wrapYudian. Code that shows or hides one item must use the matching pair, and the
   * two lists must stay in step if either changes.
   */
  @NonNull
  public final ImageView imgBoluo;

  /**
   * imgHsvH, imgHsvS and imgHsvV, together with wrapHsvH, wrapHsvS and wrapHsvV, form one group of
   * three that differ only by their last letter, so a mix-up still compiles.
   */
  @NonNull
  public final ImageView imgHsvH;

  @NonNull
  public final ImageView imgHsvS;

  @NonNull
  public final ImageView imgHsvV;

  @NonNull
  public final ImageView imgLiewen;

  @NonNull
  public final ImageView imgLuomaiLabel;

  @NonNull
  public final ImageView imgPrick;

  @NonNull
  public final ImageView imgToothtrace;

  @NonNull
  public final ImageView imgYuban;

  @NonNull
  public final ImageView imgYudian;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  @NonNull
  public final LinearLayout layout;

  /**
   * lineChart1 to lineChart3 are independent MyLineChart instances; nothing in this class links
   * them to each other or to trendLayout, so each chart is fed separately.
   */
  @NonNull
  public final MyLineChart lineChart1;

  @NonNull
  public final MyLineChart lineChart2;

  @NonNull
  public final MyLineChart lineChart3;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pastHistory;

  @NonNull
  public final TextView patientCode;

  @NonNull
  public final TextView patientEducation;

  @NonNull
  public final TextView patientHeight;

  @NonNull
  public final TextView patientJob;

  @NonNull
  public final TextView patientMarital;

  @NonNull
  public final TextView patientNation;

  @NonNull
  public final TextView patientPlace;

  @NonNull
  public final TextView patientWeight;

  @NonNull
  public final TextView phone;

  /**
   * plan3 and plan4 each have a container and a text field, but plan5 has only plan5Text and plan6
   * only its LinearLayout; code that walks the plans in a loop must handle those two on their own.
   */
  @NonNull
  public final LinearLayout plan3;

  @NonNull
  public final TextView plan3Text;

  @NonNull
  public final LinearLayout plan4;

  @NonNull
  public final TextView plan4Text;

  @NonNull
  public final TextView plan5Text;

  @NonNull
  public final LinearLayout plan6;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView sex;

  @NonNull
  public final LinearLayout sidebar;

  @NonNull
  public final ImageView tongue;

  @NonNull
  public final ImageView tongueArea1;

  @NonNull
  public final ImageView tongueArea2;

  @NonNull
  public final ImageView tongueBack;

  /**
   * tongueCharacter is one app-defined view rather than a group of plain views, so anything set
   * inside it goes through that view's own methods.
   */
  @NonNull
  public final CheckReportTongueCharacterView tongueCharacter;

  @NonNull
  public final CheckReportAreaTitleView tongueCharacterHeader;

  @NonNull
  public final LinearLayout tongueCharacterLayout;

  @NonNull
  public final LinearLayout trendHeader;

  @NonNull
  public final LinearLayout trendLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout wrapBoluo;

  @NonNull
  public final LinearLayout wrapHsvH;

  @NonNull
  public final LinearLayout wrapHsvS;

  @NonNull
  public final LinearLayout wrapHsvV;

  @NonNull
  public final LinearLayout wrapLiewen;

  @NonNull
  public final LinearLayout wrapLuomaiLabel;

  @NonNull
  public final LinearLayout wrapPrick;

  @NonNull
  public final LinearLayout wrapToothtrace;

  @NonNull
  public final LinearLayout wrapYuban;

  @NonNull
  public final LinearLayout wrapYudian;

  /**
   * Parameters follow the same name-sorted order as the fields, which is not layout order. The
   * subclass must pass views in exactly this order, because long runs share a type: for example,
   * the ten wrap LinearLayouts at the end are not told apart by the compiler, and a swap would
   * still build.
   */
  protected CheckReportActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckReportHealthAdviceCardView advicePlanContent,
      CheckReportHealthAdviceCardView advicePlanContent2, CheckReportAreaTitleView advicePlanHeader,
      LinearLayout advicePlanLayout, TextView age, LinearLayout btnDelete,
      LinearLayout btnTrendAnalysis, TextView checkTime, LinearLayout checkTimeWrap,
      TextView clinicalManifestations, TextView close, LinearLayout closeLayout,
      TextView collectCode, TextView collectTime,
      CheckReportAreaTitleView collectionIntoHeader, TextView department,
      CheckReportHealthInterView healthInter, CheckReportAreaTitleView healthStateHeader,
      LinearLayout healthStateLayout, TextView healthStateText, TextView idCard, ImageView imgBoluo,
      ImageView imgHsvH, ImageView imgHsvS, ImageView imgHsvV, ImageView imgLiewen,
      ImageView imgLuomaiLabel, ImageView imgPrick, ImageView imgToothtrace, ImageView imgYuban,
      ImageView imgYudian, ImageView itemIcon, TextView itemText, LinearLayout layout,
      MyLineChart lineChart1, MyLineChart lineChart2, MyLineChart lineChart3,
      LinearLayout linearLayout3, TextView memberName, TextView name, TextView pastHistory,
      TextView patientCode, TextView patientEducation, TextView patientHeight, TextView patientJob,
      TextView patientMarital, TextView patientNation, TextView patientPlace,
      TextView patientWeight, TextView phone, LinearLayout plan3, TextView plan3Text,
      LinearLayout plan4, TextView plan4Text, TextView plan5Text, LinearLayout plan6,
      ScrollView scroll, TextView sex, LinearLayout sidebar, ImageView tongue,
      ImageView tongueArea1, ImageView tongueArea2, ImageView tongueBack,
      CheckReportTongueCharacterView tongueCharacter,
      CheckReportAreaTitleView tongueCharacterHeader, LinearLayout tongueCharacterLayout,
      LinearLayout trendHeader, LinearLayout trendLayout, TextView tvDesc, TextView tvTitle,
      LinearLayout wrapBoluo, LinearLayout wrapHsvH, LinearLayout wrapHsvS, LinearLayout wrapHsvV,
      LinearLayout wrapLiewen, LinearLayout wrapLuomaiLabel, LinearLayout wrapPrick,
      LinearLayout wrapToothtrace, LinearLayout wrapYuban, LinearLayout wrapYudian) {
    // Java requires the superclass call first, so ViewDataBinding receives the component, root and
    // local field count before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.advicePlanContent = advicePlanContent;
    this.advicePlanContent2 = advicePlanContent2;
    this.advicePlanHeader = advicePlanHeader;
    this.advicePlanLayout = advicePlanLayout;
    this.age = age;
    this.btnDelete = btnDelete;
    this.btnTrendAnalysis = btnTrendAnalysis;
    this.checkTime = checkTime;
    this.checkTimeWrap = checkTimeWrap;
    this.clinicalManifestations = clinicalManifestations;
    this.close = close;
    this.closeLayout = closeLayout;
    this.collectCode = collectCode;
    this.collectTime = collectTime;
    this.collectionIntoHeader = collectionIntoHeader;
    this.department = department;
    this.healthInter = healthInter;
    this.healthStateHeader = healthStateHeader;
    this.healthStateLayout = healthStateLayout;
    this.healthStateText = healthStateText;
    this.idCard = idCard;
    this.imgBoluo = imgBoluo;
    this.imgHsvH = imgHsvH;
    this.imgHsvS = imgHsvS;
    this.imgHsvV = imgHsvV;
    this.imgLiewen = imgLiewen;
    this.imgLuomaiLabel = imgLuomaiLabel;
    this.imgPrick = imgPrick;
    this.imgToothtrace = imgToothtrace;
    this.imgYuban = imgYuban;
    this.imgYudian = imgYudian;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
    this.layout = layout;
    this.lineChart1 = lineChart1;
    this.lineChart2 = lineChart2;
    this.lineChart3 = lineChart3;
    this.linearLayout3 = linearLayout3;
    this.memberName = memberName;
    this.name = name;
    this.pastHistory = pastHistory;
    this.patientCode = patientCode;
    this.patientEducation = patientEducation;
    this.patientHeight = patientHeight;
    this.patientJob = patientJob;
    this.patientMarital = patientMarital;
    this.patientNation = patientNation;
    this.patientPlace = patientPlace;
    this.patientWeight = patientWeight;
    this.phone = phone;
    this.plan3 = plan3;
    this.plan3Text = plan3Text;
    this.plan4 = plan4;
    this.plan4Text = plan4Text;
    this.plan5Text = plan5Text;
    this.plan6 = plan6;
    this.scroll = scroll;
    this.sex = sex;
    this.sidebar = sidebar;
    this.tongue = tongue;
    this.tongueArea1 = tongueArea1;
    this.tongueArea2 = tongueArea2;
    this.tongueBack = tongueBack;
    this.tongueCharacter = tongueCharacter;
    this.tongueCharacterHeader = tongueCharacterHeader;
    this.tongueCharacterLayout = tongueCharacterLayout;
    this.trendHeader = trendHeader;
    this.trendLayout = trendLayout;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.wrapBoluo = wrapBoluo;
    this.wrapHsvH = wrapHsvH;
    this.wrapHsvS = wrapHsvS;
    this.wrapHsvV = wrapHsvV;
    this.wrapLiewen = wrapLiewen;
    this.wrapLuomaiLabel = wrapLuomaiLabel;
    this.wrapPrick = wrapPrick;
    this.wrapToothtrace = wrapToothtrace;
    this.wrapYuban = wrapYuban;
    this.wrapYudian = wrapYudian;
  }

  /**
   * Inflates with no parent and without attaching, so the caller has to place getRoot() somewhere
   * itself, and no parent layout parameters are applied.
   */
  @NonNull
  public static CheckReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // R.layout.check_report_activity ties this binding to its layout; the library uses the id to
    // choose the concrete class it creates.
    return ViewDataBinding.<CheckReportActivityBinding>inflateInternal(inflater, R.layout.check_report_activity, null, false, component);
  }

  /**
   * With attachToRoot true the inflated root is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static CheckReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CheckReportActivityBinding>inflateInternal(inflater, R.layout.check_report_activity, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from check_report_activity, using the default component instead
   * of a caller-supplied one.
   */
  @NonNull
  public static CheckReportActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CheckReportActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library returns a binding made for check_report_activity; the
    // view passed in must come from that layout.
    return (CheckReportActivityBinding)bind(component, view, R.layout.check_report_activity);
  }
}
