/*
 * Binds each SearchPatientData row to its generated view binding and forwards taps on the row
 * wrapper to an OnSelectItemListener. The avatar, name, patient code, sex, age and phone are each
 * shown or hidden depending on whether a value exists. Avatars load through Glide, with a default
 * drawable as both placeholder and error image; a blank URL clears any pending load and shows the
 * default directly. Rows are recycled, so every branch sets both text and visibility to keep a
 * previous item's values from showing.
 */
package com.raltetix.pixpro.ui.checkinfo;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;
import com.raltetix.pixpro.databinding.CheckInfoInputSearchPatientInfoAdapterBinding;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

import org.apache.commons.lang3.StringUtils;

public class SearchPatientInfoListAdapter extends BaseBindingAdapter<SearchPatientData, CheckInfoInputSearchPatientInfoAdapterBinding> {

  /**
   * 上下文
   */
  private Context mContext;

  /**
   * 选取了当前行的通知事件
   */
  private OnSelectItemListener onSelectItemListener = null;

  /**
   * The context is kept for Glide requests; the layout id goes to the base class, which inflates
   * each row.
   */
  public SearchPatientInfoListAdapter(Context context) {
    super(R.layout.check_info_input_search_patient_info_adapter);

    this.mContext = context;
  }

  @Override
  protected void bindView(BaseBindingHolder baseBindingHolder,
                          SearchPatientData item,
                          CheckInfoInputSearchPatientInfoAdapterBinding binding,
                          int index) {
    // 加载头像图片
    loadAvatarImage(binding.imgAvatar, item.getPatientHeaderUrl());

    // 加载患者信息
    String patientName = item.getCheckPerson().getPatientName();
    String patientCode = item.getCheckPerson().getPatientCode();
    Integer patientSex = item.getCheckPerson().getPatientSex();
    Integer patientAge = item.getCheckPerson().getPatientAge();
    String patientPhone = item.getCheckPerson().getPatientPhone();

    binding.tvPatientName.setText(patientName);

    // A blank code hides both the value and its title but keeps their space (INVISIBLE), unlike
    // sex and age, which collapse with GONE.
    if (StringUtils.isBlank(patientCode)) {
      binding.tvPatientCode.setText("");
      binding.tvPatientCode.setVisibility(View.INVISIBLE);
      binding.tvPatientCodeTitle.setVisibility(View.INVISIBLE);
    } else {
      binding.tvPatientCode.setText(patientCode);
      binding.tvPatientCode.setVisibility(View.VISIBLE);
      binding.tvPatientCodeTitle.setVisibility(View.VISIBLE);
    }

    // Null or 0 hides the field; 1 shows 男 and any other value shows 女, e.g. 2 and 5 both give 女.
    if (patientSex == null || patientSex == 0) {
      binding.tvPatientSex.setText("");
      binding.tvPatientSex.setVisibility(View.GONE);
    } else {
      binding.tvPatientSex.setText(patientSex == 1 ? "男" : "女");
      binding.tvPatientSex.setVisibility(View.VISIBLE);
    }

    // Age 0 is still shown, as "0岁"; only null or negative values hide it.
    if (patientAge == null || patientAge < 0) {
      binding.tvPatientAge.setText("");
      binding.tvPatientAge.setVisibility(View.GONE);
    } else {
      binding.tvPatientAge.setText(String.format("%s岁", patientAge));
      binding.tvPatientAge.setVisibility(View.VISIBLE);
    }

    // The phone follows the code's rule: when blank, the value and title turn INVISIBLE, so the
    // row layout keeps its shape.
    if (StringUtils.isBlank(patientPhone)) {
      binding.tvPhoneNumber.setText("");
      binding.tvPhoneNumber.setVisibility(View.INVISIBLE);
      binding.tvPhoneNumberTitle.setVisibility(View.INVISIBLE);
    } else {
      binding.tvPhoneNumber.setText(patientPhone);
      binding.tvPhoneNumber.setVisibility(View.VISIBLE);
      binding.tvPhoneNumberTitle.setVisibility(View.VISIBLE);
    }

    // At tap time the click looks up the item at the index bound here, and the listener gets that
    // item.
    binding.personWrap.setOnClickListener(v -> {
      if (this.onSelectItemListener != null) {
        this.onSelectItemListener.onSelect(getItemData(index));
      }
    });
  }

  private void loadAvatarImage(CircleImageView imgView, String headerUrl) {
    // 判断头像地址是否有值，有的话，加载图片，没有的话，显示默认头像
    if (StringUtils.isNotBlank(headerUrl)) {
      // 判断图片链接是否携带参数，没有的话添加参数
      if (!headerUrl.contains("?")) {
        // The resize query is added only when the URL has no query yet, so a URL that already has
        // parameters is loaded as it is, without a second '?'.
        headerUrl += "?x-oss-process=image/resize,h_100";
      }

      // 加载头像图片
      Glide.with(this.mContext)
          .load(headerUrl)
          .apply(new RequestOptions()
              .placeholder(R.drawable.ic_check_info_check_person_default_adapter)
              .error(R.drawable.ic_check_info_check_person_default_adapter))
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(imgView);
    } else {
      // Clearing cancels any earlier Glide load on this recycled view, so an image arriving late
      // for another row cannot replace the default.
      Glide.with(this.mContext).clear(imgView);
      imgView.setImageResource(R.drawable.ic_check_info_check_person_default_adapter);
    }
  }

  /**
   * 选取了当前行的通知事件
   *
   * @param onSelectItemListener 选取了当前行的通知事件
   */
  public void setOnSelectItemListener(OnSelectItemListener onSelectItemListener) {
    this.onSelectItemListener = onSelectItemListener;
  }

  //region 静态类

  public interface OnSelectItemListener {
    void onSelect(SearchPatientData patientData);
  }

  //endregion
}
