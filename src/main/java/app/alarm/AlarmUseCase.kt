/*
 * Every call suspends and wraps its answer in BaseResult. getAlarmInfo alone yields a raw okhttp
 * ResponseBody, which the caller must parse and close.
 */
package app.alarm

import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.response.AlarmData
import com.minovo.android.model.response.ResponseAlarm
import com.minovo.android.model.response.ResponseAlarmTitle
import com.minovo.android.model.response.ResponseSetAlarm
import okhttp3.ResponseBody

/** Price-alarm calls; AlarmServiceImpl forwards them to AlarmRepository. */
interface AlarmUseCase {
    /**
     * Every option here is passed as a String, while getAlarm takes alarmOption and buyType as
     * Int.
     */
    suspend fun setAlarm(section: String, grdItem: String, alarmType: String, alarmOption: String, buyType: String, email: String, upDate: String): BaseResult<ResponseSetAlarm>
    suspend fun getAlarm(section: String, keyword: String, alarmOption: Int, email: String, buyType: Int, alarmId: Int): BaseResult<ResponseAlarm>
    suspend fun getAlarmData(call: String, email: String, buyType: Int, deviceType: String, serial: String, appVer: String, alarmId: Int, searchVal: Int): BaseResult<List<AlarmData>>
    suspend fun getAlarmTitles(call: String, email: String, deviceType: String): BaseResult<List<ResponseAlarmTitle>>
    suspend fun getAlarmInfo(buyType: Int, alarmId: Int, email: String, deviceType: String, serial: String): BaseResult<ResponseBody>
}
