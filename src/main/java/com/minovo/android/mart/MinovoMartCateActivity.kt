/*
 * Shows the full mart category list. On creation it asks MinovoMartCategoryManager for the
 * category data, and setCategoryList nests each second-level category under its first-level
 * parent. The grouped list then goes to a vertical RecyclerView adapter. martCategoryData and
 * minovoMartCateAllData are shared fields that are replaced and refilled on every load. Returning
 * from another screen with RESULT_OK recreates the activity, which repeats the whole load.
 */
package com.minovo.android.mart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.mart.controller.MinovoMartCategoryAllAdapter
import com.minovo.android.mart.service.PELVATOR.MinovoMartCategoryManager
import com.minovo.android.mart.view.TopSpacesItemDecoration
import com.minovo.android.mart.vo.MinovoMartCateAllData
import com.minovo.android.mart.vo.pelvator.cate.MinovoMartCateGroupListVo
import com.minovo.android.mart.vo.pelvator.cate.MinovoMartCateVo
import com.minovo.android.util.db.DataBaseUse

class MinovoMartCateActivity : MinovoMartBaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The database helper is initialised before the layout and the category request, which
        // come after it.
        DataBaseUse.getInstance(this@MinovoMartCateActivity).init(this@MinovoMartCateActivity)
        layout = DataBindingUtil.setContentView(
            this@MinovoMartCateActivity, R.layout.activity_minovo_mart_cate_all
        )
        layout.setLifecycleOwner(this@MinovoMartCateActivity)
        presenter = MinovoMartPresenter(this@MinovoMartCateActivity, this@MinovoMartCateActivity)
        minovoMartBottomTabView = this.findViewById(R.id.ll_tc)
        layout.cateToolBar.cateTitle.text = "전체 카테고리"
        layout.cateToolBar.cateButtonClose.setOnClickListener(View.OnClickListener {
            finish()
        })
        var elm = MinovoMartCategoryManager.getInstance(mContext)
        // The request completes asynchronously. On failure nothing is drawn and no message is
        // shown.
        elm?.getMartCateList(object :
            MinovoMartCategoryManager.onDataSyncMinovoMartCategoryCompleteListener {
            override fun onDataSyncComplete(objects: Any?) {
                setCategoryList(objects as MinovoMartCateGroupListVo?)
            }

            override fun onDataSyncFail() {}
        })
        (application as ApplicationMinovo).doTracker(this, "mart_category")
    }

    override fun onResume() {
        super.onResume()
        if (minovoMartBottomTabView != null) {
            minovoMartBottomTabView!!.onResumeTabViewGetCartCount(this)
        }
    }

    override fun recreate() {
        super.recreate()
    }

    fun setCategoryList(data: MinovoMartCateGroupListVo?) {
        martCategoryData = null
        martCategoryData = data
        // A null result or a missing category level counts as an empty list.
        val totalQueueGroup = martCategoryData?.getData()?.getOne()?.size ?: 0
        val totalQueueList = martCategoryData?.getData()?.getTwo()?.size ?: 0
        minovoMartCateAllData.clear()
        // Group second-level categories under the first-level category they belong to
        for (j in 0..totalQueueGroup - 1) {
            val martCateVoList = ArrayList<MinovoMartCateVo>()
            for (i in 0..totalQueueList - 1) {
                if (martCategoryData?.getData()?.getTwo()?.get(i)?.getP_code() ==
                        martCategoryData?.getData()?.getOne()?.get(j)?.getCate_code()
                ) {
                    martCateVoList.add(martCategoryData?.getData()?.getTwo()?.get(i)!!)
                }
            }
            if (minovoMartCateAllData != null) {
                minovoMartCateAllData.add(
                    MinovoMartCateAllData(
                        martCategoryData?.getData()?.getOne()?.get(j)?.getCate_name(),
                        martCateVoList
                    )
                )
            }
        }
        // The row order follows the order of the first-level list.
        setRecycerview(minovoMartCateAllData)
    }

    fun setRecycerview(data: ArrayList<MinovoMartCateAllData>) {
        // The spacing for the first item and the spacing for the other items come from two
        // dimension resources, converted to pixels.
        val topSpacesItemDecoration = TopSpacesItemDecoration(
            mContext.getResources().getDimensionPixelSize(R.dimen.list_first_top_spaces),
            mContext.getResources().getDimensionPixelSize(R.dimen.list_top_spaces)
        )
        val totalFirstQueueList = data.size
        layout.categoryAllRecyclerView.setLayoutManager(
            LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false
            )
        )
        val adapter = MinovoMartCategoryAllAdapter(data, this)
        layout.categoryAllRecyclerView.setAdapter(adapter)
        // Each call adds one more decoration, and decorations already on the list stay attached.
        layout.categoryAllRecyclerView.addItemDecoration(topSpacesItemDecoration)
    }

    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result reloads the screen, and the request code is not checked.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        recreate()
    }
}
