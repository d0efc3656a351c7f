/*
 * Supplies a ListView with one row per ad network provider and keeps each row's widgets in step
 * with that provider's state. Assigning items swaps the whole list and tells the ListView to
 * redraw. getView then reuses or builds a NetworkItemView and binds the ProviderInfo2 at that
 * position. Each row inflates its layout once when created, finds its child views lazily and
 * cached, and bind fills in the name, version, status label and colour, and which ad adapter
 * indicators are visible.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.core.view.isVisible
import app.ads.R
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.internal.ProviderInfo2.ProviderStatus
import resources.ResourceResolver

/**
 * The {@link NetworkListAdapter} class is a customized adapter connected with a list of ad networks.
 */
internal class NetworkListAdapter : BaseAdapter() {
    /**
     * The list is only ever replaced as a whole, and the setter's notifyDataSetChanged makes the
     * ListView call getCount and getView again.
     */
    var items: List<ProviderInfo2> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * A position outside 0 until items.size throws, as does the same lookup in bindItem.
     */
    override fun getItem(position: Int): ProviderInfo2 = items[position]

    override fun getCount(): Int = items.size

    /**
     * The id is just the position, so it does not follow a provider when a new list is assigned.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused only if it is a NetworkItemView. A null or other view gets a
        // new row, which inflates its layout in init.
        val view = (convertView as? NetworkItemView) ?: NetworkItemView(parent.context)
        bindItem(view, position)
        return view
    }

    fun bindItem(itemView: NetworkItemView, position: Int) {
        itemView.bind(items[position])
    }

    class NetworkItemView(context: Context) : NasFrameLayout(context), ResourceResolver {
        /**
         * Null until the first bind, then the last provider shown by this row.
         */
        var networkInfo: ProviderInfo2? = null

        /**
         * Each lookup runs on first access and is cached. That access comes after init has
         * inflated the layout, so the child views exist.
         */
        val networkNameTextView: TextView by lazy { findViewById<TextView>(R.id.gfp_nas_ui_network_list_item_network_name) }
        val networkVersionTextView: TextView by lazy { findViewById<TextView>(R.id.gfp_nas_ui_network_list_item_network_version) }
        val networkStatusTextView: TextView by lazy { findViewById<TextView>(R.id.gfp_nas_ui_network_list_item_network_status) }
        val adaptersContainer: ViewGroup by lazy { findViewById<ViewGroup>(R.id.gfp_nas_ui_network_list_item_adapter_container) }
        val bannerStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_banner) }
        val nativeStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_native) }
        val nativeSimpleStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_native_simple) }
        val combinedStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_combined) }
        val videoStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_video) }
        val rewardedStatusView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_rewarded) }
        val interstitialStatusTextView: View by lazy { findViewById<View>(R.id.gfp_nas_ui_network_list_item_adapter_interstitial) }

        init {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Inflating with attachToRoot true puts the layout's views directly inside this frame.
            LayoutInflater.from(context).inflate(R.layout.gfp_nas_ui_layout_network_list_item, this, true)
        }

        fun bind(networkInfo: ProviderInfo2) {
            networkNameTextView.text = networkInfo.definition.displayName
            networkVersionTextView.text = networkInfo.version

            // The first value is a string resource id and the second a colour resource id. For
            // example, READY gives the ready label and the ready colour.
            val (statusTextResId, statusTextColorResId) = getStatusColors(networkInfo.status)
            val statusTextColor = color(statusTextColorResId)

            networkStatusTextView.text = string(statusTextResId)
            networkStatusTextView.setTextColor(statusTextColor)

            // Only NOT_INSTALLED and DISABLED hide the adapter container.
            val adapterContainerVisible = when (networkInfo.status) {
                ProviderStatus.NOT_INSTALLED,
                ProviderStatus.DISABLED -> false
                else -> true
            }

            adaptersContainer.isVisible = adapterContainerVisible

            // Each adapter type is shown only when the provider configuration supplies it
            bannerStatusView.isVisible = networkInfo.configuration?.bannerAdAdapter != null
            // A null configuration hides all seven indicators. Every indicator is set on each
            // bind, even while hidden, so a recycled row keeps nothing from its previous provider.
            nativeStatusView.isVisible = networkInfo.configuration?.nativeAdAdapter != null
            nativeSimpleStatusView.isVisible = networkInfo.configuration?.nativeSimpleAdAdapter != null
            combinedStatusView.isVisible = networkInfo.configuration?.combinedAdAdapter != null
            videoStatusView.isVisible = networkInfo.configuration?.videoAdAdapter != null
            rewardedStatusView.isVisible = networkInfo.configuration?.rewardedAdAdapter != null
            interstitialStatusTextView.isVisible = networkInfo.configuration?.interstitialAdAdapter != null

            this.networkInfo = networkInfo
        }

        /**
         * The when has no else branch, so it must cover every status. NOT_INITIALIZED and
         * INITIALIZING share the initializing label and colour.
         */
        fun getStatusColors(status: ProviderStatus): Pair<Int, Int> {
            return when (status) {
                ProviderStatus.NOT_INSTALLED -> R.string.gfp_nas_ui_module_status_provider_not_installed to R.color.gfp_nas_ui_module_not_installed_color
                ProviderStatus.DISABLED -> R.string.gfp_nas_ui_module_status_provider_disabled to R.color.gfp_nas_ui_module_disabled_color
                ProviderStatus.NOT_INITIALIZED,
                ProviderStatus.INITIALIZING -> R.string.gfp_nas_ui_module_status_provider_initializing to R.color.gfp_nas_ui_module_init_color
                ProviderStatus.READY -> R.string.gfp_nas_ui_module_status_provider_ready to R.color.gfp_nas_ui_module_ready_color
            }
        }
    }
}
