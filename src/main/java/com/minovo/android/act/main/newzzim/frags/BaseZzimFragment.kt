/*
 * Base fragment for the zzim list screens. It builds a vertical RecyclerView whose scroll offset
 * shows or hides the host activity's top button, puts a 1dp gap under every row, refreshes the
 * filter header through mHeaderController, and appends a footer ad block to a subclass's row list.
 * Subclasses must assign mHeaderController before calling setFilterHeader. The host activity must
 * be a ZzimMyActivity, because the scroll listener casts to it.
 */
package com.minovo.android.act.main.newzzim.frags

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.minovo.android.R
import com.minovo.android.act.main.newzzim.MyRecentHeaderController
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.BaseFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.util.DisposableHolder
import com.minovo.android.util.Utils
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.SpaceVo
import com.minovo.android.util.Cons

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.Random

import org.json.JSONArray

/**
 * Gives every OnItemListener callback an empty body, so subclasses override only the callbacks
 * they handle.
 */
abstract class BaseZzimFragment : BaseFragment(), ZzimMyActivity.OnItemListener {
    lateinit var recylerView_interest_fragment: androidx.recyclerview.widget.RecyclerView
    lateinit var root: View
    lateinit var mHeaderController: MyRecentHeaderController
    /**
     * Spacer rows. The init block sets this one to a margin of 10 and space40 to 40; addFooter
     * appends space40 after the footer.
     */
    var space: SpaceVo = SpaceVo()
    var space40: SpaceVo = SpaceVo()
    /**
     * Running sum of every scroll dy, used as the list's current vertical offset.
     */
    var scrollY:Int=0
    /**
     * A single instance, mutated in place by setFilterHeader and passed again to the header
     * controller.
     */
    var filterHeader =  MyZzimVo.FilterHeader()

    init {
        this.space.margin =10f
        this.space40.margin =40f
    }

    /**
     * 다른 페이지에서 리턴값 액티비티 프래그먼트에서 받음.
     * 기존 프래그먼트를 떼었다가 다시 붙임
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Detaching and re-attaching makes the fragment tear down and rebuild its view, so
        // onCreateView runs again. commitAllowingStateLoss lets this commit even after the state
        // has been saved. The request code, result code and data are not read.
        var fragmentM = fragmentManager
        fragmentM?.beginTransaction()?.detach(this)?.attach(this)?.commitAllowingStateLoss()
    }

    override fun onDataChange(data: Any?) {
    }

    override fun onClick(v: View?) {
    }

    override fun OnItemClick(o: Any?) {

    }

    override fun OnItemChecked(data: Any?, position: Int, isChecked: Boolean) {

    }

    override fun OnItemSendingAction(data: Any?, mode: Int) {
    }
    override fun OnBottomViewSelector(data: Any?) {

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        var bundle: Bundle?
        if (arguments != null) {
            bundle = arguments
        }

        // Kept in root so subclasses can look up their own views in it.
        root = inflater.inflate(R.layout.frag_my_interest, container, false)
        recylerView_interest_fragment = root.findViewById<View>(R.id.recycler_view) as androidx.recyclerview.widget.RecyclerView
        recylerView_interest_fragment.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // Keeps up to 20 off-screen item views bound, so they are not rebound when scrolled back.
        recylerView_interest_fragment.setItemViewCacheSize(20)
        recylerView_interest_fragment.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // Example: scrolling down by 120 and then up by 120 brings the sum back to 0,
                // which hides the button.
                scrollY += dy
                // Throws if the activity is not a ZzimMyActivity or if mTopbutton is null.
                if (scrollY==0){
                    (activity as ZzimMyActivity).mTopbutton!!.visibility = View.GONE
                }else {
                    if ((activity as ZzimMyActivity).mTopbutton!!.visibility!=View.VISIBLE) {
                        (activity as ZzimMyActivity).mTopbutton!!.visibility = View.VISIBLE
                    }
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // With change animations off, an item change redraws in place without a cross-fade.
        if (recylerView_interest_fragment.getItemAnimator() is androidx.recyclerview.widget.SimpleItemAnimator) {
            ((recylerView_interest_fragment.getItemAnimator()) as androidx.recyclerview.widget.SimpleItemAnimator).setSupportsChangeAnimations(false)
        }

        // Removes an existing decoration at index 0, so spacing does not stack when this view is
        // built again.
        if (recylerView_interest_fragment.itemDecorationCount > 0) {
            recylerView_interest_fragment.removeItemDecorationAt(0)
        }
        recylerView_interest_fragment.addItemDecoration(object: androidx.recyclerview.widget.RecyclerView.ItemDecoration(){
            override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                // Every row gets the same 1dp bottom gap, converted to pixels for the current
                // screen density.
                outRect.bottom = Utils.pxFromDp((requireActivity() as Context),1)
            }
        })

        return super.onCreateView(inflater, container, savedInstanceState)
    }


    /**
     * mHeaderController is lateinit, so calling this before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    fun setFilterHeader(title1: String, count: Int, mode: Int, isChecked: Boolean){
        filterHeader.selectortitle_1 = title1
        filterHeader.count = count
        filterHeader.allcheck = isChecked
        mHeaderController.initialize(filterHeader)
    }


    /*****
     * 추가광고영역set
     */
    fun addFooter(
        recyclerviewData: ArrayList<Any>,
        listener: OnComplete<Boolean>
    ) {
        (context as BaseActivity).getFooterADWithCompleteNull(object : OnComplete<JSONArray> {
            override fun OnComplete(obj: JSONArray?) {
                // A null or empty ad array skips the ad and adds only the footer and spacer.
                if (obj != null && obj.length() > 0) {
                    var rn =  Random()
                    // nextInt(length) returns 0 to length-1; with 3 ads the index is 0, 1 or 2.
                    val volvo = ADGoodsVo(obj.getJSONObject(rn.nextInt(obj.length())),
                        Cons.RECYCLE_TYPE_FOOTER_AD)
                    if (!volvo.isEmpty) {
                        // Created lazily on the first ad that needs a subscription.
                        if (mCompositeDisposableHelper == null) {
                            mCompositeDisposableHelper = DisposableHolder()
                        }

                        // subscribe adds the ad row on the main thread, then doFinally appends the
                        // footer and space40 and calls the listener. The final order is ad,
                        // footer, spacer.
                        mCompositeDisposableHelper!!.add(Observable.just(volvo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally(
                                Action() {
                                    recyclerviewData.add(FooterVo())
                                    recyclerviewData.add(space40)
                                    listener.OnComplete(true)
                                }
                            )
                            .subscribe { vo -> recyclerviewData.add(volvo) })
                    } else {
                        // A parsed but empty ad ends the same way, with only the footer, spacer
                        // and listener call.
                        recyclerviewData.add(FooterVo())
                        recyclerviewData.add(space40)

                        listener.OnComplete(true)
                    }
                } else {
                    recyclerviewData.add(FooterVo())
                    recyclerviewData.add(space40)

                    listener.OnComplete(true)
                }
            }
        })
    }
}
