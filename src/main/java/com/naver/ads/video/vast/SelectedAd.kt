package com.naver.ads.video.vast

interface SelectedAd : ResolvedAd {
    /**
     * Resolved number of pixels horizontally of video for the linear creative.
     */
    val linearWidth: Int

    /**
     * Resolved number of pixels vertically of video for the linear creative.
     */
    val linearHeight: Int

    /**
     * Resolved number of pixel horizontally of video for the non-linear creative.
     */
    val nonLinearWidth: Int

    /**
     * Resolved number of pixel vertically of video for the non-linear creative.
     */
    val nonLinearHeight: Int

    /**
     * Resolved linear creative bitrate.
     */
    val linearBitrate: Int

    val isLinear: Boolean

    companion object {
        /**
         * Width divided by height of the linear creative, or `-1` if either is not positive.
         */
        @JvmStatic
        fun SelectedAd.getLinearAspectRatio(): Float {
            // Both sides must be positive. For example, 1920x1080 gives about 1.78, while 0x1080
            // gives -1 instead of 0.
            return if (linearWidth > 0 && linearHeight > 0) {
                linearWidth.toFloat() / linearHeight
            } else {
                -1f
            }
        }

        /**
         * Width divided by height of the non-linear creative, or `-1` if either is not positive.
         */
        @JvmStatic
        fun SelectedAd.getNonLinearAspectRatio(): Float {
            // The same rule applies as for the linear ratio: 300x250 gives 1.2, and any
            // non-positive side gives -1.
            return if (nonLinearWidth > 0 && nonLinearHeight > 0) {
                nonLinearWidth.toFloat() / nonLinearHeight
            } else {
                -1f
            }
        }
    }
}
