// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library;

import android.view.View;

/**
 * The refresh header of a ByRecyclerView. The list shows getHeaderView() while it is pulled or
 * refreshing and hides it otherwise; setState tells the header what to display.
 */
public interface BaseRefreshHeader {
    int STATE_NORMAL = 0;
    int STATE_RELEASE_TO_REFRESH = 1;
    int STATE_REFRESHING = 2;
    int STATE_DONE = 3;

    void setState(int state);

    View getHeaderView();
}
