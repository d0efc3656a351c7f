/*
 * View binding for the center_message layout. It inflates the layout, then bind looks up the
 * LinearLayout and the TextView under the RelativeLayout root and wraps all three in a holder with
 * final fields. A missing child stops the lookup at once and raises a NullPointerException naming
 * that id.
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

@SuppressWarnings("all") public final class CenterMessageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;


  @NonNull
  public final LinearLayout frameCenterMsg;

  @NonNull
  public final TextView tvCenterMsg;

  public CenterMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout frameCenterMsg, @NonNull TextView tvCenterMsg) {
    this.rootView = rootView;
    this.frameCenterMsg = frameCenterMsg;
    this.tvCenterMsg = tvCenterMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CenterMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenterMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind runs on the layout root itself; attaching is done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.center_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenterMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out while id still holds the id just tried, and the code after the
    // block turns it into a resource name for the error.
    missingId: {
      id = R.id.frame_center_msg;
      LinearLayout frameCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (frameCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      // The cast requires the given view to be the layout's RelativeLayout root; any other type
      // throws ClassCastException.
      return new CenterMessageBinding((RelativeLayout) rootView, frameCenterMsg, tvCenterMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
