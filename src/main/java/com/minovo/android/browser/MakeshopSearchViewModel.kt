/*
 * Holds the search screen's LiveData and runs its two network requests. getMakeshopPickList
 * fetches the pick-shop data and posts its "list" array to makeshopPickshops.
 * getMakeshopSearchList sets loadingvisible to true, queries shops by keyword, and then posts a
 * result list to searchList before setting loadingvisible back to false. Both requests treat the
 * context as a MinovoBaseActivity and add their subscriptions to its disposables, so that activity
 * holds them.
 */
package com.minovo.android.browser

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import minovo.api.MainApi
import minovo.api.ShopSearchApi
import app.main.activity.MinovoBaseActivity

import com.minovo.android.ApplicationMinovo
import com.minovo.android.vo.EmptyViewVo
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper

class MakeshopSearchViewModel : ViewModel() {

    /**
     * Each posted value holds either the found shops followed by one EmptyViewVo, or a single
     * SearchEmpty carrying the keyword, so it is never an empty list.
     */
    var searchList: MutableLiveData<ArrayList<Any>> = MutableLiveData()
    var makeshopPickshops: MutableLiveData<JsonArray> = MutableLiveData()
    /**
     * Set to true when a search starts and back to false whenever a search list is posted.
     */
    var loadingvisible: MutableLiveData<Boolean> = MutableLiveData()


    /**
     * context must be a MinovoBaseActivity, and the subscription is tied to its disposables. On failure
     * only a stack trace is logged, so makeshopPickshops stays unset and no pick list appears.
     */
    fun getMakeshopPickList(context: Context) {
        val minovoApi: MainApi = RetrofitProvider.getInstance(context)
            .createGsonService(MainApi::class.java, false)
        // Sends the app version from ApplicationMinovo and the platform string "aos" with the
        // request.
        val disposable = minovoApi.getMakeshopPickList(
            (((context as MinovoBaseActivity).getApplication()) as ApplicationMinovo).loadAppVersion(),
            "aos"
        )
        context.disposables.add(
            RxHelper.subscribeWithCallback(
                disposable,
                object : ApiCallback<String?> {
                    public override fun onFailure(throwable: Throwable) {
                        throwable.printStackTrace()
                    }

                    public override fun onSuccess(result: String?) {
                        // A null body is ignored, which leaves makeshopPickshops unchanged.
                        if (result != null) {
                            try {
                                // Expects a JSON object whose "list" field is an array. Anything
                                // else throws, and the error is only logged.
                                val json = JsonParser().parse(result).asJsonObject
                                makeshopPickshops.setValue(json.get("list").asJsonArray)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
        )
    }

    /**
     * Clearing the activity's disposables cancels every subscription held there, including an
     * earlier search that has not answered yet.
     */
    fun getMakeshopSearchList(keyword: String, context: Context) {
        loadingvisible.setValue(true)
        (context as MinovoBaseActivity).disposables.clear()
        val params: HashMap<String?, String?> = HashMap()
        // tier and key are fixed, and only search changes with the keyword.
        params["tier"] = "sweet"
        params["key"] = "sweet"
        params["search"] = keyword
        val minovoApi: ShopSearchApi =
            RetrofitProvider.getInstance(context).createMelmeRoService(
                ShopSearchApi::class.java,
                false,
                false
            )
        val disposable =
            minovoApi.searchShop(params)
        (context as MinovoBaseActivity).disposables.add(
            RxHelper.subscribeWithCallback(
                disposable,
                object : ApiCallback<String?> {
                    // A failed request posts the same single SearchEmpty entry as a search with no
                    // matches, so the results area shows the keyword instead of old results.
                    public override fun onFailure(throwable: Throwable) {
                        throwable.printStackTrace()
                        val shopList: ArrayList<Any> = ArrayList<Any>()
                        val emptyObj: MakeshopSearchVo.SearchEmpty = MakeshopSearchVo.SearchEmpty()
                        emptyObj.keyword = keyword
                        shopList.add(emptyObj)
                        searchList.setValue(shopList)
                        loadingvisible.setValue(false)
                    }

                    public override fun onSuccess(result: String?) {
                        if (result != null) {
                            val shopList: ArrayList<Any> = ArrayList<Any>()
                            try {
                                val gson: Gson = GsonBuilder().serializeNulls().create()
                                val makeshopSearchAPIVo: MakeshopSearchVo =
                                    gson.fromJson<MakeshopSearchVo>(
                                        result,
                                        MakeshopSearchVo::class.java
                                    )
                                // Example: success with 2 shops posts [shop, shop, EmptyViewVo],
                                // while success with no shops, or success false, posts
                                // [SearchEmpty(keyword)].
                                if (makeshopSearchAPIVo.success) {
                                    if (!makeshopSearchAPIVo.shopList.isEmpty()) {
                                        for (shopObject in makeshopSearchAPIVo.shopList) {
                                            shopList.add(shopObject)
                                        }
                                        shopList.add(EmptyViewVo())
                                    } else {
                                        val emptyObj: MakeshopSearchVo.SearchEmpty = MakeshopSearchVo.SearchEmpty()
                                        emptyObj.keyword = keyword
                                        shopList.add(emptyObj)
                                    }
                                } else {
                                    val emptyObj: MakeshopSearchVo.SearchEmpty = MakeshopSearchVo.SearchEmpty()
                                    emptyObj.keyword = keyword
                                    shopList.add(emptyObj)
                                }
                                searchList.setValue(shopList)
                                loadingvisible.setValue(false)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                val emptyObj: MakeshopSearchVo.SearchEmpty = MakeshopSearchVo.SearchEmpty()
                                emptyObj.keyword = keyword
                                shopList.add(emptyObj)
                                searchList.setValue(shopList)
                                loadingvisible.setValue(false)
                            }
                        }
                    }
                }
            )
        )
    }
}
