/*
 * Wraps an inflated galrivan_detail layout: its LinearLayout root plus three child views looked up
 * once by ID. Both inflate overloads end in bind, which returns a fully filled binding or throws
 * when any of the three views is absent, so no caller gets a partly filled one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

/**
 * View binding for galrivan_detail: a LinearLayout root plus the back button, title and ad
 * title, all of them required.
 */
public final class GalrivanDetailBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalrivanDetailBack;

  @NonNull
  public final TextView tvGalrivanDetailTitle;

  @NonNull
  public final TextView tvGalrivanDetailTitleAd;

  public GalrivanDetailBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalrivanDetailBack, @NonNull TextView tvGalrivanDetailTitle,
      @NonNull TextView tvGalrivanDetailTitleAd) {
    this.rootView = rootView;
    this.ivGalrivanDetailBack = ivGalrivanDetailBack;
    this.tvGalrivanDetailTitle = tvGalrivanDetailTitle;
    this.tvGalrivanDetailTitleAd = tvGalrivanDetailTitleAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanDetailBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied, and the caller must attach
    // the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanDetailBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; the parent still supplies layout parameters, and attaching happens
    // separately.
    View root = inflater.inflate(R.layout.galrivan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanDetailBinding2 bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labelled block
    // leaves id at the first view not found; views after it are not searched.
    missingId: {
      id = R.id.iv_galrivan_detail_back;
      ImageView ivGalrivanDetailBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanDetailBack == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_detail_title;
      TextView tvGalrivanDetailTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_galrivan_detail_title_ad;
      TextView tvGalrivanDetailTitleAd = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanDetailTitleAd == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new GalrivanDetailBinding2((LinearLayout) rootView, ivGalrivanDetailBack,
          tvGalrivanDetailTitle, tvGalrivanDetailTitleAd);
    }
    // getResourceName turns the missing ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
