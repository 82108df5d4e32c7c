/*
 * LinearLayoutManager built with its single-Context constructor, which lays items out vertically
 * in normal, non-reversed order.
 */
package com.raltetix.pixpro.utils.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * 列表使用的纵向 LinearLayoutManager
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
