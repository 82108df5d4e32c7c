/*
 * ViewHolder that inflates a layout with data binding and keeps the resulting binding for
 * subclasses. On each bind, onBaseBindView calls the subclass's onBindingView and then
 * executePendingBindings, so values set on the binding reach the views at once instead of on the
 * next frame.
 */
package com.raltetix.pixpro.utils.recycler.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import me.jingbin.library.adapter.BaseByViewHolder;

/**
 * 使用 Databinding 的 viewHolder
 */
public abstract class BaseBindingHolder<T, B extends ViewDataBinding> extends BaseByViewHolder<T> {

    public final B binding;

    public BaseBindingHolder(ViewGroup parent, int layoutResId) {
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutResId, parent, false).getRoot());
        binding = DataBindingUtil.getBinding(itemView);
    }

    @Override
    protected void onBaseBindView(BaseByViewHolder<T> holder, T item, int position) {
        onBindingView(BaseBindingHolder.this, item, position);
        binding.executePendingBindings();
    }

    protected abstract void onBindingView(BaseBindingHolder holder, T item, int position);
}
