/*
 * Picks the data binding class for an inflated layout. An R.layout id is first turned into a small
 * local id through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that local id, checks
 * that the root view carries the matching "layout/<name>_0" tag and constructs the corresponding
 * *BindingImpl. getLayoutId runs the other way, turning such a tag back into an R.layout id
 * through InnerLayoutIdLookup, and convertBrIdToString reads the one-entry InnerBrLookup. The
 * LAYOUT_ constants, both tables and the switch cases must agree layout by layout, or a lookup
 * yields null, 0 or an exception instead of a binding.
 */
package com.raltetix.pixpro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.databinding.ActivityDemoBindingImpl;
import com.raltetix.pixpro.databinding.ActivityDemoShowBindingImpl;
import com.raltetix.pixpro.databinding.ActivityGuideBindingImpl;
import com.raltetix.pixpro.databinding.ActivityLicenseBindingImpl;
import com.raltetix.pixpro.databinding.ActivityMemberInfoBindingImpl;
import com.raltetix.pixpro.databinding.ActivityPreviewBindingImpl;
import com.raltetix.pixpro.databinding.ActivityRegisterBindingImpl;
import com.raltetix.pixpro.databinding.ActivityTongueCropBindingImpl;
import com.raltetix.pixpro.databinding.ActivityUnavailableNetworkBindingImpl;
import com.raltetix.pixpro.databinding.ActivityVersionRecordBindingImpl;
import com.raltetix.pixpro.databinding.AdapterVersionRecordListItemBindingImpl;
import com.raltetix.pixpro.databinding.BaseHeadNavigationBindingImpl;
import com.raltetix.pixpro.databinding.CheckInfoInputSearchPatientInfoAdapterBindingImpl;
import com.raltetix.pixpro.databinding.CheckInfoMainActivityBindingImpl;
import com.raltetix.pixpro.databinding.CheckLoadingMainActivityBindingImpl;
import com.raltetix.pixpro.databinding.CheckRecordHistoryActivityBindingImpl;
import com.raltetix.pixpro.databinding.CheckRecordHistoryPersonListBindingImpl;
import com.raltetix.pixpro.databinding.CheckRecordHistoryPersonListItemBindingImpl;
import com.raltetix.pixpro.databinding.CheckRecordHistoryRecordListItemBindingImpl;
import com.raltetix.pixpro.databinding.CheckReportActivityBindingImpl;
import com.raltetix.pixpro.databinding.CheckReportHealthAdviceCardViewBindingImpl;
import com.raltetix.pixpro.databinding.CheckReportHealthInterCardTabViewBindingImpl;
import com.raltetix.pixpro.databinding.CheckReportSidebarItemBindingImpl;
import com.raltetix.pixpro.databinding.CheckTrend1FragmentBindingImpl;
import com.raltetix.pixpro.databinding.CheckTrend2FragmentBindingImpl;
import com.raltetix.pixpro.databinding.CheckTrend3FragmentBindingImpl;
import com.raltetix.pixpro.databinding.CheckTrendActivityBindingImpl;
import com.raltetix.pixpro.databinding.DialogListItemBindingImpl;
import com.raltetix.pixpro.databinding.EditPasswordDialogBindingImpl;
import com.raltetix.pixpro.databinding.HomeActivityBindingImpl;
import com.raltetix.pixpro.databinding.InquiryActivityBackupBindingImpl;
import com.raltetix.pixpro.databinding.InquiryActivityBindingImpl;
import com.raltetix.pixpro.databinding.ListDialogBindingImpl;
import com.raltetix.pixpro.databinding.LogRecordActivityBindingImpl;
import com.raltetix.pixpro.databinding.LogRecordListBindingImpl;
import com.raltetix.pixpro.databinding.LogRecordListItemBindingImpl;
import com.raltetix.pixpro.databinding.LoginActivityBindingImpl;
import com.raltetix.pixpro.databinding.RecycleRecordActivityBindingImpl;
import com.raltetix.pixpro.databinding.RecycleRecordListBindingImpl;
import com.raltetix.pixpro.databinding.RecycleRecordListItemBindingImpl;
import com.raltetix.pixpro.databinding.SettingActivityBindingImpl;
import com.raltetix.pixpro.databinding.SettingsLogFileListItemBindingImpl;
import com.raltetix.pixpro.databinding.SidebarItemBindingImpl;
import com.raltetix.pixpro.databinding.StatisticsActivityBindingImpl;
import com.raltetix.pixpro.databinding.VideoCacheActivityBindingImpl;
import com.raltetix.pixpro.databinding.VideoListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static and filled in static initializers, and the class declares no instance
 * fields, so every instance answers every call in the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * These local ids are used only as switch labels in getDataBinder. Each must be positive,
   * because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown layout and getDataBinder treats
   * 0 as not handled. Each must also be distinct, since two equal constant case labels in one
   * switch do not compile.
   */
  private static final int LAYOUT_ACTIVITYDEMO = 1;

  private static final int LAYOUT_ACTIVITYDEMOSHOW = 2;

  private static final int LAYOUT_ACTIVITYGUIDE = 3;

  private static final int LAYOUT_ACTIVITYLICENSE = 4;

  private static final int LAYOUT_ACTIVITYMEMBERINFO = 5;

  private static final int LAYOUT_ACTIVITYPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYREGISTER = 7;

  private static final int LAYOUT_ACTIVITYTONGUECROP = 8;

  private static final int LAYOUT_ACTIVITYUNAVAILABLENETWORK = 9;

  private static final int LAYOUT_ACTIVITYVERSIONRECORD = 10;

  private static final int LAYOUT_ADAPTERVERSIONRECORDLISTITEM = 11;

  /**
   * The numbering skips values such as 12 and 14 to 16. No code reads the gaps: only these 46
   * constants are ever stored in INTERNAL_LAYOUT_ID_LOOKUP, so an unused number can never reach
   * the switch.
   */
  private static final int LAYOUT_BASEHEADNAVIGATION = 13;

  private static final int LAYOUT_CHECKINFOINPUTSEARCHPATIENTINFOADAPTER = 17;

  private static final int LAYOUT_CHECKINFOMAINACTIVITY = 18;

  private static final int LAYOUT_CHECKLOADINGMAINACTIVITY = 20;

  private static final int LAYOUT_CHECKRECORDHISTORYACTIVITY = 21;

  private static final int LAYOUT_CHECKRECORDHISTORYPERSONLIST = 23;

  private static final int LAYOUT_CHECKRECORDHISTORYPERSONLISTITEM = 24;

  private static final int LAYOUT_CHECKRECORDHISTORYRECORDLISTITEM = 25;

  private static final int LAYOUT_CHECKREPORTACTIVITY = 26;

  private static final int LAYOUT_CHECKREPORTHEALTHADVICECARDVIEW = 27;

  private static final int LAYOUT_CHECKREPORTHEALTHINTERCARDTABVIEW = 28;

  private static final int LAYOUT_CHECKREPORTSIDEBARITEM = 29;

  private static final int LAYOUT_CHECKTREND1FRAGMENT = 30;

  private static final int LAYOUT_CHECKTREND2FRAGMENT = 31;

  private static final int LAYOUT_CHECKTREND3FRAGMENT = 32;

  private static final int LAYOUT_CHECKTRENDACTIVITY = 33;

  private static final int LAYOUT_DIALOGLISTITEM = 34;

  private static final int LAYOUT_EDITPASSWORDDIALOG = 35;

  private static final int LAYOUT_HOMEACTIVITY = 37;

  private static final int LAYOUT_INQUIRYACTIVITY = 39;

  private static final int LAYOUT_INQUIRYACTIVITYBACKUP = 40;

  private static final int LAYOUT_LISTDIALOG = 41;

  /**
   * 45 is declared ahead of 42 to 44, and declaration order has no effect. The static block and
   * the switch both refer to this constant by name, so changing its value moves the lookup entry
   * and the case label together.
   */
  private static final int LAYOUT_LOGINACTIVITY = 45;

  private static final int LAYOUT_LOGRECORDACTIVITY = 42;

  private static final int LAYOUT_LOGRECORDLIST = 43;

  private static final int LAYOUT_LOGRECORDLISTITEM = 44;

  private static final int LAYOUT_RECYCLERECORDACTIVITY = 46;

  private static final int LAYOUT_RECYCLERECORDLIST = 47;

  private static final int LAYOUT_RECYCLERECORDLISTITEM = 48;

  private static final int LAYOUT_SETTINGACTIVITY = 49;

  private static final int LAYOUT_SETTINGSLOGFILELISTITEM = 51;

  private static final int LAYOUT_SIDEBARITEM = 52;

  private static final int LAYOUT_STATISTICSACTIVITY = 53;

  private static final int LAYOUT_VIDEOCACHEACTIVITY = 54;

  private static final int LAYOUT_VIDEOLISTITEM = 55;

  /**
   * Maps an R.layout resource id to the local id used by the switch in getDataBinder. It is sized
   * for the 46 entries put below, whose local ids lie between 1 and 55.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs an R.layout id with its local id, and getDataBinder needs one put per LAYOUT_
    // constant. A layout missing here maps to 0, so getDataBinder returns null for it even though
    // its case exists. For example, R.layout.home_activity maps to 37, which selects the
    // LAYOUT_HOMEACTIVITY case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo, LAYOUT_ACTIVITYDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_demo_show, LAYOUT_ACTIVITYDEMOSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_info, LAYOUT_ACTIVITYMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tongue_crop, LAYOUT_ACTIVITYTONGUECROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_unavailable_network, LAYOUT_ACTIVITYUNAVAILABLENETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_version_record, LAYOUT_ACTIVITYVERSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_version_record_list_item, LAYOUT_ADAPTERVERSIONRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_head_navigation, LAYOUT_BASEHEADNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_info_input_search_patient_info_adapter, LAYOUT_CHECKINFOINPUTSEARCHPATIENTINFOADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_info_main_activity, LAYOUT_CHECKINFOMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_loading_main_activity, LAYOUT_CHECKLOADINGMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_record_history_activity, LAYOUT_CHECKRECORDHISTORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_record_history_person_list, LAYOUT_CHECKRECORDHISTORYPERSONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_record_history_person_list_item, LAYOUT_CHECKRECORDHISTORYPERSONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_record_history_record_list_item, LAYOUT_CHECKRECORDHISTORYRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_report_activity, LAYOUT_CHECKREPORTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_report_health_advice_card_view, LAYOUT_CHECKREPORTHEALTHADVICECARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_report_health_inter_card_tab_view, LAYOUT_CHECKREPORTHEALTHINTERCARDTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_report_sidebar_item, LAYOUT_CHECKREPORTSIDEBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_trend1_fragment, LAYOUT_CHECKTREND1FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_trend2_fragment, LAYOUT_CHECKTREND2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_trend3_fragment, LAYOUT_CHECKTREND3FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_trend_activity, LAYOUT_CHECKTRENDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list_item, LAYOUT_DIALOGLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_password_dialog, LAYOUT_EDITPASSWORDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity, LAYOUT_HOMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_activity, LAYOUT_INQUIRYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.inquiry_activity_backup, LAYOUT_INQUIRYACTIVITYBACKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_dialog, LAYOUT_LISTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_record_activity, LAYOUT_LOGRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_record_list, LAYOUT_LOGRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.log_record_list_item, LAYOUT_LOGRECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity, LAYOUT_LOGINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_record_activity, LAYOUT_RECYCLERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_record_list, LAYOUT_RECYCLERECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycle_record_list_item, LAYOUT_RECYCLERECORDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_activity, LAYOUT_SETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_log_file_list_item, LAYOUT_SETTINGSLOGFILELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sidebar_item, LAYOUT_SIDEBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.statistics_activity, LAYOUT_STATISTICSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_cache_activity, LAYOUT_VIDEOCACHEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_list_item, LAYOUT_VIDEOLISTITEM);
  }

  /**
   * Builds the binding for a layout whose root is a single view, through three checks in order. An
   * unknown layoutId returns null without touching view. A known one with an untagged view throws
   * RuntimeException. A known one whose tag differs from the expected string throws
   * IllegalArgumentException. Only when all three pass is a binding constructed from component and
   * view. Nothing is cached, so each successful call returns a new instance.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId was never put, which is why 0 marks an unknown
    // layout. A local id of 0 could therefore never be dispatched.
    int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localLayoutId > 0) {
      // The tag is read only after the layout is known, so an unknown layout returns null even for
      // an untagged view. For a known layout, view must be non-null, because getTag is called on
      // it directly.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag throws here, before the switch, so the case-specific IllegalArgumentException
        // below only ever reports a non-null tag.
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. All 46 local ids have a case, so for a
      // known layout control never leaves this switch.
      switch(localLayoutId) {
        // Each case calls equals on the string literal, so a tag that is not a String simply fails
        // to match and reaches the throw, whose message embeds the tag's string form. The literal
        // must equal this layout's key in InnerLayoutIdLookup so that getLayoutId and this check
        // agree. Example: R.layout.activity_demo with tag "layout/activity_demo_0" returns an
        // ActivityDemoBindingImpl. The same id with tag "layout/activity_guide_0" throws.
        case  LAYOUT_ACTIVITYDEMO: {
          if ("layout/activity_demo_0".equals(tag)) {
            return new ActivityDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEMOSHOW: {
          if ("layout/activity_demo_show_0".equals(tag)) {
            return new ActivityDemoShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_demo_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSE: {
          if ("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERINFO: {
          if ("layout/activity_member_info_0".equals(tag)) {
            return new ActivityMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if ("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTONGUECROP: {
          if ("layout/activity_tongue_crop_0".equals(tag)) {
            return new ActivityTongueCropBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tongue_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUNAVAILABLENETWORK: {
          if ("layout/activity_unavailable_network_0".equals(tag)) {
            return new ActivityUnavailableNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unavailable_network is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERSIONRECORD: {
          if ("layout/activity_version_record_0".equals(tag)) {
            return new ActivityVersionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERVERSIONRECORDLISTITEM: {
          if ("layout/adapter_version_record_list_item_0".equals(tag)) {
            return new AdapterVersionRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_version_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEHEADNAVIGATION: {
          if ("layout/base_head_navigation_0".equals(tag)) {
            return new BaseHeadNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_head_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINFOINPUTSEARCHPATIENTINFOADAPTER: {
          if ("layout/check_info_input_search_patient_info_adapter_0".equals(tag)) {
            return new CheckInfoInputSearchPatientInfoAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_info_input_search_patient_info_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKINFOMAINACTIVITY: {
          if ("layout/check_info_main_activity_0".equals(tag)) {
            return new CheckInfoMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_info_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKLOADINGMAINACTIVITY: {
          if ("layout/check_loading_main_activity_0".equals(tag)) {
            return new CheckLoadingMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_loading_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKRECORDHISTORYACTIVITY: {
          if ("layout/check_record_history_activity_0".equals(tag)) {
            return new CheckRecordHistoryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_record_history_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKRECORDHISTORYPERSONLIST: {
          if ("layout/check_record_history_person_list_0".equals(tag)) {
            return new CheckRecordHistoryPersonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_record_history_person_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKRECORDHISTORYPERSONLISTITEM: {
          if ("layout/check_record_history_person_list_item_0".equals(tag)) {
            return new CheckRecordHistoryPersonListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_record_history_person_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKRECORDHISTORYRECORDLISTITEM: {
          if ("layout/check_record_history_record_list_item_0".equals(tag)) {
            return new CheckRecordHistoryRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_record_history_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKREPORTACTIVITY: {
          if ("layout/check_report_activity_0".equals(tag)) {
            return new CheckReportActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_report_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKREPORTHEALTHADVICECARDVIEW: {
          if ("layout/check_report_health_advice_card_view_0".equals(tag)) {
            return new CheckReportHealthAdviceCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_report_health_advice_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKREPORTHEALTHINTERCARDTABVIEW: {
          if ("layout/check_report_health_inter_card_tab_view_0".equals(tag)) {
            return new CheckReportHealthInterCardTabViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_report_health_inter_card_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKREPORTSIDEBARITEM: {
          if ("layout/check_report_sidebar_item_0".equals(tag)) {
            return new CheckReportSidebarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_report_sidebar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKTREND1FRAGMENT: {
          if ("layout/check_trend1_fragment_0".equals(tag)) {
            return new CheckTrend1FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_trend1_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKTREND2FRAGMENT: {
          if ("layout/check_trend2_fragment_0".equals(tag)) {
            return new CheckTrend2FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_trend2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKTREND3FRAGMENT: {
          if ("layout/check_trend3_fragment_0".equals(tag)) {
            return new CheckTrend3FragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_trend3_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKTRENDACTIVITY: {
          if ("layout/check_trend_activity_0".equals(tag)) {
            return new CheckTrendActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_trend_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLISTITEM: {
          if ("layout/dialog_list_item_0".equals(tag)) {
            return new DialogListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPASSWORDDIALOG: {
          if ("layout/edit_password_dialog_0".equals(tag)) {
            return new EditPasswordDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_password_dialog is invalid. Received: " + tag);
        }
        // Worked trace: a view tagged "layout/home_activity_0" passed with R.layout.home_activity
        // gets local id 37 from the lookup, lands here, passes the equals test and yields a
        // HomeActivityBindingImpl. The same view passed with R.layout.setting_activity reaches the
        // case for 49 instead and throws there, because its tag is not
        // "layout/setting_activity_0".
        case  LAYOUT_HOMEACTIVITY: {
          if ("layout/home_activity_0".equals(tag)) {
            return new HomeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INQUIRYACTIVITY: {
          if ("layout/inquiry_activity_0".equals(tag)) {
            return new InquiryActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inquiry_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INQUIRYACTIVITYBACKUP: {
          if ("layout/inquiry_activity_backup_0".equals(tag)) {
            return new InquiryActivityBackupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inquiry_activity_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTDIALOG: {
          if ("layout/list_dialog_0".equals(tag)) {
            return new ListDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGRECORDACTIVITY: {
          if ("layout/log_record_activity_0".equals(tag)) {
            return new LogRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGRECORDLIST: {
          if ("layout/log_record_list_0".equals(tag)) {
            return new LogRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGRECORDLISTITEM: {
          if ("layout/log_record_list_item_0".equals(tag)) {
            return new LogRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for log_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINACTIVITY: {
          if ("layout/login_activity_0".equals(tag)) {
            return new LoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERECORDACTIVITY: {
          if ("layout/recycle_record_activity_0".equals(tag)) {
            return new RecycleRecordActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_record_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERECORDLIST: {
          if ("layout/recycle_record_list_0".equals(tag)) {
            return new RecycleRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_record_list is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYCLERECORDLISTITEM: {
          if ("layout/recycle_record_list_item_0".equals(tag)) {
            return new RecycleRecordListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recycle_record_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGACTIVITY: {
          if ("layout/setting_activity_0".equals(tag)) {
            return new SettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSLOGFILELISTITEM: {
          if ("layout/settings_log_file_list_item_0".equals(tag)) {
            return new SettingsLogFileListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_log_file_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIDEBARITEM: {
          if ("layout/sidebar_item_0".equals(tag)) {
            return new SidebarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sidebar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATISTICSACTIVITY: {
          if ("layout/statistics_activity_0".equals(tag)) {
            return new StatisticsActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statistics_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOCACHEACTIVITY: {
          if ("layout/video_cache_activity_0".equals(tag)) {
            return new VideoCacheActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_cache_activity is invalid. Received: " + tag);
        }
        // Any layout added later needs its own case, using the same literal as its
        // InnerLayoutIdLookup key. Without a case, its local id would fall out of the switch and
        // the method would return null for a layout the lookup claims to know.
        case  LAYOUT_VIDEOLISTITEM: {
          if ("layout/video_list_item_0".equals(tag)) {
            return new VideoListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_list_item is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for layoutId. An unknown id
    // raises no exception, unlike a known id with a bad or missing tag.
    return null;
  }

  /**
   * Variant for layouts whose root spans several views. It returns null for a null or empty array
   * and for an unknown layoutId. It throws RuntimeException when the first view of a known layout
   * has no tag. Only views[0] is inspected; the other elements are never read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check runs first, so an empty array returns null before layoutId is looked up and
    // views[0] is never read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localLayoutId > 0) {
      // For a known layout, views[0] must be non-null, since getTag is called on it directly.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. A known layout whose first view has a tag therefore falls through
      // to the final return and gets null, so none of the 46 layouts yields a binding through this
      // overload.
      switch(localLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to its R.layout id. Null and unrecognized tags both give
   * 0, so callers cannot tell them apart. Example: "layout/list_dialog_0" yields
   * R.layout.list_dialog, which getDataBinder then maps to local id 41.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs the nested class's static initializer.
    // The 46-entry map is therefore built on the first call with a non-null tag, not when the
    // outer class is loaded.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before the conversion to int.
    return layoutId == null ? 0 : layoutId;
  }

  /**
   * Turns a BR id into its name through InnerBrLookup, whose static block runs on the first call.
   * Only id 0 is present, giving "_all". SparseArray.get returns null for any other id, so callers
   * receive null rather than an exception.
   */
  @Override
  public String convertBrIdToString(int brId) {
    return InnerBrLookup.sKeys.get(brId);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the base adapters
   * mapper from the androidx data binding library. The initial capacity of 1 matches the single
   * add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for BR id names, filled when sKeys is first accessed from convertBrIdToString. The
   * SparseArray is created with capacity 2 but holds one entry. Capacity is only a starting size
   * and neither limits nor pads the contents.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 is the only id, so every other brId passed to convertBrIdToString finds no entry.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Maps each root tag string to its R.layout id for getLayoutId. Its keys must be exactly the
   * literals tested in the getDataBinder switch, and its values the ids put in
   * INTERNAL_LAYOUT_ID_LOOKUP. With that in place, getDataBinder(component, view,
   * getLayoutId(tag)) accepts the same view that supplied the tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 46 tags put below, one per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // HashMap keys match by String equality, so a tag must be exact, including the "layout/"
      // prefix and the "_0" suffix. A tag such as "layout/activity_demo" makes getLayoutId return
      // 0.
      sKeys.put("layout/activity_demo_0", R.layout.activity_demo);
      sKeys.put("layout/activity_demo_show_0", R.layout.activity_demo_show);
      sKeys.put("layout/activity_guide_0", R.layout.activity_guide);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/activity_member_info_0", R.layout.activity_member_info);
      sKeys.put("layout/activity_preview_0", R.layout.activity_preview);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_tongue_crop_0", R.layout.activity_tongue_crop);
      sKeys.put("layout/activity_unavailable_network_0", R.layout.activity_unavailable_network);
      sKeys.put("layout/activity_version_record_0", R.layout.activity_version_record);
      sKeys.put("layout/adapter_version_record_list_item_0", R.layout.adapter_version_record_list_item);
      sKeys.put("layout/base_head_navigation_0", R.layout.base_head_navigation);
      sKeys.put("layout/check_info_input_search_patient_info_adapter_0", R.layout.check_info_input_search_patient_info_adapter);
      sKeys.put("layout/check_info_main_activity_0", R.layout.check_info_main_activity);
      sKeys.put("layout/check_loading_main_activity_0", R.layout.check_loading_main_activity);
      sKeys.put("layout/check_record_history_activity_0", R.layout.check_record_history_activity);
      sKeys.put("layout/check_record_history_person_list_0", R.layout.check_record_history_person_list);
      sKeys.put("layout/check_record_history_person_list_item_0", R.layout.check_record_history_person_list_item);
      sKeys.put("layout/check_record_history_record_list_item_0", R.layout.check_record_history_record_list_item);
      sKeys.put("layout/check_report_activity_0", R.layout.check_report_activity);
      sKeys.put("layout/check_report_health_advice_card_view_0", R.layout.check_report_health_advice_card_view);
      sKeys.put("layout/check_report_health_inter_card_tab_view_0", R.layout.check_report_health_inter_card_tab_view);
      sKeys.put("layout/check_report_sidebar_item_0", R.layout.check_report_sidebar_item);
      sKeys.put("layout/check_trend1_fragment_0", R.layout.check_trend1_fragment);
      sKeys.put("layout/check_trend2_fragment_0", R.layout.check_trend2_fragment);
      sKeys.put("layout/check_trend3_fragment_0", R.layout.check_trend3_fragment);
      sKeys.put("layout/check_trend_activity_0", R.layout.check_trend_activity);
      sKeys.put("layout/dialog_list_item_0", R.layout.dialog_list_item);
      sKeys.put("layout/edit_password_dialog_0", R.layout.edit_password_dialog);
      sKeys.put("layout/home_activity_0", R.layout.home_activity);
      sKeys.put("layout/inquiry_activity_0", R.layout.inquiry_activity);
      sKeys.put("layout/inquiry_activity_backup_0", R.layout.inquiry_activity_backup);
      sKeys.put("layout/list_dialog_0", R.layout.list_dialog);
      sKeys.put("layout/log_record_activity_0", R.layout.log_record_activity);
      sKeys.put("layout/log_record_list_0", R.layout.log_record_list);
      sKeys.put("layout/log_record_list_item_0", R.layout.log_record_list_item);
      sKeys.put("layout/login_activity_0", R.layout.login_activity);
      sKeys.put("layout/recycle_record_activity_0", R.layout.recycle_record_activity);
      sKeys.put("layout/recycle_record_list_0", R.layout.recycle_record_list);
      sKeys.put("layout/recycle_record_list_item_0", R.layout.recycle_record_list_item);
      sKeys.put("layout/setting_activity_0", R.layout.setting_activity);
      sKeys.put("layout/settings_log_file_list_item_0", R.layout.settings_log_file_list_item);
      sKeys.put("layout/sidebar_item_0", R.layout.sidebar_item);
      sKeys.put("layout/statistics_activity_0", R.layout.statistics_activity);
      sKeys.put("layout/video_cache_activity_0", R.layout.video_cache_activity);
      // Adding a layout takes four matching edits: one entry here, one LAYOUT_ constant, one put
      // in the outer static block and one switch case. All four must use the same tag string and
      // R.layout id.
      sKeys.put("layout/video_list_item_0", R.layout.video_list_item);
    }
  }
}
