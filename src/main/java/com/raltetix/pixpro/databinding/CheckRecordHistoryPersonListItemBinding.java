/*
 * Declares nonnull references to the thirteen views of a person list item: a circular avatar, five
 * LinearLayout rows or wrappers, and seven text views. Its static helpers inflate
 * check_record_history_person_list_item or bind an existing view to it. The overloads without a
 * component supply the library default and forward to the ones marked @Deprecated, which call
 * inflateInternal or bind. A subclass passes every view to the protected constructor, after which
 * the fields are fixed.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;

public abstract class CheckRecordHistoryPersonListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView collectCode;

    /**
     * One of four LinearLayout row fields, along with patientCodeRow, phoneRow and timeRow, that
     * are distinct from the text views they contain.
     */
    @NonNull
    public final LinearLayout collectCodeRow;

    @NonNull
    public final CircleImageView imgAvatar;

    @NonNull
    public final TextView patientCode;

    @NonNull
    public final LinearLayout patientCodeRow;

    /**
     * Another LinearLayout, held separately from the row layouts.
     */
    @NonNull
    public final LinearLayout personWrap;

    @NonNull
    public final LinearLayout phoneRow;

    @NonNull
    public final LinearLayout timeRow;

    @NonNull
    public final TextView tvAge;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvSex;

    @NonNull
    public final TextView tvTime;

    /**
     * The parameters follow the field order; with seven TextView and five LinearLayout parameters,
     * a swapped argument of the same type would compile but misassign the field.
     */
    protected CheckRecordHistoryPersonListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView collectCode
        , LinearLayout collectCodeRow
        , CircleImageView imgAvatar
        , TextView patientCode
        , LinearLayout patientCodeRow
        , LinearLayout personWrap
        , LinearLayout phoneRow
        , LinearLayout timeRow
        , TextView tvAge
        , TextView tvName
        , TextView tvPhone
        , TextView tvSex
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectCode = collectCode;
        this.collectCodeRow = collectCodeRow;
        this.imgAvatar = imgAvatar;
        this.patientCode = patientCode;
        this.patientCodeRow = patientCodeRow;
        this.personWrap = personWrap;
        this.phoneRow = phoneRow;
        this.timeRow = timeRow;
        this.tvAge = tvAge;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSex = tvSex;
        this.tvTime = tvTime;
    }

    @NonNull
    public static CheckRecordHistoryPersonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryPersonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the item layout, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<CheckRecordHistoryPersonListItemBinding>inflateInternal(inflater, R.layout.check_record_history_person_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static CheckRecordHistoryPersonListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryPersonListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the item gets no parent layout parameters.
        return ViewDataBinding.<CheckRecordHistoryPersonListItemBinding>inflateInternal(inflater, R.layout.check_record_history_person_list_item, null, false, component);
    }

    public static CheckRecordHistoryPersonListItemBinding bind(@NonNull View view) {
        // Binds an existing item view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckRecordHistoryPersonListItemBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when the view was inflated from
        // check_record_history_person_list_item.
        return (CheckRecordHistoryPersonListItemBinding)bind(component, view, R.layout.check_record_history_person_list_item);
    }
}
