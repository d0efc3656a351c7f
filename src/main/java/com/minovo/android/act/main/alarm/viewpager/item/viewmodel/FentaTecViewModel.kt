/*
 * Holds the alarm list as two state flows, a paged list of adapter items and a parsed footer, and
 * merges them into one adapter list once both are non-null. Screen intents arrive through
 * processIntent. Some edit items in the current list (expanding a sub list, toggling read). Others
 * start network calls that load a page, load one alarm's sub items or report an alarm as read.
 * Loaded pages become adapter items through FentaTecAdapterDataFactory and either replace the list
 * (refresh of page one) or are appended to it, with loading effects sent around page loads.
 */
package com.minovo.android.act.main.alarm.viewpager.item.viewmodel

import fentatec.adapter.FentaTecAdapterDataFactory
import fentatec.adapter.FentaTecAdapterItem
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.alarm.AlarmUseCase
import app.di.Qualifiers
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.AlarmData
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.transformIf
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.FooterVo
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update

@HiltViewModel
class FentaTecViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val alarmUseCase: AlarmUseCase,
    private val tokenUseCase: TokenRepository,
    @Qualifiers.IODispatcher private val dispatcher: CoroutineDispatcher
):BaseViewModel<AlarmItemEvent, FentaTecEvent>() {

    /**
     * Null means no page has been stored yet; doNotCallApi treats any non-null value, even an
     * empty list, as already loaded, and the item-editing methods leave a null list as null.
     */
    private val _alarmListData = MutableStateFlow<List<FentaTecAdapterItem>?>(null)
    private val _footerVoData = MutableStateFlow<FooterVo?>(null)
    var pageNo = 1
    /**
     * Set from the server's total for the last non-empty page, and set to 0 when page one comes
     * back empty.
     */
    var totalSize = 50

    /**
     * Emits nothing until both flows hold a value, so if the footer string is missing no list is
     * ever emitted; distinctUntilChanged drops a result equal to the previous one.
     */
    val adapterDataFlow: Flow<List<FentaTecAdapterItem>> =
        combine(
            _alarmListData.filterNotNull(), _footerVoData.filterNotNull()
        ) { alarm, footer ->
            withContext(dispatcher){
                FentaTecAdapterDataFactory.appendFooter(alarm, footer)
            }
        }.distinctUntilChanged()

    override fun onFirstStart() {
        getFooterData()
    }

    override suspend fun processIntent(intent: AlarmItemEvent) {
        when(intent){
            is AlarmItemEvent.ChangeAlarmIsShowSubListFlag -> {
                // An alarm that already has sub items only toggles its expanded flag; otherwise
                // the sub items are fetched first and the toggle happens when they are attached.
                if(!intent.data.subDataList.isNullOrEmpty()){
                    changeAlarmIsShowListFlag(intent.data.mNo)
                }else{
                    getAlarmSubDataList(intent.data)
                }
            }
            is AlarmItemEvent.ChangeAlarmReadFlag -> {
                changeAlarmReadFlag(intent.mNo)
            }
            is AlarmItemEvent.GetAlarmData -> {
                // 첫 페이지 요청인데 이미 데이터가 있으면 api 호출 하지 않는다.
                pageNo = intent.pageNo
                // pageNo is stored before this check, so a skipped first-page request still leaves
                // pageNo at 1.
                if(doNotCallApi(pageNo)){return}
                showLoading()
                getAlarmData(intent.nNo, intent.pageNo)
            }
            is AlarmItemEvent.ReadAlarmData -> {
                readAlarmData(intent.mNo, intent.rNo, intent.pageIndex)
            }
            is AlarmItemEvent.RefreshAlarmData -> {
                showLoading()
                pageNo = 1
                // Unlike GetAlarmData this is never skipped, and its page-one result replaces the
                // list instead of being appended.
                getAlarmData(intent.nNo, isRefresh = true)
            }
        }
    }

    /**
     * Toggles the expanded flag of every data item whose alarm mNo matches; other items pass
     * through unchanged.
     */
    private fun changeAlarmIsShowListFlag(mNo:Int){
        viewModelScope.launch(IO) {
            // 알람 리스트를 가져온다.
            _alarmListData.update { current ->
                current?.transformIf(
                    transform = ::showListItemOf,
                    predicate = { item -> matchesMNo(mNo, item) }
                )
            }
        }
    }

    private fun changeAlarmReadFlag(mNo:Int){
        viewModelScope.launch(IO) {
            // 알람 리스트를 가져온다.
            _alarmListData.update { current ->
                current?.transformIf(
                    transform = ::markItemRead,
                    predicate = { item -> matchesMNo(mNo, item) }
                )
            }
        }
    }

    private fun doNotCallApi(pageNo:Int):Boolean{
        // 첫 페이지 요청인데 데이터를 이미 가지고 있다면 api 호출을 하지 않도록.
        return pageNo == 1 && _alarmListData.value != null
    }

    /**
     * Loads one page of 50 alarms; env!! throws if the version name is null. A non-empty page goes
     * to onResultData, and an empty page only changes state when it is page one.
     */
    private fun getAlarmData(nNo:Int, pageNo: Int = 1, isRefresh: Boolean = false){
        viewModelScope.launch(IO) {
            val token = tokenUseCase.getUserData(true)

            val memberInfo = Utilk.loadLoginInfo(context)
            val memNo = memberInfo.first
            val encMemInfo = memberInfo.second

            val env = AppUtils.getVersionName(context)
            when(val result =
                alarmUseCase.getAlarm(memNo, encMemInfo, nNo, env!!, pageNo, 50).handleCommonError()
            ){
                is BaseResult.Success -> {
                    if(result.data.data.isNotEmpty()){
                        totalSize = result.data.total
                        onResultData(pageNo, result.data.data, isRefresh = isRefresh)
                    }else{
                        // An empty first page stores an empty list rather than null. A later
                        // first-page GetAlarmData is then skipped by doNotCallApi until
                        // RefreshAlarmData is sent.
                        if(pageNo <= 1){
                            _alarmListData.value = listOf()
                            totalSize = 0
                        }
                        hideLoading()
                    }
                }
                else -> {}
            }
            // Sent after success and failure alike, so the loading indicator is cleared even when
            // the result is not a Success.
            emitEffect(FentaTecEvent.HideLoading.INSTANCE)
        }
    }

    /**
     * The inner launch uses a new CoroutineScope, not viewModelScope, so it is not cancelled when
     * the view model is cleared; a null or empty footer string leaves the footer flow null.
     */
    private fun getFooterData(){
        viewModelScope.launch(IO) {
            CoroutineScope(IO).launch {
                val footerObj = DefineVo.getInstance().footerObj
                if(!footerObj.isNullOrEmpty()){
                    _footerVoData.value = Gson().fromJson(
                        footerObj,
                        FooterVo::class.java
                    )
                }
            }
        }
    }

    /**
     * Fetches sub items for one alarm from its nNo, frwDt, prodType, prodNo and mNo; an empty or
     * failed result leaves the item unchanged and collapsed.
     */
    private fun getAlarmSubDataList(data: AlarmData){
        viewModelScope.launch(IO) {
            val token = tokenUseCase.getUserData(true)

            val memberInfo = Utilk.loadLoginInfo(context)
            val memNo = memberInfo.first
            val encMemInfo = memberInfo.second
            val env = AppUtils.getVersionName(context)
            when(val result = alarmUseCase.getAlarmData(
                memNo,
                encMemInfo,
                data.nNo,
                env!!,
                data.frwDt,
                data.prodType,
                data.prodNo,
                data.mNo
            )){
                is BaseResult.Success -> {
                    if(result.data.isNotEmpty()){
                        val ret = FentaTecAdapterDataFactory.createSubItemList(result.data)
                        setAlarmSubDataList(data.mNo,
                            list = ret
                        )
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Returns frwDt of the second list item when it is a data item, else an empty string; passed
     * to buildDiffList when a page is appended.
     */
    private fun getDiffDataString():String{
        var ret = ""
        if(!_alarmListData.value.isNullOrEmpty() && _alarmListData.value!!.size >= 2){
            _alarmListData.value?.let {
                ret = if(it[1] is FentaTecAdapterItem.DataItem){
                    (it[1] as FentaTecAdapterItem.DataItem).item.frwDt
                }else{
                    ""
                }
            }
        }
        return ret
    }

    private fun getIsDataChange(): Boolean{
        // 두 번째 항목이 데이터 항목이면 isDataChange 의 반대 값을 돌려준다.
        var ret = false
        // Fewer than two items, or a second item that is not a data item, gives false.
        if(!_alarmListData.value.isNullOrEmpty() && _alarmListData.value!!.size >= 2){
            _alarmListData.value?.let{
                val second = it[1]
                if(second is FentaTecAdapterItem.DataItem){
                    ret = !second.isDataChange
                }
            }
        }
        return ret
    }

    /**
     * A refresh of page one rebuilds the list using getIsDataChange; every other call appends, so
     * the first GetAlarmData (page 1, isRefresh false) appends onto a null list, read as empty.
     * Example: 10 current items plus page 2 gives those 10 followed by buildDiffList's output for
     * the new alarms.
     */
    private fun onResultData(pageIndex: Int = 1, list: List<AlarmData>, isRefresh: Boolean = false){
        viewModelScope.launch(IO) {
            val invoiceList = mutableListOf<FentaTecAdapterItem>()

            // getIsDataChange reads the list before it is replaced here, so the flag comes from
            // the previous contents.
            if(pageIndex <= 1 && isRefresh){
                invoiceList.addAll(
                    FentaTecAdapterDataFactory.buildDiffList(list, pageIndex, isDataChange = getIsDataChange())
                )
                _alarmListData.value = invoiceList.toList()
            }else{
                _alarmListData.update { current ->
                    invoiceList.clear()
                    invoiceList.addAll(
                        current ?: emptyList()
                    )
                    invoiceList.addAll(
                        FentaTecAdapterDataFactory.buildDiffList(
                            list, pageIndex, diffDataString = getDiffDataString()
                        )
                    )
                    invoiceList.toList()
                }
            }
        }
    }

    /**
     * Reports the alarm as read to the server and, on success, emits OnRefreshMenu with pageIndex
     * and mNo; failures are silent and the local read flag is not changed here.
     */
    private fun readAlarmData(mNo: Int, rNo: Int, pageIndex: Int = 0){
        viewModelScope.launch(IO) {
            val token = tokenUseCase.getUserData(true)

            val memberInfo = Utilk.loadLoginInfo(context)
            val memNo = memberInfo.first
            val encMemInfo = memberInfo.second
            val env = AppUtils.getVersionName(context)
            when(val result = alarmUseCase.getAlarmInfo(mNo, rNo, memNo, encMemInfo, env!!)){
                is BaseResult.Success -> {
                    // Emitted from viewModelScope's default main dispatcher rather than from the
                    // IO coroutine.
                    viewModelScope.launch {
                        emitEffect(FentaTecEvent.OnRefreshMenu(pageIndex, mNo))
                    }
                }
                else -> {

                }
            }
        }
    }

    private fun setAlarmSubDataList(mNo: Int, list: List<FentaTecAdapterItem>){
        viewModelScope.launch(IO) {
            // 알람 리스트를 가져온다.
            _alarmListData.update { current ->
                current?.transformIf(
                    transform = { item -> attachSubDataList(list, item) },
                    predicate = { item -> isSameMNo(mNo, item) }
                )
            }
        }
    }

    /**
     * Replaces subDataList on the existing AlarmData object before toggling, so the list value
     * held before the update shares this mutated AlarmData.
     */
    private fun attachSubDataList(
        list: List<FentaTecAdapterItem>,
        item: FentaTecAdapterItem
    ): FentaTecAdapterItem {
        return if (item is FentaTecAdapterItem.DataItem) {
            with(item.item) {
                this.subDataList = arrayListOf()
                this.subDataList?.addAll(list)
            }
            item.toggleShowSubDataList()
        } else {
            item
        }
    }

    private fun showListItemOf(item: FentaTecAdapterItem): FentaTecAdapterItem =
        if (item is FentaTecAdapterItem.DataItem) item.toggleShowSubDataList() else item

    private fun markItemRead(item: FentaTecAdapterItem): FentaTecAdapterItem =
        if (item is FentaTecAdapterItem.DataItem) item.toggleRead() else item

    /**
     * True only for data items whose alarm mNo equals mNo; other item kinds never match.
     */
    private fun matchesMNo(mNo: Int, item: FentaTecAdapterItem): Boolean =
        item is FentaTecAdapterItem.DataItem && item.item.mNo == mNo

    private fun isSameMNo(mNo: Int, item: FentaTecAdapterItem): Boolean =
        item is FentaTecAdapterItem.DataItem && item.item.mNo == mNo
}
