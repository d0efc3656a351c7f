/*
 * Wraps the find_account layout's two text views and its divider view in a typed holder. inflate
 * creates the view tree and passes it to bind, which looks up the three child views by ID. It
 * throws naming the first one that is absent; getRoot returns the ConstraintLayout at the top.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class FindAccountBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView findIdText;

  @NonNull
  public final TextView findPwText;

  @NonNull
  public final View lineView;

  public FindAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFindId,
      @NonNull TextView tvFindPw, @NonNull View vLine) {
    this.rootLayout = rootView;
    this.findIdText = tvFindId;
    this.findPwText = tvFindPw;
    this.lineView = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand keeps the parent's layout params while
    // the caller decides on attachment. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindAccountBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.tv_find_id;
      TextView tvFindId = ViewBindings.findChildViewById(rootView, id);
      if (tvFindId == null) {
        break missingId;
      }

      id = R.id.tv_find_pw;
      TextView tvFindPw = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPw == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only once all three lookups return non-null; the cast requires the layout root to
      // be a ConstraintLayout.
      return new FindAccountBinding((ConstraintLayout) rootView, tvFindId, tvFindPw, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
