/*
 * Concrete binding for view_dialog_my_alarm. mapBindings fills a 15-slot array from the root and
 * the sViewsWithIds table, and the constructor passes those slots in the superclass's parameter
 * order, then tags the root and schedules a first rebind. No variables or observed fields exist,
 * so mDirtyFlags alone records pending work: invalidateAll sets it to 1, executeBindings clears it
 * and hasPendingBindings tests it, all under the instance lock.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ViewDialogMyAlarmBindingImpl extends ViewDialogMyAlarmBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, so ids take slots 1 to 14. For example, R.id.line maps to 7, and
    // bindings[7] becomes line.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.alarm_card_layout, 1);
    sViewsWithIds.put(R.id.alarm_dlialog_layout, 2);
    sViewsWithIds.put(R.id.my_alarm_header_menu, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.no_read_message_hint, 5);
    sViewsWithIds.put(R.id.no_read_message_count, 6);
    sViewsWithIds.put(R.id.line, 7);
    sViewsWithIds.put(R.id.message_all_count_hint, 8);
    sViewsWithIds.put(R.id.message_all_count, 9);
    sViewsWithIds.put(R.id.my_alarm_dialog_close, 10);
    sViewsWithIds.put(R.id.my_alarm_content_layout, 11);
    sViewsWithIds.put(R.id.ll_my_alaram_title, 12);
    sViewsWithIds.put(R.id.my_alarm_type_title, 13);
    sViewsWithIds.put(R.id.my_alarm_content, 14);
  }

  public ViewDialogMyAlarmBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 15 must stay one more than the highest slot, 14, or the array cannot hold every
    // mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ViewDialogMyAlarmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read out of numeric order because the arguments follow the superclass constructor.
    // bindings[0], the root, goes third as alarmRoot.
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.view.View) bindings[7]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        );
    this.alarmRoot.setTag(null);
    // Records this binding on the root view so that a later lookup from that view returns it.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      // No variable is kept: any variableId returns true and variable is dropped.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
