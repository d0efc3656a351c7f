/*
 * Binds a brand-keyword item to a search row. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later writes the item's name into brandText and stores the
 * item itself as rowLayout's tag, so code that holds the row can read the item back. The
 * constructor maps eleven views into the superclass fields and clears the tags on the tagged views
 * before the first bind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class SearchBrandKeywordBinding extends SearchOfficialRowBinding  {

  @Nullable
  public static  final IncludedLayouts sIncludes = null;
  @Nullable
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Eight ids map to slots 3 through 10; slots 0 to 2 (the root, rowLayout and brandText) are
    // found through binding tags.
    sViewsWithIds.put(R.id.v_brand_line, 3);
    sViewsWithIds.put(R.id.iv_brand_logo, 4);
    sViewsWithIds.put(R.id.barrier_brand, 5);
    sViewsWithIds.put(R.id.tv_brand_label, 6);
    sViewsWithIds.put(R.id.ll_brand_tags, 7);
    sViewsWithIds.put(R.id.tv_brand_desc, 8);
    sViewsWithIds.put(R.id.btn_brand_more, 9);
    sViewsWithIds.put(R.id.v_brand_bottom, 10);
  }
  @NonNull
  public final android.widget.RelativeLayout rootLayout;

  public SearchBrandKeywordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public SearchBrandKeywordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.Barrier) bindings[5]
      , (android.view.View) bindings[10]
      , (android.widget.ImageButton) bindings[9]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[2]
      , (android.widget.TextView) bindings[8]
      , (android.view.View) bindings[3]
      );
    // Clearing this tag matters because executeBindings reuses rowLayout's tag to hold the item.
    this.rowLayout.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.brandText.setTag(null);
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
    // Only id 30 is handled, matching the id that setItem notifies; a non-BrandKeyword value
    // throws ClassCastException.
    if (30 == variableId) {
        setItem((com.minovo.android.act.main.search.SearchAutoVo.BrandKeyword) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.minovo.android.act.main.search.SearchAutoVo.BrandKeyword BrandKeyword) {
    this.item = BrandKeyword;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(30);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemName = null;
    // A null item gives a null name, which is then passed to the text adapter for brandText.
    com.minovo.android.act.main.search.SearchAutoVo.BrandKeyword item = this.item;
    if ((dirtyFlags & 0x3L) != 0) {
        // read item.name
        itemName = (item) != null ? item.getName() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The tag is written on every pass that has either bit set, so a pass after invalidateAll
        // with no item sets it to null.
        this.rowLayout.setTag(item);
        // TextViewBindingAdapter.setText is used instead of a direct setText so that text which
        // has not changed is not set again.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.brandText, itemName);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
