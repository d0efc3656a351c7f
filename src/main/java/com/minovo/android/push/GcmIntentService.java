/*
 * Empty deprecated class; GcmBroadcastReceiver uses only its name as the service component.
 */
package com.minovo.android.push;

@Deprecated
public class GcmIntentService {
}
