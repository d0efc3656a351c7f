/*
 * Shows a best-coupon section whose rows come from a nested EmoneyAdapter, plus a header area that
 * leads to the reward store. onCreated attaches the inner adapter, and bind sets the section title
 * and passes the item's data into that same adapter instance. A tap on emoneyLayout checks login
 * on Dispatchers.IO and then, on Main, either opens RewardActivity with the store URL or shows the
 * login sheet that starts LoginActivityTitle through loginLauncher.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.binding.UseEmoneyBinding
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

///////////////////////////////////////////////////////////////////////////////////////////////////
// BEST 쿠폰 리스트 Holder
///////////////////////////////////////////////////////////////////////////////////////////////////
class EMoneyBestCouponListHolder(
    private val binding: UseEmoneyBinding,
    private val activity: MinovoBaseActivity?,
    private val loginLauncher: ActivityResultLauncher<Intent>? = null,
    private val lifecycleOwner: LifecycleOwner?
) : EmoneyAdapter.BaseHolder(binding) {

    // 지연(Lazy) 초기화를 통해 첫 사용 시점에 getter 안에서 생성됩니다.
    private val infoItem by lazy {
        // The nested adapter gets the same activity, launcher and lifecycle owner, so its coupon
        // rows can run the same login-gated flow.
        EmoneyAdapter(
            activity,
            loginLauncher,
            lifecycleOwner = lifecycleOwner
        )
    }

    override fun onCreated() {
        // This first access creates the adapter; every later bind then refills that same instance.
        binding.adapter = infoItem
        // 레이아웃 클릭 리스너
        binding.emoneyLayout.setThrottleClickListener {
            // activity가 null이 아닌 경우에만 로직을 실행합니다.
            activity?.let { act ->
                lifecycleOwner?.lifecycleScope?.launch(Dispatchers.IO) {
                    val isLogin = act.loginGate.isLogin()
                    withContext(Dispatchers.Main) {
                        if (isLogin) {
                            // 로그인 상태이면 RewardActivity(내 혜택) 이동
                            (act.application as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "ecoupon_more")
                            val rewardIntent = Intent(act, RewardActivity::class.java).apply {
                                // The store page address is the mobile base URL followed by
                                // "/emoney/emoney_store.jsp".
                                putExtra("url", Constants2.HTTPS_MOBILE_FIRST_URL + "/emoney/emoney_store.jsp")
                            }
                            act.startActivityWithAnimation(rewardIntent, 602)
                        } else {
                            // 비로그인 상태이면 로그인 화면으로 이동
                            act.showLoginSheet {
                                val intent = Intent(act, LoginActivityTitle::class.java)
                                intent.putExtra("initUrl", Constants2.LOGIN_URL)
                                intent.putExtra("snsType", it)
                                loginLauncher?.launch(intent)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun bind(item: ListItem) {
        // Other item types leave the title and the nested list unchanged.
        if (item !is ListItem.BestCouponListItem) return

        binding.title = item.couponTitle
        // The whole coupon list for the section is handed to the inner adapter on each bind.
        infoItem.bind(item.data)
    }
}
