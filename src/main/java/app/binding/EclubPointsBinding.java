/*
 * Wraps an inflated eclub_points layout and keeps direct references to its ConstraintLayout root,
 * a status card, a filter TabLayout and a RecyclerView. Both inflate overloads end in bind, which
 * looks up each child by ID once. Callers then need no findViewById calls, and a missing child
 * stops construction with an exception that names the absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EclubPointsBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView eclubStatusCard;

  @NonNull
  public final TabLayout pointsFilterTab;

  @NonNull
  public final RecyclerView pointsRecyclerView;

  /**
   * The card arrives as menuEclubListStatusLayout and is stored as eclubStatusCard; nothing is
   * checked here, since bind does the lookups.
   */
  public EclubPointsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView menuEclubListStatusLayout, @NonNull TabLayout pointsFilterTab,
      @NonNull RecyclerView pointsRecyclerView) {
    this.rootView = rootView;
    this.eclubStatusCard = menuEclubListStatusLayout;
    this.pointsFilterTab = pointsFilterTab;
    this.pointsRecyclerView = pointsRecyclerView;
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
  public static EclubPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EclubPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view by hand only when asked; a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.eclub_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EclubPointsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first ID not found. For example,
    // a missing tab gives a message naming points_filter_tab, and the RecyclerView is never
    // searched.
    missingId: {
      id = R.id.menu_eclub_list_status_layout;
      MaterialCardView eclubStatusCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (eclubStatusCard == null) {
        break missingId;
      }

      id = R.id.points_filter_tab;
      TabLayout pointsFilterTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (pointsFilterTab == null) {
        break missingId;
      }

      id = R.id.points_recycler_view;
      RecyclerView pointsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pointsRecyclerView == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException.
      return new EclubPointsBinding((ConstraintLayout) rootView, eclubStatusCard, pointsFilterTab,
          pointsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
