/*
 * Inflates subitem_search and binds it. bind finds each child in a fixed order and wraps the
 * price-range include in its own binding as soon as it is found. The holder is built only when
 * every lookup succeeds. The first missing id ends the search with a NullPointerException naming
 * that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for the subitem_search layout. It holds two plain views, a recycler and a nested
 * BravatecPriceRangeBinding.
 */
@SuppressWarnings("all") public final class SubitemSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;


  @NonNull
  public final View filterLine;

  @NonNull
  public final View filterMarginView;

  @NonNull
  public final BravatecPriceRangeBinding llMartfinderSubitemSearch;

  @NonNull
  public final RecyclerView recyclerBravatecSpecviewSublist;

  public SubitemSearchBinding(@NonNull LinearLayout rootView, @NonNull View filterLine,
      @NonNull View filterMarginView,
      @NonNull BravatecPriceRangeBinding llMartfinderSubitemSearch,
      @NonNull RecyclerView recyclerBravatecSpecviewSublist) {
    this.rootView = rootView;
    this.filterLine = filterLine;
    this.filterMarginView = filterMarginView;
    this.llMartfinderSubitemSearch = llMartfinderSubitemSearch;
    this.recyclerBravatecSpecviewSublist = recyclerBravatecSpecviewSublist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubitemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubitemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to shape layout parameters; attaching happens by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.subitem_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubitemSearchBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error after the block can name the one that failed.
    missingId: {
      id = R.id.filter_line;
      View filterLine = ViewBindings.findChildViewById(rootView, id);
      if (filterLine == null) {
        break missingId;
      }

      id = R.id.filter_margin_view;
      View filterMarginView = ViewBindings.findChildViewById(rootView, id);
      if (filterMarginView == null) {
        break missingId;
      }

      id = R.id.ll_martfinder_subitem_search;
      // The include is found as a plain View and null-checked first; only then is
      // BravatecPriceRangeBinding.bind run on it.
      View llMartfinderSubitemSearch = ViewBindings.findChildViewById(rootView, id);
      if (llMartfinderSubitemSearch == null) {
        break missingId;
      }
      BravatecPriceRangeBinding binding_llMartfinderSubitemSearch = BravatecPriceRangeBinding.bind(llMartfinderSubitemSearch);

      id = R.id.recycler_bravatec_specview_sublist;
      // The generic lookup casts to the target type, so a view with this id that is not a
      // RecyclerView fails with ClassCastException rather than with the missing-id error.
      RecyclerView recyclerBravatecSpecviewSublist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBravatecSpecviewSublist == null) {
        break missingId;
      }

      // The root cast requires subitem_search's root to be a LinearLayout.
      return new SubitemSearchBinding((LinearLayout) rootView, filterLine, filterMarginView,
          binding_llMartfinderSubitemSearch, recyclerBravatecSpecviewSublist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
