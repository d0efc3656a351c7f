/*
 * Binds a search-list layout with eleven views and five bindable values. The views are two
 * RecyclerViews named left and right, error and hint texts, retry, go-home and search containers,
 * two images and two divider views. The values pair each list with a nullable Boolean visibility
 * flag and a RecyclerView.Adapter, and add a title string. Every inflate and bind overload passes
 * the same layout resource to the data binding library, using DataBindingUtil's default component
 * when none is given. The setters are abstract, and the getters return the public m-fields as they
 * stand.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public abstract class ErrorSearchListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageHealth;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ConstraintLayout layoutGoHome;

  @NonNull
  public final ConstraintLayout layoutRetry;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView leftRcv;

  @NonNull
  public final RecyclerView rightRcv;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textHint;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineTop;

  /**
   * Boxed Boolean, so a flag may be null as well as true or false; what null means for visibility
   * is left to the implementing setter.
   */
  @Bindable
  public Boolean mLeftVisible;

  @Bindable
  public Boolean mRightVisible;

  /**
   * Raw RecyclerView.Adapter type, so any adapter subclass is accepted with no view-holder type
   * check.
   */
  @Bindable
  public RecyclerView.Adapter mLeftAdapter;

  @Bindable
  public RecyclerView.Adapter mRightAdapter;

  @Bindable
  public String mTitle;

  /**
   * The eleven views are assigned in parameter order, so swapping two arguments of the same type,
   * such as leftRcv and rightRcv, would still compile but store each list under the other's name.
   */
  public ErrorSearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageHealth, ImageView imageSearch, ConstraintLayout layoutGoHome,
      ConstraintLayout layoutRetry, ConstraintLayout layoutSearch, RecyclerView leftRcv,
      RecyclerView rightRcv, TextView textError, TextView textHint, View viewLine,
      View viewLineTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHealth = imageHealth;
    this.imageSearch = imageSearch;
    this.layoutGoHome = layoutGoHome;
    this.layoutRetry = layoutRetry;
    this.layoutSearch = layoutSearch;
    this.leftRcv = leftRcv;
    this.rightRcv = rightRcv;
    this.textError = textError;
    this.textHint = textHint;
    this.viewLine = viewLine;
    this.viewLineTop = viewLineTop;
  }

  public abstract void setLeftVisible(@Nullable Boolean leftVisible);

  @Nullable
  public Boolean getLeftVisible() {
    return mLeftVisible;
  }

  public abstract void setRightVisible(@Nullable Boolean rightVisible);

  @Nullable
  public Boolean getRightVisible() {
    return mRightVisible;
  }

  public abstract void setLeftAdapter(@Nullable RecyclerView.Adapter leftAdapter);

  @Nullable
  public RecyclerView.Adapter getLeftAdapter() {
    return mLeftAdapter;
  }

  public abstract void setRightAdapter(@Nullable RecyclerView.Adapter rightAdapter);

  @Nullable
  public RecyclerView.Adapter getRightAdapter() {
    return mRightAdapter;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ErrorSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ErrorSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the deprecated four-argument form, which
    // does the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ErrorSearchListBinding>inflateInternal(inflater, R.layout.act_makeshop_search_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ErrorSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates the same layout as the overload above, but always without a parent and unattached.
    return ViewDataBinding.<ErrorSearchListBinding>inflateInternal(inflater, R.layout.act_makeshop_search_list, null, false, component);
  }

  public static ErrorSearchListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorSearchListBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the library maps this layout
    // resource to an ErrorSearchListBinding.
    return (ErrorSearchListBinding)bind(component, view, R.layout.act_makeshop_search_list);
  }
}
