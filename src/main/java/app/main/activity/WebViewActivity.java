/*
 * Web page activity with a toolbar of back, forward, home, reload and close buttons over a
 * WebViewManager. setContentView looks the buttons up and binds their handlers, and the page
 * callbacks keep the forward icon in step with the history. New intents either reload the page or
 * load a given URL. webViewManager must be assigned before any button, back press or page callback
 * uses it.
 */
package app.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.minovo.android.R;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.network.WebViewManager;

public class WebViewActivity extends MinovoBaseActivity {
    public WebViewManager webViewManager;
    public View backButton;
    public View forwardButton;
    public View homeButton;
    public View reloadButton;
    public View closeButton;
    public boolean isSubActivity;

    @Override
    public boolean shouldInterceptBack2() {
        // Always returns true, whether it stepped back in the page history or finished the
        // activity.
        goBackOrFinish();
        return true;
    }

    @Override
    public void onPageLoadStarted(String url) {
        // The layout must contain R.id.iv_forward; the icon shows on when the manager has forward
        // history and off otherwise.
        ImageView imageView = (ImageView) findViewById(R.id.iv_forward);
        if (this.webViewManager.canGoForward()) {
            imageView.setImageResource(R.drawable.ic_forward_on);
        } else {
            imageView.setImageResource(R.drawable.ic_forward_off);
        }
    }

    /**
     * Returns true when it went back one page; false means there was no history and the activity
     * was finished with the exit animation.
     */
    public boolean goBackOrFinish() {
        boolean canGoBack = this.webViewManager.canGoBack();
        AppUtils.log("BottomTabActivity historyBack " + canGoBack);
        if (canGoBack) {
            this.webViewManager.goBack();
        } else {
            finish();
            applyExitAnimation();
        }
        return canGoBack;
    }

    public void bindToolbarButtons() {
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(WebViewActivity.this);
                WebViewActivity webViewActivity = WebViewActivity.this;
                // A page that is neither a sub activity nor an OverseaActivity or
                // SocialMoaActivity closes at once instead of stepping back; the others go back in
                // history and finish only when the history is empty.
                if (!webViewActivity.isSubActivity && !webViewActivity.localClassName.contains("OverseaActivity") && !WebViewActivity.this.localClassName.contains("SocialMoaActivity")) {
                    WebViewActivity.this.finish();
                    return;
                }
                WebViewActivity.this.goBackOrFinish();
            }
        });
        this.forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(WebViewActivity.this);
                // Guarded so a tap with no forward history does nothing.
                if (WebViewActivity.this.webViewManager.canGoForward()) {
                    WebViewActivity.this.webViewManager.goForward();
                }
            }
        });
        this.homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(WebViewActivity.this);
                Intent intent = new Intent(WebViewActivity.this.baseContext, MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing MainActivity and drops the
                // activities above it rather than stacking a new one; this activity then finishes
                // itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                WebViewActivity.this.startActivityWithAnimation(intent, -1);
                WebViewActivity.this.finish();
            }
        });
        this.reloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(WebViewActivity.this);
                WebViewActivity.this.webViewManager.reload();
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(WebViewActivity.this);
                AppUtils.log("onclick historyBack fSubActivity " + WebViewActivity.this.isSubActivity);
                // Close finishes regardless of page history, unlike the back button.
                WebViewActivity.this.finish();
            }
        });
    }

    public void setSubActivity(boolean f) {
        // Must be called after setContentView, which resets this flag to false.
        this.isSubActivity = f;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppUtils.log("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.log("onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        if (requestCode == 5055) {
            // Only a successful result for request 5055 reloads the page.
            if (resultCode == RESULT_OK) {
                this.webViewManager.reload();
            }
        }
    }

    @Override
    public void onDestroy() {
        applyExitAnimation();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls see this intent rather than the one that started the
        // activity.
        setIntent(intent);
        // A refresh extra wins: with "refresh" true the page reloads and any "url" extra is
        // ignored; an empty url is skipped.
        if (intent.getBooleanExtra("refresh", false)) {
            this.webViewManager.reload();
        } else if (intent.hasExtra("url")) {
            String stringExtra = intent.getStringExtra("url");
            if (!TextUtils.isEmpty(stringExtra)) {
                this.webViewManager.loadUrl(stringExtra);
            }
        }
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        ImageView imageView = (ImageView) findViewById(R.id.iv_forward);
        // Unlike onPageLoadStarted, this reads the forward history from the finished WebView
        // itself.
        if (view.canGoForward()) {
            imageView.setImageResource(R.drawable.ic_forward_on);
        } else {
            imageView.setImageResource(R.drawable.ic_forward_off);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each new layout resets isSubActivity and rebinds all five buttons; binding needs every
        // button to be found, since the handlers are set without null checks.
        this.isSubActivity = false;
        this.backButton = findViewById(R.id.btn_back);
        this.forwardButton = findViewById(R.id.btn_forward);
        this.homeButton = findViewById(R.id.btn_home);
        this.reloadButton = findViewById(R.id.btn_reload);
        this.closeButton = findViewById(R.id.btn_close);
        bindToolbarButtons();
    }
}
