/*
 * Feeds a RecyclerView from dataList, a mixed list of subscription goods cards, section headers,
 * footer, ad and spacer rows, and picks a holder for each entry by its class through
 * getItemViewType and onCreateViewHolder. Callers load rows with setDataNotFolderList and read the
 * checked state back through getSelectList and ischeckedAtLeastOne. Reordering runs through each
 * card's drag handle. A press records the card and a snapshot of the rows in the presenter,
 * onItemMoved swaps entries and hands the list to the fragment, and onItemClearView saves the new
 * position when the card moved. startDrag has to be called before any handle is pressed.
 */
package com.minovo.android.subscription

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.act.main.newzzim.frags.ZzimMyZzimFragment
import com.minovo.android.extend.activity.BaseActivity
import app.main.activity.MinovoBaseActivity
import com.minovo.android.subscription.vo.SubscriptFolderVo
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.Utils
import com.minovo.android.views.holder.FooterHolder
import com.minovo.android.views.holder.MainFooterADHolder
import com.minovo.android.views.holder.Space8dpHolder
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.SpaceVo
import com.minovo.android.vo.ZzimJsonVo

import java.util.ArrayList
import java.util.Collections

/**
 * Also receives the move, swipe and clear-view callbacks from the touch helper. The listener is
 * handed on to the goods-card and header holders.
 */
class SubscriptionAdapter(
    var context: BaseActivity?,
    presenter: SubscriptionPresenter?,
    var listener: ZzimMyActivity.OnItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SubscribeItemTouchHelperCallback.OnItemMoveListener {

    /**
     * View-type codes returned by getItemViewType. Footer and ad rows instead use the literal
     * values -200 and -72000, which onCreateViewHolder matches the same way.
     */
    val SBUSCRIPTION_PIN_LIST = 100
    val SBUSCRIPTION_PIN_LIST_EMPTY = 102
    val SBUSCRIPTION_PIN_LIST_HEADER = 103
    val SBUSCRIPTION_PIN_LIST_HEADER_CHK = 104
    val BOTTOM_MODE_FOLDER = 1
    val SBUSCRIPTION_FOLDERCTRL = 99
    val ZZIM_LIST_ITEM = 201
    val ZZIM_LIST_HEADER =202
    val VIEW_MARGIN = 203

    var isVisible: Boolean = false
    /**
     * Passed to every goods card on bind, so a change reaches a card only after it is rebound.
     */
    var isViewCtrlVisible: Boolean = false
    var mAct: BaseActivity? = null
    var subscriptionlistfolderlist = SubscriptFolderVo.FolderList()
    /**
     * The presenter must be non-null: a null constructor argument throws NullPointerException
     * here. Holders, the drag snapshot and order saving all go through it.
     */
    var mPresenter = presenter!!
    var currentFolder: SubscriptFolderVo.Folder? = null
    var currentGroupId = ""
    var tabInitScrollX: Int = 0

    var mInflater: LayoutInflater = LayoutInflater.from(context)

    var dataList = ArrayList<Any>()


    fun getData() = dataList

    /**
     * Replaces the rows only when mdata has entries. An empty list keeps the current rows, yet the
     * view is still told to refresh everything.
     */
    fun setDataNotFolderList(mdata: ArrayList<Any>) {
        if (mdata.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(mdata)
        }
        notifyDataSetChanged()
    }

    /**
     * The view is not notified here, so it keeps showing the old rows until something refreshes
     * it.
     */
    fun dataClear() {
        dataList.clear()
    }

    /**
     * Copies into the existing folderList instead of replacing the object, so holders of
     * subscriptionlistfolderlist see the new folders.
     */
    fun setSubscriptionFolderList(vo: SubscriptFolderVo.FolderList) {
        subscriptionlistfolderlist.folderList.clear()
        subscriptionlistfolderlist.folderList.addAll(vo.folderList)

    }


    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        var viewType = -1;

        // The first matching class wins. Unknown classes map to SBUSCRIPTION_PIN_LIST_EMPTY. Like
        // SBUSCRIPTION_FOLDERCTRL, that code has no branch in onCreateViewHolder, so both get the
        // empty-list layout.
        when (dataList[position]) {
            is SubscriptFolderVo.FolderList -> viewType = SBUSCRIPTION_FOLDERCTRL
            is SubscriptListData.SubscriptListGoodsVo -> viewType = ZZIM_LIST_ITEM
            is FooterVo -> viewType = -200
            is ZzimJsonVo -> viewType = ZZIM_LIST_ITEM
            //메인광고
            is ADGoodsVo -> viewType = -72000
            is MyZzimVo.FilterHeader -> viewType= ZZIM_LIST_HEADER
            is SpaceVo -> viewType = VIEW_MARGIN
            is SubscriptListData.SubscriptHeaderVo->viewType=SBUSCRIPTION_PIN_LIST_HEADER
            is SubscriptListData.SubscriptHeaderChkVo->viewType=SBUSCRIPTION_PIN_LIST_HEADER_CHK
            else -> viewType = SBUSCRIPTION_PIN_LIST_EMPTY
        }

        return viewType

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == ZZIM_LIST_ITEM) {
            val view = mInflater.inflate(R.layout.cell_subscription_item_re, parent, false)
            return SubscriptionZzimHolder(view, mPresenter.mContext, mPresenter, listener)
        }
        if (viewType == SBUSCRIPTION_PIN_LIST) {
            val view = mInflater.inflate(R.layout.cell_main_temp_chart, parent, false)
            return SubscriptionPinItemHolder(view, mPresenter.mContext, mPresenter, this)
        }
        if (viewType == -200) {
            val view = mInflater.inflate(R.layout.cell_minovo_footer_2020, parent, false)
            return FooterHolder(view)
        }
        if (viewType == VIEW_MARGIN) {
            val view = mInflater.inflate(R.layout.cell_space_8dp, parent, false)
            return Space8dpHolder(view)
        }
        if (viewType == -72000) {
            val view = mInflater.inflate(R.layout.cell_main_footerad, parent, false)
            return MainFooterADHolder(context, view)
        }
        if (viewType == SBUSCRIPTION_PIN_LIST_HEADER) {
            val view = mInflater.inflate(R.layout.cell_my_subscription_header, parent, false)
            return SubscriptionHeaderHolder(view, mPresenter, listener)
        }
        if (viewType == SBUSCRIPTION_PIN_LIST_HEADER_CHK) {
            val view = mInflater.inflate(R.layout.cell_my_subscription_chk_header, parent, false)
            return SubscriptionHeaderChkHolder(view, mPresenter, listener)
        }
        val view = mInflater.inflate(R.layout.cell_subscription_emptylist, parent, false)
        return SubscriptionEmptyHolder(view, mPresenter)
    }

    /**
     * The id comes from the entry's hashCode, so entries with equal hashes share an id, and an
     * entry whose hash changes gets a new one.
     */
    override fun getItemId(position: Int): Long {
        return dataList[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList[position]

        if (holder is SubscriptionPinItemHolder) {
            holder.onBind(
                item as SubscriptListData.Item,
                position
            )
        }

        else if (holder is FooterHolder) {
            // Passes null as the activity when the inflater's context is not a MinovoBaseActivity.
            holder.render(mInflater.context as? MinovoBaseActivity, mInflater)
        }
        else if (holder is SubscriptionListMoreHolder) {
            holder.onBind()
        }
        else if (holder is SubscriptionEmptyHolder) {
            holder.onBind()
        }
        else if (holder is SubscriptionHeaderHolder) {
            holder.onBind(
                item as SubscriptListData.SubscriptHeaderVo, position
            )
        }
        else if (holder is SubscriptionHeaderChkHolder) {
            holder.onBind(
                item as SubscriptListData.SubscriptHeaderChkVo, position
            )
        }
        else if (holder is SubscriptionZzimHolder) {
            holder.onBind(item as SubscriptListData.SubscriptListGoodsVo, position,isViewCtrlVisible)
            // The listener returns true, so the handle consumes every touch event, but only
            // ACTION_DOWN does any work.
            holder.itemView.findViewById<ImageView>(R.id.iv_subscribe_drag)
                .setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    //last drag
                    if (mPresenter != null) {
                        mPresenter!!.setSelectItem(item as SubscriptListData.SubscriptListGoodsVo)

                        // Snapshot of the rows before the drag. onItemClearView compares the
                        // card's final position against this copy to tell whether the order
                        // changed.
                        mPresenter!!.selectItemBack.clear()
                        mPresenter!!.selectItemBack.addAll(dataList)
                    }

                    // dragListener is lateinit, so this throws if startDrag has not set it yet.
                    dragListener.onStartDrag(holder)
                }
                return@setOnTouchListener true
            }
        }

        else if (holder is Space8dpHolder) {
            holder.OnBind()
        }
           else if (holder is MainFooterADHolder) {
            holder?.apply {
                OnBind(item as ADGoodsVo)
            }
        }
    }


    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Set through startDrag and read on each drag-handle press.
     */
    private lateinit var dragListener: OnStartDragListener

    fun startDrag(listener: OnStartDragListener) {
        dragListener = listener
    }

    interface OnStartDragListener {
        fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
    }


    /**
     * Runs when the drag ends. Example: a card dragged from index 3 to 1 finds a different entry
     * at selectItemBack[1], so saveData gets a one-item list and position 0. Dropping it back at 3
     * matches the snapshot, and nothing is saved or tracked.
     */
    override fun onItemClearView(position: Int) {
        if (mPresenter != null && mPresenter!!.selectItem != null) {
            // Save the order number
            if (!mPresenter!!.selectItemBack[position].equals(mPresenter!!.selectItem)) {

                val mList = ArrayList<SubscriptListData.SubscriptListGoodsVo>()

                mList.add(mPresenter!!.selectItem)

                mPresenter!!.saveData(mList, position - 1)

                ((context as BaseActivity).application as ApplicationMinovo)
                    .doEventTrackerFA(
                        "subscription_mng_goods",
                        "card_change_order"
                    )
            }
        }
    }

    /**
     * Counts only goods cards and ignores headers, footer, ad and spacer rows. An empty list gives
     * 0.
     */
    fun getDataListSize(): Int {
        var count = 0
        if (this.dataList.isNotEmpty()) {
            dataList.filterIsInstance<SubscriptListData.SubscriptListGoodsVo>().run {
                count = this.size
            }
        }
        return count

    }

    /**
     * Moves happen only onto goods rows, so headers and footer rows stay in place. The event is
     * tracked before the swap.
     */
    override fun onItemMoved(fromPosition: Int, toPosition: Int) {
        if (dataList[toPosition] is SubscriptListData.SubscriptListGoodsVo) {
            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA(
                "subcsription_list",
                "move"
            )
            Collections.swap(dataList, fromPosition, toPosition)
            // Hands the reordered list to the fragment through dataMatching only when the fragment
            // is a ZzimMyZzimFragment.
            if(mPresenter.fragment is ZzimMyZzimFragment)
            mPresenter.fragment.apply {
                dataMatching(dataList)
            }

            // Notifies after the swap, so the view animates the same pair that the list just
            // exchanged.
            notifyItemMoved(fromPosition, toPosition)

        }
    }

    /**
     * Removes the row locally only; nothing is sent to the presenter here.
     */
    override fun onItemSwiped(position: Int) {
        dataList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Returns the last index whose goods id equals vo.id. It returns 0 when vo is not a goods item
     * or nothing matches, which is the same value as a match at index 0.
     */
    fun findMyPosition(vo: Any): Int {
        var i = 0
        for (k in dataList.indices) {
            if (vo is SubscriptListData.SubscriptListGoodsVo) {
                if (!Utils.isEmpty0(vo.id)
                    && dataList[k] is SubscriptListData.SubscriptListGoodsVo
                    && !vo.id.isNullOrEmpty()
                    && (dataList[k] as SubscriptListData.SubscriptListGoodsVo).id == vo.id
                ) {
                    i = k
                }
            }
        }
        return i
    }

    /**
     * Stores the given folder as currentFolder whether or not it appears in the loaded folder
     * list.
     */
    fun settingsCurrentFolder(folder: SubscriptFolderVo.Folder) {
        val vo = this.subscriptionlistfolderlist.folderList.firstOrNull { it.folder_id == folder.folder_id }
        currentFolder = folder
    }

    /*상품코드로 데이터를 검색하는 함수*/
    fun findSubscriptionData(iVo: Any): Any {
        // Returns the argument itself, not the stored entry, once any goods row carries the same
        // non-empty id. With no match, or for an argument that is not a goods item, it returns the
        // Int 0, so callers must check the type of the result.
        var result: Any? = null

        for (subscriptVo in dataList) {
            if (iVo is SubscriptListData.SubscriptListGoodsVo
                && subscriptVo is SubscriptListData.SubscriptListGoodsVo
            ) {
                val vo = iVo as SubscriptListData.SubscriptListGoodsVo
                if (!Utils.isEmpty0(vo.id) && subscriptVo.id.isNotEmpty() && subscriptVo.id == vo.id) {
                    result = iVo
                    break
                }
            }
        }
        return result ?: 0
    }

    /**
     * Builds a new list on each call, holding the checked goods items in row order. It is empty
     * when nothing is checked.
     */
    fun getSelectList(): ArrayList<Any> {
        val mList = ArrayList<Any>()

        if (this.dataList.isNotEmpty()) {
            for (vo in dataList?.filterIsInstance<SubscriptListData.SubscriptListGoodsVo>()!!) {
                if (vo.chk) {
                    mList.add(vo)
                }
            }
        }
        return mList
    }

    /**
     * Cannot be dismissed by back press or an outside tap; its single button only closes it.
     */
    fun showNonSelectedGoodsAlert() {
        AlertDialog.Builder(context).setMessage("선택된 상품이 없습니다.\n상품을 선택해 주세요.")
            .setCancelable(false)
            .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }.show()
    }

    /**
     * Stops at the first checked goods item and returns false for an empty list.
     */
    fun ischeckedAtLeastOne(): Boolean {
        var bool = false

        for (mvo in dataList?.filterIsInstance<SubscriptListData.SubscriptListGoodsVo>()!!) {
            if (mvo.chk) {
                bool = true
                break
            }
        }
        return bool
    }


}
