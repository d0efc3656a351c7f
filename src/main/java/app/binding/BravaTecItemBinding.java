/*
 * Binds a row of sort and filter controls (35 views in all) to flags, texts, a count, a filter
 * item and a presenter, as a ViewDataBinding subclass. Most setters store their value in an
 * inherited field, set one bit in mDirtyFlags under a lock, notify the matching property id and
 * ask for a rebind; setVariable routes numeric ids to those same setters. executeBindings takes
 * and clears the pending bits, works out visibility, drawables, colors and texts only for the bits
 * that are set, and then pushes them onto the views, with bit 0x800000 forcing every block. Clicks
 * reach the presenter in two ways: three small listener classes bound to the current presenter,
 * and four callbacks whose ids handleClick dispatches.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.helper.CallbackHelper;
import app.listing2.LpListPresenter;
import androidx.appcompat.content.res.AppCompatResources;
import com.minovo.android.R;
import com.minovo.android.binding.CustomBindingAdapter;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;

public class BravaTecItemBinding extends SortFilterBinding2
    implements CallbackHelper.Callbacks {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id are placed in slots 24 to 34 of the 35-slot array that mapBindings
        // fills. The constructor reads each one back by that index: filter_scroll sits in slot 24
        // and is cast to HorizontalScrollView.
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.filter_scroll, 24);
        sViewsWithIds.put(R.id.filter_container, 25);
        sViewsWithIds.put(R.id.filter_label, 26);
        sViewsWithIds.put(R.id.option_layout, 27);
        sViewsWithIds.put(R.id.option_icon, 28);
        sViewsWithIds.put(R.id.option_divider, 29);
        sViewsWithIds.put(R.id.header_layout, 30);
        sViewsWithIds.put(R.id.header_text, 31);
        sViewsWithIds.put(R.id.header_icon, 32);
        sViewsWithIds.put(R.id.header_divider, 33);
        sViewsWithIds.put(R.id.bottom_divider, 34);
    }

    // views
    @NonNull
    public final ConstraintLayout mContainer;
    @NonNull
    public final TextView mWowPriceText;
    @NonNull
    public final LinearLayout mCardLayout;
    @NonNull
    public final RelativeLayout mFilterCountContainer;
    @NonNull
    public final TextView mFilterCountText;
    @NonNull
    public final AppCompatTextView mSortingNameText;
    @NonNull
    public final ImageView mGalleryIcon;
    @NonNull
    public final ImageView mCardPriceIcon;
    @NonNull
    public final ImageView mMallIcon;


    /**
     * Each of these four click listeners is built with an id from 1 to 4, the same values that
     * handleClick's switch tests. They are attached once, in the full-rebind block of
     * executeBindings.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback3;

    // bit 0x800000 requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Starts at -1, so hasPendingBindings reports work before the first pass. After that this
     * class only ever sets it to zero.
     */
    public long mDirtyFlags2 = -1L;

    /**
     * Each of these is created on first use in executeBindings and reused on later rebinds, with
     * bind swapping in the current presenter.
     */
    public CardClickListener mCardClickListener;
    public DeliveryClickListener mDeliveryClickListener;
    public TopClickListener mTopClickListener;
    public BravaTecItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array size, one more than the highest slot index used (34). Changing a slot in
        // sViewsWithIds or in the constructor means keeping this count large enough.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public BravaTecItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the number of observed fields, which is why onFieldChange has nothing to
        // handle. The slot order must match the superclass constructor's parameters, and each cast
        // throws ClassCastException if the layout puts a different view type in that slot.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[30]
                , (HorizontalScrollView) bindings[24]
                , (ImageView) bindings[32]
                , (ImageView) bindings[28]
                , (RelativeLayout) bindings[22]
                , (LinearLayout) bindings[7]
                , (ConstraintLayout) bindings[27]
                , (LinearLayout) bindings[4]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[12]
                , (LinearLayout) bindings[25]
                , (LinearLayout) bindings[2]
                , (ConstraintLayout) bindings[20]
                , (SwitchCompat) bindings[18]
                , (TextView) bindings[31]
                , (TextView) bindings[5]
                , (TextView) bindings[19]
                , (TextView) bindings[26]
                , (TextView) bindings[8]
                , (TextView) bindings[17]
                , (TextView) bindings[11]
                , (View) bindings[33]
                , (View) bindings[29]
                , (View) bindings[34]
        );
        // Tags are cleared once each view has been resolved into a field, so the only binding tag
        // left in the tree is the one setRootTag places on the root.
        this.cardPriceFeeLayout.setTag(null);
        this.monthPriceFeeLayout.setTag(null);
        this.changeModeLayout.setTag(null);
        this.choiceShoppingMallLayout.setTag(null);
        this.includedCardPriceFeeLayout.setTag(null);
        this.includedFastFeeLayout.setTag(null);
        this.includedWowPriceFeeLayout.setTag(null);
        this.monthPriceFeeInnerLayout.setTag(null);
        this.sortLayout.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mWowPriceText = (TextView) bindings[13];
        this.mWowPriceText.setTag(null);
        this.mCardLayout = (LinearLayout) bindings[14];
        this.mCardLayout.setTag(null);
        this.mFilterCountContainer = (RelativeLayout) bindings[15];
        this.mFilterCountContainer.setTag(null);
        this.mFilterCountText = (TextView) bindings[16];
        this.mFilterCountText.setTag(null);
        this.mSortingNameText = (AppCompatTextView) bindings[21];
        this.mSortingNameText.setTag(null);
        this.mGalleryIcon = (ImageView) bindings[23];
        this.mGalleryIcon.setTag(null);
        this.mCardPriceIcon = (ImageView) bindings[6];
        this.mCardPriceIcon.setTag(null);
        this.mMallIcon = (ImageView) bindings[9];
        this.mMallIcon.setTag(null);
        this.deliveryFeeSwitch.setTag(null);
        this.cardListText.setTag(null);
        this.countText.setTag(null);
        this.shoppingMallText.setTag(null);
        this.deliveryFeeText.setTag(null);
        this.fastFeeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new CallbackHelper(this, 2);
        mCallback1 = new CallbackHelper(this, 1);
        mCallback4 = new CallbackHelper(this, 4);
        mCallback3 = new CallbackHelper(this, 3);
        // Marks everything dirty and schedules a pass, so the first executeBindings fills in every
        // view from the current field values, including defaults.
        invalidateAll();
    }

    /**
     * Always false, because no observable fields are registered with the base class.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setFirstLabel(@Nullable String BenefitText) {
        // Stores into titleText and sets bit 0x2, which drives only the text of fastFeeText.
        // Property id 27 is also the id setVariable routes here.
        this.titleText = BenefitText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void setSecondLabel(@Nullable String BenefitWowText) {
        // Stores into subtitleText. Bit 0x800 updates the text of mWowPriceText and nothing else.
        this.subtitleText = BenefitWowText;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setPrimarySelection(@Nullable FilterModel.FilterItem DeliveryData) {
        // Bit 0x80 only asks for a rebind and no executeBindings block tests it. The stored item
        // matters at click time, when handleClick case 4 passes it to toggleDelivery.
        this.primarySelection = DeliveryData;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    public void setMonthCount(@Nullable Integer FilterCount) {
        // Bit 0x2000 feeds the count block in executeBindings. A null value is accepted.
        this.monthCount = FilterCount;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }

    @Override
    public void setCardFeeVisible(boolean IsGalleryMode) {
        // Stores into selectedMode. Bit 0x1000 makes mGalleryIcon show ic_mode_gallery when true
        // and ic_mode_list when false.
        this.selectedMode = IsGalleryMode;
        synchronized (this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }

    @Override
    public void setFeeDetailVisible(boolean IsSelectedCardPrice) {
        // Stores into cardPriceVisible. Bit 0x100 switches includedCardPriceFeeLayout's
        // background, mCardPriceIcon's check icon and cardListText's color between their selected
        // and unselected resources.
        this.cardPriceVisible = IsSelectedCardPrice;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(133);
        super.requestRebind();
    }

    @Override
    public void setWowPriceVisible(boolean IsSelectedDelivery) {
        // Stores into fastFeeVisible. Bit 0x8000 sets the checked state of deliveryFeeSwitch and
        // the bold style and color of deliveryFeeText.
        this.fastFeeVisible = IsSelectedDelivery;
        synchronized (this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    @Override
    public void setFastFeeVisible(boolean IsSelectedMonthPrice) {
        // Stores into cardFeeVisible. Bit 0x40000 switches only monthPriceFeeInnerLayout's
        // background.
        this.cardFeeVisible = IsSelectedMonthPrice;
        synchronized (this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    @Override
    public void setLayoutModeVisible(boolean IsSelectedRental) {
        // Only stores the value: no dirty bit is set, no property is notified and no rebind is
        // requested.
        this.layoutModeVisible = IsSelectedRental;
    }

    @Override
    public void setOuterFilterVisible(boolean IsSelectedShoppingMall) {
        // Stores into outerFilterVisible. Bit 0x200000 switches choiceShoppingMallLayout's
        // background, mMallIcon and shoppingMallText's color.
        this.outerFilterVisible = IsSelectedShoppingMall;
        synchronized (this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    @Override
    public void setCardPriceVisible(boolean IsSelectedToday) {
        // Stores into monthPriceVisible. Bit 0x400000 switches includedFastFeeLayout's background
        // and fastFeeText's color between the highlighted and unselected resources.
        this.monthPriceVisible = IsSelectedToday;
        synchronized (this) {
            mDirtyFlags |= 0x400000L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    @Override
    public void setMonthPriceVisible(boolean IsSelectedWowPrice) {
        // Stores into wowPriceVisible. Bit 0x200 switches includedWowPriceFeeLayout's background
        // and mWowPriceText's color.
        this.wowPriceVisible = IsSelectedWowPrice;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (164 == variableId) {
            setCountVisible((Boolean) variable);
        } else if (27 == variableId) {
            setFirstLabel((String) variable);
        } else if (234 == variableId) {
            setSortType((LpListPresenter) variable);
        } else if (168 == variableId) {
            setSortBarVisible((Boolean) variable);
        } else if (136 == variableId) {
            setLayoutModeVisible((Boolean) variable);
        } else if (169 == variableId) {
            setSelectedMode((Boolean) variable);
        } else if (180 == variableId) {
            setTabVisible((Boolean) variable);
        } else if (52 == variableId) {
            setPrimarySelection((FilterModel.FilterItem) variable);
        } else if (133 == variableId) {
            setFeeDetailVisible((Boolean) variable);
        } else if (139 == variableId) {
            setMonthPriceVisible((Boolean) variable);
        } else if (156 == variableId) {
            setAllTextVisible((Boolean) variable);
        } else if (28 == variableId) {
            setSecondLabel((String) variable);
        } else if (107 == variableId) {
            setCardFeeVisible((Boolean) variable);
        } else if (65 == variableId) {
            setMonthCount((Integer) variable);
        } else if (247 == variableId) {
            setSecondarySelection((FilterModel.FilterItem) variable);
        } else if (134 == variableId) {
            setWowPriceVisible((Boolean) variable);
        } else if (293 == variableId) {
            setSubtitleText((String) variable);
        } else if (146 == variableId) {
            setShoppingMallVisible((Boolean) variable);
        } else if (135 == variableId) {
            setFastFeeVisible((Boolean) variable);
        } else if (267 == variableId) {
            setTitleText((String) variable);
        } else if (148 == variableId) {
            setDeliveryFeeVisible((Boolean) variable);
        } else if (137 == variableId) {
            setOuterFilterVisible((Boolean) variable);
        } else if (138 == variableId) {
            setCardPriceVisible((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setShoppingMallVisible(boolean IsShowCardPrice) {
        // Stores into countVisible. Bit 0x20000 shows or hides cardPriceFeeLayout and
        // includedCardPriceFeeLayout together.
        this.countVisible = IsShowCardPrice;
        synchronized (this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public void setDeliveryFeeVisible(boolean IsShowDelivery) {
        // Stores into allTextVisible. Bit 0x100000 shows or hides deliveryFeeSwitch and
        // deliveryFeeText together.
        this.allTextVisible = IsShowDelivery;
        synchronized (this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    @Override
    public void setAllTextVisible(boolean IsShowMonthPrice) {
        // Stores into tabVisible. Bit 0x400 shows or hides monthPriceFeeLayout and
        // monthPriceFeeInnerLayout together.
        this.tabVisible = IsShowMonthPrice;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }

    @Override
    public void setCountVisible(boolean IsShowShoppingMall) {
        // Stores into shoppingMallVisible. Bit 0x1 only controls whether choiceShoppingMallLayout
        // is VISIBLE or GONE.
        this.shoppingMallVisible = IsShowShoppingMall;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(164);
        super.requestRebind();
    }

    @Override
    public void setSortBarVisible(boolean IsShowToday) {
        // Bit 0x8 only controls whether includedFastFeeLayout is VISIBLE or GONE.
        this.sortBarVisible = IsShowToday;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setSelectedMode(boolean IsShowWowPrice) {
        // Stores into deliveryFeeVisible. Bit 0x20 only controls whether includedWowPriceFeeLayout
        // is VISIBLE or GONE.
        this.deliveryFeeVisible = IsShowWowPrice;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    public void setTabVisible(boolean IsTopMode) {
        // Only stores into feeDetailVisible: it sets no dirty bit and requests no rebind.
        this.feeDetailVisible = IsTopMode;
    }

    @Override
    public void setSortType(@Nullable LpListPresenter Presenter) {
        // Bit 0x4 rebinds the three presenter listeners. handleClick also reads this field on
        // every click, so the four numbered callbacks use the new presenter without being attached
        // again.
        this.sortType = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(234);
        super.requestRebind();
    }

    @Override
    public void setSecondarySelection(@Nullable FilterModel.FilterItem RentalData) {
        // Only stores the value. No flag, notification or rebind follows.
        this.secondarySelection = RentalData;
    }

    @Override
    public void setTitleText(@Nullable String SortingName) {
        // Stores into firstLabel. Bit 0x80000 sets the text of mSortingNameText.
        this.firstLabel = SortingName;
        synchronized (this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(267);
        super.requestRebind();
    }

    @Override
    public void setSubtitleText(@Nullable String TotalItemCount) {
        // Stores into secondLabel. Bit 0x10000 sets the text of countText.
        this.secondLabel = TotalItemCount;
        synchronized (this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(293);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under the same lock the setters use. A setter that runs
        // during this pass therefore marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags2 = 0;

        }
        // Fields are copied to locals once, so every block in this pass sees the same values even
        // if a setter changes a field during the pass.
        boolean shoppingMallVisible = this.shoppingMallVisible;
        String titleText = this.titleText;
        LpListPresenter sortType = this.sortType;
        boolean sortBarVisible = this.sortBarVisible;
        boolean deliveryFeeVisible = this.deliveryFeeVisible;
        boolean cardPriceVisible = this.cardPriceVisible;
        boolean wowPriceVisible = this.wowPriceVisible;
        boolean tabVisible = this.tabVisible;
        String subtitleText = this.subtitleText;
        boolean selectedMode = this.selectedMode;
        Integer monthCount = this.monthCount;
        boolean fastFeeVisible = this.fastFeeVisible;
        String secondLabel = this.secondLabel;
        boolean countVisible = this.countVisible;
        boolean cardFeeVisible = this.cardFeeVisible;
        String firstLabel = this.firstLabel;
        boolean allTextVisible = this.allTextVisible;
        boolean outerFilterVisible = this.outerFilterVisible;
        boolean monthPriceVisible = this.monthPriceVisible;
        int includedFastFeeVisibility = 0;
        int includedWowPriceVisibility = 0;
        Drawable cardPriceIconDrawable = null;
        Drawable includedCardPriceBackground = null;
        Drawable includedWowPriceBackground = null;
        int cardPriceTextColor = 0;
        int wowPriceTextColor = 0;
        String filterCountTextString = null;
        Drawable galleryIconDrawable = null;
        int filterCountVisibility = 0;
        int deliveryFeeTextColor = 0;
        int fastFeeTextColor = 0;
        int cardPriceFeeVisibility = 0;
        Drawable monthPriceFeeInnerBackground = null;
        int monthPriceFeeTextVisible = 0;
        int monthPriceFeeSwitchVisible = 0;
        Drawable choiceShoppingMallBackground = null;
        int shoppingMallTextColor = 0;
        Drawable mallIconDrawable = null;
        Drawable includedFastFeeBackground = null;
        CardClickListener mCardClickListenerPresenterOnDetailFilterClickAndroidViewViewOnClickListener = null;
        int shoppingMallVisibility = 0;
        DeliveryClickListener mDeliveryClickListenerPresenterOnCategoryClickAndroidViewViewOnClickListener = null;
        TopClickListener mTopClickListenerPresenterToggleListViewAndroidViewViewOnClickListener = null;
        int deliveryFeeSwitchVisible = 0;

        if ((dirtyFlags & 0x800001L) != 0) {
            // the upper bits only record which branch was taken
            dirtyFlags |= shoppingMallVisible ? 0x80000000L : 0x40000000L;

            shoppingMallVisibility = (shoppingMallVisible ? View.VISIBLE : View.GONE);
        }
        // If sortType is null, the three listener locals stay null. The apply step below then
        // clears the click listeners on changeModeLayout, sortLayout and mCardLayout.
        if ((dirtyFlags & 0x800004L) != 0) {
            if (sortType != null) {
                if (mCardClickListener == null) {
                    mCardClickListener = new CardClickListener();
                }
                mCardClickListenerPresenterOnDetailFilterClickAndroidViewViewOnClickListener = mCardClickListener.bind(sortType);
                if (mDeliveryClickListener == null) {
                    mDeliveryClickListener = new DeliveryClickListener();
                }
                mDeliveryClickListenerPresenterOnCategoryClickAndroidViewViewOnClickListener = mDeliveryClickListener.bind(sortType);
                if (mTopClickListener == null) {
                    mTopClickListener = new TopClickListener();
                }
                mTopClickListenerPresenterToggleListViewAndroidViewViewOnClickListener = mTopClickListener.bind(sortType);
            }
        }
        if ((dirtyFlags & 0x800008L) != 0) {

                dirtyFlags |= sortBarVisible ? 0x800000000000000L : 0x400000000000000L;

            includedFastFeeVisibility = (sortBarVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x800020L) != 0) {

                dirtyFlags |= deliveryFeeVisible ? 0x20000000000L : 0x10000000000L;

            includedWowPriceVisibility = (deliveryFeeVisible ? View.VISIBLE : View.GONE);
        }
        // A single flag drives three outputs, so the icon, background and text color of the card
        // price option always change together.
        if ((dirtyFlags & 0x800100L) != 0) {

                dirtyFlags |= cardPriceVisible ? 0xA00008000000L : 0x500004000000L;

            cardPriceIconDrawable = AppCompatResources.getDrawable(mCardPriceIcon.getContext(),  cardPriceVisible ?  R.drawable.ic_check_selected : R.drawable.ic_check_unselected);

            includedCardPriceBackground = AppCompatResources.getDrawable(includedCardPriceFeeLayout.getContext(), cardPriceVisible ? R.drawable.bg_selected : R.drawable.bg_unselected);

            cardPriceTextColor = getColorFromResource(cardListText, cardPriceVisible ? R.color.text_selected : R.color.text_unselected);
        }
        if ((dirtyFlags & 0x800200L) != 0) {

                dirtyFlags |= wowPriceVisible ? 0x80008000000000L : 0x40004000000000L;

            includedWowPriceBackground = AppCompatResources.getDrawable(includedWowPriceFeeLayout.getContext(),  wowPriceVisible ?  R.drawable.bg_highlighted : R.drawable.bg_unselected);
            wowPriceTextColor = getColorFromResource(mWowPriceText, wowPriceVisible ? R.color.text_highlighted : R.color.text_unselected);
        }
        if ((dirtyFlags & 0x800400L) != 0) {

                dirtyFlags |= tabVisible ? 0x8000000000000L : 0x4000000000000L;

            // Both locals get the same value, so monthPriceFeeLayout and monthPriceFeeInnerLayout
            // are always shown or hidden together.
            monthPriceFeeTextVisible = (tabVisible ? View.VISIBLE : View.GONE);
            monthPriceFeeSwitchVisible = (tabVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x801000L) != 0) {

                dirtyFlags |= selectedMode ? 0x80000000000L : 0x40000000000L;

            galleryIconDrawable = AppCompatResources.getDrawable(mGalleryIcon.getContext(), selectedMode ?  R.drawable.ic_mode_gallery : R.drawable.ic_mode_list);
        }
        // Bit 0x2000 comes from setMonthCount. A null count gives null text, and safeUnbox turns
        // null into 0, which hides the container. For example, 3 gives the text "3" and VISIBLE,
        // while 0 gives the text "0" but GONE. Negative counts are hidden as well.
        if ((dirtyFlags & 0x802000L) != 0) {

                filterCountTextString = (monthCount == null) ? (null) : (monthCount + "");

                boolean hasFilterCount = safeUnbox(monthCount) > 0;

                dirtyFlags |= hasFilterCount ? 0x200000000000000L : 0x100000000000000L;

                filterCountVisibility = hasFilterCount ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x808000L) != 0) {

                dirtyFlags |= fastFeeVisible ? 0x200000000L : 0x100000000L;

            // Only the color is worked out here. The checked state and bold style are taken
            // straight from fastFeeVisible in the apply step.
            deliveryFeeTextColor = getColorFromResource(deliveryFeeText, fastFeeVisible ? R.color.text_highlighted : R.color.text_unselected);
        }
        if ((dirtyFlags & 0x820000L) != 0) {

                dirtyFlags |= countVisible ? 0x800000000L : 0x400000000L;

            cardPriceFeeVisibility = (countVisible ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x840000L) != 0) {

                dirtyFlags |= cardFeeVisible ? 0x8000000000000000L : 0x4000000000000000L;

            monthPriceFeeInnerBackground = AppCompatResources.getDrawable(monthPriceFeeInnerLayout.getContext(), cardFeeVisible ?  R.drawable.bg_selected : R.drawable.bg_unselected);
        }
        if ((dirtyFlags & 0x900000L) != 0) {

                dirtyFlags |= allTextVisible ? 0x20000000000000L : 0x10000000000000L;

            deliveryFeeSwitchVisible = (allTextVisible ? View.VISIBLE : View.GONE);
        }
        // The selected state switches three things at once: the option's background, the mall icon
        // and the text color.
        if ((dirtyFlags & 0xa00000L) != 0) {

                dirtyFlags |= outerFilterVisible ? 0x2000022000000L : 0x1000011000000L;

            choiceShoppingMallBackground = AppCompatResources.getDrawable(choiceShoppingMallLayout.getContext(), outerFilterVisible ?  R.drawable.bg_selected : R.drawable.bg_unselected);
            mallIconDrawable = AppCompatResources.getDrawable(mMallIcon.getContext(), outerFilterVisible ?  R.drawable.ic_check_selected : R.drawable.ic_check_unselected);

            shoppingMallTextColor = getColorFromResource(shoppingMallText, outerFilterVisible ? R.color.text_selected : R.color.text_unselected);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {

                dirtyFlags |= monthPriceVisible ? 0x2000002000000000L : 0x1000001000000000L;

            includedFastFeeBackground = AppCompatResources.getDrawable(includedFastFeeLayout.getContext(), monthPriceVisible ?  R.drawable.bg_highlighted : R.drawable.bg_unselected);
            fastFeeTextColor = getColorFromResource(fastFeeText, monthPriceVisible ? R.color.text_highlighted : R.color.text_unselected);
        }
        // These four listeners never change, so they are attached only when a full rebind is
        // requested, which happens after invalidateAll.
        if ((dirtyFlags & 0x800000L) != 0) {

            this.monthPriceFeeLayout.setOnClickListener(mCallback1);
            this.includedFastFeeLayout.setOnClickListener(mCallback2);
            this.includedWowPriceFeeLayout.setOnClickListener(mCallback3);
            this.deliveryFeeSwitch.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x800001L) != 0) {

            this.choiceShoppingMallLayout.setVisibility(shoppingMallVisibility);
        }
        if ((dirtyFlags & 0x800004L) != 0) {

            this.changeModeLayout.setOnClickListener(mTopClickListenerPresenterToggleListViewAndroidViewViewOnClickListener);
            this.sortLayout.setOnClickListener(mDeliveryClickListenerPresenterOnCategoryClickAndroidViewViewOnClickListener);
            this.mCardLayout.setOnClickListener(mCardClickListenerPresenterOnDetailFilterClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x800008L) != 0) {

            this.includedFastFeeLayout.setVisibility(includedFastFeeVisibility);
        }
        if ((dirtyFlags & 0x800020L) != 0) {

            this.includedWowPriceFeeLayout.setVisibility(includedWowPriceVisibility);
        }
        if ((dirtyFlags & 0x800100L) != 0) {

            // includedCardPriceFeeLayout is also made visible or hidden by the 0x820000 block, so
            // its background and its visibility follow two separate flags.
            this.includedCardPriceFeeLayout.setBackground(includedCardPriceBackground);
            this.mCardPriceIcon.setImageDrawable(cardPriceIconDrawable);
            this.cardListText.setTextColor(cardPriceTextColor);
        }
        if ((dirtyFlags & 0x800200L) != 0) {

            this.includedWowPriceFeeLayout.setBackground(includedWowPriceBackground);
            this.mWowPriceText.setTextColor(wowPriceTextColor);
        }
        if ((dirtyFlags & 0x800400L) != 0) {

            this.monthPriceFeeLayout.setVisibility(monthPriceFeeSwitchVisible);
            this.monthPriceFeeInnerLayout.setVisibility(monthPriceFeeTextVisible);
        }
        if ((dirtyFlags & 0x800800L) != 0) {

            // The text comes from subtitleText, which setSecondLabel stores.
            TextViewBindingAdapter.setText(this.mWowPriceText, subtitleText);
        }
        if ((dirtyFlags & 0x801000L) != 0) {

            this.mGalleryIcon.setImageDrawable(galleryIconDrawable);
        }
        if ((dirtyFlags & 0x802000L) != 0) {

            // Visibility and text are applied together. A count of 0 therefore keeps the text "0"
            // but hides the container.
            this.mFilterCountContainer.setVisibility(filterCountVisibility);
            TextViewBindingAdapter.setText(this.mFilterCountText, filterCountTextString);
        }
        if ((dirtyFlags & 0x808000L) != 0) {

            // One flag drives the switch's checked state, the label's bold style and the label's
            // color, so the three stay in step.
            CompoundButtonBindingAdapter.setChecked(this.deliveryFeeSwitch, fastFeeVisible);
            CustomBindingAdapter.setBoldStyle(this.deliveryFeeText, fastFeeVisible);
            this.deliveryFeeText.setTextColor(deliveryFeeTextColor);
        }
        if ((dirtyFlags & 0x810000L) != 0) {

            TextViewBindingAdapter.setText(this.countText, secondLabel);
        }
        if ((dirtyFlags & 0x820000L) != 0) {

            // Both layouts take the same visibility value.
            this.cardPriceFeeLayout.setVisibility(cardPriceFeeVisibility);
            this.includedCardPriceFeeLayout.setVisibility(cardPriceFeeVisibility);
        }
        if ((dirtyFlags & 0x840000L) != 0) {

            this.monthPriceFeeInnerLayout.setBackground(monthPriceFeeInnerBackground);
        }
        if ((dirtyFlags & 0x880000L) != 0) {

            TextViewBindingAdapter.setText(this.mSortingNameText, firstLabel);
        }
        if ((dirtyFlags & 0x900000L) != 0) {

            // The switch and its label are shown or hidden together.
            this.deliveryFeeSwitch.setVisibility(deliveryFeeSwitchVisible);
            this.deliveryFeeText.setVisibility(deliveryFeeSwitchVisible);
        }
        if ((dirtyFlags & 0xa00000L) != 0) {

            this.choiceShoppingMallLayout.setBackground(choiceShoppingMallBackground);
            this.mMallIcon.setImageDrawable(mallIconDrawable);
            this.shoppingMallText.setTextColor(shoppingMallTextColor);
        }
        if ((dirtyFlags & 0xc00000L) != 0) {

            this.includedFastFeeLayout.setBackground(includedFastFeeBackground);
            this.fastFeeText.setTextColor(fastFeeTextColor);
        }
        if ((dirtyFlags & 0x800002L) != 0) {

            // The text comes from titleText, which setFirstLabel stores, and is applied last among
            // the blocks.
            TextViewBindingAdapter.setText(this.fastFeeText, titleText);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackView) {
        switch (sourceId) {
            case 1:
                {
                    LpListPresenter sortType = this.sortType;

                    if (sortType != null) {

                        sortType.onLowest30DaysClick(callbackView);
                    }
                    break;
                }
            case 2:
                {
                    LpListPresenter sortType = this.sortType;

                    if (sortType != null) {

                        sortType.onBenefitsClick(callbackView);
                    }
                    break;
                }
            case 3:
                {
                    LpListPresenter sortType = this.sortType;

                    if (sortType != null) {

                        sortType.toggleBenefit(callbackView);
                    }
                    break;
                }
            case 4:
                {
                    LpListPresenter sortType = this.sortType;
                    // primarySelection may be null here and is passed to toggleDelivery as it is,
                    // together with a constant true.
                    FilterModel.FilterItem primarySelection = this.primarySelection;

    
                    if (sortType != null) {
    
                        sortType.toggleDelivery(callbackView, primarySelection, true);
                    }
                    break;
                }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags2 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces any pending bits rather than adding to them, because the 0x800000 bit
                // already makes every block run.
                mDirtyFlags = 0x800000l;
                mDirtyFlags2 = 0x0l;
        }
            requestRebind();
    }

    // Listener Stub Implementations
    public static class CardClickListener implements android.view.View.OnClickListener{
        public LpListPresenter presenter;
        /**
         * Returns null for a null presenter, so a view is never given a listener whose onClick
         * would dereference null. The same instance is reused, and its presenter is replaced on
         * each bind.
         */
        public CardClickListener bind(LpListPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Assumes bind was last called with a non-null presenter, which executeBindings
            // guarantees before attaching this listener.
            this.presenter.onDetailFilterClick(arg0);
        }
    }
    public static class DeliveryClickListener implements android.view.View.OnClickListener{
        public LpListPresenter presenter;
        /**
         * Attached to sortLayout, and follows the same null rule as CardClickListener.bind.
         */
        public DeliveryClickListener bind(LpListPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter bound at the last rebind.
            this.presenter.onCategoryClick(arg0);
        }
    }
    public static class TopClickListener implements android.view.View.OnClickListener{
        public LpListPresenter presenter;
        /**
         * Attached to changeModeLayout, and follows the same null rule as the other two bind
         * methods.
         */
        public TopClickListener bind(LpListPresenter value) {
            this.presenter = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the presenter bound at the last rebind.
            this.presenter.toggleListView(arg0);
        }
    }
}
