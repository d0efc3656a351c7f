/*
 * Receives the result of the Firebase token request and records it on the shared
 * ServerInfoManager. On failure it sets fcmRegistered to false and logs the task's exception
 * message. On success it saves the token in regId and in preferences, then sets fcmRegistered to
 * true so PushRegisterRunnable can register it.
 */
package com.minovo.android.util;

import androidx.annotation.NonNull;

import com.minovo.android.AppLog;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

public class FcmTokenListener implements OnCompleteListener<String> {

    public final ServerInfoManager serverInfoManager;

    public FcmTokenListener(final ServerInfoManager serverInfoManager) {
        this.serverInfoManager = serverInfoManager;
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            AppLog.log("Fetching FCM registration token failed " );
            serverInfoManager.fcmRegistered = false;
            // Used as the logged reason when the failed task has no exception to report.
            String err = "empty";
            try {
                if (task.getException() != null) {
                    err = task.getException().getMessage();
                }
            } catch (Exception ignored) {
            }
            ErrorLogger.getInstance(serverInfoManager.activity).logError("DATA_PUSH",
                    "FCM 획득 오류 FCM registration token failed > " + err);
            return;
        }
        // Get new FCM registration token
        try {
            // getResult or the store call can throw; the catch below then marks the token as not
            // registered.
            serverInfoManager.regId = task.getResult();
            AppLog.log("FCM token: " + serverInfoManager.regId);
            AppUtils.log("requestVersionJson googlePushIdRegister registerInBackground " + serverInfoManager.regId);
            serverInfoManager.storeRegistrationId(serverInfoManager.activity, serverInfoManager.regId);
            serverInfoManager.fcmRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
            serverInfoManager.fcmRegistered = false;
            ErrorLogger.getInstance(serverInfoManager.activity).logError("DATA_PUSH", "FCM 획득 오류 " + e.getMessage());
        }
    }

}
