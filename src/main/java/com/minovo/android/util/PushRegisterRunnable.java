/*
 * Runs on the UI thread after a token request. It registers the current regId with the push server
 * if fcmRegistered is set. Otherwise it falls back to a plain push-data update.
 */
package com.minovo.android.util;

public class PushRegisterRunnable implements Runnable {

    public final ServerInfoManager serverInfoManager;

    public PushRegisterRunnable(final ServerInfoManager serverInfoManager){
        this.serverInfoManager = serverInfoManager;
    }

    @Override
    public void run() {
        // Reads fcmRegistered and regId as they are at the moment this runs.
        if (serverInfoManager.fcmRegistered) {
            ServerInfoManager.registerDeviceToPushServer(serverInfoManager.activity, serverInfoManager.regId,
                    serverInfoManager.activity.loginGate, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(serverInfoManager.activity));
        } else {
            AppUtils.log("SENDPUSHDATA ============registerInBackground start============");
            PushDataUpdator.Companion.getInstance().pushForActivity(serverInfoManager.activity, null);
        }
    }

}
