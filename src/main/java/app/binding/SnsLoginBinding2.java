/*
 * View binding for the sns_login layout that holds an ImageView and a TextView under a
 * LinearLayout root. bind checks the image id first and then the text id, and throws with the
 * resource name of the first one it cannot find. inflateWithParent inflates and then defers to
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minovo.android.R;

public final class SnsLoginBinding2 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView snsLogoImage;

  @NonNull
  public final TextView snsNameText;

  /**
   * The fields take new names: ivSnsLogin becomes snsLogoImage and tvSnsName becomes snsNameText.
   */
  public SnsLoginBinding2(@NonNull LinearLayout rootView, @NonNull ImageView ivSnsLogin,
      @NonNull TextView tvSnsName) {
    this.rootView = rootView;
    this.snsLogoImage = ivSnsLogin;
    this.snsNameText = tvSnsName;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SnsLoginBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static SnsLoginBinding2 inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds to parent afterwards. A true attachToParent therefore requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.sns_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnsLoginBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so when both views are missing only R.id.iv_sns_login is reported.
      id = R.id.iv_sns_login;
      ImageView ivSnsLogin = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivSnsLogin == null) {
        break missingId;
      }

      // Reassigning id here ensures a break reports this id and not the previous one.
      id = R.id.tv_sns_name;
      TextView tvSnsName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSnsName == null) {
        break missingId;
      }

      return new SnsLoginBinding2((LinearLayout) rootView, ivSnsLogin, tvSnsName);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
