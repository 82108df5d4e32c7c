/*
 * Measures what share of an HSV image falls inside named colour bands. Each band method starts an
 * empty 8-bit mask the size of the input and runs one Core.inRange per hue value, each with that
 * band's saturation and value limits. It ORs every partial mask into the shared mask, so the final
 * mask is the union of all the hue-by-hue boxes. getAreaPro then turns the mask into a fraction
 * between 0 and 1. Band methods share no state, so they can be called in any order on the same
 * Mat.
 */
package com.raltetix.pixpro.utils.image;

import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

import static org.opencv.core.CvType.CV_8UC1;

public class HsvColorsUtil {
    /**
     * inRange writes 0 or 255 per pixel, so summing channel 0 and dividing by 255 counts the set
     * pixels, and dividing by cols×rows gives their fraction. For example, a 100×100 mask with
     * 2500 set pixels sums to 637500, which gives 2500, then 0.25. An empty Mat gives 0.0/0, which
     * is NaN.
     */
    public static double getAreaPro(Mat inRange) {
        int area = inRange.cols() * inRange.rows();
        double sum = Core.sumElems(inRange).val[0];
        return sum / 255 / area;
    }

    /**
     * Both hue bounds are inclusive, because the loop runs while hue < higherHue+1. The OR of the
     * single-hue masks holds every pixel whose hue lies in [lowerHue, higherHue].
     */
    public static double getSingleRangeTone(Mat hsv,int lowerHue ,int higherHue){
        // The mask starts all zero so the first OR adds only the first hue's pixels. mask1 is
        // reused, and each inRange call overwrites it.
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = lowerHue; hue < higherHue+1; hue++) {
            // Saturation must be at least 43 and value at least 46, so greyish or dark pixels stay
            // out of every hue band built this way.
            Core.inRange(hsv, new Scalar(hue, 43, 46), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * The band is the union of hues 0–10 and 156–180, the two ends of the hue scale, with the same
     * saturation and value limits as getSingleRangeTone.
     */
    public static double getHongTone(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        // 混合红色HSV范围
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 43, 46), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 156; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 43, 46), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    public static double getChengTone(Mat hsv){
        // Together with getHongTone's two ranges, the six spans passed here (11–25, 26–34, 35–77,
        // 78–99, 100–124, 125–155) tile hues 0 to 180 with no gap and no shared hue.
        return HsvColorsUtil.getSingleRangeTone(hsv, 11, 25);
    }

    public static double getHuangTone(Mat hsv){
        return HsvColorsUtil.getSingleRangeTone(hsv, 26, 34);
    }

    public static double getLvTone(Mat hsv){
        return HsvColorsUtil.getSingleRangeTone(hsv, 35, 77);
    }

    public static double getQingTone(Mat hsv){
        return HsvColorsUtil.getSingleRangeTone(hsv, 78, 99);
    }

    public static double getLanTone(Mat hsv){
        return HsvColorsUtil.getSingleRangeTone(hsv, 100, 124);
    }

    public static double getZiTone(Mat hsv){
        return HsvColorsUtil.getSingleRangeTone(hsv, 125, 155);
    }

    /**
     * Takes every hue with value 1–46 and saturation 1–255. Pixels with saturation 0 or value 0
     * fall outside this range, since both lower limits are 1.
     */
    public static double getHeiTone(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 0; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 1, 1), new Scalar(hue, 255, 46), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Takes any hue with saturation 0–30 and value 221–255, so hue plays no part here.
     */
    public static double getBaiTone(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 0; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 221), new Scalar(hue, 30, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Takes saturation 10–20 and value 46–220 for every hue. A pixel with value 46 can count here
     * and in getHeiTone. Values from 221 up are left to getBaiTone.
     */
    public static double getHuiTone(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 0; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 10, 46), new Scalar(hue, 20, 220), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Covers two hue ranges, 163–180 and 0–2. Each has its own saturation and value box, and the
     * saturation limits stay near 89–128.
     */
    public static double getDanhong(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 163; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 89, 53), new Scalar(hue, 128, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 3; hue++) {
            Core.inRange(hsv, new Scalar(hue, 90, 76), new Scalar(hue, 127, 230), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Saturation starts at 128, so a pixel with saturation exactly 128 in these hues is counted by
     * both this method and getDanhong. The third loop adds hues 0–2 with saturation 178–255, but
     * only for value 140 and up.
     */
    public static double getHong(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 163; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 128, 53), new Scalar(hue, 166, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 3; hue++) {
            Core.inRange(hsv, new Scalar(hue, 128, 53), new Scalar(hue, 178, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 3; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 140), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Takes the most saturated part of the same hue ranges. It needs saturation from 166 for hues
     * 163–180, and from 178 with value 53–140 for hues 0–2.
     */
    public static double getJiang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 163; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 166, 53), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 3; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 53), new Scalar(hue, 255, 140), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Takes hues 130–140 with saturation 64–255 and value 97–255.
     */
    public static double getQingzi(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 130; hue < 141; hue++) {
            Core.inRange(hsv, new Scalar(hue, 64, 97), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Builds the mask from five boxes. Hues 130–140 use the low saturation band 35–64. Hues
     * 140–155 use three saturation bands, each with its own value ceiling. A dark strip covers
     * hues 140–162 with value 53–102.
     */
    public static double getDanzi(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 130; hue < 141; hue++) {
            Core.inRange(hsv, new Scalar(hue, 35, 97), new Scalar(hue, 64, 229), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        // Hue 140 is also in the previous loop. Overlapping boxes are harmless because OR only
        // ever adds pixels.
        for (int hue = 140; hue < 156; hue++) {
            Core.inRange(hsv, new Scalar(hue, 77, 102), new Scalar(hue, 101, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 140; hue < 156; hue++) {
            Core.inRange(hsv, new Scalar(hue, 51, 102), new Scalar(hue, 76, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 140; hue < 156; hue++) {
            Core.inRange(hsv, new Scalar(hue, 36, 102), new Scalar(hue, 50, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 140; hue < 163; hue++) {
            Core.inRange(hsv, new Scalar(hue, 36, 53), new Scalar(hue, 101, 102), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Combines three hue ranges, 163–180, 156–162 and 0–5. Each range caps value near 97–127, so
     * only darker, moderately saturated pixels count.
     */
    public static double getDanan(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 163; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 52, 53), new Scalar(hue, 127, 127), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 156; hue < 163; hue++) {
            Core.inRange(hsv, new Scalar(hue, 52, 53), new Scalar(hue, 101, 127), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 6; hue++) {
            Core.inRange(hsv, new Scalar(hue, 51, 53), new Scalar(hue, 102, 97), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Uses hues 163–180 at saturation 35–76, then three saturation bands for hues 156–162 (77–101,
     * 51–76, 36–50). Value floors run from 102 to 127.
     */
    public static double getDan(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 163; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 35, 127), new Scalar(hue, 76, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 156; hue < 163; hue++) {
            Core.inRange(hsv, new Scalar(hue, 77, 102), new Scalar(hue, 101, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 156; hue < 163; hue++) {
            Core.inRange(hsv, new Scalar(hue, 51, 127), new Scalar(hue, 76, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 156; hue < 163; hue++) {
            Core.inRange(hsv, new Scalar(hue, 36, 127), new Scalar(hue, 50, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Takes hues 140–163 with high saturation (178 up) and low value (53–127).
     */
    public static double getJiangzi(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 140; hue < 164; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 53), new Scalar(hue, 255, 127), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Covers hues 140–163 with two boxes that share saturation 178. One holds saturation 178–255
     * with value 140 and up. The other holds saturation 102–178 with any value from 53.
     */
    public static double getZihong(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 140; hue < 164; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 140), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 140; hue < 164; hue++) {
            Core.inRange(hsv, new Scalar(hue, 102, 53), new Scalar(hue, 178, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Covers hues 10–30 with two low-saturation boxes, 25–102 and 0–25, and hues 31–90 with
     * saturation 12–102. Each box has its own value ceiling, from 204 to 242.
     */
    public static double getDanhuang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 25, 53), new Scalar(hue, 102, 242), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 53), new Scalar(hue, 25, 204), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 31; hue < 91; hue++) {
            Core.inRange(hsv, new Scalar(hue, 12, 53), new Scalar(hue, 102, 229), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Takes hues 10–30 with saturation from 102 and value from 127. It adds hues 31–90 only in a
     * narrow box of saturation 24–51 and value 120–229.
     */
    public static double getHuang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 102, 127), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 31; hue < 91; hue++) {
            Core.inRange(hsv, new Scalar(hue, 24, 120), new Scalar(hue, 51, 229), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Uses the same hue range and saturation floor as the first box of getHuang, but with value
     * 53–127, the darker side of that box.
     */
    public static double getJiaohuang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 102, 53), new Scalar(hue, 255, 127), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
    /**
     * Takes hues 3–10 with saturation 178–255 and value 53–140.
     */
    public static double getHonghuang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 3; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 53), new Scalar(hue, 255, 140), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Covers hues 30–179 and 0–10, so hues 11–29 are never counted. Value is limited to about
     * 40–96, and the first range allows less saturation (up to 25) than the second (up to 51).
     */
    public static double getHuiHei(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 30; hue < 180; hue++) {
            Core.inRange(hsv, new Scalar(hue, 1, 40), new Scalar(hue, 25, 76), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 1, 40), new Scalar(hue, 51, 96), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Uses the same hue coverage as getHuiHei but keeps only value 1–38, for any saturation from
     * 1.
     */
    public static double getJiaohei(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 30; hue < 180; hue++) {
            Core.inRange(hsv, new Scalar(hue, 1, 1), new Scalar(hue, 255, 38), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 1, 1), new Scalar(hue, 255, 38), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Requires value 102 and up everywhere, with a saturation ceiling that depends on hue. The
     * ceiling is 102 for hues 90–130, 51 for 131–132, 35 for 133–150, 10 for 151–180 and 0–10, and
     * 12 for 31–90. Hue 90 appears in two loops, so the OR keeps the wider limit. Hues 11–30 are
     * not covered.
     */
    public static double getHoubai(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 133; hue < 151; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 35, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 131; hue < 133; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 51, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 90; hue < 131; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 102, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 151; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 10, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 10, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 31; hue < 91; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 102), new Scalar(hue, 12, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * Covers hues 150–180 with saturation 11–35 and hues 0–10 in two saturation bands, 13–25 and
     * 26–89. Each box has its own value floor.
     */
    public static double getBobai(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 150; hue < 181; hue++) {
            Core.inRange(hsv, new Scalar(hue, 11, 102), new Scalar(hue, 35, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 13, 127), new Scalar(hue, 25, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 0; hue < 11; hue++) {
            Core.inRange(hsv, new Scalar(hue, 26, 76), new Scalar(hue, 89, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }

    /**
     * For hues 3–9 it stacks three saturation bands, 25–102, 102–178 and 178–255, the last needing
     * value 140 and up. For hues 10–30 it keeps only very bright pixels: value 205 and up at
     * saturation 0–25, and value 243 and up at saturation 25–102.
     */
    public static double getWeihuang(Mat hsv){
        Mat mask = Mat.zeros(hsv.size(), CV_8UC1);
        Mat mask1 = new Mat();
        for (int hue = 3; hue < 10; hue++) {
            Core.inRange(hsv, new Scalar(hue, 25, 53), new Scalar(hue, 102, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 3; hue < 10; hue++) {
            Core.inRange(hsv, new Scalar(hue, 102, 53), new Scalar(hue, 178, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 3; hue < 10; hue++) {
            Core.inRange(hsv, new Scalar(hue, 178, 140), new Scalar(hue, 255, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 0, 205), new Scalar(hue, 25, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        for (int hue = 10; hue < 31; hue++) {
            Core.inRange(hsv, new Scalar(hue, 25, 243), new Scalar(hue, 102, 255), mask1);
            Core.bitwise_or(mask,mask1,mask);
        }
        return HsvColorsUtil.getAreaPro(mask);
    }
}
