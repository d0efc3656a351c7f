/*
 * Binds the home pedometer card and routes taps on its button. bind stores the step info from a
 * StepInfoItem and hands it to the data binding. A throttled click does nothing until step info
 * has been bound. After that, the click reports a select-content event when the application is
 * ApplicationMinovo and checks login on a Default-dispatcher coroutine. It then switches to Main
 * to open the step count screen or the agreement screen through the launcher, or the login page
 * when the user is not signed in.
 */
package com.minovo.android.act.stepCount.mainHolder

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.StepChallengeBinding
import app.main.activity.MinovoBaseActivity
import model.ListItem
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.stepCount.StepCountActivity
import com.minovo.android.act.stepCount.stepSetting.StepAgreementActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.ResponseStepInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import holder.BaseBindingHolder

class StepItemHolder(
    val binding: StepChallengeBinding,
    private val activity : MinovoBaseActivity,
    private val launcher : ActivityResultLauncher<Intent>? = null,
    val lifecycleOwner : LifecycleCoroutineScope?
) : BaseBindingHolder<ListItem>(binding) {
    init {
        binding.layoutButton.setThrottleClickListener {
            onLayoutClick(it)
        }
        // Sets the default drawable once at creation; bind does not change it.
        binding.stepIndex = R.drawable.DEFAULT
    }
    /**
     * Set only by bind; it gates every click action.
     */
    var stepInfo: ResponseStepInfo? = null
    private fun onLayoutClick(view: View){
        stepInfo?.let { stepInfo ->
            (activity.application as? ApplicationMinovo)?.trackSelectContent("homemain_pedometer", "start_btn")
            // With a null lifecycleOwner nothing is launched, so the tap has no effect beyond the
            // tracking call.
            lifecycleOwner?.launch(Dispatchers.Default) {
                val loginCheck = activity.loginGate.isLogin()
                // Starting activities happens on Main after the login check has finished on
                // Default.
                withContext(Dispatchers.Main){
                    if(loginCheck)
                    {
                        // Only the exact string "Y" opens the counter; any other value, null
                        // included, goes to the agreement screen.
                        if (stepInfo.pinfcaYn == "Y") {
                            // With a null launcher both signed-in branches do nothing, while the
                            // login branch below still starts its activity.
                            launcher?.launch(
                                Intent(
                                    activity,
                                    StepCountActivity::class.java
                                )
                            )
                        } else {
                            launcher?.launch(
                                Intent(
                                    activity,
                                    StepAgreementActivity::class.java
                                )
                            )
                        }
                    }
                    else {
                        val intent = Intent(activity, LoginActivityTitle::class.java)
                        // The login screen gets its start page through the "initUrl" extra.
                        intent.putExtra("initUrl", Constants2.LOGIN_URL)
                        activity.startActivity(intent)
                    }
                }
            }
        }
    }
    override fun bind(item: ListItem) {
        when(item){
            is ListItem.StepInfoItem -> {
                item?.let {
                    // Any other item type leaves the earlier stepInfo and binding value in place.
                    stepInfo = item.stepInfo
                    binding.responseStepInfo  = stepInfo
                }
            }
            else -> {}
        }
    }
}
