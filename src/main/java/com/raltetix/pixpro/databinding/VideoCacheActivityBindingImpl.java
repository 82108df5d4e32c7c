/*
 * Fills the video cache screen's view fields. Four view ids get fixed slots, mapBindings gathers
 * the views into a five-slot array, and the private constructor casts each slot into the parent's
 * alphabetical parameter order. The LinearLayout root is kept only to clear its tag. With no
 * variables in the layout, executeBindings just resets the dirty flag that invalidateAll set.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.jzvd.JzvdStd;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.ui.settings.videocache.VideoListView;

public class VideoCacheActivityBindingImpl extends VideoCacheActivityBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_count, 1);
        sViewsWithIds.put(R.id.download_all, 2);
        sViewsWithIds.put(R.id.all_list, 3);
        // The player takes the last slot, 4; the list takes slot 3 yet is the parent's first
        // argument.
        sViewsWithIds.put(R.id.video_player, 4);
    }
    private final LinearLayout mboundView0;

    public VideoCacheActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root in 0 and the four ids in 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private VideoCacheActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing slot 3 first fills allList. A wrong index here would either throw
        // ClassCastException or, between the two TextViews, silently swap videoCount and
        // downloadAll.
        super(bindingComponent, root, 0
            , (VideoListView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (JzvdStd) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so a later bind call on it finds this instance.
        setRootTag(root);
        // Sets bit 0x1 and schedules a rebind, so hasPendingBindings is true until that rebind
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, whatever the id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the read and the reset one step relative to invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
