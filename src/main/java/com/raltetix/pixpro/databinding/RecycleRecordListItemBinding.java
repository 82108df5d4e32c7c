/*
 * Holds each id-tagged view of one recycle-record list row: four tongue images; record code, name,
 * sex, age and time labels; and a delete control. It also holds a success block with
 * tongue-attribute texts, a result text and a QR code image with caption, and a failure block with
 * its message and tip. The fields are final and set once through the protected constructor by a
 * concrete subclass. Callers get an instance from inflate, or from bind on an existing row view.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public abstract class RecycleRecordListItemBinding extends ViewDataBinding {

    /**
     * Declared as a TextView although named as a button; code using it must treat it as a
     * TextView.
     */
    public final TextView btnDelete;
    /**
     * Two LinearLayouts that group the failure and success parts of the row.
     */
    public final LinearLayout checkFailWrap;
    public final LinearLayout checkSuccessWrap;
    public final ImageView imgQrCode;
    public final TextView imgQrCodeText;
    /**
     * Four separate ImageViews, numbered 1 to 4, rather than a collection.
     */
    public final ImageView imgTongue1;
    public final ImageView imgTongue2;
    public final ImageView imgTongue3;
    public final ImageView imgTongue4;
    /**
     * A LinearLayout, unlike the tv-prefixed fields, which are TextViews.
     */
    public final LinearLayout tongueInfo7;
    public final TextView tvAge;
    public final TextView tvBodyfluidNames;
    public final TextView tvCheckFail;
    public final TextView tvCheckFailTip;
    public final TextView tvCheckResult;
    public final TextView tvColorOfMossNames;
    public final TextView tvColorOfTongue;
    public final TextView tvMossNames;
    public final TextView tvName;
    public final TextView tvRecordCode;
    public final TextView tvSex;
    public final TextView tvShapeOfTongueNames;
    public final TextView tvTime;
    public final TextView tvVeinNames;

    /**
     * Parameters arrive in the same order as the fields, which is the order a subclass must follow
     * when passing its mapped views.
     */
    protected RecycleRecordListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnDelete
        , LinearLayout checkFailWrap
        , LinearLayout checkSuccessWrap
        , ImageView imgQrCode
        , TextView imgQrCodeText
        , ImageView imgTongue1
        , ImageView imgTongue2
        , ImageView imgTongue3
        , ImageView imgTongue4
        , LinearLayout tongueInfo7
        , TextView tvAge
        , TextView tvBodyfluidNames
        , TextView tvCheckFail
        , TextView tvCheckFailTip
        , TextView tvCheckResult
        , TextView tvColorOfMossNames
        , TextView tvColorOfTongue
        , TextView tvMossNames
        , TextView tvName
        , TextView tvRecordCode
        , TextView tvSex
        , TextView tvShapeOfTongueNames
        , TextView tvTime
        , TextView tvVeinNames
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDelete = btnDelete;
        this.checkFailWrap = checkFailWrap;
        this.checkSuccessWrap = checkSuccessWrap;
        this.imgQrCode = imgQrCode;
        this.imgQrCodeText = imgQrCodeText;
        this.imgTongue1 = imgTongue1;
        this.imgTongue2 = imgTongue2;
        this.imgTongue3 = imgTongue3;
        this.imgTongue4 = imgTongue4;
        this.tongueInfo7 = tongueInfo7;
        this.tvAge = tvAge;
        this.tvBodyfluidNames = tvBodyfluidNames;
        this.tvCheckFail = tvCheckFail;
        this.tvCheckFailTip = tvCheckFailTip;
        this.tvCheckResult = tvCheckResult;
        this.tvColorOfMossNames = tvColorOfMossNames;
        this.tvColorOfTongue = tvColorOfTongue;
        this.tvMossNames = tvMossNames;
        this.tvName = tvName;
        this.tvRecordCode = tvRecordCode;
        this.tvSex = tvSex;
        this.tvShapeOfTongueNames = tvShapeOfTongueNames;
        this.tvTime = tvTime;
        this.tvVeinNames = tvVeinNames;
    }

    /**
     * Uses DataBindingUtil's default component and the recycle_record_list_item layout; when root
     * is given, it supplies layout parameters for the row's top view, which is added to root only
     * if attachToRoot is true.
     */
    public static RecycleRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordListItemBinding>inflateInternal(inflater, R.layout.recycle_record_list_item, root, attachToRoot, bindingComponent);
    }
    /**
     * No parent is given, so the row's top view gets no layout parameters from a container and
     * stays detached.
     */
    public static RecycleRecordListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordListItemBinding>inflateInternal(inflater, R.layout.recycle_record_list_item, null, false, bindingComponent);
    }
    /**
     * view must be the top view of an inflated recycle_record_list_item layout.
     */
    public static RecycleRecordListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListItemBinding bind(View view, Object bindingComponent) {
        return (RecycleRecordListItemBinding)bind(bindingComponent, view, R.layout.recycle_record_list_item);
    }
}
