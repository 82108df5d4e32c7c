/*
 * Binds each recycle-bin check record to a list row. It shows up to four thumbnails, patient
 * details, and either the tongue results with an optional report link or a status message for
 * checks that did not succeed. Tapping a thumbnail opens a four-image preview that starts at that
 * image. The restore button asks for confirmation, calls the server, and on success reports the
 * row's position through OnClickDeleteListener so the owning view can remove it. Every visible
 * field is set in both branches because rows are reused for other records.
 */
package com.raltetix.pixpro.ui.settings.recycle;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.databinding.RecycleRecordListItemBinding;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.ui.checkhistory.CheckRecordData;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 回收站历史检测记录列表适配器
 */
public class RecycleRecordListAdapter extends BaseBindingAdapter<CheckRecordData, RecycleRecordListItemBinding> {

    private static final String TAG = "CheckRecordListAdapter";

    private Context mContext;
    /**
     * Must be set before any restore succeeds, since the success callback calls it without a
     * check.
     */
    private OnClickDeleteListener onClickDeleteListener;

    public RecycleRecordListAdapter(Context mContext) {
        super(R.layout.recycle_record_list_item);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(final BaseBindingHolder holder,
                            final CheckRecordData item,
                            final RecycleRecordListItemBinding itemBinding,
                            final int position) {
        // 加载图片
        loadImage(itemBinding.imgTongue1, item.getImageUrl());
        loadImage(itemBinding.imgTongue2, item.getImageUrlSplit());
        loadImage(itemBinding.imgTongue3, item.getBackImageUrl());
        loadImage(itemBinding.imgTongue4, item.getBackImageUrlSplit());

        // Each listener passes its own view so previewImage can work out which of the four images
        // to open first.
        itemBinding.imgTongue1.setOnClickListener(v -> previewImage(itemBinding, item, itemBinding.imgTongue1));
        itemBinding.imgTongue2.setOnClickListener(v -> previewImage(itemBinding, item, itemBinding.imgTongue2));
        itemBinding.imgTongue3.setOnClickListener(v -> previewImage(itemBinding, item, itemBinding.imgTongue3));
        itemBinding.imgTongue4.setOnClickListener(v -> previewImage(itemBinding, item, itemBinding.imgTongue4));

        // 设置记录编号
        itemBinding.tvRecordCode.setText(item.getRecordCode());

        // 还原记录
        itemBinding.btnDelete.setOnClickListener(v -> {
            // The position is captured at bind time. The owning view rebinds the rows after a
            // removal so this index stays correct.
            DialogUtils.confirm(mContext, "是否确认还原？", () -> restoreCheckRecord(item.getCheckRecordID(), position));
        });

        // 设置患者姓名
        itemBinding.tvName.setText(item.getCheckPersonName());

        // 设置性别
        if (item.getCheckPersonSex() != null && item.getCheckPersonSex() > 0) {
            itemBinding.tvSex.setText(item.getCheckPersonSex() == 1? "男": "女");
            itemBinding.tvSex.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvSex.setText("");
            itemBinding.tvSex.setVisibility(View.GONE);
        }

        // 设置年龄
        if (item.getCheckPersonAge() != null && item.getCheckPersonAge() > 0) {
            itemBinding.tvAge.setText(item.getCheckPersonAge() + "岁");
            itemBinding.tvAge.setVisibility(View.VISIBLE);
        } else {
            itemBinding.tvAge.setText("");
            itemBinding.tvAge.setVisibility(View.GONE);
        }

        // 设置检测日期
        itemBinding.tvTime.setText(DateUtils.dateToStrShortLong(item.getCheckTime()));

        // 设置检测数据
        if (item.getCheckState() == 1) {
            // 检测成功
            itemBinding.checkSuccessWrap.setVisibility(View.VISIBLE);
            itemBinding.tongueInfo7.setVisibility(View.VISIBLE);
            itemBinding.checkFailWrap.setVisibility(View.GONE);
            itemBinding.tvCheckFailTip.setVisibility(View.GONE);

            // 判断舌色是否出现舌尖红
            String colorOfTongueNames = item.getColorOfTongueNames();
            String tongueAttrsJson = item.getTongueAttrsJson();
            String newColorOfTongueNames = colorOfTongueNames;
            // The tongue color text gets the marker when the attributes JSON contains the phrase
            // anywhere, for example 淡红 becomes 淡红（舌尖红）.
            if (StringUtils.isNotBlank(tongueAttrsJson) && tongueAttrsJson.contains("舌尖红")) {
                newColorOfTongueNames = colorOfTongueNames + "（舌尖红）";
            }
            itemBinding.tvColorOfTongue.setText(newColorOfTongueNames);

            itemBinding.tvColorOfMossNames.setText(item.getColorOfMossNames());
            itemBinding.tvShapeOfTongueNames.setText(item.getShapeOfTongueNames());
            itemBinding.tvMossNames.setText(item.getMossNames());
            itemBinding.tvBodyfluidNames.setText(item.getBodyfluidNames());
            // A blank vein value means no under-tongue result, so a fixed message is shown
            // instead.
            itemBinding.tvVeinNames.setText(StringUtils.isNoneBlank(item.getVeinNames()) ? item.getVeinNames():"未检测到舌下图");

            // 设置中医诊断数据
            String result = "";
            if (item.getConstitutionNames() != null) {
                result = item.getConstitutionNames();
            }
            String symptomName = item.getSymptomName();
            // A non-blank symptom name replaces the constitution names entirely. Otherwise the
            // constitution names are used, or an empty string when they are null.
            if (StringUtils.isNotBlank(symptomName)) {
                result = symptomName;
            }
            // Full-width commas are made ASCII first, so one pass can turn every separator into 、.
            // For example, A，B,C becomes A、B、C.
            result = result.replaceAll("，", ",");
            result = result.replaceAll(",", "、");
            itemBinding.tvCheckResult.setText(result);

            // 设置检测报告数据
            // 是否显示二维码
            String pdfUrl = item.getPdfUrl();
            // The report link needs both a positive result id and a non-blank PDF URL. The icon
            // and its caption open the same address.
            if (item.getCheckResultID() > 0 && StringUtils.isNotBlank(pdfUrl)) {
                itemBinding.imgQrCode.setOnClickListener(v -> {
                    gotoBrowser(pdfUrl);
                });

                itemBinding.imgQrCodeText.setOnClickListener(v -> {
                    gotoBrowser(pdfUrl);
                });

                itemBinding.imgQrCode.setVisibility(View.VISIBLE);
                itemBinding.imgQrCodeText.setVisibility(View.VISIBLE);
            } else {
                itemBinding.imgQrCode.setVisibility(View.GONE);
                itemBinding.imgQrCodeText.setVisibility(View.GONE);
            }
        } else {
            // 未检测成功
            itemBinding.checkSuccessWrap.setVisibility(View.GONE);
            itemBinding.tongueInfo7.setVisibility(View.GONE);
            itemBinding.checkFailWrap.setVisibility(View.VISIBLE);
            itemBinding.tvCheckFailTip.setVisibility(View.GONE);
            // The status text is not clickable for any failed state, even the underlined one.
            itemBinding.tvCheckFail.setClickable(false);

            // 隐藏检测结果二维码
            itemBinding.imgQrCode.setVisibility(View.GONE);
            itemBinding.imgQrCodeText.setVisibility(View.GONE);

            // Only states 0, 2, 3 and 4 set a message. Any other value sets no text here.
            if (item.getCheckState() == 0) {
                itemBinding.tvCheckFail.setText("正在舌诊中！");
            } else if (item.getCheckState() == 2) {
                itemBinding.tvCheckFail.setText("检测失败！");
            } else if (item.getCheckState() == 3) {
                // 设置文本下划线
                itemBinding.tvCheckFail.setText(Html.fromHtml("<u>正在问诊中！</u>"));
            } else if (item.getCheckState() == 4) {
                itemBinding.tvCheckFail.setText("需要人工检测！");
            }
        }
    }

    /**
     * 取消回收站标志（还原记录）
     * @param id
     * @param position
     */
    private void restoreCheckRecord(Integer id, int position) {
        // Null or non-positive ids send no request and give no feedback.
        if (id != null && id > 0) {
            // Per this method's doc comment, passing 0 as the second argument clears the
            // recycle-bin flag instead of deleting the record.
            Network.getCheckHistoryApi().deleteCheckRecord(id, (short) 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<ResData<Object>>() {
                        @Override
                        protected void success(ResData<Object> res) {
                            // 从列表中移除
                            onClickDeleteListener.onClick(position);
                            DialogUtils.alert(mContext, DialogUtils.alert_type_success, "还原成功！", null);
                        }

                        @Override
                        protected void error(BusinessException e) {
                            Log.e(TAG, "restoreCheckRecord: ", e);
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, "还原医案记录失败", e.getMsg(), null);
                        }
                    });
        }
    }

    private void judgePayState(CheckRecordData item) {
        CheckReportActivity.start(mContext, item.getCheckResultID(), true);
    }

    private void loadImage(ImageView imgView, String imgUrl) {
        // A blank URL loads nothing. The view is not cleared and keeps its previous image.
        if (StringUtils.isNotBlank(imgUrl)) {
            // 为OSS图片添加缩放参数
            if (!imgUrl.contains("?")) {
                imgUrl += "?x-oss-process=image/resize,h_100";
            }

            // The loading placeholder shows while the image fetches. A failed load shows the
            // default icon, and a cross-fade is used when the image arrives.
            Glide.with(mContext).load(imgUrl)
                    .placeholder(R.drawable.base_image_preview_loading)
                    .error(R.mipmap.ic_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imgView);
        }
    }

    private void previewImage(final RecycleRecordListItemBinding binding, CheckRecordData data, ImageView srcView) {
        // The order must match getSrcView and getTitle below: front image, front split, back
        // image, back split. Null URLs stay in the list, so the indexes still line up.
        List<Object> uriList = new ArrayList<>();
        uriList.add(data.getImageUrl());
        uriList.add(data.getImageUrlSplit());
        uriList.add(data.getBackImageUrl());
        uriList.add(data.getBackImageUrlSplit());

        for (Object uri : uriList) {
            if (uri != null && !uri.toString().contains("?")) {
                String resizedUri = uri + "?x-oss-process=image/resize,p_10";
            }
        }

        // The start index comes from which of the four views was tapped. It stays -1 only if
        // srcView is none of them.
        int position = -1;
        if (srcView == binding.imgTongue1) {
            position = 0;
        } else if (srcView == binding.imgTongue2) {
            position = 1;
        } else if (srcView == binding.imgTongue3) {
            position = 2;
        } else if (srcView == binding.imgTongue4) {
            position = 3;
        }

        ImagePreviewUtils.show(mContext, position, uriList, new ImagePreviewUtils.SrcViewHandler() {
            @Override
            public ImageView getSrcView(int position) {
                if (position == 0) {
                    return binding.imgTongue1;
                } else if (position == 1) {
                    return binding.imgTongue2;
                } else if (position == 2) {
                    return binding.imgTongue3;
                } else if (position == 3) {
                    return binding.imgTongue4;
                }

                return null;
            }

            @Override
            public String getTitle(int position) {
                if (position == 0) {
                    return "舌面图";
                } else if (position == 1) {
                    return "舌面图（分割图）";
                } else if (position == 2) {
                    return "舌下图";
                } else if (position == 3) {
                    return "舌下图（分割图）";
                }

                return "";
            }

        });
    }

    public OnClickDeleteListener getOnClickDeleteListener() {
        return onClickDeleteListener;
    }

    public void setOnClickDeleteListener(OnClickDeleteListener onClickDeleteListener) {
        this.onClickDeleteListener = onClickDeleteListener;
    }

    /**
     * 跳转浏览器打开指定地址
     * @param url 地址
     */
    private void gotoBrowser(String url) {
        // Everything after the first ? is dropped before opening, so r.pdf?x=1 opens as r.pdf.
        url = url.split("\\?")[0];
        // The system picks the app for ACTION_VIEW. This uses the adapter's context, which is
        // expected to be able to start an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }

    /**
     * 删除列表项的回调接口
     */
    public interface OnClickDeleteListener {
        void onClick(int position);
    }
}
