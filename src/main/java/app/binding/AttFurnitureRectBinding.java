/*
 * Holds typed references to the root LinearLayout and the eight TextViews of the
 * att_furniture_rect layout, so callers can reach them without repeated lookups. The static
 * inflate overloads build the view tree from the layout resource and hand it to bind. bind finds
 * each child by ID and passes them all to the constructor. The instance only stores the references
 * it is given, so every field is fixed once construction finishes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AttFurnitureRectBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView attFurnitureRect1;

  @NonNull
  public final TextView attFurnitureRect2;

  @NonNull
  public final TextView attFurnitureRect3;

  @NonNull
  public final TextView attFurnitureRect4;

  @NonNull
  public final TextView attFurnitureRect5;

  @NonNull
  public final TextView attFurnitureRectEnd;

  @NonNull
  public final TextView attFurnitureRectStart;

  @NonNull
  public final TextView cellAttFurnitureRectTitle;

  public AttFurnitureRectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAttFurnitureRect1, @NonNull TextView tvAttFurnitureRect2,
      @NonNull TextView tvAttFurnitureRect3, @NonNull TextView tvAttFurnitureRect4,
      @NonNull TextView tvAttFurnitureRect5, @NonNull TextView tvAttFurnitureRectEnd,
      @NonNull TextView tvAttFurnitureRectStart, @NonNull TextView tvCellAttFurnitureRectTitle) {
    this.root = rootView;
    this.attFurnitureRect1 = tvAttFurnitureRect1;
    this.attFurnitureRect2 = tvAttFurnitureRect2;
    this.attFurnitureRect3 = tvAttFurnitureRect3;
    this.attFurnitureRect4 = tvAttFurnitureRect4;
    this.attFurnitureRect5 = tvAttFurnitureRect5;
    this.attFurnitureRectEnd = tvAttFurnitureRectEnd;
    this.attFurnitureRectStart = tvAttFurnitureRectStart;
    this.cellAttFurnitureRectTitle = tvCellAttFurnitureRectTitle;
  }

  /**
   * Satisfies ViewBinding with the same LinearLayout that getRootLayout returns, typed only as
   * View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AttFurnitureRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttFurnitureRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachment happens below through addView, while the parent
    // still supplies layout params. When attachToParent is true the parent must not be null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.att_furniture_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttFurnitureRectBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so that after a failed lookup breaks out of the labeled block
    // the error can name the exact missing view.
    int id;
    missingId: {
      // Children are looked up in a fixed order and the first missing one ends the search. For
      // example, if tv_att_furniture_rect_3 is absent, the two views already found are dropped and
      // the exception names that ID.
      id = R.id.tv_att_furniture_rect_1;
      TextView attFurnitureRect1 = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRect1 == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_2;
      TextView attFurnitureRect2 = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRect2 == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_3;
      TextView attFurnitureRect3 = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRect3 == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_4;
      TextView attFurnitureRect4 = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRect4 == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_5;
      TextView attFurnitureRect5 = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRect5 == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_end;
      TextView attFurnitureRectEnd = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRectEnd == null) {
        break missingId;
      }

      id = R.id.tv_att_furniture_rect_start;
      TextView attFurnitureRectStart = ViewBindings.findChildViewById(rootView, id);
      if (attFurnitureRectStart == null) {
        break missingId;
      }

      id = R.id.tv_cell_att_furniture_rect_title;
      TextView cellAttFurnitureRectTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellAttFurnitureRectTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AttFurnitureRectBinding((LinearLayout) rootView, attFurnitureRect1,
          attFurnitureRect2, attFurnitureRect3, attFurnitureRect4, attFurnitureRect5,
          attFurnitureRectEnd, attFurnitureRectStart, cellAttFurnitureRectTitle);
    }
    // Turns the numeric ID into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
