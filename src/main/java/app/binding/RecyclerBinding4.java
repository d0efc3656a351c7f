/*
 * Binds an adapter variable to a ConstraintLayout that holds a single RecyclerView. setAdapter
 * records the adapter and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings passes the
 * adapter to recyclerView when either bit is set. Each flag change happens under the object's lock
 * and is followed by a rebind request.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class RecyclerBinding4 extends AdapterListBinding2  {

  @Nullable
  public static  final IncludedLayouts sIncludes = null;
  /**
   * No view is matched by id, so both views are found only through their binding tags.
   */
  @Nullable
  public static  final SparseIntArray sViewsWithIds = null;

  public RecyclerBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root layout at slot 0 and the recycler view at slot 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public RecyclerBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      );
    this.layoutRoot.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            break;
        }
        return false;
    }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
        setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
    this.adapter = Adapter;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Swapping the flags inside the lock means each set bit is consumed by exactly one
        // executeBindings pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    // Example: after construction the flags are 0x2, setAdapter makes them 0x3, and this pass
    // computes 0x3 & 0x3 = 0x3, so the adapter is applied once.
    if ((dirtyFlags & 0x3L) != 0) {

        this.recyclerView.setAdapter(adapter);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
