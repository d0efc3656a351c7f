/*
 * Bottom-sheet SNS choice handler that opens the login screen with the login URL and the chosen
 * SNS type as extras, using request code 9289 through the activity's animated start.
 */
package app.main.activity;

import kotlin.jvm.functions.Function1;

import android.content.Intent;

import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.util.Constants2;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;

import kotlin.Unit;

/**
 * SNS 버튼 클릭 콜백.
 * 해당 SNS 타입으로 로그인 액티비티 실행.
 */
final class LoginSnsCallback implements Function1<LoginBottomSheet.SnsType, Unit> {

    private final MinovoBaseActivity activity;

    LoginSnsCallback(MinovoBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(LoginBottomSheet.SnsType snsType) {
        android.content.Intent intent = new android.content.Intent(activity, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.LOGIN_URL);
        // The SNS type goes in as a Serializable extra, which every Java enum is.
        intent.putExtra("snsType", snsType);
        activity.startActivityWithAnimation(intent, 9289);
        return null;
    }
}
