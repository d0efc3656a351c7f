/*
 * Exercises the ID/password login screen without a backend. It checks adult mode's texts and view
 * visibility, the SNS help button's popup, the intents started by the find-ID and join buttons,
 * and a social login button's toast. Navigation is read from the activity's shadow, so the target
 * screens never run, except the find-ID page, which is built to see the url it loads.
 */
package com.minovo.android.act.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.sns.SocialLoginPopupActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.vo.DefineVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The ID/password login screen as BaseActivity.startLoginActivityForAdult opens it: the adult-verification layout; its links and its Naver login. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.minovo.android.util.JniWrapper") // no native library here (see MainActivityStartTest)
public class LoginActivityTest {
    @Test
    public void adultModeShowsTheAdultNoticeAndTheSnsQuestionOpensItsPopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("extra_login_view_mode", "login_view_mode_adult");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("성인인증", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // Adult mode shows the adult view and hides the logo view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adult_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.logo_view).getVisibility());
        assertEquals("성인 인증을 위해 로그인해 주세요.", ((TextView) activity.findViewById(R.id.alert_text)).getText().toString());
        assertEquals(DefineVo.getInstance().getCopyright(), ((TextView) activity.findViewById(R.id.tv_copy)).getText().toString());

        activity.findViewById(R.id.btn_sns_login_question).performClick();
        // getNextStartedActivity removes the recorded intent, so a later call returns the next
        // started one.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SocialLoginPopupActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void findIdAndJoinOpenTheirPages() {
        // the bundled define, as a first start loads it (other tests in this JVM may have left their own in the singleton)
        DefineVo.getInstance().emergencyDefineLoad(RuntimeEnvironment.getApplication(), MinovoPrefs.getInstance(RuntimeEnvironment.getApplication()));
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        activity.findViewById(R.id.btn_find_id).performClick();
        // The find-ID intent is launched for real. The url is read straight after setup with no
        // polling, so this relies on the page load being requested during setup.
        LoginActivityTitle page = Robolectric.buildActivity(LoginActivityTitle.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(Cons.MEMBER_FIND_URL + "?find=id", shadowOf(page.webViewManager).getLastLoadedUrl());

        activity.findViewById(R.id.btn_minovo_join).performClick();
        // Join hands its page over in the initUrl extra. Only the path is compared, so host and
        // query are not pinned.
        Uri join = Uri.parse(shadowOf(activity).getNextStartedActivity().getStringExtra("initUrl"));
        assertEquals("/member/join/join.jsp", join.getPath());
    }

    @Test
    public void naverLoginReportsThatNaverRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        activity.findViewById(R.id.btn_sns_login_naver).performClick();
        // The button reports the provider's refusal as a toast, read here as the latest toast's
        // text.
        assertEquals("네이버 인증오류로 로그인이 불가능합니다. 네이버에 문의해주세요.", ShadowToast.getTextOfLatestToast());
    }
}
