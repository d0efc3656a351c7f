package com.minovo.android.subscription

import android.content.Context
import com.minovo.android.util.MinovoPrefs

/** Subscription info kept on the device, written when the folder list is loaded. */
object CommonInfo {
    /** Records the user the stored subscription data belongs to (MinovoPrefs.SAVED_USER_ID_KEY). */
    fun saveSubscribeInfo(context: Context, prefs: MinovoPrefs, userId: String) {
        prefs.putStringCommit(MinovoPrefs.SAVED_USER_ID_KEY, userId)
    }
}
