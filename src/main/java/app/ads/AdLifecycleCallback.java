/*
 * Receives one call when an ad is shown and one when it is hidden.
 */
package app.ads;

public interface AdLifecycleCallback {
    void onShow();

    void onHide();
}
