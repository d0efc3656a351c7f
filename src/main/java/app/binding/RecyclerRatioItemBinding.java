/*
 * Binds R.layout.recycler_ratio_item, a ConstraintLayout root with one RecyclerView, as a view
 * binding. inflate always passes through bind, which requires the RecyclerView and casts the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class RecyclerRatioItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerRatioItem;

  public RecyclerRatioItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerRatioItem) {
    this.rootView = rootView;
    this.recyclerRatioItem = recyclerRatioItem;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRatioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRatioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent gives only layout parameters. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_ratio_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRatioItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup. If R.id.recycler_ratio_item is not found under rootView, the
      // block exits with id set to it, and the exception below names it.
      id = R.id.recycler_ratio_item;
      RecyclerView recyclerRatioItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRatioItem == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException here.
      return new RecyclerRatioItemBinding((ConstraintLayout) rootView, recyclerRatioItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
