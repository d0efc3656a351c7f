/*
 * View binding for the dialog_tuto layout, holding its RelativeLayout root and five child views:
 * two text buttons, a close image button, a ConstraintLayout and an image. The inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by ID and builds the
 * binding only when every lookup succeeds; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class DialogTutoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button okButton;

  @NonNull
  public final ConstraintLayout tutoLayout;

  @NonNull
  public final ImageView tutoImage;

  public DialogTutoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageButton btnClose, @NonNull Button btnOk, @NonNull ConstraintLayout clTuto,
      @NonNull ImageView ivTuto) {
    this.rootView = rootView;
    this.cancelButton = btnCancel;
    this.closeButton = btnClose;
    this.okButton = btnOk;
    this.tutoLayout = clTuto;
    this.tutoImage = ivTuto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back even when a parent is given; the parent
    // still supplies layout params, and the root is added to it by hand only on request, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_tuto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTutoBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break out of the labelled block it still names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_tuto;
      ConstraintLayout clTuto = ViewBindings.findChildViewById(rootView, id);
      if (clTuto == null) {
        break missingId;
      }

      id = R.id.iv_tuto;
      ImageView ivTuto = ViewBindings.findChildViewById(rootView, id);
      if (ivTuto == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast expects the dialog root to be a
      // RelativeLayout.
      return new DialogTutoBinding((RelativeLayout) rootView, btnCancel, btnClose, btnOk, clTuto,
          ivTuto);
    }
    // Turns the missing ID into its resource name for the message; for example, a layout lacking
    // btn_ok fails here after btn_cancel and btn_close were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
