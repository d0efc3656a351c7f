/*
 * Wraps an inflated bravatec_view layout so callers reach its arrow image and two subtitle texts
 * through typed fields instead of repeated lookups. Callers either inflate the layout through one
 * of the inflate overloads, which always end in bind, or pass an existing root straight to bind.
 * bind resolves each required child by id and builds the immutable holder, or throws naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * A view Binding class for the layout <code>layout/bravatec_view</code>.
 */
public final class BravaTecViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  /**
   * This is not a separate child: bind passes the root itself here, so this field and rootView
   * refer to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout subtitleLayout;

  @NonNull
  public final TextView subtitleTitleText;

  @NonNull
  public final TextView subtitleText;

  public BravaTecViewBinding(@NonNull final RelativeLayout rootView,
      @NonNull final ImageView imgSmartfinderviewArrow, @NonNull final RelativeLayout rlSubtitle,
      @NonNull final TextView tvSmartfinderviewSubslsecttitle,
      @NonNull final TextView tvSmartfinderviewSubtitle) {
    this.rootView = rootView;
    this.arrowImage = imgSmartfinderviewArrow;
    this.subtitleLayout = rlSubtitle;
    this.subtitleTitleText = tvSmartfinderviewSubslsecttitle;
    this.subtitleText = tvSmartfinderviewSubtitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static BravaTecViewBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravaTecViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating against parent lets the root pick up the parent's layout params, and passing false
    // defers attaching. The explicit addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.bravatec_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravaTecViewBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      id = R.id.img_smartfinderview_arrow;
      final ImageView imgSmartfinderviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSmartfinderviewArrow == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, before either
      // remaining lookup runs.
      final RelativeLayout rlSubtitle = (RelativeLayout) rootView;

      id = R.id.tv_smartfinderview_subslsecttitle;
      final TextView tvSmartfinderviewSubslsecttitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartfinderviewSubslsecttitle == null) {
        break missingId;
      }

      id = R.id.tv_smartfinderview_subtitle;
      final TextView tvSmartfinderviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSmartfinderviewSubtitle == null) {
        break missingId;
      }

      return new BravaTecViewBinding((RelativeLayout) rootView, imgSmartfinderviewArrow, rlSubtitle, tvSmartfinderviewSubslsecttitle, tvSmartfinderviewSubtitle);
    }
    // Reached only through a break. id still holds the id of the first lookup that returned null,
    // and that id's resource name goes into the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
