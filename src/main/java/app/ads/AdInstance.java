package app.ads;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.AdContextInfo;

import ad.view.AdLoadable;

/**
 * A loadable ad that exposes its response info, parameters and provider name. LoadState lists the
 * states from IDLE to DESTROYED.
 */
public interface AdInstance extends AdLoadable {

    /**
     * Retrieve the {@link GfpResponseInfo} of the currently displayed ad
     * in the current instance.
     *
     * @return response info of the currently loaded ad
     */
    GfpResponseInfo getResponseInfo();

    /**
     * The enum Load state by the ad.
     */
    enum LoadState {
        /**
         * init state
         */
        IDLE,
        /**
         * The ad is loading
         */
        LOADING,
        /**
         * The ad is loaded successfully
         */
        LOADED,
        /**
         * Load ad fail error state
         */
        ERROR,
        /**
         * The ad is destroyed
         */
        DESTROYED
    }

    /**
     * Gets ad param.
     *
     * @return the ad param
     */
    com.naver.gfpsdk.AdParam getAdParam();

    /**
     * Context info may be absent, so callers must check for null.
     */
    @Nullable
    AdContextInfo getAdContextInfo();

    /**
     * @return the ad provider name
     */
    String getAdProviderName();

}
