/*
 * Turns the layout_link_none layout into typed references to its ConstraintLayout root, one
 * ImageView and three TextViews. Both inflate overloads funnel into bind, which looks the four
 * children up by id. It then either returns a filled holder or throws, naming the first id it
 * failed to find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class LinkNoneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView linkNoneIcon;

  @NonNull
  public final TextView linkNoneSubBtn;

  @NonNull
  public final TextView linkNoneSubTitle;

  @NonNull
  public final TextView linkNoneTitle;

  /**
   * Takes the views as given; only bind checks that each is non-null before calling this.
   */
  public LinkNoneBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView linkNoneIcon,
      @NonNull TextView linkNoneSubBtn, @NonNull TextView linkNoneSubTitle,
      @NonNull TextView linkNoneTitle) {
    this.rootLayout = rootView;
    this.linkNoneIcon = linkNoneIcon;
    this.linkNoneSubBtn = linkNoneSubBtn;
    this.linkNoneSubTitle = linkNoneSubTitle;
    this.linkNoneTitle = linkNoneTitle;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LinkNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so the returned root is the layout's own ConstraintLayout, then attaches
    // manually; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_link_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkNoneBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run icon, sub button, subtitle, title. A null breaks out with id still naming that
    // view, so only the first missing one appears in the exception.
    missingId: {
      id = R.id.link_none_icon;
      ImageView linkNoneIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkNoneIcon == null) {
        break missingId;
      }

      id = R.id.link_none_sub_btn;
      TextView linkNoneSubBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkNoneSubBtn == null) {
        break missingId;
      }

      id = R.id.link_none_sub_title;
      TextView linkNoneSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkNoneSubTitle == null) {
        break missingId;
      }

      id = R.id.link_none_title;
      TextView linkNoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkNoneTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a ConstraintLayout.
      return new LinkNoneBinding((ConstraintLayout) rootView, linkNoneIcon, linkNoneSubBtn,
          linkNoneSubTitle, linkNoneTitle);
    }
    // Converts the numeric id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
