/*
 * Abstract data-binding base for a subscription section layout. It holds final references to the
 * header, the more container and its views, the list and two text views, plus the bound section
 * value. A subclass supplies setSubscriptData and the binding logic. The static inflate and bind
 * overloads here only choose the layout resource and the binding component, passing the default
 * component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.subscription.vo.SubscriptListData;

public abstract class MainSubsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout moreContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final RecyclerView subsList;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView moreTextView;

  /**
   * Set through the subclass's setSubscriptData and returned as stored by getSubscriptData.
   */
  @Bindable
  public SubscriptListData.Section mSubscriptData;

  public MainSubsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMainsubsMore, LinearLayout llMainsubsHeader, LinearLayout llMainsubsMore,
      RecyclerView recyclerMainsubs, TextView tvMainSubsSubtitle, TextView tvMainSubsTitle,
      TextView tvMainsubsMore) {
    // Constructor parameters are stored under other names: clMainsubsMore becomes moreContainer,
    // recyclerMainsubs becomes subsList, tvMainsubsMore becomes moreTextView, and so on.
    super(_bindingComponent, _root, _localFieldCount);
    this.moreContainer = clMainsubsMore;
    this.headerLayout = llMainsubsHeader;
    this.moreLayout = llMainsubsMore;
    this.subsList = recyclerMainsubs;
    this.subtitleView = tvMainSubsSubtitle;
    this.titleView = tvMainSubsTitle;
    this.moreTextView = tvMainsubsMore;
  }

  public abstract void setSubscriptData(@Nullable SubscriptListData.Section subscriptData);

  @Nullable
  public SubscriptListData.Section getSubscriptData() {
    return mSubscriptData;
  }

  @NonNull
  public static MainSubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component held by DataBindingUtil, which stays null unless one was
    // registered there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal builds the binding registered for R.layout.main_subs, with no parent and no
    // attaching, and types it through the generic argument.
    return ViewDataBinding.<MainSubsBinding>inflateInternal(inflater, R.layout.main_subs, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MainSubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainSubsBinding>inflateInternal(inflater, R.layout.main_subs, root, attachToRoot, component);
  }

  public static MainSubsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainSubsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding class to build for the already inflated
    // view; the result is then cast to this base type.
    return (MainSubsBinding)ViewDataBinding.bind(component, view, R.layout.main_subs);
  }
}
