/*
 * View binding for the image layout, whose ConstraintLayout root holds an AppCompatImageView. bind
 * finds the image by id, reuses the root as layoutRoot, and throws with the resource name if the
 * image is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class ImageBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * rootView and layoutRoot are expected to be the same ConstraintLayout, and bind passes the root
   * for both.
   */
  public ImageBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull ConstraintLayout layoutRoot) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.layoutRoot = layoutRoot;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ImageBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and adds to parent only when asked. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child lookup; if it fails, control jumps past the constructor call to
      // the exception.
      id = R.id.imageView;
      AppCompatImageView imageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root itself is layoutRoot, so no second lookup is done. A root of another type fails
      // the cast with ClassCastException.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      return new ImageBinding((ConstraintLayout) rootView, imageView, layoutRoot);
    }
    // Reached only when the image view is absent, so the name resolved here is always that of
    // R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
