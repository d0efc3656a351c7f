// Stand-in for Meta Audience Network SDK's com.facebook.ads.Ad (6.x API; only 5.8.0 is served): what every ad object is.
package com.facebook.ads;

public interface Ad {
}
