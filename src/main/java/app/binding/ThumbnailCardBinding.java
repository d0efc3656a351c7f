/*
 * Abstract data-binding base for the thumbnail_card layout. It holds two MaterialCardViews, an
 * image, a RelativeLayout and a text view, and it takes two bindable inputs: a ThumbnailItem and a
 * checked flag. A concrete subclass implements the setters and maps these values onto the views.
 * The factories here inflate or bind R.layout.thumbnail_card through ViewDataBinding, with either
 * the default binding component or a supplied one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;

import item.ThumbnailItem;

public abstract class ThumbnailCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imageThumbnail;

  @NonNull
  public final RelativeLayout layoutActionButton;

  @NonNull
  public final MaterialCardView layoutRoot;

  @NonNull
  public final TextView textDescription;

  @Bindable
  protected ThumbnailItem actionItem;

  /**
   * Boxed Boolean, so a null value stays distinct from false.
   */
  @Bindable
  protected Boolean checked;

  public ThumbnailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imageThumbnail, RelativeLayout layoutActionButton,
      MaterialCardView layoutRoot, TextView textDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imageThumbnail = imageThumbnail;
    this.layoutActionButton = layoutActionButton;
    this.layoutRoot = layoutRoot;
    this.textDescription = textDescription;
  }

  /**
   * Both setters are abstract and this class never assigns actionItem or checked. The getters
   * therefore return null until a subclass setter has stored a value.
   */
  public abstract void setActionItem(@Nullable ThumbnailItem actionItem);

  @Nullable
  public ThumbnailItem getActionItem() {
    return actionItem;
  }

  public abstract void setChecked(@Nullable Boolean checked);

  @Nullable
  public Boolean getChecked() {
    return checked;
  }

  @NonNull
  public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the app-wide default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attaching, so the root receives no container layout params.
    return ViewDataBinding.<ThumbnailCardBinding>inflateInternal(inflater, R.layout.thumbnail_card, null, false, bindingComponent);
  }

  @NonNull
  public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThumbnailCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root before binding.
    return ViewDataBinding.<ThumbnailCardBinding>inflateInternal(inflater, R.layout.thumbnail_card, root, attachToRoot, bindingComponent);
  }

  public static ThumbnailCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThumbnailCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Asks the data-binding mapper for the binding registered under thumbnail_card and casts the
    // result.
    return (ThumbnailCardBinding)bind(bindingComponent, view, R.layout.thumbnail_card);
  }
}
