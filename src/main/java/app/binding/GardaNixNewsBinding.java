/*
 * Binds one news item to a data-binding layout. setItem stores the item, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads the item's image URL and passes it to a custom
 * image adapter on itemImage. mDirtyFlags is shared between the setters and executeBindings under
 * the object's lock, and the 0x2 bit from invalidateAll forces one bind after construction even
 * when no item has been set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;

public class GardaNixNewsBinding extends GardaNixItemBinding  {

  @Nullable
  public static  final IncludedLayouts sIncludes = null;
  @Nullable
  public static  final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.rl_news_image, 2);
    sViewsWithIds.put(R.id.v_news_line, 3);
    sViewsWithIds.put(R.id.ll_news_text, 4);
    sViewsWithIds.put(R.id.tv_news_title, 5);
    sViewsWithIds.put(R.id.tv_news_info, 6);
  }

  public GardaNixNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root at slot 0, itemImage at slot 1, and the five mapped ids at
    // slots 2 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  public GardaNixNewsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.ImageView) bindings[1]
      , (android.widget.LinearLayout) bindings[4]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[3]
      );
    // Clears the tags that were used to find these two views, which frees their tags for other
    // use.
    this.itemLayout.setTag(null);
    this.itemImage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending item bit is dropped. Nothing is lost, because
        // executeBindings tests mask 0x3 and the 0x2 bit alone runs the full bind.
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
    // Only id 223 is accepted, the same id that setItem reports through notifyPropertyChanged; a
    // value of the wrong type throws ClassCastException.
    if (223 == variableId) {
        setItem((com.minovo.android.act.main.mainFragment.gardanix.MainNewsVo.NewsVo) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.minovo.android.act.main.mainFragment.gardanix.MainNewsVo.NewsVo NewsVo) {
    this.item = NewsVo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(223);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and clear under the lock, so a setItem that races with this bind sets its bit
        // for the next pass instead of having it lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String imgUrl = null;
    com.minovo.android.act.main.mainFragment.gardanix.MainNewsVo.NewsVo item = this.item;
    if ((dirtyFlags & 0x3L) != 0) {
        // read item.imgUrl
        imgUrl = (item) != null ? item.getImgUrl() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        com.minovo.android.binding.CustomBindingAdapter.loadMainRecomImage(this.itemImage, imgUrl);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
