/*
 * Binds the mainpick tag layout: a ConstraintLayout root with a LinearLayout and a TextView found
 * by id. inflate inflates without attaching, optionally adds the root to a parent, and passes it
 * to bind. bind builds the binding only when both views are present; otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class MainpickTagBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout mainpickTagLayout;

  @NonNull
  public final TextView mainpickTagText;

  public MainpickTagBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull LinearLayout llMainpickTag,
      @NonNull TextView tvMainpickTag) {
    this.rootLayout = rootView;
    this.mainpickTagLayout = llMainpickTag;
    this.mainpickTagText = tvMainpickTag;
  }

  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MainpickTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainpickTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Passing false keeps the returned view the
    // new root, which bind requires.
    int resId = R.layout.mainpick_tag;
    View root = inflater.inflate(resId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainpickTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The linear layout is checked before the text view, so when both are missing the message
    // names ll_mainpick_tag.
    missingId: {
      id = R.id.ll_mainpick_tag;
      LinearLayout llMainpickTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llMainpickTag == null) {
        break missingId;
      }

      id = R.id.tv_mainpick_tag;
      TextView tvMainpickTag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvMainpickTag == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new MainpickTagBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, llMainpickTag,
          tvMainpickTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
