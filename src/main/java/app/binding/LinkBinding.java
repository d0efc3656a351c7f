/*
 * View binding for the link layout, pairing a TextView with a divider View under a LinearLayout
 * root. bind looks up the text first and then the divider, and throws with the first missing id's
 * resource name. inflateWithParent inflates and then reuses bind.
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

public final class LinkBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final View linkDivider;

  /**
   * The fields take new names: tvLink becomes linkText and vLink becomes linkDivider.
   */
  public LinkBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLink,
      @NonNull View vLink) {
    this.rootView = rootView;
    this.linkText = tvLink;
    this.linkDivider = vLink;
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
  public static LinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static LinkBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the root keeps the parent's layout params, then adds it
    // manually when attachToParent is true. That case requires a non-null parent.
    View root = inflater.inflate(R.layout.link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup ids end in 2 while the field names do not; bind uses these exact ids.
      id = R.id.tv_link2;
      TextView tvLink = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The divider is kept as a plain View, so no cast is applied and any view type with this id
      // is accepted.
      id = R.id.v_link2;
      View vLink = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (vLink == null) {
        break missingId;
      }

      return new LinkBinding((LinearLayout) rootView, tvLink, vLink);
    }
    // If both views are missing, only the text view's id is reported, because its lookup runs
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
