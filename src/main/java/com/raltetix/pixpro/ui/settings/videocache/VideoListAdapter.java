/*
 * Binds one DownloadInfo per row, numbering rows from 1. Each row shows exactly one of three
 * states: cached, downloading with its percentage, or not cached.
 */
package com.raltetix.pixpro.ui.settings.videocache;

import android.content.Context;
import android.view.View;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.databinding.VideoListItemBinding;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

import org.apache.commons.lang3.StringUtils;

public class VideoListAdapter extends BaseBindingAdapter<DownloadInfo, VideoListItemBinding> {

    private final Context mContext;

    public VideoListAdapter(Context mContext) {
        super(R.layout.video_list_item);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(BaseBindingHolder holder, DownloadInfo info, VideoListItemBinding binding, int position) {
        binding.index.setText((position + 1) + "、");
        binding.url.setText(info.getUrl());

        // Cached status wins whatever the download status says.
        if (info.isCached()) {
            binding.cached.setVisibility(View.VISIBLE);
            binding.notCached.setVisibility(View.GONE);
            binding.downloadLayout.setVisibility(View.GONE);
        } else {
            // Only the exact status "download" shows progress; "pause", null or blank statuses
            // fall through to the not-cached look.
            if (StringUtils.isNotBlank(info.getDownloadStatus()) && info.getDownloadStatus().equals("download")) {
                binding.cached.setVisibility(View.GONE);
                binding.notCached.setVisibility(View.GONE);
                binding.downloadLayout.setVisibility(View.VISIBLE);
                binding.preDownloadProgress.setText(info.getProgress() + "%");
            } else {
                binding.downloadLayout.setVisibility(View.GONE);
                binding.cached.setVisibility(View.GONE);
                binding.notCached.setVisibility(View.VISIBLE);
            }
        }
    }
}
