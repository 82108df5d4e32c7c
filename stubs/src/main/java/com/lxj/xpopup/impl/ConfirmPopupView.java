// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Title, content and cancel/confirm buttons. A subclass layout (getImplLayoutId) supplies them as
 * the ids tv_title, tv_content, tv_cancel, tv_confirm and optionally et_input; without one they
 * are built in code. A button click runs its listener, then dismisses.
 */
public class ConfirmPopupView extends CenterPopupView {
    private CharSequence title;
    private CharSequence content;
    private CharSequence hint;
    private CharSequence confirmText = "确定";
    private CharSequence cancelText = "取消";
    private boolean hideCancel;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;
    private EditText etInput;

    public ConfirmPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (getImplLayoutId() == 0) {
            buildViews((ViewGroup) getPopupContentView());
        } else {
            tvTitle = findViewByIdName("tv_title");
            tvContent = findViewByIdName("tv_content");
            tvCancel = findViewByIdName("tv_cancel");
            tvConfirm = findViewByIdName("tv_confirm");
            etInput = findViewByIdName("et_input");
        }
        if (tvCancel != null) {
            tvCancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        if (tvConfirm != null) {
            // Confirm always dismisses here, unlike XPopup, which dismisses after confirm only
            // when the popup's autoDismiss option is on.
            tvConfirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
        applyTexts();
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        // These setters also refresh views that are already built, while XPopup's setters only
        // store the values and the popup reads them when it is created.
        applyTexts();
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        applyTexts();
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        applyTexts();
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public ConfirmPopupView hideCancelBtn() {
        hideCancel = true;
        applyTexts();
        return this;
    }

    private void applyTexts() {
        setText(tvTitle, title);
        setText(tvContent, content);
        setText(tvConfirm, confirmText);
        setText(tvCancel, hideCancel ? null : cancelText);
        if (etInput != null) {
            etInput.setHint(hint);
            etInput.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
        }
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        }
    }

    private void buildViews(ViewGroup container) {
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);

        tvTitle = new TextView(getContext());
        tvTitle.setTextSize(18);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setGravity(Gravity.CENTER);
        layout.addView(tvTitle);

        tvContent = new TextView(getContext());
        tvContent.setTextSize(16);
        tvContent.setTextColor(0xFF333333);
        tvContent.setPadding(0, padding, 0, padding);
        layout.addView(tvContent);

        etInput = new EditText(getContext());
        layout.addView(etInput);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        tvCancel = newButton(0xFF666666, padding);
        tvConfirm = newButton(0xFF1976D2, padding);
        buttons.addView(tvCancel);
        buttons.addView(tvConfirm);
        layout.addView(buttons);

        container.addView(layout);
    }

    private TextView newButton(int color, int padding) {
        TextView button = new TextView(getContext());
        button.setTextSize(16);
        button.setTextColor(color);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setClickable(true);
        return button;
    }
}
