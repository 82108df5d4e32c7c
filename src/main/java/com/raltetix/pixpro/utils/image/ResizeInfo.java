/*
 * Value holder returned by resizeImage, pairing the resized bitmap with the original and new sizes
 * and the factor that maps resized coordinates back to the original.
 */
package com.raltetix.pixpro.utils.image;

import android.graphics.Bitmap;

public class ResizeInfo {
    private Bitmap bitmap;
    /**
     * Original height divided by new height; recoverOriScale multiplies box coordinates by it.
     */
    private float scale;
    private float ori_width;
    private float ori_height;
    private float new_width;
    private float new_height;

    public ResizeInfo(Bitmap bitmap, float scale, float ori_width, float ori_height, float new_width, float new_height) {
        this.bitmap = bitmap;
        this.scale = scale;
        this.ori_width = ori_width;
        this.ori_height = ori_height;
        this.new_width = new_width;
        this.new_height = new_height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The bitmap setter is named setResult; it replaces the stored bitmap and leaves every size
     * field as it was.
     */
    public void setResult(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public float getOri_width() {
        return ori_width;
    }

    public void setOri_width(float ori_width) {
        this.ori_width = ori_width;
    }

    public float getOri_height() {
        return ori_height;
    }

    public void setOri_height(float ori_height) {
        this.ori_height = ori_height;
    }

    public float getNew_width() {
        return new_width;
    }

    public void setNew_width(float new_width) {
        this.new_width = new_width;
    }

    public float getNew_height() {
        return new_height;
    }

    public void setNew_height(float new_height) {
        this.new_height = new_height;
    }
}
