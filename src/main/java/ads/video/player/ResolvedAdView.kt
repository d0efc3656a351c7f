package ads.video.player

import android.content.Context
import com.naver.ads.video.vast.ResolvedAd

/**
 * Base class for an Android-View component responsible for handling the video ad.
 *
 */
abstract class ResolvedAdView(context: Context) : VideoAdsContainerView<ResolvedAd>(context) {

    /**
     * Interface to create a video ad Android-View component.
     */
    interface Factory : VideoAdsContainerView.VideoAdsFactory<ResolvedAd> {

        /**
         * Narrows the return type to ResolvedAdView, so callers need no cast from the generic
         * factory.
         */
        override fun create(context: Context): ResolvedAdView
    }
}
