/*
 * Binds R.layout.push_agree_overyear, a RelativeLayout with two ImageViews and two TextViews, as a
 * view binding. inflate builds the views and hands them to bind. bind looks up the four children
 * in a fixed order and throws on the first one missing, so any binding it returns has all fields
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minovo.android.R;

public final class PushAgreeOveryearBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView btnPushAgreeVer;

  @NonNull
  public final ImageView ivPushAgreeOveryearTitle;

  @NonNull
  public final TextView tvPushAgreeOveryearAd;

  @NonNull
  public final TextView tvPushAgreeOveryearInfo;

  public PushAgreeOveryearBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnPushAgreeVer, @NonNull ImageView ivPushAgreeOveryearTitle,
      @NonNull TextView tvPushAgreeOveryearAd, @NonNull TextView tvPushAgreeOveryearInfo) {
    this.rootView = rootView;
    this.btnPushAgreeVer = btnPushAgreeVer;
    this.ivPushAgreeOveryearTitle = ivPushAgreeOveryearTitle;
    this.tvPushAgreeOveryearAd = tvPushAgreeOveryearAd;
    this.tvPushAgreeOveryearInfo = tvPushAgreeOveryearInfo;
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
  public static PushAgreeOveryearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PushAgreeOveryearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The manual addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.push_agree_overyear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PushAgreeOveryearBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btn_push_agree_ver, iv_push_agree_overyear_title,
    // tv_push_agree_overyear_ad, tv_push_agree_overyear_info. For example, if the second and
    // fourth views are both absent, only the second is reported, because the block exits at the
    // first break.
    missingId: {
      id = R.id.btn_push_agree_ver;
      ImageView btnPushAgreeVer = ViewBindings.findChildViewById(rootView, id);
      if (btnPushAgreeVer == null) {
        break missingId;
      }

      id = R.id.iv_push_agree_overyear_title;
      ImageView ivPushAgreeOveryearTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivPushAgreeOveryearTitle == null) {
        break missingId;
      }

      id = R.id.tv_push_agree_overyear_ad;
      TextView tvPushAgreeOveryearAd = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAgreeOveryearAd == null) {
        break missingId;
      }

      id = R.id.tv_push_agree_overyear_info;
      TextView tvPushAgreeOveryearInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPushAgreeOveryearInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all four lookups succeed; another root type
      // throws ClassCastException.
      return new PushAgreeOveryearBinding((RelativeLayout) rootView, btnPushAgreeVer,
          ivPushAgreeOveryearTitle, tvPushAgreeOveryearAd, tvPushAgreeOveryearInfo);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
