/*
 * Checks HsvColorsUtil's tone shares on hand-built HSV images, as plain JUnit with the native
 * OpenCV library loaded once from the openpnp package. Each expected value is the fraction of
 * pixels in the band: with four equal columns, one matching column gives 0.25.
 */
package com.raltetix.pixpro.utils.image;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;

public class HsvColorsUtilTest {

    @BeforeClass
    public static void loadOpenCv() {
        // Mat is backed by native code, so the library must load before any Mat is made.
        nu.pattern.OpenCV.loadLocally();
    }

    /** Four columns of HSV pixels: orange, low-saturation orange, red at the top of the hue scale, blue. */
    private static Mat hsvColumns() {
        // 10 rows by 4 columns of three 8-bit channels (H, S, V). OpenCV's 8-bit hue runs 0 to
        // 179, so 170 sits near the top.
        Mat hsv = new Mat(10, 4, CvType.CV_8UC3);
        hsv.colRange(0, 1).setTo(new Scalar(15, 200, 200));
        hsv.colRange(1, 2).setTo(new Scalar(15, 20, 200));
        hsv.colRange(2, 3).setTo(new Scalar(170, 200, 200));
        hsv.colRange(3, 4).setTo(new Scalar(110, 200, 200));
        return hsv;
    }

    @Test
    public void hueBandsCountOnlySaturatedPixelsOfTheirBand() {
        Mat hsv = hsvColumns();
        // The first column counts and the second, with saturation 20, does not, so getChengTone
        // finds a quarter.
        assertEquals(0.25, HsvColorsUtil.getChengTone(hsv), 1e-9);
        assertEquals(0.25, HsvColorsUtil.getHongTone(hsv), 1e-9);
        assertEquals(0.25, HsvColorsUtil.getLanTone(hsv), 1e-9);
        assertEquals(0.0, HsvColorsUtil.getLvTone(hsv), 1e-9);
    }

    @Test
    public void emptyOrReversedBandMatchesNothing() {
        // The lower bound 30 is above the upper bound 20, so no pixel can fall in between.
        assertEquals(0.0, HsvColorsUtil.getSingleRangeTone(hsvColumns(), 30, 20), 1e-9);
    }

    /** White, and grey and black of a slight red cast: OpenCV gives all three hue 0. */
    @Test
    public void whiteGreyAndBlackCountAtHueZero() {
        Mat hsv = new Mat(10, 3, CvType.CV_8UC3);
        hsv.colRange(0, 1).setTo(new Scalar(0, 0, 255));
        hsv.colRange(1, 2).setTo(new Scalar(0, 15, 130));
        hsv.colRange(2, 3).setTo(new Scalar(0, 100, 30));
        // Each of the three columns is one third of the pixels.
        assertEquals(1 / 3.0, HsvColorsUtil.getBaiTone(hsv), 1e-9);
        assertEquals(1 / 3.0, HsvColorsUtil.getHuiTone(hsv), 1e-9);
        assertEquals(1 / 3.0, HsvColorsUtil.getHeiTone(hsv), 1e-9);
    }
}
