/*
 * Binds five inputs (highlighted, expanded, description, subtitle and title) onto a category tag
 * row. They drive highlight colours and backgrounds, the move icon's visibility, the front and end
 * tag icons, a start margin and two texts. They also drive a secondary label whose visibility and
 * background follow the subtitle and description. Each setter stores its value, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings later snapshots and clears those bits under
 * the instance lock, then recomputes and applies only the groups whose bits are set, and
 * invalidateAll sets a bit that every group's mask includes.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public class ProductBadgeBinding extends RecentlyViewedBinding {
    @Nullable
    private java.lang.String description;
    private boolean expanded;
    @Nullable
    private java.lang.Boolean highlighted;
    @Nullable
    private java.lang.String subtitle;
    @Nullable
    private java.lang.String title;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final TextView tbTitle;

    // update flags
    public long dirtyFlags = -1;

    public ProductBadgeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: mapBindings fills them from the inflated root, and the array constructor
        // places indices 0 to 6 into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    public ProductBadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tags on the bound views. setRootTag then ties this binding to the root view,
        // and invalidateAll schedules the first full bind.
        this.imageMove.setTag(null);
        this.imageTagEnd.setTag(null);
        this.imageTagFront.setTag(null);
        this.layoutRecentlyViewed.setTag(null);
        this.layoutRoot.setTag(null);
        this.tbTitle = (TextView) bindings[5];
        this.tbTitle.setTag(null);
        this.textCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 highlighted, 0x2 expanded, 0x4 description, 0x8 subtitle, 0x10 title and
     * 0x20 full refresh. Higher bits are only ORed into the local copy to record which branch was
     * taken, and a few of them are tested later in the same pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen together under the lock, so a setter running during this pass
        // leaves its bit for the next pass instead of having it erased.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean highlighted = this.highlighted;
        boolean expanded = this.expanded;
        java.lang.String description = this.description;
        java.lang.String subtitle = this.subtitle;
        java.lang.String title = this.title;
        int textCategoryColor;
        int imageMoveTint;
        Drawable layoutRootBackground;
        // Mask 0x21 means a highlighted change or a full refresh. A null highlighted unboxes to
        // false, which gives the unselected background, the normal category colour and the normal
        // move-icon tint.
        if ((dirtyFlags & 0x21L) != 0) {
            boolean highlightedValue = safeUnbox(highlighted);
            if ((dirtyFlags & 0x21L) != 0) {
                dirtyFlags |= highlightedValue ? 0x8a00L : 0x4500L;
            }
            textCategoryColor = getColorFromResource(this.textCategory, highlightedValue ? R.color.selected_highlight : R.color.category_text_normal);
            imageMoveTint = highlightedValue ? getColorFromResource(this.imageMove, R.color.selected_highlight)
                    : getColorFromResource(this.imageMove, R.color.move_icon_normal);
            Context context;
            int drawableId;
            if (highlightedValue) {
                context = this.layoutRoot.getContext();
                drawableId = R.drawable.bg_tag_selected;
            }
            else {
                context = this.layoutRoot.getContext();
                drawableId = R.drawable.bg_tag_unselected;
            }
            layoutRootBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
        }
        else {
            layoutRootBackground = null;
            textCategoryColor = 0;
            imageMoveTint = 0;
        }
        int imageMoveVisibility;
        if ((dirtyFlags & 0x22L) != 0) {
            if ((dirtyFlags & 0x22L) != 0) {
                dirtyFlags |= expanded ? 0x800000L : 0x400000L;
            }
            imageMoveVisibility = expanded ? View.VISIBLE : View.GONE;
        }
        else {
            imageMoveVisibility = 0;
        }
        float textCategoryMargin = 0.0F;
        boolean isTagTypeT;
        boolean subtitleIsEmpty;
        boolean hasSubtitle;
        Drawable layoutRecentlyViewedBackground;
        // Mask 0x2c covers description, subtitle and full refresh, because the tag icons and the
        // label visibility depend on both values.
        if ((dirtyFlags & 0x2cL) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // Only an exact, case-sensitive "T" counts. Null or any other description selects
                // the px5 margin instead of px13.
                if(description!=null) {
                    isTagTypeT = description.equals("T");
                }
                else {
                    isTagTypeT = false;
                }
                if((dirtyFlags & 0x24L) != 0) {
                    if(isTagTypeT) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                textCategoryMargin = isTagTypeT ? this.textCategory.getResources().getDimension(R.dimen.px13)
                        : this.textCategory.getResources().getDimension(R.dimen.px5);
            }
            else {
                isTagTypeT = false;
            }
            // A null subtitle counts as not empty, so it does not by itself hide the label,
            // whereas an empty string does.
            if(subtitle!=null) {
                subtitleIsEmpty = subtitle.isEmpty();
            }
            else {
                subtitleIsEmpty = false;
            }
            if((dirtyFlags & 0x2cL) != 0) {
                if(subtitleIsEmpty) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            hasSubtitle = !subtitleIsEmpty;
            if((dirtyFlags & 0x28L) != 0) {
                boolean isFrequent;
                if(subtitle!=null) {
                    // An exact match against the fixed literal chooses bg_my_frequent_brand. Null
                    // or any other subtitle gets bg_my_category_highlight.
                    isFrequent = subtitle.equals("자주");
                }
                else {
                    isFrequent = false;
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(isFrequent) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                Context context;
                int drawableId;
                if(isFrequent) {
                    context = this.layoutRecentlyViewed.getContext();
                    drawableId = R.drawable.bg_my_frequent_brand;
                }
                else {
                    context = this.layoutRecentlyViewed.getContext();
                    drawableId = R.drawable.bg_my_category_highlight;
                }
                layoutRecentlyViewedBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            }
            else {
                layoutRecentlyViewedBackground = null;
            }
        }
        else {
            layoutRecentlyViewedBackground = null;
            subtitleIsEmpty = false;
            hasSubtitle = false;
            isTagTypeT = false;
        }
        // Bit 0x100000 was set above for a non-empty subtitle. When only the subtitle changed, the
        // description branch did not run and isTagTypeT is still false, so it is recomputed here
        // before the visibility decision. A null description leaves the earlier value.
        if ((dirtyFlags & 0x100000L) != 0) {
            if(description!=null) {
                isTagTypeT = description.equals("T");
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(isTagTypeT) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // the recently viewed label is hidden for an empty title or the tag types "T" and "A"
        boolean hideRecentlyViewed;
        if ((dirtyFlags & 0x2cL) != 0) {
            hideRecentlyViewed = subtitleIsEmpty || isTagTypeT;
            if ((dirtyFlags & 0x2cL) != 0) {
                if(hideRecentlyViewed) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        else {
            hideRecentlyViewed = false;
        }
        boolean isTagTypeA;
        // Bit 0x1000 marks that the label was not already hidden, so the "A" comparison runs only
        // when it can still change the result.
        if ((dirtyFlags & 0x1000L) != 0 && description != null) {
            isTagTypeA = description.equals("A");
        }
        else {
            isTagTypeA = false;
        }
        int layoutRecentlyViewedVisibility;
        if ((dirtyFlags & 0x2cL) != 0) {
            // Worked case: subtitle "x" with description "A" gives subtitleIsEmpty false and
            // isTagTypeT false, so bit 0x1000 is set, isTagTypeA is true and the label becomes
            // GONE. With description "B" the label stays VISIBLE, and an empty subtitle hides it
            // whatever the description is.
            hideRecentlyViewed = hideRecentlyViewed || isTagTypeA;
            if ((dirtyFlags & 0x2cL) != 0) {
                dirtyFlags |= hideRecentlyViewed ? 0x80000L : 0x40000L;
            }
            layoutRecentlyViewedVisibility = hideRecentlyViewed ? View.GONE : View.VISIBLE;
        }
        else {
            layoutRecentlyViewedVisibility = 0;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageMove.setVisibility(imageMoveVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // The tint, root background and category colour share mask 0x21, so they always change
            // together.
            com.minovo.android.binding.CustomBindingAdapter.setTintColorInt(this.imageMove, imageMoveTint);
            this.layoutRoot.setBackground(layoutRootBackground);
            this.textCategory.setTextColor(textCategoryColor);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            // Both tag icons receive the same description and hasSubtitle and differ only in the
            // boolean flag: false for the end icon, true for the front icon.
            com.minovo.android.binding.CustomBindingAdapter.setCategoryTagIcon(this.imageTagEnd, description, false, hasSubtitle);
            com.minovo.android.binding.CustomBindingAdapter.setCategoryTagIcon(this.imageTagFront, description, true, hasSubtitle);
            this.layoutRecentlyViewed.setVisibility(layoutRecentlyViewedVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.layoutRecentlyViewed.setBackground(layoutRecentlyViewedBackground);
            // subtitle, not title, becomes the text of tbTitle; title goes to textCategory further
            // down.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tbTitle, subtitle);
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The margin is the pixel value Resources.getDimension returned for px13 or px5,
            // passed to setStartMarginDp as a float.
            com.minovo.android.binding.CustomBindingAdapter.setStartMarginDp(this.textCategory, textCategoryMargin);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textCategory, title);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so there is nothing to react to and every field change
        // is reported as unhandled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a generic variable id to its typed setter and returns false for any id this
        // layout does not declare. The value for id 160 is unboxed by setExpanded, so it must not
        // be null.
        boolean variableSet = true;
        if (132 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (160 == variableId) {
            setExpanded((java.lang.Boolean) variable);
        }
        else if (278 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (243 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (39 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter follows the same order: store the value, mark its bit under the lock, notify
     * observers of the property id, then request a rebind so executeBindings runs later.
     */
    @Override
    public void setTitle(@Nullable java.lang.String CategoryName) {
        this.title = CategoryName;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(@Nullable java.lang.Boolean IsSelected) {
        this.highlighted = IsSelected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean IsShowMoveArrow) {
        this.expanded = IsShowMoveArrow;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable java.lang.String TagType) {
        this.description = TagType;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable java.lang.String RecentlyViewedTitle) {
        this.subtitle = RecentlyViewedTitle;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(243);
        super.requestRebind();
    }
    /**
     * Assigns rather than ORs the full-refresh bit. That bit is in every mask in executeBindings,
     * so pending individual bits are not needed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
