/*
 * Concrete binding for the member information layout. It looks up every identified view once,
 * passes them to the abstract parent and keeps a dirty flag that no binding logic ever reads. The
 * static table sViewsWithIds gives each view id a fixed array slot. mapBindings fills the array by
 * walking the root view, and the private constructor casts each slot into the parent's fields.
 * Flag changes in invalidateAll, hasPendingBindings and executeBindings all happen under the
 * instance lock.
 */
package com.raltetix.pixpro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltetix.pixpro.R;

public class ActivityMemberInfoBindingImpl extends ActivityMemberInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Assigns slots 1 to 28 to view ids, leaving slot 0 for the root. That makes the array length
    // 29, the number passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout2, 1);
    sViewsWithIds.put(R.id.tv, 2);
    sViewsWithIds.put(R.id.textView1, 3);
    sViewsWithIds.put(R.id.textView2, 4);
    sViewsWithIds.put(R.id.title_work_unit, 5);
    sViewsWithIds.put(R.id.et_work_unit, 6);
    sViewsWithIds.put(R.id.title_department, 7);
    sViewsWithIds.put(R.id.et_department, 8);
    sViewsWithIds.put(R.id.title_home, 9);
    sViewsWithIds.put(R.id.et_home, 10);
    sViewsWithIds.put(R.id.title_contact_number, 11);
    sViewsWithIds.put(R.id.et_contact_number, 12);
    sViewsWithIds.put(R.id.tv2, 13);
    sViewsWithIds.put(R.id.title_member_name, 14);
    sViewsWithIds.put(R.id.et_member_name, 15);
    sViewsWithIds.put(R.id.title_login_name, 16);
    sViewsWithIds.put(R.id.et_login_name, 17);
    sViewsWithIds.put(R.id.title_sex, 18);
    sViewsWithIds.put(R.id.tv_sex_male, 19);
    sViewsWithIds.put(R.id.tv_sex_female, 20);
    sViewsWithIds.put(R.id.title_phone, 21);
    sViewsWithIds.put(R.id.et_phone, 22);
    sViewsWithIds.put(R.id.wrap_valid_code, 23);
    sViewsWithIds.put(R.id.title_valid_code, 24);
    sViewsWithIds.put(R.id.et_valid_code, 25);
    sViewsWithIds.put(R.id.btn_get_valid_code, 26);
    sViewsWithIds.put(R.id.btn_edit, 27);
    sViewsWithIds.put(R.id.tv_license, 28);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityMemberInfoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings searches root for the ids in sViewsWithIds and returns an Object array of length
    // 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ActivityMemberInfoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The indices must agree with sViewsWithIds. For example, R.id.et_home is registered as 10, so
    // the fifth argument, etHome, is read from bindings[10] and cast to AppCompatTextView. If a
    // slot is read under the wrong type, a ClassCastException is thrown.
    super(bindingComponent, root, 0
        , (Button) bindings[27]
        , (Button) bindings[26]
        , (AppCompatEditText) bindings[12]
        , (AppCompatEditText) bindings[8]
        , (AppCompatTextView) bindings[10]
        , (AppCompatEditText) bindings[17]
        , (AppCompatEditText) bindings[15]
        , (AppCompatEditText) bindings[22]
        , (AppCompatEditText) bindings[25]
        , (AppCompatEditText) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[16]
        , (AppCompatTextView) bindings[14]
        , (AppCompatTextView) bindings[21]
        , (AppCompatTextView) bindings[18]
        , (AppCompatTextView) bindings[24]
        , (AppCompatTextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[13]
        , (TextView) bindings[28]
        , (TextView) bindings[20]
        , (TextView) bindings[19]
        , (LinearLayout) bindings[23]
        );
    // Slot 0 is the root ConstraintLayout. Clearing its tag drops the marker that data binding
    // uses to recognise the layout root.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches this binding to root so that it can be retrieved from the view later.
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used, because nothing else is tracked.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The read is locked because executeBindings may reset the flags on another thread.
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
    // Takes and clears the flags in one locked step, so a later hasPendingBindings returns false.
    // No views are changed afterwards.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
