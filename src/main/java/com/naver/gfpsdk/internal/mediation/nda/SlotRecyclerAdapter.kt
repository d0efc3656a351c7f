/*
 * RecyclerView ListAdapter that shows each TemplateSlot as a native template view. The view type
 * comes from the slot code, and SlotGrid supplies item sizes and slot sizes. A bind applies the
 * item size and then, unless only a size-change payload arrived, builds a NativeAdRenderer for the
 * slot, binds the template view and renders it. Ad events, errors and bind failures all go to the
 * shared RenderListener.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.AdError2
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.naver.gfpsdk.GfpError
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.AdSlotType
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView
import ads.util.ClickHandler
import ads.util.Preconditions2

internal class SlotRecyclerAdapter(
    private val clickHandler: ClickHandler,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val slotGrid: SlotGrid,
    private val callback: AdRenderer.RenderListener,
) : ListAdapter<TemplateSlot, NativeAdViewHolder>(SlotDiffCallback) {

    companion object {
        const val NO_ITEM_ID = -1L
        const val SIZE_CHANGED_PAYLOAD = "size_changed"
    }

    override fun onBindViewHolder(holder: NativeAdViewHolder, position: Int) {
        // The two-argument bind goes through the payload version with no payloads, so it always
        // does a full bind.
        onBindViewHolder(holder, position, emptyList())
    }

    override fun onBindViewHolder(
        holder: NativeAdViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // A size-change payload only resizes the item and skips rebinding, so the slot content is
        // left alone.
        if (payloads.isNotEmpty() && payloads.contains(SIZE_CHANGED_PAYLOAD)) {
            applyItemSize(holder, position)
            return
        }

        applyItemSize(holder, position)
        bindSlot(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NativeAdViewHolder {
        // Throws when the view type matches no AdSlotType code.
        return Preconditions2.checkNotNull(AdSlotType.fromCode(viewType)).createView(parent)
    }

    // Index of the first slot in the current list equal to the item at the position.
    override fun getItemId(position: Int): Long {
        val item = getItem(position)
        // Equal slots share the first matching index as their id. Each call scans the whole list.
        return currentList.mapIndexed { index, slot ->
            if (slot == item) {
                index.toLong()
            } else {
                NO_ITEM_ID
            }
        }.firstOrNull { it >= 0L } ?: NO_ITEM_ID
    }

    override fun getItemViewType(position: Int): Int = getItem(position).slot.code

    fun applyItemSize(
        holder: NativeAdViewHolder,
        position: Int
    ) {
        val itemSizes = slotGrid.itemSizes
        // When itemSizes is null, the layout params are left unchanged.
        itemSizes?.get(position)?.let { size ->
            val lp = holder.itemView.layoutParams
            // toInt truncates, so a width of 120.7 becomes 120.
            lp.width = size.width.toInt()
            lp.height = size.height.toInt()
        }
    }

    fun bindSlot(
        holder: NativeAdViewHolder,
        position: Int
    ) {
        // The slot size is read at bind time, before the onBind callback runs.
        val slotSize = slotGrid.getSlotSize(position)

        holder.onBind { viewHolder, v ->
            runCatching {
                val resolvedAd = getItem(position)
                val nonNullNativeAdView = Preconditions2.checkNotNull(v)
                val slotNativeTemplateView: SlotNativeTemplateView =
                    Preconditions2.checkNotNull(viewHolder.findAssetsContainer())
                val nativeNormalAd = NativeAdRenderer.createForTemplate(
                    resolvedAd,
                    nativeAdOptions
                )
                // Listeners are attached before render, so events raised while rendering reach the
                // callback.
                nativeNormalAd.setAdEventListener(callback)
                nativeNormalAd.setAdErrorListener(callback)
                slotNativeTemplateView.bind(nonNullNativeAdView, resolvedAd, nativeAdOptions, slotSize)
                val renderingOptions = RenderingOptions(
                    clickHandler,
                    nonNullNativeAdView.clickableViews,
                    nonNullNativeAdView,
                    nativeAdOptions
                )
                nativeNormalAd.render(nonNullNativeAdView.context, renderingOptions)
            }.onFailure {
                callback.onAdError(
                    GfpError.create(
                        AdError2.NATIVE_RENDERING_ERROR,
                        "GFP_FAILED_TO_BIND_SLOT_VIEW",
                        "Failed to bind SlotViewHolder",
                    )
                )
            }
        }
    }

    /**
     * Both checks use equality, so a changed slot counts as a removal plus an insertion rather
     * than an in-place content update.
     */
    object SlotDiffCallback : DiffUtil.ItemCallback<TemplateSlot>() {
        override fun areItemsTheSame(oldItem: TemplateSlot, newItem: TemplateSlot): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: TemplateSlot, newItem: TemplateSlot): Boolean =
            oldItem == newItem
    }
}
