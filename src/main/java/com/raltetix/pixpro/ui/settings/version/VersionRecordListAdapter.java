/*
 * Binds one release record per row: its version name, a new tag when the record is flagged as
 * newer than the installed app, and its short publish date.
 */
package com.raltetix.pixpro.ui.settings.version;

import android.view.View;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.VersionRecord;
import com.raltetix.pixpro.databinding.AdapterVersionRecordListItemBinding;
import com.raltetix.pixpro.utils.DateUtils;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

import java.util.Date;

public class VersionRecordListAdapter extends BaseBindingAdapter<VersionRecord, AdapterVersionRecordListItemBinding> {

    private static final String TAG = "VersionRecordListAdapter";

    public VersionRecordListAdapter() {
        super(R.layout.adapter_version_record_list_item);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, VersionRecord itemData, AdapterVersionRecordListItemBinding bindingView, int position) {
        bindingView.txtVersion.setText(itemData.getVersionName());

        // Both branches set the visibility, so a reused row never keeps the tag of an earlier
        // record. GONE here removes the tag's space, unlike the INVISIBLE used on the detail
        // panel.
        if (itemData.isNewerThanCurrent()) {
            bindingView.imgNewTag.setVisibility(View.VISIBLE);
        } else {
            bindingView.imgNewTag.setVisibility(View.GONE);
        }

        Date datePublish = itemData.getPublishTime();
        // Without a publish time, the date view is cleared.
        if (datePublish != null) {
            String showDate = DateUtils.getStringDateShort(datePublish);
            bindingView.txtDate.setText(showDate);
        } else {
            bindingView.txtDate.setText("");
        }
    }
}
