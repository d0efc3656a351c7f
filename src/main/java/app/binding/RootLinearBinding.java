/*
 * Wraps the root_linear layout, whose binding holds only its LinearLayout root; both inflate
 * overloads inflate unattached, optionally add the view to the parent, and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minovo.android.R;

public final class RootLinearBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  public RootLinearBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static RootLinearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RootLinearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.root_linear, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RootLinearBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only validation, followed by the
    // LinearLayout cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootLinearBinding((LinearLayout) rootView);
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }
}
