/*
 * Binds the keyword_list_tag layout, whose root must be a LinearLayout, to a single TextView found
 * by id. inflate creates the view, adds it to the parent if asked, then calls bind, which throws
 * if the tag view is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

/**
 * View binding for a layout holding a single keyword tag text view.
 */
public final class KeywordListTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView keywordListTag;

  public KeywordListTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView keywordListTag) {
    this.rootView = rootView;
    this.keywordListTag = keywordListTag;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static KeywordListTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  };

  @NonNull
  public static KeywordListTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here so that attaching happens once, through addView below; when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.keyword_list_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeywordListTagBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps past the return to the code that reports the missing id by its resource
    // name.
    missingId: {
      id = R.id.tv_srp_keywordlist_tag;
      // The cast assumes this id belongs to a TextView; any other view type fails with
      // ClassCastException.
      TextView keywordListTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (keywordListTag == null) {
        break missingId;
      }

      return new KeywordListTagBinding((LinearLayout) rootView, keywordListTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
