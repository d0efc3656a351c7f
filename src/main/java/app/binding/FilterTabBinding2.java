/*
 * Holds references to the views of the hometab_expand_filter_tab layout. inflate inflates without
 * attaching, adds the view to the parent itself when asked, and passes it to bind. bind treats the
 * root RelativeLayout as frameFilterTab and finds the title text view by id. When that view is
 * absent, bind throws a NullPointerException naming the id.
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

public final class FilterTabBinding2 implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout frameFilterTab;

  @NonNull
  public final TextView tvHometabExpandTitle;

  public FilterTabBinding2(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout frameFilterTab, @NonNull TextView tvHometabExpandTitle) {
    this.rootView = rootView;
    this.frameFilterTab = frameFilterTab;
    this.tvHometabExpandTitle = tvHometabExpandTitle;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTabBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTabBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated view, not the parent, reaches bind; a null parent
    // with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.hometab_expand_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // frameFilterTab and rootView are the same RelativeLayout; a root of another type fails this
      // cast with a ClassCastException.
      RelativeLayout frameFilterTab = (RelativeLayout) rootView;

      id = R.id.tv_hometab_expand_title;
      TextView tvHometabExpandTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHometabExpandTitle == null) {
        break missingId;
      }

      return new FilterTabBinding2((RelativeLayout) rootView, frameFilterTab, tvHometabExpandTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message; only
    // tv_hometab_expand_title can lead here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
