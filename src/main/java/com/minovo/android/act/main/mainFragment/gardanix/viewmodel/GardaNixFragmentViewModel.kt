/*
 * Builds the list shown on one screen from remote GardaNix content and a footer parsed from
 * locally held JSON, plus two selected positions. On first start both loads begin at once on
 * separate dispatchers, and later intents refresh, expand or collapse the footer, or change a
 * selection. Four state flows hold these inputs, and any change to one rebuilds the whole adapter
 * list through the factory on the default dispatcher.
 */
package com.minovo.android.act.main.mainFragment.gardanix.viewmodel

import gardanix.adapter.model.GardaNixAdapterDataFactory
import gardanix.adapter.model.GardaNixItem.FooterItem
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import app.di.Qualifiers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.home.model.ResponseMainGardaNix
import gardanix.GardaNixInteractor

@HiltViewModel
class GardaNixFragmentViewModel @Inject constructor(
    @ApplicationContext val context : Context,
    @Qualifiers.DefaultDispatcher private val defaultDispatcher : CoroutineDispatcher,
    @Qualifiers.IODispatcher private val ioDispatcher : CoroutineDispatcher,
    private val gardaNixUseCase: GardaNixInteractor,
) : BaseViewModel<GardaNixFragmentViewModel.GardaNixIntent, GardaNixFragmentViewModel.GardaNixEffect>() {
    /**
     * The two loads run concurrently and neither waits for the other, so the list can first be
     * built with only one of them present.
     */
    override fun onFirstStart() {
        getGardaNixData()
        getFooterData()
    }

    interface GardaNixIntent {
        object Refresh : GardaNixIntent
        object ChangeFooterData : GardaNixIntent
        data class OnCategoryClicked(val selectedPosition : Int, val type: SectionType) :
            GardaNixIntent
    }

    interface GardaNixEffect {
        data class ShowRefreshing(val isShowRefreshing: Boolean) : GardaNixEffect
    }

    enum class SectionType {
        CATEGORY,
        SHOPPING_KNOW
    }
    private val _gardaNixAdapterData = MutableStateFlow<ResponseMainGardaNix?>(null)
    private val _footerVoData = MutableStateFlow<FooterItem?>(null)
    /**
     * Both positions start at -1 before any click and reach the factory unchanged.
     */
    private val _selectedCategoryPosition = MutableStateFlow(-1)
    private val _selectedGardaNixPosition = MutableStateFlow(-1)


    /**
     * Each input is a StateFlow and so always holds a value, which lets combine emit as soon as it
     * is collected; every collector runs its own factory call.
     */
    val adapterDataFlow = combine(
        _gardaNixAdapterData,
        _selectedCategoryPosition,
        _selectedGardaNixPosition,
        _footerVoData,

        ) { data, selectedCategoryPosition, selectedGardaNixPosition, footerData ->
        withContext(defaultDispatcher) {
            GardaNixAdapterDataFactory.createAdapterData(
                data,
                footerData,
                selectedCategoryPosition,
                selectedGardaNixPosition,
                context,
            )
        }
    }



    override suspend fun processIntent(intent: GardaNixIntent) {
        when (intent) {
            GardaNixIntent.Refresh -> {
                // Clearing both inputs first makes the list rebuild from nulls until the new data
                // arrives; the selected positions are kept.
                _gardaNixAdapterData.value = null
                _footerVoData.value = null
                getFooterData()
                getGardaNixData()
            }
            GardaNixIntent.ChangeFooterData -> {
                changeFooterData()
            }
            is GardaNixIntent.OnCategoryClicked -> {
                selectCategoryData(intent.selectedPosition, intent.type)
            }
        }
    }

    private fun changeFooterData(){
        viewModelScope.launch(defaultDispatcher) {
            // If the footer is null, because it has not loaded or parsing failed, the toggle does
            // nothing.
            this@GardaNixFragmentViewModel._footerVoData.value?.let { footerData ->
                _footerVoData.value = footerData.toggleExpand()
            }
        }
    }

    private fun getFooterData() {
        viewModelScope.launch(defaultDispatcher) {
            val footerData = try {
                val footerVo =
                    Gson().fromJson(DefineVo.getInstance().getFooterObj(), FooterVo::class.java)
                GardaNixAdapterDataFactory.createFooterItem(item = footerVo)
            }catch (e : Exception){
                null
            }
            _footerVoData.value = footerData
        }
    }

    private fun getGardaNixData() {
        viewModelScope.launch(ioDispatcher) {
            showLoading()
            val version = AppUtils.getAppVersion(context)
            // The app version and the mobile subdomain constant are the request inputs.
            when (val result = gardaNixUseCase.getGardaNixData(version, Constants2.MOBILE_SUBDOMAIN)) {
                is BaseResult.Success -> {
                    _gardaNixAdapterData.value = result.data
                }
                else -> {
                    // Any non-success result clears the content, ends loading and tells the view
                    // to stop its refresh indicator.
                    _gardaNixAdapterData.value = null
                    hideLoading()
                    emitEffect(GardaNixEffect.ShowRefreshing(false))
                }
            }
        }
    }

    /**
     * Each section keeps its own position, so a click updates only the matching flow and triggers
     * one rebuild.
     */
    private fun selectCategoryData(selectedPosition : Int, type : SectionType){
        when(type){
            SectionType.CATEGORY -> {
                _selectedCategoryPosition.value = selectedPosition
            }
            SectionType.SHOPPING_KNOW -> {
                _selectedGardaNixPosition.value = selectedPosition
            }
        }
    }
}
