/*
 * Shows a vertical list of relay ad banners that the launching intent passes in under the
 * "MAINADLIST" key. onCreate binds the layout, creates the adapter and sets up the list with a
 * decoration that pads the first and last rows. It then fills the adapter from the intent. Closing
 * the screen goes through finish, which also runs the exit animation.
 */
package com.minovo.android.act.main

import app.main.activity.MinovoBaseActivity
import app.adapter2.AdRelayBannerAdapter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.views.LinearLayoutManagerWrapper
import com.minovo.android.vo.AdRelayVo
import app.binding.AdListBinding

class MainAdListActivity : MinovoBaseActivity(), View.OnClickListener {
    lateinit var mainadListAdpater: AdRelayBannerAdapter
    lateinit var binding: AdListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main_ad_list)
        mainadListAdpater = AdRelayBannerAdapter(this)
        binding.apply {
            tvTitle.text = "전체보기"
            btnClose.setThrottleClickListener { finish() }
            recyclerAdlist.layoutManager =
                LinearLayoutManagerWrapper(this@MainAdListActivity, RecyclerView.VERTICAL, false)

            // Drops any decoration already at index 0, so the padding decoration below is the only
            // one this setup leaves on the list.
            if (recyclerAdlist.itemDecorationCount > 0) {
                recyclerAdlist.removeItemDecorationAt(0)
            }
            recyclerAdlist.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    val position = parent.getChildAdapterPosition(view)

                    if (position == 0) {
                        // 첫번째 아이템의 top 값만큼 추가
                        outRect.top = AppUtils.dpToPx(this@MainAdListActivity, 25)
                    }

                    // The last row is found from the adapter's current item count. With 5 items,
                    // position 4 gets the 25dp bottom. With a single item, position 0 gets both
                    // the top and bottom padding.
                    if (position == mainadListAdpater.items.size - 1) {
                        // 마지막 아이템의 bottom 값만큼 추가
                        outRect.bottom = AppUtils.dpToPx(this@MainAdListActivity, 25)
                    }
                }
            })
            recyclerAdlist.adapter = mainadListAdpater

        }
        loadAdsFromIntent(mainadListAdpater)

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun loadAdsFromIntent(adapter: AdRelayBannerAdapter) {
        intent?.let { mainAdList->
            val receivedList: ArrayList<AdRelayVo.AdRelayInnerVo>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and later the typed overload is used, and older releases use the
                // untyped one.
                mainAdList.getParcelableArrayListExtra("MAINADLIST", AdRelayVo.AdRelayInnerVo::class.java)
            } else {
                @Suppress("DEPRECATION")
                mainAdList.getParcelableArrayListExtra<AdRelayVo.AdRelayInnerVo>("MAINADLIST")
            }
            // A null or empty list leaves the adapter's items unchanged.
            receivedList?.takeIf { it.isNotEmpty() }?.let { adapter.replaceItems(it) }
        }
    }


    /**
     * The close button and any other finish call share the same exit transition, which is applied
     * right after super.finish.
     */
    override fun finish() {
        super.finish()
        applyExitAnimation()
    }
}
