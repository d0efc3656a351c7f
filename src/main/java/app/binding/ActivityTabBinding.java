/*
 * Holds the views of the activity_tab layout as data binding fields and declares two bindable
 * variables, an adapter and an alarm-grant flag, whose setters are left abstract for a concrete
 * subclass. Every inflate overload ends in inflateInternal with the activity_tab layout id, and
 * both bind overloads end in ViewDataBinding.bind with the same id. The getters read the public
 * fields directly, so whatever implements the setters must store the value in mAdapter or
 * mNeedAlarmGrant for the getters to see it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivityTabBinding extends ViewDataBinding {

  /**
   * Backing value for getAdapter; it is null until something assigns it, since object fields
   * default to null.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  /**
   * Backing value for isNeedAlarmGrant; it is false until something assigns it.
   */
  @Bindable
  public boolean mNeedAlarmGrant;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final RelativeLayout layoutHeader;

  /**
   * This is the binding of an included layout rather than a plain view, so the included layout's
   * own views are reached through this object.
   */
  @NonNull
  public final AlarmGrantBinding layoutNeedAlarmGrant;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only stores views that were already found; it does no lookup by id. The lowercase viewpager
   * parameter is stored in viewPager, and _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, ImageButton imgBtnBack, LinearLayout layoutBack,
      RelativeLayout layoutHeader, AlarmGrantBinding layoutNeedAlarmGrant,
      LinearLayout layoutSetting, TabLayout tabLayout, TextView tvTitle,
      ViewPager2 viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.imgBtnBack = imgBtnBack;
    this.layoutBack = layoutBack;
    this.layoutHeader = layoutHeader;
    this.layoutNeedAlarmGrant = layoutNeedAlarmGrant;
    this.layoutSetting = layoutSetting;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewpager;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setNeedAlarmGrant(boolean needAlarmGrant);

  public boolean isNeedAlarmGrant() {
    return mNeedAlarmGrant;
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the returned root is not attached to any
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new views are added to root; the cast relies on the activity_tab
    // layout producing an ActivityTabBinding.
    return ((ActivityTabBinding)inflateInternal(inflater, com.minovo.android.R.layout.activity_tab, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ActivityTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ActivityTabBinding)inflateInternal(inflater, com.minovo.android.R.layout.activity_tab, null, false, component));
  }

  public static ActivityTabBinding bind(@NonNull View view) {
    // Wraps a view already inflated from activity_tab instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTabBinding)bind(component, view, com.minovo.android.R.layout.activity_tab);
  }
}
