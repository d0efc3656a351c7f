/*
 * Declares the binding type for the cell_recommendation_item layout, which exposes thirteen view
 * references and declares no data variables. The constructor only stores the views it is given;
 * the subclass decides which inflated view goes into which field. The static inflate and bind
 * overloads create or attach the binding, and each overload without a component argument routes
 * through DataBindingUtil's default component before casting to this type.
 */
package com.minovo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class CellRecommendationItemBinding extends ViewDataBinding {

    /**
     * Root ConstraintLayout of the cell; the subclass fills it from slot 0 of its bindings array.
     */
    public final ConstraintLayout frameGood;
    public final TextView itemGoodGram;
    public final ImageView itemGoodInsertCart;
    public final ImageView itemGoodLogo;
    public final TextView itemGoodName;
    public final TextView itemGoodPrice;
    public final TextView itemGoodPriceHint;
    public final ImageView itemGoodThumbnail;
    public final ImageView itemGoodThumbnailFilter;
    public final CardView itemGoodThumbnailLayout;
    public final ImageView starIcon;
    public final TextView startRating;
    public final TextView startTotal;

    /**
     * Parameters follow the field order above, and the subclass must pass views of exactly these
     * types in that order or the assignments pair views with the wrong fields.
     */
    protected CellRecommendationItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout frameGood
        , android.widget.TextView itemGoodGram
        , android.widget.ImageView itemGoodInsertCart
        , android.widget.ImageView itemGoodLogo
        , android.widget.TextView itemGoodName
        , android.widget.TextView itemGoodPrice
        , android.widget.TextView itemGoodPriceHint
        , android.widget.ImageView itemGoodThumbnail
        , android.widget.ImageView itemGoodThumbnailFilter
        , androidx.cardview.widget.CardView itemGoodThumbnailLayout
        , android.widget.ImageView starIcon
        , android.widget.TextView startRating
        , android.widget.TextView startTotal
        ) {
        // _localFieldCount is the number of observable fields tracked; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameGood = frameGood;
        this.itemGoodGram = itemGoodGram;
        this.itemGoodInsertCart = itemGoodInsertCart;
        this.itemGoodLogo = itemGoodLogo;
        this.itemGoodName = itemGoodName;
        this.itemGoodPrice = itemGoodPrice;
        this.itemGoodPriceHint = itemGoodPriceHint;
        this.itemGoodThumbnail = itemGoodThumbnail;
        this.itemGoodThumbnailFilter = itemGoodThumbnailFilter;
        this.itemGoodThumbnailLayout = itemGoodThumbnailLayout;
        this.starIcon = starIcon;
        this.startRating = startRating;
        this.startTotal = startTotal;
    }


    /**
     * Inflates under the given parent, attaching only when attachToRoot is true.
     */
    public static CellRecommendationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellRecommendationItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on R.layout.cell_recommendation_item being bound to this binding type.
        return (CellRecommendationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_recommendation_item, root, attachToRoot, bindingComponent);
    }
    public static CellRecommendationItemBinding inflate(LayoutInflater inflater) {
        // Parentless inflate with the default component; the caller must attach the root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellRecommendationItemBinding inflate(LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent means the layout's root parameters are not resolved against any container.
        return (CellRecommendationItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_recommendation_item, null, false, bindingComponent);
    }
    public static CellRecommendationItemBinding bind(View view) {
        // Binds a view already inflated from this layout without inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CellRecommendationItemBinding bind(View view, @Nullable Object bindingComponent) {
        // Delegates to the superclass bind with this layout id and casts the result.
        return (CellRecommendationItemBinding)bind(bindingComponent, view, R.layout.cell_recommendation_item);
    }

}
