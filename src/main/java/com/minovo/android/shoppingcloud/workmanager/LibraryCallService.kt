/*
 * Refreshes purchase history in the background for a user's saved shop logins, one shop at a time.
 * callerInit or callerInitOneShop first fills ctrlList with a ShodaLibraryController for each
 * eligible shop. start then hands control to modulesRun, which looks up the shop in ShopLogoMap
 * and asks that shop's controller to log in. Failures, a finished set-mall step and the 80-second
 * timeout each end in closeService. closeService either moves callcount to the next entry and runs
 * modulesRun again, or, after the last entry, releases every controller, empties the list and
 * notifies the ApiListener.
 */
package com.minovo.android.shoppingcloud.workmanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

import com.minovo.android.AppLog
import com.minovo.android.browser.MinovoShoppingmallListPresenter
import com.minovo.android.browser.utils.MinovoBrowserDataVo
import com.minovo.android.browser.utils.MinovoBrowserDatas
import com.minovo.android.listener.OnShodaListener
import com.minovo.android.shoppingcloud.Constant
import com.minovo.android.shoppingcloud.PurchaseDatabase
import com.minovo.android.shoppingcloud.ShodaLibraryController
import com.minovo.android.shoppingcloud.service.ApiListener
import com.minovo.android.util.Cons
import com.minovo.android.util.ErrorLogSend
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.ShopLogoMap
import com.minovo.android.util.Utils
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.db.DownloadDataColums
import com.minovo.android.vo.LogoMainVo
import com.melmero.chameleon.model.LoginInfo

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * The class is open so that subclasses can replace getMinovoBrowserVo, the only open member, and
 * change which shops are queued.
 */
open class LibraryCallService(val context: Context) {
    private val mCompositeDisposable: CompositeDisposable = CompositeDisposable()
    private var mListener: ApiListener? = null
    /**
     * Index into ctrlList of the shop being processed. It is compared with ctrlList.size - 1 to
     * tell whether the current shop is the last one.
     */
    var callcount = 0
    private var mUserRefreshListener: MinovoShoppingmallListPresenter.onUserRefreshListener? = null
    /**
     * Holds the per-shop timeout. Each call to setLibraryTimer disposes the old timer and replaces
     * it, so at most one timeout is pending.
     */
    var mLibraryTimeoutDisposable : Disposable? = null

    /**
     * Processing order is insertion order; modulesRun reads entries by callcount.
     */
    private val ctrlList : ArrayList<CtrlMap> = arrayListOf()

    data class CtrlMap(val info: DataBaseUse.LoginData,
                       val ctrl: ShodaLibraryController)

    /**
     * Each call builds a new holder and so a new LibraryCallService. The listener is stored only
     * on that new object.
     */
    fun getInstance(context: Context, mListener: ApiListener): LibraryCallService {
        val instance = LibraryCallServiceHolder(context).INSTANCE
        instance.mListener = mListener
        return instance
    }

    fun getInstance(context: Context): LibraryCallService {
        return LibraryCallServiceHolder(context).INSTANCE
    }

    /**
     * Shared by every controller in ctrlList. The callbacks do not say which entry they belong to,
     * so each one acts on whichever shop callcount points at.
     */
    private val onShodaListener: OnShodaListener = object: OnShodaListener {
        override fun onShodaLoginSuccess(cookie: String, agent: String) {

        }

        override fun onShodaLoginFailed(
                errorCode: OnShodaListener.RESULT_CODE,
                errMsg: String,
                ownerId: String,
                shopCode: String
        ) {
            sendLog(Constant.SHODA_MSG_LOGIN_ERR + "errmsg : " + errMsg, shopCode)
        }

        override fun onCaptcha(webView: WebView) {
            // The WebView is cleared and destroyed before logging, and the log carries an empty
            // shop code.
            webView.clearHistory()
            webView.destroy()
            sendLog(Constant.SHODA_MSG_LOGIN_ERR + "onCaptcha : " + webView, "")
        }

        override fun onGetMallFailed(
                errMsg: String,
                ownerId: String
        ) {
            sendLog(Constant.SHODA_MSG_GETMALL_ERR + " : " + errMsg, ownerId)
        }

        override fun onGetMallSuccess(
                resultString: String,
                shopCode: String
        ) {
            // Diagnostic only, sent in non-real builds; this callback does not advance to the next
            // shop.
            if (!Cons.IS_REAL_BUILD) {
                ErrorLogSend.getInstance(context)
                    .Send("WORKER_TEST", "백그라운드 겟몰성공 주문조회 업데이트> ", shopCode)
            }
        }

        override fun onSetMallSuccess(
                result: Boolean,
                resultString: String,
                shopCode: String
        ) {
            if (result) {
                if (mUserRefreshListener != null) {
                    // Reports success to the refresh listener only for the last shop. With 3
                    // entries, only callcount 2 satisfies 2 <= callcount.
                    if (ctrlList.size - 1 <= callcount) {
                        mUserRefreshListener!!.onSuccess(shopCode)
                    }
                }

               // Called before the report is written, so the next shop's modulesRun may already
               // have started when the success report is saved.
               closeService()
               try {
                    if (!Cons.IS_REAL_BUILD) {
                        ErrorLogSend.getInstance(context).Send("WORKER_TEST", "백그라운드 셋몰성공 > $result", shopCode)
                    }
                    if (context != null) {
                        val report = PurchaseDatabase.getInstance(context).getUserIdAndCurDate(context)
                        report.setShopCode(shopCode)
                        report.setStatus("success")
                        PurchaseDatabase.getInstance(context).setExsistReplaceReport(report)
                    }
                } catch (e: java.lang.Exception) {
                }

            } else {
                // A false result goes through sendLog, which records this message as a success in
                // the report and then advances.
                sendLog(Constant.SHODA_MSG_NOT_UPDATED,shopCode)
            }
        }

        override fun onSetMallFailed(
                errMsg: String,
                shopCode: String
        ) {
            sendLog(Constant.SHODA_MSG_SETMALL_ERR + " : " + errMsg, shopCode)
        }

        override fun onCrawlingFailed(
                errMsg: String,
                shopCode: String
        ) {
            sendLog(Constant.SHODA_MSG_CRAWLLING_ERR + " : " + errMsg, shopCode)
        }
    }

    class LibraryCallServiceHolder(context: Context) {
        val INSTANCE = LibraryCallService(context)
    }

    /**
     * Queues a controller for every stored login whose shop code is non-empty, whose browser data
     * has a non-empty status other than "gone", and which does not need a user-driven login.
     */
    fun callerInit(){
        //ShopInfo 모듈 초기화 하고 데이터 얻기.
        val shoplist = DataBaseUse.getInstance(context).readShopLonginInfoall()
        if (shoplist.size > 0) {
                for (i in 0 .. shoplist.size - 1) {
                    if (shoplist[i].getsCode() != null && shoplist[i].getsCode().length != 0) {

                        val browserVo =  getMinovoBrowserVo(shoplist[i].getsCode())
                        if (browserVo != null) {
                            if (!Utils.isEmpty(browserVo.SHOPSTATUS) && browserVo.SHOPSTATUS != "gone") {
                                //여기서 로그인을 해야할 애들만..
                                if (!browserVo.isLoginAsUserAction) {
                                    var ctrler = ShodaLibraryController(context, onShodaListener, 3)
                                    ctrler.setLibrary()
                                    // The tag is the index in shoplist, not in ctrlList. If shops
                                    // 0 and 2 qualify, they sit at ctrlList positions 0 and 1 with
                                    // tags 0 and 2.
                                    ctrler.setTag(i)
                                    controllerAddList(shoplist[i],ctrler)
                                }
                            }
                        }
                    }
                }
        }
    }

    fun controllerAddList(info: DataBaseUse.LoginData, shodaCtrler : ShodaLibraryController){
        ctrlList.add(CtrlMap(info,shodaCtrler))
    }

    /**
     * Queues a single shop. Unlike callerInit, it does not skip shops whose login needs user
     * action, and it always uses tag 0.
     */
    fun callerInitOneShop(info: DataBaseUse.LoginData){

        //ShopInfo 모듈 초기화 하고 데이터 얻기.
            if (info.getsCode() != null && info.getsCode().length != 0) {

                val browserVo =  getMinovoBrowserVo(info.getsCode())
                if (browserVo != null) {
                    if (!Utils.isEmpty(browserVo.SHOPSTATUS) && browserVo.SHOPSTATUS != "gone") {

                        var ctrler = ShodaLibraryController(context, onShodaListener, 3)
                        ctrler.setLibrary()
                        ctrler.setTag(0)
                        controllerAddList(info,ctrler)

                    }
                }
            }

    }

    /**
     * The listener is kept for the whole run and receives onSuccess or onFail only for the last
     * shop, or on any timeout.
     */
    fun start(listener: MinovoShoppingmallListPresenter.onUserRefreshListener) {
    this.mUserRefreshListener = listener
    start()
    }


    fun start() {
        // Guard needed because modulesRun indexes ctrlList[callcount] directly and would throw on
        // an empty list.
        if (ctrlList.size > 0) {
            modulesRun()
        }
    }

    /**
     * Processes the entry at callcount. The result arrives asynchronously through the ShopLogoMap
     * callback and later through onShodaListener, never as a return value.
     */
    fun modulesRun(){
        //개별 로그인및 구매로그 가져오기
        // 검증 파라미터 획득
            // ShopInfo
            var shopInfos : LogoMainVo? = null

            val info = ctrlList[callcount].info

            var dataBase = DataBaseUse.getInstance(context)
            var clsDownloadDataColums: DownloadDataColums = dataBase.readToken()
            // The MD5 user id from the stored token becomes the cid passed to the controller at
            // login.
            val cid = clsDownloadDataColums.getmUserIdMD5()
            val ctrlmap = ctrlList[callcount]

            // The timer starts before the lookup, so a lookup or login that never calls back still
            // ends the shop after 80 seconds.
            setLibraryTimer(info.getsCode())

           AppLog.e("START modulesRun >> ${info.getsCode()}, $ctrlmap")

            try
            {
                val shopLogoMap : ShopLogoMap = ShopLogoMap.getInstance(context)
                shopLogoMap.CallShopLogoMapInWorker(context){
                    if (it != null) {
                        shopInfos = it.getShopfromCode(info.getsCode())
                        AppLog.e("START shopInfos >> ${shopInfos}, ${shopInfos?.isCUsable()}, ${shopInfos?.s_shop}")
                        if (!Cons.IS_REAL_BUILD) {
                            ErrorLogSend.getInstance(context)
                                    .Send("WORKER_TEST", "샵로고맵 호출성공")
                        }
                        // Only shops marked usable in the logo map go on to login. A missing entry
                        // or an unusable one is logged with an "ST" prefix, which sendLog records
                        // as success.
                        if (shopInfos != null && shopInfos!!.isCUsable) {
                            callLoginModule(shopInfos!!, info, cid, ctrlmap)
                        } else {
                            val shopCode = info.getsCode()
                            sendLog("ST샵코드를 받아오지 못함 로고맵", shopCode)
                        }
                    } else {
                        val shopCode = info.getsCode()
                        sendLog("ST샵코드를 받아오지 못함", shopCode)
                    }
                }
            } catch (e : Exception){
                // A thrown lookup is handled like a missing shop code, so the chain still reaches
                // closeService through sendLog.
                e.printStackTrace()
                val shopCode = info.getsCode()
                sendLog("ST샵코드를 받아오지 못함 ERROR > ${e.message}", shopCode)
            }




    }

    /**
     * Moves the queue forward or tears it down. It is reached from success, from every sendLog and
     * from the timeout.
     */
    fun closeService() {
        mLibraryTimeoutDisposable?.dispose()

        try {
            // With 3 entries, calls at callcount 0 and 1 increment it and run the next shop. At
            // callcount 2, 2 >= 2 starts the teardown. An empty list also tears down, since -1 <=
            // callcount.
            if (callcount >= ctrlList.size - 1){
                //다돌았다 해체하기.
                for (i in 0.. ctrlList.size - 1) {
                    if (!ctrlList[i].ctrl.disposable!!.isDisposed) {
                        ctrlList[i].ctrl.disposable!!.clear()
                    }
                    // Each controller releases its library after its disposable is cleared.
                    ctrlList[i].ctrl.releaseLibrary(ctrlList[i].ctrl)
                }
                // The list is emptied but callcount keeps its last value.
                ctrlList.clear()
                mCompositeDisposable.clear()
                mListener?.onSuccessWithMessage("")
            } else {
                callcount++
                modulesRun()
            }
            AppLog.e("-- CLOSESERVICE > $mLibraryTimeoutDisposable")
        } catch (e : java.lang.Exception){
            // Any exception during the advance or teardown abandons the rest of the queue but
            // still notifies the ApiListener.
            ctrlList.clear()
            mCompositeDisposable.clear()
            mListener?.onSuccessWithMessage("")
            e.printStackTrace()
        }

    }

    /**
     * Builds the login from the stored id, password, SNS type and the logo map's s_shop value,
     * then starts the controller's login.
     */
    private fun callLoginModule(
        shopdata: LogoMainVo,
        infos: DataBaseUse.LoginData,
        cid: String,
        ctrlmap: CtrlMap
    ) {
        var str_s_shop = shopdata.getS_shop()
        val mallName = shopdata.getName()
        // An empty s_shop means the mall does not support purchase history. That case is logged,
        // recorded as success, and the queue moves on.
        if (str_s_shop != "") {
            val loginInfo = LoginInfo(
                infos.shopLoginInfo.strid,
                infos.shopLoginInfo.strpw,
                str_s_shop,
                infos.shopLoginInfo.snstype
            )
            // Posting with zero delay runs the login on the main thread on a later loop pass, even
            // when called from a worker or io thread.
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                ctrlmap.ctrl.setChameleon(
                    loginInfo,
                    cid,
                    infos.getsCode(),
                    mallName
                )!!.onLogin()
            }, 0)
        } else {
            val shopCode = infos.getsCode()
            sendLog("구매내역을 지원하지 않는 쇼핑몰입니다.", shopCode)
        }
    }


    /**
     * Central exit for failures and skipped shops. It always ends in closeService, so each call
     * moves the queue forward once.
     */
    private fun sendLog(msg: String, shopcode : String) {
        val saveWorkerLog =
            SharedPrefManager.getInstance(context).getStringValue("worker-log", "")
        // Any saved worker-log value is removed before reporting.
        if (saveWorkerLog.length != 0) {
            SharedPrefManager.getInstance(context).removeKey("worker-log")

        }
        try {
            if (mUserRefreshListener != null) {
                // Only the last shop's outcome reaches the refresh listener and the purchase
                // report; earlier shops are only sent to the error log.
                if (ctrlList.size - 1 <= callcount) {
                    mUserRefreshListener?.onFail(msg, shopcode)
                    var report =
                        PurchaseDatabase.getInstance(context).getUserIdAndCurDate(context)
                    report.setShopCode(shopcode)
                    // The unsupported-mall message, the not-updated message and any "ST" shop-code
                    // message count as success. Every other message, such as a login or crawling
                    // error, is stored as fail.
                    if ("구매내역을 지원하지 않는 쇼핑몰입니다." == msg ||
                        Constant.SHODA_MSG_NOT_UPDATED == msg ||
                        msg.startsWith("ST샵코드")
                    ) {
                        report.setStatus("success")
                    } else {
                        report.setStatus("fail")
                    }
                    PurchaseDatabase.getInstance(context)
                        .setExsistReplaceReport(report)
                }
            }
            ErrorLogSend.getInstance(context)
                .Send("WORKER_ERROR", msg, shopcode)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
       // Runs even if reporting threw, so a logging failure cannot stall the queue.
       closeService()
    }

    /**
     * Returns null when no blocking URL data is loaded or when the lookup throws. callerInit and
     * callerInitOneShop then skip the shop.
     */
    protected open fun getMinovoBrowserVo(shopCode: String): MinovoBrowserDataVo? {
        var urlDatas: ArrayList<MinovoBrowserDataVo?>
        var brVo: MinovoBrowserDataVo? = null
        try {
            urlDatas = ArrayList()
            if (MinovoBrowserDatas.getInstance().getBLockingGoUrlData(context) != null) {
                brVo =
                    MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(shopCode, context)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return brVo
    }

    public fun setLibraryTimer(shopcode : String) {
        mLibraryTimeoutDisposable?.dispose()

        AppLog.e("[setLibraryTimer ]"+shopcode+", $mLibraryTimeoutDisposable")
        // After 80 seconds the callback runs on an io thread because of observeOn. A new call or
        // closeService disposes it first, so only the current shop's timer can fire.
        mLibraryTimeoutDisposable = Completable.timer(80, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe{
                    mLibraryTimeoutDisposable?.let {
                        it.dispose()
                        // closeService runs first, so the queue may already be on the next shop
                        // when onFail reports the timed-out shop. onFail is sent whether or not
                        // that shop was the last.
                        closeService()
                        if (mUserRefreshListener != null) {
                            mUserRefreshListener!!.onFail("구매내역을 가져오는데 실패했습니다.", shopcode)
                        }
                    }

                }
    }
}
