// Stand-in for MPAndroidChart's RadarEntry: one spoke's value; the spoke is its place in the data set.
package com.github.mikephil.charting.data;

public class RadarEntry extends Entry {

    public RadarEntry(float value) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }
}
