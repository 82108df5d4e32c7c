/*
 * Wires the version-record screen's views into ActivityVersionRecordBinding without any bound
 * data. mapBindings walks the tree once and fills a 7-slot array using the id table. The private
 * constructor casts slots 1 to 6 into the superclass fields and keeps slot 0, the root
 * LinearLayout. The dirty flags start all set, invalidateAll narrows them to one bit and schedules
 * a rebind, and executeBindings resets them without touching any view.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;
import com.raltetix.pixpro.utils.recycler.MyRecyclerView;

public class ActivityVersionRecordBindingImpl extends ActivityVersionRecordBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6 and the root takes slot 0, giving the size of 7 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_version_record_list, 1);
        sViewsWithIds.put(R.id.txt_version_name, 2);
        sViewsWithIds.put(R.id.img_new_tag, 3);
        sViewsWithIds.put(R.id.txt_publish_time, 4);
        sViewsWithIds.put(R.id.txt_description, 5);
        sViewsWithIds.put(R.id.btn_download, 6);
    }
    private final LinearLayout mboundView0;

    public ActivityVersionRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVersionRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: btn_download is slot 6 but the first argument,
        // and recycler_version_record_list is slot 1 but the third, cast to MyRecyclerView.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (ImageView) bindings[3]
            , (MyRecyclerView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view once the root's layout tag has been cleared.
        setRootTag(root);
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
            // True from construction until the first scheduled executeBindings resets the flags,
            // and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
