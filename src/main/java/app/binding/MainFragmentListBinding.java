/*
 * Binds a RecyclerView adapter variable to a list layout. setAdapter stores the adapter, sets
 * dirty bit 0x1 and requests a rebind, and executeBindings later hands the stored adapter to
 * recyclerView. The constructor maps the layout's views into the superclass fields, keeps the
 * ConstraintLayout root and schedules a first bind through invalidateAll. Every read and write of
 * the dirty bits happens under the object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class MainFragmentListBinding extends MainFragmentBinding7  {

  @Nullable
  public static  final IncludedLayouts sIncludes = null;
  @Nullable
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Five views found by id take slots 2 to 6; the root at slot 0 and the recycler view at slot 1
    // are found through their binding tags.
    sViewsWithIds.put(R.id.srl_main_list, 2);
    sViewsWithIds.put(R.id.ll_btns, 3);
    sViewsWithIds.put(R.id.ll_mainfragment_recent, 4);
    sViewsWithIds.put(R.id.iv_list_top, 5);
    sViewsWithIds.put(R.id.pb_list, 6);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public MainFragmentListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public MainFragmentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.LinearLayout) bindings[3]
      , (com.minovo.android.act.main.MainRecentButtonView) bindings[4]
      , (android.widget.ProgressBar) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[1]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags that were used during mapping on these two views, so they no longer hold
    // binding markers.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This is the first-bind bit. Because executeBindings tests mask 0x3, the first pass also
        // pushes a null adapter to the list when none was set before it.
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
    // Id 9 is the one that setAdapter announces; any other id returns false, which tells the
    // caller the variable is not part of this layout.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Read after the flags are cleared, so a setAdapter that lands between these two steps is
    // applied either now or on its own later pass, and never skipped.
    androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
    if ((dirtyFlags & 0x3L) != 0) {

        // Runs even when the adapter is unchanged or null; RecyclerView takes whatever value is
        // given.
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
