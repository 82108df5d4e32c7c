/*
 * Maps the statistics screen's views into fields. The static table gives each of sixteen view ids
 * a slot, mapBindings fills a seventeen-slot array from the inflated tree, and the private
 * constructor casts each slot and reorders them to the parent's alphabetical parameter list. The
 * ConstraintLayout root is kept only to clear its tag. The layout has no variables, so a rebind
 * only resets the dirty flag.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.raltetix.pixpro.R;

public class StatisticsActivityBindingImpl extends StatisticsActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the ids in the layout. For example, back is slot 2 but
        // the parent's first argument.
        sViewsWithIds.put(R.id.linearLayout4, 1);
        sViewsWithIds.put(R.id.back, 2);
        sViewsWithIds.put(R.id.check_num, 3);
        sViewsWithIds.put(R.id.linearLayout7, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.linearLayout6, 6);
        sViewsWithIds.put(R.id.bar, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.linearLayout9, 9);
        sViewsWithIds.put(R.id.pie_matrimony, 10);
        sViewsWithIds.put(R.id.linearLayout8, 11);
        sViewsWithIds.put(R.id.bar_age, 12);
        sViewsWithIds.put(R.id.linearLayout10, 13);
        sViewsWithIds.put(R.id.bar_job, 14);
        sViewsWithIds.put(R.id.linearLayout11, 15);
        sViewsWithIds.put(R.id.pie_sex, 16);
    }
    private final ConstraintLayout mboundView0;

    public StatisticsActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seventeen slots: the root in 0 plus the sixteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private StatisticsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match what sits in that slot. Swapping two chart slot numbers, such as 12
        // and 14, would hand the age chart to barJob with no error. Swapping a chart with a
        // LinearLayout would throw ClassCastException here.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (BarChart) bindings[7]
            , (BarChart) bindings[12]
            , (BarChart) bindings[14]
            , (TextView) bindings[3]
            , (LineChart) bindings[8]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[9]
            , (PieChart) bindings[10]
            , (PieChart) bindings[16]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried while its views were mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set, so the first executeBindings has pending work to clear.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Neither argument is read; every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing outside an explicit invalidateAll asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags inside the same lock as invalidateAll keeps a
            // concurrent invalidation from being erased.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
