/*
 * Binds the item layout R.layout.j2, a LinearLayout root with one ImageView child found by
 * R.id.r8. Both inflate overloads inflate the layout and pass the root to bind, which finds the
 * child and builds the binding, so a layout without that child fails when the binding is created
 * rather than on first use.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class AdListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivMainAdListItem;

  public AdListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMainAdListItem) {
    this.rootView = rootView;
    this.ivMainAdListItem = ivMainAdListItem;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent without attaching it;
    // attaching happens only below, so a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.j2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.r8;
      ImageView ivMainAdListItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAdListItem == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new AdListItemBinding((LinearLayout) rootView, ivMainAdListItem);
    }
    // Leaving the labeled block keeps id at the lookup that failed, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
