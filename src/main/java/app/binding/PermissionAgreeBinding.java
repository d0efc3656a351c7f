package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minovo.android.R;

/**
 * View binding for the permission-agree layout. It holds the root and its two required children.
 */
public final class PermissionAgreeBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout mRootView;

  @NonNull
  public final Button mBtnPermissionAgree;

  @NonNull
  public final ImageView mIvPermissionAgree;

  public PermissionAgreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPermissionAgree, @NonNull ImageView ivPermissionAgree) {
    this.mRootView = rootView;
    this.mBtnPermissionAgree = btnPermissionAgree;
    this.mIvPermissionAgree = ivPermissionAgree;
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
  public static PermissionAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent still supplies layout params. With attachToParent true the
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.permission_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionAgreeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. On a break it names the first child that is missing.
    missingId: {
      id = R.id.btn_permission_agree;
      Button btnPermissionAgree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnPermissionAgree == null) {
        break missingId;
      }

      id = R.id.iv_permission_agree;
      ImageView ivPermissionAgree = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionAgree == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new PermissionAgreeBinding((ConstraintLayout) rootView, btnPermissionAgree,
          ivPermissionAgree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
