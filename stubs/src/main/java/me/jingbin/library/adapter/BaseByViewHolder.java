// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseByViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseByViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Binds the item at position of the adapter's data list.
     */
    protected abstract void onBaseBindView(BaseByViewHolder<T> holder, T bean, int position);
}
