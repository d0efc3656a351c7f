/*
 * Holds typed references to the views of the point_item layout and four bindable values:
 * description, subtitle, title and a selected flag. Each value's setter is abstract, so a concrete
 * subclass decides how the value is stored and shown. Each getter returns the matching m-prefixed
 * field. The static inflate and bind methods go through ViewDataBinding with R.layout.point_item
 * and fill in DataBindingUtil's default component when none is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

public abstract class PointItemBinding3 extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView pointItemTitle;

  @NonNull
  public final TextView joinText;

  /**
   * Read back by the getters; each stays null until something assigns it.
   */
  @Bindable
  public String mDescription;

  @Bindable
  public String mSubtitle;

  @Bindable
  public String mTitle;

  @Bindable
  public Boolean mSelected;

  /**
   * Keeps each view reference as passed; the card view arrives as cardview and tvJoin becomes
   * joinText.
   */
  public PointItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, MaterialCardView cardview, LinearLayout layoutContent,
      TextView pointItemTitle, TextView tvJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.cardView = cardview;
    this.layoutContent = layoutContent;
    this.pointItemTitle = pointItemTitle;
    this.joinText = tvJoin;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * Takes a Boolean rather than a boolean, so null is a possible value for the selected state.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @NonNull
  public static PointItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PointItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PointItemBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates point_item and builds its binding in one step; when attachToRoot is true the new
    // tree is added to root.
    return ViewDataBinding.<PointItemBinding3>inflateInternal(inflater, R.layout.point_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PointItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PointItemBinding3>inflateInternal(inflater, R.layout.point_item, null, false, component);
  }

  public static PointItemBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PointItemBinding3 bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view through the base class for point_item and narrows the result to this
    // type.
    return (PointItemBinding3)bind(component, view, R.layout.point_item);
  }
}
