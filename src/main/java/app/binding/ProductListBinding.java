/*
 * Abstract data-binding base for the act_alarm_setting layout. It keeps final references to the
 * layout's image, text, container, divider and list views. It also keeps @Bindable protected
 * fields (adapter, item, selection and position flags, level) that concrete subclasses write
 * through the abstract setters and that the getters here read back. Static inflate,
 * inflateAttached and bind methods create or wrap an instance through ViewDataBinding, using the
 * default component unless one is passed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fentatec.adapter.FentaTecAdapterItem;

import com.minovo.android.R;

public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alarmImage;

  @NonNull
  public final ImageView moreImage;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final ImageView productImageExtended;

  @NonNull
  public final ConstraintLayout alarmLayout;

  @NonNull
  public final LinearLayoutCompat changeAlarmSettingLayout;

  @NonNull
  public final LinearLayoutCompat moreLayout;

  @NonNull
  public final LinearLayoutCompat purchaseLayout;

  @NonNull
  public final RelativeLayout rcvLayout;

  @NonNull
  public final View spaceLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView changeAlarmSettingText;

  @NonNull
  public final TextView content1Text;

  @NonNull
  public final TextView content2Text;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView saleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  /**
   * Passes only the component, root and local field count to ViewDataBinding; each view argument
   * is stored as given in its final field.
   */
  public ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView alarmImage, ImageView moreImage, ImageView productImage,
      ImageView productImageExtended, ConstraintLayout alarmLayout,
      LinearLayoutCompat changeAlarmSettingLayout, LinearLayoutCompat moreLayout,
      LinearLayoutCompat purchaseLayout, RelativeLayout rcvLayout, View spaceLayout,
      ConstraintLayout titleLayout, RecyclerView recyclerView, TextView changeAlarmSettingText,
      TextView content1Text, TextView content2Text, TextView dateText, TextView moreText,
      TextView saleText, TextView titleText, View line, View line2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alarmImage = alarmImage;
    this.moreImage = moreImage;
    this.productImage = productImage;
    this.productImageExtended = productImageExtended;
    this.alarmLayout = alarmLayout;
    this.changeAlarmSettingLayout = changeAlarmSettingLayout;
    this.moreLayout = moreLayout;
    this.purchaseLayout = purchaseLayout;
    this.rcvLayout = rcvLayout;
    this.spaceLayout = spaceLayout;
    this.titleLayout = titleLayout;
    this.recyclerView = recyclerView;
    this.changeAlarmSettingText = changeAlarmSettingText;
    this.content1Text = content1Text;
    this.content2Text = content2Text;
    this.dateText = dateText;
    this.moreText = moreText;
    this.saleText = saleText;
    this.titleText = titleText;
    this.line = line;
    this.line2 = line2;
  }

  /**
   * Returns whatever a subclass last stored; null until setAdapter runs.
   */
  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  /**
   * Only a subclass writes the adapter field; this declaration fixes the signature callers use.
   */
  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public FentaTecAdapterItem.DataItem getItem() {
    return item;
  }

  public abstract void setItem(@Nullable FentaTecAdapterItem.DataItem item);

  /**
   * The boolean getters return false until the matching setter runs, since primitive fields start
   * at false.
   */
  public boolean isSelected() {
    return isSelected;
  }

  public abstract void setSelected(boolean selected);

  public boolean isNew() {
    return isNew;
  }

  public abstract void setNew(boolean aNew);

  public boolean isSpecial() {
    return isSpecial;
  }

  public abstract void setSpecial(boolean special);

  public boolean isLast() {
    return isLast;
  }

  public abstract void setLast(boolean last);

  public boolean isFirst() {
    return isFirst;
  }

  public abstract void setFirst(boolean first);

  /**
   * Null until setLevel runs, so callers that unbox it must allow for that.
   */
  @Nullable
  public Integer getLevel() {
    return level;
  }

  public abstract void setLevel(@Nullable Integer level);

  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and detached; the cast assumes the layout resolves to a subclass of
    // this type.
    return (ProductListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.act_alarm_setting, null, false, component);
  }

  @NonNull
  public static ProductListBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateAttached(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductListBinding inflateAttached(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ProductListBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.act_alarm_setting, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of creating one.
   */
  public static ProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ProductListBinding) ViewDataBinding.bind(component, view, R.layout.act_alarm_setting);
  }

  @Bindable
  protected RecyclerView.Adapter adapter;
  @Bindable
  protected FentaTecAdapterItem.DataItem item;
  /**
   * isSelected, isNew, isSpecial, isLast and isFirst are primitives, so unlike adapter, item and
   * level they can never be null.
   */
  @Bindable
  protected boolean isSelected;
  @Bindable
  protected boolean isNew;
  @Bindable
  protected boolean isSpecial;
  @Bindable
  protected boolean isLast;
  @Bindable
  protected boolean isFirst;
  @Bindable
  protected Integer level;
}
