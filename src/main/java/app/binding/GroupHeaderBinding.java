/*
 * Wraps an inflated header layout whose root is a ConstraintLayout holding three TextViews, and
 * gives typed access to each of them. Callers either inflate the layout through inflate or
 * inflateWithParent, which both end in bind, or hand an existing view to bind directly. bind
 * resolves the three children and fails fast if any of them is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupModelItemHeader;

  @NonNull
  public final TextView groupHeader1Text;

  @NonNull
  public final TextView groupHeader2Text;

  @NonNull
  public final TextView groupHeader3Text;

  /**
   * When built through bind, rootView and groupModelItemHeader receive the same object, since the
   * root itself is the header layout.
   */
  public GroupHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clGroupModelItemHeader, @NonNull TextView tvGroupHeader1,
      @NonNull TextView tvGroupHeader2, @NonNull TextView tvGroupHeader3) {
    this.rootView = rootView;
    this.groupModelItemHeader = clGroupModelItemHeader;
    this.groupHeader1Text = tvGroupHeader1;
    this.groupHeader2Text = tvGroupHeader2;
    this.groupHeader3Text = tvGroupHeader3;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static GroupHeaderBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false, so the parent only supplies layout parameters.
    // It is added to the parent separately below, and only when the caller asks for it.
    View root = inflater.inflate(R.layout.j1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of this labeled block
    // therefore leaves the id of the first missing child for the error message after it.
    missingId: {
      ConstraintLayout clGroupModelItemHeader = (ConstraintLayout) rootView;

      id = R.id.mp;
      TextView tvGroupHeader1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHeader1 == null) {
        break missingId;
      }

      id = R.id.np;
      TextView tvGroupHeader2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHeader2 == null) {
        break missingId;
      }

      id = R.id.op;
      TextView tvGroupHeader3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGroupHeader3 == null) {
        break missingId;
      }

      return new GroupHeaderBinding((ConstraintLayout) rootView, clGroupModelItemHeader,
          tvGroupHeader1, tvGroupHeader2, tvGroupHeader3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
