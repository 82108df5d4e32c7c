/*
 * Holds colour analysis of the tongue body and the moss. Hsv keeps a list of Double values for the
 * whole tongue and for each of five regions, while Color keeps a colour name string for the same
 * five regions and has no whole entry.
 */
package com.raltetix.pixpro.data.model.check;

import java.util.List;

/**
 * HSV values and colour names of the tongue body (zhi) and the moss (tai), whole and per region.
 */
public class AreaColorResult {

    private Hsv zhi_hsv;

    private Hsv tai_hsv;

    private Color area_zhi_result;

    private Color area_tai_result;

    public Hsv getZhi_hsv() {
        return zhi_hsv;
    }

    public Hsv getTai_hsv() {
        return tai_hsv;
    }

    public Color getArea_zhi_result() {
        return area_zhi_result;
    }

    public Color getArea_tai_result() {
        return area_tai_result;
    }

    /**
     * Each list is kept exactly as received; its length and value order are not checked here.
     */
    public static class Hsv {

        private List<Double> whole;

        private List<Double> tip;

        private List<Double> center;

        private List<Double> root;

        private List<Double> left;

        private List<Double> right;

        public List<Double> getWhole() {
            return whole;
        }

        public List<Double> getTip() {
            return tip;
        }

        public List<Double> getCenter() {
            return center;
        }

        public List<Double> getRoot() {
            return root;
        }

        public List<Double> getLeft() {
            return left;
        }

        public List<Double> getRight() {
            return right;
        }
    }

    /**
     * Names only, as plain strings, with no entry for the whole tongue, unlike Hsv.
     */
    public static class Color {

        private String tip;

        private String center;

        private String root;

        private String left;

        private String right;

        public String getTip() {
            return tip;
        }

        public String getCenter() {
            return center;
        }

        public String getRoot() {
            return root;
        }

        public String getLeft() {
            return left;
        }

        public String getRight() {
            return right;
        }
    }
}
