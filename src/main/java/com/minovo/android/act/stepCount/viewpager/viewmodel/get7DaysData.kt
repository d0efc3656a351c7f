/*
 * Loads step counts for the current user, from seven days before currentDate through currentDate,
 * and passes them to createDailyFragment. The loading indicator is shown only on refresh. A failed
 * request, a null data list, or a record start later than currentDate each hide loading and return
 * early, and each sets canLoadMore differently.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel

import com.minovo.android.R
import com.minovo.android.model.base.BaseResult
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.Utilk
import com.minovo.android.vo.ResponseStepCount

/**
 * 최근 7일간의 데이터를 불러옵니다.
 */
suspend fun StepCountFragmentViewModel.get7DaysData(isRefresh: Boolean, currentDate: String) {
    if (isRefresh) {
        showLoading()
    }
    val userData = tokenUseCase.getUserData(true)
    val list = Utilk.getUserInfo(userData, context)
    val userNo = list.first
    val userUUID = list.second
    var startDDDate = DateUtils.getDateMinusDays(currentDate,7)
    val startHHDate = "${startDDDate}00"
    val appNoVal = AppUtils.getAppVersion(context)
    // Both bounds are day strings with an "00" hour appended, and appNoVal!! throws if no app
    // version is returned.
    val baseResult = stepCountUseCase.getStepCountInfo(userNo, userUUID, startHHDate, "${currentDate}00" , appNoVal!!)
    // On failure the error state is emitted only for a refresh, yet further loading stays allowed.
    if (baseResult !is BaseResult.Success<ResponseStepCount>) {
        if (isRefresh) {
            emitEffect(
                StepCountFragmentViewModel.StepCountViewState.ShowErrorState(context.getString(
                    R.string.step_count_load_error), true)
            )
        }
        setCanLoadMore(true)
        hideLoading()
        return
    }
    val asSuccessData = baseResult.data

    // A success without a data list disables further loading.
    if (asSuccessData.data == null) {
        setCanLoadMore(false)
        hideLoading()
        return
    }

    setCanLoadMore(true)

    // With fewer than seven entries, insertData receives the day range from startDDDate to
    // currentDate together with the returned entries.
    if (asSuccessData.data.size < 7) {

        if (!asSuccessData.startDate.isNullOrEmpty()) {
            val startDateValue = DateUtils.convertDateFormat(asSuccessData.startDate ?: "0", "yyyyMMddHHmm", "yyyyMMdd")

            // 기록 시작일이 조회 시작일보다 늦으면 시작일부터 조회합니다.
            if (startDateValue.toInt() > startDDDate.toInt()) {
                startDDDate = startDateValue
            }

            // A record start later than currentDate leaves nothing in range, so further loading
            // stops.
            if ((startDateValue.toInt() > currentDate.toInt())) {
                hideLoading()
                setCanLoadMore(false)
                return
            }
        }

        val insertData = insertData(startDDDate, currentDate, asSuccessData.data)
        // A missing uuidYN is treated as "N".
        val uuidYNValue = asSuccessData.uuidYN ?: "N"
        createDailyFragment(insertData, isRefresh, uuidYNValue)

    } else {
        val uuidYNValue = asSuccessData.uuidYN ?: "N"
        createDailyFragment(asSuccessData.data, isRefresh, uuidYNValue)
    }
}
