/*
 * Binds one option row of the list dialog: it puts the item's content text in the row and shows
 * the icon only for the item flagged to show it.
 */
package com.raltetix.pixpro.utils.dialog.list_dialog;

import android.content.Context;
import android.view.View;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.setting.DialogListVO;
import com.raltetix.pixpro.databinding.DialogListItemBinding;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingAdapter;
import com.raltetix.pixpro.utils.recycler.adapter.BaseBindingHolder;

public class DialogListAdapter extends BaseBindingAdapter<DialogListVO, DialogListItemBinding> {

    public DialogListAdapter(Context context) {
        super(R.layout.dialog_list_item);
    }

    @Override
    protected void bindView(BaseBindingHolder holder, DialogListVO item, DialogListItemBinding binding, int position) {
        binding.tvContent.setText(item.getContent());
        // Both branches set visibility explicitly, so a recycled row that last showed the icon is
        // reset. GONE also removes the icon's space from unmarked rows.
        if (item.isShowIcon()) {
            binding.image.setVisibility(View.VISIBLE);
        } else {
            binding.image.setVisibility(View.GONE);
        }
    }
}
