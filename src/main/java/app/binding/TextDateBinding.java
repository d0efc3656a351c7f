/*
 * Binds a title string to a date row. setTitle stores the string, sets bit 0x1 and requests a
 * rebind. executeBindings then passes the title to two custom adapters: one decides
 * contentLayout's visibility and the other writes the date text into titleView. setSubtitle only
 * stores its value, and executeBindings never reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class TextDateBinding extends TitleTextBinding  {

  @Nullable
  public static  final IncludedLayouts sIncludes = null;
  @Nullable
  public static  final SparseIntArray sViewsWithIds = null;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

  public TextDateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // No ids are mapped, so all three views (root, titleView and contentLayout) are found through
    // binding tags, which are cleared just after.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public TextDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
    this.contentLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-invalidate bit; bit 0x2 belongs to subtitle in the flag map below.
        mDirtyFlags = 0x4L;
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
    // Ids 49 and 85 route to title and subtitle; a value that is not a String throws
    // ClassCastException.
    if (49 == variableId) {
        setTitle((java.lang.String) variable);
    }
    else if (85 == variableId) {
        setSubtitle((java.lang.String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable java.lang.String Date) {
    this.title = Date;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(49);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(@Nullable java.lang.String Index) {
    // Sets no flag and requests no rebind, so a subtitle change alone leaves hasPendingBindings
    // unchanged.
    this.subtitle = Index;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String title = this.title;
    // Mask 0x5 covers the title bit and the invalidate bit but leaves out 0x2. For example, flags
    // of 0x4 after construction still run both adapters, with a null title.
    if ((dirtyFlags & 0x5L) != 0) {

        com.minovo.android.binding.CustomBindingAdapter.setVisibleAfterCheckingToday(this.contentLayout, title);
        com.minovo.android.binding.CustomBindingAdapter.setAlarmDateText(this.titleView, title);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): subtitle
        flag 2 (0x4L): null
    flag mapping end*/
}
