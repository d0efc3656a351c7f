/*
 * Holds five views of a shop row as final references and declares two variables, the row's
 * ShopViewHolder and its ListSpecVo.ShopValue, through abstract setters. A subclass implements
 * both setters; this class stores only the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.minovo.android.views.bravatec.prod.ShopViewHolder;
import com.minovo.android.vo.pelvator.ListSpecVo;

/**
 * Binding of one shop row: thumbnail, rank, shop name and price, with its holder and shop value.
 */
public abstract class BaseShopItemBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout shoplistLayout;

    @NonNull
    public final ImageView rankTitle;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final TextView price;

    @NonNull
    public final TextView shopName;

    /**
     * rankTitle and thumbnail are both ImageViews, and price and shopName are both TextViews, so a
     * swapped pair compiles and stores the wrong view.
     */
    protected BaseShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout shoplistLayout, ImageView rankTitle, ImageView thumbnail, TextView price, TextView shopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shoplistLayout = shoplistLayout;
        this.rankTitle = rankTitle;
        this.thumbnail = thumbnail;
        this.price = price;
        this.shopName = shopName;
    }

    /**
     * Both setters accept null, so an implementation must tolerate a row without a holder or
     * without a value.
     */
    public abstract void setProdItem(@Nullable ShopViewHolder prodItem);

    public abstract void setShopValue(@Nullable ListSpecVo.ShopValue shopValue);
}
