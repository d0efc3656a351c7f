/*
 * View binding for the filter_tab layout. Its root RelativeLayout doubles as the filterTab field,
 * and tabText is looked up by id. bind throws a NullPointerException naming the id when that text
 * view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class FilterTabBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout filterTab;

  @NonNull
  public final TextView tabText;

  /**
   * rootView and frameFilterTab are expected to be the same view; bind passes the root for both.
   */
  public FilterTabBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout frameFilterTab,
      @NonNull TextView tvTabText) {
    this.rootView = rootView;
    this.filterTab = frameFilterTab;
    this.tabText = tvTabText;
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
  public static FilterTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static FilterTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent afterwards, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabBinding bind(@NonNull View rootView) {
    // The root itself serves as the tab container, so no id lookup is needed here. A root that is
    // not a RelativeLayout fails this cast with ClassCastException.
    RelativeLayout filterTab = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.tv_tab_text;
      TextView tvTabText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTabText == null) {
        break missingId;
      }

      // rootView and filterTab refer to the same object.
      return new FilterTabBinding((RelativeLayout) rootView, filterTab, tvTabText);
    }
    // Reached only through the break, and id then holds R.id.tv_tab_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
