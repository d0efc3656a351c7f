/*
 * Shows one banner image and handles its tap. bind stores the item and sets its image URL. A
 * throttled click opens the item's click URL in the activity's ad web view, records an analytics
 * event named with its alt text, then requests the item's click-log URL.
 */
package ad.banner

import androidx.recyclerview.widget.RecyclerView
import app.binding.BannerBinding
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RxHelper
import app.network.ServiceFactory
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.vo.AdRelayVo
import minovo.api.LegacyApi

internal class AdItemHolder(var activity: MinovoBaseActivity, var binding: BannerBinding): RecyclerView.ViewHolder(binding.getRoot()) {
    private var item: AdRelayVo.AdRelayInnerVo? = null
    init {
        binding.rootLayout.setThrottleClickListener {
            // Taps before bind has run are ignored, since item is still null.
            item?.also {
                activity.setupAdWebView(activity, it.clickUrl)
                (activity.getApplication() as? ApplicationMinovo) ?.trackSelectContent("homemain_banner", "banner_" + it.altText)
                fetchUrl(it.clickLog)
            }
        }
    }
    fun bind(data: AdRelayVo.AdRelayInnerVo) {
        item = data
        binding.setBannerUrl(data.imgUrl)
    }

    fun fetchUrl(url: String) {
        // The click-log URL is requested as plain text through a scalar service and enqueued with
        // RxHelper, which reports to ResponseCallback.
        RxHelper.enqueueCall(
            ServiceFactory.createScalarService(LegacyApi::class.java, true).fetchPlainText(url),
            ResponseCallback()
        )
    }

    internal class ResponseCallback : ApiCallback<String> {
        override fun onSuccess(result: String) {
            val response: String = result
        }

        override fun onFailure(throwable: Throwable) {
        }

        public fun onMessage(msg: String) {
        }
    }
}
