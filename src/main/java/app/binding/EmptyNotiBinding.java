/*
 * Gives typed access to the empty_noti layout, a ConstraintLayout root with an ImageView and a
 * TextView. inflate creates the views and hands the root to bind. bind checks the image first and
 * then the text, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

public final class EmptyNotiBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final ImageView mIvEmptyNoti;

  @NonNull
  public final TextView mTvEmptyNoti;

  public EmptyNotiBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyNoti,
      @NonNull TextView tvEmptyNoti) {
    this.mRootView = rootView;
    this.mIvEmptyNoti = ivEmptyNoti;
    this.mTvEmptyNoti = tvEmptyNoti;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return mRootView;
  }
  
  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static EmptyNotiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyNotiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that bind receives the layout root itself. When
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.empty_noti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyNotiBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the view that is absent.
    int id;
    missingId: {
      id = R.id.iv_empty_noti;
      ImageView ivEmptyNoti = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyNoti == null) {
        break missingId;
      }

      id = R.id.tv_empty_noti;
      TextView tvEmptyNoti = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyNoti == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout.
      return new EmptyNotiBinding((ConstraintLayout) rootView, ivEmptyNoti, tvEmptyNoti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
