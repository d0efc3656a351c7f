/*
 * Binds a shop item row: a card background hex, a centre-cropped image, a name text that is also
 * passed to setColorStringWithHex, and a top margin that depends on a selected flag. Five setters
 * each store a value in a ShopItemBinding field, set one dirty bit from 0x1 to 0x10 and request a
 * rebind. executeBindings then applies only the adapter calls whose masks overlap the bits it
 * took. invalidateAll sets 0x20, which every mask contains.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;

public class ProductItemBinding extends ShopItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, all four views (root, card, image and text in slots 0 to 3) are found
     * through their binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final ImageView imageView;

    public ProductItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        this.layoutRoot.setTag(null);
        this.cardView = (MaterialCardView) bindings[1];
        this.cardView.setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        this.shopNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Routes ids 17, 219, 220 and 82 to setName, setCategory, setImageUrl and setPrice, and id 103
     * to setSelected, which takes a Boolean. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (17 == variableId) {
                setName((java.lang.String) variable);
            }
            else if (219 == variableId) {
                setCategory((java.lang.String) variable);
            }
            else if (220 == variableId) {
                setImageUrl((java.lang.String) variable);
            }
            else if (82 == variableId) {
                setPrice((java.lang.String) variable);
            }
            else if (103 == variableId) {
                setSelected((java.lang.Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Writes the imageUrl field; bit 0x1 reaches the 0x21 mask, which sets the card background
     * from it.
     */
    @Override
    public void setName(@Nullable java.lang.String BackgroundColorHex) {
        this.imageUrl = BackgroundColorHex;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Writes the name field; bit 0x2 reaches masks 0x22 and 0x26, updating both the plain text and
     * the setColorStringWithHex call.
     */
    @Override
    public void setCategory(@Nullable java.lang.String Name) {
        this.name = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    /**
     * Writes the price field; bit 0x4 reaches only the 0x26 mask, where price is the last argument
     * of setColorStringWithHex.
     */
    @Override
    public void setImageUrl(@Nullable java.lang.String NameColor) {
        this.price = NameColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(220);
        super.requestRebind();
    }

    /**
     * Writes the category field; bit 0x8 reaches the 0x28 mask, which loads it into the image with
     * centre crop.
     */
    @Override
    public void setPrice(@Nullable java.lang.String ImageUrl) {
        this.category = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    /**
     * Bit 0x10 reaches the 0x30 mask, which recomputes the top margin.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean IsFirstLine) {
        this.selected = IsFirstLine;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        java.lang.String name = this.name;
        java.lang.String price = this.price;
        java.lang.String category = this.category;
        java.lang.Boolean selected = this.selected;
        boolean androidDatabindingAdapterE0selected = false;
        float androidJavaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue = 0f;

        // safeUnbox turns a null selected into false. Example: setSelected(null) sets the flags to
        // 0x10, the 0x30 mask matches, and the margin becomes the shop_item_margin_top dimension;
        // true would pick shop_item_first_line_margin_top instead.
        if ((dirtyFlags & 0x30L) != 0) {
            androidDatabindingAdapterE0selected = androidx.databinding.ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x30L) != 0) {
                if(androidDatabindingAdapterE0selected) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // getDimension returns the dimension in pixels for the current display, and that pixel
            // value is what setMarginTopDp receives.
            androidJavaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue = ((androidDatabindingAdapterE0selected) ? (this.layoutRoot.getResources().getDimension(com.minovo.android.R.dimen.shop_item_first_line_margin_top)) : (this.layoutRoot.getResources().getDimension(com.minovo.android.R.dimen.shop_item_margin_top)));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setMarginTopDp(this.layoutRoot, androidJavaLangObjectNullBooleanVarBooleanValueObjectfalseObjecttrue);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setCardBackgroundHex(this.cardView, imageUrl);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.loadImageCenterCrop(this.imageView, category);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopNameText, name);
        }
        // Only the 0x20 bit matches here, so the resource text colour is set on invalidateAll and
        // not on later setter changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.shopNameText.setTextColor(getColorFromResource(this.shopNameText, com.minovo.android.R.color.shop_name_text_color));
        }
        // Runs after setText and setTextColor in the same pass, so its changes to shopNameText
        // land last. Example: setImageUrl alone sets 0x4, and this is the only call made.
        if ((dirtyFlags & 0x26L) != 0) {
            com.minovo.android.binding.CustomBindingAdapter.setColorStringWithHex(this.shopNameText, name, name, price);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
