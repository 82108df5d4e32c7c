/*
 * Binds each operation log entry to a list row, setting the row's content, time and IP text views
 * from that entry.
 */
package com.raltetix.pixpro.ui.settings.log;

import android.content.Context;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.setting.OperationLogVO;
import com.raltetix.pixpro.databinding.LogRecordListItemBinding;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

public class LogRecordListAdapter extends BaseBindingAdapter<OperationLogVO, LogRecordListItemBinding> {

    public LogRecordListAdapter(Context context) {
        super(R.layout.log_record_list_item);
    }

    /**
     * Each value is shown exactly as the getter returns it, with no formatting or null handling
     * here.
     */
    @Override
    protected void bindView(BaseBindingHolder holder, OperationLogVO item, LogRecordListItemBinding binding, int position) {
        binding.tvContent.setText(item.getOperationContent());
        binding.tvTime.setText(item.getOperationTime());
        binding.tvIp.setText(item.getUserIp());
    }

}
