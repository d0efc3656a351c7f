/*
 * Binds a banner item and a view holder onto a guide item layout. setItemHandler and
 * setGoodsHandler store their value, set bits 0x1 and 0x2 in mDirtyFlags and request a rebind, and
 * executeBindings takes and clears the flags under the lock. The banner item becomes the tag of
 * the item layout and of its image. The holder is wrapped in one reused HolderClickListener that
 * is set as the layout's click listener. A null holder clears that listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.banner2.BannerData;
import app.banner2.MainGuideAdapter;

public class GuideBinding extends GuideIdleItemBinding {
    @Nullable
    private BannerData.Banner2 guideVo;
    @Nullable
    private MainGuideAdapter.GuideViewHolder holderView;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  /**
   * Bits: 0x1 banner item, 0x2 view holder, 0x4 full refresh; read and written under
   * synchronized(this).
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_relative_layout, 2);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_view, 3);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_linear_layout, 4);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_text_first, 5);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_text_third, 6);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_text_fourth, 7);
    sViewsWithIds.put(com.minovo.android.R.id.guide_idle_text_second, 8);
  }

  public GuideBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public GuideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing here is observed, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[4]
        , (RelativeLayout) bindings[2]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (View) bindings[3]
        );
    // Only these two views are bound, so only their binding tags are cleared.
    this.clGuideIdleItem.setTag(null);
    this.ivGuideIdleGoods.setTag(null);
    this.setRootTag(root);
    this.invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4 is 0x4, part of both masks 0x5 and 0x6, so the next pass applies the tags and the click
      // listener.
      mDirtyFlags = 4L;
    }
    this.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any other id, telling the caller the variable does not belong to this
    // layout.
    if (76 == variableId) {
      setItemHandler((BannerData.Banner2) variable);
    }
    else if (80 == variableId) {
      setGoodsHandler((MainGuideAdapter.GuideViewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItemHandler(@Nullable BannerData.Banner2 GuideVo) {
    this.guideVo = GuideVo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(76);
    super.requestRebind();
  }

  @Override
  public void setGoodsHandler(@Nullable MainGuideAdapter.GuideViewHolder HolderView) {
    this.holderView = HolderView;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(80);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BannerData.Banner2 itemHandler = this.guideVo;
    MainGuideAdapter.GuideViewHolder goodsHandler = this.holderView;
    HolderClickListener holderViewOnClickAndroidViewViewOnClickListener;
    // Example: setGoodsHandler(null) makes dirtyFlags 0x2; the mask matches but the holder is
    // null, so the listener becomes null and the later setOnClickListener removes any earlier one.
    if ((dirtyFlags & 0x6L) != 0 && goodsHandler != null) {
      // the listener instance is reused across rebinds
      if (mHolderViewOnClickAndroidViewViewOnClickListener == null) {
        mHolderViewOnClickAndroidViewViewOnClickListener = new HolderClickListener(0);
      }
      // setValue returns the listener itself here because goodsHandler is non-null.
      holderViewOnClickAndroidViewViewOnClickListener = mHolderViewOnClickAndroidViewViewOnClickListener.setValue(goodsHandler);
    }
    else {
      holderViewOnClickAndroidViewViewOnClickListener = null;
    }
    // Both views get the same tag object, so code reading either view's tag sees the current
    // banner item.
    if ((dirtyFlags & 0x5L) != 0) {
      this.clGuideIdleItem.setTag(itemHandler);
      this.ivGuideIdleGoods.setTag(itemHandler);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.clGuideIdleItem.setOnClickListener(holderViewOnClickAndroidViewViewOnClickListener);
    }
  }

  // Forwards clicks to the bound view holder; setValue yields null when no holder is given
  public static class HolderClickListener implements android.view.View.OnClickListener{
    /**
     * Set by setValue before the listener is attached; onClick calls it without a null check.
     */
    public MainGuideAdapter.GuideViewHolder holder;
    public HolderClickListener() {}
    public HolderClickListener setValue(MainGuideAdapter.GuideViewHolder value) {
      this.holder = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.holder.onClick(arg0);
    }
    /**
     * Behaves like the no-argument constructor; the int value is not stored.
     */
    public HolderClickListener(int marker) {}
  }
  /**
   * Created on the first pass that has a holder, and kept for later passes.
   */
  public HolderClickListener mHolderViewOnClickAndroidViewViewOnClickListener;
}
