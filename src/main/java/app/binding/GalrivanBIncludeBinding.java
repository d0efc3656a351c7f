package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a header block included twice in galrivan_b. GalrivanBBinding2 binds it from the included view and uses only its root.
 */
public final class GalrivanBIncludeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GalrivanBIncludeBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanBIncludeBinding bind(@NonNull View rootView) {
    return new GalrivanBIncludeBinding(rootView);
  }
}
