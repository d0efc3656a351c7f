/*
 * Data-binding base class for the main recommendation cell. It exposes the cell's pagination view
 * and ViewPager2 together with a nullable RecomResponse variable. Callers get an instance through
 * the static inflate and bind factories, which pass the cell_main_recommend layout id to
 * ViewDataBinding so it builds the matching concrete subclass. The non-deprecated overloads only
 * add the default binding component. The item is written through the abstract setRecomItem, and
 * getRecomItem returns whatever is stored, or null before any set.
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
import androidx.viewpager2.widget.ViewPager2;

import app.recommend.RecomResponse;

import com.minovo.android.act.main.mainFragment.common.PagenationView;

public abstract class MainRecomBinding extends ViewDataBinding {

  @NonNull
  public final PagenationView recomView;

  @NonNull
  public final ViewPager2 recomPager;

  /**
   * Stays null until the concrete setter writes it, because nothing in this class assigns it.
   */
  @Bindable
  protected RecomResponse recomItem;

  public MainRecomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagenationView pagenation, ViewPager2 vpMainRecom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recomView = pagenation;
    this.recomPager = vpMainRecom;
  }

  public abstract void setRecomItem(@Nullable RecomResponse recomItem);

  @Nullable
  public RecomResponse getRecomItem() {
    return recomItem;
  }

  @NonNull
  public static MainRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot set to false, root only supplies layout parameters and the view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_main_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static MainRecomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainRecomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached and without container layout
    // parameters.
    return ViewDataBinding.inflateInternal(inflater, com.minovo.android.R.layout.cell_main_recommend, null, false, component);
  }

  public static MainRecomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainRecomBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding from the layout id, so the view must be the root
    // of a cell_main_recommend inflation.
    return (MainRecomBinding)ViewDataBinding.bind(component, view, com.minovo.android.R.layout.cell_main_recommend);
  }
}
