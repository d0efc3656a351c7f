/*
 * Binds the views of the gnb_search layout to typed fields, following the same inflate-then-bind
 * path as the other ViewBinding classes here. The inflate overloads inflate the layout and hand
 * the root to bind, which looks up six required children in turn and throws naming the first one
 * missing. The root itself fills two fields, rootView and gbnMain, so both point to one
 * LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GnbSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnGoRight;

  @NonNull
  public final ImageView btnSearchbox;

  @NonNull
  public final RelativeLayout frameSearchbox;

  /**
   * Same object as rootView. bind assigns the cast root here rather than looking it up, so this
   * field never causes a missing-id failure.
   */
  @NonNull
  public final LinearLayout gbnMain;

  @NonNull
  public final ImageView ivMainLogo;

  @NonNull
  public final LinearLayout lvGnbSearch;

  @NonNull
  public final TextView tvSearchboxAd;

  public GnbSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnGoRight,
      @NonNull ImageView btnSearchbox, @NonNull RelativeLayout frameSearchbox,
      @NonNull LinearLayout gbnMain, @NonNull ImageView ivMainLogo,
      @NonNull LinearLayout lvGnbSearch, @NonNull TextView tvSearchboxAd) {
    this.rootView = rootView;
    this.btnGoRight = btnGoRight;
    this.btnSearchbox = btnSearchbox;
    this.frameSearchbox = frameSearchbox;
    this.gbnMain = gbnMain;
    this.ivMainLogo = ivMainLogo;
    this.lvGnbSearch = lvGnbSearch;
    this.tvSearchboxAd = tvSearchboxAd;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GnbSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GnbSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never lets the inflater attach. addView below
    // does that only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(com.minovo.android.R.layout.gnb_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GnbSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so at the break id holds exactly the child
      // that was not found.
      id = com.minovo.android.R.id.btn_go_right;
      LinearLayout btnGoRight = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnGoRight == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.btn_searchbox;
      ImageView btnSearchbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSearchbox == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.frame_searchbox;
      RelativeLayout frameSearchbox = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameSearchbox == null) {
        break missingId;
      }

      // Needs no null check: the root is the view passed in, so this assignment cannot fail on a
      // missing id.
      LinearLayout gbnMain = (LinearLayout) rootView;

      id = com.minovo.android.R.id.iv_main_logo;
      ImageView ivMainLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMainLogo == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.lv_gnb_search;
      LinearLayout lvGnbSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lvGnbSearch == null) {
        break missingId;
      }

      id = com.minovo.android.R.id.tv_searchbox_ad;
      TextView tvSearchboxAd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSearchboxAd == null) {
        break missingId;
      }

      // The root appears twice in the arguments, as rootView and as gbnMain, each from the same
      // cast.
      return new GnbSearchBinding((LinearLayout) rootView, btnGoRight, btnSearchbox, frameSearchbox,
          gbnMain, ivMainLogo, lvGnbSearch, tvSearchboxAd);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
