package app.ads

import com.naver.gfpsdk.GfpError

/**
 * Every callback is an empty default, so implementers override only the events they handle.
 */
interface AdEventListener {
    /**
     * Callback invoked when an ad has successfully loaded
     */
    fun onAdLoaded(ad: Ad) {}

    /**
     * Callback invoked when an ad has successfully shown
     */
    fun onAdShown(ad: Ad) {}

    /**
     * Callback invoked when an ad has been clicked
     */
    fun onAdClicked(ad: Ad) {}

    /**
     * Callback invoked when an ad has closed
     */
    fun onAdClosed(ad: Ad) {}

    fun onAdFailedToShow(ad: Ad, error: GfpError) {}

    fun onAdCompleted(ad: Ad) {}

    /**
     * Callback invoked when there is an error in loading the ad
     */
    fun onAdFailedToLoad(ad: Ad, error: GfpError) {}

    fun onAdImpression(ad: Ad) {}
    fun onAdExpired(ad: Ad) {}
}
