// Stand-in for MPAndroidChart's Easing: the easing names the charts' animate calls take.
package com.github.mikephil.charting.animation;

public class Easing {

    public enum EasingOption {
        EaseInOutQuad
    }
}
