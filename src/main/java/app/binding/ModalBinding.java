/*
 * Binds a modal layout with a RelativeLayout root, a ConstraintLayout and two images, each exposed
 * as a final typed field. inflate builds the tree and defers to bind. bind looks up the three
 * children by id in a fixed order and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class ModalBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout frameModal;

  /**
   * Although its name suggests a layout, this field holds an ImageView.
   */
  @NonNull
  public final ImageView frameModalLayout;

  @NonNull
  public final ImageView ivDimEventClose;

  public ModalBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout frameModal,
      @NonNull ImageView frameModalLayout, @NonNull ImageView ivDimEventClose) {
    this.rootView = rootView;
    this.frameModal = frameModal;
    this.frameModalLayout = frameModalLayout;
    this.ivDimEventClose = ivDimEventClose;
  }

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
  public static ModalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag keeps inflate returning the new root; attaching happens through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.b5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookup order is frame, then frameModalLayout, then the close image; a layout that has
    // the first two but lacks R.id.x7 ends with that id in the message.
    missingId: {
      id = R.id.v4;
      ConstraintLayout frameModal = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameModal == null) {
        break missingId;
      }

      id = R.id.w4;
      ImageView frameModalLayout = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameModalLayout == null) {
        break missingId;
      }

      id = R.id.x7;
      ImageView ivDimEventClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivDimEventClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ModalBinding((RelativeLayout) rootView, frameModal, frameModalLayout,
          ivDimEventClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
