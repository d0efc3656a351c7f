/*
 * Plain view binding for the guidance_text layout. inflate builds the view tree, then bind finds
 * the title and sub-text TextViews by ID under the root ConstraintLayout. It has no bindable
 * variables or rebind step, so callers set text on the fields directly.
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

public final class GuidanceTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView guidanceSubText;

  @NonNull
  public final TextView guidanceTitle;

  public GuidanceTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guidanceSubText, @NonNull TextView guidanceTitle) {
    this.rootView = rootView;
    this.guidanceSubText = guidanceSubText;
    this.guidanceTitle = guidanceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidanceTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidanceTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root rather than the
    // parent, and bind searches under that root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.guidance_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidanceTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. Breaking out of the block therefore leaves
    // id naming the first view not found. If both views are missing, the exception names
    // guidance_sub_text.
    missingId: {
      id = R.id.guidance_sub_text;
      TextView guidanceSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guidanceSubText == null) {
        break missingId;
      }

      id = R.id.guidance_title;
      TextView guidanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guidanceTitle == null) {
        break missingId;
      }

      // The cast is unchecked, so the bound view itself must be a ConstraintLayout.
      return new GuidanceTextBinding((ConstraintLayout) rootView, guidanceSubText, guidanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
