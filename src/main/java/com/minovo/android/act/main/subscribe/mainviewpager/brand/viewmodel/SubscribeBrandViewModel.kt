/*
 * Loads the subscribed-brand menu through SubscribeUseCase and turns it into two flows the UI
 * collects: sub-tab labels and pager pages, with one BrandMenuFragment per named category.
 * processIntent routes the intents. GetSubscribeBrandMenu loads only while no pages exist, Reset
 * clears the pages, sends the Empty effect and arms a one-shot flag, and the next Refresh consumes
 * that flag and reloads. A successful result feeds createSubTabView and createPager, each in its
 * own IO coroutine, while a failure, null data or an empty brand list publishes one placeholder
 * page and no tabs.
 */
package com.minovo.android.act.main.subscribe.mainviewpager.brand.viewmodel

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.AppLog
import app.common.core.base.BaseViewModel
import app.common.core.domain.usecase.SubscribeUseCase
import app.common.core.ui.main.subscribe.brand.fragment.BrandMenuFragment
import app.common.core.ui.main.subscribe.tab.SubTabItem
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utils
import app.common.core.util.text.TextSpanUtils
import app.common.core.widget.pager.adapter.PageProvider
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
class SubscribeBrandViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val subscribeUseCase: SubscribeUseCase
) : BaseViewModel<SubscribeBrandViewModel.SubscribeBrandIntent, SubscribeBrandViewModel.SubscribeBrandEffect>() {

    // Reset 시 true 로 변경되고, 다음 Refresh 에서 데이터 새로고침 하게 된다.
    private var needsRefresh = false

    /**
     * Starts as an empty list, so collectors of subTabItems get a value at once.
     */
    private val _subTabItems = MutableStateFlow<List<SubTabItem>>(listOf())
    val subTabItems: Flow<List<SubTabItem>> = _subTabItems.asStateFlow()

    /**
     * Null means "not loaded": hasPages reads it as the marker, and filterNotNull keeps that null
     * away from collectors.
     */
    private val _pages = MutableStateFlow<List<PageProvider>?>(null)
    val pages: Flow<List<PageProvider>> = _pages.asStateFlow().filterNotNull()

    /**
     * Changed only when a named category's getMi() equals the requested menuIndex, so otherwise it
     * keeps its earlier value.
     */
    var focusedMenuIndex: Int = 0

    override suspend fun processIntent(intent: SubscribeBrandIntent) {
        when (intent) {
            is SubscribeBrandIntent.GetSubscribeBrandMenu -> {
                AppLog.debug("GetSubscribeBrandMenu ")
                viewModelScope.launch(Dispatchers.IO) {
                    // The check runs inside the coroutine, so once pages are set, later
                    // GetSubscribeBrandMenu intents skip the request until Reset sets pages back
                    // to null.
                    if (hasPages()) return@launch

                    _pages.value = null
                    getSubscribeBrandMenu(intent.focusItemPosition)
                }
            }

            is SubscribeBrandIntent.Refresh -> {
                AppLog.debug("Refresh intent.menuIndex : ${intent.menuIndex}")
                viewModelScope.launch {
                    // 1번만 처리 되는 것이 원하는 flow 이므로 flag 을 활용 하여 flow control 한다.
                    if (needsRefresh) {
                        // The flag is cleared before loading, so a second Refresh without a new
                        // Reset does nothing, even if this load ends in placeholder data.
                        needsRefresh = false
                        getSubscribeBrandMenu(intent.focusItemPosition, intent.menuIndex)
                    }
                }
            }

            is SubscribeBrandIntent.Reset -> {
                // The flag is set synchronously before the pages are cleared, so a Refresh
                // processed after this intent is sure to see it.
                needsRefresh = true
                emptyData()
            }
        }

    }

    private fun hasPages() = _pages.value != null

    private fun emptyData() {
        // Setting null makes pages emit nothing new, and hasPages becomes false, which lets the
        // next load run.
        _pages.value = null
        sendEffect(SubscribeBrandEffect.Empty)
    }

    private fun createEmptyData() {
        AppLog.debug("brand createEmptyData")
        viewModelScope.launch(Dispatchers.IO) {

            val pageList = mutableListOf<PageProvider>()
            // Publishes a single placeholder fragment built from a fixed Cate and clears the tabs,
            // so the pager is never left without a page.
            BrandMenuFragment.newInstance(Cate(0, "", -1)).let {
                pageList.add(PageProvider { it })
            }
            _pages.value = pageList.toList()
            _subTabItems.value = listOf()
        }
    }

    /**
     * 구독 브랜드 커스텀뷰 페이지 (각 SubTabItem 에 대한 페이지)
     * @param subMenuList 각 SubTabItem 들
     * @param focusItemPosition 선택된 아이템의 idx
     */
    private fun createPager(subMenuList: List<Cate>?, focusItemPosition: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            val pageList = mutableListOf<PageProvider>()
            // This is true only for a non-null empty list; a null list skips both branches and
            // publishes an empty page list, which is non-null, so hasPages is then true.
            if (subMenuList?.isEmpty() == true) {
                BrandMenuFragment.newInstance(Cate(0, "", -1)).let {
                    pageList.add(PageProvider { it })
                }
            } else {
                subMenuList?.forEach { cate ->
                    if (cate.getCt_NAME().isNotEmpty()) {
                        BrandMenuFragment.newInstance(cate, focusItemPosition).let {
                            pageList.add(PageProvider { it })
                        }
                    }
                }
            }
            _pages.value = pageList.toList()
        }
    }

    /**
     * 커스텀 탭내 서브탭의 TabItem 만들기
     */
    private fun createSubTabView(subMenuList: List<Cate>?, menuIndex: Int = 0) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = mutableListOf<SubTabItem>()
            subMenuList?.let {
                it.forEach { item ->
                    if (item.getCt_NAME().isEmpty()) return@forEach

                    // Example: with menuIndex 3, the category whose getMi() is 3 sets
                    // focusedMenuIndex to 3.
                    if (item.getMi() == menuIndex) {
                        this@SubscribeBrandViewModel.focusedMenuIndex = menuIndex
                    }

                    // Each SubTabItem is created on the main dispatcher, while the loop itself
                    // stays on IO.
                    withContext(Dispatchers.Main) {
                        val tabItem = SubTabItem(context)

                        // For a category named Shoes with 12 views, the label is "Shoes (12)", and
                        // "12" is passed with 0.9f to relativeSizeSpan.
                        val label = "${item.getCt_NAME()} (${item.getViewCount()})"
                        val viewCount = item.getViewCount().toString()
                        list.add(
                            tabItem.setTitle(
                                TextSpanUtils.relativeSizeSpan(label, viewCount, 0.9f)
                            )
                        )

                    }
                }
                _subTabItems.value = list.toList()
            } ?: run {
                // A null category list still publishes an empty tab list.
                _subTabItems.value = list.toList()
            }

        }
    }

    /**
     * 구독 브랜드 메뉴 데이터 세팅
     */
    private suspend fun getSubscribeBrandMenu(focusItemPosition: Int = 0, menuIndex:Int = 0) {
        // This launches a new coroutine, so the suspend call returns before the request finishes.
        viewModelScope.launch(Dispatchers.IO) {
            val result = handleResult(
                subscribeUseCase.getSubscribeBrand(Utils.getTokenValue(context), Utils.getDefaultPD(context), AppUtils.getVersion(context), "aos", "0")
            )
            when (result) {
                is BaseResult.Success -> {
                    if (result.data != null) {
                        AppLog.debug("getSubscribeBrandMenu cate size : ${result.data!!.menu.cateList?.size}")

                        // Only a non-null brandList of size 0 leads to the placeholder; a null
                        // brandList goes to the else branch, which builds tabs and pages from
                        // cateList.
                        if (result.data!!.menu.brandList?.size == 0) {
                            // data 내려오긴 했지만 브랜드 목록 size: 0 인 경우 empty data 로 처리 함
                            createEmptyData()
                        } else {
                            createSubTabView(result.data!!.menu.cateList,menuIndex)
                            createPager(result.data!!.menu.cateList, focusItemPosition)
                        }
                    } else {
                        createEmptyData()
                    }
                }

                else -> {
                    createEmptyData()
                }
            }
        }
    }

    override fun onCleared() {}

    sealed interface SubscribeBrandIntent {
        /**
         * The defaults match the defaults of getSubscribeBrandMenu, so a bare Refresh reloads with
         * position 0 and menu index 0.
         */
        data class Refresh(val refreshItemCount: Int = 50, val focusItemPosition: Int = 0, val menuIndex: Int = 0) : SubscribeBrandIntent

        object Reset : SubscribeBrandIntent

        data class GetSubscribeBrandMenu(val refreshItemCount: Int, val focusItemPosition: Int) : SubscribeBrandIntent
    }

    sealed interface SubscribeBrandEffect {
        /**
         * Sent only from emptyData, which means only on Reset.
         */
        object Empty : SubscribeBrandEffect
    }


}
