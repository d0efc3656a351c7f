package com.naver.ads.ui

interface AspectRatioController {

    /**
     * Sets the ratio of width to height.
     * @param aspectRatio estimated aspectRatio
     */
    fun setAspectRatio(aspectRatio: Float)

    /**
     * Interface definition for a callback to be invoked when the aspect ratio is changed.
     */
    interface AspectRatioListener {
        /**
         * Called when the aspect ratio is changed.
         *
         * @param aspectRatio The ratio of width to height
         * @param viewRatio The size ratio of container that AdView is located in
         * @param isFitWidth Whether the measured size was adjusted to the aspect ratio
         */
        fun onAspectRatioChanged(aspectRatio: Float, viewRatio: Float, isFitWidth: Boolean)
    }

    /**
     * Set a listener to receive callbacks when the aspect ratio is changed.
     * @param listener the callback that will be run
     */
    fun setAspectRatioListener(listener: AspectRatioListener?)

    /**
     * Controls how the advertisement is resized to fit within the parent container.
     */
    enum class ResizeMode(val key: Int) {

        /**
         * Either the width or height is decreased to obtain the desired aspect ratio.
         */
        FIT(0),
        /**
         * The width is fixed and the height is increased or decreased as needed.
         */
        FIXED_WIDTH(1),
        /**
         * The height is fixed and the width is increased or decreased as needed.
         */
        FIXED_HEIGHT(2),
        /**
         * Either the width or height is increased to obtain the desired aspect ratio.
         */
        ZOOM(3),
        /**
         * The specified width and height are used exactly. The aspect ratio is not preserved.
         */
        FILL(4);

        // @JvmStatic lets Java callers write ResizeMode.findByKey(key) without going through
        // Companion.
        companion object {
            @JvmStatic
            fun findByKey(key: Int): ResizeMode? {
                // values() returns a new array on every call. The scan is linear over the five
                // modes.
                for (mode in values()) {
                    if (mode.key == key) return mode
                }

                return null
            }
        }
    }

    /**
     * Sets the resize mode which specifies how to resize the ad to fit the aspect ratio. There are
     * five resize modes available: [ResizeMode.FIT], [ResizeMode.FIXED_WIDTH],
     * [ResizeMode.FIXED_HEIGHT], [ResizeMode.ZOOM] and [ResizeMode.FILL].
     * @param resizeMode resizing rule
     */
    fun setResizeMode(resizeMode: ResizeMode)
}
