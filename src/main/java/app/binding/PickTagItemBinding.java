/*
 * Binds R.layout.pick_tag_item, whose RelativeLayout root serves both as rootView and as
 * frameTagviewBackground, plus one title TextView. inflate always passes through bind, which
 * throws if the title is absent.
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

public final class PickTagItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameTagviewBackground;

  @NonNull
  public final TextView tvPickTagitemTitle;

  public PickTagItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameTagviewBackground, @NonNull TextView tvPickTagitemTitle) {
    this.rootView = rootView;
    this.frameTagviewBackground = frameTagviewBackground;
    this.tvPickTagitemTitle = tvPickTagitemTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PickTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters. Attaching is done with addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pick_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickTagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is done for the background: it is the root view itself, so both fields hold the
      // same object.
      RelativeLayout frameTagviewBackground = (RelativeLayout) rootView;

      id = R.id.tv_pick_tagitem_title;
      TextView tvPickTagitemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPickTagitemTitle == null) {
        break missingId;
      }

      return new PickTagItemBinding((RelativeLayout) rootView, frameTagviewBackground, tvPickTagitemTitle);
    }
    // Reached only when the title lookup failed. id still holds R.id.tv_pick_tagitem_title, whose
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
