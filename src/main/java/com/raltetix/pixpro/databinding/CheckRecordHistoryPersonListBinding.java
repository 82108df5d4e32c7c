/*
 * Holds nonnull references to a search text field and a list view, and offers static helpers that
 * inflate check_record_history_person_list or bind an existing view to it. The helpers without a
 * component supply the library default and forward to the overloads marked @Deprecated, which call
 * inflateInternal or bind. The subclass passes both views to the protected constructor, and they
 * stay fixed afterwards.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

public abstract class CheckRecordHistoryPersonListBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearch;

    /**
     * Typed as the app's own MyRecyclerView class, so the layout must declare that exact class.
     */
    @NonNull
    public final MyRecyclerView recyclerView;

    /**
     * The search field comes first and the list second; the subclass must pass them in this order.
     */
    protected CheckRecordHistoryPersonListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , MyRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static CheckRecordHistoryPersonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryPersonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.<CheckRecordHistoryPersonListBinding>inflateInternal(inflater, R.layout.check_record_history_person_list, root, attachToRoot, component);
    }

    @NonNull
    public static CheckRecordHistoryPersonListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckRecordHistoryPersonListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means no parent layout parameters are applied.
        return ViewDataBinding.<CheckRecordHistoryPersonListBinding>inflateInternal(inflater, R.layout.check_record_history_person_list, null, false, component);
    }

    public static CheckRecordHistoryPersonListBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckRecordHistoryPersonListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only for views inflated from check_record_history_person_list.
        return (CheckRecordHistoryPersonListBinding)bind(component, view, R.layout.check_record_history_person_list);
    }
}
