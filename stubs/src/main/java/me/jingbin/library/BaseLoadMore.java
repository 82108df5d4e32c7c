// Stand-in for the ByRecyclerView library: only what this app calls.
package me.jingbin.library;

import android.view.View;

/**
 * The load-more footer of a ByRecyclerView. The list hides getLoadingView() in STATE_COMPLETE
 * and shows it otherwise; a click on it in STATE_FAILURE loads again.
 */
public interface BaseLoadMore {
    int STATE_LOADING = 0;
    int STATE_COMPLETE = 1;
    int STATE_NO_MORE = 2;
    int STATE_FAILURE = 3;

    void setState(int state);

    View getLoadingView();
}
