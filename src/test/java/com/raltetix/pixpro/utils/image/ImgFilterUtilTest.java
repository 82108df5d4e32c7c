/*
 * Checks that ImgFilterUtil's two tongue filters judge a crop by its centre: a tongue-coloured
 * centre gives 0 whatever surrounds it, and a green centre gives 2. Runs under Robolectric, with
 * OpenCV's Android binding loaded before each test.
 */
package com.raltetix.pixpro.utils.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.android.OpenCVLoader;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImgFilterUtilTest {

    private static final int TONGUE = Color.rgb(200, 110, 120);
    private static final int GREEN = Color.rgb(60, 160, 60);

    @Before
    public void loadOpenCv() {
        assertTrue(OpenCVLoader.initDebug());
    }

    /** A 90x90 crop whose centred 60x60 square (the part the filter judges) has one colour and the ring around it another. */
    private static Bitmap crop(int centre, int ring) {
        Bitmap bitmap = Bitmap.createBitmap(90, 90, Bitmap.Config.ARGB_8888);
        int[] pixels = new int[90 * 90];
        for (int y = 0; y < 90; y++) {
            for (int x = 0; x < 90; x++) {
                // 15 + 60 + 15 = 90: columns and rows 15 to 74 form the centre, leaving a 15-pixel
                // ring on each side.
                boolean inCentre = x >= 15 && x < 75 && y >= 15 && y < 75;
                // Pixels are stored row by row, so pixel (x, y) sits at y * 90 + x.
                pixels[y * 90 + x] = inCentre ? centre : ring;
            }
        }
        bitmap.setPixels(pixels, 0, 90, 0, 0, 90, 90);
        return bitmap;
    }

    @Test
    public void tongueColouredCentrePassesWhateverTheBorder() {
        assertEquals(0, ImgFilterUtil.filterTongue(crop(TONGUE, GREEN), ""));
        assertEquals(0, ImgFilterUtil.filterBackTongue(crop(TONGUE, GREEN)));
    }

    @Test
    public void greenCentreIsRejectedAsAbnormalHue() {
        // The colours are swapped: the tongue colour now fills only the ring, and that does not
        // save the crop.
        assertEquals(2, ImgFilterUtil.filterTongue(crop(GREEN, TONGUE), ""));
        assertEquals(2, ImgFilterUtil.filterBackTongue(crop(GREEN, TONGUE)));
    }
}
