/*
 * Settings screen that shows the usage guide. start opens it from the given context. onCreate sets
 * the layout and title, then loads a bundled HTML page into the layout's WebView. The base class
 * receives AndroidViewModel and the generated guide binding as its type arguments.
 */
package com.raltetix.pixpro.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.ActivityGuideBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;

/**
 * 使用指南：在 WebView 中显示 assets 中的指南页面
 */
public class GuideActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityGuideBinding> {

    private static final String GUIDE_URL = "file:///android_asset/guide.html";

    public static void start(Context context) {
        Intent intent = new Intent(context, GuideActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        setTitle("使用指南");
        bindingView.webView.loadUrl(GUIDE_URL);
    }
}
