/*
 * Binds a layout whose root is a ConstraintLayout holding a logo TextView and a filter
 * RecyclerView, and passes those two views to the EmptyRecommendBinding superclass. The class
 * tracks a single dirty bit in its rebind cycle: invalidateAll sets it, and executeBindings clears
 * it without touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTextBinding extends EmptyRecommendBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps the logo and rv_filter ids to slots 1 and 2 of the bindings array; slot 0 is left for the
   * root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
      sViewsWithIds.put(com.minovo.android.R.id.logo, 1);
      sViewsWithIds.put(com.minovo.android.R.id.rv_filter, 2);
  }

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Starts at -1 so every bit reads dirty until invalidateAll in the constructor replaces it with
   * the single bit 0x1.
   */
  public long mDirtyFlags = -1;

  public RecyclerTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Collects the root and the two id-mapped views into a three-slot array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public RecyclerTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    // Slot 0 is the root, kept here as the ConstraintLayout field.
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        return variableSet;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
