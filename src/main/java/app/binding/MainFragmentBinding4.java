/*
 * Finds and holds five required views of the main_fragment layout under a relative layout root,
 * for code that uses plain view references without data binding. inflate creates the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order. It either builds the
 * binding or fails with the resource name of the first view it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainRecentButtonView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFragmentBinding4 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final MainRecentButtonView recentButtons;

  @NonNull
  public final RecyclerView recyclerView;

  public MainFragmentBinding4(@NonNull RelativeLayout root,
      @NonNull ProgressBar loadingBar, @NonNull ImageView topImage,
      @NonNull LinearLayout buttonLayout, @NonNull MainRecentButtonView recentButtons,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.loadingBar = loadingBar;
    this.topImage = topImage;
    this.buttonLayout = buttonLayout;
    this.recentButtons = recentButtons;
    this.recyclerView = recyclerView;
  }

  /**
   * Returns the same object as getRoot, typed as the layout's relative layout.
   */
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
  public static MainFragmentBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root instead of the parent,
    // which bind needs; the view is then added to the parent by hand.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding4 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing, and
    // no lookup after the first null is attempted.
    missingId: {
      id = R.id.common_loading;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.iv_mainfragment_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_btns;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ll_mainfragment_recent;
      MainRecentButtonView recentButtons = ViewBindings.findChildViewById(rootView, id);
      if (recentButtons == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes that the root of main_fragment is a RelativeLayout, and any other root
      // type fails here with a ClassCastException.
      return new MainFragmentBinding4((RelativeLayout) rootView, loadingBar, topImage, buttonLayout,
          recentButtons, recyclerView);
    }
    // getResourceName gives the full name with package, type and entry, so the message points at
    // the exact missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
