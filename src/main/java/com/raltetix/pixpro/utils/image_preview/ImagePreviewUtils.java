/*
 * Opens ImagePreviewView in an XPopup popup, either for one image or for a paged list whose source
 * views and titles come from a caller's SrcViewHandler. Both variants hide the save button and
 * placeholder and keep the popup open on outside touches.
 */
package com.raltetix.pixpro.utils.image_preview;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.raltetix.pixpro.utils.ToastUtil;

import java.util.List;

public class ImagePreviewUtils {

    /**
     * Single-image preview with no page indicator and no title, tied to the given source view.
     */
    public static void show(Context context, ImageView view, Object url) {
        ImagePreviewView imagePreviewView = new ImagePreviewView(context);
        imagePreviewView.setSingleSrcView(view, url);
        imagePreviewView.setXPopupImageLoader(new ImageLoader());
        imagePreviewView.isShowIndicator(false);
        imagePreviewView.isShowPlaceholder(false);
        imagePreviewView.isShowSaveButton(false);

        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(imagePreviewView)
                .show();
    }

    public static void show(Context context, int srcViewPosition, List<Object> urls, SrcViewHandler srcViewHandler) {
        // Without a handler there is no source view or title to look up, so a toast is shown and
        // nothing opens.
        if (null == srcViewHandler) {
            ToastUtil.showToast("图片预览失败");
            return;
        }
        ImageView view = srcViewHandler.getSrcView(srcViewPosition);
        String title = srcViewHandler.getTitle(srcViewPosition);

        ImagePreviewView imagePreviewView = new ImagePreviewView(context);
        imagePreviewView.setTitle(title);
        imagePreviewView.setImageUrls(urls);
        imagePreviewView.setSrcView(view, srcViewPosition);
        imagePreviewView.setSrcViewUpdateListener(new OnSrcViewUpdateListener() {
            @Override
            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                ImagePreviewView previewView = (ImagePreviewView) popupView;

                ImageView view = srcViewHandler.getSrcView(position);
                if (null != view) {
                    previewView.updateSrcView(view);
                }
                previewView.setTitle(srcViewHandler.getTitle(position));
            }
        });
        imagePreviewView.setXPopupImageLoader(new ImageLoader());
        imagePreviewView.isShowIndicator(true);
        imagePreviewView.isShowPlaceholder(false);
        imagePreviewView.isShowSaveButton(false);

        new XPopup.Builder(context)
                .dismissOnTouchOutside(false)
                .asCustom(imagePreviewView)
                .show();
    }

    /**
     * Maps a page position to its source ImageView and title.
     */
    public interface SrcViewHandler {
        ImageView getSrcView(int position);
        String getTitle(int position);
    }
}
