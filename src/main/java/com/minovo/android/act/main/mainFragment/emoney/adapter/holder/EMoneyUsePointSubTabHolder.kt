/*
 * Builds a row of sub-tabs from an EMoneyUsePointSubTab item. When a tab is selected or
 * reselected, it logs an analytics category, then either opens that tab's link for a logged-in
 * user or shows a login sheet that starts the login screen. onCreated attaches the tab listener
 * once. bind rebuilds the tabs only when the data list changes and then records currentItem, which
 * onSubTabSelected reads for titles and links. Login state is read on the IO dispatcher, and the
 * UI work switches back to Main.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.emoney.adapter.EmoneyAdapter
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2
import com.google.android.material.tabs.TabLayout
import app.binding.TabsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.emoney.adapter2.ListItem
import app.widget.ProductBadgeView

class EMoneyUsePointSubTabHolder(
    private val binding: TabsBinding,
    private val activity: MinovoBaseActivity?,
    private val loginLauncher: ActivityResultLauncher<Intent>? = null,
    private val lifecycleScope: LifecycleCoroutineScope?,
) : EmoneyAdapter.BaseHolder(binding) {
    /**
     * Stays null until the first bind, so tab events before that do nothing.
     */
    private var currentItem: ListItem.EMoneyUsePointSubTab? = null

    override fun onCreated() {
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { tab ->
                    val position = tab.position
                    // While the first tab is being added, TabLayout selects it with a tab count of
                    // 1, so this check stops a rebuild from opening a link; a single-tab row never
                    // acts.
                    if (binding.tabLayout.tabCount > 1) {
                        onSubTabSelected(position)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 탭 선택 해제 이벤트
            }

            // Tapping the tab that is already selected repeats the same action as a new selection.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.let { tab ->
                    val position = tab.position
                    if (binding.tabLayout.tabCount > 1) {
                        onSubTabSelected(position)
                    }
                }
            }
        })
    }

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyUsePointSubTab) return
        // The lists are compared by equality, so rebinding equal data keeps the existing tabs and
        // the current selection.
        if (currentItem?.data != item.data) {
            binding.tabLayout.removeAllTabs()
            item.data.forEachIndexed { index, data ->
                binding.tabLayout.newTab().apply {
                    // With three entries, index 0 gets (true, false) and index 2 gets (false,
                    // true); a single entry gets both true.
                    val customTabView = ProductBadgeView(itemView.context).bindProduct(
                        data,
                        index == 0,
                        index == item.data.size - 1
                    )
                    customView = customTabView
                }.also { binding.tabLayout.addTab(it) }
            }
        }
        // 상태 갱신
        currentItem = item

    }

    /**
     * 하위 탭 선택 이벤트 처리
     */
    private fun onSubTabSelected(position: Int) {
        // Uses the last bound item, so titles and links match the tabs that are shown.
        val item = currentItem ?: return
        val app = (activity?.application as? ApplicationMinovo)
        // An out-of-range position gives a null title, which maps to an empty category.
        app?.trackSelectContent("eclub_benefit", categoryCodeOf(item.data.getOrNull(position)?.title))
        // Without a scope, only the tracking runs and no page or login sheet opens.
        lifecycleScope?.launch(Dispatchers.IO) {
            // A missing activity or login gate counts as logged out.
            val isLogin = activity?.loginGate?.isLogin() ?: false
            // Main 스레드에서 UI 작업 수행
            withContext(Dispatchers.Main) {
                if (isLogin) {
                    activity?.let { activity ->
                        val url =
                            (activity.application as? ApplicationMinovo)?.appendAppParam(item.data.getOrNull(position)?.linkUrl)
                        activity.loadUrlIfValid(null, url, null)
                    }
                } else {
                    // The chosen SNS type goes to the login screen with the fixed login URL;
                    // nothing is launched without a loginLauncher.
                    activity?.showLoginSheet { snsType ->
                        val loginIntent = Intent(activity, LoginActivityTitle::class.java).apply {
                            putExtra("initUrl", Constants2.LOGIN_URL)
                            putExtra("snsType", snsType)
                        }
                        loginLauncher?.launch(loginIntent)
                    }
                }
            }
        }
    }

    /**
     * Keywords are checked in order and the first match wins, so a title holding both "음료" and
     * "외식" gives "emoney_drink"; no match gives "".
     */
    private fun categoryCodeOf(title: String?): String = when {
        title == null -> ""
        title.contains("음료") -> "emoney_drink"
        title.contains("편의점") -> "emoney_market"
        title.contains("라이프") -> "emoney_life"
        title.contains("외식") -> "emoney_food"
        title.contains("케익") -> "emoney_cake"
        else -> ""
    }
}
