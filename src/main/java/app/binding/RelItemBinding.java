/*
 * Drives one related-product card from four nullable variables. The price holder becomes
 * clPickItem's click listener, and the product becomes clPickItem's tag and ivMainrelgoods's
 * image. The round flag sets llRelItemTip's visibility, and the pick and round flags together set
 * mcMonthTag's visibility. Every setter stores its value, sets its bit under the object lock,
 * notifies its property id and requests a rebind. executeBindings() takes and clears the bits
 * under the same lock and computes every value before touching any view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

import app.main.relate.MainRelateGoodsHolder;
import app.main.relate.RelateVo;

/**
 * Binds one related-product card from four variables: a price holder, a round flag, a pick flag
 * and a product. Each setter marks one dirty bit, and executeBindings() applies only the views whose bits are
 * set.
 */
public class RelItemBinding extends PickItemBinding3 {
    /**
     * Supplies the image URL and becomes clPickItem's tag.
     */
    @Nullable
    private RelateVo.Product mFilterOption;
    /**
     * Unboxed with safeUnbox(), so null counts as false.
     */
    @Nullable
    private Boolean mPickFlag;
    /**
     * Receives clicks on clPickItem through ClickListener.
     */
    @Nullable
    private MainRelateGoodsHolder mPriceInfo;
    /**
     * Also read with null as false. True shows llRelItemTip and hides mcMonthTag.
     */
    @Nullable
    private Boolean mRoundFlag;
	@Nullable
	public static final IncludedLayouts sIncludes = null;
	
	/**
	 * Maps five views with ids to slots 4 to 8. Slots 0 to 3 are the views whose tags the
	 * constructor clears.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	
	static {
		sViewsWithIds.put(R.id.view_layout_recommend_relate_product_round_layout, 4);
		sViewsWithIds.put(R.id.view_layout_recommend_relate_product_pick_layout, 5);
		sViewsWithIds.put(R.id.view_layout_recommend_relate_product_pick_price_textview, 6);
		sViewsWithIds.put(R.id.view_layout_recommend_relate_product_pick_text, 7);
		sViewsWithIds.put(R.id.view_layout_recommend_relate_product_price_textview, 8);
	}
	
	/**
	 * Created on the first bind that has a price holder and reused afterwards, with only its
	 * holder swapped.
	 */
	public ClickListener mItemViewOnClickAndroidViewViewOnClickListener;
	
	/**
	 * Bits 0x1 to 0x8 belong to the four setters and 0x10 to invalidateAll(). Starting at -1 makes every bit
	 * pending until the first invalidateAll().
	 */
	public long mDirtyFlags = -1L;
	
	public RelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots in all: 0 to 3 plus the five listed in sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	
	public RelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root , 0, (ConstraintLayout)bindings[0], (MaterialCardView)bindings[4], (ImageView)bindings[1], (LinearLayout)bindings[7], (LinearLayout)bindings[3], (MaterialCardView)bindings[2], (TextView)bindings[5], (TextView)bindings[8], (TextView)bindings[6]);
		this.clPickItem.setTag(null);
		this.ivMainrelgoods.setTag(null);
		this.llRelItemTip.setTag(null);
		this.mcMonthTag.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0)
				return true; 
		} 
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 is part of every mask in executeBindings() (0x11, 0x12, 0x16, 0x18), so this forces a full
			// rebind.
			this.mDirtyFlags = 16;
		} 
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Each id is the one its setter passes to notifyPropertyChanged(). An unknown id returns
		// false, and a value of the wrong type throws ClassCastException.
		boolean vb = true;
		if (199 == variableId) {
			setPriceInfo((MainRelateGoodsHolder)variable);
		} else if (162 == variableId) {
			setRoundFlag((Boolean)variable);
		} else if (156 == variableId) {
			setPickFlag((Boolean)variable);
		} else if (198 == variableId) {
			setFilterOption((RelateVo.Product)variable);
		} else {
			vb = false;
		} 
		return vb;
	}
	
	@Override
	public void setPriceInfo(@Nullable MainRelateGoodsHolder MainRelItemView) {
		this.mPriceInfo = MainRelItemView;
		synchronized (this) {
			// Bit 0x1 is read only through mask 0x11, so only the click listener is rebound.
			this.mDirtyFlags |= 0x1L;
		} 
		notifyPropertyChanged(199);
		super.requestRebind();
	}
	
	@Override
	public void setPickFlag(@Nullable Boolean IsShowMonthPrice) {
		this.mPickFlag = IsShowMonthPrice;
		synchronized (this) {
			// Bit 0x4 is read only through mask 0x16, the pick layout's visibility.
			this.mDirtyFlags |= 0x4L;
		} 
		notifyPropertyChanged(156);
		super.requestRebind();
	}
	
	@Override
	public void setRoundFlag(@Nullable Boolean IsShowRecentflag) {
		this.mRoundFlag = IsShowRecentflag;
		synchronized (this) {
			// Bit 0x2 is in masks 0x12 and 0x16, so a round change recomputes both layouts'
			// visibility.
			this.mDirtyFlags |= 0x2L;
		} 
		notifyPropertyChanged(162);
		super.requestRebind();
	}
	
	@Override
	public void setFilterOption(@Nullable RelateVo.Product MainRelItem) {
		this.mFilterOption = MainRelItem;
		synchronized (this) {
			// Bit 0x8 is read through mask 0x18, which covers the tag and the image.
			this.mDirtyFlags |= 0x8L;
		} 
		notifyPropertyChanged(198);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			// Reading and zeroing inside one lock means a bit set by a setter lands either in this
			// snapshot or in the next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		} 
		ClickListener itemViewOnClickAndroidViewViewOnClickListener = null;
		MainRelateGoodsHolder priceInfo = this.mPriceInfo;
		Boolean listItem3 = this.mRoundFlag;
		Boolean pickFlag = this.mPickFlag;
		RelateVo.Product filterOption = this.mFilterOption;
		int pickLayoutAndroidVisibilityGone = 0;
		String filtermImageUrl = null;
		int roundGoneSkipListItem3Visible = 0;
		boolean pickFlagSkipPickFlag = false;
		boolean pickGoneSkipPickFlagGone = false;
		boolean pickFlagSkipListItem3Visible = false;
		// With a null price holder the listener stays null, so the click listener on clPickItem is
		// cleared further down.
		if ((dirtyFlags & 0x11L) != 0L && priceInfo != null) {
			if (this.mItemViewOnClickAndroidViewViewOnClickListener == null) {
				itemViewOnClickAndroidViewViewOnClickListener = new ClickListener(0);
				this.mItemViewOnClickAndroidViewViewOnClickListener = itemViewOnClickAndroidViewViewOnClickListener;
			} 
			itemViewOnClickAndroidViewViewOnClickListener = this.mItemViewOnClickAndroidViewViewOnClickListener.withListener(priceInfo);
		} 
		if ((dirtyFlags & 0x12L) != 0L) {
			pickFlagSkipPickFlag = safeUnbox(listItem3);
			if ((dirtyFlags & 0x12L) != 0L)
				if (pickFlagSkipPickFlag) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				}  
			if (!pickFlagSkipPickFlag) {
				// The round layout shows only when the round
				// flag is true.
				roundGoneSkipListItem3Visible = View.GONE;
			} else {
				roundGoneSkipListItem3Visible = View.VISIBLE;
			} 
		} 
		if ((dirtyFlags & 0x16L) != 0L) {
			// When pick is true, bit 0x100 is added so that the block below derives the result
			// from the round flag.
			pickGoneSkipPickFlagGone = safeUnbox(pickFlag);
			if ((dirtyFlags & 0x16L) != 0L)
				if (pickGoneSkipPickFlagGone) {
					dirtyFlags |= 0x100L;
				} else {
					dirtyFlags |= 0x80L;
				}  
		} 
		if ((dirtyFlags & 0x18L) != 0L && filterOption != null)
			filtermImageUrl = filterOption.getImageUrl(); 
		// Reached only when pick is true. The pick layout is then shown exactly when the round
		// flag is not true.
		if ((dirtyFlags & 0x100L) != 0L) {
			boolean listItem3PickFlagSkipListItem3Visible = safeUnbox(listItem3);
			if ((dirtyFlags & 0x12L) != 0L) {
				if (listItem3PickFlagSkipListItem3Visible) {
					dirtyFlags |= 0x400L;
				} else {
					dirtyFlags |= 0x200L;
				} 
			}
			pickFlagSkipListItem3Visible = !listItem3PickFlagSkipListItem3Visible;
		} 
		// The pick layout is visible only when pick is true and round is false or null. For
		// example, pick=true with round=null gives VISIBLE, pick=true with round=true gives GONE, and
		// pick=false gives GONE.
		if ((dirtyFlags & 0x16L) != 0L) {
			// A false pick overrides whatever the round flag produced above.
			if (!pickGoneSkipPickFlagGone) {
				pickFlagSkipListItem3Visible = false;
			}
			dirtyFlags |= pickFlagSkipListItem3Visible ? 64L : 32L;
			pickLayoutAndroidVisibilityGone = pickFlagSkipListItem3Visible ? View.VISIBLE : View.GONE;
		}
		// Also runs when the price holder is null, which removes any earlier listener.
		if ((dirtyFlags & 0x11L) != 0L)
			this.clPickItem.setOnClickListener(itemViewOnClickAndroidViewViewOnClickListener); 
		// The product, possibly null, is stored as the tag. The image URL is null when there is no
		// product.
		if ((dirtyFlags & 0x18L) != 0L) {
			this.clPickItem.setTag(filterOption);
			CustomBindingAdapter.loadImageWithLazyRetry(this.ivMainrelgoods, filtermImageUrl);
		} 
		if ((dirtyFlags & 0x12L) != 0L)
			this.llRelItemTip.setVisibility(roundGoneSkipListItem3Visible); 
		if ((dirtyFlags & 0x16L) != 0L)
			this.mcMonthTag.setVisibility(pickLayoutAndroidVisibilityGone); 
	}
	
	/**
	 * Forwards clicks to the current price holder. One instance is kept per binding, and its
	 * holder is replaced on each bind.
	 */
	public static class ClickListener implements View.OnClickListener {
		public MainRelateGoodsHolder listener;

		public ClickListener() {}
		
		/**
		 * Returns null for a null holder, so the caller installs no listener rather than one whose
		 * onClick() would reach a null holder.
		 */
		public ClickListener withListener(MainRelateGoodsHolder listener) {
			this.listener = listener;
			return (listener == null) ? null : this;
		}
		
		@Override
		public void onClick(View arg0) {
			this.listener.onClick(arg0);
		}

		public ClickListener(int ignored) {}
	}
}
