package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.sns.SocialLoginPopupActivity;
import com.minovo.android.vo.DefineVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ID/password login screen as BaseActivity.startLoginActivityForAdult opens it: the adult-verification layout. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LoginActivityTest {
    @Test
    public void adultModeShowsTheAdultNoticeAndTheSnsQuestionOpensItsPopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_login_view_mode", "login_view_mode_adult");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("성인인증", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adult_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logo_view).getVisibility());
        assertEquals("성인 인증을 위해 로그인해 주세요.", ((TextView) activity.findViewById(R.id.alert_text)).getText().toString());
        assertEquals(DefineVo.getInstance().getCopyright(), ((TextView) activity.findViewById(R.id.tv_copy)).getText().toString());

        activity.findViewById(R.id.btn_sns_login_question).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialLoginPopupActivity.class.getName(), next.getComponent().getClassName());
    }
}
