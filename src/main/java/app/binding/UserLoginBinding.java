/*
 * Holds references to twelve required child views of the user_login layout plus its constraint
 * layout root, among them a web view and an included toolbar header. inflate creates the layout
 * detached, attaches it by hand if asked, and hands the root to bind. bind looks up the children
 * by id in a fixed order. The binding is built only when every lookup succeeds; otherwise bind
 * throws with the first missing id and returns no partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;
import com.minovo.android.views.BlockSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final FrameLayout webviewPopupFrame;

  @NonNull
  public final ImageView accountIcon;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout inputInfoLayout;

  @NonNull
  public final RelativeLayout shopLoginInfo;

  @NonNull
  public final BlockSwipeRefreshLayout swipeRefresh;

  /**
   * This field is not a view but the binding for the included toolbar layout, built from the view
   * found under top_header.
   */
  @NonNull
  public final ToolbarBinding header;

  @NonNull
  public final TextView inputInfoText;

  @NonNull
  public final TextView inputInfoSubText;

  @NonNull
  public final TextView userLoginText;

  @NonNull
  public final WebView shopLoginWebView;

  public UserLoginBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout loginLayout, @NonNull FrameLayout webviewPopupFrame,
      @NonNull ImageView accountIcon, @NonNull ImageView closeIcon,
      @NonNull LinearLayout inputInfoLayout, @NonNull RelativeLayout shopLoginInfo,
      @NonNull BlockSwipeRefreshLayout swipeRefresh, @NonNull ToolbarBinding header,
      @NonNull TextView inputInfoText, @NonNull TextView inputInfoSubText,
      @NonNull TextView userLoginText, @NonNull WebView shopLoginWebView) {
    this.root = root;
    this.loginLayout = loginLayout;
    this.webviewPopupFrame = webviewPopupFrame;
    this.accountIcon = accountIcon;
    this.closeIcon = closeIcon;
    this.inputInfoLayout = inputInfoLayout;
    this.shopLoginInfo = shopLoginInfo;
    this.swipeRefresh = swipeRefresh;
    this.header = header;
    this.inputInfoText = inputInfoText;
    this.inputInfoSubText = inputInfoSubText;
    this.userLoginText = userLoginText;
    this.shopLoginWebView = shopLoginWebView;
  }

  /**
   * Returns the same object as getRoot, typed as the constraint layout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so the returned view is this layout's root,
    // not the parent; bind needs that root to find the children and to cast it.
    View root = inflater.inflate(R.layout.user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so the exception below reports the first missing
    // view, and lookups after it are not attempted.
    missingId: {
      id = R.id.cl_userlogin;
      ConstraintLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.frame_webview_popup;
      FrameLayout webviewPopupFrame = ViewBindings.findChildViewById(rootView, id);
      if (webviewPopupFrame == null) {
        break missingId;
      }

      id = R.id.iv_user_login_account;
      ImageView accountIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountIcon == null) {
        break missingId;
      }

      id = R.id.iv_userlogin_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ll_input_info;
      LinearLayout inputInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoLayout == null) {
        break missingId;
      }

      id = R.id.rl_shoplogin_info;
      RelativeLayout shopLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (shopLoginInfo == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      BlockSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.top_header;
      // The header is found as a plain View because it is the root of an included layout, and
      // ToolbarBinding.bind then resolves its own children from it.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      ToolbarBinding bindingheader = ToolbarBinding.bind(header);

      id = R.id.tv_input_info;
      TextView inputInfoText = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoText == null) {
        break missingId;
      }

      id = R.id.tv_input_info_sub;
      TextView inputInfoSubText = ViewBindings.findChildViewById(rootView, id);
      if (inputInfoSubText == null) {
        break missingId;
      }

      id = R.id.tv_userlogin1;
      TextView userLoginText = ViewBindings.findChildViewById(rootView, id);
      if (userLoginText == null) {
        break missingId;
      }

      id = R.id.wv_shoplogin;
      WebView shopLoginWebView = ViewBindings.findChildViewById(rootView, id);
      if (shopLoginWebView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in user_login fails here.
      return new UserLoginBinding((ConstraintLayout) rootView, loginLayout, webviewPopupFrame,
          accountIcon, closeIcon, inputInfoLayout, shopLoginInfo, swipeRefresh, bindingheader,
          inputInfoText, inputInfoSubText, userLoginText, shopLoginWebView);
    }
    // This is the missing id's resource name, as package, type and entry, and it is joined into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
