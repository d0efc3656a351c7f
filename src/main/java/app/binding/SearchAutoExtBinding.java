/*
 * Abstract data binding type for the search_auto_ext layout, holding five views and two bindable
 * variables: a SearchAutoCorrectView and a SearchAutoVo.ExKeyword item. The setters are abstract
 * and left to a subclass, while the getters read the protected fields. Every static factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the search_auto_ext layout id.
 * The overloads without a component use DataBindingUtil.getDefaultComponent.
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

import com.minovo.android.R;
import com.minovo.android.act.main.search.SearchAutoCorrectView;
import com.minovo.android.act.main.search.SearchAutoVo;

public abstract class SearchAutoExtBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView eventLinkImage;
  @NonNull
  public final TextView searchTextView;
  @NonNull
  public final TextView searchSubTextView;
  @NonNull
  public final View searchBottomView;
  /**
   * Protected so that a subclass setter can store the value the getter below returns; both
   * variables may be null.
   */
  @Bindable
  protected SearchAutoCorrectView searchAutoCorrectView;

  @Bindable
  protected SearchAutoVo.ExKeyword searchItem;

  /**
   * Only stores the views, which the caller must supply in this parameter order. _localFieldCount
   * goes straight to ViewDataBinding.
   */
  public SearchAutoExtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clSearchAutoExt, ImageView ivGotoEventLink, TextView tvSearchAutoExt,
      TextView tvSearchAutoExtSub, View viewSearchBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = clSearchAutoExt;
    this.eventLinkImage = ivGotoEventLink;
    this.searchTextView = tvSearchAutoExt;
    this.searchSubTextView = tvSearchAutoExtSub;
    this.searchBottomView = viewSearchBottom;
  }

  public abstract void setSearchAutoCorrectView(@Nullable SearchAutoCorrectView searchAutoCorrectView);

  @Nullable
  public SearchAutoCorrectView getSearchAutoCorrectView() {
    return searchAutoCorrectView;
  }

  public abstract void setSearchItem(@Nullable SearchAutoVo.ExKeyword searchItem);

  @Nullable
  public SearchAutoVo.ExKeyword getSearchItem() {
    return searchItem;
  }

  @NonNull
  public static SearchAutoExtBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through inflateWithComponent, so the result is not attached to any parent.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchAutoExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAutoExtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the binding produced for search_auto_ext must be a
    // subclass of it, or the cast throws ClassCastException.
    return ((SearchAutoExtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_auto_ext, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static SearchAutoExtBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((SearchAutoExtBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_auto_ext, null, false, component));
  }

  public static SearchAutoExtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchAutoExtBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already holds the search_auto_ext layout, with the same cast as the
    // inflate path.
    return (SearchAutoExtBinding)ViewDataBinding.bind(component, view, R.layout.search_auto_ext);
  }
}
