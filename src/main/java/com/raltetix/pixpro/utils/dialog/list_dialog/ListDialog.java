/*
 * Shows a centered popup of string options, marks the chosen one with an icon, and passes a tapped
 * option to a listener before closing. Callers get an instance from build, then fill it with
 * setData and attach an OnSelectListener. onCreate binds the layout, and initView hands the shared
 * dialogListVOList to the RecyclerView and sets the title text. A tap moves the icon through
 * changeSelect, reports the position and content, and dismisses the popup.
 */
package com.raltetix.pixpro.utils.dialog.list_dialog;

import android.content.Context;

import androidx.databinding.DataBindingUtil;

import com.lxj.xpopup.XPopup;
import com.raltetix.pixpro.R;
import com.raltetix.pixpro.data.model.setting.DialogListVO;
import com.raltetix.pixpro.databinding.ListDialogBinding;
import com.raltetix.pixpro.utils.dialog.CenterDialog;
import com.raltetix.pixpro.utils.recycler.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ListDialog extends CenterDialog {

    private static final String TAG = "ListDialog";
    private DialogListAdapter adapter;
    private Context context;
    private ListDialogBinding binding;
    List<DialogListVO> dialogListVOList = new ArrayList<>();
    private String title = "请选择一项";
    // 选中项坐标
    private int selectPosition;
    private OnSelectListener onSelectListener;

    public ListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static ListDialog build(Context context) {
        ListDialog listDialog = new ListDialog(context);
        // asCustom applies the XPopup builder to the dialog, and the result is cast back so
        // callers keep access to setData and the listener setter.
        return (ListDialog) new XPopup.Builder(context).asCustom(listDialog);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before initView, which reads every view through it.
        binding = DataBindingUtil.bind(getPopupImplView());
        initView();
    }

    private void initView() {
        adapter = new DialogListAdapter(getContext());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(getContext()));
        binding.recyclerView.setRefreshEnabled(false);
        binding.recyclerView.setLoadMoreEnabled(false);
        // The position indexes dialogListVOList, the same list given to setNewData. The icon moves
        // and the listener runs before dismiss is called.
        binding.recyclerView.setOnItemClickListener((view, position) -> {
            changeSelect(position);
            DialogListVO vo = dialogListVOList.get(position);
            if (onSelectListener != null) {
                onSelectListener.onSelect(position, vo.getContent());
            }
            dismiss();
        });
        // The title is read only here, so a setData call after onCreate does not change the shown
        // title.
        binding.tvTitle.setText(title);
        binding.recyclerView.setNewData(dialogListVOList);
    }

    /**
     * 设置列表选项数据
     *
     * @param title
     * @param list
     * @param defVal
     */
    public void setData(String title, String[] list, String defVal) {
        // Options are appended to those already held, not replacing them. Example: list
        // {"A","B","C"} with defVal "B" gives index 1, so selectPosition becomes 1 and row 1 shows
        // the icon.
        this.title = title;
        for (String s : list) {
            DialogListVO vo = new DialogListVO(s, false);
            dialogListVOList.add(vo);
        }
        // 设置默认值
        if (StringUtils.isNotBlank(defVal)) {
            // indexOf compares with equals and returns the first match. A blank or absent defVal
            // leaves selectPosition as it was.
            int index = (Arrays.asList(list)).indexOf(defVal);
            if (index >= 0) {
                this.selectPosition = index;
                DialogListVO vo = dialogListVOList.get(index);
                vo.setShowIcon(true);
            }
        }
    }

    public OnSelectListener getOnSelectListener() {
        return onSelectListener;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 改变选项
     *
     * @param position
     */
    public void changeSelect(int position) {
        if (position < 0) {
            return;
        }
        // 隐藏原来选中项
        if (selectPosition >= 0) {
            DialogListVO oldVO = dialogListVOList.get(selectPosition);
            oldVO.setShowIcon(false);
            // adapter is null until onCreate. Earlier changes update only the data objects, which
            // the list shows once it is bound.
            if (adapter != null) {
                adapter.notifyItemChanged(selectPosition, oldVO);
            }
        }
        // 显示新选中项
        DialogListVO vo = dialogListVOList.get(position);
        vo.setShowIcon(true);
        selectPosition = position;
        if (adapter != null) {
            adapter.notifyItemChanged(position, vo);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.list_dialog;
    }

    public interface OnSelectListener {
        void onSelect(int position, String content);
    }

}
