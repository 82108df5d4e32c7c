// Stand-in for MPAndroidChart's ChartData: the data sets a chart draws, with settings for all of them.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T> {

    protected final List<T> mDataSets;

    public ChartData(List<T> sets) {
        mDataSets = sets == null ? new ArrayList<>() : sets;
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    /**
     * The data sets as DataSet, the form every data set class here has.
     */
    @SuppressWarnings("unchecked")
    public List<DataSet<? extends Entry>> getSets() {
        return (List<DataSet<? extends Entry>>) (List<?>) mDataSets;
    }

    public int getEntryCount() {
        int count = 0;
        for (DataSet<?> set : getSets()) {
            count += set.getEntryCount();
        }
        return count;
    }

    public void setHighlightEnabled(boolean enabled) {
        for (DataSet<?> set : getSets()) {
            set.setHighlightEnabled(enabled);
        }
    }

    public void setDrawValues(boolean enabled) {
        for (DataSet<?> set : getSets()) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(IValueFormatter f) {
        for (DataSet<?> set : getSets()) {
            set.setValueFormatter(f);
        }
    }
}
