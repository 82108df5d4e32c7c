// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * A one-line text header.
 */
public class SimpleRefreshHeaderView extends TextView implements BaseRefreshHeader {

    public SimpleRefreshHeaderView(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        setGravity(Gravity.CENTER);
        setState(STATE_NORMAL);
    }

    @Override
    public void setState(int state) {
        if (state == STATE_RELEASE_TO_REFRESH) {
            setText("释放立即刷新");
        } else if (state == STATE_REFRESHING) {
            setText("正在刷新...");
        } else if (state == STATE_DONE) {
            setText("刷新完成");
        } else {
            setText("下拉刷新");
        }
    }

    @Override
    public View getHeaderView() {
        return this;
    }
}
