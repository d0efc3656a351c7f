/*
 * Loads subscription categories and turns them into two flows a screen can observe: a list of
 * pager pages, each wrapping a SubscribeTabFragment, and a matching list of sub-tab header views.
 * Intents drive it. CateSelected loads only when no pages are held, Refresh clears the pages and
 * arms pendingRefresh, and a following RefreshWithFocus consumes that flag to reload. Each load
 * reads the token, pd, app version and ad-test flag, calls the use case on IO, and then either
 * builds one page and one tab per named category or falls back to a single placeholder page with
 * no tabs.
 */
package com.minovo.android.act.main.subscribe.mainviewpager.subscribeLowestprice.viewmodel

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import app.core.common.adapter.pager.item.PagerItem
import app.core.common.base.BaseViewModel
import app.core.common.domain.usecase.SubscribeUseCase
import app.core.common.ui.main.subscribe.tab.mvi.contract.SubscribeMainTabEffect
import app.core.common.ui.main.subscribe.tab.mvi.contract.SubscribeMainTabIntent
import app.core.common.ui.main.subscribe.view.fragment.SubscribeTabFragment
import app.core.common.ui.main.subscribe.widget.SubTabItemView
import app.core.common.util.AdTestUtils
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import app.core.common.util.text.SpanTextBuilder
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.Cate
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class SubscribeMainTabViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscribeUseCase: SubscribeUseCase
) : BaseViewModel<SubscribeMainTabIntent, SubscribeMainTabEffect>() {

    /**
     * Set by Refresh and cleared by the next RefreshWithFocus, so exactly one focused reload
     * follows each Refresh. A RefreshWithFocus with no Refresh before it does nothing.
     */
    private var pendingRefresh = false
    var focusPosition = 0

    private val _subTabMenu = MutableStateFlow<List<FrameLayout>>(emptyList())
    val subTabMenu: Flow<List<FrameLayout>> = _subTabMenu.asStateFlow()

    /**
     * Null means nothing is loaded or the pages were cleared; CateSelected uses this to decide
     * whether to fetch.
     */
    private val _pagerItems = MutableStateFlow<List<PagerItem>?>(null)
    /**
     * Collectors never receive the null, so after a clear they keep the last page list until a new
     * one arrives. The Empty effect is what tells them about the clear.
     */
    val pagerItems: Flow<List<PagerItem>> = _pagerItems.asStateFlow().filterNotNull()

    private fun hasPagerItems(): Boolean = _pagerItems.value != null

    private fun showEmptyState() {
        _pagerItems.value = null
        sendEffect(SubscribeMainTabEffect.Empty)
    }

    override suspend fun processIntent(intent: SubscribeMainTabIntent) {
        when (intent) {
            is SubscribeMainTabIntent.CateSelected -> {
                viewModelScope.launch(Dispatchers.IO) {
                    // Once pages exist, selecting a category again does not refetch; a Refresh has
                    // to null the pages first.
                    if (hasPagerItems()) return@launch
                    _pagerItems.value = null
                    getSubscribeSubMenuTitle(
                        intent.index,
                        intent.refreshItemCount,
                        intent.focusItemPosition,
                        bottomSheetProdId = intent.bottomSheetProdId
                    )
                }
            }

            is SubscribeMainTabIntent.Refresh -> {
                pendingRefresh = true
                showEmptyState()
            }

            is SubscribeMainTabIntent.RefreshWithFocus -> {
                // The coroutine starts on the viewModelScope dispatcher; the network work moves to
                // IO inside getSubscribeSubMenuTitle.
                viewModelScope.launch {
                    if (pendingRefresh) {
                        pendingRefresh = false
                        getSubscribeSubMenuTitle(
                            intent.index,
                            intent.refreshItemCount,
                            intent.focusItemPosition,
                            menuIndex = intent.menuIndex
                        )
                    }
                }
            }

            is SubscribeMainTabIntent.ItemClick -> {
                // The message is passed on unchanged as a one-off effect; no state changes.
                sendEffect(SubscribeMainTabEffect.Message(intent.message))
            }
        }
    }

    /**
     * Although marked suspend, it launches its own coroutine and returns before the fetch ends.
     * Results reach callers only through subTabMenu and pagerItems.
     */
    private suspend fun getSubscribeSubMenuTitle(
        index: Int,
        refreshItemCount: Int = 50,
        focusItemPosition: Int = 0,
        bottomSheetProdId: String = "",
        menuIndex: Int = 0
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val t1 = Utils.getTokenValue(context)
            val pd = Utils.getDefaultPD(context)
            val ver = AppUtils.getAppVersion(context)
            val adTest = when {
                AdTestUtils.isAdTest(context) -> "Y"
                else -> "N"
            }

            // Index 1 asks getSubscribeItems for a fixed first page of 50 with platform "aos".
            // Every other index asks getSubscribeCates, passing whether the index is 0.
            if (index == 1) {
                val resultFlow =
                    subscribeUseCase.getSubscribeItems(
                        t1,
                        pd,
                        0,
                        null,
                        50,
                        "aos",
                        "",
                        ver,
                        adTest,
                        false
                    )
                // A result from handleResult that is anything other than Success also ends in the
                // placeholder page.
                when (val result = handleResult(resultFlow)) {
                    is BaseResult.Success -> {
                        // Emptiness is judged by itemList, but the tabs and pages are built from
                        // cateList. So cateList can still be null or empty here, and createPager
                        // and createSubTabView have to handle both.
                        if (result.data == null || result.data!!.data.itemList
                                .isNullOrEmpty()
                        )
                            createEmptyData(index)
                        else {
                            createSubTabView(result.data!!.data.cateList, menuIndex)
                            createPager(
                                result.data!!.data.cateList,
                                index,
                                refreshItemCount,
                                focusItemPosition,
                                bottomSheetProdId
                            )
                        }
                    }

                    else -> createEmptyData(index)
                }
            } else {
                // The index == 0 flag is also the second argument to every SubscribeTabFragment
                // built for this load.
                val resultFlow = subscribeUseCase.getSubscribeCates(t1, pd, ver, adTest, index == 0)
                when (val result = handleResult(resultFlow)) {
                    is BaseResult.Success -> {
                        if (result.data == null || result.data!!.data.cateList
                                .isNullOrEmpty()
                        ) createEmptyData(index)
                        else {
                            createSubTabView(result.data!!.data.cateList, menuIndex)
                            createPager(
                                result.data!!.data.cateList,
                                index,
                                refreshItemCount,
                                focusItemPosition,
                                bottomSheetProdId
                            )
                        }
                    }

                    else -> createEmptyData(index)
                }
            }
        }
    }

    /**
     * Publishes one placeholder page built from Cate(0, "", -1) and clears the sub-tabs, so the
     * pager still has something to show when there is no data.
     */
    private fun createEmptyData(index: Int) {
        AppLog.log("createEmptyData")
        viewModelScope.launch {
            val items = mutableListOf<PagerItem>()
            SubscribeTabFragment.newInstance(
                Cate(0, "", -1),
                index == 0
            ).let {
                // The lambda captures the fragment created just above, so each call hands the
                // pager that same instance.
                items.add(PagerItem { it })
            }
            _pagerItems.value = items.toList()
            _subTabMenu.value = emptyList()
        }
    }

    private fun createPager(
        subMenuList: List<Cate>?,
        index: Int,
        refreshItemCount: Int = 50,
        focusItemPosition: Int = 0,
        bottomSheetProdId: String,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val items = mutableListOf<PagerItem>()

            // An empty, non-null list yields the single placeholder page. A null list skips both
            // branches and publishes an empty page list.
            if (subMenuList != null && subMenuList.isEmpty())
                SubscribeTabFragment.newInstance(
                    Cate(0, "", -1),
                    index == 0
                ).let {
                    items.add(
                        PagerItem { it }
                    )
                }
            else
                subMenuList?.forEach {
                    // Categories with an empty name get no page. createSubTabView skips the same
                    // ones, so tab N lines up with page N. For example, cates named "A", "" and
                    // "B" give two pages and two tabs.
                    if (it.name.isNotEmpty())
                        SubscribeTabFragment.newInstance(
                            it,
                            index == 0,
                            refreshItemCount,
                            focusItemPosition,
                            bottomSheetProdId,
                        ).let {
                            items.add(
                                PagerItem { it }
                            )
                        }
                }
            _pagerItems.value = items.toList()
        }
    }

    /**
     * A null list publishes no tabs. An empty list also ends with no tabs, even though createPager
     * adds a placeholder page for it.
     */
    private fun createSubTabView(subMenuList: List<Cate>?, index: Int = 0) {
        AppLog.log("createSubTabView subscribeSubTabMenuDataListFlow size")
        viewModelScope.launch(Dispatchers.IO) {
            val frameLayouts = mutableListOf<FrameLayout>()

            if (subMenuList == null) {
                _subTabMenu.value = frameLayouts.toList()
                return@launch
            }

            subMenuList.forEach {
                if (it.name.isEmpty()) return@forEach
                // Views are created on the main thread
                withContext(Dispatchers.Main) {
                    SubTabItemView(context).apply {
                        // For a category named "Food" with count 12, the text is "Food (12)", and
                        // "12" is passed with 0.9f to SpanTextBuilder for styling.
                        val count = "(${it.count})"
                        val spanText =
                            SpanTextBuilder.buildSpannable("${it.name} $count", "${it.count}", 0.9f)
                        // Only the FrameLayout returned by layout is kept. The SubTabItemView
                        // itself is not stored.
                        val frameLayout = layout(spanText)
                        frameLayout.setOnTouchListener(::onTouchSubTab)
                        frameLayouts.add(frameLayout)
                    }
                }
            }
            _subTabMenu.value = frameLayouts.toList()
        }
    }

    /**
     * Only logs the touch. Returning false leaves the event unconsumed, so the view's normal touch
     * and click handling still runs.
     */
    private fun onTouchSubTab(v: View, event: MotionEvent): Boolean {
        AppLog.log("subscribeSubTabItemView")
        return false
    }

    override fun onCleared() {
    }
}
