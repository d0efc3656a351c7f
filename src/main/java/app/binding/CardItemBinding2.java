/*
 * Binds a search-goods card layout. mapBindings finds the root ConstraintLayout and seven child
 * views by id; the constructor hands the children to the SearchGoodsItemBinding constructor and
 * keeps the root as layoutRoot. A single dirty flag, read and written while synchronized on the
 * binding, records whether a pass is still pending. invalidateAll raises the flag and
 * executeBindings lowers it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding with no variables. executeBindings() only clears the flags, so the views show only what the XML
 * defines.
 */
public class CardItemBinding2 extends SearchGoodsItemBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0, the root, is not listed.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.card_search_goods, 1);
    sViewsWithIds.put(R.id.iv_search_goods_image, 2);
    sViewsWithIds.put(R.id.rl_search_goods_info, 3);
    sViewsWithIds.put(R.id.iv_search_goods_icon, 4);
    sViewsWithIds.put(R.id.tv_search_goods_text1, 5);
    sViewsWithIds.put(R.id.tv_search_goods_text2, 6);
    sViewsWithIds.put(R.id.tv_search_goods_text3, 7);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout layoutRoot;

  public CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 is the array size: the root in slot 0 plus the seven mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments are not in slot order (slot 4 precedes 3, slot 6 precedes 5); each cast must
    // match the view at that slot, for example slot 3 rl_search_goods_info as RelativeLayout, or
    // construction throws a ClassCastException.
    super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[7]);
    this.layoutRoot = (ConstraintLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(root);
    // Marks the binding dirty at once, so the first pass runs and hasPendingBindings() reports
    // true until it does.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reading under the same lock the writers use means a value set on another thread is seen
      // here.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
