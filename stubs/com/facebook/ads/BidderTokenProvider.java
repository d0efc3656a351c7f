// Stand-in for Meta Audience Network SDK's com.facebook.ads.BidderTokenProvider (6.x API; only 5.8.0 is served): without the network there is no bidder token.
package com.facebook.ads;

import android.content.Context;

public class BidderTokenProvider {
    public static String getBidderToken(Context context) {
        throw new IllegalStateException("Audience Network SDK is not present");
    }
}
