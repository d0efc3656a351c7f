package com.minovo.android.browser

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.LoginFormBinding
import app.entity.ShoppingMallLoginInfo
import com.minovo.android.R
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.browser.utils.MinovoBrowserDatas
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.RSAManager
import com.minovo.android.util.Utilk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shop login screen for the shop named by the "shopcode" extra: the member types the shop's id and password
 * into the login form, the shop's login runs in the form's hidden web view (MinovoBrowserLoginWebViewCtrl), and
 * once the shop accepts it the login is stored for the member (Utilk.shopLogin: the Room idpwd table, id and
 * password encrypted with pub.der as the stored logins are read back) and the screen returns RESULT_OK with
 * ACTIVITY_KEY "MinovoBrowserLoginActivity" and the shop code. A shop without a login URL closes the screen at once.
 */
class MinovoBrowserLoginActivity : BaseActivity(), MinovoBrowserLoginWebViewCtrl.onMinovoBrowserLoginWebView {

    /** Reward for connecting a shop, as the shop bridge returns it. */
    class RewardInfo {
        @JvmField var url = ""
        @JvmField var returnCode = ""
        @JvmField var rewardPoint = "0"
    }

    var shopCode: String? = null
    var shopData: MinovoBrowserDataVo? = null
    lateinit var form: LoginFormBinding
    var loginCtrl: MinovoBrowserLoginWebViewCtrl? = null
    /** The SNS login the shop's SNS login view has selected; null when none. */
    @JvmField var selectedSnsData: MinovoBrowserDataVo.BrowserSnsData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shopCode = intent.getStringExtra("shopcode")
        shopData = if (TextUtils.isEmpty(shopCode)) null else MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(shopCode, this)
        if (TextUtils.isEmpty(shopData?.getLOGINURL())) {
            finish()
            return
        }
        form = LoginFormBinding.inflate(layoutInflater)
        setContentView(form.root)
        loginCtrl = MinovoBrowserLoginWebViewCtrl(this)
        loginCtrl!!.initLoginWebView(R.id.wv_hiden, this, shopData)
        form.btnLogin.setOnClickListener { login() }
    }

    fun login() {
        val id = form.loginIdInput.text.toString().trim()
        val pwd = form.loginPwdInput.text.toString()
        if (id.isEmpty() || pwd.isEmpty()) {
            Toast.makeText(this, "아이디와 비밀번호를 입력해 주세요.", Toast.LENGTH_SHORT).show()
            return
        }
        loginCtrl!!.setShoppingmallLoginInfo(id, pwd, selectedSnsData?.type ?: "")
        loginCtrl!!.autoLoginJavaScript(shopData!!.getLOGINURL())
    }

    /** The shop accepted the login: it is stored for the logged-in member, then the screen returns the shop. */
    override fun onMinovoBrowserLoginWebView_onSuccess(url: String?) {
        CookieManager.getInstance().flush()
        val rsa = RSAManager(this)
        val id = rsa.encrypt("pub.der", form.loginIdInput.text.toString().trim())
        val pwd = rsa.encrypt("pub.der", form.loginPwdInput.text.toString())
        lifecycleScope.launch(Dispatchers.IO) {
            val member = MinovoDataBase.getDatabase(this@MinovoBrowserLoginActivity).idPwdDao.queryLatestByFilename(MinovoDataBase.ETOKEN_KEY)
            val login = ShoppingMallLoginInfo(null, shopData!!.getTitle(), id, pwd, shopCode, selectedSnsData?.type ?: "",
                member?.userMd5 ?: "", AppUtils.getCurrentTime())
            Utilk.shopLogin(this@MinovoBrowserLoginActivity, login, 0, shopData!!.HOMESHOPPINGNAME) { onShopLoggedIn() }
        }
    }

    fun onShopLoggedIn() {
        if (isFinishing) return
        val result = Intent()
        result.putExtra("ACTIVITY_KEY", "MinovoBrowserLoginActivity")
        result.putExtra("shopcode", shopCode)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun onMinovoBrowserLoginWebView_onFail(message: String?) {
        Toast.makeText(this, if (message.isNullOrEmpty()) "로그인에 실패했습니다." else message, Toast.LENGTH_SHORT).show()
    }

    override fun onMinovoBrowserLoginWebView_onSuccessorFail(url: String?, isSuccess: Boolean) {
    }

    override fun onMinovoBrowserLoginWebView_onAddFailureCodition(reason: String?) {
    }

    override fun onMinovoBrowserLoginWebView_onIsLoginUserActionShop() {
    }

    override fun onMinovoBrowserLoginWebView_onLoginFailAddLog(errorCode: String?) {
    }

    override fun onMinovoBrowserLoginWebView_onPageStart(url: String?) {
    }

    override fun onMinovoBrowserLoginWebView_onProgressChanged(view: WebView?, newProgress: Int) {
    }

    override fun onDestroy() {
        loginCtrl?.destroy()
        super.onDestroy()
    }
}
