/*
 * View binding for the galrivan_list layout. It holds the root LinearLayout, an arrow image and
 * two text views, which are looked up once when the binding is built. inflate creates the view
 * tree and calls bind. bind finds each child by id and either returns a new binding or throws,
 * naming the first missing id. Nothing is cached beyond the four final fields, so each bind call
 * searches the tree again.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalrivanListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivGalrivanListArrow;

  @NonNull
  public final TextView tvGalrivanListNewsCount;

  @NonNull
  public final TextView tvGalrivanListNewsMore;

  public GalrivanListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGalrivanListArrow, @NonNull TextView tvGalrivanListNewsCount,
      @NonNull TextView tvGalrivanListNewsMore) {
    this.rootView = rootView;
    this.ivGalrivanListArrow = ivGalrivanListArrow;
    this.tvGalrivanListNewsCount = tvGalrivanListNewsCount;
    this.tvGalrivanListNewsMore = tvGalrivanListNewsMore;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalrivanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is always passed with attach set to false, so it only supplies layout parameters.
    // When attaching is requested, addView below does it.
    View root = inflater.inflate(com.minovo.android.R.layout.galrivan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalrivanListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so after a break the error message names exactly the view
    // that was not found.
    int id;
    missingId: {
      id = com.minovo.android.R.id.ivGalrivanListArrow;
      ImageView ivGalrivanListArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGalrivanListArrow == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvGalrivanListNewsCount;
      TextView tvGalrivanListNewsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListNewsCount == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tvGalrivanListNewsMore;
      TextView tvGalrivanListNewsMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGalrivanListNewsMore == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, otherwise this cast throws ClassCastException.
      return new GalrivanListBinding((LinearLayout) rootView, ivGalrivanListArrow,
          tvGalrivanListNewsCount, tvGalrivanListNewsMore);
    }
    // For example, if tvGalrivanListNewsCount is absent, the break happens with id set to its id,
    // and the exception message ends with the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
