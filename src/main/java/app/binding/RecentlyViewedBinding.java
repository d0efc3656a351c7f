/*
 * Data binding for a recently-viewed list item layout with six views (three images, two
 * ConstraintLayouts and a category TextView) and five bindable values. The values are title,
 * subtitle and description strings, a nullable Boolean highlight flag and a primitive expanded
 * flag. Setters are abstract, and getters return the public m-fields. Every inflate and bind
 * overload resolves to the recycler_item_cpp_recently_viewed_list layout through the data binding
 * library, using DataBindingUtil's default component when none is passed.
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

public abstract class RecentlyViewedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView imageTagEnd;

  @NonNull
  public final ImageView imageTagFront;

  @NonNull
  public final ConstraintLayout layoutRecentlyViewed;

  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView textCategory;

  @Bindable
  public String mTitle;

  @Bindable
  public Boolean mHighlighted;

  /**
   * Primitive boolean, unlike mHighlighted, so it can never be null and starts false; its getter
   * is isExpanded rather than getExpanded.
   */
  @Bindable
  public boolean mExpanded;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mDescription;

  /**
   * Views are stored in argument order, so the two ConstraintLayouts must arrive as
   * layoutRecentlyViewed then layoutRoot.
   */
  public RecentlyViewedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageMove, ImageView imageTagEnd, ImageView imageTagFront,
      ConstraintLayout layoutRecentlyViewed, ConstraintLayout layoutRoot, TextView textCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMove = imageMove;
    this.imageTagEnd = imageTagEnd;
    this.imageTagFront = imageTagFront;
    this.layoutRecentlyViewed = layoutRecentlyViewed;
    this.layoutRoot = layoutRoot;
    this.textCategory = textCategory;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return mHighlighted;
  }

  /**
   * Takes a plain boolean, so a caller holding a Boolean must unbox it, and a null would throw
   * NullPointerException.
   */
  public abstract void setExpanded(boolean expanded);

  public boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecentlyViewedBinding>inflateInternal(inflater, R.layout.recycler_item_cpp_recently_viewed_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RecentlyViewedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false, so the item view comes back detached.
    return ViewDataBinding.<RecentlyViewedBinding>inflateInternal(inflater, R.layout.recycler_item_cpp_recently_viewed_list, null, false, component);
  }

  public static RecentlyViewedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecentlyViewedBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing item view; the cast assumes the library maps this layout to a
    // RecentlyViewedBinding.
    return (RecentlyViewedBinding)bind(component, view, R.layout.recycler_item_cpp_recently_viewed_list);
  }
}
