/*
 * A Hilt-injected view model built on BaseViewModel and typed by its own intent and effect
 * interfaces. Intents such as GetBottomSheetData, which carries a product id, are matched by type
 * in processIntent and handleIntent.
 */
package com.minovo.android.views.bottomsheet.pet

import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PetBottomSheetViewModel @Inject constructor(): BaseViewModel<PetBottomSheetViewModel.BottomSheetIntent, PetBottomSheetViewModel.Effect>() {

    /**
     * Because this interface is sealed, both when blocks below must list every subtype. A new
     * intent has to be added to each of them.
     */
    sealed interface BottomSheetIntent{

        data class GetBottomSheetData(val prodId : String) : BottomSheetIntent
    }



    sealed interface Effect{


    }

    override fun onFirstStart() {
    }


    override suspend fun processIntent(it: BottomSheetIntent) {
        when (it as BottomSheetIntent) {
            is BottomSheetIntent.GetBottomSheetData -> {

            }
        }
    }



    suspend fun handleIntent(intent: BottomSheetIntent) {
        when (intent) {
            is BottomSheetIntent.GetBottomSheetData ->{

            }
        }
    }

}
