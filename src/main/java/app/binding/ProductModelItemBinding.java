/*
 * Wraps the product_model_item layout in a view binding whose root is a LinearLayout, exposing two
 * images, three inner layouts and four text views. inflate creates the view tree and passes it to
 * bind. bind checks the required children one at a time and throws on the first one that is
 * absent, so a returned binding never holds a null view. The root appears twice, as rootView and
 * as itemLayout.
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

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProductModelItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final ImageView zzimImage;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final TextView itemNameView;
    @NonNull
    public final TextView itemOptionView;
    @NonNull
    public final TextView priceView;
    @NonNull
    public final TextView priceWonView;

    /**
     * The field names differ from the parameter names: the iv arguments become itemImage and
     * zzimImage, and the ll arguments become detailLayout, itemLayout and priceLayout. The four
     * TextView arguments share a type, so their order alone keeps itemNameView, itemOptionView,
     * priceView and priceWonView on the right views.
     */
    public ProductModelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivProdModelItem, @NonNull ImageView ivProdModelZzim, @NonNull LinearLayout llProdModelDetail, @NonNull LinearLayout llProdModelItem, @NonNull LinearLayout llProdModelPrice, @NonNull TextView tvProdItemName, @NonNull TextView tvProdItemOption, @NonNull TextView tvProdModelPrice, @NonNull TextView tvProdModelPriceWon) {
        this.rootView = rootView;
        this.itemImage = ivProdModelItem;
        this.zzimImage = ivProdModelZzim;
        this.detailLayout = llProdModelDetail;
        this.itemLayout = llProdModelItem;
        this.priceLayout = llProdModelPrice;
        this.itemNameView = tvProdItemName;
        this.itemOptionView = tvProdItemOption;
        this.priceView = tvProdModelPrice;
        this.priceWonView = tvProdModelPriceWon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ProductModelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ProductModelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so the parent only provides layout parameters. The
        // explicit addView attaches the view, and it throws a NullPointerException if
        // attachToParent is true and parent is null.
        View view = inflater.inflate(R.layout.product_model_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static ProductModelItemBinding bind(@NonNull View rootView) {
        // id always holds the ID being looked up, so the exception names the first missing child.
        // The order is: item image, zzim image, detail layout, price layout, name text, option
        // text, price text and price-won text.
        int id = R.id.iv_prod_model_item;
        ImageView ivProdModelItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivProdModelItem != null) {
            id = R.id.iv_prod_model_zzim;
            ImageView ivProdModelZzim = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivProdModelZzim != null) {
                id = R.id.ll_prod_model_detail;
                LinearLayout llProdModelDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llProdModelDetail != null) {
                    // The item layout is the root itself, not a child found by searching, so no ID
                    // is checked here. The root must be a LinearLayout, or this cast throws
                    // ClassCastException.
                    LinearLayout llProdModelItem = (LinearLayout) rootView;
                    id = R.id.ll_prod_model_price;
                    LinearLayout llProdModelPrice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (llProdModelPrice != null) {
                        id = R.id.tv_prod_item_name;
                        TextView tvProdItemName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvProdItemName != null) {
                            id = R.id.tv_prod_item_option;
                            TextView tvProdItemOption = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvProdItemOption != null) {
                                id = R.id.tv_prod_model_price;
                                TextView tvProdModelPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvProdModelPrice != null) {
                                    id = R.id.tv_prod_model_price_won;
                                    TextView tvProdModelPriceWon = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvProdModelPriceWon != null) {
                                        // llProdModelItem is passed both as the root and as the
                                        // item layout, so rootView and itemLayout refer to the
                                        // same view.
                                        return new ProductModelItemBinding(llProdModelItem, ivProdModelItem, ivProdModelZzim, llProdModelDetail, llProdModelItem, llProdModelPrice, tvProdItemName, tvProdItemOption, tvProdModelPrice, tvProdModelPriceWon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
