/*
 * Declares the data binding for the item_detail layout: a title, a description, two text buttons
 * and a horizontal line view, with ten bindable values for their texts, colors, title size and
 * line visibility. Each value has a getter here and an abstract setter, so a concrete subclass
 * decides how values are stored and bound. The static inflate and bind methods all pass
 * R.layout.item_detail to ViewDataBinding's helpers, using the default component unless one is
 * given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class ItemDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstButton;

  @NonNull
  public final TextView secondButton;

  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView titleView;

  /**
   * Bindable fields keep Java defaults until a setter stores a value: null for strings, 0 for ints
   * and false for the line flag.
   */
  @Bindable
  protected String description;

  @Bindable
  protected int titleTextColor;

  @Bindable
  protected int titleTextSize;

  @Bindable
  protected String secondButtonText;

  @Bindable
  protected int descriptionTextColor;

  /**
   * Public, unlike the other values, so outside code can assign it directly and skip
   * setShowHorizontalLine; isShowHorizontalLine returns this field.
   */
  @Bindable
  public boolean showHorizontalLine;

  @Bindable
  protected String title;

  @Bindable
  protected int secondButtonTextColor;

  @Bindable
  protected String firstButtonText;

  @Bindable
  protected int firstButtonTextColor;

  public ItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstButton, TextView secondButton, View horizontalLine, TextView descriptionView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.horizontalLine = horizontalLine;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  public abstract void setDescription(@Nullable String index);

  /**
   * The color and size ints are returned exactly as stored; nothing here checks their range or
   * unit.
   */
  public int getTitleTextColor() {
    return titleTextColor;
  }

  public abstract void setTitleTextColor(int index);

  public int getTitleTextSize() {
    return titleTextSize;
  }

  public abstract void setTitleTextSize(int index);

  @Nullable
  public String getSecondButtonText() {
    return secondButtonText;
  }

  public abstract void setSecondButtonText(@Nullable String index);

  public int getDescriptionTextColor() {
    return descriptionTextColor;
  }

  public abstract void setDescriptionTextColor(int index);

  public boolean isShowHorizontalLine() {
    return showHorizontalLine;
  }

  public abstract void setShowHorizontalLine(boolean index);

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setTitle(@Nullable String index);

  public int getSecondButtonTextColor() {
    return secondButtonTextColor;
  }

  public abstract void setSecondButtonTextColor(int index);

  @Nullable
  public String getFirstButtonText() {
    return firstButtonText;
  }

  public abstract void setFirstButtonText(@Nullable String index);

  public int getFirstButtonTextColor() {
    return firstButtonTextColor;
  }

  public abstract void setFirstButtonTextColor(int index);

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument component form, so the view is inflated with no parent and is
    // not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged to the inflation helper, together with
    // the layout id.
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDetailBinding>inflateInternal(inflater, R.layout.item_detail, null, false, component);
  }

  public static ItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding created for item_detail is an ItemDetailBinding.
    return (ItemDetailBinding)bind(component, view, R.layout.item_detail);
  }
}
