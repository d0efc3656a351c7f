/*
 * Gives typed access to the card_list_item layout: a ConstraintLayout container, two ImageViews
 * and two TextViews. It also holds two bindable values, a CardListHolder and a
 * ListSpecVo.CardValue. Instances come from inflate, which creates the layout, or from bind, which
 * wraps existing views, and each overload ends in ViewDataBinding with R.layout.card_list_item.
 * The getters read protected fields, but the setters are abstract, so storing a value and
 * refreshing the views is left to the concrete subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.views.bravatec.prod.CardListHolder;

public abstract class CardListItemBinding extends ViewDataBinding {

    /**
     * Both start null, so the getters return null until a setter implementation stores a value.
     */
    @androidx.databinding.Bindable
    protected CardListHolder bravaTecItem;
    @androidx.databinding.Bindable
    protected ListSpecVo.CardValue cardValue;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final ImageView image;
    @NonNull
    public final ImageView rocketImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView itemText;

    /**
     * The views arrive in the order container, image, rocket image, count text, item text, and
     * each goes to the field in that same position; swapping arguments would silently mislabel
     * views of the same type.
     */
    public CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout clCardlistItem, ImageView ivCardlistItem, ImageView ivRocket,
                               TextView tvCardlistCount, TextView tvCardlistItem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = clCardlistItem;
        this.image = ivCardlistItem;
        this.rocketImage = ivRocket;
        this.countText = tvCardlistCount;
        this.itemText = tvCardlistItem;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which inflates with no parent and attachToRoot false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Root and attachToRoot are forwarded as given; with attachToRoot true the new views are
        // added to root right away.
        return (CardListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_list_item, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        return (CardListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.card_list_item, null, false,
                component);
    }

    public static CardListItemBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CardListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already built from card_list_item rather than inflating a new one.
        return (CardListItemBinding) ViewDataBinding.bind(component, view, R.layout.card_list_item);
    }

    public abstract void setBravaTecItem(@Nullable CardListHolder bravaTecItem);

    @Nullable
    public CardListHolder getBravaTecItem() {
        return bravaTecItem;
    }

    public abstract void setCardValue(@Nullable ListSpecVo.CardValue cardValue);

    @Nullable
    public ListSpecVo.CardValue getCardValue() {
        return cardValue;
    }
}
