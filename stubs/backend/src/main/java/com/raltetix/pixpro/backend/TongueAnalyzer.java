// Stand-in for the app's backend: tongue image analysis (mean HSV inside the selected tongue area, mapped to feature names).
package com.raltetix.pixpro.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.imageio.ImageIO;

class TongueAnalyzer {

    static class Analysis {
        boolean tongue;
        final Map<String, Double> metrics = new LinkedHashMap<>();
        final Map<String, String> names = new LinkedHashMap<>();
        final Map<String, Integer> scores = new LinkedHashMap<>();
        transient byte[] tongueCrop;
        transient byte[] backCrop;
    }

    /** Mean hue (degrees, circular), saturation and value of the pixels in an area, and two pixel shares. */
    private static class Area {
        double h;
        double s;
        double v;
        double ch;
        double cs;
        double cv;
        double coat;
        double gloss;
        double aspect;
        int count;
        byte[] crop;
    }

    static Analysis analyse(byte[] front, JsonArray frontCoords, byte[] back, JsonArray backCoords, JsonObject features) {
        Analysis analysis = new Analysis();
        Area tongue = measure(front, frontCoords);
        if (tongue == null || tongue.count == 0) {
            return analysis;
        }
        Map<String, Double> m = analysis.metrics;
        m.put("h", tongue.h);
        m.put("s", tongue.s);
        m.put("v", tongue.v);
        m.put("ch", tongue.ch);
        m.put("cs", tongue.cs);
        m.put("cv", tongue.cv);
        m.put("coat", tongue.coat);
        m.put("gloss", tongue.gloss);
        m.put("aspect", tongue.aspect);
        Area under = measure(back, backCoords);
        if (under != null && under.count > 0) {
            m.put("bh", under.h);
            m.put("bs", under.s);
            m.put("bv", under.v);
            analysis.backCrop = under.crop;
        }
        analysis.tongue = matches(features.getAsJsonObject("tongueLike"), m);
        if (!analysis.tongue) {
            return analysis;
        }
        analysis.tongueCrop = tongue.crop;
        for (Map.Entry<String, JsonElement> group : features.getAsJsonObject("groups").entrySet()) {
            for (JsonElement e : group.getValue().getAsJsonArray()) {
                JsonObject feature = e.getAsJsonObject();
                if (feature.get("when") != null && feature.get("when").isJsonObject()
                        && matches(feature.getAsJsonObject("when"), m)) {
                    analysis.names.put(group.getKey(), feature.get("name").getAsString());
                    if (feature.has("score")) {
                        for (Map.Entry<String, JsonElement> score : feature.getAsJsonObject("score").entrySet()) {
                            analysis.scores.merge(score.getKey(), score.getValue().getAsInt(), Integer::sum);
                        }
                    }
                    break;
                }
            }
        }
        return analysis;
    }

    /** Every range of the rule holds; a hue range with min above max wraps past 360. A missing metric fails. */
    private static boolean matches(JsonObject rule, Map<String, Double> metrics) {
        for (Map.Entry<String, JsonElement> range : rule.entrySet()) {
            Double value = metrics.get(range.getKey());
            if (value == null) {
                return false;
            }
            double min = range.getValue().getAsJsonArray().get(0).getAsDouble();
            double max = range.getValue().getAsJsonArray().get(1).getAsDouble();
            boolean inside = min <= max ? value >= min && value <= max : value >= min || value <= max;
            if (!inside) {
                return false;
            }
        }
        return true;
    }

    private static Area measure(byte[] jpeg, JsonArray coords) {
        BufferedImage image;
        try {
            image = jpeg == null ? null : ImageIO.read(new ByteArrayInputStream(jpeg));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            return null;
        }
        int w = image.getWidth();
        int h = image.getHeight();
        Polygon polygon = new Polygon();
        if (coords != null && coords.size() == 8) {
            for (int k = 0; k < 8; k += 2) {
                polygon.addPoint(coords.get(k).getAsInt(), coords.get(k + 1).getAsInt());
            }
        }
        Rectangle box = polygon.getBounds().intersection(new Rectangle(0, 0, w, h));
        if (polygon.npoints == 0 || box.isEmpty()) {
            polygon = new Polygon(new int[]{w / 3, 2 * w / 3, 2 * w / 3, w / 3}, new int[]{h / 3, h / 3, 2 * h / 3, 2 * h / 3}, 4);
            box = polygon.getBounds();
        }
        double cx = box.getCenterX();
        double cy = box.getCenterY();
        int step = (int) Math.max(1, Math.sqrt((double) box.width * box.height / 40000));
        double[] all = new double[4];
        double[] centre = new double[4];
        int centreCount = 0;
        int coat = 0;
        int gloss = 0;
        Area area = new Area();
        float[] hsb = new float[3];
        for (int y = box.y; y < box.y + box.height; y += step) {
            for (int x = box.x; x < box.x + box.width; x += step) {
                if (!polygon.contains(x, y)) {
                    continue;
                }
                int rgb = image.getRGB(x, y);
                Color.RGBtoHSB((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff, hsb);
                add(all, hsb);
                area.count++;
                if (hsb[2] > 0.92f && hsb[1] < 0.15f) {
                    gloss++;
                }
                if (polygon.contains(cx + (x - cx) * 2, cy + (y - cy) * 2)) {
                    add(centre, hsb);
                    centreCount++;
                    if (hsb[1] < 0.3f && hsb[2] > 0.5f) {
                        coat++;
                    }
                }
            }
        }
        if (area.count == 0) {
            return area;
        }
        area.h = hue(all);
        area.s = all[2] / area.count;
        area.v = all[3] / area.count;
        area.ch = centreCount == 0 ? area.h : hue(centre);
        area.cs = centreCount == 0 ? area.s : centre[2] / centreCount;
        area.cv = centreCount == 0 ? area.v : centre[3] / centreCount;
        area.coat = centreCount == 0 ? 0 : (double) coat / centreCount;
        area.gloss = (double) gloss / area.count;
        area.aspect = (double) box.width / Math.max(1, box.height);
        area.crop = jpeg(image, box);
        return area;
    }

    private static void add(double[] sums, float[] hsb) {
        sums[0] += Math.cos(hsb[0] * 2 * Math.PI);
        sums[1] += Math.sin(hsb[0] * 2 * Math.PI);
        sums[2] += hsb[1];
        sums[3] += hsb[2];
    }

    private static double hue(double[] sums) {
        double degrees = Math.toDegrees(Math.atan2(sums[1], sums[0]));
        return degrees < 0 ? degrees + 360 : degrees;
    }

    private static byte[] jpeg(BufferedImage image, Rectangle box) {
        BufferedImage crop = new BufferedImage(box.width, box.height, BufferedImage.TYPE_INT_RGB);
        crop.getGraphics().drawImage(image.getSubimage(box.x, box.y, box.width, box.height), 0, 0, null);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(crop, "jpg", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
