/*
 * Holds typed references to an inflated banner item layout: a LinearLayout root and its banner
 * ImageView. The inflate overloads build the view tree and pass it to bind, which looks up the
 * image by id and either returns a binding or throws when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class BannerImageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView bannerImage;

  public BannerImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBannerImage) {
    this.rootView = rootView;
    this.bannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BannerImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerImageItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent gives the inflater layout params to use, but attachment is left to the
    // addView below, so parent has to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.banner_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerImageItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing child jump straight to the error path; on success the
    // method returns inside the block and the throw is never reached.
    missingId: {
      id = R.id.banner_image;
      ImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      return new BannerImageItemBinding((LinearLayout) rootView, ivBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
