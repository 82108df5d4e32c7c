/*
 * Holds the data for one banner entry, either a drawable resource id or an image URL plus a title
 * and a view type, and supplies fixed sample entries and random colour strings for banner items.
 */
package com.raltetix.pixpro.utils.banner;

import com.raltetix.pixpro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerData {
    public String imageUrl;
    public Integer imageRes;
    public String title;
    public int viewType;

    /**
     * Resource-backed entry; imageUrl stays null.
     */
    public BannerData(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * URL-backed entry; imageRes stays null.
     */
    public BannerData(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Returns a new list of two resource-backed entries, both with view type 3 and the same title.
     */
    public static List<BannerData> getTestData2() {
        List<BannerData> list = new ArrayList<>();
        list.add(new BannerData(R.mipmap.banner1, "中医人工智能体质辨识诊断系统", 3));
        list.add(new BannerData(R.mipmap.banner2, "中医人工智能体质辨识诊断系统", 3));
        return list;
    }

    /**
     * Returns itemCount independent random colours; zero or a negative count yields an empty list.
     */
    public static List<String> getColors(final int itemCount) {
        List<String> itemColors = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            itemColors.add(getRandColor());
        }
        return itemColors;
    }

    /**
     * Builds an "#RRGGBB" string from three random bytes, using a new Random on each call.
     */
    public static String getRandColor() {
        String r, g, b;
        Random random = new Random();
        r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // toHexString gives one digit for values below 16, so pad to two: 10 becomes "A", then
        // "0A".
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + r + g + b;
    }
}
