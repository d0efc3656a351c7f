/*
 * Shows a screen that lists folders from the server and lets the user pick one, reorder them by
 * dragging, create, rename or delete them, or move a set of saved item ids into one of them.
 * onCreate reads the mode, item ids and current folder from the intent, wires a RecyclerView to
 * FolderListAdapter and an ItemTouchHelper, and then calls loadFolders, which gets a token and
 * requests the folder list. The companion flag editMode is shared by the activity and every row
 * holder. The isSelected flags on the Folder objects drive the bottom delete, rename and save
 * buttons. Changes go to one folder endpoint through requestFolderChange or requestFolderOrder,
 * and most successes recreate the activity to reload it. finish hands the chosen folder and a
 * change flag back to the caller.
 */
package com.minovo.android.subscription

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.minovo.android.ApplicationMinovo
import com.minovo.android.R
import com.minovo.android.browser.utils.TokenManager
import com.minovo.android.extend.activity.BaseActivity
import callback.ResultCallback as ResultListener
import com.minovo.android.subscription.dialog.SubscriptGoodsDeleteDialog as DeleteFolderDialog
import com.minovo.android.subscription.dialog.EditFolderDialog
import com.minovo.android.subscription.dialog.PlainDialog
import com.minovo.android.subscription.vo.DialogContent
import com.minovo.android.subscription.vo.SubscriptFolderVo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import com.minovo.android.util.ZzimListData
import com.minovo.android.util.MinovoPrefs
import app.network.RxHelper
import app.network.ApiCallback
import app.network.RetrofitProvider
import minovo.api.MainApi
import com.minovo.android.view.SnackBarHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Each dialog field keeps the most recently built instance of that dialog kind, so onBackPressed
 * and onDestroy can close whichever one is still showing. folderAdapter owns the displayed rows
 * and the selection flags that the button-state methods read.
 */
class SubscriptionFolderSettingReActivity : BaseActivity(), View.OnClickListener {
    private var plainDialog: PlainDialog? = null
    private var editFolderDialog: EditFolderDialog? = null
    private var deleteFolderDialog: DeleteFolderDialog? = null
    /** The "order saved" message bar; scrolling the list dismisses it. */
    private var snackBar: SnackBarHelper? = null
    /**
     * Full-screen loading overlay shown by showProgress and hidden by hideProgress. onCreate gives
     * it a click listener, so taps on it are absorbed while a request runs.
     */
    private var progressLayout: LinearLayout? = null
    private var bottomEditLayout: LinearLayout? = null
    private var disposable: Disposable? = null
    private var popupWindow: PopupWindow? = null
    @JvmField var folderAdapter: FolderListAdapter? = null

    // 폴더 최대 개수
    @JvmField var maxFolderCount = 25
    /**
     * Id, held as a string, of the folder the items are in now. It is replaced when a move
     * succeeds or when a row is picked in manage mode, and finish returns it as
     * current_zzimfolder. requestMoveFolder refuses a target equal to it.
     */
    private var currentFolderId = "0"
    /**
     * Ids of the saved items to move, filled from the select_subscript_idlist extra. Empty strings
     * are skipped when the ids are joined, and with no ids requestMoveFolder does nothing.
     */
    @JvmField var selectedItemIds = ArrayList<String>()
    /**
     * Serves as both the title text and the behaviour switch compared against the two companion
     * mode constants. The adapter copies the value into its own currentMode at construction, so
     * setFolderMode afterwards does not reach rows that already exist.
     */
    @JvmField var folderMode = FOLDER_MODE_MANAGE
    /**
     * Set when a row is picked in manage mode or when a move succeeds. finish adds the datachange
     * and current_zzimfolder extras only while this is true.
     */
    private var dataChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscription_folder_re)

        // The overlay stays up until the list request reports back or the token lookup fails.
        showProgress()

        // editMode lives in the companion object, so it is shared across instances and read by the
        // view holders. Resetting it here makes a new or recreated screen always open outside edit
        // mode, which the recreate() calls after create, rename, delete and reorder depend on.
        editMode = false
        // The back button goes through onBackPressed, so a showing dialog is closed first instead
        // of the screen. The analytics event is logged either way.
        findViewById<View>(R.id.btn_back2).setOnClickListener {
            onBackPressed()
            ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_goods", "back")
        }
        findViewById<View>(R.id.btn_search).visibility = View.GONE
        bottomEditLayout = findViewById(R.id.ll_bottom_edit)
        progressLayout = findViewById(R.id.ll_progress)
        // Setting a click listener makes the overlay clickable. onClick has no branch for its id,
        // so the overlay simply swallows touches meant for the list beneath it during loading.
        progressLayout!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_create_folder).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_folder_edit).setOnClickListener(this)
        findViewById<Button>(R.id.btn_delete).setOnClickListener(this)
        findViewById<Button>(R.id.btn_rename).setOnClickListener(this)
        findViewById<Button>(R.id.btn_save).setOnClickListener(this)
        findViewById<ConstraintLayout>(R.id.cl_close).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_all_chk).setOnClickListener(this)

        (application as ApplicationMinovo).trackScreen(this, "mylist_zzim_folder")

        // Default title, replaced below when the intent supplies folder_mode.
        findViewById<TextView>(R.id.tv_title).text = FOLDER_MODE_MANAGE


        // 인텐트 데이터 처리
        intent?.extras?.let { bundle ->
            bundle.getString("folder_mode")?.let { mode ->
                findViewById<TextView>(R.id.tv_title).text = mode
                // A mode string other than the two companion constants makes row taps toggle
                // selection even outside edit mode, because FolderViewHolder.onClick only
                // special-cases those two values.
                folderMode = mode
            }
            bundle.getStringArrayList("select_subscript_idlist")?.let { ids ->
                for (id in ids) {
                    // Ids are appended in intent order to the initially empty list, and duplicates
                    // are kept.
                    selectedItemIds.add(id)
                }
            }
            bundle.getString("current_zzimfolder")?.let { folder ->
                currentFolderId = folder
            }
        }



        findViewById<View>(R.id.btn_search).setOnClickListener {
            ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "search")
        }

        // 어댑터 생성
        folderAdapter = FolderListAdapter(mContext, getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, folderMode)

        // 레이아웃 매니저 설정
        val layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        // RecyclerView 설정
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_folder)
        recyclerView?.apply {
            visibility = View.VISIBLE
            this.layoutManager = layoutManager
            animation = null
            // Keeps up to 20 scrolled-off rows bound before they are handed to the recycled pool.
            setItemViewCacheSize(20)

            // Removes one existing decoration so that only the FolderItemDecoration added next
            // applies. That class overrides nothing, so it adds no offsets.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(FolderItemDecoration())
        }

        recyclerView!!.adapter = folderAdapter

        // 드래그 설정 추가
        val callback = FolderTouchCallback(folderAdapter!!)
        // The adapter implements FolderTouchCallback.TouchAdapter; its onItemMove, onItemDismiss
        // and onItemClear overrides below perform the list changes during a drag.
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(recyclerView)

        // 드래그 시작 리스너 설정
        // Drags start only from the lv_move handle, through this listener in onBindViewHolder.
        folderAdapter?.setDragListener(ViewHolderActionCallback(itemTouchHelper))

        // Snackbar 처리를 위한 스크롤 리스너 추가
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only vertical movement dismisses the order-saved bar; a purely horizontal scroll
                // leaves it up.
                if (dy != 0) {
                   snackBar?.dismiss()
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })


        // 데이터 로드
        val token = Utils.getTokenValue(mContext)
        val pd = Utils.getDefaultPD(mContext)
        // loadFolders asks TokenManager for a token itself and uses that token, not the one passed
        // in, for the list request.
        loadFolders(token, pd)
    }

    override fun onClick(v: View?) {
        if (v == null) return
        when (v.id) {
            R.id.btn_delete -> {
                // Collects the ids of selected folders but leaves out folder_id 1, which the row
                // code treats as the fixed unassigned folder. Example: with folders 1, 5 and 8 all
                // selected through select-all, the list is [5, 8], sent as fds=5,8.
                val selectList = ArrayList<Int>()
                folderAdapter?.list?.forEach { item ->
                    if (item is SubscriptFolderVo.Folder) {
                        if (item.isSelected && item.folder_id != 1) {
                            selectList.add(item.folder_id)
                        }
                    }
                }


                // Nothing is sent until the user confirms. A 200 reply recreates the screen to
                // reload the list, while a failed reply hides the overlay and shows an error
                // alert.
                showDeleteFolderDialog(this@SubscriptionFolderSettingReActivity, DialogContent().apply {
                    setCancelText("취소")
                    setConfirmText("확인")
                }) {
                    (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "delete_folder")

                    showProgress()
                    // Type d2 is the multi-folder delete; requestFolderOrder sends its ids as fds
                    // rather than ord.
                    requestFolderOrder(selectList, "d2") {
                        hideProgress()
                        recreate()
                    }
                }
            }

            R.id.btn_rename -> {
                // 선택된 폴더가 하나인지 확인
                if (countCheckedFolders() == 1) {
                    folderAdapter?.list?.forEach { renameSelectItem ->
                        if (renameSelectItem is SubscriptFolderVo.Folder) {
                            if (renameSelectItem.isSelected) {
                                showRenameDialog(renameSelectItem)
                                (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "modify_folder")
                            }
                        }
                    }
                }
            }

            R.id.btn_save -> {
                showProgress()
                // Takes every folder row's id, folder 1 included, in the order shown on screen.
                // Example: after dragging 8 above 5 in [1, 5, 8], the request carries ord=1,8,5.
                val originalList = ArrayList<Int>()
                folderAdapter?.list?.forEach { saveItem ->
                    if (saveItem is SubscriptFolderVo.Folder) {
                        originalList.add(saveItem.folder_id)
                    }
                }
                requestFolderOrder(originalList, "o") {
                    // Leaving edit mode here does not call resetEditButtons, so the saved order
                    // stays on screen instead of being rolled back by cancelEdit.
                    editMode = false
                    updateEditMode()

                    val view = window.decorView.findViewById<View>(android.R.id.content)
                    // Kept in the field so the scroll listener in onCreate can dismiss it.
                    snackBar = SnackBarHelper(view, "순서가 저장되었습니다.")
                    snackBar!!.dismissible(false)
                    snackBar!!.show()

                    hideProgress()
                    (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "move_folder_execute")
                }
            }

            R.id.cl_close -> {
                // Closing edit mode this way also rolls back an unsaved reorder and clears all
                // selections through cancelEdit.
                editMode = false
                updateEditMode()
                resetEditButtons()
                (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "ext_folder")
            }

            R.id.ll_all_chk -> {
                // Ignored outside edit mode, where the header checkbox is hidden.
                if (editMode) {
                    val box = findViewById<CheckBox>(R.id.chk_item)
                    if (box.isChecked) {
                        (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "unchk_all_folder")
                    } else {
                        (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "chk_all_folder")
                    }
                    // The box is flipped first, and its new state is then applied to every folder
                    // row, which also updates the buttons.
                    box.isChecked = !box.isChecked
                    updateAllFolderChecks(box.isChecked)
                }
            }

            R.id.tv_create_folder -> {
                onCreateFolderClick()
                (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "create_folder")
            }

            R.id.tv_folder_edit -> {
                // 현재모드를 반대모드로 전환
                editMode = !editMode

                // Rebinds every row so that each holder picks up the flipped shared flag, and
                // slides the bottom bar in or out.
                updateEditMode()

                // Leaving edit mode by this toggle also discards an unsaved reorder and clears
                // selections through resetEditButtons.
                if (!editMode) {
                    (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "edit_folder_cancle")
                    resetEditButtons()
                } else {
                    (application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "edit_folder_execute")
                }
            }

            else -> {}
        }
    }

    /**
     * Runs from back presses, from row picks in manage mode and from successful moves, so this is
     * where the result for the caller is assembled.
     */
    override fun finish() {
        if (dataChanged) {
            // The extras are written only when the launching intent carried a bundle. The same
            // intent object is returned as the result, so changeItemCnt, put on it by
            // requestMoveFolder, goes back too.
            intent!!.extras?.let {
                intent!!.putExtra("datachange", dataChanged)
                intent!!.putExtra("current_zzimfolder", currentFolderId)

                setResult(RESULT_OK, intent)

            }
        } else {
            // With no change, the launching intent is still returned with RESULT_OK.
            setResult(RESULT_OK, intent)
        }

        super.finish()
        // Subscriptions registered on mCompositeDisposableHelper are cleared after the finish
        // request.
        mCompositeDisposableHelper.clear()
    }

    /**
     * Dismisses at most one showing dialog, checked in the order delete, edit, plain. Every path
     * calls super.onDestroy exactly once.
     */
    override fun onDestroy() {
        if (deleteFolderDialog != null) {
            if (deleteFolderDialog!!.isShowing) {
                deleteFolderDialog!!.dismiss()
                super.onDestroy()
                return
            }
        }
        if (editFolderDialog != null) {
            if (editFolderDialog!!.isShowing) {
                editFolderDialog!!.dismiss()
                super.onDestroy()
                return
            }
        }
        if (plainDialog != null) {
            if (plainDialog!!.isShowing) {
                plainDialog!!.dismiss()
            }
        }
        super.onDestroy()
    }

    /**
     * Screen tracking runs on each resume, under a different screen name from the one logged in
     * onCreate.
     */
    override fun onResume() {
        super.onResume()
        (application as ApplicationMinovo).trackScreen(this, "subscription_list")
    }

    /**
     * 폴더 삭제 다이얼로그 표시
     */
    fun showDeleteSelectedDialog(folderList: ArrayList<SubscriptFolderVo.Folder>) {
        val dialogContent = DialogContent().apply {
            setCancelText("취소")
            setConfirmText("확인")
        }

        showDeleteFolderDialog(this, dialogContent) {
            val ids = StringBuilder()
            if (selectedItemIds.isNotEmpty()) {
                for (id in selectedItemIds) {
                    if (id.length > 0) {
                        if (ids.length > 0) ids.append(",")
                        ids.append(id)
                    }
                }

            }
        }
    }

    /**
     * 폴더 삭제 다이얼로그 표시
     */
    fun showDeleteFolderDialog(context: Context, dialogContent: DialogContent, listener: ResultListener<Boolean>) {
        // A new dialog replaces the field on every call. The confirm view runs the listener before
        // dismissing, the cancel view only dismisses, and any other view id is ignored.
        deleteFolderDialog = DeleteFolderDialog(dialogContent, { view: View? ->
            when (view?.id) {
                R.id.tv_dialog_goodsdelete -> {
                    listener.onResult(true)
                    if (deleteFolderDialog!!.isShowing) {
                        ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "delete_folder_execute")
                        deleteFolderDialog!!.dismiss()
                    }
                }

                R.id.tv_dialog_goodsdeletecancle -> {
                    if (deleteFolderDialog!!.isShowing) {
                        ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "delete_folder_cancel")
                        deleteFolderDialog!!.dismiss()
                    }
                }

                else -> {}
            }
        }, context as BaseActivity)

        if (deleteFolderDialog!!.isShowing) {
            deleteFolderDialog!!.dismiss()
        }

        deleteFolderDialog!!.show()
    }

    /**
     * 폴더 생성 최대 개수 확인
     */
    fun getMaxFolderCount(): Int {
        return maxFolderCount
    }

    /**
     * 폴더 이름 변경 다이얼로그 표시
     */
    fun showRenameDialog(item: SubscriptFolderVo.Folder) {
        // Edit-text enable is false here. In showEditFolderDialog's confirm handler this, together
        // with type 1, makes the logged event modify_folder_execute.
        val dialogContent = DialogContent().apply {
            setTitle("폴더 이름 변경")
            setContent("이 폴더의 이름을 변경합니다")
            setCancelText("취소")
            setConfirmText("확인")
            setHint("폴더명을 입력해주세요")
            setSubContent("이미 사용중인 폴더명으로는 바꿀 수 없어요")
            setEditTextEnable(false)
            setFolder(item)
        }

        // Type 1 selects the modify_* event names. The validated name is sent by
        // requestFolderChange as type r with this folder's id, and the screen is recreated on a
        // 200 reply.
        showEditFolderDialog(1, this@SubscriptionFolderSettingReActivity, dialogContent) { name ->
            requestFolderChange(this@SubscriptionFolderSettingReActivity, "r", item.folder_id, name) {
                recreate()
            }
        }
    }

    /**
     * 폴더 변경 API 호출
     */
    fun requestFolderChange(activity: BaseActivity, type: String, folderId: Int, folderName: String, listner: ResultListener<Boolean>) {
        val t1 = Utils.getTokenValue(activity)
        val pd = Utils.getDefaultPD(activity)

        // Request body: type picks the action (c create, r rename, d delete in this class), t1 is
        // the token, f is the folder id (0 for create) and fnm is the folder name.
        val params = HashMap<String, String>().apply {
            put("type", type)
            put("t1", t1)
            put("pd", pd)
            put("f", folderId.toString())
            put("fnm", folderName)
        }

        val observable = RetrofitProvider.getInstance(activity).createService(MainApi::class.java, true).requestFolder(params)
        // Registered on the given activity's composite helper. FolderSettingCallback calls the
        // listener only for code 200, so recreate() runs only then.
        activity.mCompositeDisposableHelper.add(
            RxHelper.subscribeWithCallback(observable, FolderSettingCallback(activity, listner))
        )
    }

    /**
     * 폴더 이동 처리
     */
    fun requestMoveFolder(folder: SubscriptFolderVo.Folder) {
        // Joins the non-empty selected ids with commas. Example: ["12", "", "34"] gives 12,34.
        val builder = StringBuilder()
        if (selectedItemIds.isNotEmpty()) {
            for (id in selectedItemIds) {
                if (id.isNotEmpty()) {
                    if (builder.isNotEmpty()) builder.append(",")
                    builder.append(id)
                }
            }

            val targetFolderId = folder.folder_id
            // The move is sent only when the target differs from the folder the items are in now
            // and at least one id was joined; otherwise the tap does nothing.
            if (!TextUtils.isEmpty(targetFolderId.toString())
                && currentFolderId != targetFolderId.toString()
                && !TextUtils.isEmpty(builder)
            ) {
                ZzimListData.getInstance(this@SubscriptionFolderSettingReActivity).moveZzimFolder(
                    targetFolderId.toString(),
                    builder.toString(),
                    object : ZzimListData.OnZzimListData {
                        // A null result object ends the call quietly, with no toast or dialog.
                        override fun onResult(obj: JSONObject?) {
                            if (obj != null) {
                                try {
                                    val result = Utils.getDataFlag(obj, "result")
                                    // A true result flag means the move succeeded. The change is
                                    // recorded in dataChanged, in the shared
                                    // SUBSCRIBE_STATE_CHANGE preference and in currentFolderId,
                                    // the moved count goes on the intent, and finish() hands it
                                    // all to the caller.
                                    if (result) {
                                        dataChanged = true
                                        MinovoPrefs.getInstance(mContext).putBoolean("SUBSCRIBE_STATE_CHANGE", true)
                                        currentFolderId = targetFolderId.toString()
                                        intent.putExtra("changeItemCnt", selectedItemIds.size)
                                        showProgress()
                                        finish()
                                    } else {
                                        // 선택한 폴더에 이동할 공간이 없음
                                        val dialogContent = DialogContent().apply {
                                            setTitle("폴더 공간 부족")
                                            setContent("선택한 폴더에 공간이 없습니다.")
                                            setConfirmText("확인")
                                            setSubContent("폴더당 최대 200개 까지 담을 수 있어요.")
                                            setEditTextEnable(true)
                                        }

                                        // The message dialog only closes itself; the screen stays
                                        // open so another folder can be picked.
                                        showMessageDialog(mContext, dialogContent) {
                                        }
                                    }
                                } catch (e: JSONException) {
                                    // A JSONException while reading the flag shows the same
                                    // network toast as onFail.
                                    e.printStackTrace()
                                    Toast.makeText(
                                        mContext,
                                        "네트워크가 불안정합니다.\n" + "잠시 후 다시 시도하세요.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        }

                        override fun onSuccess() {}
                        override fun onFail() {
                            Toast.makeText(
                                mContext,
                                "네트워크가 불안정합니다.\n" + "잠시 후 다시 시도하세요.",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            }
        }
    }

    /**
     * 편집 모드 업데이트
     */
    fun updateEditMode() {
        // Called on every edit-mode change. It re-anchors the header title, shows or hides the
        // select-all checkbox, rebinds all rows so each holder reads the new editMode, and
        // animates the bottom bar.
        if (editMode) {
            // 편집 모드일 때: 전체선택 UI 표시
            findViewById<TextView>(R.id.tv_folder_edit).setTextColor(Color.parseColor("#3588f3"))

            // 제약 조건 업데이트 (폴더명 왼쪽 위치 조정)
            val constraintSet = ConstraintSet()
            // In edit mode the header title sits 8dp after the now-visible checkbox.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.cl_folder_header))
            constraintSet.connect(
                findViewById<TextView>(R.id.tv_folder_headertitle).id, ConstraintSet.START,
                findViewById<CheckBox>(R.id.chk_item).id, ConstraintSet.END,
                AppUtils.dpToPx(mContext, 8)
            )
            constraintSet.applyTo(findViewById(R.id.cl_folder_header))

            // 전체 선택 UI 표시
            findViewById<CheckBox>(R.id.chk_item).visibility = View.VISIBLE

            // 체크박스 버튼 UI 강제 업데이트
            folderAdapter?.notifyDataSetChanged()
        } else {
            // 보기 모드일 때: 전체선택 UI 숨김
            findViewById<TextView>(R.id.tv_folder_edit).setTextColor(Color.parseColor("#222222"))

            // 제약 조건 복원 (폴더명 원래 위치로)
            val constraintSet = ConstraintSet()
            // Outside edit mode the margin becomes 16dp while the checkbox is GONE.
            constraintSet.clone(findViewById<ConstraintLayout>(R.id.cl_folder_header))
            constraintSet.connect(
                findViewById<TextView>(R.id.tv_folder_headertitle).id, ConstraintSet.START,
                findViewById<CheckBox>(R.id.chk_item).id, ConstraintSet.END,
                AppUtils.dpToPx(mContext, 16)
            )
            constraintSet.applyTo(findViewById(R.id.cl_folder_header))

            // 전체 선택 UI 숨김
            findViewById<CheckBox>(R.id.chk_item).visibility = View.GONE

            // 체크박스 버튼 UI 강제 업데이트(편집모드 해제시)
            folderAdapter?.notifyDataSetChanged()
        }

        // 하단 편집 레이아웃 애니메이션
        animateBottomLayout(editMode)
    }

    /**
     * 하단 편집 레이아웃 애니메이션
     */
    fun animateBottomLayout(show: Boolean) {
        // Called only from updateEditMode, with the current editMode value.
        if (show) {
            // 위로 올라오는 애니메이션
            bottomEditLayout?.animate()?.translationY(0f)?.setDuration(200)?.start()
            // On show the bar is made visible at once and slides from its offset to 0. On hide it
            // slides down 48dp over 200ms and becomes GONE only in the end action.
            bottomEditLayout?.visibility = View.VISIBLE
        } else {
            // 아래로 내려가는 애니메이션
            bottomEditLayout?.animate()?.translationY(
                AppUtils.dpToPx(
                    mContext, 48
                ).toFloat()
            )?.setDuration(200)?.withEndAction { hideBottomEditLayout() }?.start()
        }
    }

    /**
     * 하단 편집 레이아웃 숨김
     */
    private fun hideBottomEditLayout() {
        bottomEditLayout?.visibility = View.GONE
    }

    /**
     * 전체 폴더 선택/해제 토글
     */
    fun updateAllFolderChecks(checked: Boolean) {
        // Sets isSelected on every Folder row, folder 1 included, to the header box's state, then
        // counts the selected rows to set the buttons.
        var checkedCount = 0

        // 리스트의 각 아이템에 대해 처리
        folderAdapter?.list?.forEach { item ->
            if (item is SubscriptFolderVo.Folder) {
                // 체크 상태 변경
                item.isSelected = checked

                if (item.isSelected) {
                    checkedCount++
                }
            }
        }
        // Button rule, shared with countCheckedFolders: none selected disables both buttons, one
        // enables delete and rename, and two or more enable delete only. Select-all over folders
        // 1, 5 and 8 counts 3 and disables rename, yet btn_delete still sends only 5 and 8.
        if (checkedCount == 1) {
            // 아이템이 1개가 선택 된 경우 보이도록
            findViewById<Button>(R.id.btn_delete).isEnabled = true
            findViewById<Button>(R.id.btn_delete).setTextColor(Color.parseColor("#ffffff"))

            findViewById<Button>(R.id.btn_rename).isEnabled = true
            findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#ffffff"))

        } else if (checkedCount >= 2) {
            findViewById<Button>(R.id.btn_delete).isEnabled = true
            findViewById<Button>(R.id.btn_delete)
                .setTextColor(Color.parseColor("#ffffff"))

            findViewById<Button>(R.id.btn_rename).isEnabled = false
            findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#71747c"))

        } else {
            findViewById<Button>(R.id.btn_delete).isEnabled = false
            findViewById<Button>(R.id.btn_delete).setTextColor(Color.parseColor("#71747c"))
            findViewById<Button>(R.id.btn_rename).isEnabled = false
            findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#71747c"))
        }

        // UI 갱신
        folderAdapter?.notifyDataSetChanged()
    }

    /**
     * 선택된 폴더 개수 계산
     */
    fun countCheckedFolders(): Int {
        // Counts selected folders (folder 1 too, if flagged), applies the same button rule as
        // updateAllFolderChecks and returns the count. Row taps call it to refresh the buttons,
        // and rename checks its result.
        var count = 0
        folderAdapter?.list?.forEach { item ->
            if (item is SubscriptFolderVo.Folder) {
                if (item.isSelected) {
                    count++
                }
            }
        }

        if (count == 1) {
            // 아이템이 1개가 선택 된 경우 보이도록
            findViewById<Button>(R.id.btn_delete).isEnabled = true
            findViewById<Button>(R.id.btn_delete)
                .setTextColor(Color.parseColor("#ffffff"))

            findViewById<Button>(R.id.btn_rename).isEnabled = true
            findViewById<Button>(R.id.btn_rename)
                .setTextColor(Color.parseColor("#ffffff"))

        } else if (count >= 2) {
            findViewById<Button>(R.id.btn_delete).isEnabled = true
            findViewById<Button>(R.id.btn_delete)
                .setTextColor(Color.parseColor("#ffffff"))

            findViewById<Button>(R.id.btn_rename).isEnabled = false
            findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#71747c"))
        } else {
            findViewById<Button>(R.id.btn_delete).isEnabled = false
            findViewById<Button>(R.id.btn_delete).setTextColor(Color.parseColor("#71747c"))

            findViewById<Button>(R.id.btn_rename).isEnabled = false
            findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#71747c"))
        }
        return count
    }

    /**
     * 버튼 상태 초기화
     */
    fun resetEditButtons() {
        // 편집 취소 메서드를 호출 (어댑터가 null이 아닌 경우에만)
        folderAdapter?.cancelEdit()

        // cancelEdit puts the loaded order back, so save is disabled here as well. The header
        // select-all box is unchecked to match the cleared flags.
        findViewById<Button>(R.id.btn_rename).isEnabled = false
        findViewById<Button>(R.id.btn_delete).isEnabled = false
        findViewById<Button>(R.id.btn_save).isEnabled = false

        findViewById<Button>(R.id.btn_rename).setTextColor(Color.parseColor("#71747c"))
        findViewById<Button>(R.id.btn_delete).setTextColor(Color.parseColor("#71747c"))
        findViewById<Button>(R.id.btn_save).setTextColor(Color.parseColor("#71747c"))

        findViewById<CheckBox>(R.id.chk_item).isChecked = false
    }

    /**
     * 폴더 추가 버튼
     */
    fun onCreateFolderClick() {
        // 현재 폴더 개수 확인
        var folderCount = 0
        // Only Folder rows count toward the limit; tip rows and other rows are excluded.
        folderAdapter?.list?.forEach { item ->
            if (item is SubscriptFolderVo.Folder) {
                folderCount++
            }
        }
        // Creation is allowed while the count is below the limit. With the default 25, a list of
        // 24 folders opens the create dialog and a list of 25 shows the limit message.
        if (getMaxFolderCount() > folderCount) {
            val dialogContent = DialogContent().apply {
                setTitle("폴더 만들기")
                setContent("새 폴더를 생성합니다")
                setCancelText("취소")
                setConfirmText("확인")
                setHint("폴더명을 입력해주세요")
                setEditTextEnable(true)
            }

            // Type 0 selects the create_* event names. The request is type c with folder id 0, and
            // the screen is recreated on a 200 reply.
            showEditFolderDialog(0, this@SubscriptionFolderSettingReActivity, dialogContent) { name ->
                requestFolderChange(this@SubscriptionFolderSettingReActivity, "c", 0, name) {
                    recreate()
                }
            }


        } else {
            // 최대 개수 초과 알림
            val dialogContent = DialogContent().apply {
                setTitle("폴더 만들기")
                // The limit in the message is read at display time, so a value set through
                // setMaxFolderCount is shown.
                setContent("폴더는 ${getMaxFolderCount()}개까지 생성 가능합니다.")
                setConfirmText("확인")
            }

            showPlainDialog(this@SubscriptionFolderSettingReActivity, dialogContent) {

            }

        }
    }

    /**
     * Builds an EditFolderDialog whose confirm handler validates the typed name and passes it to
     * the listener only when every check passes. type 0 means create and any other value means
     * rename.
     */
    fun showEditFolderDialog(
        type: Int,
        context: Context,
        dialogContent: DialogContent,
        listener: ResultListener<String>
    ) {
        editFolderDialog = EditFolderDialog(dialogContent, { view: View? ->
            if (view != null) {
                when (view.id) {
                    R.id.tv_edittext_dialog_cancle -> {
                        if (type == 0) {
                            ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "create_folder_cancel")
                        } else {
                            ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "modify_folder_cancel")
                        }
                        editFolderDialog!!.dismiss()
                    }

                    R.id.tv_edittext_dialog_confirm -> {
                        // The confirm view's tag is read as the EditText that holds the name; a
                        // null tag makes the click do nothing.
                        val edittext = view.tag
                        if (edittext != null) {
                            edittext as EditText

                            val value = edittext.text.toString()

                            val edittextEnable = dialogContent.isEditTextEnable()
                            // Type 0 always logs the create event. Other types log create only
                            // when the edit text is enabled and the name is empty, and modify
                            // otherwise.
                            if (type == 0 || (edittextEnable && value.isEmpty())) {
                                ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "create_folder_execute")
                            } else {
                                ((mContext as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subscription_mng_folder", "modify_folder_execute")
                            }

                            // Checks run in the order empty, length, characters, and any failure
                            // leaves the edit dialog open. An empty name gets a platform
                            // AlertDialog instead of a PlainDialog.
                            if (value.isEmpty()) {
                                AlertDialog.Builder(context).setMessage("폴더 이름을 입력해 주세요.").setCancelable(true)
                                    .setPositiveButton("확인") { dialog, _ -> dialog.dismiss() }.show()
                                return@EditFolderDialog
                            }

                            val length = value.length
                            // Names longer than 16 characters are refused with a message dialog,
                            // and the edit dialog stays open.
                            if (length > 16) {
                                val content = DialogContent().apply {
                                    setTitle("폴더 이름 확인")
                                    setContent("폴더 이름을 확인해 주세요.")
                                    setConfirmText("확인")
                                    setSubContent("한글/영문/숫자/공백 포함 16자 내로 입력하세요.\n특수문자는 입력하실 수 없습니다.")
                                    setEditTextEnable(true)
                                }

                                showMessageDialog(this@SubscriptionFolderSettingReActivity, content) {

                                }

                                return@EditFolderDialog
                            }


                            // Only digits, ASCII letters, spaces and characters in the range ㄱ to
                            // 힣 pass. The * also matches an empty string, but the earlier check
                            // has already rejected that. Example: "Summer 2" passes, while
                            // "Summer!" fails on the exclamation mark.
                            if (value.matches("^[0-9a-zA-Zㄱ-힣 ]*$".toRegex())) {
                                // The dialog closes before the listener starts the server request.
                                editFolderDialog!!.dismiss()
                                listener.onResult(edittext.text.toString())
                            } else {
                                val content = DialogContent().apply {
                                    setTitle("폴더 이름 확인")
                                    setContent("폴더 이름을 확인해 주세요.")
                                    setConfirmText("확인")
                                    setSubContent("한글/영문/숫자/공백 포함 16자 내로 입력하세요.\n특수문자는 입력하실 수 없습니다.")
                                    setEditTextEnable(true)
                                }

                                showMessageDialog(this@SubscriptionFolderSettingReActivity, content) {
                                }
                            }
                        }
                    }

                    else -> {}
                }
            }
        }, context as BaseActivity)

        if (editFolderDialog!!.isShowing) {
            editFolderDialog!!.dismiss()
        }

        editFolderDialog!!.show()
    }

    /**
     * Replaces the plainDialog field with a new dialog; only the confirm view closes it.
     */
    fun showPlainDialog(context: Context, dialogContent: DialogContent, listener: ResultListener<String>) {
        plainDialog = PlainDialog(dialogContent, { view: View? ->
            if (view != null) {
                when (view.id) {
                    R.id.tv_plain_dialog_confirm -> {
                        plainDialog!!.dismiss()
                    }

                    else -> {}
                }
            }
        }, context as BaseActivity)

        if (plainDialog!!.isShowing) {
            plainDialog!!.dismiss()
        }

        plainDialog!!.show()
    }

    /**
     * Shares the plainDialog field with showPlainDialog, so whichever of the two was shown last is
     * the one that onBackPressed and onDestroy can close.
     */
    fun showMessageDialog(context: Context, dialogContent: DialogContent, listener: ResultListener<String>) {
        plainDialog = PlainDialog(dialogContent, { view: View? ->
            when (view?.id) {
                R.id.tv_plain_dialog_confirm -> {
                    plainDialog!!.dismiss()
                }

                else -> {}
            }
        }, context as BaseActivity)

        if (plainDialog!!.isShowing) {
            plainDialog!!.dismiss()
        }

        plainDialog!!.show()
    }

    /**
     * 폴더 삭제 다이얼로그 표시
     */
    fun showFolderOptions(folder: SubscriptFolderVo.Folder) {
        // Folder 1 is never offered for deletion. For other folders, confirming sends a type d
        // request.
        if (folder.folder_id != 1) {
            val dialogContent = DialogContent().apply {
                setCancelText("취소")
                setConfirmText("확인")
            }

            showDeleteFolderDialog(this@SubscriptionFolderSettingReActivity, dialogContent) {
                onFolderActionConfirmed(this@SubscriptionFolderSettingReActivity, folder, it)
            }
        }
    }
    /**
     * Sends the delete with the folder's id and current name as fnm, and recreates the activity
     * passed in once the reply code is 200.
     */
    private fun onFolderActionConfirmed(activity: SubscriptionFolderSettingReActivity, folder: SubscriptFolderVo.Folder, it: Boolean) {
        requestFolderChange(activity, "d", folder.folder_id, folder.folder_name) {
            activity.recreate()
        }
    }

    fun onLoadFailed() {

    }


    fun setProgressLayout(progressLayout: LinearLayout?) {
        this.progressLayout = progressLayout
    }

    fun setBottomEditLayout(bottomEditLayout: LinearLayout?) {
        this.bottomEditLayout = bottomEditLayout
    }

    fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }

    fun setPopupWindow(popupWindow: PopupWindow?) {
        this.popupWindow = popupWindow
    }

    fun setPlainDialog(plainDialog: PlainDialog?) {
        this.plainDialog = plainDialog
    }

    fun setEditFolderDialog(editFolderDialog: EditFolderDialog?) {
        this.editFolderDialog = editFolderDialog
    }

    fun setDeleteFolderDialog(deleteFolderDialog: DeleteFolderDialog?) {
        this.deleteFolderDialog = deleteFolderDialog
    }

    fun setFolderAdapter(folderAdapter: FolderListAdapter?) {
        this.folderAdapter = folderAdapter
    }

    fun setMaxFolderCount(maxFolderCount: Int) {
        this.maxFolderCount = maxFolderCount
    }

    fun setFolderMode(folderMode: String) {
        this.folderMode = folderMode
    }

    fun setDataChanged(dataChanged: Boolean) {
        this.dataChanged = dataChanged
    }

    fun setSelectedItemIds(selectedItemIds: ArrayList<String>) {
        this.selectedItemIds = selectedItemIds
    }

    fun setCurrentFolderId(currentFolderId: String) {
        this.currentFolderId = currentFolderId
    }

    fun getProgressLayout(): LinearLayout? {
        return progressLayout
    }

    fun getPopupWindow(): PopupWindow? {
        return popupWindow
    }

    fun getPlainDialog(): PlainDialog? {
        return plainDialog
    }

    fun getEditFolderDialog(): EditFolderDialog? {
        return editFolderDialog
    }

    fun getDeleteFolderDialog(): DeleteFolderDialog? {
        return deleteFolderDialog
    }

    fun getFolderAdapter(): FolderListAdapter? {
        return folderAdapter
    }

    fun getFolderMode(): String {
        return folderMode
    }

    fun getDisposable(): Disposable? {
        return disposable
    }

    fun getSelectedItemIds(): ArrayList<String> {
        return selectedItemIds
    }

    fun getCurrentFolderId(): String {
        return currentFolderId
    }

    fun isDataChanged(): Boolean {
        return dataChanged
    }

    fun getBottomEditLayout(): LinearLayout? {
        return bottomEditLayout
    }

    /**
     * Back closes one showing dialog, checked in the order delete, edit, plain, and finishes the
     * screen only when none is showing.
     */
    override fun onBackPressed() {
        if (deleteFolderDialog != null) {
            if (deleteFolderDialog!!.isShowing) {
                deleteFolderDialog!!.dismiss()
                return
            }
        }
        if (editFolderDialog != null) {
            if (editFolderDialog!!.isShowing) {
                editFolderDialog!!.dismiss()
                return
            }
        }
        if (plainDialog != null) {
            if (plainDialog!!.isShowing) {
                plainDialog!!.dismiss()
                return
            }
        }
        finish()
    }

    /**
     * Row holder for a Folder. currentMode is fixed when the holder is created, while editMode is
     * read from the companion at each bind and click, so rows follow mode changes only after they
     * are rebound.
     */
    class FolderViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
        var titleView: TextView
        var innerCountView: TextView
        var maxCountView: TextView
        var itemLayout: ConstraintLayout
        var context: Context
        var currentMode: String

        constructor(itemView: View, context: Context, currentMode: String) : super(itemView) {
            this.context = context
            titleView = itemView.findViewById(R.id.tv_folder_title)
            innerCountView = itemView.findViewById(R.id.tv_folder_inner_cnt)
            maxCountView = itemView.findViewById(R.id.tv_folder_max_cnt)
            itemLayout = itemView.findViewById(R.id.cv_editable)
            this.currentMode = currentMode
        }

        /**
         * Fills the name, the count out of the maximum, margins and visibilities for the current
         * mode, and then a fresh checkbox listener. The row itself carries the folder as its tag
         * for onClick.
         */
        fun bind(vo: SubscriptFolderVo.Folder) {
            titleView.text = vo.folder_name
            maxCountView.setText(
                StringBuilder().append('/').append(vo.folderItemMaxCnt)
            )
            // Both counts pass through AppUtils.getStrMoney before toInt. When the folder holds at
            // least its maximum, the count is drawn in the #fa5a5a font colour. Example:
            // folder_cnt 200 with folderItemMaxCnt 200 shows 200 in that colour and sets
            // limitCount.
            val totalCount = AppUtils.getStrMoney(vo.folder_cnt.toString()).toInt()
            val maxCount = AppUtils.getStrMoney(vo.folderItemMaxCnt.toString()).toInt()
            var limitCount = false
            if (totalCount >= maxCount) {
                val str = "<font color='#fa5a5a'>%s</font>"
                innerCountView.text = Html.fromHtml(
                    String.format(
                        Locale.getDefault(), str, AppUtils.getStrMoney(
                            vo.folder_cnt.toString()
                        )
                    )
                )
                limitCount = true
            } else {
                innerCountView.text = AppUtils.getStrMoney(vo.folder_cnt.toString())
            }


            // The set is cloned from the row's current layout on each bind, and every branch below
            // re-applies both margins, so values left by a recycled view's earlier bind are
            // overwritten.
            val constraintSet = ConstraintSet()
            constraintSet.clone(itemLayout)

            val chkItem = itemView.findViewById<CheckBox>(R.id.chk_item)


            val itemCutCnt = itemView.findViewById<LinearLayout>(R.id.folder_item_cnt)
            val itemCutEdit = itemView.findViewById<LinearLayout>(R.id.ll_edit)

            val lv_move = itemView.findViewById<ImageView>(R.id.lv_move)

            itemLayout.tag = vo
            itemLayout.setOnClickListener(this)


            // In FOLDER_MODE_ALARM_REG mode each row shows the move button outside edit mode. Edit
            // mode swaps that button for the checkbox and drag handle, with tighter 8dp and 12dp
            // margins.
            if (currentMode == FOLDER_MODE_ALARM_REG) {
                val buttonLayout = itemView.findViewById<LinearLayout>(R.id.ll_folder_move)
                if (editMode) {
                    lv_move.visibility = View.VISIBLE

                    constraintSet.connect(
                        titleView.id, ConstraintSet.START, chkItem.id,
                        ConstraintSet.END, AppUtils.dpToPx(context, 8)
                    )
                    constraintSet.connect(
                        itemCutCnt.id, ConstraintSet.END, itemCutEdit.id, ConstraintSet.START,
                        AppUtils.dpToPx(context, 12)
                    )


                    constraintSet.applyTo(itemLayout)

                    buttonLayout.visibility = View.GONE
                    chkItem.visibility = View.VISIBLE
                } else {
                    lv_move.visibility = View.GONE
                    constraintSet.connect(
                        titleView.id, ConstraintSet.START, chkItem.id,
                        ConstraintSet.END, AppUtils.dpToPx(context, 16)
                    )
                    constraintSet.connect(
                        itemCutCnt.id, ConstraintSet.END, itemCutEdit.id, ConstraintSet.START,
                        AppUtils.dpToPx(context, 16)
                    )
                    constraintSet.applyTo(itemLayout)
                    buttonLayout.visibility = View.VISIBLE
                    chkItem.visibility = View.GONE
                }
                // Folder 1 runs after the branch above, so its handle and checkbox always end up
                // hidden and its move button keeps the grey border without a click listener from
                // this bind.
                if (vo.folder_id == 1) {
                    //미지정 박스
                    lv_move.visibility = View.GONE
                    chkItem.visibility = View.GONE
                    buttonLayout.setBackgroundResource(R.drawable.border_dddddd_24)
                } else {
                    // A full folder keeps the grey border and gets no listener from this bind.
                    // Other folders get the blue border, the folder as tag and this holder as
                    // click listener, which leads to requestMoveFolder.
                    if (limitCount) {
                        buttonLayout.setBackgroundResource(R.drawable.border_dddddd_24)
                    } else {
                        buttonLayout.setBackgroundResource(R.drawable.border_3588f3_24)
                        buttonLayout.tag = vo
                        buttonLayout.setOnClickListener(this)
                    }
                }
            } else if (editMode && vo.folder_id != 1) {
                // In other modes, edit mode shows the handle and checkbox with the 8dp and 12dp
                // margins. Folder 1 fails the condition and falls through to the plain 16dp
                // layout.
                lv_move.visibility = View.VISIBLE

                constraintSet.connect(
                    titleView.id, ConstraintSet.START, chkItem.id,
                    ConstraintSet.END, AppUtils.dpToPx(context, 8)
                )
                constraintSet.connect(
                    itemCutCnt.id, ConstraintSet.END, itemCutEdit.id, ConstraintSet.START,
                    AppUtils.dpToPx(context, 12)
                )
                constraintSet.applyTo(itemLayout)
                chkItem.visibility = View.VISIBLE
            } else {
                lv_move.visibility = View.GONE
                constraintSet.connect(
                    titleView.id, ConstraintSet.START, chkItem.id,
                    ConstraintSet.END, AppUtils.dpToPx(context, 16)
                )
                constraintSet.connect(
                    itemCutCnt.id, ConstraintSet.END, itemCutEdit.id, ConstraintSet.START,
                    AppUtils.dpToPx(context, 16)
                )
                constraintSet.applyTo(itemLayout)
                chkItem.visibility = View.GONE
            }

            // 재사용된 뷰의 이전 리스너가 다른 폴더의 상태를 바꾸지 않도록 해제
            chkItem.setOnCheckedChangeListener(null)
            // Set while no listener is attached, so restoring the state fires no event and writes
            // nothing.
            chkItem.isChecked = vo.isSelected
            chkItem.setOnCheckedChangeListener { _, _ ->


                vo.isSelected = chkItem.isChecked
                if (vo.isSelected) {
                    ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "chk_folder")

                } else {
                    ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "unchk_folder")
                }
            }


        }

        /**
         * Handles taps on the row body and on the move button; each reads the Folder from the
         * tapped view's tag.
         */
        override fun onClick(v: View?) {
            v?.let {
                when (it.id) {
                    R.id.cv_editable -> {
                        // In manage mode outside edit mode, a row tap picks that folder. The
                        // activity stores it as the current folder with dataChanged set and
                        // finishes, returning it as current_zzimfolder.
                        if (!editMode && currentMode == FOLDER_MODE_MANAGE) {
                            val folderVo = (it.tag as SubscriptFolderVo.Folder)
                            val activity = context as SubscriptionFolderSettingReActivity
                            activity.setDataChanged(true)
                            activity.setCurrentFolderId(folderVo.folder_id.toString())
                            activity.showProgress()
                            activity.finish()
                        } else if (editMode || currentMode != FOLDER_MODE_ALARM_REG) {
                            // Otherwise, in edit mode or in any mode except FOLDER_MODE_ALARM_REG,
                            // the tap toggles selection for folders other than 1 and refreshes the
                            // bottom buttons. In FOLDER_MODE_ALARM_REG outside edit mode the row
                            // body does nothing, and only the move button acts.
                            val folderVo = (it.tag as SubscriptFolderVo.Folder)
                            if (folderVo.folder_id != 1) {
                                val chkItem = itemView.findViewById<CheckBox>(R.id.chk_item)

                                // Setting isChecked fires the OnCheckedChangeListener installed in
                                // bind, which also writes vo.isSelected and logs the event. The
                                // next line repeats the write.
                                chkItem.isChecked = !chkItem.isChecked
                                folderVo.isSelected = chkItem.isChecked

                                if (context is SubscriptionFolderSettingReActivity) {
                                    (context as SubscriptionFolderSettingReActivity).countCheckedFolders()
                                }
                            }
                        }
                    }
                    // Move button, present only in FOLDER_MODE_ALARM_REG rows that are neither
                    // folder 1 nor full.
                    R.id.ll_folder_move -> {
                        ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "add_folder")
                        val folderVo = (it.tag as SubscriptFolderVo.Folder)
                        (context as SubscriptionFolderSettingReActivity).requestMoveFolder(folderVo)
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Tip row bound from a FolderInfo; its click handler does nothing.
     */
    class TipViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
        var context: Context

        constructor(itemView: View, context: Context) : super(itemView) {
            this.context = context
        }

        override fun onClick(v: View?) {
        }

        fun bind(vo: SubscriptFolderVo.FolderInfo) {
            val tip_txt1 = itemView.findViewById<TextView>(R.id.tv_tip_txt1)
            val tip_txt2 = itemView.findViewById<TextView>(R.id.tv_tip_txt2)
            // When both server tooltips are empty, the two lines come from string resources
            // formatted with the folder limit and the per-folder item limit, rendered as HTML.
            // Otherwise each non-empty tooltip is rendered as HTML and an empty one is hidden.
            if (vo.strTooltip1.isEmpty() && vo.strTooltip2.isEmpty()) {
                val txt1 =
                    String.format(
                        Locale.getDefault(),
                        (context as BaseActivity).resources
                            .getString(R.string.subscribe_folder_cnt_max),
                        vo.folderMaxcnt
                    )
                tip_txt1.text = Html.fromHtml(txt1)

                val txt2 =
                    String.format(
                        Locale.getDefault(),
                        (context as BaseActivity).resources
                            .getString(R.string.subscribe_folder_goods_cnt_max),
                        vo.folderGoodsMaxCnt
                    )
                tip_txt2.text = Html.fromHtml(txt2)
            } else {
                if (vo.strTooltip1.isEmpty()) {
                    tip_txt1.visibility = View.GONE
                } else {
                    tip_txt1.text = Html.fromHtml(vo.strTooltip1)
                    tip_txt1.visibility = View.VISIBLE
                }

                if (vo.strTooltip2.isEmpty()) {
                    tip_txt2.visibility = View.GONE
                } else {
                    tip_txt2.text = Html.fromHtml(vo.strTooltip2)
                    tip_txt2.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Holder for rows that are neither Folder nor FolderInfo. A null view throws at construction
     * because of the !! on it.
     */
    class EmptyViewHolder : RecyclerView.ViewHolder {
        private val activity: BaseActivity

        constructor(mAct: BaseActivity, view: View?) : super(view!!) {
            activity = mAct
        }

        /**
         * height is in dp and is converted to pixels before being set; the background is set to
         * white at the same time.
         */
        fun applyHeight(height: Int) {
            itemView.layoutParams.height = AppUtils.dpToPx(activity, height)
            itemView.setBackgroundColor(activity.resources.getColor(R.color.white))
        }

    }

    // FolderListAdapter 내부 클래스
    class FolderListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>, FolderTouchCallback.TouchAdapter {
        interface OnItemClickListener {
            fun onItemClick(view: View, position: Int)
        }

        interface OnDragStartListener {
            fun onDragStart(viewHolder: RecyclerView.ViewHolder)
        }

        /**
         * Must be set through setDragListener before any drag handle is touched, or the lateinit
         * read throws. onCreate sets it right after attaching the adapter.
         */
        private lateinit var dragListener: DragItemHelper.OnStartDragListener

        var context: Context
        var inflater: LayoutInflater
        var currentMode: String
        var activity: BaseActivity
        var activityInflater: LayoutInflater
        /**
         * Mixed rows: Folder, FolderInfo tip rows, and any other object, which renders as an empty
         * white cell. originalList keeps the loaded order for cancelEdit and onItemClear, and both
         * lists hold the same item objects.
         */
        var list: ArrayList<Any>
        var checkedStates: ArrayList<Boolean>
        var originalList: ArrayList<Any>

        constructor(context: Context, inflater: LayoutInflater, currentMode: String) {
            this.context = context
            this.inflater = inflater
            this.currentMode = currentMode
            this.activity = context as BaseActivity
            this.activityInflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            list = ArrayList<Any>()
            this.checkedStates = ArrayList<Boolean>()
            originalList = ArrayList<Any>()
        }

        /**
         * 폴더 목록 설정
         */
        fun addItems(newItems: ArrayList<Any>) {
            // 먼저 기존 리스트를 복사
            list.clear()
            // The visible rows are replaced wholesale, and the same objects are also appended to
            // originalList, which cancelEdit and onItemClear compare against.
            list.addAll(newItems)

            // 원본 리스트도 업데이트
            originalList.addAll(newItems)

            // UI 갱신
            notifyDataSetChanged()
        }

        fun setDragListener(listener: DragItemHelper.OnStartDragListener) {
            this.dragListener = listener
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun getItemId(position: Int): Long {
            return list.get(position).hashCode().toLong()
        }

        /**
         * View types reuse the companion request codes: Folder rows get 2222, FolderInfo rows
         * 2224, and anything else 9999.
         */
        override fun getItemViewType(position: Int): Int {
            val item = list.get(position)
            return when (item) {
                is SubscriptFolderVo.Folder -> requestFolderModify
                is SubscriptFolderVo.FolderInfo -> requestFolderSelect
                else -> 9999
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder

            if (viewType == requestFolderModify) {
                val view =
                    activityInflater.inflate(R.layout.cell_subscription_folder_item_re, parent, false)
                viewHolder = FolderViewHolder(view, activity, this.currentMode)
            } else if (viewType == requestFolderSelect) {
                val view =
                    activityInflater.inflate(R.layout.cell_subscription_folder_activity_tip, parent, false)
                viewHolder = TipViewHolder(view, activity)
            } else {
                val view = activityInflater.inflate(R.layout.cell_empty_view_white, parent, false)
                viewHolder = EmptyViewHolder(activity, view)
            }

            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = list.get(position)
            if (holder is FolderViewHolder) {
                holder.bind(item as SubscriptFolderVo.Folder)
                // ACTION_DOWN on the handle starts the ItemTouchHelper drag at once, with no long
                // press. Returning true consumes every touch on the handle, so those touches never
                // act as a tap on the row.
                holder.itemView.findViewById<ImageView>(R.id.lv_move)
                    .setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            dragListener.onStartDrag(holder)

                            ((context as BaseActivity).application as ApplicationMinovo).doEventTrackerFA("subcsription_mng_goods", "folder_change_order")

                        }

                        true
                    }
            } else if (holder is TipViewHolder) {
                holder.bind(item as SubscriptFolderVo.FolderInfo)
            }
        }

        /**
         * Swaps only when the row being moved onto is a Folder other than folder 1, so folder 1
         * and non-folder rows stay fixed and block the drag. Example: in [1, 5, 8], dragging 8 up
         * gives [1, 8, 5]; a further step onto folder 1 is ignored.
         */
        override fun onItemMove(fromPosition: Int, toPosition: Int) {
            val item = list.get(toPosition)
            if (item is SubscriptFolderVo.Folder) {
                if (item.folder_id != 1) {
                    Collections.swap(list, fromPosition, toPosition)
                    this.notifyItemMoved(fromPosition, toPosition)
                }
            }
        }

        /**
         * Removes the row from list only. originalList keeps it, so cancelEdit brings it back and
         * onItemClear sees a difference.
         */
        override fun onItemDismiss(position: Int) {
            list.removeAt(position)
            this.notifyItemRemoved(position)
        }

        /**
         * ArrayList equality compares the elements in order, so save is enabled only when the drop
         * leaves an order or content different from the load. Example: moving 8 up and back to its
         * old slot disables save again.
         */
        override fun onItemClear(position: Int) {
            if (originalList != list) {
                (context as SubscriptionFolderSettingReActivity).findViewById<Button>(R.id.btn_save)?.isEnabled = true

                (context as SubscriptionFolderSettingReActivity).findViewById<Button>(R.id.btn_save)?.setTextColor(Color.parseColor("#ffffff"))

            } else {
                (context as SubscriptionFolderSettingReActivity).findViewById<Button>(R.id.btn_save)?.isEnabled = false

                (context as SubscriptionFolderSettingReActivity).findViewById<Button>(R.id.btn_save)?.setTextColor(Color.parseColor("#71747c"))

            }
        }

        /**
         * 편집 취소 - 원래 리스트로 복원
         */
        fun cancelEdit() {
            // The rows are the same objects in both lists, so clearing isSelected through
            // originalList clears it for the rows on screen too.
            this.list.clear()               // 현재 목록 모두 삭제
            this.list.addAll(originalList)  // 저장해둔 원본 폴더 복사
            for (item in originalList) {
                if (item is SubscriptFolderVo.Folder) {
                    // 체크 모두 해제
                    item.isSelected = false
                }
            }
            this.notifyDataSetChanged()
        }
    }

    /**
     * The list request waits for TokenManager's token, requested for mShared.getIDValue(), and is
     * sent with the pd passed in.
     */
    fun loadFolders(token: String, pd: String) {
        CommonInfo.saveSubscribeInfo(this, MinovoPrefs.getInstance(this), MinovoPrefs.getInstance(this).getUserId())
        TokenManager.getInstance(this@SubscriptionFolderSettingReActivity)
            .getToken(
                mShared.getIDValue(),
                object : TokenManager.onTokenManager {
                    // The token handed to this callback, not the caller's argument, goes to
                    // getFolderList.
                    override fun onTokenManager_getTokenValue(token: String, id: String, msg: String?) {
                        val apiService = RetrofitProvider.getInstance(mContext)
                            .createService(
                                MainApi::class.java,
                                true
                            )

                        // 비동기 API 호출
                        val observable = apiService.getFolderList(token, pd)

                        mCompositeDisposableHelper.add(
                            RxHelper.subscribeWithCallback(
                                observable,
                                com.minovo.android.subscription.FolderDataCallback(this@SubscriptionFolderSettingReActivity) // the list builder, not the nested class that only hides the progress
                            )
                        )
                    }

                    // A token failure hides the overlay without sending the list request.
                    override fun onTokenManager_getTokenValueError(token: String?, id: String?, code: Int) {
                        hideProgress()
                        onLoadFailed()
                    }
                })
    }

    /**
     * Visibility is changed only when it differs, so repeated calls do nothing.
     */
    fun hideProgress() {
        val layout = progressLayout
        if (layout != null && layout.visibility != View.GONE) {
            layout.visibility = View.GONE
        }
    }

    fun showProgress() {
        val layout = progressLayout
        if (layout != null && layout.visibility != View.VISIBLE) {
            layout.visibility = View.VISIBLE
        }
    }

    /**
     * Sends either a folder reorder (type o, ids as ord) or a multi-folder delete (type d2, ids as
     * fds) as one comma-joined string. The listener runs only on a 200 reply.
     */
    fun requestFolderOrder(folderList: ArrayList<Int>, type: String, listner: ResultListener<Boolean>) {
        val t1 = Utils.getTokenValue(mContext)
        val pd = Utils.getDefaultPD(mContext)

        val builder = StringBuffer()
        val last = folderList.size - 1

        // Joins ids with commas and no trailing comma. Example: [3, 7, 9] has last 2 and gives
        // 3,7,9, and an empty list gives an empty string. indexOf finds the first match, so this
        // relies on each id appearing once.
        for (index in folderList) {
            if (folderList.indexOf(index) != last) {
                builder.append(index)
                builder.append(",")
            } else {
                builder.append(index)
            }
        }

        val params = HashMap<String, String>().apply {
            put("type", type)
            put("t1", t1)
            put("pd", pd)
            // Only d2 uses fds; every other type sends the joined ids as ord.
            if (type == "d2") {
                put("fds", builder.toString())
            } else {
                put("ord", builder.toString())
            }
        }

        // RetrofitProvider를 사용하여 API 호출
        val observable = RetrofitProvider.getInstance(mContext)
            .createService(MainApi::class.java, true)
            .requestFolder(params)

        mCompositeDisposableHelper.add(RxHelper.subscribeWithCallback(observable, object : ApiCallback<String> {
            override fun onSuccess(result: String?) {
                result?.let {

                    // The body is trimmed of leading and trailing characters up to and including
                    // the space before it is parsed as a JSON object.
                    val rootObject: JsonObject = JsonParser().parse(it.trim { ch -> ch <= ' ' }).asJsonObject

                    // On code 200 the shared SUBSCRIBE_STATE_CHANGE flag is set before the
                    // listener runs, so other screens see a change even if the listener recreates
                    // this one.
                    if (rootObject["code"].asInt == 200) {
                        MinovoPrefs.getInstance(mContext).putBoolean("SUBSCRIBE_STATE_CHANGE", true)
                        listner.onResult(true)
                    } else {
                        val builder = AlertDialog.Builder(mContext)
                        builder.setMessage("데이터 호출에 실패했습니다. 잠시 후 다시 시도해 주세요.")
                        builder.setPositiveButton("확인") { _, _ -> }
                        builder.show()

                        // A non-200 reply also rolls back the on-screen order and selections
                        // through resetEditButtons and hides the overlay.
                        resetEditButtons()
                        hideProgress()
                    }
                }
            }

            // A transport error hides the overlay and shows the alert but leaves the edit state as
            // it is, unlike a non-200 reply.
            override fun onError(throwable: Throwable) {
                hideProgress()
                val builder = AlertDialog.Builder(mContext)
                builder.setMessage("데이터 호출에 실패했습니다. 잠시 후 다시 시도해 주세요.")
                builder.setPositiveButton("확인") { _, _ -> }
                builder.show()
            }
        }))
    }

    /**
     * Result handler for the single-folder create, rename and delete requests sent by
     * requestFolderChange.
     */
    class FolderSettingCallback(
        private val activity: BaseActivity,
        private val listner: ResultListener<Boolean>
    ) : ApiCallback<String> {
        /**
         * A body whose "code" is 200 counts as success. A null body calls neither the
         * listener nor the error dialog.
         */
        override fun onSuccess(result: String?) {
            if (result != null) {
                val rootObject: JsonObject = JsonParser().parse(result.trim { ch -> ch <= ' ' }).asJsonObject
                if (rootObject["code"].asInt == 200) {
                    listner.onResult(true)
                } else {
                    // Non-200 codes reuse onError, so server rejections and transport errors show
                    // the same alert.
                    onError(IllegalStateException())
                }
            }
        }

        override fun onError(throwable: Throwable) {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage("데이터 호출에 실패했습니다. 잠시 후 다시 시도해 주세요.")
            builder.setPositiveButton("확인") { _, _ -> }
            builder.show()
        }
    }

    /**
     * Hides the overlay on either outcome and reports failures through onLoadFailed; it never
     * touches the adapter.
     */
    class FolderDataCallback(private val activity: SubscriptionFolderSettingReActivity) : ApiCallback<String> {
        override fun onSuccess(result: String?) {
            activity.hideProgress()
        }

        override fun onError(throwable: Throwable) {
            activity.hideProgress()
            activity.onLoadFailed()
        }
    }

    /**
     * Connects the adapter's handle touch to ItemTouchHelper.startDrag for the touched row.
     */
    class ViewHolderActionCallback(private val touchHelper: ItemTouchHelper) : DragItemHelper.OnStartDragListener {
        override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
            touchHelper.startDrag(viewHolder)
        }
    }

    class FolderItemDecoration : RecyclerView.ItemDecoration()

    companion object {
        /**
         * Process-wide flag read by the activity and by every FolderViewHolder. It is reset in
         * onCreate and flipped by the edit toggle, the close button and a successful order save.
         */
        var editMode: Boolean = false

        // 폴더 모드 (문자열 상수, UI 타이틀에 사용)
        val FOLDER_MODE_ALARM_REG: String = "내 폴더에 담기"
        /**
         * The mode values are also the title strings; onCreate shows the manage value unless the
         * intent provides another.
         */
        val FOLDER_MODE_MANAGE: String = "폴더 관리"

        val requestFolderCreate: Int = 2221
        /**
         * 2222 and 2224 serve as the adapter's view types for folder rows and tip rows.
         */
        val requestFolderModify: Int = 2222
        val requestFolderMove: Int = 2223
        val requestFolderSelect: Int = 2224
    }
}
