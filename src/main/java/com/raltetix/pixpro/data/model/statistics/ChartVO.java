/*
 * One chart point: a string x label and a boxed Float y value, which stays null when the
 * no-argument constructor is used.
 */
package com.raltetix.pixpro.data.model.statistics;

public class ChartVO {

    private String xValue;

    private Float yValue;

    public ChartVO() {
    }

    public ChartVO(String xValue, Float yValue) {
        this.xValue = xValue;
        this.yValue = yValue;
    }

    public String getxValue() {
        return xValue;
    }

    public Float getyValue() {
        return yValue;
    }
}
