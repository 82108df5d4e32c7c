/*
 * Wraps each screen's layout inside the shared base_head_navigation layout. setContentView
 * inflates both layouts as data bindings, stretches the content root to fill the base's container
 * RelativeLayout, makes the base root the window content, installs the toolbar and then creates
 * the ViewModel. The title and header-button methods write to bindingBase, so they need
 * setContentView to have run first. By default the back button finishes the activity; callers can
 * relabel it, replace its listener, or show and wire a right button.
 */
package com.raltetix.pixpro.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.BaseHeadNavigationBinding;

/**
 * 继承自 BaseActivity 并且带有抬头导航按钮的一级页面 Activity 基类
 *
 */
public abstract class BaseHeadNavigationActivity<VM extends AndroidViewModel,
        SV extends ViewDataBinding> extends BaseActivity<VM> {

    /**
     * 基础视图 DataBinding
     */
    private BaseHeadNavigationBinding bindingBase;

    /**
     * 内容视图 DataBinding
     */
    protected SV bindingView;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResId) {
        bindingBase = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.base_head_navigation, null, false);
        // Inflated with no parent and without attaching, so the root has no layout params from the
        // container; the next two lines give it MATCH_PARENT in both directions before it is
        // added.
        bindingView = DataBindingUtil.inflate(getLayoutInflater(), layoutResId, null, false);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bindingView.getRoot().setLayoutParams(layoutParams);
        ((RelativeLayout) bindingBase.getRoot().findViewById(R.id.container)).addView(bindingView.getRoot());
        // The window shows the base layout, with the screen's own layout nested inside its
        // container.
        getWindow().setContentView(bindingBase.getRoot());
        //设置工具栏
        setToolBar(bindingBase.toolBar);
        //实例化 VM
        initViewModel();
    }

    /**
     * Makes the toolbar the action bar but turns off its built-in title and up arrow, because the
     * layout supplies its own title text and back view. The back view then finishes the activity
     * with any shared-element transition.
     */
    protected void setToolBar(Toolbar toolBar) {
        setSupportActionBar(toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        View viewToolBarBackBtn = toolBar.findViewById(R.id.tool_bar_back);
        viewToolBarBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supportFinishAfterTransition();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Writes only to the custom title view and skips super, so the disabled action-bar title
        // is never set.
        bindingBase.toolBarTitle.setText(title);
    }

    /**
     * GONE removes the view from layout entirely rather than leaving an empty gap.
     */
    public void setHeadNavigationBackBtnEnable(boolean enable) {
        bindingBase.toolBarBack.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setHeadNavigationRightBtnEnable(boolean enable) {
        bindingBase.toolBarRightBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * Always shows the back button and sets its text. A null listener restores the default finish
     * behaviour, and any listener replaces the one set in setToolBar.
     */
    public void setHeadNavigationLeftBtnListener(CharSequence title, @Nullable View.OnClickListener listener) {
        bindingBase.toolBarBackBtnText.setText(title);
        bindingBase.toolBarBack.setVisibility(View.VISIBLE);
        if (listener == null) {
            bindingBase.toolBarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    supportFinishAfterTransition();
                }
            });
        } else {
            bindingBase.toolBarBack.setOnClickListener(listener);
        }
    }

    /**
     * Unlike the left button, a null listener here is passed straight through and leaves the
     * button with no click handler.
     */
    public void setHeadNavigationRightBtnListener(CharSequence title, @Nullable View.OnClickListener listener) {
        bindingBase.toolBarRightBtnText.setText(title);
        bindingBase.toolBarRightBtn.setVisibility(View.VISIBLE);
        bindingBase.toolBarRightBtn.setOnClickListener(listener);
    }

}
