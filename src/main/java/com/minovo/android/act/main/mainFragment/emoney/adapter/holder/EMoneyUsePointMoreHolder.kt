/*
 * Holds the "more" button at the end of the e-money point list. The bind method stores the target
 * URL, and a throttled tap on the button uses it. The tap checks login on the IO dispatcher, then
 * switches to Main. A logged-in user gets RewardActivity opened with that URL and the enter
 * animation. Otherwise the login sheet appears, and the chosen SNS type starts the login screen
 * through the result launcher.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.binding.MoreButtonBinding3
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.act.main.RewardActivity
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 포인트 아이템 더보기 홀더<br></br>
 * - 하나에 아이템를 구분하지 않고 상위 클래스 분기에 따라서 데이터를 Item 받아 알아서 처리함(뷰테이터 분리함)
 *
 * @property pointUrl 사용 데이터
 */
class EMoneyUsePointMoreHolder(
    private val binding: MoreButtonBinding3,
    private val listener: MinovoBaseActivity?,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val lifecycleOwner: LifecycleCoroutineScope?
) : EmoneyAdapter.BaseHolder(binding) {

    /**
     * Set only by bind; it stays null until an EMoneyUsePointMoreItem arrives.
     */
    private var pointUrl: String? = null

    override fun onCreated() {
        binding.layoutMore.setThrottleClickListener(contract = ::onMoreClick)
    }

    override fun bind(item: ListItem) {
        if (item is ListItem.EMoneyUsePointMoreItem) {
            // A null moreUrl here clears any earlier URL.
            pointUrl = item.moreUrl
        }
    }

    /**
     * 더보기 클릭
     *
     * @param view [View] 타겟 뷰
     */
    private fun onMoreClick(view: View) {
        (listener?.getApplication() as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "emoney_more")
        lifecycleOwner?.launch(Dispatchers.IO) {
            val isLogin = listener?.loginGate?.isLogin() ?: false
            withContext(Dispatchers.Main) {
                if (isLogin) {
                    // When the user is logged in but no URL is stored, the tap has no visible
                    // effect.
                    pointUrl?.let {
                        val intent = Intent(listener, RewardActivity::class.java)
                        intent.putExtra("url", it)
                        listener?.startActivity(intent)
                        // Called right after startActivity so the transition applies to the
                        // activity just started.
                        listener?.applyEnterAnimation()
                    }
                } else {
                    // The sheet's callback passes the SNS type the user picked.
                    listener?.showLoginSheet { launchLoginActivity(it) }
                }
            }
        }
    }

    /**
     * 로그인 액티비티 호출
     *
     * @param snsType [LoginBottomSheet.SnsType] 로그인 타입
     */
    private fun launchLoginActivity(snsType: LoginBottomSheet.SnsType) {
        val loginIntent = Intent(listener, LoginActivityTitle::class.java)
        loginIntent.putExtra("initUrl", Constants2.LOGIN_URL)
        loginIntent.putExtra("snsType", snsType)
        // With a null launcher, choosing a login type opens nothing.
        launcher?.launch(loginIntent)
    }
}
