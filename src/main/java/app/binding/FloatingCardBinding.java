/*
 * Abstract data binding for the floating_card layout. It keeps final references to the card's
 * views, exposes a bindable selected flag read through getSelected, and leaves setSelected to
 * subclasses. Its static bind and inflate factories all end in ViewDataBinding.bind or
 * inflateInternal with floating_card, and the overloads without a component fill in the default
 * component from DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;

public abstract class FloatingCardBinding extends ViewDataBinding {
  /**
   * Nothing in this class writes the field; getSelected returns whatever a subclass's setSelected
   * stored.
   */
  @Bindable
  protected boolean selected;

  @NonNull
  public final CardView cardviewFloating;
  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ConstraintLayout layoutFloating;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textFloating;

  @NonNull
  public final View viewArrow;

  /**
   * A concrete subclass passes views it has already located in the inflated layout, and each one
   * is stored as given.
   */
  public FloatingCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardviewFloating, ImageView imageClose, ConstraintLayout layoutFloating,
      ConstraintLayout layoutRoot, TextView textFloating, View viewArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardviewFloating = cardviewFloating;
    this.imageClose = imageClose;
    this.layoutFloating = layoutFloating;
    this.layoutRoot = layoutRoot;
    this.textFloating = textFloating;
    this.viewArrow = viewArrow;
  }

  public static FloatingCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FloatingCardBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a floating_card layout; otherwise the result cannot be cast to
    // FloatingCardBinding.
    return (FloatingCardBinding)ViewDataBinding.bind(component, view, R.layout.floating_card);
  }

  @NonNull
  public static FloatingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FloatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot pass through unchanged to
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FloatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FloatingCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.floating_card, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FloatingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot to a view
    // hierarchy itself.
    return (FloatingCardBinding)ViewDataBinding.inflateInternal(inflater, R.layout.floating_card, null, false, component);
  }

  public abstract void setSelected(boolean paramBoolean);

  /**
   * Reads the protected field directly, returning false until something assigns it.
   */
  public boolean getSelected() {
    return this.selected;
  }
}
