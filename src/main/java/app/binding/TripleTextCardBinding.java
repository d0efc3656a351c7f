/*
 * Declares a card-rooted binding for layout_daily_step_count_chart with three bindable strings,
 * each paired with an abstract setter and a getter that returns the stored field. The static
 * inflate and bind overloads all reach ViewDataBinding's inflateInternal or bind with that layout
 * id, using DataBindingUtil's default component unless one is passed, and cast the result to this
 * type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class TripleTextCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView rootCard;

  /**
   * The three text fields are null until a subclass setter assigns them; the getters return them
   * without defaulting.
   */
  @Bindable
  public String mThirdText;

  @Bindable
  public String mSecondText;

  @Bindable
  public String mFirstText;

  public TripleTextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView layoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    // Only the root card is held as a view field; the three texts have no view fields here.
    this.rootCard = layoutRoot;
  }

  /**
   * The concrete subclass supplies how each text is stored and how the views are refreshed.
   */
  public abstract void setThirdText(@Nullable String thirdText);

  @Nullable
  public String getThirdText() {
    return mThirdText;
  }

  public abstract void setSecondText(@Nullable String secondText);

  @Nullable
  public String getSecondText() {
    return mSecondText;
  }

  public abstract void setFirstText(@Nullable String firstText);

  @Nullable
  public String getFirstText() {
    return mFirstText;
  }

  @NonNull
  public static TripleTextCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TripleTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TripleTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on layout_daily_step_count_chart being bound to a TripleTextCardBinding
    // subclass; otherwise it throws ClassCastException.
    return (TripleTextCardBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_daily_step_count_chart, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TripleTextCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TripleTextCardBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.layout_daily_step_count_chart, null, false, component);
  }

  public static TripleTextCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TripleTextCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view tree instead of inflating a new one.
    return (TripleTextCardBinding)bind(component, view, R.layout.layout_daily_step_count_chart);
  }
}
