/*
 * Turns the layout_filter_tab layout into typed references to its root LinearLayout, a TabLayout,
 * a PickTaglistExpadbleView and an ImageView. Both inflate overloads end in bind, which looks each
 * child up by id. It then either builds the holder or throws, naming the first id not found; the
 * constructor accepts views unchecked.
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
import com.minovo.android.pick.holder.PickTaglistExpadbleView;
import com.google.android.material.tabs.TabLayout;

public final class FilterTabBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TabLayout filterTab;

  @NonNull
  public final PickTaglistExpadbleView expandableTagList;

  @NonNull
  public final ImageView expandableTabbarIcon;

  /**
   * Parameter names follow the layout ids while the fields use other names; bind passes the views
   * in this order, so keep both in step.
   */
  public FilterTabBinding3(@NonNull LinearLayout rootView, @NonNull TabLayout filterTab,
      @NonNull PickTaglistExpadbleView framePicktagExpandleView,
      @NonNull ImageView ivExpendableTabbar) {
    this.rootLayout = rootView;
    this.filterTab = filterTab;
    this.expandableTagList = framePicktagExpandleView;
    this.expandableTabbarIcon = ivExpendableTabbar;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FilterTabBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTabBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root comes back, then attaches by hand;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_filter_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabBinding3 bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run tab, expandable view, icon. The first null breaks out with id still set to that
    // view, which the code below turns into its resource name for the exception.
    missingId: {
      id = R.id.filter_tab;
      TabLayout filterTab = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterTab == null) {
        break missingId;
      }

      id = R.id.frame_picktag_expandle_view;
      PickTaglistExpadbleView framePicktagExpandleView = (PickTaglistExpadbleView) ViewBindings.findChildViewById(rootView, id);
      if (framePicktagExpandleView == null) {
        break missingId;
      }

      id = R.id.iv_expendable_tabbar;
      ImageView ivExpendableTabbar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivExpendableTabbar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when the bound view is not a LinearLayout.
      return new FilterTabBinding3((LinearLayout) rootView, filterTab, framePicktagExpandleView,
          ivExpendableTabbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
