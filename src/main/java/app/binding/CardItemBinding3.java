/*
 * Binds five nullable variables onto a card item's views: an image, three text views, a root
 * ConstraintLayout whose horizontal margin follows a discount flag, and a tag text whose
 * visibility follows shopName. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings later takes a snapshot of the bits, clears
 * them, and updates only the views whose bits are set. The bits are 0x1 percentValue, 0x2
 * discountFlag, 0x4 shopName, 0x8 tagName, 0x10 priceText, and 0x20 for the full refresh from
 * invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.google.android.material.card.MaterialCardView;

public class CardItemBinding3 extends PriceCardBinding2 {
    /**
     * Backing values for the bindable variables. The setters write them, and executeBindings reads
     * each one once per pass, so a view shows the value held at its last rebind.
     */
    @Nullable
    private Boolean discountFlag;
    @Nullable
    private String percentValue;
    @Nullable
    private String priceText;
    @Nullable
    private String shopName;
    @Nullable
    private String tagName;
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includes = null;
  /**
   * Maps R.id.cardView to slot 5 of the bindings array, so mapBindings finds that view by its id.
   * Slots 0 to 4 come from the binding tags that the constructor clears.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.cardView, 5);
  }

  @NonNull
  public final ImageView imageView;

  /**
   * Starts at -1 with all bits set, until the constructor's invalidateAll replaces it with 0x20.
   * Every read and write of this field happens inside synchronized (this).
   */
  public long mDirtyFlags = -1L;

  public CardItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 is the root ConstraintLayout, 1 the image, 2 to 4 the text views, and 5 the
    // card.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  public CardItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],
        (MaterialCardView) bindings[5],
        (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
    // Clears the tags that mapBindings used to locate each view. setRootTag then marks the root
    // with this binding.
    this.iconLayout.setTag(null);
    this.imageView = (ImageView) bindings[1];
    this.imageView.setTag(null);
    this.tvCategoryPercent.setTag(null);
    this.tvCategoryShop.setTag(null);
    this.tvCategoryTag.setTag(null);
    setRootTag(root);
    // Makes the first executeBindings write every view, because every mask tested there includes
    // 0x20.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs, since 0x20 alone already selects every block in executeBindings.
      mDirtyFlags = 0x20L;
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
    // No observable fields are tracked (the local field count passed to super is 0), so this never
    // triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Sends each variable id to its setter; the same ids are passed to notifyPropertyChanged. An
    // unknown id returns false, and a value of the wrong type throws ClassCastException at the
    // cast.
    boolean variableSet = true;
    if (82 == variableId) {
      setPercentValue((String) variable);
    } else if (70 == variableId) {
      setDiscountFlag((Boolean) variable);
    } else if (176 == variableId) {
      setShopName((String) variable);
    } else if (227 == variableId) {
      setTagName((String) variable);
    } else if (281 == variableId) {
      setPriceText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and clears the bits under the lock, then binds outside it. A setter running
      // meanwhile sets fresh bits and requests another rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String percentValue = this.percentValue;
    Boolean discountFlag = this.discountFlag;
    String shopName = this.shopName;
    String tagName = this.tagName;
    String priceText = this.priceText;
    boolean shopNameNotNull = false;
    boolean shopNameNotEmpty = false;
    int tagTextVisibility = 0;
    float rootLayoutDiscountFlagDiscountMarginRootLayo = 0;

    if ((dirtyFlags & 0x22L) != 0) {
      // safeUnbox turns a null discountFlag into false, which selects the 4.0f margin.
      boolean discountFlagBoolean = ViewDataBinding.safeUnbox(discountFlag);

      if ((dirtyFlags & 0x22L) != 0) {
        if (discountFlagBoolean) {
          dirtyFlags |= 0x800L;
        } else {
          dirtyFlags |= 0x400L;
        }
      }
      // Example: setDiscountFlag(true) sets 0x2, so the 0x22 mask matches and the margin is the
      // discountMargin dimension read from iconLayout's resources.
      if (discountFlagBoolean) {
        rootLayoutDiscountFlagDiscountMarginRootLayo = this.iconLayout.getResources()
            .getDimension(R.dimen.discountMargin);
      } else {
        rootLayoutDiscountFlagDiscountMarginRootLayo = 4.0f;
      }
    }

    if ((dirtyFlags & 0x24L) != 0) {
      shopNameNotNull = shopName != null;

      if ((dirtyFlags & 0x24L) != 0) {
        // Bit 0x80 marks shopName as non-null for this pass and gates the isEmpty test below.
        if (shopNameNotNull) {
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x40L;
        }
      }
    }

    if ((dirtyFlags & 0x80L) != 0) {
      // Runs only with 0x80 set, so shopName is non-null here and the test reduces to
      // !shopName.isEmpty().
      shopNameNotEmpty = !(shopName != null ? shopName.isEmpty() : false);
    }

    // the tag text is shown only for a non-null, non-empty shopName
    if ((dirtyFlags & 0x24L) != 0) {
      // A null shopName skipped the 0x80 block, so this keeps the flag false for it.
      if (!shopNameNotNull) {
        shopNameNotEmpty = false;
      }
      if ((dirtyFlags & 0x24L) != 0) {
        if (shopNameNotEmpty) {
          dirtyFlags |= 0x200L;
        } else {
          dirtyFlags |= 0x100L;
        }
      }
      // Example: "" gives notNull true and empty true, so GONE; "A" gives VISIBLE.
      tagTextVisibility = shopNameNotEmpty ? View.VISIBLE : View.GONE;
    }

    if ((dirtyFlags & 0x22L) != 0) {
      // The margin value was computed above under the same 0x22 mask, so it is always fresh when
      // this runs.
      CustomBindingAdapter.setHorizontalMarginDp(this.iconLayout, rootLayoutDiscountFlagDiscountMarginRootLayo);
    }

    if ((dirtyFlags & 0x21L) != 0) {
      // percentValue (bit 0x1) is the value handed to imageView's loader.
      CustomBindingAdapter.loadImageCachedWithRadiusPx(this.imageView, percentValue, 0);
    }

    if ((dirtyFlags & 0x28L) != 0) {
      // Views are paired with variables by this code, not by their names: tagName goes to
      // tvCategoryPercent, and priceText goes to tvCategoryShop below.
      TextViewBindingAdapter.setText(this.tvCategoryPercent, tagName);
    }

    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.tvCategoryShop, priceText);
    }

    if ((dirtyFlags & 0x24L) != 0) {
      // Text and visibility share the 0x24 mask, so they always change together. An empty shopName
      // sets empty text and hides the view.
      TextViewBindingAdapter.setText(this.tvCategoryTag, shopName);
      this.tvCategoryTag.setVisibility(tagTextVisibility);
    }
  }

  @Override
  public void setPercentValue(@Nullable String percentValue) {
    this.percentValue = percentValue;
    synchronized (this) {
      // OR keeps bits that other setters left pending. requestRebind schedules executeBindings
      // rather than running it here.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  public void setPriceText(@Nullable String priceText) {
    this.priceText = priceText;
    synchronized (this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(281);
    super.requestRebind();
  }

  @Override
  public void setShopName(@Nullable String shopName) {
    this.shopName = shopName;
    synchronized (this) {
      // Bit 0x4 drives both the tag text and its visibility.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(176);
    super.requestRebind();
  }

  @Override
  public void setTagName(@Nullable String tagName) {
    this.tagName = tagName;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(227);
    super.requestRebind();
  }

  @Override
  public void setDiscountFlag(@Nullable Boolean discountFlag) {
    this.discountFlag = discountFlag;
    synchronized (this) {
      // Bit 0x2 causes the margin to be recomputed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(70);
    super.requestRebind();
  }
}
