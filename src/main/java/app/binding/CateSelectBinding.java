/*
 * Binds a layout with a check image and a title text, exposing both as typed fields over a
 * RelativeLayout root. Inflation feeds bind, which resolves both children by id and throws if
 * either is missing, so every instance holds non-null references.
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

import com.minovo.android.R;

public final class CateSelectBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCateSelectCheck;

  @NonNull
  public final TextView tvCateTitle;

  public CateSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCateSelectCheck,
      @NonNull TextView tvCateTitle) {
    this.rootView = rootView;
    this.ivCateSelectCheck = ivCateSelectCheck;
    this.tvCateTitle = tvCateTitle;
  }

  /**
   * Returns the same object as getRoot, typed for RelativeLayout-specific calls.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CateSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CateSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that the returned view is the new root; attaching is
    // done separately with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.e1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The check image is looked up before the title, so when both are missing the message names
    // R.id.r7.
    missingId: {
      id = R.id.r7;
      ImageView ivCateSelectCheck = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivCateSelectCheck == null) {
        break missingId;
      }

      id = R.id.oo;
      TextView tvCateTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new CateSelectBinding((RelativeLayout) rootView, ivCateSelectCheck, tvCateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
