/*
 * Gives typed access to the recycle_record_list layout's search EditText and its MyRecyclerView. A
 * concrete subclass supplies both through the protected constructor. Callers obtain an instance
 * from the inflate or bind overloads, which pass R.layout.recycle_record_list to the library.
 */
package com.raltetix.pixpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

public abstract class RecycleRecordListBinding extends ViewDataBinding {

    /**
     * Both fields are final and set once by the constructor from views inside the inflated layout.
     */
    public final EditText etSearch;
    public final MyRecyclerView recyclerView;

    protected RecycleRecordListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etSearch
        , MyRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.recyclerView = recyclerView;
    }

    /**
     * Uses DataBindingUtil's default component; root supplies layout parameters and, when
     * attachToRoot is true, receives the new layout as a child.
     */
    public static RecycleRecordListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordListBinding>inflateInternal(inflater, R.layout.recycle_record_list, root, attachToRoot, bindingComponent);
    }
    public static RecycleRecordListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return ViewDataBinding.<RecycleRecordListBinding>inflateInternal(inflater, R.layout.recycle_record_list, null, false, bindingComponent);
    }
    /**
     * view must be the top view of an inflated recycle_record_list layout.
     */
    public static RecycleRecordListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RecycleRecordListBinding bind(View view, Object bindingComponent) {
        return (RecycleRecordListBinding)bind(bindingComponent, view, R.layout.recycle_record_list);
    }
}
