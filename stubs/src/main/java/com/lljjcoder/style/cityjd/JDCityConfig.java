// Stand-in for the city picker library (JDCityPicker): only what this app calls.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY_DIS
    }

    /**
     * The picker always goes province, city, district, the one type there is.
     */
    public void setShowType(ShowType showType) {
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
