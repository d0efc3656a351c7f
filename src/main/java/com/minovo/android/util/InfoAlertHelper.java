/*
 * Shows a server-configured notice dialog for a given key, held back while a stored snooze stamp
 * for that key says so. showInfoAlert checks that the activity is alive and that isDelayExpired
 * allows the alert. It then fetches the popup configuration asynchronously, and the callback
 * re-checks the activity before building an AlertDialog from the key's Android entry. Either
 * button goes through onNegative or onPositive. Both store a new stamp through setDelay, and
 * isDelayExpired reads that same preference on the next call.
 */
package com.minovo.android.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;

import app.main.activity.MinovoBaseActivity;
import minovo.api.LegacyApi;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class InfoAlertHelper {
    /**
     * Host activity. It supplies the preferences that hold the snooze stamps, the dialog context
     * and the URL loader.
     */
    public MinovoBaseActivity activity;

    public InfoAlertHelper(MinovoBaseActivity minovoBaseActivity) {
        this.activity = minovoBaseActivity;
    }

    /**
     * Reads the stamp saved under "InfoAlertDelay" + key, falling back to the fixed early default
     * when nothing was saved. It passes that stamp with the current time to AppUtils.compareDate,
     * and the alert may run when the result is zero or more.
     */
    public final boolean isDelayExpired(String key) {
        String delayUntil = this.activity.prefs.getStringOr("InfoAlertDelay" + key, "1900010100");
        DateFormat format = AppUtils.getDateFormat("yyyyMMddHH", Locale.KOREA);
        // Parses in Seoul time to match the zone setDelay writes in; stamps have hour precision,
        // so a snooze ends on an hour boundary.
        format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        return AppUtils.compareDate(delayUntil, new Date(), format) >= 0;
    }

    /**
     * Stores the end of the snooze for key, delay days from now. Zero writes the default stamp, so
     * the next isDelayExpired check gets the same result as when nothing was stored; a negative
     * count stores a stamp in the past.
     */
    public final void setDelay(int delay, String key) {
        if (delay == 0) {
            this.activity.prefs.putStringSafe("InfoAlertDelay" + key, "1900010100");
            return;
        }
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA);
        // Field 5 is Calendar.DATE, so this adds whole days; delay 3 yields the same hour three
        // days later, with minutes dropped by the format.
        instance.add(5, delay);
        DateFormat format = AppUtils.getDateFormat("yyyyMMddHH", Locale.KOREA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
        String delayUntil = format.format(new Date(instance.getTimeInMillis()));
        this.activity.prefs.putStringSafe("InfoAlertDelay" + key, delayUntil);
    }

    /**
     * Starts the fetch and returns this at once, before any dialog appears; nothing is fetched
     * when the activity is gone or isDelayExpired returns false.
     */
    public InfoAlertHelper showInfoAlert(final String key) {
        final String alertKey = key;
        MinovoBaseActivity minovoBaseActivity = this.activity;
        if (minovoBaseActivity != null && !minovoBaseActivity.isFinishing()) {
            if (!this.activity.isDestroyed()) {
                if (isDelayExpired(key)) {
                    LegacyApi legacyApi = RetrofitProvider.getInstance(this.activity).createGsonService(LegacyApi.class, true);
                    String baseUrl = Constants2.HTTPS_MOBILE_FIRST_URL;
                    // Only the response body is used; a failed request is just logged.
                    RxHelper.enqueueCall(legacyApi.fetchUrl(baseUrl + "/api/appInfoPopup.jsp?app_type=A&version=" + ((ApplicationMinovo) this.activity.getApplication()).loadAppVersion()), new ApiCallback<String>() {
                        @Override
                        public void onFailure(Throwable throwable) {
                            AppUtils.log(throwable.toString());
                        }

                        @Override
                        public void onSuccess(String response) {
                            MinovoBaseActivity currentActivity = InfoAlertHelper.this.activity;
                            // The response can arrive after the user has left, so the activity is
                            // checked again before any dialog is built.
                            if (currentActivity != null && !currentActivity.isFinishing() && !InfoAlertHelper.this.activity.isDestroyed()) {
                                try {
                                    if (response != null) {
                                        if (!AppUtils.isEmpty(response)) {
                                            // Expects a JSON object whose member named by the key
                                            // holds an "Android" object with show and msg; a
                                            // missing member throws into the empty catch below, so
                                            // no dialog shows and nothing is logged.
                                            final JSONObject jsonObject = new JSONObject(response).getJSONObject(alertKey).getJSONObject("Android");
                                            if (jsonObject.getString("show").equals("Y")) {
                                                AlertDialog.Builder builder = new AlertDialog.Builder(InfoAlertHelper.this.activity);
                                                builder.setMessage(jsonObject.getString("msg")).setCancelable(true);
                                                // This button only records the snooze; cancelling
                                                // with back closes the dialog without calling
                                                // onNegative, so no stamp is stored in that case.
                                                builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        InfoAlertHelper.this.onNegative(jsonObject, alertKey, dialog, which);
                                                    }
                                                });
                                                // A second button appears only when button_type is
                                                // "2" and both its label and target URL are
                                                // non-empty; if button_type is "2" but either field
                                                // is absent, getString throws and the whole dialog
                                                // is skipped.
                                                if (jsonObject.getString("button_type").equals("2") && !AppUtils.isEmpty(jsonObject.getString("button_move_text")) && !AppUtils.isEmpty(jsonObject.getString("button_move_url"))) {
                                                    builder.setPositiveButton(jsonObject.getString("button_move_text"), new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            InfoAlertHelper.this.onPositive(jsonObject, alertKey, dialog, which);
                                                        }
                                                    });
                                                }
                                                builder.show();
                                                return;
                                            }
                                            // A show value other than "Y" ends here without
                                            // logging.
                                            return;
                                        }
                                    }
                                    // Reached only when the body is null or empty.
                                    AppLog.log("InfoAlert show s null ");
                                } catch (Exception e) {
                                }
                            } else {
                                AppLog.log("InfoAlert show s null ");
                            }
                        }
                    });
                }
            }
        }
        return this;
    }

    /**
     * Saves the server's delay for the key; a missing or non-integer delay is ignored, leaving the
     * previous stamp in place.
     */
    public void onNegative(JSONObject jsonObject, String key, DialogInterface dialog, int which) {
        try {
            setDelay(jsonObject.getInt("delay"), key);
        } catch (Exception e) {
        }
    }

    /**
     * Saves the snooze first, then opens button_move_url in the activity; both share one try, so a
     * missing or non-integer delay also skips opening the URL.
     */
    public void onPositive(JSONObject jsonObject, String key, DialogInterface dialog, int which) {
        try {
            setDelay(jsonObject.getInt("delay"), key);
            this.activity.loadUrlIfValid(null, jsonObject.getString("button_move_url"), null);
        } catch (Exception e) {
        }
    }
}
