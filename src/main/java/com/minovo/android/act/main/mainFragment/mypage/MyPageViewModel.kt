/*
 * Tracks recently viewed products: processIntent sends LoadRecentGoods to a load that publishes
 * stored product codes on recentGoods, and SaveRecentData to a save that stores a code taken from
 * a url and then emits UpdateRecentGoods. onFirstStart also starts a load. Each call launches its
 * own coroutine in viewModelScope, with loads on Dispatchers.Default and saves on Dispatchers.IO,
 * so a save and a load can finish in either order.
 */
package com.minovo.android.act.main.mainFragment.mypage

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.entity.RecentProduct
import recent.RecentProductUseCase
import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyPageViewModel @Inject constructor(
    private val recentProductUseCase: RecentProductUseCase
) : BaseViewModel<MyPageViewModel.Intent2, MyPageViewModel.Effect>() {

    /**
     * Replays the last list, so a collector that subscribes after the first load still gets it.
     */
    private val _recentGoods = MutableSharedFlow<List<String>>(replay = 1)
    val recentGoods: SharedFlow<List<String>> = _recentGoods.asSharedFlow()
    override suspend fun processIntent(intent: Intent2) {
        // The when is exhaustive because Intent2 is sealed, so adding an intent forces a new
        // branch here.
        when (intent) {
            Intent2.LoadRecentGoods -> getRecentData()
            is Intent2.SaveRecentData -> saveRecentData(intent.url)
        }
    }

    interface Effect {
        object NoEffect : Effect
        data class UpdateRecentGoods(val recentData: RecentProduct) : Effect
    }

    sealed interface Intent2 {
        object LoadRecentGoods : Intent2
        data class SaveRecentData(val url: String) : Intent2
    }

    private fun getRecentData() {
        viewModelScope.launch(Dispatchers.Default) {
            // Asks for 3 products and drops null codes, so stored codes [A, null, B] give [A, B];
            // the list can be shorter than 3.
            val result = recentProductUseCase.getRecentProducts(3)
                .map { it.code }
                .filterNotNull()
            _recentGoods.emit(result)
        }
    }

    // Stores the product whose number is given in the url's "plno" query parameter.
    private fun saveRecentData(url: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // For a url like ".../item?plno=" or one with no plno at all, the coroutine returns
            // before anything is saved or emitted.
            val code = Uri.parse(url).getQueryParameter("plno").let {
                if (it.isNullOrEmpty()) return@launch
                it
            }
            val newData = RecentProduct(code = code)
            recentProductUseCase.saveRecentProduct(newData)
            // Sent only after the save returns; recentGoods is not refreshed by a save, only by a
            // later LoadRecentGoods.
            emitEffect(Effect.UpdateRecentGoods(newData))
        }
    }

    override fun onFirstStart() {
        getRecentData()
    }
}
