// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A one-line text footer.
 */
public class SimpleLoadMoreView extends TextView implements BaseLoadMore {

    public SimpleLoadMoreView(Context context) {
        super(context);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setState(STATE_COMPLETE);
    }

    @Override
    public void setState(int state) {
        if (state == STATE_LOADING) {
            setText("正在加载...");
        } else if (state == STATE_NO_MORE) {
            setText("没有更多数据了");
        } else if (state == STATE_FAILURE) {
            setText("加载失败，点击重试");
        } else {
            setText("");
        }
    }

    @Override
    public View getLoadingView() {
        return this;
    }
}
