package com.minovo.android.act.main.mainFragment.emoney.adapter.holder

import app.main.activity.MinovoBaseActivity
import app.emoney.adapter.EmoneyAdapter
import android.view.View
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.Banner
import app.binding.TripleTextCardBinding
import app.emoney.adapter2.ListItem

/**
 * 이벤트 리워드 띠배너 바인딩.
 * - 클릭 시 banner.landingUrlRaw 를 listener.loadUrlIfValid 로 진입.
 */
class EMoneyEventRewardBannerHolder(
    private val binding: TripleTextCardBinding,
    private val listener: MinovoBaseActivity?,
) : EmoneyAdapter.BaseHolder(binding) {

    private var banner: Banner? = null

    override fun bind(item: ListItem) {
        if (item !is ListItem.EMoneyEventRewardBannerItem) return
        val data = item.data
        // Stored before the null check so that a null banner does not keep the one from an earlier
        // bind.
        banner = data
        if (data == null) return
        binding.setSecondText("H,${data.imageRatio}")
        binding.setFirstText(data.bgColor)
        binding.setThirdText(data.imageUrl)
    }

    override fun onCreated() {
        // The URL is read from the bound banner at click time. A click does nothing if no banner
        // is bound, or if its landing URL is null or empty.
        binding.rootCard.setThrottleClickListener {
            val url = banner?.landingUrl
            if (!url.isNullOrEmpty()) onBannerClick(url, it)
        }
    }

    private fun onBannerClick(url: String, view: View) {
        (listener?.application as? ApplicationMinovo)
            ?.trackSelectContent("eclub_benefit", "eclub_benefit_banner")
        listener?.loadUrlIfValid(null,url,null)
    }
}
