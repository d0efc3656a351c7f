/*
 * Wraps an inflated cell_attribute layout so that its title, three nested AttBellBinding cells and
 * two bar views can be reached as final fields. Both inflate overloads end in bind. bind looks up
 * each child by id in a fixed order, and either builds the binding or throws an error that names
 * the first id it could not find. Each nested cell is bound through AttBellBinding.bind on the
 * child view found for it.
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

/**
 * View binding for a layout with a title, three {@link AttBellBinding} cells and two arrow bars.
 */
public final class CellAttributeBinding implements ViewBinding {
  /**
   * bind casts the given root view to LinearLayout, so a layout whose root is another type fails
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AttBellBinding cellAttBell1;

  @NonNull
  public final AttBellBinding cellAttBell2;

  @NonNull
  public final AttBellBinding cellAttBell3;

  @NonNull
  public final TextView cellAttTitle;

  @NonNull
  public final View arrowBar1;

  @NonNull
  public final View arrowBar2;

  public CellAttributeBinding(@NonNull LinearLayout rootView, @NonNull AttBellBinding cellAttBell1,
      @NonNull AttBellBinding cellAttBell2, @NonNull AttBellBinding cellAttBell3,
      @NonNull TextView cellAttTitle, @NonNull View arrowBar1, @NonNull View arrowBar2) {
    this.rootView = rootView;
    this.cellAttBell1 = cellAttBell1;
    this.cellAttBell2 = cellAttBell2;
    this.cellAttBell3 = cellAttBell3;
    this.cellAttTitle = cellAttTitle;
    this.arrowBar1 = arrowBar1;
    this.arrowBar2 = arrowBar2;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  };

  @NonNull
  public static CellAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that attaching happens once, through addView below; when
    // attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.cell_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAttributeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the single error path after it, while id
    // still holds the id being searched.
    missingId: {
      id = R.id.cell_att_bell1;
      View cellAttBell1 = ViewBindings.findChildViewById(rootView, id);
      if (cellAttBell1 == null) {
        break missingId;
      }
      AttBellBinding binding_cellAttBell1 = AttBellBinding.bind(cellAttBell1);

      id = R.id.cell_att_bell2;
      View cellAttBell2 = ViewBindings.findChildViewById(rootView, id);
      if (cellAttBell2 == null) {
        break missingId;
      }
      AttBellBinding binding_cellAttBell2 = AttBellBinding.bind(cellAttBell2);

      id = R.id.cell_att_bell3;
      View cellAttBell3 = ViewBindings.findChildViewById(rootView, id);
      if (cellAttBell3 == null) {
        break missingId;
      }
      AttBellBinding binding_cellAttBell3 = AttBellBinding.bind(cellAttBell3);

      id = R.id.tv_cell_att_title;
      // The cast assumes this id belongs to a TextView; a view of another type fails with
      // ClassCastException rather than the missing-view error.
      TextView cellAttTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cellAttTitle == null) {
        break missingId;
      }

      id = R.id.v_arr_bar1;
      View arrowBar1 = ViewBindings.findChildViewById(rootView, id);
      if (arrowBar1 == null) {
        break missingId;
      }

      id = R.id.v_arr_bar2;
      View arrowBar2 = ViewBindings.findChildViewById(rootView, id);
      if (arrowBar2 == null) {
        break missingId;
      }

      return new CellAttributeBinding((LinearLayout) rootView, binding_cellAttBell1,
          binding_cellAttBell2, binding_cellAttBell3, cellAttTitle, arrowBar1, arrowBar2);
    }
    // id holds the last id assigned, which is the one whose lookup returned null; for example, if
    // cell_att_bell2 is absent, the message names cell_att_bell2 and later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
