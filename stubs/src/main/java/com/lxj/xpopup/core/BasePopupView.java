// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A popup is a full-screen dimmed layer added to the decor view of its context's activity; its
 * content sits inside. The first show() builds the content and runs initPopupContent and
 * onCreate; every show() then runs doAfterShow, and dismiss() removes the layer and runs
 * onDismiss. The popup has no window of its own, so dialog stays null.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    protected Dialog dialog;

    private View contentView;
    private View implView;
    private boolean created;
    private boolean showing;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(0x80000000);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    /**
     * A layout for the whole content; 0 builds a container that holds getImplLayoutId().
     */
    protected int getPopupLayoutId() {
        return 0;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /**
     * Where the content sits in the full-screen layer.
     */
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void doAfterShow() {
    }

    protected void onDismiss() {
    }

    /**
     * Runs when the activity the popup was shown on is destroyed.
     */
    public void onDestroy() {
    }

    public BasePopupView show() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::show);
            return this;
        }
        Activity activity = findActivity(getContext());
        if (showing || activity == null || activity.isDestroyed()) {
            return this;
        }
        if (!created) {
            created = true;
            buildContent();
            initPopupContent();
            onCreate();
            if (activity instanceof LifecycleOwner) {
                ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        dismiss();
                        onDestroy();
                    }
                });
            }
        }
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        doAfterShow();
        return this;
    }

    public void dismiss() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(this::dismiss);
            return;
        }
        if (!showing) {
            return;
        }
        showing = false;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        onDismiss();
    }

    public boolean isShow() {
        return showing;
    }

    public boolean isDismiss() {
        return !showing;
    }

    public View getPopupContentView() {
        return contentView;
    }

    /**
     * The view inflated from getImplLayoutId(), or else the first view in the content.
     */
    public View getPopupImplView() {
        if (implView == null && contentView instanceof ViewGroup && ((ViewGroup) contentView).getChildCount() > 0) {
            return ((ViewGroup) contentView).getChildAt(0);
        }
        return implView;
    }

    /**
     * Finds a view of the content by the name of its id, for layouts that the app supplies.
     */
    protected <T extends View> T findViewByIdName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    private void buildContent() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        if (getPopupLayoutId() != 0) {
            contentView = inflater.inflate(getPopupLayoutId(), this, false);
        } else {
            FrameLayout container = new FrameLayout(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    int maxWidth = popupInfo.maxWidth;
                    if (maxWidth > 0 && MeasureSpec.getSize(widthMeasureSpec) > maxWidth) {
                        widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                    }
                    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                }
            };
            if (getImplLayoutId() != 0) {
                implView = inflater.inflate(getImplLayoutId(), container, false);
                container.addView(implView);
            }
            contentView = container;
        }
        contentView.setClickable(true);
        addView(contentView, getContentLayoutParams());
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
