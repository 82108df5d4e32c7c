/*
 * Binds one check record per row of the history list: four tongue images with a tap-to-preview
 * gallery, person details, the result texts for a finished check or a status message otherwise,
 * and the row actions. Deleting goes through a confirm dialog, then the delete API, then
 * OnClickDeleteListener, which receives the row position. Opening a report first saves the row
 * position under the shared-preferences key that the history screen reads on resume. Image URLs
 * without a query string get a resize parameter appended, one for thumbnails and another for the
 * preview gallery.
 */
package com.raltetix.pixpro.ui.checkhistory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.gson.Gson;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.check.CheckRecordDeleteVO;
import com.raltetix.pixpro.databinding.CheckRecordHistoryRecordListItemBinding;
import com.raltetix.pixpro.ui.check.inquiry.InquiryActivity;
import com.raltetix.pixpro.ui.check.report.CheckReportActivity;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.SPUtils;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.dialog.LoadingDialog;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.image_preview.ImagePreviewUtils;
import com.raltetix.pixpro.utils.log.LogUtil;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * 医案记录列表适配器
 */
public class CheckRecordListAdapter extends BaseBindingAdapter<CheckRecordData, CheckRecordHistoryRecordListItemBinding> {

    private static final String TAG = "CheckRecordListAdapter";
    private Context mContext;
    private LoadingDialog loadingDialog;

    /**
     * Called from the delete success callback with the bound position; it must be set before any
     * delete can complete, since that callback calls it directly.
     */
    private OnClickDeleteListener onClickDeleteListener;

    public CheckRecordListAdapter(Context context) {
        super(R.layout.check_record_history_record_list_item);
        // The context is reused for Glide requests, dialogs and starting other screens.
        this.mContext = context;
    }

    /**
     * Runs on every bind, including recycled holders, so most views get explicit values in both
     * branches of each condition; for example, tvSex is cleared and hidden when no sex is set.
     */
    @Override
    protected void bindView(BaseBindingHolder holder, CheckRecordData data, CheckRecordHistoryRecordListItemBinding binding, int position) {
        //设置体象图片
        {
            // An image slot with a blank URL is cleared by loadImage.
            loadImage(binding.imgTongue1, data.getImageUrl());
            loadImage(binding.imgTongue2, data.getImageUrlSplit());
            loadImage(binding.imgTongue3, data.getBackImageUrl());
            loadImage(binding.imgTongue4, data.getBackImageUrlSplit());

            // 点击放大预览
            View.OnClickListener onClickListener = (v) -> previewImage(binding, data, (ImageView) v);
            // One listener is shared by all four slots, and previewImage works out which slot was
            // tapped from the clicked view.
            binding.imgTongue1.setOnClickListener(onClickListener);
            binding.imgTongue2.setOnClickListener(onClickListener);
            binding.imgTongue3.setOnClickListener(onClickListener);
            binding.imgTongue4.setOnClickListener(onClickListener);
        }

        // 采集编号
        {
            String recordCode = data.getRecordCode();
            // A blank code leaves the text empty rather than showing the label alone.
            if (StringUtils.isNotBlank(recordCode)) {
                binding.tvRecordCode.setText("采集编号：" + recordCode);
            } else {
                binding.tvRecordCode.setText("");
            }
        }

        //删除医案记录
        binding.btnDelete.setOnClickListener(v -> {
            String confirmMsg = "确认要删除这条医案记录吗？删除后可到回收站恢复。";
            // The confirm callback captures the record id and the position from this bind, and the
            // delete runs only after the user confirms.
            DialogUtils.OnClickListener onConfirmListener = () -> {
                deleteCheckRecord(data.getCheckRecordID(), position);
            };
            DialogUtils.confirm(mContext, confirmMsg, onConfirmListener);
        });

        //被检查人姓名
        binding.tvName.setText(data.getCheckPersonName());

        //被检查人性别
        if (data.getCheckPersonSex() != null && data.getCheckPersonSex() > 0) {
            // Sex value 1 shows the first label and any other positive value the second; null or
            // non-positive values hide the field.
            binding.tvSex.setText(data.getCheckPersonSex() == 1 ? "男" : "女");
            binding.tvSex.setVisibility(View.VISIBLE);
        } else {
            binding.tvSex.setText("");
            binding.tvSex.setVisibility(View.GONE);
        }

        //被检查人年龄
        if (data.getCheckPersonAge() != null && data.getCheckPersonAge() > 0) {
            // Age is shown with a unit suffix only when positive, e.g. 35 becomes "35岁"; null or 0
            // hides it.
            binding.tvAge.setText(data.getCheckPersonAge() + "岁");
            binding.tvAge.setVisibility(View.VISIBLE);
        } else {
            binding.tvAge.setText("");
            binding.tvAge.setVisibility(View.GONE);
        }

        //检查时间
        binding.tvTime.setText(DateUtils.dateToStrShortLong(data.getCheckTime()));

        // State 1 is a finished check: it shows the result details and the row opens the report on
        // tap. Every other state uses the status-message layout with the arrow made invisible.
        if (data.getCheckState() == 1) {
            //检测成功显示
            binding.checkSuccessWrap.setVisibility(View.VISIBLE);
            binding.tongueInfo7.setVisibility(View.VISIBLE);
            binding.imRight.setVisibility(View.VISIBLE);
            //检测失败隐藏
            binding.checkFailWrap.setVisibility(View.GONE);
            binding.tvCheckFailTip.setVisibility(View.GONE);

            String colorOfTongue = data.getColorOfTongueNames();
            String tongueAttrsJson = data.getTongueAttrsJson();
            // The check is a plain substring test on the raw attributes JSON; when the red-tip
            // term is found, that term in parentheses is appended to the tongue colour names.
            if (StringUtils.isNotBlank(tongueAttrsJson) && tongueAttrsJson.contains("舌尖红")) {
                colorOfTongue += "（舌尖红）";
            }
            binding.tvColorOfTongue.setText(colorOfTongue);
            binding.tvColorOfMossNames.setText(data.getColorOfMossNames());
            binding.tvShapeOfTongueNames.setText(data.getShapeOfTongueNames());
            binding.tvMossNames.setText(data.getMossNames());
            binding.tvBodyfluidNames.setText(data.getBodyfluidNames());

            // A blank vein result is replaced by a message saying that no underside image was
            // detected.
            String veinNames = StringUtils.isNoneBlank(data.getVeinNames())
                    ? data.getVeinNames() : "未检测到舌下图";
            binding.tvVeinNames.setText(veinNames);

            // 体质列表
            String recordContent = data.getConstitutionNames() != null ? data.getConstitutionNames() : "";
            // A non-blank symptom name replaces the constitution names entirely; a null
            // constitution value starts as an empty string so the replacements below have text to
            // work on.
            String symptomName = data.getSymptomName();
            if (StringUtils.isNotBlank(symptomName)) {
                recordContent = symptomName;
            }

            // 中英文逗号统一替换为顿号
            recordContent = recordContent.replaceAll("，", ",");
            // Together with the line before it, full-width commas become ASCII commas first and
            // every ASCII comma then becomes the list mark, e.g. "A，B,C" becomes "A、B、C".
            recordContent = recordContent.replaceAll(",", "、");
            binding.tvCheckResult.setText(recordContent);

            // 查看报告
            String pdfUrl = data.getPdfUrl();
            // The report link appears only when the record has a positive result id and a
            // non-blank PDF URL; the image and its caption both open the same URL.
            if (data.getCheckResultID() > 0 && StringUtils.isNotBlank(pdfUrl)) {
                binding.imgQrCode.setOnClickListener(v -> gotoBrowser(pdfUrl));
                binding.imgQrCodeText.setOnClickListener(v -> gotoBrowser(pdfUrl));

                binding.imgQrCode.setVisibility(View.VISIBLE);
                binding.imgQrCodeText.setVisibility(View.VISIBLE);
            } else {
                binding.imgQrCode.setVisibility(View.GONE);
                binding.imgQrCodeText.setVisibility(View.GONE);
            }

            //查看检测报告
            binding.wrapItem.setOnClickListener(v -> judgePayState(data, position));
        } else {
            //颜色列表隐藏
            binding.checkSuccessWrap.setVisibility(View.GONE);
            binding.tongueInfo7.setVisibility(View.GONE);
            //检测失败显示
            binding.checkFailWrap.setVisibility(View.VISIBLE);
            // In this branch the tip stays hidden, the row click is cleared and the link is
            // hidden, so only state 3 adds a click again below.
            binding.tvCheckFailTip.setVisibility(View.GONE);
            binding.tvCheckFail.setClickable(false);
            //隐藏箭头,去掉点击事件
            binding.imRight.setVisibility(View.INVISIBLE);
            binding.wrapItem.setOnClickListener(null);
            binding.imgQrCode.setVisibility(View.GONE);
            binding.imgQrCodeText.setVisibility(View.GONE);


            // States 0, 2 and 4 only set the message. State 3 underlines its text through
            // Html.fromHtml and makes the whole row open the inquiry screen for this record.
            if (data.getCheckState() == 0) {
                //正在舌诊中
                binding.tvCheckFail.setText("正在舌诊中！");

            } else if (data.getCheckState() == 2) {
                //检测失败
                binding.tvCheckFail.setText("检测失败！");
            } else if (data.getCheckState() == 3) {
                //正在问诊中
                binding.tvCheckFail.setText(Html.fromHtml("<u>正在问诊中，请点击跳转到问诊中！</u>"));
                binding.wrapItem.setOnClickListener(v -> {
                    LogUtil.d(TAG, "跳转到问诊：" + data.getCheckPersonName());
                    InquiryActivity.start(mContext, data.getCheckRecordID(), true);
                });
            } else if (data.getCheckState() == 4) {
                //需要人工检测
                binding.tvCheckFail.setText("需要人工检测！");
            }
        }
    }


    private void deleteCheckRecord(Integer checkRecordId, int position) {
        // A null or non-positive id returns without a request or a message.
        if (checkRecordId != null && checkRecordId > 0) {
            // The flag is fixed at true, so the API always receives 1 as the second argument.
            boolean permanentlyDel = true;
            Network.getCheckHistoryApi()
                    .deleteCheckRecord(checkRecordId, (short) (permanentlyDel ? 1 : 0))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ResponseCallback<ResData<Object>>() {
                        @Override
                        protected void success(ResData<Object> resData) {
                            // The listener gets the position captured at bind time, and the
                            // success alert is shown after it.
                            onClickDeleteListener.onClick(position);
                            DialogUtils.alert(mContext, DialogUtils.alert_type_success, "删除成功！", null);
                        }

                        @Override
                        protected void error(BusinessException ex) {
                            Log.e(TAG, "deleteCheckRecord: ", ex);
                            DialogUtils.alert(mContext, DialogUtils.alert_type_error, "删除医案记录失败", ex.getMsg(), null);
                        }
                    });
        }
    }

    //检测状态显示用
    private void showState(TextView textView, int state) {
        // State 1 gets the completed label and any other value the incomplete one. The cast
        // requires the TextView background to be a GradientDrawable, whose fill is then set to one
        // of two fixed colours.
        String stateString = state == 1 ? "已完成" : "未完成";
        textView.setText(stateString);
        GradientDrawable stateBg = (GradientDrawable) textView.getBackground();
        if (state == 1) {
            stateBg.setColor(Color.parseColor("#FF5CB85C"));
        } else {
            stateBg.setColor(Color.parseColor("#FFF0AD4E"));
        }
    }

    //记录当前位置后跳转到检测报告页
    private void judgePayState(CheckRecordData data, int position) {
        // Saves the row position with delete state 0 as JSON under the key that
        // CheckRecordHistoryActivity reads in onResume, then opens the report for this record's
        // result id.
        SPUtils.putString("CheckRecordDeleteVOKey", new Gson().toJson(new CheckRecordDeleteVO(position, 0)));
        CheckReportActivity.start(mContext, data.getCheckResultID(), true);
    }

    private void loadImage(ImageView view, String url) {
        // A blank URL clears any pending Glide load and the drawable, so a recycled row does not
        // keep the previous record's image.
        if (StringUtils.isNotBlank(url)) {
            // The resize parameter is appended only when the URL has no query string; a URL
            // already containing "?" is loaded as given.
            if (!url.contains("?")) {
                url += "?x-oss-process=image/resize,h_100";
            }
            // A loading placeholder shows while fetching and a default image on failure, with a
            // cross-fade when the image arrives.
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.base_image_preview_loading)
                    .error(R.mipmap.ic_default)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(view);
        } else {
            Glide.with(mContext).clear(view);
            view.setImageDrawable(null);
        }
    }

    // 点击图片大图预览
    private void previewImage(CheckRecordHistoryRecordListItemBinding binding, CheckRecordData data, ImageView imageView) {
        // The gallery list holds four entries in slot order, null URLs included. Each non-null URL
        // without "?" gets the preview resize parameter appended, e.g. "a.jpg" becomes
        // "a.jpg?x-oss-process=image/resize,p_10".
        List imageList = new ArrayList();
        imageList.add(data.getImageUrl());
        imageList.add(data.getImageUrlSplit());
        imageList.add(data.getBackImageUrl());
        imageList.add(data.getBackImageUrlSplit());

        for (int i = 0; i < imageList.size(); i++) {
            Object item = imageList.get(i);
            if (item != null && !item.toString().contains("?")) {
                imageList.set(i, item + "?x-oss-process=image/resize,p_10");
            }
        }

        // The start index comes from comparing the tapped view with the four slots, and it stays
        // -1 only if none of them matches.
        int startIndex = -1;
        if (imageView == binding.imgTongue1) {
            startIndex = 0;
        } else if (imageView == binding.imgTongue2) {
            startIndex = 1;
        } else if (imageView == binding.imgTongue3) {
            startIndex = 2;
        } else if (imageView == binding.imgTongue4) {
            startIndex = 3;
        }
        // The handler maps gallery indices 0 to 3 back to the same four image views and their
        // titles, and returns null or an empty title for any other index.
        ImagePreviewUtils.show(mContext, startIndex, imageList, new ImagePreviewUtils.SrcViewHandler() {
            @Override
            public ImageView getSrcView(int index) {
                if (index == 0) {
                    return binding.imgTongue1;
                } else if (index == 1) {
                    return binding.imgTongue2;
                } else if (index == 2) {
                    return binding.imgTongue3;
                } else if (index == 3) {
                    return binding.imgTongue4;
                }
                return null;
            }

            @Override
            public String getTitle(int index) {
                if (index == 0) {
                    return "舌面图";
                } else if (index == 1) {
                    return "舌面图（分割图）";
                } else if (index == 2) {
                    return "舌下图";
                } else if (index == 3) {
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
     * Receives the adapter position of a record whose delete request succeeded.
     */
    public interface OnClickDeleteListener {
        void onClick(int position);
    }

    private void gotoBrowser(String url) {
        // The URL is cut at the first "?" and only the part before it is opened, e.g.
        // "report.pdf?x=1" becomes "report.pdf"; the view intent lets the system pick an app to
        // show it.
        String[] urlParts = url.split("\\?");
        url = urlParts[0];

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        mContext.startActivity(intent);
    }
}
