/*
 * Hosts the mart cart screen and swaps a cart list and a frequently-bought list in and out of one
 * frame container. ModeType starts from the CART_MODE intent extra and changes when the user picks
 * a top tab. It decides which fragment replaceFragment installs and, through setView, whether the
 * bulk-action bar is shown. On creation the screen also fetches a token for the stored id and runs
 * a member check that can send the user to the login screen. setVisibleButtons lets callers show
 * or hide the bulk bar, set its count text and wire both of its buttons.
 */
package com.minovo.android.mart

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.minovo.android.AppLog
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.LoginActivity
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.BaseRecyclerFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.mart.view.MinovoMartLodingDialog
import com.minovo.android.mart.view.MinovoMartSubTabView
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo
import com.google.android.material.appbar.AppBarLayout

class MinovoMartCartActivity : MinovoMartBaseActivity(){
    var mAppbarlyaout : AppBarLayout? = null
    /**
     * A value of 0 selects the cart fragment and shows the bulk bar; any other value selects the
     * frequent-buy fragment and hides the bar.
     */
    private var ModeType = 0
    var isAbbBarLayoutHide = false
    var offset = -1
    /**
     * Callback contract for cart rows: deleting an item, toggling its check state, a generic
     * click, and cart-control actions tagged with a source string.
     */
    interface OnItemListener {
        fun OnItemDelete(data: MinovoMartCartGoodsVo, position: Int)
        fun OnItemChecked(data: MinovoMartCartGoodsVo, position: Int, isChecked: Boolean)
        fun OnItemClick(item: Any)
        fun OnItemCtlCart(data: MinovoMartCartGoodsVo, from: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enurimart)
        setDialog(MinovoMartLodingDialog(this))
        setMPresenter(MinovoMartPresenter(this, this))
        minovoMartBottomTabView = this.findViewById(R.id.ll_tc)
        minovoMartCompareBottomView = this.findViewById(R.id.ll_compare_all)
        minovoMartBottomTabView!!.visibility = View.VISIBLE
        mAppbarlyaout = this.findViewById(R.id.app_bar)
        mTopbutton = this.findViewById(R.id.imgb_mtop)
        mTopbutton!!.visibility  = View.INVISIBLE
        if(intent != null) {
            // Without the extra, the mode defaults to 0, the cart.
            ModeType = intent.getIntExtra("CART_MODE",0)
        }
        findViewById<MinovoMartSubTabView>(R.id.top_mart_frame).setMode(ModeType)

        // The "data" bundle goes only to the first fragment; later tab switches pass null.
        replaceFragment(intent!!.getBundleExtra("data"))
        findViewById<MinovoMartSubTabView>(R.id.top_mart_frame).setOnTabView { preIndex, currentIndex ->
            if(currentIndex == preIndex){
                return@setOnTabView
            }
            if(currentIndex == 0) {
                ModeType = 1
            }else{
                ModeType = 0
            }
            findViewById<MinovoMartSubTabView>(R.id.top_mart_frame).setMode(ModeType)
            replaceFragment(null)
        }

        // The member check runs only after a token arrives. The false flag is passed through to
        // MemberChecker unchanged.
        TokenManager.getInstance(this).getToken(mShared.idValue,object : TokenManager.onTokenManager{
            override fun onTokenManager_getTokenValue(token: String, id: String, cid: String) {
                MemberChecker(this@MinovoMartCartActivity,object : BaseActivity.onMemberCheckerResultListener{
                    override fun onMemberStatus(code: Int, msg: String) {
                        AppLog.e("--- onMemberStatus > " + code + " : " + msg)
                    }

                    // When the member check asks for a refresh, this screen closes and the login
                    // screen opens in its place.
                    override fun onActivityRefresh() {
                        val intent = Intent(this@MinovoMartCartActivity, LoginActivity::class.java)
                        startActivityAddAnimation(intent,-1)
                        finish()
                    }


                },false)
            }

            // A token failure is only logged, and the screen stays open without a member check.
            override fun onTokenManager_getTokenValueError(msg: String, sendMsg: String, code: Int) {
                AppLog.e("--- onTokenManager_getTokenValueError > " + msg)
            }

        })
    }

    override fun onResume() {
        super.onResume()
        if (minovoMartBottomTabView != null) {
            // The cart count is reloaded on every resume, so the badge picks up changes made on
            // other screens.
            minovoMartBottomTabView!!.onResumeTabViewGetCartCount(this)
        }
    }

    private fun replaceFragment(bundle: Bundle?) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        // Every replacement adds a back-stack entry. onBackPressed removes all fragments instead
        // of popping these entries one at a time.
        ft.addToBackStack(null)
        // Both fragments are built on every call, but freqFragment is used only when ModeType is
        // not 0.
        var fragment:BaseRecyclerFragment = MinovoMartCartFragment()
        val freqFragment = MinovoMartFreqbuyFragment()

        if(ModeType == 0) {
            (application as ApplicationMinovo).doTracker(this, "mart_cart")
            (application as ApplicationMinovo).doEventTrackerFA("mart_purchase","tab_cart")

        }else {
            fragment = freqFragment
            (application as ApplicationMinovo).doTracker(this, "mart_purchase")
            (application as ApplicationMinovo).doEventTrackerFA("mart_purchase","tab_purchase")
        }

        // A null bundle leaves the fragment's arguments unset.
        if (bundle != null) {
            fragment.arguments = bundle
        }

        ft.replace(R.id.ll_mart_main_frame, fragment)
        // Allowing state loss lets the swap go through even after the activity state has been
        // saved. The trade-off is that this transaction is not restored with that state.
        ft.commitAllowingStateLoss()

        // Keeps the toolbar and the bulk bar in step with the fragment that was just installed.
        setView(ModeType)

    }

    fun setView(mode:Int){
        findViewById<ImageButton>(R.id.btn_search).visibility = View.GONE
        findViewById<ImageButton>(R.id.btn_back2).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = "장보기"
        if(mode == 0){
            findViewById<LinearLayout>(R.id.ll_btn_crtl).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_btn_crtl).visibility = View.GONE
        }
    }

    /**
     * The visibility value is applied as given. When the bar is visible, count fills the label
     * template; for example, 3 is placed into the "%d" slot. Both buttons forward to the same
     * listener, so the listener must tell them apart by view, and a null listener makes both
     * clicks do nothing.
     */
    override fun setVisibleButtons(visible: Int,count:Int,click: View.OnClickListener?){
        findViewById<LinearLayout>(R.id.ll_btn_crtl).visibility = visible
        if(visible == View.VISIBLE){
            findViewById<TextView>(R.id.tv_add_all).text = String.format("%d개 상품 한 번에 계산",count)
        }else{
            findViewById<TextView>(R.id.tv_add_all).text = ""
        }
        findViewById<LinearLayout>(R.id.btn_delete_all).setOnClickListener {
            click?.onClick(it)
        }
        findViewById<LinearLayout>(R.id.btn_add_all).setOnClickListener {
            click?.onClick(it)
        }
    }



    fun onClick(v: View, data: Any) {
        TODO("Not yet implemented")
    }

    /**
     * Back removes every fragment and then closes the activity, so it leaves the whole screen at
     * once.
     */
    override fun onBackPressed() {
        dismissLoaging()
        if(!supportFragmentManager.isDestroyed) {
            for (ft in supportFragmentManager.fragments) {
                supportFragmentManager.beginTransaction().remove(ft).commitAllowingStateLoss()
            }
        }

        finish()
    }

    override fun onDestroy() {
        dismissLoaging()
        // The isDestroyed check keeps transactions off a manager that has already been torn down.
        if(!supportFragmentManager.isDestroyed) {
            for (ft in supportFragmentManager.fragments) {
                supportFragmentManager.beginTransaction().remove(ft).commitAllowingStateLoss()
            }
        }
        (application as ApplicationMinovo).doEventTrackerFA("mart_common","cart_back")
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // The exit animation runs after the base finish, for every close path, including the back
        // button and the login redirect.
        finishWithAnimation()
    }

}
