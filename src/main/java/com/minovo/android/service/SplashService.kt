/*
 * Started-only service, since onBind returns null, that acts only when the user removes the app's
 * task: it logs that event, clears one stored preference key, then stops itself.
 */
package com.minovo.android.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.minovo.android.AppLog
import com.minovo.android.util.MinovoPrefs

class SplashService: Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)
        AppLog.log("onTaskRemoved")
        // 저장된 "SSS" 값을 삭제하고 서비스를 종료한다.
        MinovoPrefs.getInstance(this).removeKeys(arrayOf("SSS"))
        stopSelf()
    }

}
