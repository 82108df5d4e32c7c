/*
 * Pull-to-refresh header that keeps all of SimpleRefreshHeaderView's behaviour and only forwards
 * the Context.
 */
package com.raltetix.pixpro.utils.recycler;

import android.content.Context;

import me.jingbin.library.SimpleRefreshHeaderView;

/**
 * MyRecyclerView 的下拉刷新头部
 */
public class RefreshHeaderView extends SimpleRefreshHeaderView {

    public RefreshHeaderView(Context context) {
        super(context);
    }
}
