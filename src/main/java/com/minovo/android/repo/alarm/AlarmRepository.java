/*
 * Declares the alarm operations an implementation must provide: reading alarms as one
 * ResponseAlarm, as a list of AlarmData or as titles, fetching a raw status body, and registering
 * alarms. Every method follows the coroutine convention, returning Object and delivering a
 * BaseResult through the trailing Continuation. The interface fixes no call order or shared state
 * between them.
 */
package com.minovo.android.repo.alarm;

import kotlin.coroutines.Continuation;

import com.minovo.android.model.base.BaseResult;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.model.response.ResponseAlarm;
import com.minovo.android.model.response.ResponseAlarmTitle;
import com.minovo.android.model.response.ResponseSetAlarm;

import java.util.List;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AlarmRepository {
    /**
     * limit is an int while page is passed as a String, so callers must format the page number
     * themselves.
     */
    Object getAlarm(@NotNull String deviceToken, @NotNull String divisionCode, int limit, @NotNull String page, int categoryCode, int unreadYn, @NotNull Continuation<? super BaseResult<ResponseAlarm>> $completion);

    Object getAlarmList(@NotNull String deviceToken, @NotNull String divisionCode, int categoryCode, @NotNull String pushNo, @NotNull String cursorId, @NotNull String type, int amount, int page, @NotNull Continuation<? super BaseResult<? extends List<AlarmData>>> $completion);

    /**
     * The result is an okhttp3 ResponseBody, so the caller gets the unparsed body and must read
     * and close it.
     */
    Object getAlarmStatus(int amount, int page, @NotNull String divisionCode, @NotNull String deviceToken, @NotNull String frequency, @NotNull Continuation<? super BaseResult<? extends ResponseBody>> $completion);

    Object getAlarmTitles(@NotNull String divisionCode, @NotNull String deviceToken, @NotNull String type, @NotNull Continuation<? super BaseResult<? extends List<ResponseAlarmTitle>>> $completion);

    Object setAlarm(@NotNull String deviceToken, @NotNull String divisionCode, @NotNull String push_nos, @NotNull String id, @NotNull String login, @NotNull String osVersion, @NotNull String prdSn, @NotNull Continuation<? super BaseResult<ResponseSetAlarm>> $completion);
}
