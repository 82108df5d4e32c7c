/*
 * Declares typed, read-only references to every view of a patient entry form, with twenty text
 * fields and two images, and static helpers that build or attach the binding. The helpers that
 * take no component fill in the library's default component and forward to the overloads marked
 * @Deprecated. Those overloads inflate check_info_main_activity through inflateInternal or bind an
 * existing view to that layout. The subclass supplies the views through the protected constructor,
 * so each field is set once and never changes.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

/**
 * Abstract because the view lookup and the rebind logic live in the subclass, which the library
 * creates for this layout.
 */
public abstract class CheckInfoMainActivityBinding extends ViewDataBinding {

    public final EditText etClinicalManifestations;
    public final EditText etCollectMan;
    public final EditText etIdCard;
    public final EditText etPastHistory;
    public final EditText etPatientAge;
    public final EditText etPatientCode;
    /**
     * Declared as TextView rather than EditText, as are etPatientJob and etPatientMarital, so
     * those three fields cannot be cast to EditText.
     */
    public final TextView etPatientEducation;
    public final EditText etPatientHeight;
    public final TextView etPatientJob;
    public final TextView etPatientMarital;
    public final EditText etPatientName;
    public final EditText etPatientNation;
    public final EditText etPatientPlace;
    public final EditText etPatientWeight;
    public final EditText etPhoneNumber;
    /**
     * Both image fields are plain ImageViews; their names are used as they stand.
     */
    public final ImageView imgSheMian;
    public final ImageView imgSheXia;
    public final TextView searchPatientCode;
    public final TextView searchPatientName;
    public final TextView searchPhoneNumber;
    public final TextView tvSexFemale;
    public final TextView tvSexMale;

    /**
     * Takes the views in a fixed order that the subclass must follow exactly, since a swapped
     * argument of the same type would compile but point the field at the wrong view.
     */
    protected CheckInfoMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etClinicalManifestations
        , EditText etCollectMan
        , EditText etIdCard
        , EditText etPastHistory
        , EditText etPatientAge
        , EditText etPatientCode
        , TextView etPatientEducation
        , EditText etPatientHeight
        , TextView etPatientJob
        , TextView etPatientMarital
        , EditText etPatientName
        , EditText etPatientNation
        , EditText etPatientPlace
        , EditText etPatientWeight
        , EditText etPhoneNumber
        , ImageView imgSheMian
        , ImageView imgSheXia
        , TextView searchPatientCode
        , TextView searchPatientName
        , TextView searchPhoneNumber
        , TextView tvSexFemale
        , TextView tvSexMale
    ) {
        // The local field count is passed to the base class before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.etClinicalManifestations = etClinicalManifestations;
        this.etCollectMan = etCollectMan;
        this.etIdCard = etIdCard;
        this.etPastHistory = etPastHistory;
        this.etPatientAge = etPatientAge;
        this.etPatientCode = etPatientCode;
        this.etPatientEducation = etPatientEducation;
        this.etPatientHeight = etPatientHeight;
        this.etPatientJob = etPatientJob;
        this.etPatientMarital = etPatientMarital;
        this.etPatientName = etPatientName;
        this.etPatientNation = etPatientNation;
        this.etPatientPlace = etPatientPlace;
        this.etPatientWeight = etPatientWeight;
        this.etPhoneNumber = etPhoneNumber;
        this.imgSheMian = imgSheMian;
        this.imgSheXia = imgSheXia;
        this.searchPatientCode = searchPatientCode;
        this.searchPatientName = searchPatientName;
        this.searchPhoneNumber = searchPhoneNumber;
        this.tvSexFemale = tvSexFemale;
        this.tvSexMale = tvSexMale;
    }
    public static CheckInfoMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoMainActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates check_info_main_activity under root; when attachToRoot is false, root is used
        // only for layout parameters and the new view is not added to it.
        return ViewDataBinding.<CheckInfoMainActivityBinding>inflateInternal(inflater, R.layout.check_info_main_activity, root, attachToRoot, bindingComponent);
    }
    public static CheckInfoMainActivityBinding inflate(LayoutInflater inflater) {
        // Forwards with the default component, giving an unattached view with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoMainActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the result has no layout parameters from a parent.
        return ViewDataBinding.<CheckInfoMainActivityBinding>inflateInternal(inflater, R.layout.check_info_main_activity, null, false, bindingComponent);
    }
    public static CheckInfoMainActivityBinding bind(View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CheckInfoMainActivityBinding bind(View view, Object bindingComponent) {
        // The cast relies on the view coming from check_info_main_activity, since that layout id
        // is what selects the binding class.
        return (CheckInfoMainActivityBinding)bind(bindingComponent, view, R.layout.check_info_main_activity);
    }
}
