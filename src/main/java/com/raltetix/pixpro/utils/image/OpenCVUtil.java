/*
 * Bitmap and rectangle helpers around OpenCV: resizeImage fits the longer side to a target and
 * records the scale, selBetterBox picks one rectangle, trimBox widens it, recoverOriScale maps it
 * back with that scale, and drawBitmap outlines rectangles on a copy.
 */
package com.raltetix.pixpro.utils.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class OpenCVUtil {

    /**
     * The longer side becomes reSize and the other keeps the aspect ratio; scale is original over
     * new height, which is the same ratio on both axes. E.g. 1000x2000 with reSize 500 gives
     * 250x500 and scale 4.
     */
    public static ResizeInfo resizeImage(Bitmap bitmap, int reSize) {
        int widthOri = bitmap.getWidth();
        int heightOri = bitmap.getHeight();

        float width = widthOri;
        float height = heightOri;

        if (height > width) {
            float temp = reSize;
            width = (temp / height) * width;
            height = temp;
        } else {
            float temp = reSize;
            height = (temp / width) * height;
            width = temp;
        }

        float scale = heightOri / height;

        Bitmap resizedBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(resizedBitmap);
        Rect dst = new Rect(0, 0, (int) width, (int) height);
        canvas.drawBitmap(bitmap, null, dst, null);

        canvas.save();
        canvas.restore();

        return new ResizeInfo(resizedBitmap, scale, widthOri, heightOri, width, height);
    }

    public static Mat bitmapToGrayMat(Bitmap bitmap) {
        Mat oriMat = new Mat();
        Mat dstMat = new Mat();
        Utils.bitmapToMat(bitmap, oriMat);
        Imgproc.cvtColor(oriMat, dstMat, Imgproc.COLOR_RGB2GRAY);
        return dstMat;
    }

    /**
     * Keeps boxes of at least 2500 square pixels and returns the one whose centre is farthest from
     * the image centre; if none qualify it returns box[0], and null or empty input returns null.
     * Equal distances share a map key, so the later box wins.
     */
    public static org.opencv.core.Rect selBetterBox(float imageWidth, float imageHeight, org.opencv.core.Rect[] box) {
        if (null != box && box.length != 0) {
            Map<Double, org.opencv.core.Rect> rectMap = new HashMap<>();
            List<Double> distance = new ArrayList<>();
            org.opencv.core.Rect tempBox;
            for (org.opencv.core.Rect rect : box) {
                int s = rect.width * rect.height;
                if (s >= 2500) {
                    tempBox = rect;
                    double dis = Math.sqrt(Math.pow((imageWidth / 2 - (tempBox.x + tempBox.width / 2)), 2) + Math.pow((imageHeight / 2 - (tempBox.y + tempBox.height / 2)), 2));
                    distance.add(dis);
                    rectMap.put(dis, rect);
                }
            }

            if (distance.size() == 0) {
                return box[0];
            } else {
                double maxDis = Collections.max(distance);
                return rectMap.get(maxDis);
            }
        } else {
            return null;
        }
    }

    /**
     * Changes and returns the same box. E.g. x=50, y=10, w=100, h=200 in a 300x300 image: h =
     * min(204, 290) = 204, w = min(120, 300) = 120, x = max(50 - 12, 0) = 38.
     */
    public static org.opencv.core.Rect trimBox(float imageWidth, float imageHeight, org.opencv.core.Rect box) {
        box.height = (int) Math.min(box.height * 1.02F, imageHeight - box.y);
        box.width = (int) (Math.min(box.width * 1.2F, imageWidth));
        box.x = (int) Math.max(box.x - box.width * 0.1F, 0.0F);
        return box;
    }

    /**
     * Works in place and truncates each field; with scale 4, x = 25 becomes 100.
     */
    public static org.opencv.core.Rect recoverOriScale(double scale, org.opencv.core.Rect box) {

        box.x = (int) (box.x * scale);
        box.y = (int) (box.y * scale);
        box.width = (int) (box.width * scale);
        box.height = (int) (box.height * scale);
        return box;
    }

    public static Bitmap drawBitmap(Bitmap bitmap, org.opencv.core.Rect[] boxes, int weight) {
        // Outlines are drawn on a mutable copy, so the input bitmap is left unchanged.
        Bitmap boxedBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(boxedBitmap);
        Paint paint = new Paint();
        paint.setColor(Color.GREEN);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(weight);

        for (org.opencv.core.Rect box : boxes) {
            canvas.drawRect(box.x, box.y, box.x + box.width, box.y + box.height, paint);
        }

        return boxedBitmap;
    }
}
