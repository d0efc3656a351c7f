/*
 * Hosts a RecyclerView of best-item entries through a MultiItemAdapter that is created lazily and
 * attached to the binding when the holder is built. setItems replaces the held list and submits
 * it. A subscribe click from the adapter checks login off the main thread. It then either calls
 * ZzimManager and refreshes the clicked entry at once, or opens the login sheet. refresh rebuilds
 * items with that entry's subscribe state toggled and resubmits it, so items must hold what was
 * last set for the toggle to find the entry.
 */
package com.minovo.android.base.holder.best

import app.main.activity.MinovoBaseActivity
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.minovo.android.AppLog
import com.minovo.android.act.main.LoginActivityTitle
import com.minovo.android.util.Constants2
import com.minovo.android.util.ZzimManager
import com.minovo.android.util.extension.transformIf
import app.binding.ListRecyclerBinding
import elbelia.dialog.ZzimMinPriceDialog
import tordalia.MultiItemAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.best2.BestAdapterData
import app.best2.BestAdapterData.BestAdapterDataBestItem as BestItemData
import app.best2.BestAdapterData.BestAdapterDataBestItemList as BestItemListData
import org.json.JSONObject
import app.list.adapter.BaseBindingRecyclerAdapter

/**
 * 베스트 상품 목록 RecyclerView 를 담는 뷰홀더 base.
 *
 * @param activity   [MinovoBaseActivity]
 * @param pageName   로그용 페이지 식별자
 */
abstract class BaseBestAdapterHolder<T>(
    val binding: ListRecyclerBinding,
    val activity: MinovoBaseActivity?,
    @JvmField val isUseSubscribe: Boolean = false,

    @JvmField val pageName: String? = null
) : BaseBindingRecyclerAdapter.BindingViewHolder<T>(binding) {

    // 현재 어댑터에 반영된 항목 목록.
    @JvmField
    var items: ArrayList<BestAdapterData> = arrayListOf()

    // 처음 접근할 때 어댑터를 만든다.
    val adapter: MultiItemAdapter by lazy {
        MultiItemAdapter(
            activity,
            isUseSubscribe,
            pageName,
            clickHandler = { id, doSubscribe, modelNo, plNo ->
                activity?.let { act ->
                    act.lifecycleScope.launch(Dispatchers.IO) {
                        // Login is read on Dispatchers.IO, and everything after it that touches
                        // dialogs, activities or the adapter runs back on Main.
                        val isLogin = act.loginGate.isLogin()

                        withContext(Dispatchers.Main) {
                            if (isLogin) {
                                // The negated doSubscribe is passed here, and the local refresh
                                // below runs right away without waiting for any listener callback.
                                ZzimManager.getInstance().toggleZzim(
                                    doSubscribe.not(),
                                    modelNo,
                                    plNo,
                                    object : ZzimManager.ZzimListener {
                                        override fun onData(result: JSONObject) {
                                        }

                                        override fun onSuccess() {
                                            // The dialog appears only when doSubscribe was false,
                                            // that is, when toggleZzim was called with true.
                                            if (!doSubscribe) {
                                                ZzimMinPriceDialog(act).show()
                                            }
                                        }

                                        override fun onError() {
                                            AppLog.log("onFail")
                                            // The entry was already toggled by the refresh after
                                            // the call, so this refresh toggles it a second time.
                                            refresh(id)
                                        }
                                    }
                                )
                                refresh(id)
                            } else {
                                act.showLoginSheet { snsType ->
                                    val intent = Intent(act, LoginActivityTitle::class.java).apply {
                                        putExtra("initUrl", Constants2.LOGIN_URL)
                                        putExtra("snsType", snsType)
                                    }
                                    // Opens the login screen with the chosen snsType, using
                                    // request code 9433.
                                    act.startActivityWithAnimation(intent, 9433)
                                }
                            }
                        }
                    }
                }
            }
        )
    }

    init {
        // Reading adapter here forces the lazy block, so the adapter exists from construction on.
        binding.adapter = this.adapter
    }

    /** RecyclerView 어댑터에 항목을 반영. */
    fun submitAdapterItems(newItems: List<BestAdapterData>) {
        adapter.submitList(newItems)
    }

    /** id 가 일치하는 하위 항목의 구독 상태를 토글하고 어댑터에 다시 반영. */
    private fun refresh(modelNo: String) {
        // BestItemData entries pass the filter but fall to the else branch and come back
        // unchanged. Only item lists have their child whose id equals modelNo toggled and are
        // marked changed. A new ArrayList is assigned, which leaves the list last given to
        // submitList as it was.
        this.items = this.items.transformIf(
            { item ->
                if (item is BestItemListData) {
                    item.item = item.item.transformIf({ it.toggleSubscribe() }, { it.id == modelNo })
                    item.toggleDataChanged()
                } else {
                    item
                }
            },
            // 베스트 항목만 변환 대상
            { it is BestItemListData || it is BestItemData }
        ).toCollection(ArrayList())
        submitAdapterItems(this.items)
    }

    /**
     * Copies the entries into items, which refresh works on, but submits the caller's list itself.
     */
    fun setItems(item: List<BestAdapterData>) {
        this.items.clear()
        this.items.addAll(item)
        submitAdapterItems(item)
    }
}
