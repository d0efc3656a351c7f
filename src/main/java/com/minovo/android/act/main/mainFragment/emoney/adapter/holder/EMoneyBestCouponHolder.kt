/*
 * Shows one best-coupon row in the e-money list and sends a tap either to the coupon's link or to
 * a login prompt. bind stores the CouponBest from a BestCouponItem in couponData and fills the
 * binding, and the click listener set once in onCreated reads that stored value, so taps follow
 * whichever item was bound last. clickEvent checks the login state on Dispatchers.IO, then
 * switches to Main before opening the link or showing the login sheet.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.benefit.CouponBest
import app.binding.CouponItemBinding
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.formatIntWithComma
import com.minovo.android.util.extension.setThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

///////////////////////////////////////////////////////////////////////////////////////////////////
// BEST 쿠폰 Holder
///////////////////////////////////////////////////////////////////////////////////////////////////
class EMoneyBestCouponHolder(
    private val couponBinding: CouponItemBinding,
    private val activity: MinovoBaseActivity?,
    private val loginLauncher: ActivityResultLauncher<Intent>? = null,
    private val lifecycleOwner: LifecycleCoroutineScope?
) : EmoneyAdapter.BaseHolder(couponBinding) {

    /**
     * Shared between bind and the click listener; bind overwrites it even with null, which makes
     * later taps do nothing until a coupon is bound.
     */
    private var couponData: CouponBest? = null

    override fun onCreated() {
        // 클릭 리스너 설정
        couponBinding.cardLayout.setThrottleClickListener {
            // 레이아웃 클릭
            couponData?.let { clickEvent(it) }
        }
    }

    override fun bind(item: ListItem) {
        // 타입 체크
        if (item !is ListItem.BestCouponItem) return

        val coupon = item.data
        this.couponData = coupon

        coupon?.apply {
            // 데이터 바인딩
            couponBinding.title = couponImg
            // A missing giftPrice is shown as a formatted 0 rather than left blank.
            couponBinding.subtitle = (giftPrice ?: 0).formatIntWithComma()
            // The shown rank is one-based: index 0 gives "1" and is also the only index that gets
            // the badge.
            couponBinding.price = (item.index + 1).toString()
            couponBinding.hasBadge = (item.index == 0)
            couponBinding.hasDiscount = item.isLast
            // Pushes the new values to the views now instead of on the next frame, so a recycled
            // row does not briefly show the previous coupon.
            couponBinding.executePendingBindings()
        }
    }

    fun clickEvent(data: CouponBest) {
        (activity?.application as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "ecoupon_best")
        // If lifecycleOwner is null, only the tracking call above runs and the tap has no other
        // effect.
        lifecycleOwner?.launch(Dispatchers.IO) {
            // A null activity counts as logged out, and the null-safe calls below then do nothing.
            val isLogin = activity?.loginGate?.isLogin() ?: false
            withContext(Dispatchers.Main) {
                if(isLogin) {
                    // The coupon link is extended with a free token and app info tagged "emoney"
                    // before the gate opens it.
                    val pathAppend = activity?.appendFreetokenAndAppInfo(data.link, "emoney")
                    activity?.handleMinovoGate(pathAppend)
                }else {
                    activity?.showLoginSheet {
                        // 로그인 액티비티 호출
                        val intent = Intent(activity, LoginActivityTitle::class.java)
                        intent.putExtra("initUrl", Constants2.LOGIN_URL)
                        // The value supplied by the login sheet's callback is forwarded as
                        // snsType; with no loginLauncher the intent is built but never started.
                        intent.putExtra("snsType", it)
                        loginLauncher?.launch(intent)
                    }
                }
            }
        }
    }
}
