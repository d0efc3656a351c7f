/*
 * Builds an AdapterInfo from bid request data by copying the geo fields into a Geo, or using a
 * shared Geo whose fields are all null when the request has none, then adding the app store URL,
 * app id, app name and app version.
 */
package com.moloco.sdk.common_adapter_internal;

import com.moloco.sdk.ProtoBidRequests;
import com.moloco.sdk.publisher.bidrequest.Geo;

import org.jetbrains.annotations.NotNull;

public final class AdapterInfoFactory {
    /**
     * Shared fallback for requests without geo data, so callers get a Geo object instead of null.
     */
    @NotNull
    public static final Geo EMPTY_GEO = new Geo(null, null, null, null, null, null);

    public static final AdapterInfo createAdapterInfo(ProtoBidRequests.BidRequestData bidRequest, String str) {
        Geo geo;
        ProtoBidRequests.BidRequestData.GeoData geoData = bidRequest.getGeo();
        if (geoData != null) {
            String country = geoData.getCountry();
            String region = geoData.getRegion();
            String postalCode = geoData.getPostalCode();
            String city = geoData.getCity();
            float latitude = geoData.getLatitude();
            float longitude = geoData.getLongitude();

            // Geo's constructor takes city before postalCode, the reverse of the order in which
            // they are read above, so keep this argument order when editing.
            geo = new Geo(country, region, city, postalCode, latitude, longitude);
        } else {
            geo = EMPTY_GEO;
        }
        ProtoBidRequests.BidRequestData.AppStore appStore = bidRequest.getAppStore();
        // A missing app store gives a null URL, while the app id, name and version are passed
        // through exactly as read.
        return new AdapterInfo(geo, appStore != null ? appStore.getUrl() : null, bidRequest.getAppId(), bidRequest.getAppName(), bidRequest.getAppVersion());
    }

    /**
     * Delegates to createAdapterInfo with the same two arguments.
     */
    public static final AdapterInfo createAdapterInfoFromRequest(ProtoBidRequests.BidRequestData bidRequest, String str) {
        return createAdapterInfo(bidRequest, str);
    }
}
