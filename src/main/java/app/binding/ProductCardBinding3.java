/*
 * Binds a product card layout to five nullable values held in private fields: a title string, a
 * price string, a tag text, and two Booleans. One Boolean shows or hides the tag card; the other
 * switches the card between relate and normal sizes. Each setter stores its value, ORs one bit
 * into dirtyFlags under the object lock and requests a rebind. executeBindings then snapshots and
 * clears the flags and updates only the views whose bits are set. invalidateAll marks everything
 * dirty through one shared bit that every update check includes.
 */
package app.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class ProductCardBinding3 extends GoodsItemBinding {
    @Nullable
    private Boolean mIsRelate;
    @Nullable
    private Boolean mIsTag;
    @Nullable
    private String mPrice;
    @Nullable
    private String mTagText;
    @Nullable
    private String mTitleText;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to their slots in the array that mapBindings fills; built once in the static
     * initializer.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tagText;
    /**
     * Each bit marks one value for rebinding: 1 the title text, 2 the price, 4 the tag flag, 8 the
     * relate flag, 16 the tag text, and 32 all of them at once through invalidateAll.
     */
    public long dirtyFlags;

    public ProductCardBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an 18-slot array; the second constructor
        // casts each slot to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, ProductCardBinding3.sIncludes, ProductCardBinding3.sViewsWithIds));
    }

    public ProductCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 may be empty, so the star include is bound only when it is present and is null
        // otherwise; every other slot is cast directly, so a view type that does not match the
        // layout fails here.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (MaterialCardView) bindings[10],
                (MaterialCardView) bindings[1], (ConstraintLayout) bindings[12], (ImageView) bindings[11],
                (ImageView) bindings[14], (ImageView) bindings[5], (ImageView) bindings[4],
                bindings[9] != null ? ItemStarBinding.bind((View) bindings[9]) : null,
                (LinearLayout) bindings[8], (LinearLayout) bindings[15], (TextView) bindings[17],
                (TextView) bindings[16], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[13]);
        // Starts with every bit set; invalidateAll at the end then narrows the flags to the single
        // bit 32, which every check in executeBindings includes.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate these views.
        this.relateTagView.setTag(null);
        this.tagCard.setTag(null);
        this.rocketTag.setTag(null);
        this.shopImage.setTag(null);
        this.cardStarLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText = (TextView) bindings[2];
        this.tagText.setTag(null);
        this.lpCardMainPriceText.setTag(null);
        this.lpCpcNameText.setTag(null);
        // Stores this binding on the root view so that lookups from that view find it.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void setSelected(@Nullable Boolean IsRelate) {
        this.mIsRelate = IsRelate;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }

        // Notifies listeners before scheduling; requestRebind schedules a pass rather than binding
        // at once, so several setter calls in a row are applied together.
        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags under the lock means a setter that runs during this pass
        // sets bits for a new pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleText = this.mTitleText;
        String price = this.mPrice;
        Boolean isTag = this.mIsTag;
        Boolean isRelate = this.mIsRelate;
        String tagTextValue = this.mTagText;

        // 36 is 32 plus 4, so the tag card is recomputed when the tag flag changed or after
        // invalidateAll.
        long isTagFlags = dirtyFlags & 36L;
        int tagCardVisibility;
        if (isTagFlags != 0L) {
            boolean tagShown = ViewDataBinding.safeUnbox(isTag);
            if (isTagFlags != 0L) {
                if (tagShown) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }

            if (tagShown) {
                // A null isTag unboxes to
                // false, which hides the tag card.
                tagCardVisibility = View.VISIBLE;
            } else {
                tagCardVisibility = View.GONE;
            }
        } else {
            // This 0 is only a default; the setVisibility call below runs under the same 36 mask
            // that computes the real value.
            tagCardVisibility = 0;
        }

        // 40 is 32 plus 8, so every relate-dependent size, ratio and visibility is recomputed
        // together.
        long isRelateFlags = dirtyFlags & 40L;
        float priceTextSize;
        String ratio;
        float shopImageSize;
        float rocketTagSize;
        int relateVisibility;
        if (isRelateFlags != 0L) {
            boolean relate = ViewDataBinding.safeUnbox(isRelate);
            if (isRelateFlags != 0L) {
                if (relate) {
                    dirtyFlags |= 174592L;
                } else {
                    dirtyFlags |= 87296L;
                }
            }

            // getDimension resolves the dimen in pixels; the price text and both image heights use
            // the same relate or normal dimen.
            priceTextSize = this.lpCardMainPriceText.getResources().getDimension(relate ? R.dimen.relate_item_size : R.dimen.normal_item_size);
            if (relate) {
                // Relate cards get 46:14 and normal cards 54:16; the same string goes to both the
                // rocket tag and the shop image.
                ratio = "46:14";
            } else {
                ratio = "54:16";
            }

            shopImageSize = this.shopImage.getResources().getDimension(relate ? R.dimen.relate_item_size : R.dimen.normal_item_size);
            if (relate) {
                relateVisibility = View.VISIBLE;
            } else {
                relateVisibility = View.GONE;
            }

            Resources resources;
            int dimenId;
            if (relate) {
                resources = this.rocketTag.getResources();
                dimenId = R.dimen.relate_item_size;
            } else {
                resources = this.rocketTag.getResources();
                dimenId = R.dimen.normal_item_size;
            }

            rocketTagSize = resources.getDimension(dimenId);
        } else {
            // These defaults are placeholders; the view updates below use them only under the 40
            // mask, which is the same condition that computes real values.
            priceTextSize = 0.0F;
            ratio = null;
            rocketTagSize = 0.0F;
            shopImageSize = 0.0F;
            relateVisibility = 0;
        }

        // 48 is 32 plus 16, so the tag text is reapplied when its own bit is set or after
        // invalidateAll.
        long tagTextFlags = dirtyFlags & 48L;
        if ((40L & dirtyFlags) != 0L) {
            this.relateTagView.setVisibility(relateVisibility);
            CustomBindingAdapter.setHeightFloat(this.rocketTag, rocketTagSize);
            CustomBindingAdapter.setConstraintRatio(this.rocketTag, ratio);
            CustomBindingAdapter.setHeightFloat(this.shopImage, shopImageSize);
            CustomBindingAdapter.setConstraintRatio(this.shopImage, ratio);
            // getDimension already returns pixels, so no
            // second scaling happens.
            this.lpCardMainPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceTextSize);
        }

        if ((36L & dirtyFlags) != 0L) {
            this.tagCard.setVisibility(tagCardVisibility);
        }

        if (tagTextFlags != 0L) {
            TextViewBindingAdapter.setText(this.tagText, tagTextValue);
        }

        // 34 is 32 plus 2: the value from setTitle is formatted by setCommaNumberText into the
        // price view.
        if ((34L & dirtyFlags) != 0L) {
            CustomBindingAdapter.setCommaNumberText(this.lpCardMainPriceText, price);
        }

        // 33 is 32 plus 1: the value from setPrice is written to the name text view.
        if ((dirtyFlags & 33L) != 0L) {
            TextViewBindingAdapter.setText(this.lpCpcNameText, titleText);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so any pending bits are replaced by 32; because every mask
            // includes 32, all views are refreshed.
            this.dirtyFlags = 32L;
        }

        this.requestRebind();
    }

    @Override
    public void setPrice(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(290);
        super.requestRebind();
    }

    @Override
    public void setSoldOut(@Nullable Boolean IsTag) {
        this.mIsTag = IsTag;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String TagText) {
        this.mTagText = TagText;
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }

        this.notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Price) {
        this.mPrice = Price;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(235);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (290 == variableId) {
            this.setPrice((String) variable);
        } else if (235 == variableId) {
            this.setTitle((String) variable);
        } else if (175 == variableId) {
            this.setSoldOut((Boolean) variable);
        } else if (127 == variableId) {
            this.setSelected((Boolean) variable);
        } else if (277 == variableId) {
            this.setSubtitle((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        // There are no included layouts, so sIncludes stays null. Each viewsWithIds entry gives
        // the slot for that view, matching the index the constructor casts; for example, removeBtn
        // goes to slot 14 and is cast as an ImageView.
        ViewDataBinding.IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.relateTagView, 9);
        viewsWithIds.put(R.id.vslAdText, 10);
        viewsWithIds.put(R.id.cardStarLayout, 11);
        viewsWithIds.put(R.id.badgeFreeDelivery, 12);
        viewsWithIds.put(R.id.lpCpcCategoryText, 13);
        viewsWithIds.put(R.id.removeBtn, 14);
        viewsWithIds.put(R.id.card_star_best_layout, 15);
        viewsWithIds.put(R.id.layoutUsedItemLatestUpdateDt, 16);
        viewsWithIds.put(R.id.layoutUsedItemRegion, 17);
        sViewsWithIds = viewsWithIds;
        sIncludes = includes;
    }
}
