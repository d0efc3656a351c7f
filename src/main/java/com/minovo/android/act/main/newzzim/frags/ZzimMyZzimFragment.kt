/*
 * Fragment that lists the user's saved goods in a RecyclerView, grouped by folders, and lets the
 * user pick, delete, move or reorder them. It can be hosted by either ZzimMyActivity or
 * SubscriptionMyActivity, and most helpers branch on the host type. onCreateView wires a new
 * SubscriptionPresenter and SubscriptionAdapter together, then calls dataRefresh. A loaded result
 * reaches dataSettings, which caches the goods in mAllSubscriptData. The view list
 * recyclerviewData is then built as two header rows, the goods for the chosen folder, and footer
 * rows added through addFooter. Folder changes filter the cache, and results from the
 * folder-setting screen come back through startForActivityResult to trigger a reload.
 */
package com.minovo.android.act.main.newzzim.frags

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.act.main.VipActivity
import com.minovo.android.act.main.newzzim.MyZzimVo
import com.minovo.android.act.main.newzzim.ZzimMyActivity
import com.minovo.android.extend.BaseFragment
import com.minovo.android.extend.activity.BaseActivity
import com.minovo.android.listener.OnComplete
import com.minovo.android.subscription.SubscribeItemTouchHelperCallback
import com.minovo.android.subscription.SubscriptionAdapter
import com.minovo.android.subscription.SubscriptionFolderSettingReActivity
import com.minovo.android.subscription.SubscriptionMyActivity
import com.minovo.android.subscription.SubscriptionPresenter
import com.minovo.android.subscription.dialog.SubscriptEditTextDialog
import com.minovo.android.subscription.dialog.SubscriptGoodsDeleteDialog
import com.minovo.android.subscription.dialog.SubscriptPlainDialog
import com.minovo.android.subscription.vo.DialogContent
import com.minovo.android.subscription.vo.SubscriptFolderVo
import com.minovo.android.subscription.vo.SubscriptListData
import com.minovo.android.util.DisposableHolder
import com.minovo.android.util.Cons
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimListData
import com.minovo.android.util.db.DataBaseUse
import com.minovo.android.util.retrofit.ApiHelper
import com.minovo.android.util.retrofit.RxJava2ApiCallBack
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper
import com.minovo.android.util.retrofit.interfaces.MinovoApiService
import com.minovo.android.vo.ADGoodsVo
import com.minovo.android.vo.FooterVo
import com.minovo.android.vo.RecentDBVo
import com.minovo.android.vo.SpaceVo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.Serializable
import java.util.Random
import org.json.JSONArray
import org.json.JSONObject

class ZzimMyZzimFragment : BaseFragment(), ZzimMyActivity.OnItemListener {

    /**
     * Goods rows from the last load across all folders. getDataArray filters this list per folder,
     * removeData drops deleted rows from it, and dataMatching replaces it with the adapter's
     * current order.
     */
    var mAllSubscriptData: ArrayList<SubscriptListData.SubscriptListGoodsVo> = arrayListOf()
    //어댑터에 폴더 분류해서 보내는 데이터
    var recyclerviewData: ArrayList<Any> = arrayListOf()
    /**
     * Only its allcheck flag is touched here; setFilterHeaderCountRefresh clears it, and this
     * instance is not handed to the adapter.
     */
    var filterHeader: MyZzimVo.SubscriptFilterHeader = MyZzimVo.SubscriptFilterHeader()

    /**
     * Dialogs are kept in fields so onDestroy can close whichever is showing. Of these, only
     * commitDialog is created, in dialogSet.
     */
    var plainDialog: SubscriptPlainDialog? = null
    var commitDialog: SubscriptGoodsDeleteDialog? = null
    var editTextDialog: SubscriptEditTextDialog? = null
    /**
     * onCreateView replaces any presenter given through setPresenter with a new one built for this
     * fragment.
     */
    var mPresenter: SubscriptionPresenter? = null
    /**
     * Group id for "all folders". getDataArray returns every cached row for it, and several calls
     * also compare against the literal "0".
     */
    val GROUPID_FOLDERALL = "0"

    fun setPresenter(presenter: SubscriptionPresenter) {
        mPresenter = presenter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every activity result, whatever its code, detaches and reattaches the fragment. This
        // recreates the view, so onCreateView runs again and reloads the list for all folders.
        // commitAllowingStateLoss lets this run even after the state has been saved.
        this.fragmentManager?.beginTransaction()?.detach(this)?.attach(this)?.commitAllowingStateLoss()
    }
    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // The checks form an else-if chain, so at most one dialog is dismissed, in the order
        // commit, edit-text, plain.
        if(commitDialog?.isShowing == true){
            commitDialog?.dismiss()
        }else if(editTextDialog?.isShowing == true){
            editTextDialog?.dismiss()
        }else if(plainDialog?.isShowing == true){
            plainDialog?.dismiss()
        }
        super.onDestroy()
    }

    /**
     * These lateinit views are set in onCreateView, so any method that uses them before then
     * throws.
     */
    lateinit var mAdapter: SubscriptionAdapter
    lateinit var root: View
    lateinit var rv_subscription: RecyclerView
    lateinit var ll_bottom_edit:LinearLayout
    lateinit var frame_bottom_sheet_bg:FrameLayout
    lateinit var v_bottom_padding:View

    lateinit var tv_top:TextView
    lateinit var tv_top_line:View

    /**
     * Running sum of the vertical scroll deltas; 0 means the list is at the top. The top-button
     * handlers reset it when they jump to position 0.
     */
    var ScrollY = 0
    var space  : SpaceVo = SpaceVo().also { it.margin=10F }
    /**
     * Appended after FooterVo as the last row of every list that addFooter builds.
     */
    var space40  : SpaceVo = SpaceVo().also { it.margin=40F }

    /**
     * Blocks paging in the scroll listener. It starts true and becomes false only after a full
     * list is shown in setSubscriptionListAllView. It is set true again just before another page
     * is requested.
     */
    var isLoading = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // root is kept in a field; the helpers look up the bottom edit views through it.
        root = inflater.inflate(R.layout.frag_subscription_list, container, false)

        rv_subscription = root!!.findViewById(R.id.rv_subscription)
        rv_subscription.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        // Keeps up to 20 off-screen view holders bound, so scrolling back does not rebind them.
        rv_subscription.setItemViewCacheSize(20)
        v_bottom_padding= root!!.findViewById(R.id.v_bottom_padding)
        //액티비티에서 프레임 탭 받아오기.
        if(activity is ZzimMyActivity){
            // Takes the bottom-sheet background from the host. With any other host, this lateinit
            // field stays unset.
            frame_bottom_sheet_bg = (activity as ZzimMyActivity).frame_bottom_sheet_bg
        }else if(activity is SubscriptionMyActivity){
            frame_bottom_sheet_bg = (activity as SubscriptionMyActivity).getBottomSheet()!!
        }
        // The presenter gets this fragment, the adapter gets the presenter and this fragment as
        // listener, and the presenter gets the adapter back. All three must exist before
        // dataRefresh and dialogSet, which read both.
        mPresenter = SubscriptionPresenter(root!!.context, this@ZzimMyZzimFragment)
        mAdapter = SubscriptionAdapter(context as BaseActivity, mPresenter!!,this@ZzimMyZzimFragment)
        // setHasStableIds may only be called while the adapter has no observers, which holds here
        // because the adapter is attached to the RecyclerView later, inside the addFooter
        // callbacks.
        mAdapter.setHasStableIds(true)
        mPresenter?.setAdapters(mAdapter)

        val callback: ItemTouchHelper.Callback = SubscribeItemTouchHelperCallback(mAdapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(rv_subscription)
        // Drag requests from the adapter start a drag only while the presenter's MODE_EDIT is
        // true, so the drag handles do nothing outside edit mode.
        mAdapter.startDrag(object:SubscriptionAdapter.OnStartDragListener{
            override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
                if(mPresenter!!.MODE_EDIT)
                    touchHelper.startDrag(viewHolder)
            }
        })
        setControllActivityProgress(View.VISIBLE)
        // Loads the all-folders group first; dataRefresh shows the progress overlay again itself.
        dataRefresh(GROUPID_FOLDERALL)
        Utils.sendBigLog(context as BaseActivity,"A00009")

        // Must come after the adapter and presenter exist, because the delete dialog's handler
        // reads both.
        dialogSet()

        //하단 에딧 뷰
        ll_bottom_edit= root.findViewById(R.id.ll_bottom_edit)
        // The fragment is the click listener for these three views; onClick dispatches by view id.
        root.findViewById<TextView>(R.id.btn_zzim_delete).setOnClickListener(this)
        root.findViewById<ConstraintLayout>(R.id.cl_folder_move).setOnClickListener(this)
        root.findViewById<TextView>(R.id.tv_top).setOnClickListener(this)

        tv_top = root.findViewById(R.id.tv_top)
        tv_top_line = root.findViewById(R.id.tv_top_line)
        // Hands the move-to-top button and its divider to the presenter, which controls them from
        // then on.
        mPresenter?.setBottomBar(tv_top,tv_top_line)

        //스크롤에 따른 상단 이동 버튼 처리.
        initScrollListener()
        return root
    }

    fun setControllActivityProgress(visible:Int){
        // Maps View.VISIBLE to the host's show call and any other value to its hide call. Hosts of
        // other types are left alone. The check uses context, so it does nothing once the fragment
        // is detached.
        if(context is ZzimMyActivity){
            if(visible == View.VISIBLE){
                (context as ZzimMyActivity).progressshow()
            }else{
                (context as ZzimMyActivity).progressdismiss()
            }
        }else if(context is SubscriptionMyActivity){
            if(visible == View.VISIBLE){
                (context as SubscriptionMyActivity).showOverlay()
            }else{
                (context as SubscriptionMyActivity).hideOverlay()
            }
        }
    }

    fun setControllActivityTopVisible(visible:Int){
        // Shows or hides the host's top button. It also raises the button by 48dp of bottom
        // padding while the edit bar is visible, so the two do not overlap.
        if(context is ZzimMyActivity){
            if(visible == View.VISIBLE){
                (context as ZzimMyActivity).setVisibleTopButton(View.VISIBLE)
            }else{
                (context as ZzimMyActivity).setVisibleTopButton(View.GONE)
            }

            //하단 에딧 뷰가 보이면 상단 버튼을 위로 올림.
            if(ll_bottom_edit.visibility == View.VISIBLE){
                (activity as ZzimMyActivity).mTopbutton?.setPadding(0,0,0,
                    Utils.pxFromDp(context,48)
                )
            }else{
                (activity as ZzimMyActivity).mTopbutton?.setPadding(0,0,0,
                    0
                )
            }

        }else if(context is SubscriptionMyActivity){
            if(visible == View.VISIBLE){
                (activity as SubscriptionMyActivity).getTopButton()?.visibility = View.VISIBLE
            }else{
                (activity as SubscriptionMyActivity).getTopButton()?.visibility = View.GONE
            }

            //하단 에딧 뷰가 보이면 상단 버튼을 위로 올림.
            if(ll_bottom_edit.visibility == View.VISIBLE){
                (activity as SubscriptionMyActivity).getTopButton()?.setPadding(0,0,0,
                    Utils.pxFromDp(context,48)
                )
            }else{
                (activity as SubscriptionMyActivity).getTopButton()?.setPadding(0,0,0,
                    0
                )
            }
        }

    }

    /**
     * 폴더를 선택하고 데이터를 처음부터 다시 불러온다.
     */
    fun dataRefresh(folderId: String) {
        setControllActivityProgress(View.VISIBLE)
        // The order matters: the cache is cleared, the folder is marked selected in the adapter,
        // checks are reset, and only then does the presenter reload. The response arrives later
        // through dataSettings.
        mAllSubscriptData.clear()
        setSelectorChange(folderId)//폴더!
        setFilterHeaderCountRefresh()
        mPresenter?.initData()
    }

    /**
     * 데이터가 없을 때의 화면 세팅.
     */
    fun setEmptyView() {
        var currentGroupId = GROUPID_FOLDERALL
        // Falls back to the all-folders id when the adapter has no current group yet.
        if (mAdapter!!.currentGroupId.length > 0) {
            currentGroupId = mAdapter!!.currentGroupId
        }
        // The edit bar follows the presenter's chk flag even when the list is empty.
        mPresenter?.let { bottom_show(it.chk) }

        setSelectorChange(currentGroupId)//폴더!
        setFilterHeaderCountRefresh()


        // An empty list is always two header rows plus EmptyVo; addFooter then appends the footer
        // rows.
        recyclerviewData?.clear()
        recyclerviewData?.add(SubscriptListData.SubscriptHeaderVo())
        recyclerviewData?.add(SubscriptListData.SubscriptHeaderChkVo())
        recyclerviewData?.add(SubscriptListData.EmptyVo())

        // Progress is hidden once here and again in the callback, because addFooter may finish
        // asynchronously.
        setControllActivityProgress(View.GONE)

        addFooter(recyclerviewData, OnComplete {
            setControllActivityProgress(View.GONE)
            mAdapter!!.setDataNotFolderList(recyclerviewData)
            // The adapter is reassigned each time the list is rebuilt, which makes the
            // RecyclerView bind it again from scratch.
            rv_subscription!!.adapter = mAdapter
            mPresenter!!.setMData(mAdapter.getData())
            // The bottom bar is shown only while the all-folders group "0" is current.
            mPresenter!!.setBottomBarVisible(mAdapter.currentGroupId.equals("0"))
        })


    }

    /**
     * 서버 api로 응답온경우 메모리와 매칭하고
     * 화면에 출력한다.
     */
    fun setSubscriptionListAllView(subscriptListData: SubscriptListData) {
        mAllSubscriptData.clear()

        // The edit bar is synced first, before either the empty or the filled branch runs.
        bottom_show(mPresenter!!.chk)


        // total is compared as text. For example, a total of 0 becomes "0" and leads to the empty
        // view, and a blank value does too.
        val textform = subscriptListData.total.toString()
        if (textform.trim().toString().isEmpty() || textform.trim().toString().equals("0")) {
            setEmptyView()

        } else {
            //데이터 매칭~
            mAllSubscriptData.addAll(subscriptListData.data.list)

            // The bottom padding view shows under ZzimMyActivity and is hidden under
            // SubscriptionMyActivity, the same rule bottom_show applies.
            if(context is ZzimMyActivity){
                v_bottom_padding.visibility = View.VISIBLE
            }else if(context is SubscriptionMyActivity){
                v_bottom_padding.visibility = View.GONE
            }


            recyclerviewData.clear()

            recyclerviewData.add(SubscriptListData.SubscriptHeaderVo())
            recyclerviewData.add(SubscriptListData.SubscriptHeaderChkVo())
            //Mytop버튼 눌렀을때 -> 스크롤 상단으로
            if(activity is ZzimMyActivity){
                (activity as ZzimMyActivity).mTopbutton!!.setOnClickListener {
                    // The click handler is installed again on every load. It jumps to the first
                    // row, resets ScrollY so the scroll listener treats the list as at the top,
                    // and hides the button.
                    rv_subscription.scrollToPosition(0)
                    ScrollY = 0
                    it.visibility = View.INVISIBLE
                }
            }else if(activity is SubscriptionMyActivity){
                // Under SubscriptionMyActivity with no folder chosen yet, this selects group "0",
                // which sets currentFolder only if a folder with id 0 is in the adapter's folder
                // list.
                if(mAdapter.currentFolder == null)
                    setSelectorChange(("0"))
                (activity as SubscriptionMyActivity).getTopButton()!!.setOnClickListener {
                    rv_subscription.scrollToPosition(0)
                    ScrollY = 0
                    it.visibility = View.INVISIBLE
                }
            }


            // Every cached row is added, whichever folder id each row has.
            recyclerviewData.addAll(mAllSubscriptData)


            // Once the footer is in place, the list is handed to the adapter and presenter and
            // scrolled to the top. isLoading is cleared last, which enables paging in the scroll
            // listener.
            addFooter(recyclerviewData, OnComplete {
                mAdapter.setDataNotFolderList(recyclerviewData)
                rv_subscription.adapter = mAdapter
                mPresenter!!.setMData(mAdapter.getData())
                setControllActivityProgress(View.GONE)
                mPresenter!!.setBottomBarVisible(mAdapter.currentGroupId.equals("0"))

                rv_subscription.scrollToPosition(0)
                setFilterHeaderCountRefresh()

                isLoading = false
            })


        }
    }

    /**
     * 여기서 필터 목록 다 바꿔준다!
     */
    fun setSelectorChange(groupId: String) {
        // Marks selected only the folders whose id, as text, equals groupId. If none matches,
        // currentFolder keeps its previous value, but currentGroupId below is still overwritten.
        for (folder in mAdapter.subscriptionlistfolderlist.folderList) {
            if (groupId == folder.folder_id.toString()) {
                mAdapter.currentFolder = folder
                folder.isSelected = true
            } else {
                folder.isSelected = false
            }
        }
        mAdapter.currentGroupId = groupId
    }
    /**
     * 폴더 선택 시 해당 폴더의 데이터로 목록을 다시 구성한다.
     */
    fun onHeaderFolderSelect(vo: SubscriptFolderVo.Folder) {
        // Errors anywhere in the rebuild are printed and swallowed, which leaves the list as it
        // was.
        try {
            //어댑터 내부의 currentGroup setting!!!
            setSelectorChange(vo.folder_id.toString())
            //헤더 데이터들도 다 세팅해줌.
            setFilterHeaderCountRefresh()
            var FIRST_GOODS = 3
            var LAST_GOODS = mAdapter.getData().size - 1
            for ((index, vo) in mAdapter.getData().withIndex()) {

                if (vo is SubscriptListData.SubscriptListGoodsVo) {
                    FIRST_GOODS = Math.min(FIRST_GOODS, index)
                    LAST_GOODS = Math.max(LAST_GOODS, index)
                }
            }


            // Rebuilds the view list from the cache, not from the adapter, so rows from other
            // folders are still available. getDataArray also sets currentGroupId as a side effect.
            recyclerviewData.clear()
            recyclerviewData.add(SubscriptListData.SubscriptHeaderVo())
            recyclerviewData.add(SubscriptListData.SubscriptHeaderChkVo())
            recyclerviewData.addAll(getDataArray(vo.folder_id.toString()))

            //어댑터 초기화
            mAdapter.isVisible = false
            // The adapter's visibility flag and current folder are reset before the new list is
            // given to it.
            mAdapter.settingsCurrentFolder(vo)

            //배열 비어있으면 비어있는 뷰 세팅
            if (getDataArray(vo.folder_id.toString()).size > 0) {

                addFooter(
                    recyclerviewData,
                    OnComplete {
                        mAdapter.setDataNotFolderList(recyclerviewData)
                        rv_subscription.adapter = mAdapter
                        setControllActivityProgress(View.GONE)
                        mPresenter!!.setBottomBarVisible(mAdapter.currentGroupId.equals("0"))
                        rv_subscription.scrollToPosition(0)
                    }
                )


            } else {
                // If the folder filters to nothing, setEmptyView builds its own list and replaces
                // the one prepared above.
                setEmptyView()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDataArray(folderId: String): ArrayList<Any> {
        // Writes currentGroupId as a side effect, so merely calling this method changes the
        // adapter's current group.
        mAdapter.currentGroupId = folderId
        var dataAry = ArrayList<Any>()
        // "0" copies every cached row. Any other id keeps the rows whose folder_id string is
        // equal; for example, "12" returns only rows with folder_id "12". The result is a new list
        // holding the same row objects as the cache.
        if(folderId.toString() == GROUPID_FOLDERALL){
            for (vo in mAllSubscriptData) {
                dataAry.add(vo)
            }

        }else{
            for (vo in mAllSubscriptData) {
                if (vo.folder_id == folderId) {
                    dataAry.add(vo)
                }
            }

        }

        return dataAry
    }

    /**
     * 목록의 체크 상태와 헤더 전체선택 상태 초기화
     */
    fun setFilterHeaderCountRefresh() {
        // Clears chk on every goods row now in the adapter, hides the view controls and clears
        // allcheck. Nothing here notifies the adapter, so a redraw depends on the caller.
        mAdapter.isViewCtrlVisible = false
        for (vo in mAdapter.getData()){
            if(vo is SubscriptListData.SubscriptListGoodsVo){
                vo.chk = false
            }
        }
        filterHeader.allcheck = false
    }

    private fun initScrollListener() {
        rv_subscription!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                super.onScrolled(recyclerView, dx, dy)
                // For example, scrolling down 120px and back up 120px brings the sum back to 0,
                // which hides the top button.
                ScrollY += dy
                if (ScrollY == 0) {
                    setControllActivityTopVisible(View.GONE)
                } else {
                    setControllActivityTopVisible(View.VISIBLE)
                }

                // Any scroll event hides the progress overlay.
                setControllActivityProgress(View.GONE)

                if (!isLoading) {
                    // Paging triggers when the last completely visible position is the adapter's
                    // last index, which is the trailing spacer row added by addFooter.
                    if ((recyclerView.layoutManager as LinearLayoutManager?)!!.findLastCompletelyVisibleItemPosition() == mAdapter.getData().size - 1) {
                        isLoading = true
                        if (mPresenter != null) {
                                // The offset advances by one page before the request. For example,
                                // with idx 0 and size 20, idx becomes 20, and a page is requested
                                // only if 20 is at most the current folder's folder_cnt. No
                                // request is made when no folder id matches currentGroupId.
                                mPresenter!!.idx = mPresenter!!.idx + mPresenter!!.size
                                for (vo in mPresenter!!.mAdapter.subscriptionlistfolderlist.folderList) {
                                    if (vo.folder_id.toString() == mAdapter.currentGroupId) {
                                        if (mPresenter!!.idx <= vo.folder_cnt) {
                                            mPresenter?.getApiMore(
                                                mPresenter!!.idx,
                                                mPresenter!!.size,
                                                mAdapter.currentGroupId
                                            )
                                        }
                                    }
                                }
                        }
                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.btn_zzim_delete -> {//삭제하기
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "edit_delete")
                // This only opens the confirmation dialog; the actual removal runs in the dialog
                // handler set up in dialogSet.
                commitDialog!!.show()
            }
            // This click is only logged as an event.
            R.id.cv_chk -> {
                ((requireActivity() as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_list", "edit")
            }
            R.id.cl_folder_move -> {//폴더 변경
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "edit_add_folder")

                // Gathers the ids of the checked goods rows to pass to the folder-setting screen.
                val subscript_id_list = ArrayList<String>()
                for (vo in mAdapter.getSelectList()) {
                    if (vo is SubscriptListData.SubscriptListGoodsVo) {
                        subscript_id_list.add(vo.id)
                    }
                }

                // The first selected folder is sent as the current folder; the extra is left out
                // when no folder is selected.
                val checkedfolder =
                    mAdapter!!.subscriptionlistfolderlist.folderList.filter { it.isSelected }.firstOrNull()


                val intent = Intent(context, SubscriptionFolderSettingReActivity::class.java).apply {
                    putExtra("folder_mode", SubscriptionFolderSettingReActivity.FOLDER_MODE_ALARM_REG)
                    putExtra("select_subscript_idlist", subscript_id_list as Serializable)
                    checkedfolder?.run {
                        putExtra("current_zzimfolder", this.folder_id.toString())
                    }
                }

                // The outcome is handled in startForActivityResult.
                startForActivityResult.launch(intent)
                activity?.overridePendingTransition(
                    R.anim.activity_right_move_anim_in,
                    R.anim.activity_anim_null
                );
            }
            R.id.tv_top -> {
                if(mPresenter != null)
                {
                    // Saves the checked rows through the presenter with mode 1 before they are
                    // reordered on screen below.
                    mPresenter!!.saveData(
                        mAdapter.getSelectList() as ArrayList<Any>,
                        1
                    )
                    ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "edit_top")

                }

                // The selection is copied because rows are moved inside the adapter list during
                // the loop. Walking it in reverse and inserting each row at index 2, just after
                // the two header rows, keeps the selection order. For example, with A and B
                // selected, B goes in first, then A, giving A, B.
                val tempdata = ArrayList<Any>().apply { addAll(mAdapter.getSelectList()) }
                for (select in tempdata.reversed()){
                    mAdapter.getData().remove(select).apply {
                        mAdapter.getData().add(2,select)
                        mAdapter.notifyDataSetChanged()
                    }

                }

                // Rebuilds the cache from the new adapter order, so later folder filtering keeps
                // the moved rows on top.
                dataMatching(mAdapter.getData())

                bottom_show(mPresenter!!.chk)
                rv_subscription.scrollToPosition(0)

            }


        }
    }

    /**
     * dialog 만드는 곳
     */
    fun dialogSet(){

        val dialogConfig = DialogContent().apply {
            // Both button labels are the Korean words for "Cancel" and "OK".
            cancelText = "취소"
            confirmText = "확인"
        }

        commitDialog = SubscriptGoodsDeleteDialog(dialogConfig, View.OnClickListener {
            when(it?.id){
                R.id.tv_dialog_goodsdelete->{
                    // Every action runs only while the dialog is actually showing.
                    if(commitDialog!!.isShowing){
                        //삭제!!

                        val selects = ArrayList<Any>().apply { addAll(mAdapter.getSelectList()) }
                        // The selection is copied before any row is removed from the adapter list.
                        if (selects.isEmpty()) {
                            mAdapter!!.showNonSelectedGoodsAlert()
                        } else {
                            // Builds a comma-separated id list and strips the leading comma. For
                            // example, ids 11 and 12 give ",11,12", then "11,12".
                            var keys = ""
                            for (vo in selects) {
                                if (vo is SubscriptListData.SubscriptListGoodsVo) {
                                    keys += "," + vo!!.id
                                }
                            }
                            if (!TextUtils.isEmpty(keys)) {
                                keys = keys.replaceFirst(",".toRegex(), "")
                            }


                            // Five or more selected rows send one bulk unsubscribe event. Fewer
                            // rows send one event each, keyed by modelNo for prodType "G", and
                            // otherwise by plNo, or by prodNo when plNo is empty.
                            if (selects.size >= 5) {
                                ((requireActivity() as BaseActivity).application as ApplicationMinovo).doAirBridgeEvent("airbridge.unsubscribe", "event", "multitasking")
                            } else {
                                for (vo in selects as ArrayList<SubscriptListData.SubscriptListGoodsVo>) {
                                    if (vo.prodType == "G") {
                                        ((requireActivity() as BaseActivity).application as ApplicationMinovo).doAirBridgeEvent("airbridge.unsubscribe", "MODELNO", vo.info.modelNo)
                                    } else {
                                        var plnoprodno = vo.info.plNo
                                        if(plnoprodno.length == 0)
                                            plnoprodno = vo.info.prodNo
                                        ((requireActivity() as BaseActivity).application as ApplicationMinovo).doAirBridgeEvent("airbridge.unsubscribe", "PLNO", plnoprodno)
                                    }
                                }
                            }


                            // Clears the saved-state of the chosen keys in the shared ZzimListData
                            // instance.
                            ZzimListData.getInstance(context as BaseActivity).toggleZzimListDataFromSubscribeList(false, keys, null)
                            // The current group id is matched against folder ids in folderList. Each
                            // removed item lowers both the presenter total and the matching folder's
                            // count by one.
                            var originselectedFolderPosition = mAdapter.subscriptionlistfolderlist.folderList.firstOrNull { it.folder_id.toString() == mAdapter.currentGroupId }
                            // For example, deleting 3 rows while a folder with count 10 is current
                            // lowers that folder's count to 7 and the presenter total by 3.
                            for (vo in selects as ArrayList<SubscriptListData.SubscriptListGoodsVo>) {
                                removeData(vo)
                                mPresenter?.let {
                                    it.total = it.getTotal()-1
                                    originselectedFolderPosition?.let { f -> f.folder_cnt = f.folder_cnt -1 }
                                }

                            }

                            // Redraws the current folder from the trimmed cache.
                            setAdapterRefresh()

                        }
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "delete_goods_execute")

                        // Goes through the presenter's fragment reference to sync the edit bar
                        // with the remaining checks.
                        mPresenter!!.fragment.bottom_show(mPresenter!!.chk)

                        commitDialog!!.dismiss()
                    }

                }
                R.id.tv_dialog_goodsdeletecancle ->{
                    if(commitDialog!!.isShowing){
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "delete_goods_cancel")
                        commitDialog!!.dismiss()
                    }
                }

            }
        },requireActivity() as BaseActivity)

        // A freshly built dialog that is already showing is closed at once.
        if(commitDialog!!.isShowing()){
            commitDialog!!.dismiss()
        }
    }



    /**
     * 선택된 상품을 어댑터 데이터와 전체 목록에서 제거.
     */
    fun removeData(vo: SubscriptListData.SubscriptListGoodsVo) {
        // Uses the adapter's own matching instance, so the same object is removed from both the
        // adapter list and the cache.
        val removeData=mAdapter.findSubscriptionData(vo)
        mAdapter.getData().remove(removeData)
        mAllSubscriptData.remove(removeData)

    }

    fun setAdapterRefresh() {
        //어댑터 데이터 유무와 관계없이 현재 폴더로 다시 세팅.
        var list = mAdapter.getData().filter { it is SubscriptListData.SubscriptListGoodsVo }
        // Both branches reselect currentFolder; a non-empty list also has its checks reset first.
        // currentFolder must not be null here, or the !! throws.
        if(list.size > 0) {
            setFilterHeaderCountRefresh()
            onHeaderFolderSelect(mAdapter.currentFolder!!)
        }else{
            onHeaderFolderSelect(mAdapter.currentFolder!!)
        }

    }


    fun goFolderManagerPage(){
        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_zzim", "filter_folder")
        // Opens the folder-setting screen in manage mode; the result returns through
        // startForActivityResult and is routed to folderSelector.
        val intent = Intent(context, SubscriptionFolderSettingReActivity::class.java).apply {
            putExtra("folder_mode", SubscriptionFolderSettingReActivity.FOLDER_MODE_MANAGE)
        }
        startForActivityResult.launch(intent)
        activity?.overridePendingTransition(
            R.anim.activity_right_move_anim_in,
            R.anim.activity_anim_null
        );
    }

    fun dataSettings(data: Any?) {
        // Null or any other type leads to the empty view. Progress is hidden afterwards in either
        // case.
        if (data != null && data is SubscriptListData) {
            setSubscriptionListAllView(data)
        } else {
            setEmptyView()
        }
        setControllActivityProgress(View.GONE)
    }

    override fun OnItemSendingAction(data: Any?, mode: Int) {

        when (mode) {
            // Only mode 2, opening a goods row, is handled; any other mode does nothing.
            2 -> {

                if (data is SubscriptListData.SubscriptListGoodsVo) {
                    // Each path stores a recent-view entry before it navigates.
                    var mDataBase=DataBaseUse.getInstance(context)

                    // prodType "G" opens the model detail page built from modelNo, "M" loads
                    // landingUrl directly, and any other type first fetches its plNo info from the
                    // server.
                    if(data.prodType.equals("G")){
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_zzim", "list_product")


                        mDataBase.insertRecent(RecentDBVo(data.info.modelName, data.id, data.info.thumbnail,
                                Cons.VIP_URL + "?modelno=" + data.info.modelNo))

                        var intent = Intent(context,VipActivity::class.java).also {
                            it.putExtra("url",Cons.VIP_URL + "?modelno=" + data.info.modelNo)
                            it.addFlags(Cons.FLAGSET_VIP)
                        }
                        (context as BaseActivity).startActivityAddAnimation(intent,-1)
                    }else{
                        if(data.prodType.equals("M")){
                            mDataBase.insertRecent(RecentDBVo(data.info.prodName, data.id, data.info.thumbnail,
                                    data.info.landingUrl))
                            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_zzim", "list_plitem")
                            (context as BaseActivity).shouldOverrideUrlLoading(null,data.info.landingUrl,null)
                        }else{
                            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_zzim", "list_plitem")

                            val api = ApiHelper.getInstance(context).getService(MinovoApiService::class.java,false)
                            // The request URL carries plNo, the app version and os=aos.
                            RxJava2ApiCallHelper.call(api.getStringResponse(Cons.GET_PLNO_INFO + data.info.plNo + "&ver=" + ((context as BaseActivity).application as ApplicationMinovo).ver + "&os=" + "aos"), object: RxJava2ApiCallBack<String> {
                                override fun onSuccess(s: String) {
                                    try {
                                        // Does nothing if the activity is finishing; JSON errors
                                        // are ignored.
                                        if (!(context as BaseActivity).isFinishing) {
                                            val jsonObject = JSONObject(s)
                                            //plno 최근 본 상품 저장
                                            mDataBase.insertRecent(RecentDBVo(data.info.prodName,data.id,
                                                    data.info.thumbnail, Utils.getServerChange(jsonObject.optString("url"))))
                                            // The click-out is reported with pl_no, shop_code and
                                            // ca_code before the returned URL is loaded.
                                            Utils.clickout(context as BaseActivity,Utils.getData(jsonObject,"pl_no"),Utils.getData(jsonObject,"shop_code"),"",Utils.getData(jsonObject,"ca_code"))
                                            (context as BaseActivity).shouldOverrideUrlLoading(null,Utils.getServerChange(jsonObject.optString("url")),null)
                                        }
                                    } catch (e: Exception) { }
                                }

                                override fun onFailed(throwable: Throwable) {
                                    // Shows a toast, in Korean, saying the goods information could
                                    // not be loaded.
                                    context?.let { Toast.makeText(it, "상품 정보를 불러오지 못했습니다.", Toast.LENGTH_SHORT).show() }
                                }

                            })

                        }

                    }
                }
            }
        }
    }



    /**
     * 상품/헤더 체크 상태 변경 처리
     */
    override fun OnItemChecked(pickdata: Any?, position: Int, isChecked: Boolean) {

        if(pickdata is SubscriptListData.SubscriptListGoodsVo){

            var startPosition = 0;
            mAdapter.getData();
            for (subscriptListGoodsVo in mAdapter.getData().filterIsInstance<SubscriptListData.SubscriptListGoodsVo>()) {
                // The check spreads to every goods row sharing the picked product's identity. When
                // Utils.isEmpty0 holds for modelNo, matching uses plNo, then prodNo; otherwise it
                // uses modelNo, so duplicate entries of one product toggle together.
                if (Utils.isEmpty0(pickdata.info.modelNo)) {
                    if (pickdata.info.plNo.length > 0 && subscriptListGoodsVo.info.plNo == pickdata.info.plNo) {
                        subscriptListGoodsVo.chk = isChecked
                        mPresenter!!.fragment.bottom_show(mPresenter!!.chk)
                    } else if (pickdata.info.plNo.length > 0 && subscriptListGoodsVo.info.plNo == pickdata.info.plNo) {
                        subscriptListGoodsVo.chk = isChecked
                        mPresenter!!.fragment.bottom_show(mPresenter!!.chk)
                    } else if (pickdata.info.prodNo.length > 0 && subscriptListGoodsVo.info.prodNo == pickdata.info.prodNo) {
                        subscriptListGoodsVo.chk = isChecked
                        mPresenter!!.fragment.bottom_show(mPresenter!!.chk)
                    }
                } else {
                    if (subscriptListGoodsVo.info.modelNo == pickdata.info.modelNo) {
                        subscriptListGoodsVo.chk = isChecked
                        mPresenter!!.fragment.bottom_show(mPresenter!!.chk)
                    }
                }
            }
            // Posted so the refresh runs after the current layout pass. startPosition stays 0
            // here, so only the picked row is refreshed.
            rv_subscription!!.post(Runnable {
                if (startPosition > 0) {
                    mAdapter!!.notifyItemRangeChanged(
                        startPosition,
                        startPosition + mAdapter.findMyPosition(pickdata) + 1
                    )
                } else {
                    mAdapter.notifyItemChanged(mAdapter.findMyPosition(pickdata))
                }
            })



            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("mylist_zzim","filter_list_select")


        }else if(pickdata is MyZzimVo.SubscriptFilterHeader){
            // The filter header sets every goods row to the same state, then redraws the whole
            // list.
            for (subscriptListGoodsVo in mAdapter.getData().filterIsInstance<SubscriptListData.SubscriptListGoodsVo>()) {
                subscriptListGoodsVo.chk=isChecked

            }

            if (mPresenter!!.chk) {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "chk_all")
            } else {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "unchk_all")
            }
            bottom_show(mPresenter!!.chk)
            rv_subscription!!.post(Runnable { mAdapter!!.notifyDataSetChanged() })
        }else if(pickdata is SubscriptListData.SubscriptHeaderChkVo){//전체선택
            // Select-all is capped at 200. The loop starts from the presenter's current checked
            // count and adds one for each newly checked row, then stops with a dialog once it
            // meets an unchecked row at 200. For example, with 195 checked, 5 more get checked and
            // the sixth unchecked row triggers the dialog.
            var chkFilteredSize = mPresenter!!.getChkCount()
            for (subscriptListGoodsVo in mAdapter.getData().filterIsInstance<SubscriptListData.SubscriptListGoodsVo>()) {
                if (isChecked) {
                    if (!subscriptListGoodsVo.chk && chkFilteredSize >= 200) {
                        showDialog()
                        break
                    } else {
                        if (!subscriptListGoodsVo.chk) chkFilteredSize++
                        subscriptListGoodsVo.chk=isChecked
                    }
                } else {
                    // Unchecking has no limit and clears every goods row.
                    subscriptListGoodsVo.chk=isChecked
                }

            }
            if (mPresenter!!.chk) {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "chk_all")
            } else {
                ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "unchk_all")
            }
            bottom_show(mPresenter!!.chk)
            // Posted to run after layout. It refreshes the range from position 1, which leaves the
            // first row out, and repeats this for each row that is not a SubscriptHeaderVo.
            rv_subscription!!.post {
                mPresenter?.let { presenter ->
                    for(i in 0 until presenter.mAdapter.dataList.size){
                        //전체 아이템 부분 변경!
                        if(presenter.mAdapter.dataList.get(i) is SubscriptListData.SubscriptHeaderVo){

                        }else{
                            presenter.mAdapter.notifyItemRangeChanged(1,presenter.mAdapter.dataList.size)
                        }
                    }

                }
            }
        }
    }

    /**
     * These interface callbacks are no-ops in this fragment.
     */
    override fun onDataChange(data: Any?) {

    }

    override fun OnItemClick(o: Any?) {
    }

    override fun OnBottomViewSelector(data: Any?) {

    }

    /**
     * 푸터 광고 붙이기
     */
    fun addFooter(recyclerviewData: ArrayList<Any>, listener: OnComplete<Boolean>){

        (context as BaseActivity).getFooterADWithCompleteNull(OnComplete<JSONArray> {
            // Picks one random ad from the host's list. A valid ad is added before FooterVo and
            // space40; otherwise only those two rows are added. Each path calls
            // listener.OnComplete exactly once.
            if(it != null && it.length() > 0){
                val adMcronyVo = ADGoodsVo(it.getJSONObject(Random().nextInt(it.length())),Cons.RECYCLE_TYPE_FOOTER_AD)
                if(!adMcronyVo.isEmpty()){
                    // The disposable holder is created lazily, on first use.
                    if(mCompositeDisposableHelper == null)
                        mCompositeDisposableHelper = DisposableHolder()
                    mCompositeDisposableHelper.add(
                        Observable.just(adMcronyVo)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doFinally {
                                recyclerviewData.add(FooterVo())
                                recyclerviewData.add(space40)
                                listener.OnComplete(true)
                            }
                            .subscribe {
                            recyclerviewData.add(adMcronyVo)
                            }
                    )

                }else{
                    recyclerviewData.add(FooterVo())
                    recyclerviewData.add(space40)
                    listener.OnComplete(true)
                }
            }else{
                recyclerviewData.add(FooterVo())
                recyclerviewData.add(space40)
                listener.OnComplete(true)
            }
        })
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. Results with a code other than RESULT_OK are ignored.
     */
    val startForActivityResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { it ->
        if(it.resultCode == Activity.RESULT_OK){
            if(it.data != null){
                val intent = it.data

                if(intent!=null){
                    val data = intent
                    // For ALARM_REG results with datachange true, the paging offset resets and the
                    // list reloads for the returned folder, or "0". Any other mode resets the
                    // offset and selects the folder through the presenter.
                    if(data.getStringExtra("folder_mode").equals(SubscriptionFolderSettingReActivity.FOLDER_MODE_ALARM_REG)){
                        if(data.getBooleanExtra("datachange",false)){

                            val currentGroupid = data.getStringExtra("current_zzimfolder")?:GROUPID_FOLDERALL

                            mPresenter?.setIdx(0)
                            //data변화 이루어진 페이지 - 리프레쉬 해야되는 페이지라는것임.
                            dataRefresh(currentGroupid)
                        }

                    }else{
                        val currentGroupid = data.getStringExtra("current_zzimfolder")?:GROUPID_FOLDERALL

                        mPresenter?.setIdx(0)

                        mPresenter!!.folderSelector(currentGroupid)
                    }
                }
            }else{
                // An OK result with no data reloads the all-folders list.
                val currentGroupid = GROUPID_FOLDERALL

                //data변화 이루어진 페이지 - 리프레쉬 해야되는 페이지라는것임.
                dataRefresh(currentGroupid)
            }

        }

    }


    fun showDialog() {

            val builder= AlertDialog.Builder(context);
                // The message says, in Korean, that at most 200 items can be selected; the OK
                // handler does nothing besides closing the dialog.
                builder.setMessage("최대 200개까지 선택이 가능합니다.");
                builder.setPositiveButton("확인",object: DialogInterface.OnClickListener{
                    override fun onClick(di: DialogInterface?, i: Int) {
                        
                    }
                });
                builder.show();

        

    }


    fun bottom_show(bool: Boolean) {
        // The edit bar follows the flag. The padding view follows the host type, not the flag.
        if (bool) {
            ll_bottom_edit.visibility = View.VISIBLE
        }else{
            ll_bottom_edit.visibility = View.GONE
        }

        if(context is ZzimMyActivity){
            v_bottom_padding.visibility = View.VISIBLE
        }else if(context is SubscriptionMyActivity){
            v_bottom_padding.visibility = View.GONE
        }
    }

    fun dataMatching(list: ArrayList<Any>) {
        // Works on a copy and walks a reversed snapshot, which is a separate list, so removing
        // from the copy during the loop is safe. Only goods rows are kept, in adapter order.
        val mAllGoodsvo = ArrayList<Any>().apply { addAll(list) }

        for (subscription in mAllGoodsvo.reversed()){
            if(subscription !is SubscriptListData.SubscriptListGoodsVo)
                mAllGoodsvo.remove(subscription)

        }


        // Replaces the cache reference itself, not its contents.
        mAllSubscriptData = mAllGoodsvo as ArrayList<SubscriptListData.SubscriptListGoodsVo>

    }


    /**
     * 레트 뷰 아이템에서 해당정보를
     * 해당 클래스이름이 있는 뷰의 position을 찾아는 함수
     */
    fun getPositioninRecyclerview(viewHolderclass: String,chk: Boolean): Int {
        try {
            // Only positions with a bound view holder can match, so off-screen rows are never
            // found. It returns the first position whose holder class simple name equals the
            // argument, or 0 when nothing matches or an exception occurs, which cannot be told
            // apart from position 0.
            for (item_index in 0 until mAdapter.dataList.size) {
                rv_subscription.findViewHolderForAdapterPosition(item_index)?.run {
                    if(viewHolderclass == this.javaClass.simpleName){
                        return item_index
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return 0
    }
}
