/*
 * Carries retry and cancel signals for a reward video ad from an activity to a listener through
 * broadcasts. sendRewardCallback sends an intent that holds the action and a channel id.
 * registerRewardReceiver subscribes a receiver to both actions through its intentFilter. onReceive
 * drops intents whose channel id extra differs from the receiver's own. It then maps retry to
 * listener.onShow and cancel to listener.onHide.
 */
package app.ads

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.naver.ads.NasLogger

class RewardCallbackReceiver(
    private val listener: AdLifecycleCallback,
    private val receiveChannelId: String = ""
) : BroadcastReceiver() {

    companion object {
        const val REWARD_CALLBACK_KEY = "NDA_REWARD_CALLBACK_KEY"

        const val ACTION_RETRY = "com.naver.gfpsdk.nda.reward.callback.retry"
        const val ACTION_CANCEL = "com.naver.gfpsdk.nda.reward.callback.cancel"

        /**
         * Broadcasting callback action for video
         * @param receiveChannelId (required) - channel id that the receiver has to match
         * @param action (required) - can use 'retry' or 'cancel' action:
         *
         * - cancel : if it cancels to show reward video Ad
         * - retry : if it retries to show reward video Ad
         */
        internal fun sendRewardCallback(activity: Activity, action: String, receiveChannelId: String) {
            Intent(action).apply {
                putExtra(REWARD_CALLBACK_KEY, receiveChannelId)
            }.also {
                // Setting the package limits delivery to receivers inside this app.
                it.`package` = activity.packageName
                activity.sendBroadcast(it)
            }
        }

        @SuppressLint("UnspecifiedRegisterReceiverFlag")
        internal fun registerRewardReceiver(activity: Activity, receiver: RewardCallbackReceiver) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
               // From API 33 the receiver is registered as not exported, so broadcasts from other
               // apps are not delivered to it.
               activity.registerReceiver(receiver, receiver.intentFilter, Context.RECEIVER_NOT_EXPORTED)
            } else {
               activity.registerReceiver(receiver, receiver.intentFilter)
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent == null) {
            return
        }

        if (!isRewardCallback(intent)) {
            return
        }

        when (intent.action) {
            ACTION_RETRY -> listener.onShow()
            ACTION_CANCEL -> listener.onHide()
            else -> NasLogger.logDebug("NdaRewardCallbackBroadcastReceiver", "No target action - ${intent.action}")
        }
    }

    @VisibleForTesting
    fun isRewardCallback(intent: Intent) = receiveChannelId == intent.getStringExtra(REWARD_CALLBACK_KEY)

    /**
     * registerRewardReceiver registers with this filter, so onReceive only sees the two actions
     * added here.
     */
    var intentFilter: IntentFilter = IntentFilter().apply {
        this.addAction(ACTION_RETRY)
        this.addAction(ACTION_CANCEL)
    }
}
