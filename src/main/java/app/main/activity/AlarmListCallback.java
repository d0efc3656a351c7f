/*
 * Handles the alarm-list response by showing a popup on the activity for the alarm that
 * MyAlarmToast.findFirstUnread picks; a null list or no unread alarm shows nothing, and errors are
 * dropped.
 */
package app.main.activity;

import com.minovo.android.model.response.AlarmData;
import com.minovo.android.views.MyAlarmToast;

import app.network.ApiCallback;

import java.util.List;

/**
 * API callback for fetching alarm list.
 */
final class AlarmListCallback implements ApiCallback<List<AlarmData>> {

    private final MinovoBaseActivity activity;

    AlarmListCallback(MinovoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AlarmData> alarmList) {
        if (alarmList != null) {
            AlarmData candidate = MyAlarmToast.findFirstUnread(alarmList);
            if (candidate != null) {
                activity.showAlarmPopup(candidate);
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // Errors are ignored.
    }
}
