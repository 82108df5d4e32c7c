/*
 * Image loader for the XPopup viewer: loadImage fetches images with Glide at full size into
 * GlideRatioScaleTransform while animating the view's image level, and getImageFile downloads the
 * source to a cached file.
 */
package com.raltetix.pixpro.utils.image_preview;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.raltetix.pixpro.R;

import java.io.File;

public class ImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, Object uri, ImageView imageView) {
        // Cycles the ImageView level from 0 to 10000 every two seconds, with no end, while the
        // placeholder shows; both listener callbacks cancel it.
        ObjectAnimator anim = ObjectAnimator.ofInt(imageView, "ImageLevel", 0, 10000);
        anim.setDuration(2000);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        anim.start();
        // Loaded at original size; the target then shrinks the bitmap to the view.
        Glide.with(imageView).load(uri)
                .placeholder(R.drawable.base_image_preview_loading) // 加载中占位小图
                .error(R.mipmap.ic_default)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        anim.cancel();
                        // Returning false lets Glide go on with its normal handling, showing the
                        // error drawable or handing the resource to the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        anim.cancel();
                        return false;
                    }
                })
                .override(Target.SIZE_ORIGINAL)
                .into(new GlideRatioScaleTransform(imageView));
    }

    @Override
    public File getImageFile(Context context, Object uri) {
        File file = null;
        try {
            // Blocks the calling thread until the download ends; any failure is printed and null
            // is returned.
            file = Glide.with(context).downloadOnly().load(uri).submit().get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

}
