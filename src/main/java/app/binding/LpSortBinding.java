/*
 * Binds the lp_sort layout, a RelativeLayout root holding a dismiss Button and a RecyclerView, by
 * looking up each child by id in bind. Both inflate overloads funnel into bind, so every path
 * checks the same two ids.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LpSortBinding implements ViewBinding {
  @NonNull
  public final Button btnLpSortDismiss;

  @NonNull
  public final RecyclerView recyclerLpSort;

  @NonNull
  public final RelativeLayout root;

  public LpSortBinding(@NonNull RelativeLayout root, @NonNull Button btnLpSortDismiss,
      @NonNull RecyclerView recyclerLpSort) {
    this.root = root;
    this.btnLpSortDismiss = btnLpSortDismiss;
    this.recyclerLpSort = recyclerLpSort;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LpSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so attachToParent true requires a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.lp_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpSortBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the throw below with id still holding the
    // missing id; the button is checked before the RecyclerView, so only the first absent view is
    // reported.
    missingId: {
      id = R.id.btn_lp_sort_dismiss;
      Button btnLpSortDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnLpSortDismiss == null) {
        break missingId;
      }

      id = R.id.recycler_lp_sort;
      RecyclerView recyclerLpSort = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLpSort == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new LpSortBinding((RelativeLayout) rootView, btnLpSortDismiss, recyclerLpSort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    // Returns the same root as getRoot, typed as RelativeLayout.
    return root;
  }
}
