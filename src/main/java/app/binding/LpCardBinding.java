/*
 * Collects typed references to every required view of the lp_card layout, whose root is a
 * CardView, including four nested bindings for included sub-layouts. bind checks the lookups in a
 * fixed order, from the attribute frames through the main card frames and star views to the text
 * views, and stops at the first missing view, throwing with its resource name. For each included
 * layout it first finds the include's root by id, then passes that view to the nested binding's
 * own bind. Both inflate methods end in bind, so a successfully built instance never holds a null
 * field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LpCardBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;

    /**
     * Container found directly under the card; the three attribute frames after it are separate
     * includes, not its fields.
     */
    @NonNull
    public final LinearLayout frameAtt;

    /**
     * A nested binding rather than a view, whose own fields reach into the included layout.
     */
    @NonNull
    public final CellAttributeBinding frameAttBell;

    @NonNull
    public final FurnitureArrowBinding frameAttFurnitureArrow;

    @NonNull
    public final AttFurnitureRectBinding frameAttFurnitureRect;

    @NonNull
    public final LinearLayout frameLpCardMain;

    @NonNull
    public final LinearLayout frameLpCardMainNews;

    @NonNull
    public final LinearLayout frameLpCardMainNewsShoptag;

    @NonNull
    public final LinearLayout frameLpCardMainPrice;

    @NonNull
    public final LinearLayout frameLpCardMainSale;

    @NonNull
    public final LinearLayout frameLpCardMainShoptag;

    @NonNull
    public final ImageView ivItemStar1;

    @NonNull
    public final LinearLayout llLpCardStar;

    @NonNull
    public final LinearLayout llPlnoData;

    /**
     * The second pair of nested bindings; like the attribute ones, they are built from an include
     * root found by id.
     */
    @NonNull
    public final SupertopBannerBinding llSupertopBanner;

    @NonNull
    public final SupertopItemBinding llSupertopContents;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView tvBbsnum;

    @NonNull
    public final TextView tvFitbbsDetail;

    @NonNull
    public final TextView tvLpCardCellTag;

    /**
     * Typed only as View, so any view class under this id is accepted and callers get no TextView
     * methods through it.
     */
    @NonNull
    public final View tvLpCardMainCntWall;

    @NonNull
    public final TextView tvLpCardMainName;

    @NonNull
    public final TextView tvLpCardMainNewsTitle;

    @NonNull
    public final TextView tvLpCardMainPrice;

    @NonNull
    public final TextView tvLpCardMainPriceCnt;

    @NonNull
    public final TextView tvLpCardMainPriceText;

    @NonNull
    public final TextView tvLpCardMainPriceWon;

    /**
     * The parameter order must match the argument order in bind; many neighbouring parameters
     * share a type, so a swap would still compile but wire the wrong views.
     */
    public LpCardBinding(@NonNull CardView rootView, @NonNull LinearLayout frameAtt, @NonNull CellAttributeBinding frameAttBell,
            @NonNull FurnitureArrowBinding frameAttFurnitureArrow,
            @NonNull AttFurnitureRectBinding frameAttFurnitureRect,
            @NonNull LinearLayout frameLpCardMain, @NonNull LinearLayout frameLpCardMainNews,
            @NonNull LinearLayout frameLpCardMainNewsShoptag,
            @NonNull LinearLayout frameLpCardMainPrice,
            @NonNull LinearLayout frameLpCardMainSale,
            @NonNull LinearLayout frameLpCardMainShoptag,
            @NonNull ImageView ivItemStar1, @NonNull LinearLayout llLpCardStar,
            @NonNull LinearLayout llPlnoData, @NonNull SupertopBannerBinding llSupertopBanner,
            @NonNull SupertopItemBinding llSupertopContents, @NonNull TextView textView,
            @NonNull TextView tvBbsnum, @NonNull TextView tvFitbbsDetail,
            @NonNull TextView tvLpCardCellTag, @NonNull View tvLpCardMainCntWall,
            @NonNull TextView tvLpCardMainName, @NonNull TextView tvLpCardMainNewsTitle,
            @NonNull TextView tvLpCardMainPrice, @NonNull TextView tvLpCardMainPriceCnt,
            @NonNull TextView tvLpCardMainPriceText, @NonNull TextView tvLpCardMainPriceWon) {
        this.rootView = rootView;
        this.frameAtt = frameAtt;
        this.frameAttBell = frameAttBell;
        this.frameAttFurnitureArrow = frameAttFurnitureArrow;
        this.frameAttFurnitureRect = frameAttFurnitureRect;
        this.frameLpCardMain = frameLpCardMain;
        this.frameLpCardMainNews = frameLpCardMainNews;
        this.frameLpCardMainNewsShoptag = frameLpCardMainNewsShoptag;
        this.frameLpCardMainPrice = frameLpCardMainPrice;
        this.frameLpCardMainSale = frameLpCardMainSale;
        this.frameLpCardMainShoptag = frameLpCardMainShoptag;
        this.ivItemStar1 = ivItemStar1;
        this.llLpCardStar = llLpCardStar;
        this.llPlnoData = llPlnoData;
        this.llSupertopBanner = llSupertopBanner;
        this.llSupertopContents = llSupertopContents;
        this.textView = textView;
        this.tvBbsnum = tvBbsnum;
        this.tvFitbbsDetail = tvFitbbsDetail;
        this.tvLpCardCellTag = tvLpCardCellTag;
        this.tvLpCardMainCntWall = tvLpCardMainCntWall;
        this.tvLpCardMainName = tvLpCardMainName;
        this.tvLpCardMainNewsTitle = tvLpCardMainNewsTitle;
        this.tvLpCardMainPrice = tvLpCardMainPrice;
        this.tvLpCardMainPriceCnt = tvLpCardMainPriceCnt;
        this.tvLpCardMainPriceText = tvLpCardMainPriceText;
        this.tvLpCardMainPriceWon = tvLpCardMainPriceWon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static LpCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LpCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only; attaching happens once, in the step below.
        View root = inflater.inflate(R.layout.lp_card, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        // All validation happens in bind, so inflating and binding an existing view share the same
        // checks.
        return bind(root);
    }

    @NonNull
    public static LpCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup first records its id, so that leaving the block still reports which view
            // was missing.
            id = R.id.frame_att;
            LinearLayout frameAtt = ViewBindings.findChildViewById(rootView, id);
            if (frameAtt == null) {
                break missingId;
            }

            id = R.id.frame_att_bell;
            // Found as a plain View because only the include's root is needed here; the typed
            // children come from the nested bind.
            View frameAttBellView = ViewBindings.findChildViewById(rootView, id);
            if (frameAttBellView == null) {
                break missingId;
            }
            // If the included layout lacks one of its own views, the exception comes from
            // CellAttributeBinding.bind with that inner id, not from this method.
            CellAttributeBinding frameAttBell = CellAttributeBinding.bind(frameAttBellView);

            id = R.id.frame_att_furniture_arrow;
            View frameAttFurnitureArrowView = ViewBindings.findChildViewById(rootView, id);
            if (frameAttFurnitureArrowView == null) {
                break missingId;
            }
            // Same two steps as the bell frame: find the include root, then let the nested binding
            // check its children.
            FurnitureArrowBinding frameAttFurnitureArrow = FurnitureArrowBinding.bind(frameAttFurnitureArrowView);

            id = R.id.frame_att_furniture_rect;
            View frameAttFurnitureRectView = ViewBindings.findChildViewById(rootView, id);
            if (frameAttFurnitureRectView == null) {
                break missingId;
            }
            // A failure inside this include is again reported by the nested class, with one of its
            // ids.
            AttFurnitureRectBinding frameAttFurnitureRect = AttFurnitureRectBinding.bind(frameAttFurnitureRectView);

            // From here the card's own frames are checked; findChildViewById is generic, so a view
            // of another class under this id throws ClassCastException on assignment instead of
            // returning null.
            id = R.id.frame_lp_card_main;
            LinearLayout frameLpCardMain = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMain == null) {
                break missingId;
            }

            id = R.id.frame_lp_card_main_news;
            LinearLayout frameLpCardMainNews = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMainNews == null) {
                break missingId;
            }

            id = R.id.frame_lp_card_main_news_shoptag;
            LinearLayout frameLpCardMainNewsShoptag = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMainNewsShoptag == null) {
                break missingId;
            }

            id = R.id.frame_lp_card_main_price;
            LinearLayout frameLpCardMainPrice = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMainPrice == null) {
                break missingId;
            }

            id = R.id.frame_lp_card_main_sale;
            LinearLayout frameLpCardMainSale = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMainSale == null) {
                break missingId;
            }

            id = R.id.frame_lp_card_main_shoptag;
            LinearLayout frameLpCardMainShoptag = ViewBindings.findChildViewById(rootView, id);
            if (frameLpCardMainShoptag == null) {
                break missingId;
            }

            // Only the first star image is bound; llLpCardStar, found next, is the container it
            // belongs to in this set of fields.
            id = R.id.iv_item_star1;
            ImageView ivItemStar1 = ViewBindings.findChildViewById(rootView, id);
            if (ivItemStar1 == null) {
                break missingId;
            }

            id = R.id.ll_lp_card_star;
            LinearLayout llLpCardStar = ViewBindings.findChildViewById(rootView, id);
            if (llLpCardStar == null) {
                break missingId;
            }

            // The last plain frame before the second group of includes.
            id = R.id.ll_plno_data;
            LinearLayout llPlnoData = ViewBindings.findChildViewById(rootView, id);
            if (llPlnoData == null) {
                break missingId;
            }

            id = R.id.ll_supertop_banner;
            View llSupertopBannerView = ViewBindings.findChildViewById(rootView, id);
            if (llSupertopBannerView == null) {
                break missingId;
            }
            // Nested binding for the banner include, built the same way as the attribute includes.
            SupertopBannerBinding llSupertopBanner = SupertopBannerBinding.bind(llSupertopBannerView);

            id = R.id.ll_supertop_contents;
            View llSupertopContentsView = ViewBindings.findChildViewById(rootView, id);
            if (llSupertopContentsView == null) {
                break missingId;
            }
            // Nested binding for the contents include; its own missing views are reported by
            // SupertopItemBinding.bind.
            SupertopItemBinding llSupertopContents = SupertopItemBinding.bind(llSupertopContentsView);

            // The text views are checked in the order of their field declarations, so with several
            // views missing the earliest one in this list is reported.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tv_bbsnum;
            TextView tvBbsnum = ViewBindings.findChildViewById(rootView, id);
            if (tvBbsnum == null) {
                break missingId;
            }

            id = R.id.tv_fitbbs_detail;
            TextView tvFitbbsDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvFitbbsDetail == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_cell_tag;
            TextView tvLpCardCellTag = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardCellTag == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_cnt_wall;
            // Checked only for null; any view class under this id passes.
            View tvLpCardMainCntWall = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainCntWall == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_name;
            TextView tvLpCardMainName = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainName == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_news_title;
            TextView tvLpCardMainNewsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainNewsTitle == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_price;
            // The four price views that follow are all required, even if a given card shows no
            // price.
            TextView tvLpCardMainPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainPrice == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_price_cnt;
            TextView tvLpCardMainPriceCnt = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainPriceCnt == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_price_text;
            TextView tvLpCardMainPriceText = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainPriceText == null) {
                break missingId;
            }

            id = R.id.tv_lp_card_main_price_won;
            TextView tvLpCardMainPriceWon = ViewBindings.findChildViewById(rootView, id);
            if (tvLpCardMainPriceWon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a CardView; any other root type throws
            // ClassCastException here, after every child lookup has already succeeded.
            return new LpCardBinding((CardView) rootView, frameAtt, frameAttBell,
                    frameAttFurnitureArrow, frameAttFurnitureRect, frameLpCardMain,
                    frameLpCardMainNews, frameLpCardMainNewsShoptag, frameLpCardMainPrice,
                    frameLpCardMainSale, frameLpCardMainShoptag, ivItemStar1, llLpCardStar,
                    llPlnoData, llSupertopBanner, llSupertopContents, textView, tvBbsnum,
                    tvFitbbsDetail, tvLpCardCellTag, tvLpCardMainCntWall, tvLpCardMainName,
                    tvLpCardMainNewsTitle, tvLpCardMainPrice, tvLpCardMainPriceCnt,
                    tvLpCardMainPriceText, tvLpCardMainPriceWon);
        }
        // Turns whichever id was recorded last into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
