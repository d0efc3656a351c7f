/*
 * Concrete binding for a season menu item: a main card with an icon, a name and a divider, plus a
 * floating card with a description and a triangle. There are four variables, three Booleans and a
 * SeasonMenu item. Each setter stores its value both in a private field read here and in the
 * parent's field, sets its own dirty bit and requests a rebind. executeBindings turns the Booleans
 * into a start margin, an end margin and the visibility of the speech bubble parts. It also copies
 * the item's title, image URL and colours into the views through CustomBindingAdapter.
 */
package app.binding;

import android.content.res.Resources;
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
import com.minovo.android.vo.MainSeasonMenuVo;
import com.google.android.material.card.MaterialCardView;

public class SeasonMenuItemBinding extends SeasonMenuBinding {
    @Nullable
    private Boolean descriptionFlag;
    @Nullable
    private Boolean floatingFlag;
    @Nullable
    private MainSeasonMenuVo.SeasonMenu seasonMenu;
    @Nullable
    private Boolean triangleFlag;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the main card is found by id, at slot 7; slots 0 to 6 are views tagged in the
        // layout.
        sViewsWithIds.put(R.id.cardview, 7);
    }

    /**
     * Bits 0x1 to 0x8 belong to the floating, triangle, description and season menu variables in
     * that order, and 0x10 marks a full invalidation that every mask includes.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ImageView ivSeasonIcon;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TextView tvSeasonName;

    public SeasonMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public SeasonMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[7] is passed to the parent as cardview and bindings[3] as cardviewFloating; the
        // icon, divider and name are kept in this class's own fields.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[7]
                , (MaterialCardView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[6]
                , (View) bindings[5]
        );
        this.cardview.setTag(null);
        this.cardviewFloating.setTag(null);
        this.ivSeasonIcon = (ImageView) bindings[1];
        this.ivSeasonIcon.setTag(null);
        this.viewDivider = (View) bindings[2];
        this.viewDivider.setTag(null);
        this.tvSeasonName = (TextView) bindings[4];
        this.tvSeasonName.setTag(null);
        this.textDescription.setTag(null);
        this.viewTriangle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 48 is the season menu here; the four ids listed are the only ones accepted.
        if (104 == variableId) {
            setFloatingFlag((Boolean) variable);
        } else if (165 == variableId) {
            setTriangleFlag((Boolean) variable);
        } else if (115 == variableId) {
            setDescriptionFlag((Boolean) variable);
        } else if (48 == variableId) {
            setSeasonMenu((MainSeasonMenuVo.SeasonMenu) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The value goes to the parent's mFloatingFlag and to the private descriptionFlag, which
     * executeBindings reads as isFirstPosition to choose the floating card's start margin.
     */
    @Override
    public void setFloatingFlag(@Nullable Boolean IsFirstPosition) {
        this.descriptionFlag = IsFirstPosition;
        super.mFloatingFlag = IsFirstPosition;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    /**
     * Stored as triangleFlag, which sets the visibility of cardview, viewDivider, tvSeasonName and
     * viewTriangle together.
     */
    @Override
    public void setTriangleFlag(@Nullable Boolean IsShowSpeechBubble) {
        this.triangleFlag = IsShowSpeechBubble;
        super.mTriangleFlag = IsShowSpeechBubble;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    /**
     * The value goes to the private floatingFlag, which is read as isLastPosition to choose the
     * floating card's end margin.
     */
    @Override
    public void setDescriptionFlag(@Nullable Boolean IsLastPosition) {
        this.floatingFlag = IsLastPosition;
        super.mDescriptionFlag = IsLastPosition;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    /**
     * The item is read field by field only when bit 0x8 or 0x10 is set.
     */
    @Override
    public void setSeasonMenu(@Nullable MainSeasonMenuVo.SeasonMenu Data) {
        this.seasonMenu = Data;
        super.mSeasonMenu = Data;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking a snapshot and resetting under the lock lets a setter that runs during binding
        // schedule another pass rather than be cleared without being seen.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isFirstPosition = descriptionFlag;
        java.lang.Boolean isShowSpeechBubble = triangleFlag;
        java.lang.Boolean isLastPosition = floatingFlag;
        float cardviewFloatingResourcesGetDimensionFloatingFlagDimenLargeMarginCardviewFloatingResourcesGetDimensionFloatingFlagDimenSmallMargin = 0;
        java.lang.String seasonMenuDataNull0SeasonMenuGetImgUrlValueSeasonMenuSeasonMenuDataNull = null;
        java.lang.String seasonMenuGetTitleValueSeasonMenuSeasonMenuDataNullSeasonMenuGetTitleValue = null;
        Resources cardviewFloatingResources;
        int cardviewFloatingFloatingFlagGONEVISIBLE = 0;
        String seasonMenuDataNull20SeasonMenuGetSpeechBubbleTextColorValueSeasonMenuDataNull = null;
        String seasonMenuDataNullSeasonMenuGetSpeechBubbleTitleValueSeasonMenuDataNull = null;
        float cardviewFloatingFloatingFlagResourcesDimenLargeMarginResourcesDimenSmallMargin = 0;
        java.lang.String seasonMenuDataNullSeasonMenuGetSpeechBubbleBackgroundColorValueSeasonMenuDataNull = null;

        // For the start margin, true selects dimenLargeMargin and false or null selects
        // dimenSmallMargin, read from cardviewFloating's resources as a pixel value.
        if ((dirtyFlags & 0x11L) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                if (ViewDataBinding.safeUnbox(isFirstPosition)) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            cardviewFloatingResources = this.cardviewFloating.getResources();
            cardviewFloatingResourcesGetDimensionFloatingFlagDimenLargeMarginCardviewFloatingResourcesGetDimensionFloatingFlagDimenSmallMargin = cardviewFloatingResources.getDimension(
                    ViewDataBinding.safeUnbox(isFirstPosition)
                            ? R.dimen.dimenLargeMargin
                            : R.dimen.dimenSmallMargin);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            if ((dirtyFlags & 0x12L) != 0) {
                if (ViewDataBinding.safeUnbox(isShowSpeechBubble)) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // One visibility value is shared by four views, so the speech bubble parts show or
            // hide as a group.
            cardviewFloatingFloatingFlagGONEVISIBLE = ViewDataBinding.safeUnbox(isShowSpeechBubble) ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x14L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                if (ViewDataBinding.safeUnbox(isLastPosition)) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // The end margin uses the same two dimensions, chosen by isLastPosition instead.
            cardviewFloatingFloatingFlagResourcesDimenLargeMarginResourcesDimenSmallMargin = this.cardviewFloating.getResources().getDimension(
                    ViewDataBinding.safeUnbox(isLastPosition)
                            ? R.dimen.dimenLargeMargin
                            : R.dimen.dimenSmallMargin);
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // With a null item the locals keep their null defaults, and those nulls are still
            // passed to the binding adapters below.
            if (seasonMenu != null) {
                seasonMenuGetTitleValueSeasonMenuSeasonMenuDataNullSeasonMenuGetTitleValue = seasonMenu.getTitle();
                seasonMenuDataNull0SeasonMenuGetImgUrlValueSeasonMenuSeasonMenuDataNull = seasonMenu.getImg_url();
                seasonMenuDataNull20SeasonMenuGetSpeechBubbleTextColorValueSeasonMenuDataNull = seasonMenu.getSpeechBubbleTextColor();
                seasonMenuDataNullSeasonMenuGetSpeechBubbleBackgroundColorValueSeasonMenuDataNull = seasonMenu.getSpeechBubbleBackgroundColor();
                seasonMenuDataNullSeasonMenuGetSpeechBubbleTitleValueSeasonMenuDataNull = seasonMenu.getSpeechBubbleTitle();
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // The speech bubble background colour is applied to both cardview and viewTriangle, so
            // the card and its triangle get the same colour.
            CustomBindingAdapter.setCardBackgroundHex(this.cardview, seasonMenuDataNullSeasonMenuGetSpeechBubbleBackgroundColorValueSeasonMenuDataNull);
            CustomBindingAdapter.loadImageCenterCrop(this.ivSeasonIcon, seasonMenuDataNull0SeasonMenuGetImgUrlValueSeasonMenuSeasonMenuDataNull);
            CustomBindingAdapter.setHexTextColor(this.tvSeasonName, seasonMenuDataNull20SeasonMenuGetSpeechBubbleTextColorValueSeasonMenuDataNull);
            // tvSeasonName gets the speech bubble title and its text colour, while textDescription
            // gets the item's title.
            com.minovo.android.binding.CustomBindingAdapter.setTextOrGone(this.tvSeasonName, seasonMenuDataNullSeasonMenuGetSpeechBubbleTitleValueSeasonMenuDataNull);
            com.minovo.android.binding.CustomBindingAdapter.setTextOrGone(this.textDescription, seasonMenuGetTitleValueSeasonMenuSeasonMenuDataNullSeasonMenuGetTitleValue);
            CustomBindingAdapter.setBackgroundTintHex(this.viewTriangle, seasonMenuDataNullSeasonMenuGetSpeechBubbleBackgroundColorValueSeasonMenuDataNull);
        }

        // This block runs after the item block, so when both bits are dirty the triangle flag's
        // visibility is the last value written to tvSeasonName.
        if ((dirtyFlags & 0x12L) != 0) {
            this.cardview.setVisibility(cardviewFloatingFloatingFlagGONEVISIBLE);
            this.viewDivider.setVisibility(cardviewFloatingFloatingFlagGONEVISIBLE);
            this.tvSeasonName.setVisibility(cardviewFloatingFloatingFlagGONEVISIBLE);
            this.viewTriangle.setVisibility(cardviewFloatingFloatingFlagGONEVISIBLE);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: after setDescriptionFlag(true) alone, dirtyFlags is 0x4 and only mask 0x14
            // matches, so just the end margin of cardviewFloating is set, from dimenLargeMargin.
            CustomBindingAdapter.setMarginEndDp(this.cardviewFloating, cardviewFloatingFloatingFlagResourcesDimenLargeMarginResourcesDimenSmallMargin);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            CustomBindingAdapter.setStartMarginDp(this.cardviewFloating, cardviewFloatingResourcesGetDimensionFloatingFlagDimenLargeMarginCardviewFloatingResourcesGetDimensionFloatingFlagDimenSmallMargin);
        }
    }
}
