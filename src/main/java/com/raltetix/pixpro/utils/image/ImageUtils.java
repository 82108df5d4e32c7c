/*
 * Loads remote images into an ImageView through Glide. When a height, or a height and width, is
 * given, it appends an x-oss-process resize query to the URL. All static image overloads pass
 * through the six-argument loadImage, with -1 or 0 meaning "not set". GIFs take a separate path:
 * the file is downloaded on a new thread, decoded into a GifDrawable, and posted back to the view.
 */
package com.raltetix.pixpro.utils.image;

import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.log.LogUtil;

import java.io.File;

import pl.droidsonroids.gif.GifDrawable;

public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * Passes height 0, which leads to width 0 and placeholder -1, so the URL is loaded without any
     * resize query.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        loadImage(imageView, imageUrl, 0);
    }

    public static void loadImage(ImageView imageView, String imageUrl, int imageHeight) {
        loadImage(imageView, imageUrl, imageHeight, -1);
    }

    public static void loadImageWithHeight(ImageView imageView, String imageUrl, int imageHeight) {
        loadImage(imageView, imageUrl, imageHeight, -1, -1,-1);
    }

    /**
     * Passes imageHeight as the width too, so a positive height asks for a square fill crop. For
     * example, 200 gives "w_200,h_200".
     */
    public static void loadImage(ImageView imageView, String imageUrl, int imageHeight, int placeholderResId) {
        loadImage(imageView, imageUrl, imageHeight, imageHeight, placeholderResId,-1);
    }

    public static void loadImageRound(ImageView imageView, String imageUrl, int imageHeight, int dp) {
        loadImage(imageView, imageUrl, imageHeight, imageHeight,-1,dp);
    }

    /**
     * Any exception thrown while building the request is caught and logged, so a failure leaves
     * the view unchanged rather than crashing the caller.
     */
    public static void loadImage(ImageView imageView, String imageUrl, int imageHeight,int imageWidth,int placeholderResId,int round) {
        try{
            String finalImageUrl = imageUrl;
            // The suffix is joined with a literal '?'. A positive width alone, with no height,
            // adds no resize query.
            if (imageWidth > 0 && imageHeight > 0) {
                finalImageUrl = imageUrl+"?x-oss-process=image/resize,m_fill,w_"+imageWidth+",h_" + imageHeight;
            }else if (imageHeight > 0) {
                finalImageUrl = imageUrl+"?x-oss-process=image/resize,h_" + imageHeight;
            }
            RequestOptions requestOptions = new RequestOptions();
            // round is handed unchanged to RoundedCorners as the corner radius. With round ≤ 0 no
            // transform is applied.
            if (round>0){
                requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(round));
            }
            // The default loading drawable is always set first, and a later placeholder() call
            // replaces it only when placeholderResId is positive.
            requestOptions = requestOptions.placeholder(R.drawable.base_image_preview_loading);
            if (placeholderResId>0){
                requestOptions = requestOptions.placeholder(placeholderResId);
            }
            Glide.with(imageView).load(finalImageUrl).apply(requestOptions).error(R.mipmap.ic_default).into(imageView);
        } catch (Exception e) {
            LogUtil.e(TAG,"图片加载出现问题",e);
        }
    }

    //加载gif图设置高度为imageHeight
    public static void loadGifWithHeight(ImageView imageView, String imageUrl, int imageHeight) {
        loadGif(imageView, imageUrl, imageHeight, -1);
    }

    /**
     * Builds the URL the same way as loadImage, but applies no placeholder, rounding or error
     * image.
     */
    public static void loadGif(ImageView imageView, String imageUrl, int imageHeight,int imageWidth) {
        String finalImageUrl = imageUrl;
        if (imageWidth > 0 && imageHeight > 0) {
            finalImageUrl = imageUrl+"?x-oss-process=image/resize,m_fill,w_"+imageWidth+",h_" + imageHeight;
        }else if (imageHeight > 0) {
            finalImageUrl = imageUrl+"?x-oss-process=image/resize,h_" + imageHeight;
        }
        String finalImageUrl1 = finalImageUrl;
        // Each call starts its own thread, because submit().get() blocks until the file is
        // downloaded.
        new Thread(){
            @Override
            public void run() {
                    try {
                        File file = Glide.with(imageView.getContext())
                                .asFile()
                                .load(finalImageUrl1)
                                .submit().get();
                        GifDrawable gifDrawable = new GifDrawable(file);
                        // 视图只能在主线程中修改
                        imageView.post(() -> imageView.setImageDrawable(gifDrawable));
                    }catch (Exception e){
                        // Download or GIF decoding failures are only logged, so the view keeps
                        // whatever it showed before.
                        Log.e(TAG, "加载gif图片出现问题", e);
                    }
            }
        }.start();
    }
}
