// Stand-in for InMobi SDK 10's com.inmobi.sdk.SdkInitializationListener (absent from the served inmobi-ads 7.2.7).
package com.inmobi.sdk

/** A null error means the SDK started. */
interface SdkInitializationListener {
    fun onInitializationComplete(error: Error?)
}
