/*
 * Generic RecyclerView adapter that inflates one fixed layout through data binding for every row,
 * and hands each item, its holder and the typed binding to the subclass's bindView.
 * onCreateViewHolder builds a private ViewHolder whose onBindingView forwards to bindView, so
 * subclasses only implement bindView.
 */
package com.raltetix.pixpro.utils.recycler.adapter;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import me.jingbin.library.adapter.BaseByRecyclerViewAdapter;

/**
 * 使用 Databinding 的 recyclerView adapter
 */
public abstract class BaseBindingAdapter<T, B extends ViewDataBinding> extends BaseByRecyclerViewAdapter<T, BaseBindingHolder<T, B>> {

    /**
     * Used for every row; the viewType argument of onCreateViewHolder is ignored.
     */
    private int mLayoutId;

    public BaseBindingAdapter(int layoutId, List<T> data) {
        super(data);
        this.mLayoutId = layoutId;
    }

    public BaseBindingAdapter(int layoutId) {
        this.mLayoutId = layoutId;
    }

    @Override
    public BaseBindingHolder<T, B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent, mLayoutId);
    }

    protected abstract void bindView(BaseBindingHolder holder, T item, B binding, int position);

    private class ViewHolder extends BaseBindingHolder<T, B> {

        ViewHolder(ViewGroup parent, int layoutResId) {
            super(parent, layoutResId);
        }

        @Override
        protected void onBindingView(BaseBindingHolder holder, T item, int position) {
            bindView(holder, item, binding, position);
        }
    }
}
