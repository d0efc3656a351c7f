/*
 * Activity base that wires up a GNBView434 bar found in each content layout and routes its clicks.
 * The alarm item goes through loginGate.checkLogin, opening the alarm screen when logged in and
 * the login screen otherwise, and the search items open the search screen. After this built-in
 * handling, every non-null click is passed to the subclass's onGnbItemClicked.
 */
package app.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.views.GNBView434;

public abstract class GnbBaseActivity extends MinovoBaseActivity implements
        View.OnClickListener,
        GNBView434.GNBClickListener {

    public GNBView434 gnbView;

    public GnbBaseActivity() {
        super();
    }

    public abstract void onGnbItemClicked(int id);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any layout set on a subclass must contain R.id.gnb_view, since the view is used without
        // a null check right away.
        gnbView = (GNBView434) findViewById(R.id.gnb_view);
        gnbView.setOnClickGNB(this);
    }

    @Override
    public void onDestroy() {
        gnbView = null;
        super.onDestroy();
    }

    public void openSearch() {
        Intent intent = new Intent(this, SearchReActivity.class);
        intent.putExtra("ani", false);
        startActivityWithAnimation(intent, 1);
    }

    @Override
    public void onGNBClick(View v) {
        if (v == null) return;

        if (v.getId() == R.id.gnb_alarm) {
            loginGate.checkLogin(this,


                    isLogin -> {
                        // The login check may answer after the activity has gone, so the result is
                        // dropped once the activity is finishing or destroyed.
                        if (isFinishing() || isDestroyed()) return null;
                        if (isLogin) {
                            ((ApplicationMinovo) getApplication()).q("common", "alarmbox");
                            Intent intent = new Intent(GnbBaseActivity.this, AlarmActivity.class);
                            intent.addFlags(Constants2.NO_HISTORY_FLAG);
                            startActivityWithAnimation(intent, -1);
                        } else {
                            Intent intent = new Intent(GnbBaseActivity.this, LoginActivityTitle.class);
                            intent.putExtra("initUrl", Constants2.LOGIN_URL);
                            intent.addFlags(Constants2.NO_HISTORY_FLAG);
                            launchLogin(intent);
                        }
                        return null;
                    });
        } else if (v.getId() == R.id.gnb_search) {
            ((ApplicationMinovo) getApplication()).q("common", "search");
            openSearch();
        } else if (v.getId() == R.id.gnb_search_box && !getClass().getSimpleName().contains("MainActivity")) {
            openSearch();
        }

        // Runs for every non-null view, including ids not handled above; for the alarm item it can
        // run before the login check answers.
        onGnbItemClicked(v.getId());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
