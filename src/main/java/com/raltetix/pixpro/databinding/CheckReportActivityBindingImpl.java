/*
 * Connects the report screen's inflated view tree to its typed view references without binding any
 * expressions. The public constructor asks mapBindings to walk the root view and fill an 81-slot
 * array, using the static id-to-slot table so that a view carrying one of the listed ids lands in
 * a fixed slot. The private constructor then casts the slots to their view classes and hands them
 * to the superclass in its parameter order, keeping slot 0 as the root LinearLayout. The
 * dirty-flag field is the only mutable state: it is guarded by the instance lock, set by
 * invalidateAll and cleared by executeBindings, which binds nothing else.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class CheckReportActivityBindingImpl extends CheckReportActivityBinding  {

    /**
     * No included layouts are declared, so mapBindings has no include table to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots run from 1 through 80
        // with no gaps because slot 0 is reserved for the root, which is why mapBindings below is
        // sized 81. Adding a view with an id means giving it the next slot, raising that size and
        // adding a matching cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_time_wrap, 1);
        sViewsWithIds.put(R.id.check_time, 2);
        sViewsWithIds.put(R.id.linearLayout3, 3);
        sViewsWithIds.put(R.id.close_layout, 4);
        sViewsWithIds.put(R.id.close, 5);
        sViewsWithIds.put(R.id.layout, 6);
        sViewsWithIds.put(R.id.sidebar, 7);
        sViewsWithIds.put(R.id.btn_delete, 8);
        sViewsWithIds.put(R.id.item_icon, 9);
        sViewsWithIds.put(R.id.item_text, 10);
        sViewsWithIds.put(R.id.scroll, 11);
        sViewsWithIds.put(R.id.collection_into_header, 12);
        sViewsWithIds.put(R.id.collect_code, 13);
        sViewsWithIds.put(R.id.patient_code, 14);
        sViewsWithIds.put(R.id.name, 15);
        sViewsWithIds.put(R.id.phone, 16);
        sViewsWithIds.put(R.id.sex, 17);
        sViewsWithIds.put(R.id.age, 18);
        sViewsWithIds.put(R.id.id_card, 19);
        sViewsWithIds.put(R.id.patient_marital, 20);
        sViewsWithIds.put(R.id.patient_nation, 21);
        sViewsWithIds.put(R.id.patient_place, 22);
        sViewsWithIds.put(R.id.patient_job, 23);
        sViewsWithIds.put(R.id.patient_education, 24);
        sViewsWithIds.put(R.id.patient_weight, 25);
        sViewsWithIds.put(R.id.patient_height, 26);
        sViewsWithIds.put(R.id.past_history, 27);
        sViewsWithIds.put(R.id.clinical_manifestations, 28);
        sViewsWithIds.put(R.id.department, 29);
        sViewsWithIds.put(R.id.member_name, 30);
        sViewsWithIds.put(R.id.collect_time, 31);
        sViewsWithIds.put(R.id.tongue, 32);
        sViewsWithIds.put(R.id.tongue_back, 33);
        sViewsWithIds.put(R.id.tongue_area1, 34);
        sViewsWithIds.put(R.id.tongue_area2, 35);
        sViewsWithIds.put(R.id.tongue_character_layout, 36);
        sViewsWithIds.put(R.id.tongue_character_header, 37);
        sViewsWithIds.put(R.id.tongue_character, 38);
        sViewsWithIds.put(R.id.wrap_boluo, 39);
        sViewsWithIds.put(R.id.img_boluo, 40);
        sViewsWithIds.put(R.id.wrap_liewen, 41);
        sViewsWithIds.put(R.id.img_liewen, 42);
        sViewsWithIds.put(R.id.wrap_prick, 43);
        sViewsWithIds.put(R.id.img_prick, 44);
        sViewsWithIds.put(R.id.wrap_yudian, 45);
        sViewsWithIds.put(R.id.img_yudian, 46);
        sViewsWithIds.put(R.id.wrap_toothtrace, 47);
        sViewsWithIds.put(R.id.img_toothtrace, 48);
        sViewsWithIds.put(R.id.wrap_yuban, 49);
        sViewsWithIds.put(R.id.img_yuban, 50);
        sViewsWithIds.put(R.id.wrap_hsv_h, 51);
        sViewsWithIds.put(R.id.img_hsv_h, 52);
        sViewsWithIds.put(R.id.wrap_hsv_s, 53);
        sViewsWithIds.put(R.id.img_hsv_s, 54);
        sViewsWithIds.put(R.id.wrap_hsv_v, 55);
        sViewsWithIds.put(R.id.img_hsv_v, 56);
        sViewsWithIds.put(R.id.wrap_luomai_label, 57);
        sViewsWithIds.put(R.id.img_luomai_label, 58);
        sViewsWithIds.put(R.id.health_state_header, 59);
        sViewsWithIds.put(R.id.health_state_layout, 60);
        sViewsWithIds.put(R.id.health_state_text, 61);
        sViewsWithIds.put(R.id.health_inter, 62);
        sViewsWithIds.put(R.id.advice_plan_header, 63);
        sViewsWithIds.put(R.id.advice_plan_layout, 64);
        sViewsWithIds.put(R.id.plan3, 65);
        sViewsWithIds.put(R.id.plan3_text, 66);
        sViewsWithIds.put(R.id.plan4, 67);
        sViewsWithIds.put(R.id.plan4_text, 68);
        sViewsWithIds.put(R.id.plan6, 69);
        sViewsWithIds.put(R.id.plan5_text, 70);
        sViewsWithIds.put(R.id.advice_plan_content, 71);
        sViewsWithIds.put(R.id.advice_plan_content2, 72);
        sViewsWithIds.put(R.id.trend_header, 73);
        sViewsWithIds.put(R.id.tv_title, 74);
        sViewsWithIds.put(R.id.tv_desc, 75);
        sViewsWithIds.put(R.id.btn_trend_analysis, 76);
        sViewsWithIds.put(R.id.trend_layout, 77);
        sViewsWithIds.put(R.id.line_chart_1, 78);
        sViewsWithIds.put(R.id.line_chart_2, 79);
        sViewsWithIds.put(R.id.line_chart_3, 80);
    }
    /**
     * Root LinearLayout from slot 0; it is held here rather than passed to the superclass
     * constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Bit set of pending work. It starts with every bit set, and the constructor's call to
     * invalidateAll narrows it to bit 0, the only bit this binding uses. It is read and written
     * only while holding this object's lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the view array first and hands it to the private constructor, since a Java
     * constructor must delegate before any other statement runs.
     */
    public CheckReportActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 81, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the view class the superclass expects, and the argument order must
     * follow the superclass constructor's parameters, not slot order. For example, R.id.close sits
     * at slot 5, so bindings[5] is cast to TextView and passed as the eleventh view argument. A
     * cast that disagrees with the view class actually in the layout throws ClassCastException
     * here, when the binding is created.
     */
    private CheckReportActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The leading 0 is the number of observable fields this binding tracks, which matches
        // onFieldChange handling none.
        super(bindingComponent, root, 0
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportHealthAdviceCardView) bindings[71]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportHealthAdviceCardView) bindings[72]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportAreaTitleView) bindings[63]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[76]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[31]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportAreaTitleView) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportHealthInterView) bindings[62]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportAreaTitleView) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart) bindings[78]
            , (com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart) bindings[79]
            , (com.raltetix.pixpro.ui.check.report.view.chart.MyLineChart) bindings[80]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[70]
            , (android.widget.LinearLayout) bindings[69]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportTongueCharacterView) bindings[38]
            , (com.raltetix.pixpro.ui.check.report.view.CheckReportAreaTitleView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[74]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[45]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain view tag the root carries from inflation; setRootTag then attaches this
        // binding to the root so that a later lookup of the binding for that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets only bit 0, discarding any other bits, then asks the library to schedule
     * executeBindings. The flag write happens inside the lock, but requestRebind is called outside
     * it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true whenever any dirty bit remains, that is, from construction or invalidateAll
     * until executeBindings has run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so the id and value are ignored and nothing is
     * stored, yet the method returns true for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With a local field count of 0 there are no observed fields, so the switch has no cases and
     * every change is reported as not needing a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a concurrent invalidateAll is not lost
     * between the read and the reset. The copied flags are not used further because the layout has
     * no expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
