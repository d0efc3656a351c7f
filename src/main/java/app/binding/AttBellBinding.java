/*
 * Wraps an inflated layout that holds a title text view and five image views, giving typed fields
 * for each so callers skip repeated lookups. The inflate overloads create the view tree and hand
 * it to bind. bind looks up every required child by id and fails at once if one is absent, so a
 * built instance always has all seven references set. The fields are final and are assigned only
 * in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class AttBellBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivAttBell1;

  @NonNull
  public final ImageView ivAttBell2;

  @NonNull
  public final ImageView ivAttBell3;

  @NonNull
  public final ImageView ivAttBell4;

  @NonNull
  public final ImageView ivAttBell5;

  @NonNull
  public final TextView tvAttBellTitle;

  public AttBellBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAttBell1,
      @NonNull ImageView ivAttBell2, @NonNull ImageView ivAttBell3, @NonNull ImageView ivAttBell4,
      @NonNull ImageView ivAttBell5, @NonNull TextView tvAttBellTitle) {
    this.rootView = rootView;
    this.ivAttBell1 = ivAttBell1;
    this.ivAttBell2 = ivAttBell2;
    this.ivAttBell3 = ivAttBell3;
    this.ivAttBell4 = ivAttBell4;
    this.ivAttBell5 = ivAttBell5;
    this.tvAttBellTitle = tvAttBellTitle;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayout, so callers can use
   * layout-specific methods without casting.
   */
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
  public static AttBellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AttBellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the new root itself rather than the
    // parent, while a given parent still supplies layout params; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.q0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AttBellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order and the first null leaves the block with id still naming that
    // view: if the first two images exist but the third is absent, id is R.id.c7 and the message
    // names that resource.
    missingId: {
      id = R.id.a7;
      ImageView ivAttBell1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttBell1 == null) {
        break missingId;
      }

      id = R.id.b7;
      ImageView ivAttBell2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttBell2 == null) {
        break missingId;
      }

      id = R.id.c7;
      ImageView ivAttBell3 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttBell3 == null) {
        break missingId;
      }

      id = R.id.d7;
      ImageView ivAttBell4 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttBell4 == null) {
        break missingId;
      }

      id = R.id.e7;
      ImageView ivAttBell5 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivAttBell5 == null) {
        break missingId;
      }

      id = R.id.Fn;
      TextView tvAttBellTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAttBellTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new AttBellBinding((LinearLayout) rootView, ivAttBell1, ivAttBell2, ivAttBell3,
          ivAttBell4, ivAttBell5, tvAttBellTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
