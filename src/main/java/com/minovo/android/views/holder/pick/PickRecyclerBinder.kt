/*
 * Fills a horizontal RecyclerView inside a pick page item with a list of items, choosing the cell
 * layout by a type constant. The constructor finds the RecyclerView and gives it a horizontal
 * linear layout. The first binding() call creates the adapter, and on phones may switch the event
 * list to a grid. Every call copies the new data into that adapter, reattaches it and scrolls back
 * to the start. The nested adapter inflates the chosen layout for each cell and hands each item to
 * PickRecyclerViewHolder.
 */
package com.minovo.android.views.holder.pick

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.mainFragment.MainPICKFragment
import com.minovo.android.extend.BaseCycleAdapter
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.util.SimpleDividerItemDecoration
import com.minovo.android.util.Utils
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

class PickRecyclerBinder(act: BaseActivity, itemView: View, type: Int) {
    var mAdapter: PickRecyclerAdapter? = null
    var act: BaseActivity
    var mListener: PickRecyclerAdapter.OnItemChangeListener? = null
    /**
     * Set once in init; a value matching none of the four type constants leaves mAdapter null, so
     * binding() then does nothing.
     */
    var mType = 0
    var mAct: BaseActivity
    var recyclerView: RecyclerView
    var width = 0

    fun binding(vo: ArrayList<Any>) {
        val inflater = mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        var gridNum: Int
        // Read on every call, but used only by the phone event-list branch.
        gridNum = mAct.getResources().getInteger(R.integer.pick_event_item_grid_num)

        // The adapter and its layout are created only on the first binding
        if (mAdapter == null) {
            if (mType == MainPICKFragment.PICK_PAGERITEM_CENTERHORIZONTAL) {
                mAdapter = PickRecyclerAdapter(mAct, recyclerView, R.layout.cell_pick_recycler_center_item, inflater)
            } else if (mType == MainPICKFragment.PICK_PAGERITEM_TAG_EVENT_LIST) {
                // Tablets keep the horizontal LinearLayoutManager from init; the decoration gets
                // the item count where the phone path passes the column count.
                if (mAct.isDeviceTablet()) {
                    recyclerView.addItemDecoration(SimpleDividerItemDecoration(Utils.pxFromDp(mAct, 6), vo.size))
                } else {
                    try {
                        // Columns are capped at the item count so a short list fills the row, e.g.
                        // 3 columns with 2 items gives 2 columns; an empty list still gets 1 column,
                        // the minimum GridLayoutManager accepts.
                        gridNum = Math.max(1, Math.min(gridNum, vo.size))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Replaces the horizontal layout from init. Because this runs only when the
                    // adapter is first made, the column count comes from the first list's size: a
                    // first list of 2 items fixes 2 columns even if later lists are longer.
                    recyclerView.layoutManager = GridLayoutManager(mAct, gridNum)
                    recyclerView.addItemDecoration(SimpleDividerItemDecoration(Utils.pxFromDp(mAct, 6), gridNum))
                }
                mAdapter = PickRecyclerAdapter(mAct, recyclerView, R.layout.cell_pick_recycler_event_item, inflater)
            } else if (mType == MainPICKFragment.PICK_PAGERITEM_TAG_KNOWBOX_LIST) {
                mAdapter = PickRecyclerAdapter(mAct, recyclerView, R.layout.cell_pick_recycler_knowbox_item, inflater)
            } else if (mType == MainPICKFragment.PICK_PAGERITEM_TAG_TAB_LIST) {
                mAdapter = PickRecyclerAdapter(mAct, recyclerView, R.layout.cell_pick_recycler_tag_tab_item, inflater)
            }
        }

        if (mAdapter != null) {
            // Stable ids are switched on once; after that hasStableIds() is true and the call is
            // skipped, so it is not repeated while the adapter is attached.
            if (!mAdapter!!.hasStableIds()) mAdapter!!.setHasStableIds(true)
            mAdapter!!.setData(vo)
            // The same adapter instance is set again on every binding, after its data was replaced
            // above.
            recyclerView.setAdapter(mAdapter)
            // Jumps to the first item at once, then also requests a smooth scroll to the same
            // position.
            recyclerView.scrollToPosition(0)
            recyclerView.smoothScrollToPosition(0)
        }
    }

    class PickRecyclerAdapter(activity: BaseActivity, itemView: View, mLayoutId: Int, inflater: LayoutInflater) : BaseCycleAdapter(), ImageLoadingListener {
        var mLayoutId: Int
        var activity: BaseActivity
        var inflater: LayoutInflater

        lateinit var mListener: OnItemChangeListener
        var mDisplayImageOptions: DisplayImageOptions
        private var mListData: ArrayList<Any>? = null
        /**
         * Copies the items into the adapter's own list, reusing it when it exists, so later
         * changes to the caller's list do not reach the adapter.
         */
        override fun setData(data: ArrayList<Any>) {
            if (mListData != null)
                mListData!!.clear()
            else
                mListData = ArrayList()
            mListData!!.addAll(data)
            notifyDataSetChanged()
        }

        /**
         * Appends one item and refreshes the whole list, not just the new row.
         */
        fun addData(data: Any) {
            if (mListData == null) mListData = ArrayList<Any>()
            mListData!!.add(data)
            notifyDataSetChanged()
        }

        override fun onLoadingStarted(imageUri: String, view: View) {
            Utils.Print("onLoadingStarted $imageUri")
        }

        override fun onLoadingFailed(imageUri: String, view: View, failReason: FailReason) {
            Utils.Print("onLoadingFailed $imageUri")
        }

        /**
         * Of the four loader callbacks, only this one changes the view; the others just log the
         * URI.
         */
        override fun onLoadingComplete(imageUri: String, view: View, loadedImage: Bitmap) {
            view.visibility = View.VISIBLE
        }

        override fun onLoadingCancelled(imageUri: String, view: View) {
            Utils.Print("onLoadingCancelled $imageUri")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val convertView = inflater.inflate(mLayoutId, parent, false)
            return PickRecyclerViewHolder(convertView, activity)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // mListData is non-null here because getItemCount() reports 0 until data is set. The
            // flag passed to onBind is true only when the list holds exactly one item.
            val `object` = mListData!![position]
            (holder as PickRecyclerViewHolder).onBind(`object`, mListData?.size == 1)
        }

        override fun getItemCount(): Int {
            return if (mListData == null) 0 else mListData!!.size
        }

        /**
         * The id is the position, so an item's id changes whenever items before it shift.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        interface OnItemChangeListener {
            fun onDataChange(`object`: Any?)
        }

        init {
            this.activity = activity
            this.mLayoutId = mLayoutId
            this.inflater = inflater
            val app = activity.application as ApplicationMinovo
            // Display options are built once per adapter from the application's loader settings,
            // with R.drawable.minovo_rod passed as the image.
            mDisplayImageOptions = app.getImageLoaderOption(R.drawable.minovo_rod, 0, SimpleBitmapDisplayer())
        }
    }

    init {
        this.act = act
        mAct = act
        // itemView must contain R.id.recycler_pick as a RecyclerView, or this cast throws.
        recyclerView = itemView.findViewById<View>(R.id.recycler_pick) as RecyclerView
        recyclerView.setLayoutManager(LinearLayoutManager(act, LinearLayoutManager.HORIZONTAL, false))
        recyclerView.setHasFixedSize(true)
        mType = type
    }
}
