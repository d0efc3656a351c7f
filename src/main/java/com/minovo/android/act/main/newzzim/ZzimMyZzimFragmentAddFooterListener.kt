/*
 * Receives the ad response for the saved-items list and appends the list's closing rows: a spacer,
 * then one ad if a usable one exists, then a footer. It writes directly into the fragment's
 * recyclerviewData and mAdapter and refreshes the whole adapter each time. The ad path goes
 * through RxJava and is tracked in the fragment's disposable holder, while the other paths update
 * the list at once on the calling thread.
 */
package com.minovo.android.act.main.newzzim

import com.minovo.android.listener.OnComplete
import com.minovo.android.util.DisposableHolder
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.SpaceVo
import com.minovo.android.util.Cons
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Random
import org.json.JSONArray

class ZzimMyZzimFragmentAddFooterListener(private val fragment: ZzimMyZzimFragment) :
    OnComplete<JSONArray> {
    override fun OnComplete(responseJsonAdsArr: JSONArray?) {

        if (responseJsonAdsArr != null && responseJsonAdsArr.length() > 0) {
            // pick one ad at random from the response
            val random = Random()
            // The bound is exclusive, so the index is in 0..length-1. For example, 3 ads give 0, 1
            // or 2.
            val index = random.nextInt(responseJsonAdsArr.length())

            val vo = ADGoodsVo(responseJsonAdsArr.getJSONObject(index),Cons.RECYCLE_TYPE_FOOTER_AD)

            // An ad that parses as empty falls back to the same spacer and footer rows as a
            // missing response.
            if (!vo.isEmpty) {

                // Created lazily on first use, so the subscription below always has a holder to be
                // added to.
                if (fragment.mCompositeDisposableHelper == null) {
                    fragment.mCompositeDisposableHelper = DisposableHolder()
                }
                fragment.mCompositeDisposableHelper!!.add(
                    Observable.just(vo)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<ADGoodsVo> {
                            // Runs on the main thread because of observeOn, so the list and
                            // adapter are changed on the UI thread.
                            fragment.recyclerviewData.add(SpaceVo())
                            fragment.recyclerviewData.add(vo)
                            fragment.recyclerviewData.add(FooterVo())
                            fragment.mAdapter.setData(fragment.recyclerviewData)
                            fragment.mAdapter.notifyDataSetChanged()
                        })
                )
            } else {
                fragment.recyclerviewData.add(SpaceVo())
                fragment.recyclerviewData.add(FooterVo())
                fragment.mAdapter.setData(fragment.recyclerviewData)
                fragment.mAdapter.notifyDataSetChanged()
            }
        } else {
            // A null or empty ad array still closes the list with a spacer and a footer.
            fragment.recyclerviewData.add(SpaceVo())
            fragment.recyclerviewData.add(FooterVo())
            fragment.mAdapter.setData(fragment.recyclerviewData)
            fragment.mAdapter.notifyDataSetChanged()
        }
    }
}
