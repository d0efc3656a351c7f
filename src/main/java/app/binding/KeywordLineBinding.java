/*
 * Inflates or binds the keyword_line layout and keeps typed references to its LinearLayout frame
 * and its keyword TextView. inflate builds the tree and passes it to bind, which looks up both
 * children. If either is absent, bind fails with that id's resource name; otherwise it wraps the
 * root in a new binding.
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

public final class KeywordLineBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout frameKeywordLineFrame;

  @NonNull
  public final TextView tvSrpSimilarKeyword;

  public KeywordLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout frameKeywordLineFrame, @NonNull TextView tvSrpSimilarKeyword) {
    this.rootView = rootView;
    this.frameKeywordLineFrame = frameKeywordLineFrame;
    this.tvSrpSimilarKeyword = tvSrpSimilarKeyword;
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
  public static KeywordLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeywordLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without adding it. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.keyword_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordLineBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order matters only for the error: frame_keyword_line_frame is checked first, so
    // if both views are missing the message names it.
    missingId: {
      id = R.id.frame_keyword_line_frame;
      LinearLayout frameKeywordLineFrame = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameKeywordLineFrame == null) {
        break missingId;
      }

      id = R.id.tv_srp_similar_keyword;
      TextView tvSrpSimilarKeyword = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSrpSimilarKeyword == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new KeywordLineBinding((LinearLayout) rootView, frameKeywordLineFrame,
          tvSrpSimilarKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
