/*
 * Binds a banner layout whose root is a LinearLayout. inflate builds the tree, then bind looks up
 * the FrameLayout and the ImageView beneath the root, throwing if either is absent, before the
 * constructor stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SupertopBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout supertopBannerFrame;

  @NonNull
  public final ImageView supertopBannerImage;

  /**
   * Stores the arguments unchanged. The two child parameters have different types, so swapping
   * them would not compile.
   */
  public SupertopBannerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameSupertopBanner, @NonNull ImageView imgSupertopBanner) {
    this.rootView = rootView;
    this.supertopBannerFrame = frameSupertopBanner;
    this.supertopBannerImage = imgSupertopBanner;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SupertopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupertopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the returned root is the banner itself. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(com.minovo.android.R.layout.supertop_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupertopBannerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block.
    int id;
    // id tracks the lookup in progress, so if img_supertop_banner is absent the message names that
    // ID.
    missingId: {
      id = com.minovo.android.R.id.frame_supertop_banner;
      FrameLayout frameSupertopBanner = ViewBindings.findChildViewById(rootView, id);
      if (frameSupertopBanner == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.img_supertop_banner;
      ImageView imgSupertopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgSupertopBanner == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new SupertopBannerBinding((LinearLayout) rootView, frameSupertopBanner,
          imgSupertopBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
