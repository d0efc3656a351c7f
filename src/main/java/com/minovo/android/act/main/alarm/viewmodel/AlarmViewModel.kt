/*
 * Turns UI events into alarm title loads, read-flag effects and pager setup. Refresh and empty
 * events run getAlarmTitle, which reads user data, fetches alarm titles through the use case, and
 * publishes title views headed by an all tab that sums every toast count. On a successful
 * non-refresh load while no factories exist yet, createPager builds the pager's fragment factories
 * in the same order as the titles. fragmentFactories emits nothing until that has happened.
 */
package com.minovo.android.act.main.alarm.viewmodel

import app.alarm.AlarmUseCase
import app.alarm.view.AlarmTitleView
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.minovo.android.act.main.alarm.viewpager.item.AlarmItemFragment
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.ResponseAlarmTitle
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ixvozo.ActivityFragmentAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

@HiltViewModel
class AlarmViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alarmUseCase: AlarmUseCase,
    private val tokenUseCase: TokenRepository
) : BaseViewModel<AlarmUiEvent, AlarmReadAction>() {
    /**
     * Holds the number from the last read-flag event and is used only to build the emitted effect.
     */
    private var changeMno = 0
    var pageIndex = 0
    /**
     * Index 0 is the all tab, and the rest follow the server's title order, matching the factory
     * order built in createPager.
     */
    private val _fentaTecDataListFlow = MutableStateFlow<List<AlarmTitleView>>(listOf())
    val fentaTecDataListFlow: Flow<List<AlarmTitleView>> = _fentaTecDataListFlow.asStateFlow()

    /**
     * Null means the pager has not been built, and getAlarmTitle checks this before calling
     * createPager.
     */
    private val _fragmentFactories = MutableStateFlow<List<ActivityFragmentAdapter.TabFragmentFactory>?>(null)
    // Emits only once the pager factories have been created
    val fragmentFactories: Flow<List<ActivityFragmentAdapter.TabFragmentFactory>> = _fragmentFactories.filterNotNull()

    /**
     * Only refresh events set pageIndex and pass isRefresh = true, so they update the titles but
     * never trigger pager creation.
     */
    override suspend fun processIntent(event: AlarmUiEvent) {
        when (event) {
            is AlarmUiEvent.RefreshAlarmTitleEvent -> {
                pageIndex = event.pageIndex
                getAlarmTitle(true)
            }
            is AlarmUiEvent.ChangeAlarmReadFlagEvent -> {
                changeMno = event.no
                emitEffect(AlarmReadAction.ChangeAlarmReadFlag(changeMno))
            }

            is AlarmUiEvent.EmptyAlarmUiEvent -> getAlarmTitle()
        }
    }

    /**
     * The factories are lambdas, so no fragment is created until the adapter calls them. For
     * titles [A, B], the list becomes [all(0, 0), A(A.nNo, 1), B(B.nNo, 2)].
     */
    private fun createPager(titleDataList: List<ResponseAlarmTitle>) {
        viewModelScope.launch(Dispatchers.Default) {
            val pageListData = mutableListOf(
                ActivityFragmentAdapter.TabFragmentFactory { newAllTabFragment() },
            )

            for (order in titleDataList.withIndex()) {
                val alarmFragment = ActivityFragmentAdapter.TabFragmentFactory {
                    newTabFragment(order.value, order.index)
                }
                pageListData.add(alarmFragment)
            }
            _fragmentFactories.value = pageListData.toList()
        }
    }

    private fun getAlarmTitle(isRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.Default) {
            val tokenData = tokenUseCase.getUserData(true)

            val infoList = Utilk.getUserInfo(tokenData, context)
            val tempUserId = infoList.first
            val userData = infoList.second
            val versionCode = AppUtils.getAppVersion(context)
            // The user id and user data come from the first and second parts of the pair returned
            // by Utilk.getUserInfo.
            val result = alarmUseCase.getAlarmTitles(tempUserId, userData, versionCode!!).handleCommonError()
            if (result is BaseResult.Success) {
                try {
                    val pageTextList = mutableListOf<AlarmTitleView>()
                    var toastCountValue = 0
                    // The total is summed in the same pass that builds the views. For example,
                    // toastCnt values 2 and 3 give the all tab a count of 5.
                    result.data.forEach {
                        toastCountValue += it.toastCnt
                        // Each AlarmTitleView is created with a context, so it is built on the
                        // main dispatcher.
                        withContext(Dispatchers.Main) {
                            pageTextList.add(AlarmTitleView(context).bindAlarmData(it))
                        }
                    }
                    // Inserting at index 0 keeps the all tab aligned with the all-tab factory at
                    // pager position 0.
                    withContext(Dispatchers.Main) {
                        //전체탭 추가..
                        pageTextList.add(
                            0,
                            AlarmTitleView(context).bindAlarmData(
                                ResponseAlarmTitle(
                                    -1,
                                    "전체 알림",
                                    toastCountValue,
                                )
                            )
                        )
                    }
                    _fentaTecDataListFlow.value = pageTextList.toList()
                    if (!isRefresh && _fragmentFactories.value == null)
                        createPager(result.data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun newAllTabFragment(): Fragment {
        return AlarmItemFragment.newInstance(0, 0)
    }

    private fun newTabFragment(title: ResponseAlarmTitle, i: Int): Fragment {
        // The position is shifted by one because position 0 belongs to the all tab.
        return AlarmItemFragment.newInstance(title.nNo, i + 1)
    }

    override fun onFirstStart() {
        showLoading()
    }
}
