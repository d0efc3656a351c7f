/*
 * Implements AlarmUseCase by handing each call straight to the injected AlarmRepository, passing
 * the arguments through in the same order and returning the repository's BaseResult unchanged. No
 * state is kept between calls and no argument is checked or converted, so any validation, error
 * wrapping or threading happens in the repository or its callers.
 */
package app.alarm

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.AlarmData
import com.minovo.android.model.response.ResponseAlarm
import com.minovo.android.model.response.ResponseAlarmTitle
import com.minovo.android.model.response.ResponseSetAlarm
import com.minovo.android.repo.alarm.AlarmRepository
import okhttp3.ResponseBody

class AlarmServiceImpl(
    private val alarmRepo: AlarmRepository
) : AlarmUseCase {


    override suspend fun setAlarm(
        section: String,
        grdItem: String,
        alarmType: String,
        alarmOption: String,
        buyType: String,
        email: String,
        upDate: String
    ): BaseResult<ResponseSetAlarm> {
        return alarmRepo.setAlarm(section, grdItem, alarmType, alarmOption, buyType, email, upDate)
    }

    override suspend fun getAlarm(
        section: String,
        keyword: String,
        alarmOption: Int,
        email: String,
        buyType: Int,
        alarmId: Int
    ): BaseResult<ResponseAlarm> {
        return alarmRepo.getAlarm(section, keyword, alarmOption, email, buyType, alarmId)
    }

    /**
     * Forwards to the repository's getAlarmList, not a method of the same name; the list of
     * AlarmData comes back wrapped in BaseResult.
     */
    override suspend fun getAlarmData(
        call: String,
        email: String,
        buyType: Int,
        deviceType: String,
        serial: String,
        appVer: String,
        alarmId: Int,
        searchVal: Int
    ): BaseResult<List<AlarmData>> {
        return alarmRepo.getAlarmList(call, email, buyType, deviceType, serial, appVer, alarmId, searchVal)
    }

    override suspend fun getAlarmTitles(
        call: String,
        email: String,
        deviceType: String
    ): BaseResult<List<ResponseAlarmTitle>> {
        return alarmRepo.getAlarmTitles(call, email, deviceType)
    }

    /**
     * Forwards to getAlarmStatus and returns the raw ResponseBody, so parsing the status payload
     * is left to the caller.
     */
    override suspend fun getAlarmInfo(
        buyType: Int,
        alarmId: Int,
        email: String,
        deviceType: String,
        serial: String
    ): BaseResult<ResponseBody> {
        return alarmRepo.getAlarmStatus(buyType, alarmId, email, deviceType, serial)
    }


}
