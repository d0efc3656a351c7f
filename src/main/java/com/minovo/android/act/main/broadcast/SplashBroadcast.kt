/*
 * Receiver that passes each non-null intent it gets to the optional callback given at
 * construction. Without a callback, broadcasts are dropped.
 */
package com.minovo.android.act.main.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SplashBroadcast(val callback: ((intent: Intent) -> Unit)? = null) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent is skipped, so the callback only ever sees a non-null Intent.
        intent?.let {
            callback?.invoke(it)
        }
    }
}
