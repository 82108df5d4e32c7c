/*
 * Load-more footer that adds nothing to SimpleLoadMoreView beyond forwarding the Context.
 */
package com.raltetix.pixpro.utils.recycler;

import android.content.Context;

import me.jingbin.library.SimpleLoadMoreView;

/**
 * MyRecyclerView 的加载更多底部
 */
public class LoadMoreView extends SimpleLoadMoreView {

    public LoadMoreView(Context context) {
        super(context);
    }
}
