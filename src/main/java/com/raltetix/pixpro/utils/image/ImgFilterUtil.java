/*
 * Screens a photo by the colour mix of its central square and returns a status code. Both public
 * methods crop the bitmap with getRectArea, convert the crop to HSV and pass a copy to each
 * HsvColorsUtil measure. A hue mix outside the allowed range returns 2. Otherwise two sums of
 * colour fractions are compared with accepted bands: missing every band returns 3, and inside a
 * band white, grey or black decide between 4 and 0.
 */
package com.raltetix.pixpro.utils.image;

import android.graphics.Bitmap;
import android.util.Log;

import java.text.DecimalFormat;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

/**
 * 图片颜色过滤工具
 */
public class ImgFilterUtil {

    /**
     * left_right is used only in the log message written before returning 3.
     */
    public static int filterTongue(Bitmap bitmap, String left_right) {
        // 读取图片
        // 转换颜色空间
        Mat src = new Mat();
        Mat hsv = new Mat();
        // bitmapToMat gives an RGBA matrix, and the crop keeps only the centred square, so border
        // pixels never reach any measure below.
        Utils.bitmapToMat(bitmap, src);
        Imgproc.cvtColor(src.submat(getRectArea(src)), hsv, Imgproc.COLOR_RGB2HSV);

        // 先判断是否颜色异常
        double huangTone = HsvColorsUtil.getHuangTone(hsv.clone()); // 深浅黄占比度
        double lv = HsvColorsUtil.getLvTone(hsv.clone()); // 深浅绿占比度
        double qing = HsvColorsUtil.getQingTone(hsv.clone()); // 深浅青占比度
        double lan = HsvColorsUtil.getLanTone(hsv.clone()); // 深浅蓝占比度
        double zi = HsvColorsUtil.getZiTone(hsv.clone()); // 深浅紫占比度

        // Returns 2 when yellow, green and cyan together exceed 0.1, or when blue or purple alone
        // exceeds 0.9; e.g. 0.05 + 0.04 + 0.03 = 0.12 already triggers it.
        if (huangTone + lv + qing > 0.1 || lan > 0.9 || zi > 0.9) {
            Log.d("ImgFilterUtil", "2-filterTongue: " + new DecimalFormat("#.###").format(huangTone + lv + qing) + " - " + lan + " - " + zi);
            return 2;
        }

        // 舌色
        double danhuang = HsvColorsUtil.getDanhuang(hsv.clone()); // 淡黄-舌填 占比度
        double huang = HsvColorsUtil.getHuang(hsv.clone()); // 黄-舌淡胖 占比度
        double jiaohuang = HsvColorsUtil.getJiaohuang(hsv.clone()); // 焦黄-舌淡胖 占比度
        double honghuang = HsvColorsUtil.getHonghuang(hsv.clone()); // 红黄-舌红 占比度
        double huihei = HsvColorsUtil.getHuiHei(hsv.clone()); // 灰黑-舌暗 占比度
        double jiaohei = HsvColorsUtil.getJiaohei(hsv.clone()); // 焦黑-舌暗 占比度
        double houbai = HsvColorsUtil.getHoubai(hsv.clone()); // 厚白 占比度
        double bobai = HsvColorsUtil.getBobai(hsv.clone()); // 薄白 占比度
        double weihuang = HsvColorsUtil.getWeihuang(hsv.clone()); // 微黄 占比度
        // 苔色
        double danhong = HsvColorsUtil.getDanhong(hsv.clone()); // 淡红-舌 占比度
        double hong = HsvColorsUtil.getHong(hsv.clone()); // 红-舌红 占比度
        double jiang = HsvColorsUtil.getJiang(hsv.clone()); // 绛-舌红绛 占比度
        double qingzi = HsvColorsUtil.getQingzi(hsv.clone()); // 青紫-舌紫 占比度
        double danzi = HsvColorsUtil.getDanzi(hsv.clone()); // 淡紫-舌紫 占比度
        double danan = HsvColorsUtil.getDanan(hsv.clone()); // 淡暗-舌紫 占比度
        double dan = HsvColorsUtil.getDan(hsv.clone()); // 惨白-舌淡 占比度
        double jiangzi = HsvColorsUtil.getJiangzi(hsv.clone()); // 绛紫-舌紫绛 占比度
        double zihong = HsvColorsUtil.getZihong(hsv.clone()); // 紫红-舌紫 占比度

        // 舌色
        double tong = danhuang + huang + jiaohuang + honghuang + huihei + jiaohei + houbai + bobai + weihuang;

        // 苔色
        double tai = danhong + hong + jiang + qingzi + danzi + danan + dan + jiangzi + zihong + honghuang + bobai;

        // && binds tighter than ||, so three cases pass: tong above 0.85 with tai strictly between
        // 0.001 and 0.15, tai of at least 0.15 whatever tong is, or tong below 0.1 with tai above
        // 0.01. E.g. tong 0.9, tai 0.05 passes, while tong 0.5, tai 0.1 fails all three and
        // reaches return 3.
        if (tong > 0.85 && tai > 0.001 && tai < 0.15 || tai >= 0.15 || tong < 0.1 && tai > 0.01) {
            // 判断是否镜面反射显示白色
            // 确定白色区域
            double baiTone = HsvColorsUtil.getBaiTone(hsv.clone()); // 白色占比度
            double huiTone = HsvColorsUtil.getHuiTone(hsv.clone()); // 灰色占比度
            double heiTone = HsvColorsUtil.getHeiTone(hsv.clone()); // 黑色占比度
            // With accepted sums, returns 4 when white exceeds 0.7, grey 0.6, white plus grey 0.9,
            // or black 0.3.
            if (baiTone > 0.7 || huiTone > 0.6 || (baiTone + huiTone) > 0.9 || heiTone > 0.3) {
                Log.d("ImgFilterUtil", "4-filterTongue: " + baiTone + " - " + huiTone + " - " + heiTone);
                return 4;
            }
            return 0;
        }
        Log.d("ImgFilterUtil", left_right + " - 3-filterTongue: " + new DecimalFormat("#.###").format(tong) + " - " + new DecimalFormat("#.###").format(tai));
        return 3;
    }

    /**
     * Same steps as filterTongue with other bands: tong above 0.8 with tai in (0.01, 0.15), tai at
     * least 0.15, or tong below 0.01 with tai above 0.1; grey may reach 0.8 and black 0.5 before 4
     * is returned.
     */
    public static int filterBackTongue(Bitmap bitmap) {
        // 读取图片
        // 转换颜色空间
        Mat src = new Mat();
        Mat hsv = new Mat();
        Utils.bitmapToMat(bitmap, src);
        Imgproc.cvtColor(src.submat(getRectArea(src)), hsv, Imgproc.COLOR_RGB2HSV);

        // 先判断是否颜色异常
        double huangTone = HsvColorsUtil.getHuangTone(hsv.clone()); // 深浅黄占比度
        double lv = HsvColorsUtil.getLvTone(hsv.clone()); // 深浅绿占比度
        double qing = HsvColorsUtil.getQingTone(hsv.clone()); // 深浅青占比度
        double lan = HsvColorsUtil.getLanTone(hsv.clone()); // 深浅蓝占比度
        double zi = HsvColorsUtil.getZiTone(hsv.clone()); // 深浅紫占比度

        if (huangTone + lv + qing > 0.1 || lan > 0.9 || zi > 0.9) {
            Log.d("ImgFilterUtil", "2-filterTongue: " + (huangTone + lv + qing) + " - " + lan + " - " + zi);
            return 2;
        }

        // 舌色
        double danhuang = HsvColorsUtil.getDanhuang(hsv.clone()); // 淡黄-舌填 占比度
        double huang = HsvColorsUtil.getHuang(hsv.clone()); // 黄-舌淡胖 占比度
        double jiaohuang = HsvColorsUtil.getJiaohuang(hsv.clone()); // 焦黄-舌淡胖 占比度
        double honghuang = HsvColorsUtil.getHonghuang(hsv.clone()); // 红黄-舌红 占比度
        double huihei = HsvColorsUtil.getHuiHei(hsv.clone()); // 灰黑-舌暗 占比度
        double jiaohei = HsvColorsUtil.getJiaohei(hsv.clone()); // 焦黑-舌暗 占比度
        double houbai = HsvColorsUtil.getHoubai(hsv.clone()); // 厚白 占比度
        double bobai = HsvColorsUtil.getBobai(hsv.clone()); // 薄白 占比度
        double weihuang = HsvColorsUtil.getWeihuang(hsv.clone()); // 微黄 占比度
        // 苔色
        double danhong = HsvColorsUtil.getDanhong(hsv.clone()); // 淡红-舌 占比度
        double hong = HsvColorsUtil.getHong(hsv.clone()); // 红-舌红 占比度
        double jiang = HsvColorsUtil.getJiang(hsv.clone()); // 绛-舌红绛 占比度
        double qingzi = HsvColorsUtil.getQingzi(hsv.clone()); // 青紫-舌紫 占比度
        double danzi = HsvColorsUtil.getDanzi(hsv.clone()); // 淡紫-舌紫 占比度
        double danan = HsvColorsUtil.getDanan(hsv.clone()); // 淡暗-舌紫 占比度
        double dan = HsvColorsUtil.getDan(hsv.clone()); // 惨白-舌淡 占比度
        double jiangzi = HsvColorsUtil.getJiangzi(hsv.clone()); // 绛紫-舌紫绛 占比度
        double zihong = HsvColorsUtil.getZihong(hsv.clone()); // 紫红-舌紫 占比度

        // 舌色
        double tong = danhuang + huang + jiaohuang + honghuang + huihei + jiaohei + houbai + bobai + weihuang;

        // 苔色
        double tai = danhong + hong + jiang + qingzi + danzi + danan + dan + jiangzi + zihong;

        if (tong > 0.8 && tai > 0.01 && tai < 0.15 || tai >= 0.15 || tong < 0.01 && tai > 0.1) {
            // 判断是否镜面反射显示白色
            // 确定白色区域
            double baiTone = HsvColorsUtil.getBaiTone(hsv.clone()); // 白色占比度
            double huiTone = HsvColorsUtil.getHuiTone(hsv.clone()); // 灰色占比度
            double heiTone = HsvColorsUtil.getHeiTone(hsv.clone()); // 黑色占比度
            if (baiTone > 0.7 || huiTone > 0.8 || (baiTone + huiTone) > 0.9 || heiTone > 0.5) {
                Log.d("ImgFilterUtil", "4-filterTongue: " + baiTone + " - " + huiTone + " - " + heiTone);
                return 4;
            }
            return 0;
        }
        return 3;
    }

    /**
     * 取出中心区域
     */
    public static Rect getRectArea(Mat img) {

        // Centred square whose side is twice the smaller of width/3 and height/3 (integer
        // division). For 600x900: limit = min(200, 300) = 200, x = 300 - 200 = 100, y = 450 - 200
        // = 250, giving a 400x400 square. A side under 3 pixels gives a zero-sized rectangle.
        int width = img.cols();
        int height = img.rows();
        int x;
        int y;
        x = width / 3;
        y = height / 3;
        int limit = Math.min(x, y);
        x = width / 2 - limit;
        y = height / 2 - limit;
        width = 2 * limit;
        height = 2 * limit;
        return new Rect(x, y, width, height);
    }
}
