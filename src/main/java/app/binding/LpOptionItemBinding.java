/*
 * View binding for lp_option_item. bind looks up two required children under a RelativeLayout root
 * and, if either is missing, fails at once with the missing view's resource name. inflate creates
 * the view, optionally adds it to a parent, and then binds it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LpOptionItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout frameLpTop;

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvLpOptionItemTitle;

  public LpOptionItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameLpTop, @NonNull TextView tvLpOptionItemTitle) {
    this.rootView = rootView;
    this.frameLpTop = frameLpTop;
    this.tvLpOptionItemTitle = tvLpOptionItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LpOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LpOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that root is the item itself. Attaching here would make
    // inflate return the parent instead, so the view is added by hand below. A null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lp_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LpOptionItemBinding bind(@NonNull View rootView) {
    // id holds the first required child that could not be found
    int id;
    // Each failed lookup breaks out of this labeled block, with id naming that view. Reaching the
    // return means both views were found.
    missingId: {
      id = R.id.frameLpTop;
      LinearLayout frameLpTop = ViewBindings.findChildViewById(rootView, id);
      if (frameLpTop == null) {
        break missingId;
      }

      id = R.id.tvLpOptionItemTitle;
      TextView tvLpOptionItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLpOptionItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LpOptionItemBinding((RelativeLayout) rootView, frameLpTop, tvLpOptionItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if frameLpTop is absent, id stays R.id.frameLpTop and the message ends with that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
