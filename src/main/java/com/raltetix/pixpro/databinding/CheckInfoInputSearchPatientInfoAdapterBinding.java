/*
 * Exposes the views of a patient search result item as public final fields: an avatar, a wrapper
 * layout, and text views for name, sex, age, code and phone, plus the two title labels. Static
 * factories inflate or bind R.layout.check_info_input_search_patient_info_adapter. Overloads
 * without a component forward DataBindingUtil's default component to deprecated overloads that
 * take one. Those call ViewDataBinding.inflateInternal or bind. A concrete subclass supplies the
 * nine views to the protected constructor, which stores them; the fields are final and never
 * reassigned.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.components.round_image_view.CircleImageView;

public abstract class CheckInfoInputSearchPatientInfoAdapterBinding extends ViewDataBinding {

    /**
     * Typed as the app's CircleImageView, so the avatar view in the layout must be that class for
     * a subclass cast to succeed.
     */
    public final CircleImageView imgAvatar;
    /**
     * A LinearLayout inside the item; callers that need the item's outer view use getRoot()
     * instead.
     */
    public final LinearLayout personWrap;
    public final TextView tvPatientAge;
    public final TextView tvPatientCode;
    /**
     * tvPatientCodeTitle and tvPhoneNumberTitle hold the label texts beside the code and phone
     * values, kept separate so each can be changed or hidden on its own.
     */
    public final TextView tvPatientCodeTitle;
    public final TextView tvPatientName;
    public final TextView tvPatientSex;
    public final TextView tvPhoneNumber;
    public final TextView tvPhoneNumberTitle;

    /**
     * The nine views arrive in alphabetical field order. A subclass must pass its array slots in
     * this order, whatever order the ids have in the layout.
     */
    protected CheckInfoInputSearchPatientInfoAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView imgAvatar
        , LinearLayout personWrap
        , TextView tvPatientAge
        , TextView tvPatientCode
        , TextView tvPatientCodeTitle
        , TextView tvPatientName
        , TextView tvPatientSex
        , TextView tvPhoneNumber
        , TextView tvPhoneNumberTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.personWrap = personWrap;
        this.tvPatientAge = tvPatientAge;
        this.tvPatientCode = tvPatientCode;
        this.tvPatientCodeTitle = tvPatientCodeTitle;
        this.tvPatientName = tvPatientName;
        this.tvPatientSex = tvPatientSex;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvPhoneNumberTitle = tvPhoneNumberTitle;
    }
    public static CheckInfoInputSearchPatientInfoAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // For an item inside a list, passing the parent with attachToRoot false gives the item the
        // parent's layout parameters without adding it twice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoInputSearchPatientInfoAdapterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<CheckInfoInputSearchPatientInfoAdapterBinding>inflateInternal(inflater, R.layout.check_info_input_search_patient_info_adapter, root, attachToRoot, bindingComponent);
    }
    public static CheckInfoInputSearchPatientInfoAdapterBinding inflate(LayoutInflater inflater) {
        // No parent is given, so layout parameters on the item's root are not resolved until it is
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoInputSearchPatientInfoAdapterBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<CheckInfoInputSearchPatientInfoAdapterBinding>inflateInternal(inflater, R.layout.check_info_input_search_patient_info_adapter, null, false, bindingComponent);
    }
    public static CheckInfoInputSearchPatientInfoAdapterBinding bind(View view) {
        // view should be the root of check_info_input_search_patient_info_adapter; the binding
        // bind returns is cast to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoInputSearchPatientInfoAdapterBinding bind(View view, Object bindingComponent) {
        return (CheckInfoInputSearchPatientInfoAdapterBinding)bind(bindingComponent, view, R.layout.check_info_input_search_patient_info_adapter);
    }
}
