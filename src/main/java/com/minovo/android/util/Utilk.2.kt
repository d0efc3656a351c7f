package com.minovo.android.util

import app.callback.ResultCallback
import Q5.a_2
import S5.q_2
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.entity.RecentProduct
import app.entity.ShoppingMallLoginInfo
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import app.provider.DownloadData
import com.minovo.android.AppLog
import com.minovo.android.AppResources
import com.minovo.android.ApplicationMinovo
import com.minovo.android.db.room.dao.ShoppingMallLoginInfoDao
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.vo.RecentDBVo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import minovo.api.MainApi
import j6.h_2
import k6.p_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class Utilk {

    companion object{
        class RecentItemJsonCallback : ApiCallback<String> {
            private var isAdult: Boolean = false
            private var activity: MinovoBaseActivity
            private var listener: ResultCallback<Boolean>? = null

            constructor(isAdult: Boolean, activity: MinovoBaseActivity, listener: ResultCallback<Boolean>?) {
                this.isAdult = isAdult
                this.activity = activity
                this.listener = listener
            }

            override fun onFailure(throwable: Throwable) {
                listener?.onResult(false)
            }

            /**
             * Every path ends in exactly one result: false on null, bad JSON or an empty list,
             * otherwise true or false from the image load.
             */
            override fun onSuccess(s1: String?) {
                s1?.let {
                    try {
                        val json = JsonParser().parse(s1.trim()).asJsonObject
                        if (json.has("goodsList")) {
                            val goodsList = json.getAsJsonArray("goodsList")
                            if (goodsList.size() > 0) {
                                var goodsJson: JsonObject? = null
                                // asJsonObject throws for a non-object element; the outer catch
                                // turns that into false.
                                if (goodsList[0].isJsonObject) {
                                    goodsJson = goodsList[0] as JsonObject
                                } else {
                                    goodsJson = goodsList[0].asJsonObject
                                }

                                var vo = RecentDBVo(goodsJson)
                                // The category is stored only when non-empty, so an empty code
                                // keeps the previous RECENT_CATE.
                                vo.ca_code?.let {
                                    if(vo.ca_code!!.length > 0) {
                                        MinovoPrefs.getInstance(activity).putStringSafe("RECENT_CATE", vo.ca_code.toString())
                                    }
                                }

                                // When the item is flagged by c() and the user is not adult, a
                                // fixed drawable is saved as the preview instead of loading the
                                // product image.
                                if (!vo.c() || isAdult) {
                                    var img = ""
                                    if (!TextUtils.isEmpty(vo.jsonData.middleImageUrl)) {
                                        // A middle image URL containing "working" is skipped in
                                        // favour of the small image.
                                        img = if (vo.jsonData.middleImageUrl.contains("working")) {
                                            vo.jsonData.smallImageUrl
                                        } else {
                                            vo.jsonData.middleImageUrl
                                        }
                                    } else {
                                        img = vo.jsonData.smallImageUrl
                                    }

                                    if(img.length > 0) {
                                        var fileFormat: CharSequence? = null
                                        try {
                                            var uri = Uri.parse(img);
                                            fileFormat = uri.getLastPathSegment()

                                        } catch ( e: Exception) {
                                            e.printStackTrace()
                                            fileFormat = ""
                                        }

                                        // This view is never shown; the result is reported through
                                        // the request listener, which calls the listener later.
                                        val view = ImageView(activity)
                                        // .gif files go through the GIF loader
                                        if (fileFormat == null || fileFormat.length == 0 || !fileFormat.contains(".gif")) {
                                            GlideImageLoader.loadImage(activity, img, view, RecentPreviewRequestListener(isAdult, activity, listener))
                                        } else {
                                            GlideImageLoader.loadGif(activity, img, view, PreviewImageListener(listener, activity))
                                        }
                                    } else {
                                        listener?.onResult(false)
                                    }
                                } else {
                                    val drawable: Drawable? = T0.e_2.l(activity, AppResources.DrawableIds.d7)
                                    // A null or non-bitmap drawable throws here and is reported as
                                    // false by the outer catch.
                                    val bitmap = (drawable as BitmapDrawable).bitmap
                                    AppUtils.saveBitmap(activity, bitmap, "recent_preview")
                                    // With no listener, the activity's refresh listener is
                                    // notified instead.
                                    listener?.onResult(true) ?: run {
                                        activity.refreshListener?.onRefreshRequested()
                                    }
                                }
                            } else {
                                listener?.onResult(false)
                            }
                        } else {
                            listener?.onResult(false)
                        }
                    } catch(e: Exception) {
                        e.printStackTrace()
                        listener?.onResult(false)
                    }
                } ?: run {
                    listener?.onResult(false)
                }
            }
        }

        /**
         * Returns the pair sent as "t1" and "pd". The filter string joins sections with
         * "^groupLine^": with no card filter, logged out and empty brand and mall prefs it is
         * "^groupLine^^groupLine^".
         */
        suspend fun loadSearchParams(activity: MinovoBaseActivity?): Pair<String, String> {
            val sendData = activity.toString()
            var effData = ""
            val prefs = MinovoPrefs.getInstance(activity)

            val camFilter = activity!!.loginGate.getCardEffectFilter(activity)

            if(camFilter.isEmpty() == false) {
                effData = camFilter
            }

            // The cloud-search section is only added when logged in, so a logged-out result has
            // one section fewer.
            if(AppUtils.isLogin(activity)!!)
            {
                effData = if(prefs.getStringSafe(MinovoPrefs.KEY_LOGIN_PREV, "Y") == "Y")
                    effData + "^groupLine^${activity.loginGate.getCloudSearchFilter("Y")!!}"
                else
                    effData + "^groupLine^${activity.loginGate.getCloudSearchFilter("N")!!}"
            }
            else
            {
                //비로그인시 보여주기 탭 디폴트 필터값 저장
                prefs.putStringSafe(MinovoPrefs.KEY_LOGIN_PREV, "Y")
            }
            effData = effData + "^groupLine" + "^" + MinovoPrefs.getInstance(activity).getStringSafe(MinovoPrefs.FILTER_BRAND, "")
            effData = effData + "^groupLine" + "^" + MinovoPrefs.getInstance(activity).getStringSafe(MinovoPrefs.FILTER_MALL_ACODE, "")
            return Pair(sendData, effData)

        }

        suspend fun shopLogin(activity: MinovoBaseActivity, data: ShoppingMallLoginInfo, loginType : Int, shopEnName : String?, doneListener: (() -> Unit)?) {
            val recentDao: ShoppingMallLoginInfoDao = MinovoDataBase.getInstance(activity).recentDao
            recentDao.addShoppingMallLoginInfo(data)
                    ShoppingManagerError.sendError(
                        activity, "SHOP_LOGIN_SUCCESS", loginType, "로그인_성공", "", if(!data.shopCode.isNullOrEmpty()) data.shopCode else "0")
                    (activity.application as? ApplicationMinovo)?.trackAirBridgeEvent(
                        "airbridge.ecommerce.product.addedToCart", "event", shopEnName ?: ""
                    )

            // Only the callback is moved to the main thread; the DB write and event sending above
            // run on the caller's dispatcher.
            withContext(Dispatchers.Main){
                doneListener?.let {
                    doneListener()
                }
            }
        }

        class RecentPreviewRequestListener : h_2<Bitmap> {
            private var isAdult = false
            private var activity: MinovoBaseActivity
            private var listener: ResultCallback<Boolean>? = null

            constructor(isAdult: Boolean, activity: MinovoBaseActivity, listener: ResultCallback<Boolean>?) {
                this.isAdult = isAdult
                this.activity = activity
                this.listener = listener
            }

            override fun onLoadFailed(e: q_2?, model: Any?, target: p_2<Bitmap>, isFirstResource: Boolean): Boolean {
                AppLog.log("onLoadFailed >> $e")
                listener?.onResult(false)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: p_2<Bitmap>, dataSource: a_2, isFirstResource: Boolean): Boolean {
                AppLog.log("[bitmap] $resource, $isAdult, $activity, $listener")
                // Same file name as the fallback drawable path, so both paths produce one preview
                // under "recent_preview".
                AppUtils.saveBitmap(activity, resource, "recent_preview")

                listener?.onResult(true) ?: run {
                    activity.refreshListener?.onRefreshRequested()
                }

                return false
            }
        }

        suspend fun fetchRecentItem(context : MinovoBaseActivity, vo : RecentProduct, listener: ResultCallback<Boolean>?) {
            // The "mobileAppAdult" flag and the image choice both follow this login check.
            val isAdult: Boolean = context.loginGate.loginState.checkLogin()
            val fieldmap = HashMap<String, String>()
            val s: Pair<String, String> = Utilk.loadSearchParams(context)

            fieldmap["t1"] = s.first
            fieldmap["pd"] = s.second
            fieldmap["listType"] = "1"
            fieldmap["folder_id"] = "1"
            fieldmap["deviceType"] = "m"
            fieldmap["pageNum"] = "1"
            // One page of one item for one goods number; the callback reads only the first
            // element. A null code is sent as an empty string.
            fieldmap["pageGap"] = "1"
            fieldmap["mobileAppAdult"] = if (isAdult) "Y" else "N"
            fieldmap.put("goodsNumList",vo.code ?: "")
            fieldmap["device"] = "aos"
            fieldmap["ver"] = AppUtils.appVersion(context)

            var obs = RetrofitProvider.getInstance(context).createGsonService(MainApi::class.java, true).getResentZzimGoods(fieldmap)
            val subscriber: ApiCallback<String> = RecentItemJsonCallback(isAdult, context, listener)
            RxHelper.subscribeWithCallback(obs, subscriber)
        }

        suspend fun certificationFail(listener: ResultCallback<Boolean>) {
            listener.onResult(false)
        }

        suspend fun certificationCheck(userData: DownloadData, listener: ResultCallback<Boolean>) {
            // Only the value 1 counts as certified; anything else, including 0, reports false.
            if(userData.socialLoginCertify == 1) {
                listener.onResult(true)
            } else {
                listener.onResult(false)
            }
        }
    }
}
