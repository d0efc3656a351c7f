/*
 * Declares the data binding for the emoney_tab layout: eight views are captured as final fields,
 * alongside six bindable values (an adapter, four strings and a Boolean). The setters are
 * abstract, so a subclass decides how each value is stored and applied to the views, while the
 * getters here only return the protected fields. Every inflate and bind overload funnels into
 * ViewDataBinding with the emoney_tab layout ID. Each uses DataBindingUtil's default component
 * when the caller gives none.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class EmoneyTabBinding extends ViewDataBinding {

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final TabLayout emoneyTabs;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final View lineView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The bindable fields are protected, so only subclass code can assign them; each reads as null
   * until it is assigned.
   */
  @Bindable
  protected RecyclerView.Adapter adapter;

  @Bindable
  protected String emoneyTitle;

  @Bindable
  protected String emoneyPoint;

  @Bindable
  protected String emoneyId;

  @Bindable
  protected String emoneyName;

  @Bindable
  protected Boolean emoneyVisible;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it for the number of observed
   * fields; the eight views are only stored, matched to fields by position.
   */
  public EmoneyTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardview, ConstraintLayout layoutLogin, MaterialCardView layoutRoot,
      TabLayout tabEmoney, TextView textName, TextView textPoint, View viewLine,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardview;
    this.loginLayout = layoutLogin;
    this.rootCard = layoutRoot;
    this.emoneyTabs = tabEmoney;
    this.nameText = textName;
    this.pointText = textPoint;
    this.lineView = viewLine;
    this.viewPager = viewpager;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  public abstract void setEmoneyName(@Nullable String emoneyName);

  public abstract void setEmoneyId(@Nullable String emoneyId);

  public abstract void setEmoneyTitle(@Nullable String emoneyTitle);

  /**
   * Takes a boxed Boolean, so null is accepted as a value distinct from false.
   */
  public abstract void setEmoneyVisible(@Nullable Boolean emoneyVisible);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return adapter;
  }

  @Nullable
  public String getEmoneyName() {
    return emoneyName;
  }

  @Nullable
  public String getEmoneyId() {
    return emoneyId;
  }

  @Nullable
  public String getEmoneyTitle() {
    return emoneyTitle;
  }

  /**
   * Returns the stored Boolean as is, which may be null; callers must check before unboxing it
   * into a boolean.
   */
  @Nullable
  public Boolean getEmoneyVisible() {
    return emoneyVisible;
  }

  @Nullable
  public String getEmoneyPoint() {
    return emoneyPoint;
  }

  public abstract void setEmoneyPoint(@Nullable String emoneyPoint);

  @NonNull
  public static EmoneyTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmoneyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not pass one, and forwards root and
    // attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmoneyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates emoney_tab and returns the binding created for it in one step. It
    // adds the view to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.emoney_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmoneyTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.emoney_tab, null, false, component);
  }

  public static EmoneyTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmoneyTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID passed here selects which binding class is built for the view, so the cast
    // holds only for views inflated from emoney_tab.
    return (EmoneyTabBinding) bind(component, view, R.layout.emoney_tab);
  }
}
