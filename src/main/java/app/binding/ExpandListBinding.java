/*
 * View binding for the expand_list layout that wraps a RelativeLayout root holding a RecyclerView
 * and a title TextView. inflateWithParent inflates the layout and then calls bind, which looks up
 * both children by id and builds the instance. If either child is missing, bind throws and names
 * the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

/**
 * Every field is final and set once in the constructor, so an instance always points at the views
 * it was bound to.
 */
public final class ExpandListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView expandRecycler;

  @NonNull
  public final TextView expandTitle;

  /**
   * Parameter names differ from the fields: recyclerExpand becomes expandRecycler and
   * tvLpexpandTitle becomes expandTitle.
   */
  public ExpandListBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView recyclerExpand,
      @NonNull TextView tvLpexpandTitle) {
    this.rootView = rootView;
    this.expandRecycler = recyclerExpand;
    this.expandTitle = tvLpexpandTitle;
  }

  /**
   * Same object as getRoot, but typed as RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ExpandListBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. A true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.expand_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if the list is found but the title is not, id is R.id.tv_lpexpand_title.
    missingId: {
      id = R.id.recycler_expand;
      RecyclerView recyclerExpand = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerExpand == null) {
        break missingId;
      }

      id = R.id.tv_lpexpand_title;
      TextView tvLpexpandTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLpexpandTitle == null) {
        break missingId;
      }

      return new ExpandListBinding((RelativeLayout) rootView, recyclerExpand, tvLpexpandTitle);
    }
    // Resolves the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
