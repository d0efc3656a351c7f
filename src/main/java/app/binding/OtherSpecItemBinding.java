/*
 * Abstract data-binding base for the other_spec_item layout. It holds final references to its
 * barrier, card, image, layout and text views, plus one bindable variable, mRelatedModelItem. A
 * subclass supplies setRelatedModelItem, while the getter here reads the field directly. Every
 * static factory ends in ViewDataBinding's inflateInternal or bind with this layout id and casts
 * the result to this type. The non-deprecated variants pass DataBindingUtil's default component.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.RelatedData;
import com.google.android.material.card.MaterialCardView;

public abstract class OtherSpecItemBinding extends ViewDataBinding {
    @NonNull
    public final Barrier priceBarrier;
    @NonNull
    public final ConstraintLayout tagLayout;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView filterImage;
    @NonNull
    public final ImageView itemImage;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final LinearLayout priceLayout;
    @NonNull
    public final LinearLayout soldLayout;
    @NonNull
    public final MaterialCardView imageCard;
    @NonNull
    public final TextView golpText;
    @NonNull
    public final TextView minPriceText;
    @NonNull
    public final TextView minTagText;
    @NonNull
    public final TextView modelNameText;
    @NonNull
    public final TextView optionText;
    @NonNull
    public final TextView soldText;
    @NonNull
    public final TextView wonText;

    /**
     * A subclass implements this setter. getRelatedModelItem returns the field as-is, so it
     * reflects whatever the subclass last stored.
     */
    public abstract void setRelatedModelItem(@Nullable RelatedData.RelatedModelItem relatedModelItem);
    @Nullable
    public RelatedData.RelatedModelItem getRelatedModelItem() {
        return mRelatedModelItem;
    }

    /**
     * Parameters are named after layout ids, while the fields use other names. For example,
     * clOtherspecTag becomes tagLayout, mcOtherspecImg becomes imageCard and tvOtherspecModelnm
     * becomes modelNameText.
     */
    public OtherSpecItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier priceBarrier, ConstraintLayout clOtherspecTag, ImageView ivOtherspecClose,
            ImageView ivOtherspecFilter, ImageView ivOtherspecImg, LinearLayout llOtherspecMain,
            LinearLayout llPrice, LinearLayout llSold, MaterialCardView mcOtherspecImg,
            TextView tvOtherspecGolp, TextView tvOtherspecMinprice, TextView tvOtherspecMintag,
            TextView tvOtherspecModelnm, TextView tvOtherspecOption, TextView tvOtherspecSold,
            TextView tvOtherspecWon) {
        // Passes the component, root view and number of observed local fields on to
        // ViewDataBinding before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceBarrier = priceBarrier;
        this.tagLayout = clOtherspecTag;
        this.closeImage = ivOtherspecClose;
        this.filterImage = ivOtherspecFilter;
        this.itemImage = ivOtherspecImg;
        this.mainLayout = llOtherspecMain;
        this.priceLayout = llPrice;
        this.soldLayout = llSold;
        this.imageCard = mcOtherspecImg;
        this.golpText = tvOtherspecGolp;
        this.minPriceText = tvOtherspecMinprice;
        this.minTagText = tvOtherspecMintag;
        this.modelNameText = tvOtherspecModelnm;
        this.optionText = tvOtherspecOption;
        this.soldText = tvOtherspecSold;
        this.wonText = tvOtherspecWon;
    }
    @Bindable
    public RelatedData.RelatedModelItem mRelatedModelItem;
    @NonNull
    public static OtherSpecItemBinding inflateBinding(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, using the default component, which the component
        // parameter allows to be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static OtherSpecItemBinding inflateBindingWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null when attachToRoot is false.
        return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OtherSpecItemBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation with a parent ends here, always with the other_spec_item layout.
        return (OtherSpecItemBinding)inflateInternal(inflater, R.layout.other_spec_item, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static OtherSpecItemBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflation without a parent ends here, with the root null and never attached.
        return (OtherSpecItemBinding)inflateInternal(inflater, R.layout.other_spec_item, null, false, bindingComponent);
    }

    public static OtherSpecItemBinding bindView(@NonNull View root) {
        return bindViewWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtherSpecItemBinding bindViewWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        // Casts whatever bind returns for this layout id, so the view must come from
        // other_spec_item.
        return (OtherSpecItemBinding)bind(bindingComponent, root, R.layout.other_spec_item);
    }

}
