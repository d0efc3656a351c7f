/*
 * Binds a layout whose LinearLayout root contains a second LinearLayout frame and a RecyclerView
 * list, and gives typed handles to both. The inflate methods build the tree from the layout
 * resource and delegate to bind. bind resolves the two children by id in order and throws naming
 * the first missing one, so instances never hold a null child.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;

public final class KeywordListBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameKeywordLineFrame;

  @NonNull
  public final RecyclerView recyclerKeywordlist;

  public KeywordListBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameKeywordLineFrame, @NonNull RecyclerView recyclerKeywordlist) {
    this.rootView = rootView;
    this.frameKeywordLineFrame = frameKeywordLineFrame;
    this.recyclerKeywordlist = recyclerKeywordlist;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here so that the return value is the root, not the parent;
    // addView below does the attaching and needs parent to be non-null.
    View root = inflater.inflate(R.layout.j4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordListBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // In this labeled block a null lookup breaks out with id still set: with the frame present but
    // the list absent, id is left as R.id.Nh.
    missingId: {
      id = R.id.W3;
      LinearLayout frameKeywordLineFrame = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameKeywordLineFrame == null) {
        break missingId;
      }

      id = R.id.Nh;
      // The cast assumes the view found under this id is a RecyclerView; a view of another type
      // throws ClassCastException.
      RecyclerView recyclerKeywordlist = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerKeywordlist == null) {
        break missingId;
      }

      return new KeywordListBinding2((LinearLayout) rootView, frameKeywordLineFrame,
          recyclerKeywordlist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
