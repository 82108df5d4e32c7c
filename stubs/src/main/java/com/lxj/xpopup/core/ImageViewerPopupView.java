// Stand-in for the XPopup library: only what this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the images, each loaded by the XPopupImageLoader. A subclass layout
 * (getPopupLayoutId) may hold a "pager" (a ViewPager2, or a container for one) and a
 * "tv_pager_indicator" TextView; without them the pager fills the layout and the indicator is
 * built in code.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final List<Object> urls = new ArrayList<>();
    private int position;
    private ImageView srcView;
    private XPopupImageLoader imageLoader;
    private OnSrcViewUpdateListener srcViewUpdateListener;
    private boolean showIndicator = true;
    private boolean showPlaceholder = true;
    private TextView indicator;

    public ImageViewerPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        ViewGroup content = (ViewGroup) getPopupContentView();
        if (getPopupLayoutId() == 0) {
            content.setBackgroundColor(Color.BLACK);
        }
        View host = findViewByIdName("pager");
        ViewPager2 pager;
        if (host instanceof ViewPager2) {
            pager = (ViewPager2) host;
        } else {
            pager = new ViewPager2(getContext());
            ViewGroup parent = host instanceof ViewGroup ? (ViewGroup) host : content;
            parent.addView(pager, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        indicator = findViewByIdName("tv_pager_indicator");
        if (indicator == null) {
            indicator = new TextView(getContext());
            indicator.setTextColor(Color.WHITE);
            content.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
        View save = findViewByIdName("tv_save");
        if (save != null) {
            save.setVisibility(GONE);
        }
        pager.setAdapter(new PageAdapter());
        pager.setCurrentItem(position, false);
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int selected) {
                if (selected == position) {
                    return;
                }
                position = selected;
                updateIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, selected);
                }
            }
        });
        updateIndicator();
    }

    public ImageViewerPopupView setSingleSrcView(ImageView srcView, Object url) {
        urls.clear();
        urls.add(url);
        setSrcView(srcView, 0);
        return this;
    }

    public ImageViewerPopupView setImageUrls(List<Object> urls) {
        this.urls.clear();
        this.urls.addAll(urls);
        return this;
    }

    public ImageViewerPopupView setSrcView(ImageView srcView, int position) {
        // Kept here only for the placeholder; XPopup also animates the viewer open from this
        // view's place and closed back into it.
        this.srcView = srcView;
        this.position = position;
        return this;
    }

    /**
     * The thumbnail whose picture stands in while the current page loads.
     */
    public void updateSrcView(ImageView srcView) {
        this.srcView = srcView;
    }

    public ImageViewerPopupView setSrcViewUpdateListener(OnSrcViewUpdateListener srcViewUpdateListener) {
        this.srcViewUpdateListener = srcViewUpdateListener;
        return this;
    }

    public ImageViewerPopupView setXPopupImageLoader(XPopupImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewerPopupView isShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        updateIndicator();
        return this;
    }

    /**
     * Whether the thumbnail's picture stands in while a page loads.
     */
    public ImageViewerPopupView isShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
        return this;
    }

    /**
     * The stand-in saves nothing, so a "tv_save" view in a subclass layout is always hidden.
     */
    public ImageViewerPopupView isShowSaveButton(boolean showSaveButton) {
        // The argument is ignored here; XPopup's save button stores the current image in the
        // device's gallery.
        return this;
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setText((position + 1) + "/" + urls.size());
            indicator.setVisibility(showIndicator && urls.size() > 1 ? VISIBLE : GONE);
        }
    }

    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A plain ImageView, so pages cannot be pinched to zoom as they can in XPopup's photo
            // view.
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            });
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            Drawable placeholder = null;
            if (showPlaceholder && srcView != null && position == ImageViewerPopupView.this.position
                    && srcView.getDrawable() != null && srcView.getDrawable().getConstantState() != null) {
                placeholder = srcView.getDrawable().getConstantState().newDrawable();
            }
            imageView.setImageDrawable(placeholder);
            if (imageLoader != null) {
                imageLoader.loadImage(position, urls.get(position), imageView);
            }
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
