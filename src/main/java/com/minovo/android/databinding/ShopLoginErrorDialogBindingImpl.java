/*
 * Concrete binding for shop_login_error_dialog. The constructor locates the layout's views with
 * mapBindings and the sViewsWithIds id-to-slot table, passes them to the superclass by slot, tags
 * the root and schedules a first rebind. The layout has no variables or observed fields, so
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reads it, each under the instance lock.
 */
package com.minovo.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ShopLoginErrorDialogBindingImpl extends ShopLoginErrorDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root, so ids use slots 1 to 6. For example, R.id.shop_icon maps to 4, and
    // bindings[4] becomes shopIcon.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.shop_error_dialog_layout, 1);
    sViewsWithIds.put(R.id.shop_error_dialog_close, 2);
    sViewsWithIds.put(R.id.shop_error_icon_banner, 3);
    sViewsWithIds.put(R.id.shop_icon, 4);
    sViewsWithIds.put(R.id.shop_error_text_hint, 5);
    sViewsWithIds.put(R.id.re_login_button, 6);
  }

  public ShopLoginErrorDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 7 sizes the bindings array and must stay one more than the largest slot in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ShopLoginErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[4]
        );
    this.shopErrorMainDialogLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Locking keeps this 64-bit write whole and visible to a thread that calls
      // hasPendingBindings.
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
