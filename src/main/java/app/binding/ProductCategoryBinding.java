/*
 * Binds one category list item's values to its image, tag, text and RecyclerView views. Each
 * setter stores its value in an inherited field, sets one dirty bit, notifies listeners and asks
 * for a rebind. executeBindings takes and clears the bits under the lock, derives visibilities,
 * tint colors and a fade flag from the current values, and touches only the views whose masks
 * match. The bit set by invalidateAll is part of every final apply mask, so a full pass updates
 * every bound view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;

public class ProductCategoryBinding extends CategoryListItemBinding {

    /**
     * No included layouts, so mapBindings resolves only plain views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only layout_category needs an id entry, in slot 7; mapBindings fills the other slots of the
     * 8-slot array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_category, 7);
    }
    /**
     * Bits per value: editable 0x1, categoryEnabled 0x2, draggable 0x4, labelText 0x8, moreEnabled
     * 0x10, selectable 0x20, tagEnabled 0x40, titleText 0x80, subtitleText 0x200, decoration
     * 0x400, full rebind 0x800. Bits from 0x1000 up are set only inside executeBindings and record
     * which branch a derived value took. Starting at -1 (all bits set) makes hasPendingBindings
     * report true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ProductCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 8 slots, indices 0 to 7, which the next constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ProductCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, so no observable ever reaches
        // onFieldChange.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[2]
            );
        // Clears the tags on the mapped views once they are held as fields.
        this.categoryImage.setTag(null);
        this.moreImage.setTag(null);
        this.moveImage.setTag(null);
        this.tagImage.setTag(null);
        this.rootLayout.setTag(null);
        this.itemRecyclerView.setTag(null);
        this.categoryText.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the initial -1 and any earlier bits are replaced by
                // the single full-rebind bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the initial -1 before invalidateAll has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. Each cast requires the matching type, and a null value given
        // for one of the boolean ids throws NullPointerException when it is unboxed.
        boolean variableSet = true;
        if (68 == variableId) {
            setMoreEnabled((boolean) variable);
        }
        else if (99 == variableId) {
            setTagEnabled((boolean) variable);
        }
        else if (108 == variableId) {
            setCategoryEnabled((boolean) variable);
        }
        else if (128 == variableId) {
            setMoveEnabled((boolean) variable);
        }
        else if (132 == variableId) {
            setEditable((boolean) variable);
        }
        else if (151 == variableId) {
            setSelectable((boolean) variable);
        }
        else if (160 == variableId) {
            setDraggable((boolean) variable);
        }
        else if (278 == variableId) {
            setLabelText((java.lang.String) variable);
        }
        else if (38 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setSubtitleText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setDecoration((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMoreEnabled(boolean FixChild) {
        // Stores, marks 0x10, notifies property 68 and then schedules the rebind; the other
        // setters that set a bit follow the same order with their own bit and id.
        this.moreEnabled = FixChild;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setTagEnabled(boolean IsExpanded) {
        this.tagEnabled = IsExpanded;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }
    @Override
    public void setCategoryEnabled(boolean IsHealth) {
        this.categoryEnabled = IsHealth;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setMoveEnabled(boolean IsRotation) {
        this.moveEnabled = IsRotation;
    }
    @Override
    public void setEditable(boolean IsSelected) {
        this.editable = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setSelectable(boolean IsShowExpandedButton) {
        this.selectable = IsShowExpandedButton;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setDraggable(boolean IsShowMoveArrow) {
        this.draggable = IsShowMoveArrow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setLabelText(@Nullable java.lang.String TagType) {
        this.labelText = TagType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    public void setTitleText(@Nullable java.lang.String CategoryImageUrl) {
        this.titleText = CategoryImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setSubtitleText(@Nullable java.lang.String CategoryName) {
        this.subtitleText = CategoryName;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setDecoration(@Nullable RecyclerView.Adapter Adapter) {
        this.decoration = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once, so the whole pass works from one consistent set of values.
        boolean editable = this.editable;
        boolean categoryEnabled = this.categoryEnabled;
        boolean draggable = this.draggable;
        java.lang.String labelText = this.labelText;
        boolean moreEnabled = this.moreEnabled;
        boolean selectable = this.selectable;
        boolean tagEnabled = this.tagEnabled;
        java.lang.String titleText = this.titleText;
        java.lang.String subtitleText = this.subtitleText;
        RecyclerView.Adapter decoration = this.decoration;
        int moveImageVISIBILITY = 0;
        int moreImageVISIBILITY = 0;
        int titleTextColor = 0;
        int moreImagePainter = 0;
        int moveImagePainter = 0;
        boolean rvSubcategoryisFade = false;

        // mark the dependent expressions dirty
        if ((dirtyFlags & 0x803L) != 0) {
            // Mask 0x803 covers editable, categoryEnabled and a full rebind. When editable is
            // true, the bits 0x80000 and 0x8000000 make the block below take the title color and
            // move tint from categoryEnabled. For example, with editable false and a
            // categoryEnabled change (0x2), 0x4040000 is added instead, that block is skipped, and
            // the dash-hole colors further down are used.
            dirtyFlags = (editable) ? (dirtyFlags | 0x8080000L) : (dirtyFlags | 0x4040000L);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            if ((dirtyFlags & 0x804L) != 0) {
                dirtyFlags = (draggable) ? (dirtyFlags | 0x2000000L) : (dirtyFlags | 0x1000000L);
            }
            // For example, setDraggable(false) marks 0x4,
            // and the next pass hides moveImage.
            moveImageVISIBILITY = (draggable) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            if ((dirtyFlags & 0x820L) != 0) {
                dirtyFlags = (selectable) ? (dirtyFlags | 0x800000L) : (dirtyFlags | 0x400000L);
            }
            // selectable alone decides moreImage visibility: true gives VISIBLE, false gives GONE.
            moreImageVISIBILITY = (selectable) ? (View.VISIBLE) : (View.GONE);
        }
        if ((dirtyFlags & 0x852L) != 0) {
            if ((dirtyFlags & 0x842L) != 0) {
                // Mask 0x842 covers tagEnabled, categoryEnabled and a full rebind. Bit 0x200000 is
                // set only when tagEnabled is true, and that bit is what lets moreImage's tint be
                // derived from categoryEnabled.
                dirtyFlags = (tagEnabled) ? (dirtyFlags | 0x200000L) : (dirtyFlags | 0x100000L);
            }
            if ((dirtyFlags & 0x850L) != 0) {
                dirtyFlags = (tagEnabled) ? (dirtyFlags | 0x20000000L) : (dirtyFlags | 0x10000000L);
            }
        }
        if ((dirtyFlags & 0x8280000L) != 0) {
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags = (categoryEnabled) ? (dirtyFlags | 0x2000L) : (dirtyFlags | 0x1000L);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                dirtyFlags = (categoryEnabled) ? (dirtyFlags | 0x8000L) : (dirtyFlags | 0x4000L);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                dirtyFlags = (categoryEnabled) ? (dirtyFlags | 0x20000L) : (dirtyFlags | 0x10000L);
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                // When categoryEnabled is true the title uses common_action_bar_color; otherwise
                // it uses arbitrary_light_gray. This value is kept only if editable is true.
                titleTextColor = categoryEnabled ? getColorFromResource(categoryText, R.color.common_action_bar_color) : getColorFromResource(categoryText, R.color.arbitrary_light_gray);
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                moreImagePainter = getColorFromResource(moreImage, categoryEnabled ? R.color.common_action_bar_color : R.color.arbitrary_light_gray);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                moveImagePainter = getColorFromResource(moveImage, categoryEnabled ? R.color.common_action_bar_color : R.color.arbitrary_light_gray);
            }
        }
        // A non-editable item overrides the colors chosen above with the dash-hole colors. The
        // zeros in the else branch never reach the views, because the step that applies these two
        // values uses the same 0x803 mask.
        if ((dirtyFlags & 0x803L) != 0) {
            if (!editable) {
                titleTextColor = getColorFromResource(categoryText, R.color.default_dash_hole_text);
            }
            if (!editable) {
                moveImagePainter = getColorFromResource(moveImage, R.color.divider_dash_hole);
            }
        } else {
            titleTextColor = 0;
            moveImagePainter = 0;
        }
        if ((dirtyFlags & 0x842L) != 0) {
            // With tagEnabled false, bit 0x200000 was never set, so no categoryEnabled color was
            // chosen and moreImage gets divider_dash_hole.
            if (!tagEnabled) {
                moreImagePainter = getColorFromResource(moreImage, R.color.divider_dash_hole);
            }
        } else {
            moreImagePainter = 0;
        }
        if ((dirtyFlags & 0x850L) != 0) {
            // Works as tagEnabled OR moreEnabled. For example, tagEnabled false and moreEnabled
            // true gives true.
            rvSubcategoryisFade = tagEnabled ? true : moreEnabled;
        }

        if ((dirtyFlags & 0x880L) != 0) {
            // Runs when titleText changes (0x80) or on a full rebind. The titleText string is what
            // is passed as the image source, with a corner radius read from promoted_headsize.
            CustomBindingAdapter.loadImageCachedWithRadius(categoryImage, titleText, categoryImage.getResources().getDimension(R.dimen.promoted_headsize));
        }
        // Only bit 0x800 triggers this, so the rotation is set on full rebinds only.
        // View.setRotation needs API level 11.
        if ((dirtyFlags & 0x800L) != 0 && getBuildSdkInt() >= 11) {
            moreImage.setRotation(90.0F);
        }
        if ((dirtyFlags & 0x820L) != 0) {
            this.moreImage.setVisibility(moreImageVISIBILITY);
        }
        if ((dirtyFlags & 0x842L) != 0) {
            CustomBindingAdapter.setTintColorInt(moreImage, moreImagePainter);
        }
        if ((dirtyFlags & 0x804L) != 0) {
            this.moveImage.setVisibility(moveImageVISIBILITY);
        }
        // Both values come from the same editable/categoryEnabled logic, so they are applied
        // together under one mask.
        if ((dirtyFlags & 0x803L) != 0) {
            CustomBindingAdapter.setTintColorInt(moveImage, moveImagePainter);
            categoryText.setTextColor(titleTextColor);
        }
        if ((dirtyFlags & 0x808L) != 0) {
            // The tag icon depends only on labelText. Both flags passed are constant false.
            CustomBindingAdapter.setCategoryTagIcon(tagImage, labelText, (boolean) false, (boolean) false);
        }
        if ((dirtyFlags & 0x850L) != 0) {
            CustomBindingAdapter.setBottomPadding(rootLayout, rvSubcategoryisFade);
            CustomBindingAdapter.setFadeVisibility(itemRecyclerView, rvSubcategoryisFade);
        }
        // Mask 0xc00 means a decoration change or a full rebind.
        if ((dirtyFlags & 0xc00L) != 0) {
            itemRecyclerView.setAdapter(decoration);
        }
        if ((dirtyFlags & 0x801L) != 0) {
            // Bold when editable is true.
            CustomBindingAdapter.setBoldStyle(categoryText, editable);
        }
        if ((dirtyFlags & 0xa00L) != 0) {
            // The category text view shows subtitleText, not titleText.
            TextViewBindingAdapter.setText(categoryText, subtitleText);
        }
    }

}
