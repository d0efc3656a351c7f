/*
 * A list row that holds a banner ad: creating the holder builds a mediated AdView and starts
 * loading it at once, and the row stays collapsed until an ad arrives. Listener callbacks set
 * adLoaded and then show or collapse the row on the UI thread, but only when appContext is an
 * Activity. bind and applyAdLayout resize the row from adLoaded alone. When appContext is a
 * LifecycleOwner, an observer passes resume, pause and destroy on to the ad view. Subclasses
 * override applyMargins to change the spacing.
 */
package app.nap.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.main.activity.MinovoBaseActivity
import valbeto.CppItemAdapter
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.mitetix.admixerssp.ads.AdEvent
import com.mitetix.admixerssp.ads.AdInfo
import com.mitetix.admixerssp.ads.AdListener
import com.mitetix.admixerssp.ads.AdView
import app.binding.NapBannerBinding
import app.cpp.item.CppItem

open class AdBannerHolder(
    val binding: NapBannerBinding,
    val adUnitId: String,
    val eventCode: String? = null,
    val eventLabel: String? = null
) : CppItemAdapter.BaseItemViewHolder(binding) {

    val adContainer: RelativeLayout = binding.rlNapBanner

    /**
     * Computed on first use through computeMargin, so every later read returns the same pixel
     * value.
     */
    val marginValue: Int by lazy {
        computeMargin(this@AdBannerHolder)
    }

    var adView: AdView? = null

    private var lifecycleObserver: DefaultLifecycleObserver? = null

    /**
     * Only the listener callbacks set this, and applyAdLayout reads it to choose between a
     * collapsed row and margins.
     */
    var adLoaded: Boolean = false

    /**
     * The default puts marginValue on top and zero on the other sides; showAd and applyAdLayout
     * both call it, so an override changes both paths.
     */
    open fun applyMargins(params: ViewGroup.MarginLayoutParams) {
        params.setMargins(0, marginValue, 0, 0)
    }

    init {
        val info = AdInfo.Builder(adUnitId).apply { setIsUseMediation(true) }.build()
        val view = AdView(appContext).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setAdInfo(info)
            setAlwaysShowAdView(false)
            setAdViewListener(object : AdListener {
                override fun onEventAd(adUnit: Any?, adEvent: AdEvent?) {
                    // Every event other than CLICK is ignored.
                    if (adEvent == AdEvent.CLICK) {
                        // Click is tracked only when the context is an MinovoBaseActivity with an
                        // ApplicationMinovo application.
                        val app = (this@apply.context as? MinovoBaseActivity)?.application as? ApplicationMinovo
                        app?.trackSelectContent(eventCode, eventLabel)
                    }
                }

                override fun onFailedToReceiveAd(
                    adUnit: Any?,
                    message: String?,
                    errorCode: Int,
                    device: String?
                ) {
                    adLoaded = false
                    hideAdOnUiThread()
                }

                override fun onReceivedAd(adUnit: String?, sender: Any?) {
                    // An ad is shown only when the view reports hasAd. A view can have only one
                    // parent, so the ad view is detached from any other parent before it is added
                    // to adContainer.
                    adView?.run {
                        if (hasAd) {
                            adLoaded = true
                            if (parent != adContainer) {
                                (adView?.parent as? ViewGroup)?.removeView(adView)
                                adContainer.addView(adView)
                            }
                            showAdOnUiThread()
                            adView?.showAd()
                        }
                    }
                }
            })
        }
        adView = view
        // Loading starts in the constructor, so each new holder sends a request before it is ever
        // bound.
        view.loadAd()

        lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                super.onCreate(owner)
            }

            override fun onResume(owner: LifecycleOwner) {
                adView?.onResume()
            }

            override fun onPause(owner: LifecycleOwner) {
                adView?.onPause()
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                adView?.onDestroy()
                // The observer unregisters itself, so it never fires again after destroy.
                owner.lifecycle.removeObserver(this)
            }
        }
        // Remove first so the observer is registered only once
        (appContext as? LifecycleOwner)?.lifecycle?.let { lifecycle ->
            lifecycleObserver?.let {
                lifecycle.removeObserver(it)
                lifecycle.addObserver(it)
            }
        }
    }

    override fun bind(item: CppItem) {
        // The item is ignored, and the layout depends only on whether an ad has loaded.
        applyAdLayout(null)
    }

    open fun applyAdLayout(item: NapItemVo?) {
        // Returns without any change if the params are not margin params, for example when the
        // view has no parent layout yet.
        val params = (itemView.layoutParams as? ViewGroup.MarginLayoutParams) ?: return

        if (!adLoaded) {
            // Params are written back only if something changed, because assigning layoutParams
            // asks for a new layout pass.
            if (params.height != 0 || params.topMargin != 0) {
                params.height = 0
                params.setMargins(0, 0, 0, 0)
                itemView.layoutParams = params
            }
            return
        }
        // applyMargins changes params in place, so the old margins are saved to tell whether a
        // write-back is needed. The height is not restored here and stays 0 until showAd sets it.
        val topMargin = params.topMargin
        val bottomMargin = params.bottomMargin
        applyMargins(params)
        if (topMargin != params.topMargin || bottomMargin != params.bottomMargin) {
            itemView.layoutParams = params
        }
    }

    open fun hideAdOnUiThread() {
        (appContext as? Activity)?.let { activity ->
            activity.runOnUiThread {
                hideAd(activity, this)
            }
        }
    }

    open fun showAdOnUiThread() {
        (appContext as? Activity)?.let { activity ->
            activity.runOnUiThread {
                showAd(activity, this)
            }
        }
    }

    private fun hideAd(activity: Activity, holder: AdBannerHolder) {
        // Nothing is changed once the activity is finishing or destroyed.
        if (activity.isFinishing.not() && activity.isDestroyed.not()) {
            holder.adContainer.visibility = View.GONE
            holder.itemView.visibility = View.GONE
            // Zero height and zero margins make the GONE row take up no space in the list.
            holder.itemView.layoutParams?.apply { height = 0 }?.run {
                (this as? ViewGroup.MarginLayoutParams)?.apply { setMargins(0, 0, 0, 0) }
                holder.itemView.layoutParams = this
            }
        }
    }

    private fun showAd(activity: Activity, holder: AdBannerHolder) {
        if (activity.isFinishing.not() && activity.isDestroyed.not()) {
            holder.adContainer.visibility = View.VISIBLE
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.layoutParams?.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }?.run {
                (this as? ViewGroup.MarginLayoutParams)?.let(holder::applyMargins)
                holder.itemView.layoutParams = this
            }
            // Makes the ad view fill adContainer again after it has been moved into it.
            holder.adView?.layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    companion object {
        private fun computeMargin(holder: AdBannerHolder): Int {
            val context = holder.appContext
            return AppUtils.dpToPx(context, 8f)
        }
    }
}
