/*
 * Holds the views of the product card layout: a RelativeLayout root and sixteen children found by
 * id. inflate and inflateWithParent inflate the layout and hand the new root to bind. bind looks
 * the children up one at a time in a fixed order, stops at the first one missing and throws; it
 * calls the constructor only when all sixteen are found. Field names differ from the view ids and
 * from the constructor's parameter names, so the field comments give the id behind each field.
 * getRoot and getRootLayout return the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

/** @noinspection ALL*/
public final class ProductCardBinding8 implements androidx.viewbinding.ViewBinding {

    /**
     * Found under the id cl_round_filter.
     */
    @NonNull
    public final MaterialCardView filterCard;
    /**
     * Found under the id frame_makeshopcard_main.
     */
    @NonNull
    public final FrameLayout cardMainFrame;
    /**
     * Found under the id tv_delivery_fee.
     */
    @NonNull
    public final TextView deliveryFeeView;
    /**
     * Found under the id v_delivery_fee, typed only as View.
     */
    @NonNull
    public final View deliveryFeeLine;
    /**
     * Found under the id tv_makeshop_discount.
     */
    @NonNull
    public final TextView discountView;
    /**
     * Found under the id frame_att_goodsimage.
     */
    @NonNull
    public final RelativeLayout goodsImageFrame;
    /**
     * Found under the id iv_makeshop_img.
     */
    @NonNull
    public final ImageView makeshopImage;
    /**
     * Found under the id tv_makeshop_itemname.
     */
    @NonNull
    public final TextView itemNameView;
    /**
     * Found under the id tv_makeshop_itemprice.
     */
    @NonNull
    public final TextView itemPriceView;
    /**
     * Found under the id ll_makeshop_review.
     */
    @NonNull
    public final LinearLayout reviewLayout;
    /**
     * Found under the id tv_makeshop_reviewcnt.
     */
    @NonNull
    public final TextView reviewCountView;
    /**
     * Found under the id tv_makeshop_shopname.
     */
    @NonNull
    public final TextView shopNameView;
    /**
     * Found under the id iv_zzim.
     */
    @NonNull
    public final ImageView zzimImage;
    /**
     * Found under the id mc_frame_zzim.
     */
    @NonNull
    public final MaterialCardView zzimCard;
    /**
     * Found under the id tv_makeshop_won.
     */
    @NonNull
    public final TextView wonView;
    /**
     * Found under the id frame_zzim.
     */
    @NonNull
    public final RelativeLayout zzimFrame;
    /**
     * The view passed to bind itself, not a looked-up child.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * bind passes its views by position, and seven parameters are TextViews. Swapping two of them
     * here or in the call would still compile, but it would put the wrong text views in the fields
     * with no error at runtime.
     */
    public ProductCardBinding8(
            @NonNull RelativeLayout rootView,
            @NonNull MaterialCardView clRoundFilter,
            @NonNull RelativeLayout frameAttGoodsimage,
            @NonNull FrameLayout frameMakeshopcardMain,
            @NonNull RelativeLayout frameZzim,
            @NonNull ImageView ivMakeshopImg,
            @NonNull ImageView ivZzim,
            @NonNull LinearLayout llMakeshopReview,
            @NonNull MaterialCardView mcFrameZzim,
            @NonNull TextView tvDeliveryFee,
            @NonNull TextView tvMakeshopDiscount,
            @NonNull TextView tvMakeshopItemname,
            @NonNull TextView tvMakeshopItemprice,
            @NonNull TextView tvMakeshopReviewcnt,
            @NonNull TextView tvMakeshopShopname,
            @NonNull TextView tvMakeshopWon,
            @NonNull View vDeliveryFee) {
        this.rootLayout = rootView;
        this.filterCard = clRoundFilter;
        this.goodsImageFrame = frameAttGoodsimage;
        this.cardMainFrame = frameMakeshopcardMain;
        this.zzimFrame = frameZzim;
        this.makeshopImage = ivMakeshopImg;
        this.zzimImage = ivZzim;
        this.reviewLayout = llMakeshopReview;
        this.zzimCard = mcFrameZzim;
        this.deliveryFeeView = tvDeliveryFee;
        this.discountView = tvMakeshopDiscount;
        this.itemNameView = tvMakeshopItemname;
        this.itemPriceView = tvMakeshopItemprice;
        this.reviewCountView = tvMakeshopReviewcnt;
        this.shopNameView = tvMakeshopShopname;
        this.wonView = tvMakeshopWon;
        this.deliveryFeeLine = vDeliveryFee;
    }

    @NonNull
    public static ProductCardBinding8 bind(@NonNull View view) {
        // id is reassigned before each lookup, so when the chain stops the exception reports the
        // id of the first missing view. Later ids are never tried.
        int id = R.id.cl_round_filter;
        // Each lookup is cast to its expected class. A view that exists under the id but has
        // another class throws ClassCastException instead of the missing-view exception.
        MaterialCardView materialCardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (materialCardView != null) {
            id = R.id.frame_att_goodsimage;
            RelativeLayout relativeLayout = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (relativeLayout != null) {
                id = R.id.frame_makeshopcard_main;
                FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (frameLayout != null) {
                    id = R.id.frame_zzim;
                    RelativeLayout relativeLayout2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (relativeLayout2 != null) {
                        id = R.id.iv_makeshop_img;
                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = R.id.iv_zzim;
                            ImageView imageView2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = R.id.ll_makeshop_review;
                                LinearLayout linearLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (linearLayout != null) {
                                    id = R.id.mc_frame_zzim;
                                    MaterialCardView materialCardView2 = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (materialCardView2 != null) {
                                        id = R.id.tv_delivery_fee;
                                        TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.tv_makeshop_discount;
                                            TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                id = R.id.tv_makeshop_itemname;
                                                TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                if (textView3 != null) {
                                                    id = R.id.tv_makeshop_itemprice;
                                                    TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                    if (textView4 != null) {
                                                        id = R.id.tv_makeshop_reviewcnt;
                                                        TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                        if (textView5 != null) {
                                                            id = R.id.tv_makeshop_shopname;
                                                            TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                            if (textView6 != null) {
                                                                id = R.id.tv_makeshop_won;
                                                                TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                if (textView7 != null) {
                                                                    id = R.id.v_delivery_fee;
                                                                    // Kept as a plain View, so this id accepts a view of
                                                                    // any class.
                                                                    View deliveryFee = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                                                    if (deliveryFee != null) {
                                                                        // The root itself is cast only here, after every
                                                                        // child has been found; a root that is not a
                                                                        // RelativeLayout throws ClassCastException.
                                                                        return new ProductCardBinding8((RelativeLayout) view, materialCardView, relativeLayout, frameLayout, relativeLayout2, imageView, imageView2, linearLayout, materialCardView2, textView, textView2, textView3, textView4, textView5, textView6, textView7, deliveryFee);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup yielded null; id still holds that lookup's id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ProductCardBinding8 inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false means no parent layout params are applied and nothing is
        // attached.
        return inflateWithParent(layoutInflater, null, false);
    }

    @NonNull
    public static ProductCardBinding8 inflateWithParent(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false, so inflate returns the card itself rather than viewGroup,
        // while still taking layout params from the parent. Adding the view afterwards keeps bind
        // working on the card root. viewGroup must be non-null when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.product_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        // Returns the same object as getRoot, typed as RelativeLayout for callers that need
        // layout-specific methods.
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootLayout;
    }
}
