/*
 * Shows one brand image in the e-money point list and turns a throttled tap on the card into
 * either a brand landing page or a login prompt. The bind method stores the brand in pointItem,
 * and the click handler reads it later. A tap checks login on the IO dispatcher, then switches to
 * Main for UI work. A logged-in user goes to the brand's landing URL through the host activity.
 * Otherwise the user sees the login sheet, whose chosen SNS type starts the login screen through
 * the result launcher.
 */
package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import android.content.Intent
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import app.benefit.Brand
import app.binding.CardBindingBase
import app.emoney.adapter.EmoneyAdapter
import app.emoney.adapter2.ListItem
import app.main.activity.MinovoBaseActivity
import com.minovo.android.ApplicationMinovo
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 포인트 사용 아이템 홀더<br></br>
 * - 하나에 아이템을 구분하지 않고 상위 클래스 분기에 따라서 데이터를 Item 받아 알아서 처리함(뷰테이터 분리함)
 *
 * @property pointItem 사용 데이터
 */
class EMoneyUsePointItemHolder(
    private val binding: CardBindingBase,
    private val listener: MinovoBaseActivity?,
    private val launcher: ActivityResultLauncher<Intent>?,
    private val lifecycleOwner: LifecycleCoroutineScope?
) : EmoneyAdapter.BaseHolder(binding) {

    /**
     * Shared between bind and the click handler; while it is null, taps only return early.
     */
    private var pointItem: Brand? = null

    override fun onCreated() {
        binding.cardRoot.setThrottleClickListener(contract = ::onLayoutClick)
    }

    override fun bind(item: ListItem) {
        // Items of other kinds are ignored, so the previously stored brand stays in place.
        if (item is ListItem.EMoneyUsePointItem) {
            pointItem = item.data
            // When data is null, pointItem becomes null but the binding is not updated, so the old
            // image stays visible.
            item.data?.let {
                binding.setStepCount(it.imgUrl)
                binding.executePendingBindings()
            }
        }
    }

    /**
     * 아이템 클릭
     *
     * @param view [View] 타겟 뷰
     */
    private fun onLayoutClick(view: View) {
        val item = pointItem ?: return
        (listener?.getApplication() as? ApplicationMinovo)?.trackSelectContent("eclub_benefit", "emoney_brand")
        // With no scope, the tap does nothing after tracking; a null listener counts as logged
        // out.
        lifecycleOwner?.launch(Dispatchers.IO) {
            val isLogin = listener?.loginGate?.isLogin() ?: false
            withContext(Dispatchers.Main) {
                if (isLogin) {
                    // The landing URL gets the free token and app info appended, tagged "emoney",
                    // before the gate handles it.
                    listener?.handleMinovoGate(listener.appendFreetokenAndAppInfo(item.landUrl, "emoney"))
                } else {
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
        // The login result arrives in whatever callback registered this launcher; with a null
        // launcher, no login screen opens.
        launcher?.launch(loginIntent)
    }
}
