/*
 * Single-method callback that is handed a non-null VideoAdException.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

public interface AdErrorListener {

  void onAdError(@NotNull VideoAdException exception);

}
