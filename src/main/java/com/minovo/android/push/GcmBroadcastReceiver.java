package com.minovo.android.push;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.minovo.android.util.Utils;

@Deprecated
public class GcmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Every broadcast starts GcmIntentService with the received intent and its extras.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Utils.Print("onReceive");
        ComponentName comp = new ComponentName(context.getPackageName(),
                GcmIntentService.class.getName());
        // Explicitly specify that GcmIntentService will handle the intent.
        context.startService(intent.setComponent(comp));
    }
}
