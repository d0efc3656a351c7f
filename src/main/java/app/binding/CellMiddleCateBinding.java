/*
 * Binds a RelativeLayout root from cell_middle_cate to its LinearLayout and material TabLayout
 * children, with no variables or expressions. inflate always inflates detached and attaches by
 * hand if asked, while bind looks up each required child by id and throws when one is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;
import com.google.android.material.tabs.TabLayout;

public final class CellMiddleCateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout cellMiddleCate;

  @NonNull
  public final TabLayout tabMiddleCate;

  public CellMiddleCateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llCellMiddleCate, @NonNull TabLayout tabBravatecMiddlecate) {
    this.root = rootView;
    this.cellMiddleCate = llCellMiddleCate;
    this.tabMiddleCate = tabBravatecMiddlecate;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CellMiddleCateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellMiddleCateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.cell_middle_cate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellMiddleCateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the id that was not found, so the message names that exact view.
    missingId: {
      id = R.id.ll_cell_middle_cate;
      LinearLayout llCellMiddleCate = ViewBindings.findChildViewById(rootView, id);
      if (llCellMiddleCate == null) {
        break missingId;
      }

      id = R.id.tab_bravatec_middlecate;
      TabLayout tabBravatecMiddlecate = ViewBindings.findChildViewById(rootView, id);
      if (tabBravatecMiddlecate == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a view whose root has another type fails here with
      // a ClassCastException.
      return new CellMiddleCateBinding((RelativeLayout) rootView, llCellMiddleCate,
          tabBravatecMiddlecate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
