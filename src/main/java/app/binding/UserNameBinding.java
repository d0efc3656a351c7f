/*
 * Binds a layout holding a name text view and a secondary text view under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind requires both children and throws naming
 * the first missing id, so the fields are never null after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class UserNameBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameSub;

  public UserNameBinding(@NonNull LinearLayout rootView, @NonNull TextView tvUserName,
      @NonNull TextView tvUserNameSub) {
    this.rootView = rootView;
    this.tvUserName = tvUserName;
    this.tvUserNameSub = tvUserNameSub;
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
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root; addView then attaches it, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.a4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // R.id.Tu is checked before R.id.Uu, so if both are absent only R.id.Tu appears in the
    // message.
    missingId: {
      id = R.id.Tu;
      TextView tvUserName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.Uu;
      TextView tvUserNameSub = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvUserNameSub == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new UserNameBinding((LinearLayout) rootView, tvUserName, tvUserNameSub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
