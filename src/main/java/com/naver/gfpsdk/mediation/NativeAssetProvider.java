package com.naver.gfpsdk.mediation;

import app.ads.ImageAsset;
import app.ads.TextStyle;

import androidx.annotation.Nullable;

/**
 * Provides assets for native ads
 *
 * @see NativeSimpleAssetProvider
 */
public interface NativeAssetProvider extends NativeSimpleAssetProvider {


    /**
     * Returns the app's title.
     */
    @Nullable
    String getTitle();


    /**
     * Returns the app's title with {@link TextStyle}.
     */
    @Nullable
    TextStyle getTitleWithOption();


    /**
     * Returns the call to action object for a native ad.
     */
    @Nullable
    String getCallToAction();


    /**
     * Returns the call to action object for a native ad with {@link TextStyle}.
     */
    @Nullable
    TextStyle getCallToActionWithOption();


    /**
     * Returns the app's icon image.
     */
    @Nullable
    ImageAsset getIcon();


    /**
     * Returns the body text of the app.
     */
    @Nullable
    String getBody();


    /**
     * Returns the body text of the app with {@link TextStyle}.
     */
    @Nullable
    TextStyle getBodyWithOption();


    /**
     * Returns a notice to display on view
     * (Optional - A {@code null} value means no notice)
     */
    @Nullable
    String getNotice();


    /**
     * Returns a notice to display on view with {@link TextStyle}.
     * (Optional - A {@code null} value means no notice)
     */
    @Nullable
    TextStyle getNoticeWithOption();


    /**
     * Returns the App advertiser.
     */
    @Nullable
    String getAdvertiserName();


    /**
     * Returns the App advertiser with {@link TextStyle}.
     */
    @Nullable
    TextStyle getAdvertiserNameWithOption();


    /**
     * Returns a social context message.
     */
    @Nullable
    String getSocialContext();


    /**
     * Returns a social context message with {@link TextStyle}.
     */
    @Nullable
    TextStyle getSocialContextWithOption();

}
