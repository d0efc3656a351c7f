/*
 * Drives a two-pane category screen: the left pane holds depth-0 tabs and the right pane holds the
 * content for the selected tab. That content can be recommendations with an ad, all services,
 * depth-1/depth-2 categories, a recently viewed list or health categories. processIntent sends
 * each intent to a handler, and most handlers launch a coroutine that replaces _leftDataFlow or
 * _rightDataFlow with a rebuilt list. getRightAdapterData picks the right-pane loader from the
 * tab's name. The recommendation path fills the pane only through the collector that onFirstStart
 * starts, which merges the ad and recommendation flows. Health loaders report failure through
 * isShowErrorView and clear the data source cache.
 */
package com.minovo.android.act.cpp.viewpager

import ad.AdUseCase
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.cpp.item.CppCategoryAdapterDataFactory
import app.cpp.item.CppItem
import app.di.Qualifiers
import app.entity.RecentCate
import category.CategoryController
import category.CategoryData.CategoryItem
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.category.CategoryDataSource
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.mapIf
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.CppRecommendService
import com.minovo.android.vo.adsmart.ResponseAdSmart
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Hilt supplies the application context, a default dispatcher, the category data source, the ad
 * use case and the token repository; intents are CppTabIntent and effects are CppTabEffect.
 */
@HiltViewModel
class CppTabViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    @Qualifiers.DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
    val useCase: CategoryDataSource,
    private val adUseCase: AdUseCase, // AD 데이터를 위한 UseCase
    private val tokenUseCase: com.minovo.android.usecase.token.TokenRepository
) : BaseViewModel<CppTabViewModel.CppTabIntent, CppTabViewModel.CppTabEffect>() {

    /**
     * No subtypes are declared here, and nothing in this class emits an effect.
     */
    sealed interface CppTabEffect

    /**
     * Each intent maps to exactly one branch in processIntent; the ids are strings compared with
     * CppItem ids, and some are converted with toInt.
     */
    sealed interface CppTabIntent {
        data class SelectDepth0Data(val adapterId  : String) : CppTabIntent
        /**
         * With isHealth true only position is used, for the health detail list; otherwise data and
         * position go to getRightAdapterData.
         */
        data class GetDepth1Data(val data  : CategoryItem? = null, val position: Int, val isHealth : Boolean = false) : CppTabIntent
        data class SelectDepth1Data(val adapterId: String) : CppTabIntent
        data class SelectDepth2Data(val parentAdapterId: String,val adapterId: String, val isLinkCategory: Boolean = false) : CppTabIntent
        data class ShowDepth2List(val data: CppItem) : CppTabIntent
        object ToggleShoppingMall : CppTabIntent
        data class DeleteRecentCate(val data: RecentCate) : CppTabIntent
        data class GetDepth0Data(val selectedDepth0CateId : String, val selectedDepth1Cate: String = "") : CppTabIntent
        /**
         * processIntent turns a null or empty value into 0 (for example "" gives 0 and "3" gives
         * 3); non-numeric text makes toInt throw.
         */
        data class GetLeftHealthCategoryData(val selectedDepth0Index : String? = null) : CppTabIntent
        object GetCppRecommend : CppTabIntent
        object NoOp : CppTabIntent
    }



    // 애니메이션 관련 변수들
    var selectedId = 0 // 선택된 ID
    /**
     * These vars are plain fields written from background coroutines and from processIntent; in
     * this class isFirst and startRightAnimation are only ever set to true.
     */
    var initialY = 0F // 초기 Y좌표
    var isScrollingDown = true // 스크롤 방향
    var isFirst = false // 첫 화면 로딩 체크 (오른쪽)
    var isAnimation = false // 애니메이션 상태
    var startRightAnimation = false // 오른쪽 애니메이션 시작 체크


    /**
     * Left-pane tabs, replaced wholesale by createTabItems or by selectDepth0Data.
     */
    private val _leftDataFlow = MutableStateFlow<List<CppItem>>(emptyList())
    val leftDataFlow: StateFlow<List<CppItem>> = _leftDataFlow.asStateFlow()

    /**
     * Cache for the all-services list: once it is non-empty, getAllServiceData reuses it and skips
     * fetchProductDetail.
     */
    private val _cppAllServiceFlow = MutableStateFlow<List<CppItem>>(emptyList())
    /**
     * Starts as null and filterNotNull hides that, so collectors get nothing until a health load
     * first succeeds or fails.
     */
    private val _isShowErrorView = MutableStateFlow<Boolean?>(null)
    val isShowErrorView: Flow<Boolean> = _isShowErrorView.asStateFlow().filterNotNull()

    /**
     * Null both before a load finishes and after a failed load, so the combined collector treats
     * "not loaded" and "no ad" alike.
     */
    private val _adDataFlow = MutableStateFlow<ResponseAdSmart?>(null)
    /**
     * getCppRecommendData resets this to null before fetching, so filterNotNull holds back the
     * combined emission until the new list arrives.
     */
    private val _cppRecommendServiceListFlow= MutableStateFlow<List<CppRecommendService>?>(null)

    /**
     * getDepth1Data stores here the same list object it then edits, so this includes the root
     * category name it inserts.
     */
    private var freqVisitedCateList: List<String> = emptyList()


    /**
     * Right-pane list; several handlers write it from concurrent coroutines, and whichever
     * finishes last decides what is shown.
     */
    val _rightDataFlow = MutableStateFlow<List<CppItem>>(emptyList())
    val rightDataFlow: StateFlow<List<CppItem>> = _rightDataFlow.asStateFlow()


    // 선택된 Depth1 항목의 ID, 없으면 0
    private fun getSelectedId(list: List<CppItem>): Int {
        // Returns 0 when no Depth1CategoryItem is selected. A non-numeric id makes toInt throw.
        return list.find { (it as? CppItem.Depth1CategoryItem)?.isSelected == true }?.id?.toInt() ?: 0
    }

    /**
     * combine emits once both inputs have a value; recommendations must be non-null but the ad may
     * be null. For example, recommendations arriving while the ad is still null give (null, list),
     * and the ad's arrival then gives (ad, list), so the pane is rebuilt twice.
     * distinctUntilChanged drops a pair equal to the previous one.
     */
    private fun observeAdAndRecommendData() {
        viewModelScope.launch(defaultDispatcher) {
            combine(
                _adDataFlow,
                _cppRecommendServiceListFlow.filterNotNull()
            ) { ad, recommend ->
                ad to recommend
            }.distinctUntilChanged().collect { (ad, recommend) ->
                _rightDataFlow.value = mutableListOf<CppItem>().apply {
                    this.addAll(loadMainItems(ad, recommend))
                    isFirst = true
                }
                startRightAnimation = true
            }
        }
    }

    /**
     * Most branches only launch a coroutine, so this returns before data is loaded, and two
     * intents sent in a row may finish in either order.
     */
    override suspend fun processIntent(intent: CppTabIntent) {
        when (intent) {
            is CppTabIntent.SelectDepth0Data -> selectDepth0Data(intent.adapterId,_leftDataFlow.value)
            is CppTabIntent.GetDepth0Data -> getDepth0Data(intent.selectedDepth0CateId,intent.selectedDepth1Cate)
            is CppTabIntent.SelectDepth1Data -> selectDepth1Data(intent.adapterId)
            is CppTabIntent.GetDepth1Data -> if (intent.isHealth) getRightHealthAdapterData(intent.position) else getRightAdapterData(intent.data, intent.position)
            is CppTabIntent.SelectDepth2Data -> selectDepth2Data(intent.parentAdapterId,intent.adapterId, intent.isLinkCategory)
            is CppTabIntent.ShowDepth2List -> {
                // selectedId takes the tapped item's id before expansion is toggled; a non-numeric
                // id makes toInt throw here.
                selectedId = intent.data.id.toInt()
                showDepth2List(intent.data)
            }
            is CppTabIntent.ToggleShoppingMall -> changeIsExpandShoppingMallState()
            is CppTabIntent.DeleteRecentCate -> deleteRecentData(intent.data.catecode)
            is CppTabIntent.GetLeftHealthCategoryData -> getLeftHealthCategoryData(selectedDepth0Index = intent.selectedDepth0Index?.takeIf { it.isNotEmpty() }?.toInt() ?:0)
            is CppTabIntent.GetCppRecommend -> getCppRecommendData()
            CppTabIntent.NoOp -> {}
        }
    }

    /**
     * The transform returns any item that is not a ShoppingMallListItem unchanged, so only
     * shopping-mall items get their expansion toggled.
     */
    private fun changeIsExpandShoppingMallState() {
        viewModelScope.launch(defaultDispatcher) {
            _rightDataFlow.value = _rightDataFlow.value.mapIf(
                { item -> (item as? CppItem.ShoppingMallListItem)?.toggleExpansion() ?: item },
                { item -> item is CppItem.ShoppingMallListItem }
            )
        }
    }

    /**
     * Returns early when getDepth1Data has not stored any keywords. The fresh keywords and the
     * stored ones are compared after sorting, so [b, a] equals [a, b] and causes no change. When
     * they differ, the Depth1 item whose id is parentAdapterId selects childAdapterId, and every
     * other Depth1 item is cleared.
     */
    private fun checkFreqVisitedTag(parentAdapterId : String,childAdapterId : String) {
        viewModelScope.launch(Dispatchers.Default) {
            if(freqVisitedCateList.isEmpty()) return@launch

            val cateTagKeywords = useCase.fetchKeywords() as MutableList<String>
            val isSameCateTagList = cateTagKeywords.sorted() == freqVisitedCateList.sorted()

            if(!isSameCateTagList) {
                _rightDataFlow.value = _rightDataFlow.value.mapIf(
                    { item ->
                        if (item is CppItem.Depth1CategoryItem) {
                            if (item.id == parentAdapterId) {
                                item.selectByAdapterId(childAdapterId)
                            } else {
                                item.clearSelection()
                            }
                        } else {
                            item
                        }
                    },
                    { item -> item is CppItem.Depth1CategoryItem }
                )
            }
        }
    }

    /**
     * True only when a recently viewed section exists and holds exactly one entry, meaning the
     * entry being deleted is its last.
     */
    private fun checkRecentLastData(): Boolean {
        val data = _rightDataFlow.value.find { it is CppItem.RecentlyViewedListItem }
        return (data is CppItem.RecentlyViewedListItem && data.item.size == 1)
    }

    /**
     * Calls fetchCount with the code first. If that entry was the last one, it reloads
     * recommendations, which rebuild the pane through the combined collector; otherwise it removes
     * only that code from the recent item.
     */
    private fun deleteRecentData(cateCode : String){
        viewModelScope.launch(defaultDispatcher) {
            useCase.fetchCount(cateCode)
            val checkRecentLastData = checkRecentLastData()
            if (checkRecentLastData) {
                getCppRecommendData()
            } else {
                _rightDataFlow.value = _rightDataFlow.value.mapIf(
                    { item -> (item as? CppItem.RecentlyViewedListItem)?.removeCategory(cateCode) ?: item },
                    { item -> item is CppItem.RecentlyViewedListItem }
                )
            }
        }
    }

    /**
     * Resetting to null first means a failed fetch leaves no earlier ad in the flow. The call
     * passes the user serial from Utilk.getUserInfo as shopCode and the token as categoryCode, and
     * a null app version throws at the !!.
     */
    private fun getAdData() {
        viewModelScope.launch(defaultDispatcher) {
            _adDataFlow.value = null

            val userSnData = tokenUseCase.getUserData(true)
            val userInfo = Utilk.getUserInfo(userSnData, context)
            val userSn = userInfo.first
            val token = userInfo.second
            val rootCateName = useCase.fetchCategoryName()
            val appVersion = com.minovo.android.util.AppUtils.getAppVersion(context)

            // UseCase를 통해 AD 데이터 가져오기
            val adResult = adUseCase.getAdSmart(
                shopCode = userSn,
                categoryCode = token,
                versionCode = appVersion!!,
                categoryName = rootCateName,
                categoryMode = "cpp"
            )

            // Any result other than Success is stored as null.
            _adDataFlow.value = if (adResult is BaseResult.Success) {
                adResult.data
            } else {
                null
            }
        }
    }

    /**
     * The first call fetches product detail and fills both flows. Later calls copy the cached list
     * straight to the right pane.
     */
    private fun getAllServiceData() {
        viewModelScope.launch(defaultDispatcher) {
            if (_cppAllServiceFlow.value.isNotEmpty()) {
                _rightDataFlow.value = _cppAllServiceFlow.value
                return@launch
            }

            val appVersion = com.minovo.android.util.AppUtils.getAppVersion(context)
            val productMap = useCase.fetchProductDetail(appVersion!!)
            val list = CppCategoryAdapterDataFactory.createAllServiceItems(productMap, context)
            _cppAllServiceFlow.value = list
            _rightDataFlow.value = list
        }
    }

    /**
     * Only sets the recommendation flow; the right pane is built by the collector from
     * observeAdAndRecommendData, which pairs it with the ad.
     */
    private fun getCppRecommendData() {
        viewModelScope.launch(defaultDispatcher) {
            _cppRecommendServiceListFlow.value = null
            val appVersion = com.minovo.android.util.AppUtils.getAppVersion(context)
            val recommendList = useCase.fetchRecommendations(appVersion!!)
            _cppRecommendServiceListFlow.value = recommendList
        }
    }

    /**
     * The root categories are read inside the notifyOrLoad callback, after loading, and the
     * selection is then applied on Dispatchers.Default.
     */
    private fun getDepth0Data(selectedDepth0CateId: String,selectedDepth1Cate : String) {
        CategoryController.getInstance(context).notifyOrLoad {
            // 카테고리 로드 후 실행될 콜백
            val rootCategories = CategoryController.getInstance(context).getRootCategories()
            viewModelScope.launch(Dispatchers.Default) {
                applyDepth0Selection(
                    depth0DataList = rootCategories,
                    selected0DepthCateId = selectedDepth0CateId,
                    selectedDepth1Cate = selectedDepth1Cate
                )
            }
        }
    }

    /**
     * Sets startRightAnimation even when parentData is null and the method returns early. The root
     * category name is put first if absent, and a list of exactly two keywords drops its last
     * entry first. For example, [A, B] with root C becomes [C, A], and [A] becomes [C, A]. A
     * negative parentPosition is clamped to 0, and selectedId is then taken from the built items.
     */
    private fun getDepth1Data(
        parentData: CategoryItem?,
        parentPosition: Int,
        selected1DepthCate: String? = null
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            startRightAnimation = true
            val data = parentData ?: return@launch

            val depth1CategoryList = CategoryController.getInstance(context).getChildren(data)

            val freqVisitedCateList = useCase.fetchKeywords().toMutableList()
            this@CppTabViewModel.freqVisitedCateList = freqVisitedCateList
            val rootCateName = useCase.fetchCategoryName()
            if (!freqVisitedCateList.contains(rootCateName)) {
                if (freqVisitedCateList.isNotEmpty() && freqVisitedCateList.size == 2) {
                    freqVisitedCateList.removeAt(freqVisitedCateList.lastIndex)
                }
                freqVisitedCateList.add(0, rootCateName)
            }

            val safeParentPosition = if (parentPosition < 0) 0 else parentPosition

            // 팩토리를 통한 어댑터 아이템 생성
            val adapterItems = CppCategoryAdapterDataFactory.createAdapterDepth1Items(
                depth0Position = safeParentPosition,
                depth1DataList = depth1CategoryList,
                checkedDepth1 = selected1DepthCate,
                freqVisitedCateList = freqVisitedCateList,
                recentCate = rootCateName,
                categoryController = CategoryController.getInstance(context),
                context = context
            )

            selectedId = getSelectedId(adapterItems)

            _rightDataFlow.value = adapterItems
        }
    }

    /**
     * On a non-empty success it builds the tabs, then calls getRightHealthAdapterData, which
     * fetches the category list again. An empty list or a failure shows the error view.
     */
    private fun getLeftHealthCategoryData(selectedDepth0Index : Int = 0) {
        viewModelScope.launch(defaultDispatcher) {
            when (val result = useCase.fetchCategoryList()) {
                is BaseResult.Success -> {
                    if(result.data.isNotEmpty()) {
                        _leftDataFlow.value = CppCategoryAdapterDataFactory.createTabItems(result.data,selectedDepth0Index, context)
                        getRightHealthAdapterData(selectedDepth0Index)
                        _isShowErrorView.value = false
                    }
                    else showErrorView()
                }
                else -> showErrorView()
            }
        }
    }

    /**
     * A null item or the name "추천" launches the ad and recommendation loads concurrently. The name
     * "전체 서비스" loads all services, and any other name loads that category's depth-1 children.
     */
    internal fun getRightAdapterData(
        data: CategoryItem?,
        position: Int = 0,
        selected1DepthCate: String? = null
    ) {
        when (data?.name) {
            "추천", null -> {
                getAdData()
                getCppRecommendData()
            }
            "전체 서비스" -> {
                getAllServiceData()
            }
            else -> {
                getDepth1Data(data, position , selected1DepthCate)
            }
        }
    }

    /**
     * An empty adapter list built from a non-empty response also counts as an error;
     * isShowErrorView is set to false only after the pane is updated.
     */
    private fun getRightHealthAdapterData(selected0DepthIndex : Int = 0) {
        viewModelScope.launch(defaultDispatcher) {
            when (val result = useCase.fetchCategoryList()) {
                is BaseResult.Success -> {
                    if (result.data.isNotEmpty()) {
                        val healthCategoryList = result.data
                        val adapterItems = CppCategoryAdapterDataFactory.createDetailItems(healthCategoryList,selected0DepthIndex,context)
                        if(adapterItems.isEmpty()) showErrorView()
                        else {
                            _rightDataFlow.value = adapterItems
                            _isShowErrorView.value = false
                        }
                    } else {
                        showErrorView()
                    }
                }
                else -> showErrorView()
            }
        }
    }

    /**
     * Maps the list passed in, not the current flow value, so a left list replaced between the
     * call and the launch is overwritten.
     */
    internal fun selectDepth0Data(adapterId: String,leftDataList : List<CppItem>) {
        viewModelScope.launch(Dispatchers.Default) {
            _leftDataFlow.value = leftDataList.mapIf(
                { item ->
                    if (item is CppItem.Depth0CategoryItem) {
                        // Exactly the items whose id matches are selected. Every other Depth0CategoryItem
                        // is deselected.
                        item.withSelected(item.id == adapterId)
                    } else {
                        item
                    }
                },
                { item -> item is CppItem.Depth0CategoryItem }
            )
        }
    }

    /**
     * Matches Depth1 items by adapterId; items of any other type pass through untouched.
     */
    private fun selectDepth1Data(adapterId: String) {
        viewModelScope.launch(Dispatchers.Default) {
            _rightDataFlow.value = _rightDataFlow.value.mapIf(
                { item ->
                    if (item is CppItem.Depth1CategoryItem) {
                        // Only the matching item keeps a selection. Every other Depth1CategoryItem is
                        // cleared with false.
                        if (item.id == adapterId) {
                            item.toggleSelectedOnly()
                        } else {
                            item.clearSelection(false)
                        }
                    } else {
                        item
                    }
                },
                { item -> item is CppItem.Depth1CategoryItem }
            )
        }
    }

    /**
     * isLinkCategory goes to both the selected parent and the cleared ones, so every Depth1 item
     * is updated with the same flag.
     */
    private fun selectDepth2Data(parentAdapterId: String,adapterId: String, isLinkCategory: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            _rightDataFlow.value = _rightDataFlow.value.mapIf(
                { item ->
                    if (item is CppItem.Depth1CategoryItem) {
                        if (item.id == parentAdapterId) {
                            item.selectByAdapterId(adapterId,isLinkCategory)
                        } else {
                            item.clearSelection(isLinkCategory)
                        }
                    } else {
                        item
                    }
                },
                { item -> item is CppItem.Depth1CategoryItem }
            )
        }
    }

    /**
     * Ids are compared as strings; the tapped item toggles its expansion and every other Depth1
     * item gets expandAndSelect(false).
     */
    private fun showDepth2List(selectedData: CppItem) {
        viewModelScope.launch(Dispatchers.Default) {
            _rightDataFlow.value = _rightDataFlow.value.mapIf(
                { item ->
                    if (item is CppItem.Depth1CategoryItem) {
                        if (item.id == selectedData.id) {
                            item.toggleExpansion()
                        } else {
                            item.expandAndSelect(false)
                        }
                    } else {
                        item
                    }
                },
                { item -> item is CppItem.Depth1CategoryItem }
            )
        }
    }

    private fun showErrorView(){
        _isShowErrorView.value = true
        useCase.clearCache()
    }

    /**
     * The data source cache is cleared before the base class clean-up runs.
     */
    override fun onCleared() {
        useCase.clearCache()
        super.onCleared()
    }

    /**
     * Both inputs are StateFlows, so values loaded before this call are still seen once collection
     * starts.
     */
    override fun onFirstStart() {
        observeAdAndRecommendData()
    }
    

}
