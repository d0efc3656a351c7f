/*
 * Binds the health_item card layout and carries three variables: a label string, a HealthData
 * object and a Boolean flag. The abstract class stores ten final references, one of them a nested
 * StarItemBinding rather than a view. Its getters read the @Bindable fields, while the setters are
 * abstract and left to a concrete subclass. Instances come from the static bind and inflate
 * overloads, which pass R.layout.health_item to ViewDataBinding and cast the returned subclass
 * instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.minovo.android.vo.HealthData;
import com.google.android.material.card.MaterialCardView;

public abstract class HealthItemBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView clRoundFilter;

  /**
   * Holds a binding object for a nested layout rather than a view, so that layout's views are
   * reached through its own fields.
   */
  @NonNull
  public final StarItemBinding frameLpCardStarts;

  @NonNull
  public final ImageView ivHealthBadge;

  @NonNull
  public final ImageView ivHealthGoods;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final LinearLayout llLpCardStar;

  @NonNull
  public final LinearLayout llModelDelivery;

  @NonNull
  public final RelativeLayout lvPriceDaily;

  @NonNull
  public final TextView tvHealthTitle;

  @NonNull
  public final TextView tvPrice;

  @Bindable
  protected String label;

  @Bindable
  public HealthData mHealthData;

  /**
   * A boxed Boolean, so it can be true, false, or null before any value is assigned.
   */
  @Bindable
  public Boolean mFlag;

  public HealthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView clRoundFilter, StarItemBinding frameLpCardStarts, ImageView ivHealthBadge,
      ImageView ivHealthGoods, ConstraintLayout layoutRoot, LinearLayout llLpCardStar,
      LinearLayout llModelDelivery, RelativeLayout lvPriceDaily, TextView tvHealthTitle,
      TextView tvPrice) {
    // The ten references are stored as given and are final, so a binding never switches to other
    // views.
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoundFilter = clRoundFilter;
    this.frameLpCardStarts = frameLpCardStarts;
    this.ivHealthBadge = ivHealthBadge;
    this.ivHealthGoods = ivHealthGoods;
    this.layoutRoot = layoutRoot;
    this.llLpCardStar = llLpCardStar;
    this.llModelDelivery = llModelDelivery;
    this.lvPriceDaily = lvPriceDaily;
    this.tvHealthTitle = tvHealthTitle;
    this.tvPrice = tvPrice;
  }

  /**
   * Abstract, so how a new label is stored and shown is decided by the concrete subclass; getLabel
   * only reads the field.
   */
  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    // Returns null until a label has been assigned.
    return label;
  }

  public abstract void setHealthData(@Nullable HealthData healthData);

  @Nullable
  public HealthData getHealthData() {
    return mHealthData;
  }

  /**
   * Takes a Boolean object, so null can be passed as well as true or false.
   */
  public abstract void setFlag(@Nullable Boolean flag);

  @Nullable
  public Boolean getFlag() {
    return mFlag;
  }

  public static HealthItemBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() supplies the component, so callers never pass one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HealthItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (HealthItemBinding) ViewDataBinding.bind(component, view, R.layout.health_item);
  }

  @NonNull
  public static HealthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HealthItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.health_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HealthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned binding's root is the card
    // layout itself.
    return (HealthItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.health_item, null, false, component);
  }
}
