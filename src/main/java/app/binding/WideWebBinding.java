/*
 * Gives typed access to the wide_web layout: a progress bar, a relative layout, a title text and a
 * WebView under a ConstraintLayout root. inflate always ends in bind, which resolves the four
 * children by id in a fixed order and builds the holder. If a child is missing, bind throws with
 * the resource name of the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * A view Binding class for the layout <code>layout/wide_web</code>.
 */
public final class WideWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout wideLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public WideWebBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ProgressBar pbWide, @NonNull final RelativeLayout rlWide,
      @NonNull final TextView tvTitle, @NonNull final WebView wvWide) {
    this.rootView = rootView;
    this.progressBar = pbWide;
    this.wideLayout = rlWide;
    this.titleText = tvTitle;
    this.webView = wvWide;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WideWebBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WideWebBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens through addView,
    // so attachToParent set to true requires a non-null parent.
    final View root = inflater.inflate(R.layout.wide_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WideWebBinding bind(@NonNull final View rootView) {
    int id;
    missingId: {
      // The progress bar is checked first, so if it and later views are missing, pb_wide is the id
      // named in the exception.
      id = R.id.pb_wide;
      final ProgressBar pbWide = ViewBindings.findChildViewById(rootView, id);
      if (pbWide == null) {
        break missingId;
      }

      id = R.id.rl_wide;
      final RelativeLayout rlWide = ViewBindings.findChildViewById(rootView, id);
      if (rlWide == null) {
        break missingId;
      }

      id = R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_wide;
      final WebView wvWide = ViewBindings.findChildViewById(rootView, id);
      if (wvWide == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the layout's top view is not a
      // ConstraintLayout.
      return new WideWebBinding((ConstraintLayout) rootView, pbWide, rlWide, tvTitle, wvWide);
    }
    // id still holds the value from the failed lookup, because every break comes right after that
    // assignment.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
