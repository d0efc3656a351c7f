/*
 * Supplies the shop code list as ShopInfo objects. It reads a JSON array cached in the app cache
 * dir when that file exists, and downloads it through ParcelAPIService otherwise. getShopCodeInfo
 * reports to an ApiListener, while getShopCodeInfos wraps the same choice in an Observable whose
 * emitter is fed by getShopCodeInfoSendObserve. A download writes the raw JSON back to the cache
 * file under the same name, so later calls read it from disk. A cache file that fails to read or
 * parse falls back to a download.
 */
package com.minovo.android.shoppingcloud.service

import android.content.Context
import android.net.Uri
import android.util.Log

import com.minovo.android.ApplicationMinovo
import com.minovo.android.shoppingcloud.data.ShopInfo
import com.minovo.android.util.Cons
import com.minovo.android.util.SharedPrefManager
import com.minovo.android.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileInputStream
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit

object ShopInfoHelper {


    /**
     * 쇼핑클라우드 쇼핑몰 이미지,쇼핑몰 정보를 담은 맵 다운로드
     */
    fun getShopCodeInfo(ctx: Context, listener: ApiListener) {
        val dir = (ctx.applicationContext as ApplicationMinovo).cacheDir
        // The cache file is named after the last path segment of Cons.SHOPPING_CLOUD_SHOPCODE_MAP,
        // the same name the download path saves under.
        val file = File(dir, Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment)
        // Each call gets its own composite; the download path disposes it once the cache write
        // finishes or fails.
        val mCompositeDisposable = CompositeDisposable()

        if (!file.exists()) {
            getShopCodeInfoSendListener(ctx,mCompositeDisposable, listener)
        } else {
            try {

                val fi = FileInputStream(file)
                val buffer = ByteArray(file.length().toInt())
                val bufLen = buffer.size
                fi.read(buffer)
                fi.close()
                var bytes = ByteBuffer.allocate(bufLen)

                bytes.put(buffer)
                // The file must hold a JSON array of objects. Anything else throws, and the catch
                // turns the call into a download.
                val jArr: JsonArray = JsonParser().parse(String(bytes.array(), Charsets.UTF_8)).asJsonArray

                val array = ArrayList<ShopInfo>()
                for (obj in jArr) {
                    array.add(Gson().fromJson(obj.asJsonObject, ShopInfo::class.java))
                }
                // On a cache hit the listener is called on the caller's thread.
                listener.onSuccess(array)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception in the try block, including one thrown from listener.onSuccess,
                // leads to a download.
                getShopCodeInfoSendListener(ctx,mCompositeDisposable, listener)

            }

        }
    }

    fun getShopCodeInfoSendListener(ctx: Context,mCompositeDisposable: CompositeDisposable,listener: ApiListener) {

        mCompositeDisposable.add(
                ParcelAPIService.create()
                        .getShopCodeInfo()
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // ============================================================
                            // 파일 저장
                            // ============================================================
                            mCompositeDisposable.add(
                                    Utils.outputStreamData((ctx.applicationContext as ApplicationMinovo).cacheDir,
                                            Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment,
                                            it.toString())
                                            .subscribe({ _bReturn ->
                                                Utils.Print("outputStreamData success $_bReturn : ${Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment}")

                                                // Disposing the composite also disposes the network
                                                // subscription added above, which has already
                                                // delivered its item.
                                                mCompositeDisposable.dispose()

                                            }, { error ->
                                                Utils.Print("outputStreamData fail$error")
                                                mCompositeDisposable.dispose()
                                            })
                            )

                            // Each array element must be a JSON object, otherwise asJsonObject
                            // throws inside this handler.
                            val jArr: JsonArray = it.asJsonArray
                            val array = ArrayList<ShopInfo>()
                            for (obj in jArr) {
                                array.add(Gson().fromJson(obj.asJsonObject, ShopInfo::class.java))
                            }
                            listener.onSuccess(array)

                            // The raw JSON is also kept in shared preferences under SHOPCODEMAP;
                            // nothing is stored when getInstance returns null.
                            SharedPrefManager.getInstance(ctx)?.setValue("SHOPCODEMAP", it.toString())

                        }, {
                            Log.e("Result", "onFail " + it.localizedMessage)
                            // localizedMessage may be null, and that null is what onFail receives.
                            listener.onFail(it.localizedMessage)
                            it.printStackTrace()
                        })
        )
    }

    fun getShopCodeInfoSendObserve(ctx: Context,mCompositeDisposable: CompositeDisposable
        , emitter: ObservableEmitter<ArrayList<ShopInfo>>) {

        // Disposing the Observable from getShopCodeInfos disposes this composite and so cancels
        // the download.
        emitter.setDisposable(mCompositeDisposable)
        mCompositeDisposable.add(
                ParcelAPIService.create()
                        .getShopCodeInfo()
                        .throttleFirst(2000, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe({
                            // This local composite shadows the parameter, so disposing it after
                            // the save leaves the network subscription held by the emitter alone.
                            var mCompositeDisposable = CompositeDisposable()
                            mCompositeDisposable.add(
                                    Utils.outputStreamData((ctx.applicationContext as ApplicationMinovo).cacheDir,
                                            Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment,
                                            it.toString())
                                            .subscribe({ _bReturn ->
                                                Utils.Print("outputStreamData success $_bReturn : ${Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment}")
                                                mCompositeDisposable.dispose()
                                            }, { error ->
                                                Utils.Print("outputStreamData fail$error")
                                                mCompositeDisposable.dispose()
                                            })
                            )

                            val jArr: JsonArray = it.asJsonArray
                            val array = ArrayList<ShopInfo>()
                            for (obj in jArr) {
                                array.add(Gson().fromJson(obj.asJsonObject, ShopInfo::class.java))
                            }
                            emitter.onNext(array)
                            emitter.onComplete()

                        }, {
                            Log.e("Result", "onFail " + it.localizedMessage)
                            it.printStackTrace()
                            // onError disposes the emitter, so RxJava ignores the onComplete that
                            // follows.
                            emitter.onError(it)
                            emitter.onComplete()
                        })
        )
    }

    /**
     * The Observable is cold: each subscription repeats the cache check and, when needed, the
     * download.
     */
    fun getShopCodeInfos(ctx: Context): Observable<ArrayList<ShopInfo>> {
        return Observable.create<ArrayList<ShopInfo>> { emitter ->
            val dir = (ctx.applicationContext as ApplicationMinovo).cacheDir
            val file = File(dir, Uri.parse(Cons.SHOPPING_CLOUD_SHOPCODE_MAP).lastPathSegment)

            if (!file.exists()) {
                 getShopCodeInfoSendObserve(ctx,CompositeDisposable(),emitter)
            } else {
                try {
                    val fi = FileInputStream(file)
                    val buffer = ByteArray(file.length().toInt())
                    val bufLen = buffer.size
                    fi.read(buffer)
                    fi.close()
                    var bytes = ByteBuffer.allocate(bufLen)

                    bytes.put(buffer)
                    val jArr: JsonArray = JsonParser().parse(String(bytes.array(), Charsets.UTF_8)).asJsonArray

                    val array = ArrayList<ShopInfo>()
                    for (obj in jArr) {
                        array.add(Gson().fromJson(obj.asJsonObject, ShopInfo::class.java))
                    }
                    // A cache hit emits on the subscribing thread, since the Observable applies no
                    // scheduler of its own.
                    emitter.onNext(array)
                    emitter.onComplete()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A read or parse failure falls back to a download that feeds the same
                    // emitter.
                    getShopCodeInfoSendObserve(ctx,CompositeDisposable(),emitter)
                }
            }
        }
    }


}
