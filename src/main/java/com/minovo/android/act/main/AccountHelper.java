package com.minovo.android.act.main;

import app.main.activity.MinovoBaseActivity;
import app.provider.DownloadData;

import com.minovo.android.model.response.ResponseRetrieveLifeInfo;
import com.minovo.android.vo.ResponseCheckPushExpired;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * MainActivity's account checks, done through the activity's TokenManager (loginGate).
 */
public class AccountHelper {

    /** Push-consent expiry, then the SSO life info of the stored user (both null when not logged in). */
    public void checkAccountStatus(MinovoBaseActivity act, Function1<ResponseCheckPushExpired, Unit> onPushExpired,
                                   Function2<ResponseRetrieveLifeInfo, DownloadData, Unit> onLifeInfo) {
        act.loginGate.checkPushExpired(onPushExpired);
        act.loginGate.retrieveLifeInfo(act, null, onLifeInfo);
    }

    /** Reports the current login state to the activity's onLoginStatus. */
    public void refreshAccountInfo(MinovoBaseActivity act) {
        act.loginGate.checkLogin(act, isLogin -> {
            act.onLoginStatus(Boolean.TRUE.equals(isLogin));
            return Unit.INSTANCE;
        });
    }

    /** Calls back with true when the user must log in first (no stored login). */
    public void checkLoginRequired(MinovoBaseActivity act, Function1<Boolean, Unit> callback) {
        act.loginGate.checkLogin(act, isLogin -> callback.invoke(!Boolean.TRUE.equals(isLogin)));
    }
}
