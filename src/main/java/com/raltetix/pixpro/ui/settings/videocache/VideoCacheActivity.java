/*
 * Lists the distinct videos referenced by inquiry question tips, shows which ones the
 * HttpProxyCacheServer already holds, and lets the user play, download or pause each one, or
 * download all missing ones at once. initView installs initQuestion as the list's refresh handler
 * and starts a refresh. initQuestion fetches the questions off the main thread and collects the
 * URLs into videoUrls. loadInquiryVideoList then turns them into DownloadInfo rows in
 * allVideoList, which the list view displays. DownloadManager progress arrives as EventBus events
 * in update, which finds the matching row by URL; registration in onCreate is paired with
 * unregistration in onDestroy.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.danikula.videocache.HttpProxyCacheServer;
import com.raltetix.pixpro.BaseApplication;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.api.Network;
import com.raltetix.pixpro.data.model.ResData;
import com.raltetix.pixpro.data.model.inquiry.DeviceCheckQuestionVO;
import com.raltetix.pixpro.data.model.inquiry.Question;
import com.raltetix.pixpro.data.model.inquiry.Tips;
import com.raltetix.pixpro.databinding.VideoCacheActivityBinding;
import com.raltetix.pixpro.ui.ActivityCollector;
import com.raltetix.pixpro.ui.BaseHeadNavigationActivity;
import com.raltetix.pixpro.ui.home.HomeActivity;
import com.raltetix.pixpro.utils.ToastUtil;
import com.raltetix.pixpro.utils.dialog.DialogUtils;
import com.raltetix.pixpro.utils.exception.BusinessException;
import com.raltetix.pixpro.utils.retrofit.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoCacheActivity extends BaseHeadNavigationActivity<AndroidViewModel, VideoCacheActivityBinding> {

    private static final String TAG = "VideoCacheActivity";
    /**
     * Obtained in onCreate before initView, so every later isCached or getProxyUrl call can rely
     * on it being set.
     */
    private HttpProxyCacheServer proxy;
    /**
     * Backing list for the view; item click positions index straight into it, so its order must
     * match what loadData was given.
     */
    private ArrayList<DownloadInfo> allVideoList = new ArrayList<>();
    List<String> videoUrls = new ArrayList<>();
    private Context mContext;

    /**
     * Last tapped row index; -1 means nothing has been tapped yet.
     */
    private int selectPosition = -1;

    public static void start(Context context) {
        Intent starter = new Intent(context, VideoCacheActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_cache_activity);
        mContext = this;
        setTitle("问诊视频缓存");
        // The right header button is the only exit here, since onBackPressed is overridden to do
        // nothing: it calls ActivityCollector.finishAll and then opens HomeActivity.
        setHeadNavigationRightBtnListener("关闭", (v) -> {
            ActivityCollector.finishAll();
            HomeActivity.start(this);
        });
        EventBus.getDefault().register(this);
        proxy = BaseApplication.getProxy(this);
        initView();
    }

    private void initQuestion() {
        Network.getInquiryApi().getAllInquiryQuestion().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<ResData<List<DeviceCheckQuestionVO>>>() {
                    @Override
                    protected void success(ResData<List<DeviceCheckQuestionVO>> data) {
                        List<DeviceCheckQuestionVO> questions = data.getData();
                        // Keyed by URL so duplicates collapse: two questions pointing at the same
                        // video yield one entry and one row.
                        Map<String,String> videos = new ArrayMap<>();
                        for (DeviceCheckQuestionVO vo : questions) {
                            Question q = new Question();
                            q.copyProperties(vo);
                            Tips tips = q.getTips();
                            // Only tips whose combination type is exactly 3 contribute a video;
                            // every other tip, and any question without tips, is skipped.
                            if (tips != null && tips.getCombinationType() == 3) {
                                videos.put(tips.getVideo(), tips.getVideo());
                            }
                        }
                        // Replaced rather than appended to, so repeated pull-to-refresh does not
                        // pile up duplicate URLs.
                        videoUrls = new ArrayList<>();
                        for (String s : videos.keySet()) {
                            videoUrls.add(s);
                        }
                        loadInquiryVideoList();
                    }

                    @Override
                    protected void error(BusinessException e) {
                        // The success path stops the spinner in loadInquiryVideoList; this does
                        // the same on failure, so the list never stays stuck refreshing.
                        bindingView.allList.setRefreshing(false);
                        Log.e(TAG, "initQuestion: ", e);
                        DialogUtils.alert(mContext, DialogUtils.alert_type_error, "问诊数据加载错误", e.getMsg(), null);
                    }
                });
    }

    private void initView() {
        bindingView.allList.setOnRefreshListener(this::initQuestion);
        bindingView.allList.setLoadMoreEnabled(false);
        bindingView.allList.setOnItemClickListener((view, position) -> {
            Log.e(TAG, "initView: " + position);
            // Rejects negative positions before they are used to index allVideoList.
            if (position > -1) {
                selectPosition = position;
                DownloadInfo download = allVideoList.get(selectPosition);
                // Cached rows play; uncached rows toggle between downloading and paused on each
                // tap.
                if (download.isCached()) {
                    // 播放缓存视频
                    Jzvd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
                    // Playing through the proxy URL lets the proxy serve the cached file instead
                    // of the network.
                    JzvdStd.startFullscreenDirectly(VideoCacheActivity.this, JzvdStd.class, proxy.getProxyUrl(download.getUrl()), "");
                } else {
                    if (StringUtils.isNotBlank(download.getDownloadStatus()) &&
                            download.getDownloadStatus().equals("download")) {
                        // 暂停下载视频
                        download.setDownloadStatus("pause");
                        // The status changes before the manager call, so the row switches to its
                        // progress layout at once.
                        bindingView.allList.notifyChanged();
                        DownloadManager.getInstance().pauseDownload(download.getUrl());
                    } else {
                        // 下载视频
                        download.setDownloadStatus("download");
                        bindingView.allList.notifyChanged();
                        DownloadManager.getInstance().download(download.getUrl());
                    }
                }
            }
        });
        bindingView.allList.startRefresh();
        bindingView.downloadAll.setOnClickListener(view -> downAllVideo());
    }

    private void downAllVideo() {
        // Counts the downloads started: with 5 rows and 2 cached, 3 downloads start and the list
        // redraws once; with all rows cached the count stays 0 and only the toast appears.
        int downloadCount = 0;
        for (DownloadInfo info : allVideoList) {
            if (!info.isCached()) {
                DownloadManager.getInstance().download(info.getUrl());
                downloadCount++;
                info.setDownloadStatus("download");
            }
        }
        if (downloadCount > 0) {
            bindingView.allList.notifyChanged();
        } else {
            ToastUtil.showToast("所有视频已缓存，无需一键缓存!");
        }
    }

    private void loadInquiryVideoList() {
        allVideoList = new ArrayList<>();
        // 利用临时变量，对缓存和未缓存视频分离
        List<DownloadInfo> cacheList = new ArrayList<>();
        List<DownloadInfo> notCacheList = new ArrayList<>();
        for (String url : videoUrls) {
            boolean cached = proxy.isCached(url);
            DownloadInfo info = new DownloadInfo(url, cached);
            // Asks DownloadManager whether the URL is still downloading, so a transfer that is
            // already running shows its progress layout again after a refresh.
            boolean downloading = DownloadManager.getInstance().isDownloading(url);
            if (downloading) {
                info.setDownloadStatus("download");
            }
            if (cached) {
                cacheList.add(info);
            } else {
                notCacheList.add(info);
            }
        }
        // Uncached rows come first and cached rows last, each group in videoUrls order.
        allVideoList.addAll(notCacheList);
        allVideoList.addAll(cacheList);
        bindingView.allList.setRefreshing(false);
        bindingView.allList.loadData(allVideoList);
        // The count covers cached and uncached rows alike.
        bindingView.videoCount.setText(String.valueOf(allVideoList.size()));
    }

    /**
     * Delivered on the main thread, so it can touch views directly. "download", "over" and
     * "cancel" update progress; "pause" and "error" only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        if ("download".equals(info.getDownloadStatus())) {
            updateProgress(info);
        } else if ("over".equals(info.getDownloadStatus())) {
            updateProgress(info);
        } else if ("pause".equals(info.getDownloadStatus())) {
            Toast.makeText(this, "下载暂停", Toast.LENGTH_SHORT).show();
        } else if ("cancel".equals(info.getDownloadStatus())) {
            updateProgress(info);
            Toast.makeText(this, "下载取消", Toast.LENGTH_SHORT).show();
        } else if ("error".equals(info.getDownloadStatus())) {
            Toast.makeText(this, "下载出错", Toast.LENGTH_SHORT).show();
        }
    }

    private void updateProgress(DownloadInfo info) {
        for (int i = 0; i < allVideoList.size(); i++) {
            DownloadInfo download = allVideoList.get(i);
            if (info.getUrl().equals(download.getUrl())) {
                // The 100L keeps the product in long arithmetic before the division. For example,
                // a progress of 512 against a total of 2048 gives 25.
                int percent = (int) (info.getProgress() * 100L / info.getTotal());
                download.setProgress(percent);
                // At 100% the row is marked cached, so the adapter shows it as cached; the row
                // keeps its place in the list until the next refresh.
                if (percent == 100) {
                    download.setCached(true);
                }
                bindingView.allList.notifyChanged();
                Log.d(TAG, "=========视频下载==========:" + download.getUrl() + ", percent:" + percent);
                // URLs are distinct, so the first match is the only one; events for URLs not in
                // the list change nothing.
                break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to the destroyed activity and
        // keeping it reachable.
        EventBus.getDefault().unregister(this);
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
    }
}
