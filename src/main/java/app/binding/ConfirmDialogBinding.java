/*
 * Turns the dialog_confirm layout into typed references to its root LinearLayout and three
 * TextViews. Both inflate overloads end in bind, which looks each view up by id under the root. It
 * then either builds the holder or throws, naming the first id it could not find. The constructor
 * itself checks nothing.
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

public final class ConfirmDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView confirmDialogCancel;

  @NonNull
  public final TextView confirmDialogConfirm;

  @NonNull
  public final TextView confirmDialogContent;

  /**
   * Stores the views as given without checking them; bind is the path that ensures none are null.
   */
  public ConfirmDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvConfirmDialogCancle, @NonNull TextView tvConfirmDialogConfirm,
      @NonNull TextView tvConfirmDialogContent) {
    this.rootLayout = rootView;
    this.confirmDialogCancel = tvConfirmDialogCancle;
    this.confirmDialogConfirm = tvConfirmDialogConfirm;
    this.confirmDialogContent = tvConfirmDialogContent;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind receives the layout's own root rather than the
    // parent; the parent only supplies layout params. Attaching is then done by hand, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, leaving id holding the view that was missing.
    // Lookups run cancel, confirm, content, so that order decides which id is reported.
    missingId: {
      id = R.id.tv_confirm_dialog_cancle;
      TextView tvConfirmDialogCancle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog_confirm;
      TextView tvConfirmDialogConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_confirm_dialog_content;
      TextView tvConfirmDialogContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDialogContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new ConfirmDialogBinding((LinearLayout) rootView, tvConfirmDialogCancle,
          tvConfirmDialogConfirm, tvConfirmDialogContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
