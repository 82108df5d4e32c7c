/*
 * Holds nonnull references to the four views of a record history screen: two clickable text views
 * and two custom list views. Its static helpers inflate check_record_history_activity or bind an
 * existing view to that layout. The helpers without a component supply the library default and
 * forward to the overloads marked @Deprecated, which call inflateInternal or bind. A subclass
 * passes the views to the protected constructor, and the fields are final from then on.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.checkhistory.CheckPersonListView;
import com.raltetix.pixpro.ui.checkhistory.CheckRecordListView;

public abstract class CheckRecordHistoryActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnScrollTop;

    @NonNull
    public final TextView btnTrendAnalysis;

    /**
     * A custom list view type rather than a standard widget, so the layout must declare this exact
     * class for the cast in the subclass to succeed.
     */
    @NonNull
    public final CheckPersonListView checkPersonList;

    @NonNull
    public final CheckRecordListView checkRecordList;

    /**
     * Takes the views in the order the subclass passes them; both text views share a type, so
     * swapping them would compile unnoticed.
     */
    protected CheckRecordHistoryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnScrollTop
        , TextView btnTrendAnalysis
        , CheckPersonListView checkPersonList
        , CheckRecordListView checkRecordList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnScrollTop = btnScrollTop;
        this.btnTrendAnalysis = btnTrendAnalysis;
        this.checkPersonList = checkPersonList;
        this.checkRecordList = checkRecordList;
    }

    @NonNull
    public static CheckRecordHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, adding it to root only when attachToRoot is true.
        return ViewDataBinding.<CheckRecordHistoryActivityBinding>inflateInternal(inflater, R.layout.check_record_history_activity, root, attachToRoot, component);
    }

    @NonNull
    public static CheckRecordHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With no parent the view receives no parent layout parameters.
        return ViewDataBinding.<CheckRecordHistoryActivityBinding>inflateInternal(inflater, R.layout.check_record_history_activity, null, false, component);
    }

    public static CheckRecordHistoryActivityBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckRecordHistoryActivityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must have been inflated from check_record_history_activity for this cast to
        // hold.
        return (CheckRecordHistoryActivityBinding)bind(component, view, R.layout.check_record_history_activity);
    }
}
