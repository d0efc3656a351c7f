/*
 * Binds a RelativeLayout root from the fatext layout to its single required TextView. It inflates
 * detached and adds the root to the parent by hand when attachment is requested.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class FatextBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView fatextText;

  public FatextBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvFatext) {
    this.root = rootView;
    this.fatextText = tvFatext;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FatextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FatextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; with
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fatext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FatextBinding bind(@NonNull View rootView) {
    int id;
    // If tv_fatext is absent the block is left early, and the resource name of that id goes into
    // the thrown exception.
    missingId: {
      id = R.id.tv_fatext;
      TextView tvFatext = ViewBindings.findChildViewById(rootView, id);
      if (tvFatext == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws.
      return new FatextBinding((RelativeLayout) rootView, tvFatext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
