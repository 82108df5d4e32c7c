/*
 * Concrete binding for the license layout. It finds each identified view once and hands them to
 * the abstract parent. It then runs a rebinding cycle that has no variables to store and no views
 * to update. The constructor walks the view tree with mapBindings, which uses sViewsWithIds to
 * place each view in a fixed slot of an array, and then casts each slot into the parent's fields.
 * The dirty-flag state is read and written under the instance lock, and executeBindings only
 * clears it.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class ActivityLicenseBindingImpl extends ActivityLicenseBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so ids
    // start at 1, and the array needs 13 + 1 = 14 slots, the size passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.wrap_title, 1);
    sViewsWithIds.put(R.id.tv_app_name, 2);
    sViewsWithIds.put(R.id.tv_app_model, 3);
    sViewsWithIds.put(R.id.tv_app_version, 4);
    sViewsWithIds.put(R.id.guideline2, 5);
    sViewsWithIds.put(R.id.layout_form, 6);
    sViewsWithIds.put(R.id.text_device_id, 7);
    sViewsWithIds.put(R.id.layout_license_id, 8);
    sViewsWithIds.put(R.id.et_license_id, 9);
    sViewsWithIds.put(R.id.btn_submit, 10);
    sViewsWithIds.put(R.id.btn_change_type, 11);
    sViewsWithIds.put(R.id.copyright, 12);
    sViewsWithIds.put(R.id.year, 13);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings searches root for the listed ids and fills an Object array of length 14, which
    // the private constructor then reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ActivityLicenseBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot numbers here must match sViewsWithIds. For example, R.id.btn_change_type is registered
    // as 11, so btnChangeType is read from bindings[11]. A mismatch would give a
    // ClassCastException or the wrong view.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[11]
        , (Button) bindings[10]
        , (LinearLayout) bindings[12]
        , (EditText) bindings[9]
        , (Guideline) bindings[5]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[13]
        );
    // Slot 0 holds the root ConstraintLayout. Clearing its tag removes the marker that data
    // binding uses to recognise the layout's root.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on root so that the binding can be found again from that view.
    setRootTag(root);
    // Marks the binding as dirty and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough, because no variables or observable fields are tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The read is locked because executeBindings may clear the flags on another thread.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags under the lock, so hasPendingBindings turns false. No view
    // updates follow.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
