/*
 * Shows one heterogeneous list of subscribed items, headers, section labels, mall lists, ad
 * sections, spacers and an empty-state message in a RecyclerView. The items list holds the raw
 * objects in display order. getItemViewType maps each object's class to an int constant,
 * onCreateViewHolder builds the matching holder for that constant, and onBindViewHolder picks the
 * bind call from the holder's class. Any unmatched class falls through to a footer holder.
 * replaceItems and addAdData change items and then post notifyDataSetChanged to the UI thread,
 * while clearItems changes the list without notifying.
 */
package com.minovo.android.subscription.tab

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.views.WrapContentGridLayoutManager
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.vo.MyItemEmptyVo
import com.minovo.android.util.extension.fragmentScope
import com.minovo.android.R

import app.binding.TitleListBinding
import app.binding.ExpandableTitleBinding
import app.binding.ListRecyclerBinding
import app.binding.SubscribeMainBinding2
import app.binding.SearchInputBinding

import app.main.activity.MinovoBaseActivity

import adholders.AdBestHolder
import branevan.BestItemHolder as MyShoppingListGoodsListHolder
import app.best2.BestAdapterData.BestAdItem as CpcData
import app.best2.BestAdapterData.BestAdapterDataList as MallMainData

class TabMySubscribeListAdapter(
	var context: MinovoBaseActivity,
	var fragment: TabMySubscribeFragment,
	val onItemsChanged: ((List<SubscriptListData.Item>) -> Unit)? = null
) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * Taken from the activity once and shared by every holder creation and by footer rendering.
	 */
	var inflater: LayoutInflater =
		context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
	/**
	 * These constants must stay distinct and must match between getItemViewType and
	 * onCreateViewHolder, because any value not listed there gets the footer layout.
	 */
	val viewTypeEmpty = 200
	val viewTypeMargin = 202
	val viewTypeSubscribe = 203
	val viewTypeGoods = 204
	val viewTypeBanner = 205
	val viewTypeMall = 207
	val viewTypeCpc = 208

	var recyclerView: RecyclerView? = null
	/**
	 * Positions index straight into this list, so its order is the display order.
	 */
	var items: ArrayList<Any> = arrayListOf()
	/**
	 * Editing state is handed to the header holder only when it is bound, so a change shows only
	 * after a rebind; clearItems resets it to false.
	 */
	var editMode = false
	/** Order of the list requests: 1 sorts by price difference, anything else by subscription date. */
	var selectedCount = 0
	/**
	 * Builds a new list of the selected subscription items in display order and ignores every
	 * other kind of row; it is empty when nothing is selected.
	 */
	fun getCheckedSubscriptItems(): ArrayList<SubscriptListData.Item> {
		val ret = arrayListOf<SubscriptListData.Item>()
		if (this.items.isNotEmpty()) {
			this.items.filterIsInstance<SubscriptListData.Item>().filter { item ->
				item.isSelected
			}.forEach { ret.add(it) }
		}
		return ret
	}

	/**
	 * Hands out the live backing list, so a caller's edits reach the adapter without any notify
	 * call.
	 */
	fun getAllItems(): ArrayList<Any> {
		return items
	}

	/**
	 * scrollToItem reads this reference; until it is set, scrolling does nothing.
	 */
	fun attachRecyclerView(recyclerView: RecyclerView) {
		this.recyclerView = recyclerView
	}

	/**
	 * Example: for [header, A, B] with subscription items A and B and two ads, the result is
	 * [header, A, ad1, ad2, B]. When no subscription item exists, the ads are dropped but the
	 * refresh is still posted.
	 */
	fun addAdData(adDatas: List<Any>) {
		// 첫 구독 상품 다음 위치에 광고 데이터 삽입
		val adIdx = items.indexOfFirst {
			it is SubscriptListData.Item
		}
		if (adIdx != -1) {
			items.addAll(adIdx + 1, adDatas)
		}
		// The notification is posted to the UI thread, so callers may invoke this method from
		// other threads.
		context.runOnUiThread {
			notifyDataSetChanged()
		}
	}

	fun replaceItems(mdata: List<Any>) {
		items.clear()
		items.addAll(mdata)
		context.runOnUiThread {
			notifyDataSetChanged()
		}
	}

	/**
	 * The view is not notified here, so it keeps showing the old rows until something triggers a
	 * refresh.
	 */
	fun clearItems() {
		items.clear()
		items.removeAll { it is SubscriptListData.Item }
		editMode = false
	}

	fun showDeleteConfirm() {
		AlertDialog.Builder(context).setMessage("삭제할 상품을 선택해 주세요.").setCancelable(false)
			.setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }.show()
	}

	/**
	 * Scrolls to the first subscription item whose productId matches and falls back to position 3
	 * when none does. The offset equals the RecyclerView's top padding. The layout manager is cast
	 * to WrapContentGridLayoutManager, and any exception, including a failed cast, is caught and
	 * ignored.
	 */
	fun scrollToItem(obj: SubscriptListData.Item) {
		try {
			var pos = 3
			run breaking@{
				items.forEachIndexed { idx, item ->
					@Suppress("UNUSED_EXPRESSION")
					if (item is SubscriptListData.Item && item.productId == obj.productId) {
						pos = idx
						// Leaving the run block stops the scan at the first match.
						return@breaking
					}
				}
			}
			recyclerView?.let {
				(recyclerView?.layoutManager as WrapContentGridLayoutManager).scrollToPositionWithOffset(
					pos,
					(it.paddingTop)
				) // 뷰의 top padding 값 기준으로 다음 offset으로 scroll 되도록 설정
			}
		} catch (e: Exception) {

		}
	}

	override fun getItemCount(): Int {
		return items.size
	}

	/**
	 * The id comes from the item's hashCode, so any two items with equal hashes share an id.
	 */
	override fun getItemId(position: Int): Long {
		return items[position].hashCode().toLong()
	}

	/**
	 * Maps the row's class to its view type. Unknown classes get -200, which onCreateViewHolder
	 * turns into a footer.
	 */
	override fun getItemViewType(position: Int): Int {
		items[position].let {
			return when (it) {
				is MyItemEmptyVo -> viewTypeEmpty
				is SubscriptListData.Item -> viewTypeSubscribe
				is TabSubscribeModels.SectionLabel -> viewTypeGoods
				is SubscriptListData.Marker -> viewTypeBanner
				is MallMainData -> viewTypeMall
				is CpcData -> viewTypeCpc
				is TabMarginData -> viewTypeMargin
				else -> -200
			}
		}
	}

	/**
	 * The empty, subscription and section-label branches cast the data without checking and would
	 * throw on a mismatched row. The mall, ad and spacer branches check the type first and
	 * otherwise leave the holder unchanged. Any holder not matched here is treated as a
	 * FooterHolder.
	 */
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		val data = items[position]
		when (holder) {
			is EmptyViewHolder -> {
				holder.bind(data)
			}
			is TabMySubscribeItemHolder -> {
				holder.bindItem(data as SubscriptListData.Item, position)
			}
			is TabBaseItemHolder -> {
				holder.bind(data as TabSubscribeModels.SectionLabel)
			}
			is TabMySubscribeHeaderHolder -> {
				// The header holder receives the raw row together with the current edit mode.
				holder.bind(data, editMode)
			}
			is MyShoppingListGoodsListHolder -> {
				if (data is MallMainData) {
					holder.setItems(data.dataList)
				}
			}
			is AdBestHolder -> {
				// Only the ad section (CpcData) is bound; other data leaves the holder as it was.
				if (data is CpcData) {
					holder.bind(data)
				}
			}
			is TabMarginViewHolder -> {
				if (data is TabMarginData) {
					holder.bind(data)
				}
			}
			else -> {
				(holder as FooterHolder).render(context, inflater)
			}
		}
	}

	/**
	 * Builds the layout and holder for each view type. The subscription and header holders receive
	 * this adapter and the onItemsChanged callback so they can act on the shared list.
	 */
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return when (viewType) {
			viewTypeEmpty -> {
				val view: View =
					inflater.inflate(R.layout.R4, parent, false)
				EmptyViewHolder(view)
			}
			viewTypeSubscribe -> {
				val binding = SubscribeMainBinding2.inflateWithRoot(inflater, parent, false)
				TabMySubscribeItemHolder(
					binding,
					context,
					this,
					fragment.fragmentScope(),
					onItemsChanged
				)
			}
			viewTypeGoods -> {
				val binding: ExpandableTitleBinding =
					DataBindingUtil.inflate(inflater, R.layout.expandable_title, parent, false)
				TabBaseItemHolder(binding, context, fragment, "subscription_goods")
			}
			viewTypeBanner -> {
				val view: View =
					inflater.inflate(R.layout.T4, parent, false)
				TabMySubscribeHeaderHolder(view, context, this, onItemsChanged)
			}
			viewTypeMall -> {
				val binding: ListRecyclerBinding =
					DataBindingUtil.inflate(inflater, R.layout.list_recycler, parent, false)
				MyShoppingListGoodsListHolder(binding, context, false, "subscription_goods")
			}
			viewTypeCpc -> {
				val binding =
					DataBindingUtil.inflate<TitleListBinding>(
						inflater,
						R.layout.title_list,
						parent,
						false
					)
				AdBestHolder(
					binding,
					context,
					"AD_SUBSCRIPTION_CPC",
					"CPC_SUBSCRIPTION"
				)
			}
			viewTypeMargin -> {
				DataBindingUtil.inflate<SearchInputBinding>(
					inflater,
					R.layout.search_input,
					parent,
					false
				).let {
					TabMarginViewHolder(it)
				}
			}
			else -> {
				// Every unknown type, including -200, ends up here.
				val view: View =
					inflater.inflate(R.layout.S0, parent, false)
				FooterHolder(view)
			}
		}
	}

	/**
	 * Shows the message of a MyItemEmptyVo; any other data fails the cast.
	 */
	class EmptyViewHolder(itemView: View) :
		RecyclerView.ViewHolder(itemView) {
		fun bind(data: Any?) {
			itemView.findViewById<TextView>(R.id.empty_message_text).text = (data as MyItemEmptyVo).message
		}
	}
}
