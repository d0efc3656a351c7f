package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for the find-id/password block included in login_form. LoginFormBinding binds it from the included view and uses only its root.
 */
public final class BrowserFindIdpwBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private BrowserFindIdpwBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserFindIdpwBinding bind(@NonNull View rootView) {
    return new BrowserFindIdpwBinding(rootView);
  }
}
