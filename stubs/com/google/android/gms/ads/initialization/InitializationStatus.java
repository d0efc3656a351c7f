// Stand-in for Google Mobile Ads SDK's com.google.android.gms.ads.initialization.InitializationStatus (20+ API; only 19.0.1 is served): the status of each adapter (none here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
