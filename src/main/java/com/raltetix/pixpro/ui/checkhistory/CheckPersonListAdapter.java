/*
 * Binds each CheckPersonData to a list row: a Glide-loaded avatar, name, sex, age, phone, patient
 * code, and the last check's time and record code, hiding each optional row whose value is
 * missing. Tapping a row sets the selected flag on that item only, clears it on every other item,
 * redraws all rows and passes the tapped item to the listener that CheckPersonListView installs.
 * bindView then colors each row from its flag, and clearSelectState resets every flag.
 */
package com.raltetix.pixpro.ui.checkhistory;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckPersonVO;
import com.raltetix.pixpro.data.model.check_history.DeviceCheckRecordVO;
import com.raltetix.pixpro.databinding.CheckRecordHistoryPersonListItemBinding;
import com.raltetix.pixpro.utils.CommonUtils;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class CheckPersonListAdapter extends BaseBindingAdapter<CheckPersonData, CheckRecordHistoryPersonListItemBinding> {

    /**
     * Used as the Glide request context for every avatar load.
     */
    private Context mContext;
    private CheckPersonListView.OnSelectedItemListener onSelectedItemListener;

    public CheckPersonListAdapter(Context context) {
        super(R.layout.check_record_history_person_list_item);
        this.mContext = context;
    }

    @Override
    protected void bindView(BaseBindingHolder holder, CheckPersonData item, CheckRecordHistoryPersonListItemBinding binding, int position) {
        loadAvatarImage(binding.imgAvatar, item.getPatientHeaderUrl());

        DeviceCheckPersonVO checkPerson = item.getCheckPerson();

        String patientName = checkPerson.getPatientName();
        Integer patientSex = checkPerson.getPatientSex();
        Integer patientAge = checkPerson.getPatientAge();
        String patientPhone = checkPerson.getPatientPhone();
        String patientCode = checkPerson.getPatientCode();
        DeviceCheckRecordVO lastCheckRecord = checkPerson.getLastCheckRecord();
        // These stay null when the person has no last check record, which hides both the time row
        // and the record code row below.
        Date checkTime = null;
        String checkCode = null;
        if(lastCheckRecord != null) {
            checkTime = lastCheckRecord.getCheckTime();
            checkCode = lastCheckRecord.getRecordCode();
        }
        binding.tvName.setText(patientName);
        // Null or 0 hides the sex label; 1 shows 男 and any other value, such as 2, shows 女.
        if (null == patientSex || 0 == patientSex) {
            binding.tvSex.setText("");
            binding.tvSex.setVisibility(View.GONE);
        } else {
            String patientSexStr = (1 == patientSex ? "男" : "女");
            binding.tvSex.setText(patientSexStr);
            binding.tvSex.setVisibility(View.VISIBLE);
        }
        // Only null or negative ages are hidden, so 0 is shown as "0岁".
        if (null == patientAge || patientAge < 0) {
            binding.tvAge.setText("");
            binding.tvAge.setVisibility(View.GONE);
        } else {
            binding.tvAge.setText(String.format("%s岁", patientAge));
            binding.tvAge.setVisibility(View.VISIBLE);
        }

        // Each row clears its text as well as hiding it, so a recycled row never keeps the
        // previous patient's value.
        if(StringUtils.isBlank(patientPhone)) {
            binding.phoneRow.setVisibility(View.GONE);
            binding.tvPhone.setText("");
        } else {
            binding.phoneRow.setVisibility(View.VISIBLE);
            binding.tvPhone.setText(patientPhone);
        }

        if(StringUtils.isBlank(patientCode)) {
            binding.patientCodeRow.setVisibility(View.GONE);
            binding.patientCode.setText("");
        } else {
            binding.patientCodeRow.setVisibility(View.VISIBLE);
            binding.patientCode.setText(patientCode);
        }

        if(checkTime == null) {
            binding.timeRow.setVisibility(View.GONE);
            binding.tvTime.setText("");
        } else {
            binding.timeRow.setVisibility(View.VISIBLE);
            binding.tvTime.setText(DateUtils.dateToStrShortLong(checkTime));
        }

        if(StringUtils.isBlank(checkCode)) {
            binding.collectCodeRow.setVisibility(View.GONE);
            binding.collectCode.setText("");
        } else {
            binding.collectCodeRow.setVisibility(View.VISIBLE);
            binding.collectCode.setText(checkCode);
        }

        // A new listener is set on every bind and captures the position at bind time, so the tap
        // selects the item at that index.
        binding.personWrap.setOnClickListener((view) -> {
            // The range guard ensures clickedItem is set by the loop before it reaches the
            // listener.
            if(position >= 0 && position < getItemCount()) {
                CheckPersonData clickedItem = null;
                // Clearing every other row's flag keeps at most one item selected through this
                // path.
                for(int i = 0; i < getItemCount(); i++) {
                    CheckPersonData rowItem = getItemData(i);
                    if(position == i) {
                        rowItem.setSelected(true);
                        clickedItem = rowItem;
                    } else {
                        rowItem.setSelected(false);
                    }
                }
                // All rows are rebound so the old row loses its highlight and the tapped one gains
                // it.
                notifyDataSetChanged();
                if(onSelectedItemListener != null) {
                    onSelectedItemListener.onSelect(clickedItem);
                }
            }
        });

        // Both branches set the view state and background, so a recycled view cannot carry over
        // the highlight of another item.
        if(item.isSelected()) {
            binding.personWrap.setSelected(true);
            binding.imgAvatar.setBackgroundColor(CommonUtils.getColor(R.color.check_info_person_list_bg_select));
        } else {
            binding.personWrap.setSelected(false);
            binding.imgAvatar.setBackgroundColor(CommonUtils.getColor(R.color.check_info_person_list_bg_unselect));
        }
    }

    /**
     * 使用 glide 加载患者头像
     * @param imageView
     * @param patientHeaderUrl
     */
    private void loadAvatarImage(CircleImageView imageView, String patientHeaderUrl) {
        // A blank URL clears the view, so a reused row shows no earlier patient's avatar.
        if (StringUtils.isBlank(patientHeaderUrl)) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        } else {
            // A resize parameter is appended only when the URL has no query string, e.g. "a/b.jpg"
            // becomes "a/b.jpg?x-oss-process=image/resize,h_100", while "a/b.jpg?v=2" is loaded
            // unchanged.
            String headerSize = "h_100";
            if(!patientHeaderUrl.contains("?")) {
                patientHeaderUrl = patientHeaderUrl + "?x-oss-process=image/resize," + headerSize;
            }
        }

        // The same default drawable serves as the placeholder while loading and as the image after
        // a failed load.
        Glide.with(mContext)
                .load(patientHeaderUrl)
                .apply(
                        new RequestOptions()
                                .placeholder(R.drawable.ic_check_info_check_person_default_adapter) // 加载时候占位图
                                .error(R.drawable.ic_check_info_check_person_default_adapter) // 加载错误时候占位图
                )
                .transition(DrawableTransitionOptions.withCrossFade()) // 设置淡入淡出效果
                .into(imageView);
    }


    /**
     * Runs a full redraw even when no item was selected.
     */
    public void clearSelectState() {
        for (int i = 0; i < getItemCount(); i++) {
            CheckPersonData rowItem = getItemData(i);
            if(rowItem.isSelected()) {
                rowItem.setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置 item 的选中监听器
     * @param onSelectedItemListener
     */
    public void setOnSelectedItemListener(CheckPersonListView.OnSelectedItemListener onSelectedItemListener) {
        // Holds a single listener; setting another replaces the previous one.
        this.onSelectedItemListener = onSelectedItemListener;
    }
}
