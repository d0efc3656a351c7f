/*
 * Holds typed references to a RelativeLayout root and its three required children from the
 * bravatec_cate_map layout: a HorizontalScrollView, a LinearLayout and a plain View. The inflate
 * overloads inflate the layout and pass the root to bind. bind looks up each child by id and
 * throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class BravatecCateMapBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView catemapScrollview;

  @NonNull
  public final LinearLayout llBravatecCateMap;

  @NonNull
  public final View viewBottomLine;

  public BravatecCateMapBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView catemapScrollview,
      @NonNull LinearLayout llBravatecCateMap, @NonNull View viewBottomLine) {
    this.rootView = rootView;
    this.catemapScrollview = catemapScrollview;
    this.llBravatecCateMap = llBravatecCateMap;
    this.viewBottomLine = viewBottomLine;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BravatecCateMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BravatecCateMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params, then attaches by
    // hand; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bravatec_cate_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BravatecCateMapBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so breaking out of this labeled block leaves id at
    // the first missing view, which the code below turns into its resource name for the message.
    missingId: {
      id = R.id.catemap_scrollview;
      HorizontalScrollView catemapScrollview = (HorizontalScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (catemapScrollview == null) {
        break missingId;
      }

      id = R.id.ll_bravatec_cate_map;
      LinearLayout llBravatecCateMap = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llBravatecCateMap == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View viewBottomLine = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine == null) {
        break missingId;
      }

      // The root is cast, so binding a view whose root is not a RelativeLayout throws
      // ClassCastException.
      return new BravatecCateMapBinding((RelativeLayout) rootView, catemapScrollview,
          llBravatecCateMap, viewBottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
