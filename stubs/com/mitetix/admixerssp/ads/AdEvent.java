// Stand-in for the AdMixer SSP SDK's AdEvent (SDK not available); only the event AdBannerHolder checks.
package com.mitetix.admixerssp.ads;

public enum AdEvent { CLICK }
