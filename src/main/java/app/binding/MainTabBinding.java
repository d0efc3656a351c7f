/*
 * Holds the views of the main_tab layout and a bindable RecyclerView adapter. The views are a
 * bottom navigation view, back and thumb images, a header, a thumb view, a motion layout, left and
 * right tab images, and a ViewPager2. The inflate and bind overloads reach the data binding
 * library with the main_tab layout id, filling in the default component when the caller gives
 * none. setAdapter is abstract, so the concrete subclass handles storing and applying the adapter,
 * while getAdapter only returns the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.minovo.android.R;
import com.minovo.android.views.BottomNavigationView;

public abstract class MainTabBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView thumbImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View thumbLayout;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final ImageView tabImageLeft;

  @NonNull
  public final ImageView tabImageRight;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  public RecyclerView.Adapter mAdapter;

  public MainTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomnavview, ImageView imageBack, ImageView imageThumb,
      ConstraintLayout layoutHeader, View layoutThumb, MotionLayout motionLayoutCppTab,
      ImageView tabImageLeft, ImageView tabImageRight, ViewPager2 viewpager) {
    // Only stores the views; the MotionLayout and ViewPager2 receive no setup here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomnavview;
    this.backImage = imageBack;
    this.thumbImage = imageThumb;
    this.headerLayout = layoutHeader;
    this.thumbLayout = layoutThumb;
    this.motionLayout = motionLayoutCppTab;
    this.tabImageLeft = tabImageLeft;
    this.tabImageRight = tabImageRight;
    this.viewPager = viewpager;
  }

  @Nullable
  public RecyclerView.Adapter getAdapter() {
    return mAdapter;
  }

  public abstract void setAdapter(@Nullable RecyclerView.Adapter adapter);

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is added here, and the four-argument overload does the inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_tab, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no layout params from a parent and is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.main_tab, null, false, component);
  }

  public static MainTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainTabBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result to this binding for the main_tab layout.
    return (MainTabBinding)ViewDataBinding.bind(component, view, R.layout.main_tab);
  }
}
