/*
 * A section header holder that shows two category labels and a "more" link. Tapping the link logs
 * an event named from the subtitle and checks login off the main thread. Back on the main thread,
 * it either opens RewardActivity with the item's landing URL or shows a login sheet. The SNS type
 * chosen in that sheet starts LoginActivityTitle through the result launcher. bind must run before
 * a tap does anything, because the click handler reads currentItem.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope

import app.emoney.adapter.EmoneyAdapter
import app.main.activity.MinovoBaseActivity
import app.binding.CategoryMoreBinding
import app.emoney.adapter2.ListItem

import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EMoneyUsePointHeaderHolder(
    private val binding: CategoryMoreBinding,
    private val host: MinovoBaseActivity?,
    private val launcher: ActivityResultLauncher<Intent>? = null,
    private val lifecycleOwner: LifecycleCoroutineScope?
) : EmoneyAdapter.BaseHolder(binding) {

    private var currentItem: ListItem.EMoneyUsePointHeaderItem? = null

    override fun onCreated() {
        binding.layoutMore.setThrottleClickListener { view ->
            currentItem?.let { item ->
                (host?.application as? ApplicationMinovo)?.trackSelectContent(
                    "eclub_benefit",
                    resolveMoreAction(item)
                )

                // The login check runs on Dispatchers.IO, and the UI work switches back to Main
                // because starting activities and sheets belongs on the main thread. With a null
                // lifecycleOwner, nothing after the log runs.
                lifecycleOwner?.launch(Dispatchers.IO) {
                    val isLoggedIn = host?.loginGate?.isLogin() ?: false
                    withContext(Dispatchers.Main) {
                        if (isLoggedIn) {
                            // A logged-in user whose item has a null landingUrl gets no
                            // navigation.
                            item.landingUrl?.let { url ->
                                val intent = Intent(host, RewardActivity::class.java)
                                intent.putExtra("url", url)
                                host?.startActivity(intent)
                                host?.applyEnterAnimation()
                            }
                        } else {
                            host?.showLoginSheet { snsType ->
                                openLoginScreen(snsType)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * With a null launcher, the intent is built but never started.
     */
    private fun openLoginScreen(snsType: LoginBottomSheet.SnsType) {
        val intent = Intent(host, LoginActivityTitle::class.java)
        intent.putExtra("initUrl", Constants2.LOGIN_URL)
        intent.putExtra("snsType", snsType)
        launcher?.launch(intent)
    }

    override fun bind(item: ListItem) {
        val usePointHeaderItem = item as? ListItem.EMoneyUsePointHeaderItem ?: return
        currentItem = usePointHeaderItem

        binding.setTitle(usePointHeaderItem.category1)
        binding.setSubtitle(usePointHeaderItem.category2)
        // Bindings are flushed immediately, so a recycled row shows the new titles without waiting
        // for the next frame.
        binding.executePendingBindings()
    }

    /**
     * The subtitle maps to an event name: a null or empty one gives "emoney_more", one containing
     * "커피" gives "emoney_drink_more", and any other gives "emoney_life_more".
     */
    private fun resolveMoreAction(item: ListItem.EMoneyUsePointHeaderItem): String {
        val subtitle = item.category2?.takeIf { it.isNotEmpty() } ?: return "emoney_more"
        return if (subtitle.contains("커피")) "emoney_drink_more" else "emoney_life_more"
    }
}
