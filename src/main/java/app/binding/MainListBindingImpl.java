/*
 * Data binding whose only variable, an adapter, reaches the RecyclerView of a screen that also
 * holds a top image, a button row, a recent-items view and a swipe-refresh layout. setAdapter, or
 * setVariable with id 9, stores the adapter, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets 0x2 instead. executeBindings takes and clears the bits under the lock and
 * hands the adapter to the RecyclerView when either bit is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Binds the layout_main_list screen (the shopping-tips tab). The only data-driven step is handing
 * the adapter to the RecyclerView.
 */
public class MainListBindingImpl extends MainListBinding {

  @Nullable
  public static final IncludedLayouts sIncludes = null;
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 0 is the root; the five views with ids fill slots 1 to 5.
    sViewsWithIds.put(R.id.imageTop, 1);
    sViewsWithIds.put(R.id.ll_btns, 2);
    sViewsWithIds.put(R.id.ll_mainfragment_recent, 3);
    sViewsWithIds.put(R.id.rcv, 4);
    sViewsWithIds.put(R.id.swipe_refresh, 5);
  }

  public MainListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root at index 0 and the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private MainListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (com.minovo.android.act.main.MainRecentButtonView) bindings[3]
        , (RecyclerView) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
    );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Replaces the initial all-ones flags with 0x2, so the first pass sets whatever adapter is
    // held, null included.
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only variable id 9, the adapter, is accepted.
    if (9 == variableId) {
      // A null variable passes the cast; a value of any other type throws ClassCastException.
      setAdapter((RecyclerView.Adapter) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
    this.mAdapter = adapter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are cleared inside the lock, a setAdapter that runs during this pass
      // leaves its bit for the next pass.
      mDirtyFlags = 0;
    }
    // 0x1: a new adapter, 0x2: a full rebind.
    if ((dirtyFlags & 0x3L) != 0) {
      this.recyclerView.setAdapter(mAdapter);
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
