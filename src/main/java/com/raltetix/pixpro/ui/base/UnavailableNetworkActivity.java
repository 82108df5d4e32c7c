/*
 * Shows a static screen titled with a network-unavailable message. Callers open it with the start
 * helper, which launches it from any Context through an explicit intent that carries no extras.
 */
package com.raltetix.pixpro.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.AndroidViewModel;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.ActivityUnavailableNetworkBinding;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;

public class UnavailableNetworkActivity extends BaseHeadNavigationActivity<AndroidViewModel, ActivityUnavailableNetworkBinding> {
    private static final String TAG = "UnavailableNetworkActivity";

    private Context mContext;


    public static void start(Context context) {
        Intent intent = new Intent(context, UnavailableNetworkActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unavailable_network);
        setTitle("网络连接不可用");
        // Kept so code needing a Context can use the activity itself.
        mContext = this;
    }

}
