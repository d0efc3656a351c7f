/*
 * Binds one variable, a RecyclerView.Adapter, onto the recyclerView inside a root
 * ConstraintLayout. setAdapter stores the adapter, sets bit 0x1 and requests a rebind.
 * executeBindings copies and clears the bits under the lock, then calls recyclerView.setAdapter
 * when 0x1 or the full-refresh bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding extends RecyclerBinding3 {
    @Nullable
    private RecyclerView.Adapter adapter;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Null, because both views (slots 0 and 1) are found through binding tags rather than by id.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = null;

  @NonNull
  public final ConstraintLayout constraintLayout;

  public long mDirtyFlags = -1L;

  public RecyclerViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  public RecyclerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1, the RecyclerView, goes to the superclass; slot 0, the root ConstraintLayout, is kept
    // here.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    this.constraintLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    // Sets bit 0x2 so that the first pass applies the adapter, even while it is still null.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Accepts only id 9, the same id that setAdapter notifies. Any other id returns false.
    if (9 == variableId) {
      setAdapter((RecyclerView.Adapter) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.adapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RecyclerView.Adapter recyclerViewAdapter = this.adapter;

    // Example: setAdapter(a) sets 0x1, and 0x1 & 0x3 is non-zero, so a is installed. A null
    // adapter is passed through unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(recyclerViewAdapter);
    }
  }
}
