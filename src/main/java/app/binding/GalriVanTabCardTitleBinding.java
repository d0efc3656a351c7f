/*
 * Binds layout R.layout.y5, a LinearLayout root holding three TextViews. The inflate overloads
 * inflate the layout and pass the root to bind. bind checks the three child ids in a fixed order
 * and either builds the binding or throws, naming the first id it could not find. The root is
 * stored twice, as rootView and as frameGalrivanTabCardTitle.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class GalriVanTabCardTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameGalrivanTabCardTitle;

  @NonNull
  public final TextView tvTrandpickupTabCardMainTitle;

  @NonNull
  public final TextView tvTrandpickupTabCardTitle;

  @NonNull
  public final TextView tvGalrivanTabCardTitleAd;

  public GalriVanTabCardTitleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameGalrivanTabCardTitle,
      @NonNull TextView tvTrandpickupTabCardMainTitle, @NonNull TextView tvTrandpickupTabCardTitle,
      @NonNull TextView tvGalrivanTabCardTitleAd) {
    this.rootView = rootView;
    this.frameGalrivanTabCardTitle = frameGalrivanTabCardTitle;
    this.tvTrandpickupTabCardMainTitle = tvTrandpickupTabCardMainTitle;
    this.tvTrandpickupTabCardTitle = tvTrandpickupTabCardTitle;
    this.tvGalrivanTabCardTitleAd = tvGalrivanTabCardTitleAd;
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
  public static GalriVanTabCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalriVanTabCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, so attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.y5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalriVanTabCardTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The frame is the root itself, cast, so frameGalrivanTabCardTitle and rootView are the same
      // object. A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout frameGalrivanTabCardTitle = (LinearLayout) rootView;

      id = R.id.lu;
      // Lookups run in the order lu, Bu, Qu and stop at the first miss. For example, if Bu is
      // absent, id is R.id.Bu when the block exits, and Qu is never searched.
      TextView tvTrandpickupTabCardMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrandpickupTabCardMainTitle == null) {
        break missingId;
      }

      id = R.id.Bu;
      TextView tvTrandpickupTabCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrandpickupTabCardTitle == null) {
        break missingId;
      }

      id = R.id.Qu;
      TextView tvGalrivanTabCardTitleAd = ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanTabCardTitleAd == null) {
        break missingId;
      }

      return new GalriVanTabCardTitleBinding((LinearLayout) rootView, frameGalrivanTabCardTitle,
          tvTrandpickupTabCardMainTitle, tvTrandpickupTabCardTitle, tvGalrivanTabCardTitleAd);
    }
    // getResourceName turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
