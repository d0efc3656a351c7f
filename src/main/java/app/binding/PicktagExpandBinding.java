/*
 * Wraps the picktag_expand layout in a view binding whose root RelativeLayout also serves as
 * frameFilterTab, so bind looks up only the title TextView. inflate hands the new view to bind,
 * which throws a NullPointerException naming the title id if that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class PicktagExpandBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameFilterTab;

  @NonNull
  public final TextView tvPicktagExpandTitle;

  public PicktagExpandBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameFilterTab, @NonNull TextView tvPicktagExpandTitle) {
    this.rootView = rootView;
    this.frameFilterTab = frameFilterTab;
    this.tvPicktagExpandTitle = tvPicktagExpandTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicktagExpandBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and attachToParent false; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicktagExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so bind receives the layout's root
    // rather than parent; the view is added below instead.
    View root = inflater.inflate(R.layout.picktag_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicktagExpandBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // rootView and frameFilterTab end up as the same RelativeLayout, and the cast throws
      // ClassCastException for any other root type.
      RelativeLayout frameFilterTab = (RelativeLayout) rootView;


      id = R.id.tv_picktag_expand_title;
      TextView tvPicktagExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPicktagExpandTitle == null) {
        break missingId;
      }

      return new PicktagExpandBinding((RelativeLayout) rootView, frameFilterTab,
          tvPicktagExpandTitle);
    }
    // id is set on only one path before the break, so the message always names
    // tv_picktag_expand_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
