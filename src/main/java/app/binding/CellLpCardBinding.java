/*
 * Keeps the product card's twenty-one view references as final fields, each set once from the
 * constructor argument of the same name. Two of them are nested bindings, the basic card container
 * and the AI review include. There are no variables or setters, so anything shown must be written
 * to the views directly.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.minovo.android.views.LpCardOtherSpecView;

/**
 * Binding of the list-page product card: price, delivery, rank and review rows, with the included AI review.
 */
public abstract class CellLpCardBinding extends ViewDataBinding {

    /**
     * The only field marked nullable, so callers should null-check it before reaching its views.
     */
    @Nullable
    public final LpCardBinding2 cellContainer;

    @NonNull
    public final ConstraintLayout deliveryCntMainValue;

    @NonNull
    public final LinearLayout downupContext;

    @NonNull
    public final LinearLayout incDownup;

    @NonNull
    public final LinearLayout downupContextVal;

    @NonNull
    public final LinearLayout downupContextPer;

    /**
     * Prefixes do not match types here: tvLowPriceInfo, tvRecoPriceInfo and ivNewIcon are
     * LinearLayouts, incLowpriceandcnt is an ImageView and incDeliveryandcnt is a TextView, so go
     * by the declared type.
     */
    @NonNull
    public final LinearLayout tvLowPriceInfo;

    @NonNull
    public final LinearLayout tvRecoPriceInfo;

    /**
     * A nested binding rather than a View; the AI review's views are reached through it.
     */
    @NonNull
    public final AiReviewBinding includeAi;

    @NonNull
    public final ImageView incLowpriceandcnt;

    @NonNull
    public final LinearLayout ivNewIcon;

    @NonNull
    public final LinearLayout goodsName;

    @NonNull
    public final LpCardOtherSpecView deliveryCntSubValue;

    @NonNull
    public final RelativeLayout rlTaglistView;

    @NonNull
    public final TextView brandName;

    @NonNull
    public final TextView incDeliveryandcnt;

    @NonNull
    public final TextView downupContextValRe;

    @NonNull
    public final TextView tvRankInfo;

    @NonNull
    public final TextView tvAiReviewInfo;

    @NonNull
    public final TextView tvActvInfo;

    @NonNull
    public final TextView tvAppArrivalInfo;

    /**
     * Six LinearLayouts follow the ConstraintLayout in a run and seven TextViews close the list,
     * so a swap inside either run compiles and stores the wrong view.
     */
    protected CellLpCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LpCardBinding2 cellContainer, ConstraintLayout deliveryCntMainValue, LinearLayout downupContext, LinearLayout incDownup, LinearLayout downupContextVal, LinearLayout downupContextPer, LinearLayout tvLowPriceInfo, LinearLayout tvRecoPriceInfo, AiReviewBinding includeAi, ImageView incLowpriceandcnt, LinearLayout ivNewIcon, LinearLayout goodsName, LpCardOtherSpecView deliveryCntSubValue, RelativeLayout rlTaglistView, TextView brandName, TextView incDeliveryandcnt, TextView downupContextValRe, TextView tvRankInfo, TextView tvAiReviewInfo, TextView tvActvInfo, TextView tvAppArrivalInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cellContainer = cellContainer;
        this.deliveryCntMainValue = deliveryCntMainValue;
        this.downupContext = downupContext;
        this.incDownup = incDownup;
        this.downupContextVal = downupContextVal;
        this.downupContextPer = downupContextPer;
        this.tvLowPriceInfo = tvLowPriceInfo;
        this.tvRecoPriceInfo = tvRecoPriceInfo;
        this.includeAi = includeAi;
        this.incLowpriceandcnt = incLowpriceandcnt;
        this.ivNewIcon = ivNewIcon;
        this.goodsName = goodsName;
        this.deliveryCntSubValue = deliveryCntSubValue;
        this.rlTaglistView = rlTaglistView;
        this.brandName = brandName;
        this.incDeliveryandcnt = incDeliveryandcnt;
        this.downupContextValRe = downupContextValRe;
        this.tvRankInfo = tvRankInfo;
        this.tvAiReviewInfo = tvAiReviewInfo;
        this.tvActvInfo = tvActvInfo;
        this.tvAppArrivalInfo = tvAppArrivalInfo;
    }
}
