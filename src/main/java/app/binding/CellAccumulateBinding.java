/*
 * Holds typed references to the two TextViews of layout_cell_accumulate and their ConstraintLayout
 * root. inflate always inflates detached, adds the view to the parent itself when asked, then
 * hands the root to bind, which looks up each child by id and builds the holder only when both are
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.minovo.android.R;

public final class CellAccumulateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public CellAccumulateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellAccumlateSubTitle, @NonNull TextView cellAccumlateTitle) {
    this.rootView = rootView;
    this.subtitle = cellAccumlateSubTitle;
    this.title = cellAccumlateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAccumulateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAccumulateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root rather than the parent, which bind needs;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_cell_accumulate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAccumulateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets either failed lookup jump straight to the error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.cellAccumulateSubTitle;
      TextView cellAccumlateSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellAccumlateSubTitle == null) {
        break missingId;
      }

      id = R.id.cellAccumulateTitle;
      TextView cellAccumlateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellAccumlateTitle == null) {
        break missingId;
      }

      return new CellAccumulateBinding((ConstraintLayout) rootView, cellAccumlateSubTitle,
          cellAccumlateTitle);
    }
    // The resource name of the missing id goes into the NullPointerException message; the success
    // path also requires rootView to be a ConstraintLayout for its cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
