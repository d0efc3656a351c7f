/*
 * Handles install-referrer broadcasts. After a four-second delay, the value of a "minovo" extra is
 * rebroadcast with action "setInstallScheme" and extra "sendscheme". Every intent is then passed
 * on to CampaignTrackingReceiver.
 */
package com.minovo.android.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.minovo.android.util.Utils;
import com.google.android.gms.analytics.CampaignTrackingReceiver;

public class MultipleInstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(final Context context, Intent intent) {
		// Only Play install-referrer broadcasts with an "minovo" extra are relayed. Every broadcast
		// still reaches CampaignTrackingReceiver below.
		if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
			if(intent.hasExtra("minovo")) {
				final String enurischeme = intent.getStringExtra("minovo");
				Utils.Print("sendscheme1 " + enurischeme);

				try{
					// new Handler() binds to the looper of the calling thread, which is the main
					// thread for onReceive. The delayed run happens after onReceive returns, which
					// is why context and the scheme are final for the anonymous Runnable.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							Utils.Print("sendscheme2 " + enurischeme);
							Intent loginintent = new Intent();
							loginintent.setAction("setInstallScheme");
							loginintent.putExtra("sendscheme", enurischeme);
							context.sendBroadcast(loginintent);
						}
					}, 4000);
				}catch (Exception e) {
					Utils.Print(e.toString());
				}
			}
		}
		new CampaignTrackingReceiver().onReceive(context, intent);
	}
}
