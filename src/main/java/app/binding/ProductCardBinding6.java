/*
 * Declares the binding for layout_product_card: 16 view references and 14 bindable values, which
 * are ten Strings, one Integer and three Booleans. The constructor takes the views in a fixed
 * parameter order and stores each in a final field. Each setter is abstract, so a subclass decides
 * how a value reaches the views, while each getter returns the stored field unchanged. The
 * factories resolve DataBindingUtil's default component and go through ViewDataBinding to inflate
 * or bind the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ProductCardBinding6 extends ViewDataBinding {

	/**
	 * Every bindable value starts as null and stays null until its abstract setter stores one.
	 */
	@Bindable
	protected String deliveryFee;
	@Bindable
	protected String deliveryOption;
	@Bindable
	protected String subtitle;
	@Bindable
	protected String badge;
	@Bindable
	protected String subscribeText;
	@Bindable
	protected String unit;
	@Bindable
	protected String imageUrl;
	@Bindable
	protected String title;
	/**
	 * Stored boxed, so getRank can return null and a caller that unboxes it must check first.
	 */
	@Bindable
	protected Integer rank;
	/**
	 * lowestPrice, freeShipping and subscribed are Boolean objects, so null is a third state next
	 * to true and false.
	 */
	@Bindable
	protected Boolean lowestPrice;
	@Bindable
	protected Boolean freeShipping;
	@Bindable
	protected Boolean subscribed;
	@Bindable
	protected String price;
	@Bindable
	protected String priceWon;
	@NonNull
	public final MaterialCardView cardImage;
	@NonNull
	public final Flow flowPrice;
	@NonNull
	public final ImageView imageDeliveryType;
	@NonNull
	public final ImageView imageProduct;
	@NonNull
	public final ImageView imageSubscribe;
	@NonNull
	public final LinearLayoutCompat layoutDeliveryGroup;
	@NonNull
	public final ConstraintLayout layoutMiddle;
	@NonNull
	public final LinearLayoutCompat layoutPriceGroup;
	@NonNull
	public final ConstraintLayout layoutRoot;
	@NonNull
	public final RelativeLayout layoutSubscribe;
	/**
	 * A RelativeLayout despite its name; it receives the relativeLayout2 constructor argument.
	 */
	@NonNull
	public final RelativeLayout textBadge;
	@NonNull
	public final TextView textDeliveryFee;
	@NonNull
	public final TextView textDeliveryOption;
	@NonNull
	public final TextView textPrice;
	@NonNull
	public final TextView textPriceWon;
	@NonNull
	public final TextView textTitle;
	/**
	 * The views are matched by position, so two arguments of the same type (such as the
	 * LinearLayoutCompat or ConstraintLayout pairs) can be swapped without a compile error.
	 */
	public ProductCardBinding6(Object _bindingComponent, View _root, int _localFieldCount
		, MaterialCardView cardImage
		, Flow flowPrice
		, ImageView imageDeliveryType
		, ImageView imageProduct
		, ImageView imageSubscribe
		, LinearLayoutCompat layoutDeliveryGroup
		, ConstraintLayout layoutMiddle
		, LinearLayoutCompat layoutPriceGroup
		, ConstraintLayout layoutRoot
		, RelativeLayout layoutSubscribe
		, RelativeLayout relativeLayout2
		, TextView textDeliveryFee
		, TextView textDeliveryOption
		, TextView textPrice
		, TextView textPriceWon
		, TextView textTitle
	) {
		// The superclass receives the component, root and local field count before any view field
		// is set.
		super(_bindingComponent, _root, _localFieldCount);
		this.cardImage = cardImage;
		this.flowPrice = flowPrice;
		this.imageDeliveryType = imageDeliveryType;
		this.imageProduct = imageProduct;
		this.imageSubscribe = imageSubscribe;
		this.layoutDeliveryGroup = layoutDeliveryGroup;
		this.layoutMiddle = layoutMiddle;
		this.layoutPriceGroup = layoutPriceGroup;
		this.layoutRoot = layoutRoot;
		this.layoutSubscribe = layoutSubscribe;
		// The parameter name differs from the field name, which is the one place where the mapping
		// is not one-to-one by name.
		this.textBadge = relativeLayout2;
		this.textDeliveryFee = textDeliveryFee;
		this.textDeliveryOption = textDeliveryOption;
		this.textPrice = textPrice;
		this.textPriceWon = textPriceWon;
		this.textTitle = textTitle;
	}

	/**
	 * Each abstract setter pairs with a getter below; the getter returns only what the subclass
	 * stored in the protected field.
	 */
	public abstract void setDeliveryFee(@Nullable String deliveryFee);

	@Nullable
	public String getDeliveryFee() {
		return deliveryFee;
	}

	public abstract void setDeliveryOption(@Nullable String deliveryOption);

	@Nullable
	public String getDeliveryOption() {
		return deliveryOption;
	}

	public abstract void setSubtitle(@Nullable String subtitle);

	@Nullable
	public String getSubtitle() {
		return subtitle;
	}

	public abstract void setBadge(@Nullable String badge);

	@Nullable
	public String getBadge() {
		return badge;
	}

	public abstract void setSubscribeText(@Nullable String subscribeText);

	@Nullable
	public String getSubscribeText() {
		return subscribeText;
	}

	public abstract void setUnit(@Nullable String unit);

	@Nullable
	public String getUnit() {
		return unit;
	}

	public abstract void setImageUrl(@Nullable String imageUrl);

	@Nullable
	public String getImageUrl() {
		return imageUrl;
	}

	public abstract void setTitle(@Nullable String title);

	@Nullable
	public String getTitle() {
		return title;
	}

	public abstract void setRank(@Nullable Integer rank);

	/**
	 * May be null even after construction, because nothing here sets a default.
	 */
	@Nullable
	public Integer getRank() {
		return rank;
	}

	public abstract void setLowestPrice(@Nullable Boolean lowestPrice);

	@Nullable
	public Boolean getLowestPrice() {
		return lowestPrice;
	}

	public abstract void setFreeShipping(@Nullable Boolean freeShipping);

	@Nullable
	public Boolean getFreeShipping() {
		return freeShipping;
	}

	public abstract void setSubscribed(@Nullable Boolean subscribed);

	@Nullable
	public Boolean getSubscribed() {
		return subscribed;
	}

	public abstract void setPrice(@Nullable String price);

	@Nullable
	public String getPrice() {
		return price;
	}

	public abstract void setPriceWon(@Nullable String priceWon);

	@Nullable
	public String getPriceWon() {
		return priceWon;
	}

	/**
	 * Delegates with the default component, so custom binding adapters apply only if they are set
	 * as that default.
	 */
	@NonNull
	public static ProductCardBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static ProductCardBinding6 inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Rebinds a view that already holds layout_product_card rather than inflating a new one.
	 */
	public static ProductCardBinding6 bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ProductCardBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal inflates layout_product_card into root, attaching it only when
		// attachToRoot is true, and returns the binding for it.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_card, root, attachToRoot, component);
	}

	@Deprecated
	@NonNull
	public static ProductCardBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and false, so the card comes back detached.
		return ViewDataBinding.inflateInternal(inflater, R.layout.layout_product_card, null, false, component);
	}

	@Deprecated
	public static ProductCardBinding6 bind(@NonNull View view, @Nullable Object component) {
		// Casts ViewDataBinding's result for layout_product_card to this abstract type.
		return (ProductCardBinding6) ViewDataBinding.bind(component, view, R.layout.layout_product_card);
	}
}
