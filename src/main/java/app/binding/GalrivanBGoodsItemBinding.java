package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for one goods item included three times in galrivan_b. GalrivanBBinding2 binds it from the included view and uses only its root.
 */
public final class GalrivanBGoodsItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private GalrivanBGoodsItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GalrivanBGoodsItemBinding bind(@NonNull View rootView) {
    return new GalrivanBGoodsItemBinding(rootView);
  }
}
