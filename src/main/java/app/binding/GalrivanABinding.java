/*
 * Wraps an inflated galrivan_a layout in a view binding by looking up each required child by id
 * and keeping typed references. bind is the single path: both inflate overloads end in it. It
 * resolves the direct views first and then the three goods-item containers, handing each container
 * to GalrivanCardBinding3.bind. It throws as soon as any id is absent, and the root it is given
 * must be a FrameLayout, because it is cast to one when the binding is built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for the galrivanA layout: a FrameLayout root, four direct views and three nested
 * goods-item bindings.
 */
public final class GalrivanABinding implements ViewBinding {

  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.FrameLayout frameGalrivanCard;

  @NonNull
  public final android.widget.LinearLayout includeGalrivanAItems;

  @NonNull
  public final android.widget.ImageView ivGalrivanAImage;

  @NonNull
  public final android.widget.ImageView ivGalrivanTabCardTitleAd;

  @NonNull
  public final app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem1;

  @NonNull
  public final app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem2;

  @NonNull
  public final app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem3;

  public GalrivanABinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.FrameLayout frameGalrivanCard,
      @NonNull android.widget.LinearLayout includeGalrivanAItems,
      @NonNull android.widget.ImageView ivGalrivanAImage,
      @NonNull android.widget.ImageView ivGalrivanTabCardTitleAd,
      @NonNull app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem1,
      @NonNull app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem2,
      @NonNull app.binding.GalrivanCardBinding3 layoutTrandpickupAGoodsitem3) {
    this.rootView = rootView;
    this.frameGalrivanCard = frameGalrivanCard;
    this.includeGalrivanAItems = includeGalrivanAItems;
    this.ivGalrivanAImage = ivGalrivanAImage;
    this.ivGalrivanTabCardTitleAd = ivGalrivanTabCardTitleAd;
    this.layoutTrandpickupAGoodsitem1 = layoutTrandpickupAGoodsitem1;
    this.layoutTrandpickupAGoodsitem2 = layoutTrandpickupAGoodsitem2;
    this.layoutTrandpickupAGoodsitem3 = layoutTrandpickupAGoodsitem3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public android.widget.FrameLayout getRootFrame() {
    return rootView;
  }

  @NonNull
  public static GalrivanABinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated view gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent's layout params
    // still apply, then adds the view by hand only when asked. With attachToParent true the parent
    // must be non-null. Because the view is added manually, root is still the inflated view rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.galrivan_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanABinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a break leaves the labelled block it still holds the
    // id of the view that was not found.
    int id;
    missingId: {
      id = R.id.frameGalrivanCard;
      android.widget.FrameLayout frameGalrivanCard = ViewBindings.findChildViewById(rootView, id);
      if (frameGalrivanCard == null) {
        break missingId;
      }

      id = R.id.includeGalrivanAItems;
      android.widget.LinearLayout includeGalrivanAItems = ViewBindings.findChildViewById(rootView, id);
      if (includeGalrivanAItems == null) {
        break missingId;
      }

      id = R.id.ivGalrivanAImage;
      android.widget.ImageView ivGalrivanAImage = ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanAImage == null) {
        break missingId;
      }

      id = R.id.ivGalrivanTabCardTitleAd;
      android.widget.ImageView ivGalrivanTabCardTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanTabCardTitleAd == null) {
        break missingId;
      }

      id = R.id.layoutTrandpickupAGoodsitem1;
      // Looked up as a plain View and then wrapped; the nested binding is created only after the
      // null check, so a missing item reaches the error path carrying its own id.
      View layoutTrandpickupAGoodsitem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupAGoodsitem1 == null) {
        break missingId;
      }
      app.binding.GalrivanCardBinding3 bindingTrandpickupAGoodsitem1 = app.binding.GalrivanCardBinding3.bind(layoutTrandpickupAGoodsitem1);

      id = R.id.layoutTrandpickupAGoodsitem2;
      View layoutTrandpickupAGoodsitem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupAGoodsitem2 == null) {
        break missingId;
      }
      app.binding.GalrivanCardBinding3 bindingTrandpickupAGoodsitem2 = app.binding.GalrivanCardBinding3.bind(layoutTrandpickupAGoodsitem2);

      id = R.id.layoutTrandpickupAGoodsitem3;
      View layoutTrandpickupAGoodsitem3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTrandpickupAGoodsitem3 == null) {
        break missingId;
      }
      app.binding.GalrivanCardBinding3 bindingTrandpickupAGoodsitem3 = app.binding.GalrivanCardBinding3.bind(layoutTrandpickupAGoodsitem3);

      // Reached only when all seven lookups succeeded.
      return new GalrivanABinding((android.widget.FrameLayout) rootView, frameGalrivanCard,
          includeGalrivanAItems, ivGalrivanAImage, ivGalrivanTabCardTitleAd,
          bindingTrandpickupAGoodsitem1, bindingTrandpickupAGoodsitem2,
          bindingTrandpickupAGoodsitem3);
    }
    // getResourceName turns the failing id into a full resource name in package:type/entry form,
    // so a missing image view yields a message ending in id/ivGalrivanAImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
