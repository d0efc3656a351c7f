/*
 * Builds the item list for the exhibition screen by loading exhibition data, a category menu and a
 * footer, each in its own coroutine, and keeping each result in a separate state flow.
 * adapterDataFlow combines those flows with the UI state and the selected menu and sort, and turns
 * them into adapter items through AdapterDataFactory on the default dispatcher. Intents passed to
 * processIntent change the menu or sort selection, set the pull-to-refresh flag, toggle the
 * footer's expanded state, or start a reload. A reload fetches the exhibition data and the footer
 * again but keeps the menu list already loaded.
 */
package com.minovo.android.act.main.mainFragment.exhibition.viewmodel

import exhibition.adapter.model.AdapterDataFactory
import exhibition.adapter.model.ExhibitionDataItem

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.category.CategoryDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import app.di.Qualifiers

import exhibition.data.ResultService

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

import app.exhibition.dto.CategoryMenu
import app.exhibition.dto.ResponseExhibitionData

@HiltViewModel
class ExhibitionFragmentViewModel @Inject constructor(
    @ApplicationContext
    val context: Context,
    @Qualifiers.DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher,
    private val exhibitionUseCase: ResultService,
    private val categoryUseCase: CategoryDataSource,
) : BaseViewModel<ExhibitionFragmentViewModel.Intent, ExhibitionFragmentViewModel.SideEffect>() {

    enum class ExhibitionItemAction {
        ALL, // 정렬
        EXHIBITION, // 기획전
        SHOPPING_GUIDE, // 쇼핑가이드
    }

    /**
     * Pairs the selected menu index with the active sort type; the with helpers copy the state
     * with one field changed.
     */
    data class SortMenuPositionState (
        val menuPosition: Int,
        val type: ExhibitionItemAction
    ) {
        fun withMenuPosition(menuPosition: Int): SortMenuPositionState = copy(menuPosition = menuPosition)
        fun withType(type: ExhibitionItemAction): SortMenuPositionState = copy(type = type)
    }

    sealed class UiState {
        object Success : UiState()
        object Loading : UiState()
        object Error : UiState()
    }
    sealed interface Intent {
        data class SetRefresh(val isShow: Boolean) : Intent
        object Reload : Intent
        data class OnMenuSelected(val menuId: Int): Intent
        data class OnSortSelected(val type: ExhibitionItemAction): Intent
        object ChangeFooter: Intent
    }

    sealed interface SideEffect

    /**
     * Starts as Loading, so the first combined list is built in the loading state until the
     * exhibition fetch finishes.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState.Loading)

    private val _exhibitionAdapterData = MutableStateFlow<ResponseExhibitionData?>(null) // 기획전 데이터
    private val _exhibitionMenuAdapterData = MutableStateFlow<List<CategoryMenu>?>(null) // 기획전 메뉴바 데이터

    /**
     * Starts at menu 0 with ALL, and is reset to this value on Reload.
     */
    private val _sortMenuPositionState = MutableStateFlow(SortMenuPositionState(0, ExhibitionItemAction.ALL)) // 정렬바 버튼위치
    private val _footerVoData = MutableStateFlow<ExhibitionDataItem.FooterItem?>(null) // 푸터 데이터

    private val _refreshData: MutableStateFlow<Boolean> = MutableStateFlow(false) // pulltoRefresh
    val refreshData: StateFlow<Boolean> = _refreshData.asStateFlow()

    override suspend fun processIntent(intent: Intent) {
        when(intent) {
            is Intent.SetRefresh -> {
                _refreshData.value = intent.isShow
            }
            is Intent.OnMenuSelected -> { // 메뉴 선택시
                // Picking a menu resets the sort to ALL: with menu 2 sorted by EXHIBITION,
                // selecting menu 3 gives (3, ALL).
                _sortMenuPositionState.value = SortMenuPositionState(intent.menuId, ExhibitionItemAction.ALL)
            }
            is Intent.OnSortSelected -> { // 카테고리 포지션중  하나 선택
                // Keeps the current menu position and replaces only the sort type.
                _sortMenuPositionState.value = _sortMenuPositionState.value.withType(intent.type) //new sort type
            }
            Intent.Reload -> {
                // The UI state and the selection are reset before the fetch starts, so the list is
                // rebuilt at once in the loading state on the first menu.
                _uiState.value = UiState.Loading
                _sortMenuPositionState.value = SortMenuPositionState(0, ExhibitionItemAction.ALL)
                getExhibitionData()
                // Clearing the footer removes it from the list and drops its expanded state until
                // getFooterData sets a new one.
                _footerVoData.value = null
                getFooterData()
            }
            Intent.ChangeFooter -> {
                changeFooterData()
            }
        }
    }

    /**
     * Every source is a StateFlow with an initial value, so this emits right away and then
     * rebuilds the whole list whenever any of the five values changes.
     */
    val adapterDataFlow: Flow<List<ExhibitionDataItem>> = combine(
        _uiState,
        _exhibitionAdapterData,
        _exhibitionMenuAdapterData,
        _sortMenuPositionState,
        _footerVoData
    ) { uiState, exhibitionAdapterData, exhibitionMenuAdapterDAta, sortMenuPositionState, footerVoData ->
        return@combine withContext(defaultDispatcher) {
            AdapterDataFactory.createItems(
                context = context,
                uiState = uiState,
                responseData = exhibitionAdapterData,
                menuList = exhibitionMenuAdapterDAta,
                selectedIndex = sortMenuPositionState.menuPosition,
                type = sortMenuPositionState.type,
                footer = footerVoData
            )
        }
    }

    private fun changeFooterData() {
        viewModelScope.launch(defaultDispatcher) {
            // Does nothing while the footer is null, either because it has not loaded yet or
            // because reading it failed.
            _footerVoData.value?.also {
                _footerVoData.value = it.toggleExpanded()
            }
        }
    }

    private fun getFooterData() {
        viewModelScope.launch(defaultDispatcher) {
            var footerData: ExhibitionDataItem.FooterItem? = null
            try {
                // The footer is parsed from the JSON string that DefineVo holds; any exception
                // during parsing or item creation leaves footerData null.
                val footerVo = Gson().fromJson(DefineVo.getInstance().getFooterObj(), FooterVo::class.java)
                footerData = AdapterDataFactory.createFooterItem(
                    item = footerVo
                )
            } catch (e: Exception) {
                // the footer stays empty when the stored data can't be read
            }
            // Written on both paths, so a failed read hides the footer.
            _footerVoData.value = footerData
        }
    }

    private fun getExhibitionData() {
        viewModelScope.launch(defaultDispatcher) {
            showLoading()
            // On failure the exhibition data is cleared, so the factory receives the Error state
            // with null data and not stale content.
            when(val result = exhibitionUseCase.fetch("N")) {
                is BaseResult.Success -> {
                    _uiState.value = UiState.Success
                    hideLoading()
                    _exhibitionAdapterData.value = result.data
                }
                else -> {
                    _uiState.value = UiState.Error
                    _exhibitionAdapterData.value = null
                    hideLoading()
                }
            }
            // Ends pull-to-refresh whether the fetch succeeded or failed.
            setRefresh(isShow = false)
        }
    }

    private fun getExhibitionMenuData() {
        viewModelScope.launch(defaultDispatcher) {
            showLoading()
            // The app version read from the context is passed to the category fetch.
            val version = AppUtils.getAppVersion(context)
            when(val result = categoryUseCase.fetchProducts(version)) {
                is BaseResult.Success -> {
                    _exhibitionMenuAdapterData.value = result.data
                    hideLoading()
                }
                else -> {
                    _exhibitionMenuAdapterData.value = null
                    hideLoading()
                    // Refresh is ended here only on failure; on success, turning it off is left to
                    // getExhibitionData.
                    setRefresh(isShow = false)
                }
            }
        }
    }

    private fun setRefresh(isShow: Boolean) {
        _refreshData.value = isShow
    }

    /**
     * Launches the three loads at the same time; each writes its own flow, so the combined list
     * fills in as each one finishes, in any order.
     */
    override fun onFirstStart() {
        getExhibitionData()
        getExhibitionMenuData()
        getFooterData()
    }
}
