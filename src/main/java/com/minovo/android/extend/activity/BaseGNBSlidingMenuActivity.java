/*
 * Base activity that wires the GNBView header bar and routes its taps. setContentView must be
 * given a layout containing R.id.custom_gnb; it then registers this activity as both the plain
 * click listener and the GNB click listener. onGNBClick switches on the tapped view id to reload
 * or reopen MainActivity, open alarms or login depending on login state, or open search. After the
 * switch it always passes the id on to the subclass through onGNBActClickDetail.
 */
package com.minovo.android.extend.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.search.SearchActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.listener.onFirstDataDownload;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.views.GNBView;

public abstract class BaseGNBSlidingMenuActivity extends BaseActivity
        implements
         View.OnClickListener,
        GNBView.OnGNBClickListener,
        onFirstDataDownload {

    public GNBView mGNBView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // If the layout lacks custom_gnb, findViewById returns null and the next line throws a
        // NullPointerException.
        mGNBView = (GNBView) findViewById(R.id.custom_gnb);
        mGNBView.setOnClickGNB(this, this);





    }

    @Override
    protected void onStart() {
        super.onStart();


    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNewIntent(Intent inIntent) {
        super.onNewIntent(inIntent);
    }

    @Override
    public void reload() {
        super.reload();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Utils.Print("onKeyDown keycode " + keyCode);
        // The menu key is only logged and is never consumed; every key still goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            Utils.Print("onKeyDown Menu");
        }

        return super.onKeyDown(keyCode, event);
    }


    public void goSearchActivity() {
        Intent searchActIntent = new Intent(BaseGNBSlidingMenuActivity.this, SearchActivity.class);
        // Search is opened with "ani" set to false.
        searchActIntent.putExtra("ani", false);
        startActivityAddAnimation(searchActIntent, 1);
    }

    public abstract void onGNBActClickDetail(int v);


    @Override
    public void onGNBClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.btn_go_enurihome:
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("common","profile");
                // When strPackageName already names MainActivity, the screen reloads in place
                // instead of stacking a new one.
                if (strPackageName.contains(MainActivity.class.getSimpleName())) {
                    reload();
                } else {
                    intent = new Intent(BaseGNBSlidingMenuActivity.this, MainActivity.class);
                    // CLEAR_TOP with SINGLE_TOP brings an existing MainActivity forward and drops
                    // activities above it; finish then closes this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityAddAnimation(intent, -1);
                    finish();
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("common","not_login");
                }
                break;
            case R.id.btn_go_right:

                // Alarms need a logged-in token; without one the same tap goes to the login
                // screen.
                if (TokenManager.getInstance(this).isLogin()) {

                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "alarmbox");

                    Intent i = new Intent(BaseGNBSlidingMenuActivity.this, AlarmActivity.class);
                    i.addFlags(Cons.FLAGSET_VIP);
                    startActivityAddAnimation(i, -1);

                } else {
                    intent = new Intent(BaseGNBSlidingMenuActivity.this, LoginActivity.class);
                    intent.addFlags(Cons.FLAGSET_VIP);
                    startActivityAddAnimation(intent, -1);

                }
                break;
            case R.id.frame_searchbox:
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "search");
                goSearchActivity();
                break;
            case R.id.btn_searchbox:
                // Inside a class whose simple name contains MainActivity this button does nothing,
                // while frame_searchbox opens search from any screen.
                if (!this.getClass().getSimpleName().contains("MainActivity")) {
                    goSearchActivity();
                }
                break;

        }

        // Runs after every tap, including ids not matched above, so subclasses see all header
        // clicks.
        onGNBActClickDetail(v.getId());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

}
