/*
 * Abstract data binding type for the sort_filter_2 layout, holding 26 view references and 23
 * bindable variables: labels, titles, two FilterModel.FilterItem selections, a month count, a sort
 * type and many visibility flags. Every variable has an abstract setter, which a subclass
 * implements, and a getter that returns the stored field. The static inflate and bind overloads
 * all resolve to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the sort_filter_2
 * layout id. The overloads without a component use DataBindingUtil.getDefaultComponent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.listing2.LpListPresenter;

import com.minovo.android.R;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;

public abstract class SortFilterBinding2 extends ViewDataBinding {
    /**
     * The view fields are final and set once in the constructor, so their values come from the
     * subclass that calls it.
     */
    @NonNull
    public final ConstraintLayout cardPriceFeeLayout;
    @NonNull
    public final ConstraintLayout monthPriceFeeLayout;
    @NonNull
    public final ConstraintLayout sortBarLayout;
    @NonNull
    public final HorizontalScrollView scrollView;
    @NonNull
    public final ImageView modeImage;
    @NonNull
    public final ImageView filterOptionImage;
    @NonNull
    public final RelativeLayout changeModeLayout;
    @NonNull
    public final LinearLayout choiceShoppingMallLayout;
    @NonNull
    public final ConstraintLayout filterLayout;
    @NonNull
    public final LinearLayout includedCardPriceFeeLayout;
    @NonNull
    public final RelativeLayout includedFastFeeLayout;
    @NonNull
    public final RelativeLayout includedWowPriceFeeLayout;
    @NonNull
    public final LinearLayout innerScrollLayout;
    @NonNull
    public final LinearLayout monthPriceFeeInnerLayout;
    @NonNull
    public final ConstraintLayout sortLayout;
    @NonNull
    public final SwitchCompat deliveryFeeSwitch;
    @NonNull
    public final TextView allText;
    @NonNull
    public final TextView cardListText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView monthText;
    @NonNull
    public final TextView shoppingMallText;
    @NonNull
    public final TextView deliveryFeeText;
    @NonNull
    public final TextView fastFeeText;
    @NonNull
    public final View verticalLine;
    @NonNull
    public final View middleLine;
    @NonNull
    public final View middleLine2;
    /**
     * sortType is typed as LpListPresenter and may be null, as its setter and getter annotations
     * state.
     */
    @Bindable
    protected LpListPresenter sortType;
    /**
     * Both selections are FilterModel.FilterItem and may be null.
     */
    @Bindable
    protected FilterModel.FilterItem secondarySelection;
    @Bindable
    protected String firstLabel;
    @Bindable
    protected String secondLabel;
    @Bindable
    protected FilterModel.FilterItem primarySelection;
    /**
     * monthCount is a boxed Integer, so it can be null, unlike the boolean flags below, which
     * default to false.
     */
    @Bindable
    protected Integer monthCount;
    /**
     * The visibility flags from here to sortBarVisible are public, so code can assign them
     * directly. Doing so skips the abstract setter and whatever the subclass does in it.
     */
    @Bindable
    public boolean cardFeeVisible;
    @Bindable
    public boolean feeDetailVisible;
    @Bindable
    public boolean wowPriceVisible;
    @Bindable
    public boolean fastFeeVisible;
    @Bindable
    public boolean layoutModeVisible;
    @Bindable
    public boolean outerFilterVisible;
    @Bindable
    public boolean cardPriceVisible;
    @Bindable
    public boolean monthPriceVisible;
    @Bindable
    public boolean shoppingMallVisible;
    @Bindable
    public boolean deliveryFeeVisible;
    @Bindable
    public boolean allTextVisible;
    @Bindable
    public boolean countVisible;
    @Bindable
    public boolean sortBarVisible;

    /**
     * selectedMode, titleText and subtitleText are protected, so outside code changes them only
     * through their setters.
     */
    @Bindable
    protected boolean selectedMode;
    @Bindable
    protected String titleText;
    @Bindable
    protected String subtitleText;
    /**
     * tabVisible is public like the earlier flags, although it is declared after the protected
     * fields.
     */
    @Bindable
    public boolean tabVisible;

    /**
     * Parameters map one to one onto the view fields in declaration order. Several parameters
     * share a type, so a subclass that passes two same-typed views in swapped order still
     * compiles; the caller must keep the order.
     */
    public SortFilterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 ConstraintLayout clCardPriceFee, ConstraintLayout clMonthPriceFee, ConstraintLayout clSortbar,
                                 HorizontalScrollView horizontalScrollview, ImageView imageView6,
                                 ImageView ivLpOptionbarFilter, RelativeLayout layoutChangeMode,
                                 LinearLayout layoutChoiceShoppingmall, ConstraintLayout layoutFilter,
                                 LinearLayout layoutIncludedCardPriceFee, RelativeLayout layoutIncludedFastFee,
                                 RelativeLayout layoutIncludedWowPriceFee, LinearLayout layoutInnerScrollview,
                                 LinearLayout layoutMonthPriceFee, ConstraintLayout layoutSort,
                                 SwitchCompat swDeliveryFee, TextView textAll, TextView textCardList,
                                 TextView textCount, TextView textMonth, TextView textShoppingMall,
                                 TextView tvDeliveryFee, TextView tvFastFee, View vVerLine,
                                 View viewMiddleLine, View viewMiddleLine2) {
        // _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPriceFeeLayout = clCardPriceFee;
        this.monthPriceFeeLayout = clMonthPriceFee;
        this.sortBarLayout = clSortbar;
        this.scrollView = horizontalScrollview;
        this.modeImage = imageView6;
        this.filterOptionImage = ivLpOptionbarFilter;
        this.changeModeLayout = layoutChangeMode;
        this.choiceShoppingMallLayout = layoutChoiceShoppingmall;
        this.filterLayout = layoutFilter;
        this.includedCardPriceFeeLayout = layoutIncludedCardPriceFee;
        this.includedFastFeeLayout = layoutIncludedFastFee;
        this.includedWowPriceFeeLayout = layoutIncludedWowPriceFee;
        this.innerScrollLayout = layoutInnerScrollview;
        this.monthPriceFeeInnerLayout = layoutMonthPriceFee;
        this.sortLayout = layoutSort;
        this.deliveryFeeSwitch = swDeliveryFee;
        this.allText = textAll;
        this.cardListText = textCardList;
        this.countText = textCount;
        this.monthText = textMonth;
        this.shoppingMallText = textShoppingMall;
        this.deliveryFeeText = tvDeliveryFee;
        this.fastFeeText = tvFastFee;
        this.verticalLine = vVerLine;
        this.middleLine = viewMiddleLine;
        this.middleLine2 = viewMiddleLine2;
    }

    /**
     * What each setter does with its value is up to the implementing subclass. The getters further
     * down only read the protected or public field.
     */
    public abstract void setFirstLabel(@Nullable String firstLabel);

    public abstract void setSecondLabel(@Nullable String secondLabel);

    public abstract void setPrimarySelection(@Nullable FilterModel.FilterItem primarySelection);

    public abstract void setMonthCount(@Nullable
                                       Integer monthCount);

    /**
     * Each visibility setter takes a primitive boolean, so null cannot be passed, unlike the
     * object-typed setters above.
     */
    public abstract void setCardFeeVisible(boolean cardFeeVisible);

    public abstract void setFeeDetailVisible(boolean feeDetailVisible);

    public abstract void setWowPriceVisible(boolean wowPriceVisible);

    public abstract void setFastFeeVisible(boolean fastFeeVisible);

    public abstract void setLayoutModeVisible(boolean layoutModeVisible);

    public abstract void setOuterFilterVisible(boolean outerFilterVisible);

    public abstract void setCardPriceVisible(boolean cardPriceVisible);

    public abstract void setMonthPriceVisible(boolean monthPriceVisible);

    public abstract void setShoppingMallVisible(boolean shoppingMallVisible);

    public abstract void setDeliveryFeeVisible(boolean deliveryFeeVisible);

    public abstract void setAllTextVisible(boolean allTextVisible);

    public abstract void setCountVisible(boolean countVisible);

    public abstract void setSortBarVisible(boolean sortBarVisible);

    public abstract void setSelectedMode(boolean selectedMode);

    public abstract void setTabVisible(boolean tabVisible);

    public abstract void setSortType(@Nullable
                                     LpListPresenter sortType);

    public abstract void setSecondarySelection(@Nullable FilterModel.FilterItem secondarySelection);

    public abstract void setTitleText(@Nullable String titleText);

    public abstract void setSubtitleText(@Nullable String subtitleText);

    /**
     * Getters return the fields as stored, with no defaults: a String or object variable that was
     * never set reads as null, and a boolean reads as false.
     */
    @Nullable
    public String getTitleText() {
        return titleText;
    }

    @Nullable
    public String getSubtitleText() {
        return subtitleText;
    }

    @Nullable
    public String getFirstLabel() {
        return firstLabel;
    }

    @Nullable
    public String getSecondLabel() {
        return secondLabel;
    }

    @Nullable
    public FilterModel.FilterItem getSecondarySelection() {
        return secondarySelection;
    }

    @Nullable
    public FilterModel.FilterItem getPrimarySelection() {
        return primarySelection;
    }

    @Nullable
    public Integer getMonthCount() {
        return monthCount;
    }

    /**
     * Named with get rather than is, unlike the other boolean getters here.
     */
    public boolean getSelectedMode() {
        return selectedMode;
    }

    public boolean isCardPriceVisible() {
        return cardPriceVisible;
    }

    @Nullable
    public LpListPresenter getSortType() {
        return sortType;
    }

    /**
     * The is-prefixed getters return the public boolean fields, so reading a field directly gives
     * the same value.
     */
    public boolean isFastFeeVisible() {
        return fastFeeVisible;
    }

    public boolean isCardFeeVisible() {
        return cardFeeVisible;
    }

    public boolean isLayoutModeVisible() {
        return layoutModeVisible;
    }

    public boolean isOuterFilterVisible() {
        return outerFilterVisible;
    }

    public boolean isMonthPriceVisible() {
        return monthPriceVisible;
    }

    public boolean isWowPriceVisible() {
        return wowPriceVisible;
    }

    public boolean isCountVisible() {
        return countVisible;
    }

    public boolean isAllTextVisible() {
        return allTextVisible;
    }

    /**
     * tabVisible reads false until it is set, like every other flag.
     */
    public boolean isTabVisible() {
        return tabVisible;
    }

    public boolean isFeeDetailVisible() {
        return feeDetailVisible;
    }

    public boolean isShoppingMallVisible() {
        return shoppingMallVisible;
    }

    public boolean isDeliveryFeeVisible() {
        return deliveryFeeVisible;
    }

    public boolean isSortBarVisible() {
        return sortBarVisible;
    }

    /**
     * Uses inflateWithComponent, so the returned root has no parent.
     */
    @NonNull
    public static SortFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SortFilterBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SortFilterBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the result of inflateInternal to this type, so the binding created for
        // sort_filter_2 must extend this class, or a ClassCastException follows.
        return ((SortFilterBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.sort_filter_2, root, attachToRoot, component));
    }

    @Deprecated
    @NonNull
    public static SortFilterBinding2 inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument inflate with a null root and attachToRoot false.
        return ((SortFilterBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.sort_filter_2, null, false, component));
    }

    public static SortFilterBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SortFilterBinding2 bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from sort_filter_2. ViewDataBinding.bind returns the binding
        // for that layout, cast like the inflate results.
        return ((SortFilterBinding2) ViewDataBinding.bind(component, view, R.layout.sort_filter_2));
    }

}
