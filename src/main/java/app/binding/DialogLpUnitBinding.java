/*
 * Gives typed access to the image view and text view of the dialog_lp_unit layout through view
 * binding, without data binding variables. inflate builds the layout and hands its root to bind.
 * bind looks up both children by id, in order, and throws a NullPointerException naming the first
 * one it cannot find.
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

public final class DialogLpUnitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivDialogLpUnit;

  @NonNull
  public final TextView tvDialogLpUnit;

  public DialogLpUnitBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDialogLpUnit,
      @NonNull TextView tvDialogLpUnit) {
    this.rootView = rootView;
    this.ivDialogLpUnit = ivDialogLpUnit;
    this.tvDialogLpUnit = tvDialogLpUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLpUnitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLpUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, and
    // bind needs that root. Attaching is done separately below, and a true attachToParent requires
    // a non-null parent.
    View root = inflater.inflate(com.minovo.android.R.layout.dialog_lp_unit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLpUnitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.minovo.android.R.id.iv_dialog_lp_unit;
      ImageView ivDialogLpUnit = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogLpUnit == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_dialog_lp_unit;
      TextView tvDialogLpUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogLpUnit == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout; any other type throws
      // ClassCastException.
      return new DialogLpUnitBinding((LinearLayout) rootView, ivDialogLpUnit, tvDialogLpUnit);
    }
    // id still holds the id of the last lookup, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
