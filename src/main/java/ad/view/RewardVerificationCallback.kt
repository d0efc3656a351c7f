package ad.view

import com.naver.gfpsdk.GfpError

/** Receives the result of the ad server's check of a rewarded ad's reward. */
interface RewardVerificationCallback {
    fun onSuccessServerRewardVerification()

    fun onFailedServerRewardVerification(error: GfpError)

    fun onReceiveErrorServerRewardVerification()
}
