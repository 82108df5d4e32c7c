/*
 * One line chart point keyed by a check time string, holding either a curve sort or a singleConfig
 * value.
 */
package com.raltetix.pixpro.data.model.check;

public class LineChartData {

    private String checkTime;

    private Integer characterCurveSort;

    private String singleConfig;

    /**
     * Leaves singleConfig null, and the other constructor leaves characterCurveSort null, so a
     * point holds one kind of value unless setCharacterCurveSort adds the other.
     */
    public LineChartData(String checkTime, Integer characterCurveSort) {
        this.checkTime = checkTime;
        this.characterCurveSort = characterCurveSort;
    }

    public LineChartData(String checkTime, String singleConfig) {
        this.checkTime = checkTime;
        this.singleConfig = singleConfig;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public Integer getCharacterCurveSort() {
        return characterCurveSort;
    }

    public LineChartData setCharacterCurveSort(Integer characterCurveSort) {
        this.characterCurveSort = characterCurveSort;
        return this;
    }

    public String getSingleConfig() {
        return singleConfig;
    }
}
