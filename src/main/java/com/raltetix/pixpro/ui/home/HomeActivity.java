/*
 * Shows the home menu, where four buttons open the capture, record history, statistics and
 * settings screens, and the footer shows the current year, the app version and free storage.
 * onCreate wires the buttons to onClick, which throttles taps through the shared lastTime field.
 * calculateStorage reads free space on the data partition once per creation and turns it into a
 * size label and an estimated number of checks. The back key is swallowed, so the menu cannot be
 * left that way.
 */
package com.raltetix.pixpro.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.logout.AutomaticLogoutEvent;
import com.raltetix.pixpro.databinding.HomeActivityBinding;
import com.raltetix.pixpro.ui.BaseActivity;
import com.raltetix.pixpro.ui.checkhistory.CheckRecordHistoryActivity;
import com.raltetix.pixpro.ui.preview.PreviewActivity;
import com.raltetix.pixpro.ui.settings.SettingActivity;
import com.raltetix.pixpro.ui.statistics.StatisticsActivity;
import com.raltetix.pixpro.utils.DeviceVersionUtil;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "HomeActivity";

    //防止快速点击时间
    private static final int CLICK_INTERVAL_TIME = 500;

    //时间控制
    private long lastTime = 0;

    private Context mContext;

    private HomeActivityBinding binding;


    /**
     * Launches the home screen from any context, then posts an AutomaticLogoutEvent with value 1
     * on the default EventBus, so subscribers hear of it right after the launch is requested.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        context.startActivity(intent);
        EventBus.getDefault().post(new AutomaticLogoutEvent(1));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = DataBindingUtil.setContentView(this, R.layout.home_activity);

        binding.btnCollect.setOnClickListener(this);
        binding.btnList.setOnClickListener(this);
        binding.btnSetting.setOnClickListener(this);
        binding.btnStatistics.setOnClickListener(this);

        int year;

        // android.icu.util.Calendar exists only from API 24 (N), hence the fallback to the
        // deprecated Date.getYear on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            year = android.icu.util.Calendar.getInstance().get(android.icu.util.Calendar.YEAR);
        } else {
            // Date.getYear() 返回的是与 1900 的差值
            year = new Date().getYear() + 1900;
        }
        binding.year.setText("©" + year);
        binding.tvAppVersion.setText("版本："+ DeviceVersionUtil.getVersionName(mContext));
        calculateStorage();
    }

    @Override
    public void onClick(View v) {
        // lastTime is written even when a tap is rejected, so every tap restarts the 500 ms
        // window; taps spaced 400 ms apart keep being ignored until the user pauses.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastTime >= CLICK_INTERVAL_TIME) {
            switch (v.getId()) {
                case R.id.btn_collect:
                    PreviewActivity.start(mContext);
                    break;
                case R.id.btn_list:
                    CheckRecordHistoryActivity.start(mContext);
                    break;
                case R.id.btn_statistics:
                    StatisticsActivity.start(mContext);
                    break;
                case R.id.btn_setting:
                    SettingActivity.start(mContext);
                    break;
                default:
                    break;
            }
        }
        lastTime = currentTime;
    }

    /**
     * Not calling super is what leaves the back key with no effect.
     */
    @Override
    public void onBackPressed() {
        //菜单主页时, 屏蔽返回键
    }


    private static final Long SINGLE_PHOTO_SIZE_BYTES = 5692912L;

    /**
     * 计算可以采集检查的次数
     */
    private void calculateStorage() {
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long availableBytes = stat.getAvailableBytes();
        String sizeString;
        // Above 1024 MB the value is shown in GB with two decimals, e.g. 2147483648 bytes is 2048
        // MB and reads "2.00 GB"; exactly 1024 MB still shows "1024.00 MB" because the test is
        // strict.
        if ((availableBytes / (1024.0 * 1024.0)) > 1024){
            sizeString = String.format("%.2f",availableBytes / (1024.0 * 1024 * 1024)) + " GB";
        }else {
            sizeString = String.format("%.2f",availableBytes / (1024.0 * 1024)) + " MB";
        }
        binding.textAvailable.setText(sizeString);
        // 按单张图片预估大小计算, 每次检查按两张图片计, 所以要除2
        long availableCount = availableBytes / SINGLE_PHOTO_SIZE_BYTES / 2;
        binding.textAvailableCount.setText("剩余空间预计可做 " + availableCount + " 次检查");
    }
}
