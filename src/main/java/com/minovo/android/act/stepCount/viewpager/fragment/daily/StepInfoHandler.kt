package com.minovo.android.act.stepCount.viewpager.fragment.daily

import android.content.Intent
import com.minovo.android.act.stepCount.StepCountActivity
import com.minovo.android.act.stepCount.stepSetting.StepAgreementActivity
import com.minovo.android.util.PrefsManager
import com.minovo.android.vo.ResponseStepInfo
import kotlinx.coroutines.flow.FlowCollector

class StepInfoHandler(private val fragment: DailyStepCountFragment) : FlowCollector<ResponseStepInfo?> {
    override suspend fun emit(value: ResponseStepInfo?) {
        // Null info is ignored, so nothing is bound until a real response arrives.
        value ?: return
        // The setter, not the public field, so the card's goal, trophy and e-money counts rebind.
        fragment.binding.setStepInfo(value)
        if (!value.banner.isEmpty()) {
            // Only the first banner is shown. isPopular stays null when bannerYN is null.
            fragment.binding.banner = value.banner[0]
            fragment.binding.isPopular = value.bannerYN?.let { it == "Y" }
        }

        // Consent withdrawn: disable step counting and send the user back to the agreement screen
        if (value.pinfcaYn == "N") {
            (fragment.activity as? StepCountActivity)?.let { activity ->
                fragment.context?.let {
                    // The preference is cleared before the service stops, so step counting stays
                    // off after this screen closes.
                    PrefsManager.putBoolean(it, "step_count_enable", false)
                    activity.stopStepService(it)
                    activity.startActivityWithAnimation(
                        Intent(fragment.activity, StepAgreementActivity::class.java),
                        -1)
                    // Finishing removes this screen so going back does not return to it.
                    fragment.activity?.finish()
                }
            }
        }
    }
}
