// Stand-in for Meta Audience Network SDK's com.facebook.ads.AdExperienceType (6.x API; only 5.8.0 is served).
package com.facebook.ads;

public enum AdExperienceType { AD_EXPERIENCE_TYPE_REWARDED, AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL }
