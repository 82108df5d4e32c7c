/*
 * Maps the video list row's views into fields. The static table assigns seven view ids to slots 1
 * to 7, mapBindings collects them with the root in slot 0, and the private constructor casts each
 * slot into the parent's alphabetical order. Unlike the other layouts, the root is itself a named
 * view, so it becomes itemLayout and there is no separate root field. No variables exist, so a
 * rebind only resets the dirty flag.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class VideoListItemBindingImpl extends VideoListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // index takes slot 1 and url slot 2, following the layout order rather than the parent's.
        sViewsWithIds.put(R.id.index, 1);
        sViewsWithIds.put(R.id.url, 2);
        sViewsWithIds.put(R.id.cached, 3);
        sViewsWithIds.put(R.id.not_cached, 4);
        sViewsWithIds.put(R.id.download_layout, 5);
        sViewsWithIds.put(R.id.downloading, 6);
        sViewsWithIds.put(R.id.pre_download_progress, 7);
    }

    public VideoListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as itemLayout. The other casts reorder slots to the parent's
        // list, so cached (slot 3) comes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            );
        // The root is reached through itemLayout here, since no separate root field exists.
        this.itemLayout.setTag(null);
        setRootTag(root);
        // Starts with bit 0x1 set, so the first executeBindings clears it.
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
            // Neither argument is used; every id yields true.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field exists, so only invalidateAll marks a rebind as needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and resetting under the lock keeps a concurrent invalidateAll from being
            // erased between the two steps.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
