/*
 * Full-screen splash whose background and optional overlay images come from URLs stored in
 * preferences; it closes itself with RESULT_OK two seconds after the background is settled.
 * onCreate hides the system bars, reads the andSplash and andSplashSub keys and calls
 * loadSplashImages. For each image, loadSplashImages prefers a local cached bitmap and otherwise
 * loads through Glide, saving the result to the cache. Each background outcome (cached, loaded,
 * failed, or no URL) calls scheduleFinish, the only caller of finishSplash; the overlay never
 * schedules a finish.
 */
package com.minovo.android.act.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.GlideImageLoader;

import app.main.activity.MinovoBaseActivity;

public class SplashActivity extends MinovoBaseActivity {
    public static final int SIX_VALUE = 6;
    public ImageView backgroundImage;
    public ImageView subImage;
    public RelativeLayout subImageLayout;
    public RelativeLayout defaultLayout;

    /**
     * Both stay empty until onCreate reads them; an empty background URL skips all image loading
     * and goes straight to the fallback layout.
     */
    public String splashUrl = "";
    public String splashSubUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFullScreen();
        setContentView(R.layout.activity_splash);
        applyTransparentStatusBar();

        // The flag is set on creation, before any image loads or the splash closes.
        MainActivity.isSplashFinished = true;
        prefs = MinovoPrefs.getInstance(this);
        splashUrl = prefs.getString("andSplash");
        splashSubUrl = prefs.getString("andSplashSub");

        backgroundImage = (ImageView) findViewById(R.id.iv_splash_background);
        subImage = (ImageView) findViewById(R.id.iv_splash_sub);
        subImageLayout = (RelativeLayout) findViewById(R.id.rl_splash_sub);
        defaultLayout = (RelativeLayout) findViewById(R.id.rl_splash_default);
        loadSplashImages();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    public final void loadSplashImages() {
        // Starts with the default layout visible; the overlay layout replaces it only once an
        // overlay image is actually shown.
        defaultLayout.setVisibility(View.VISIBLE);
        subImageLayout.setVisibility(View.GONE);
        subImage.setVisibility(View.GONE);
        // The overlay is considered only when a background URL also exists; an overlay URL on its
        // own is ignored.
        if (!AppUtils.isEmpty(splashUrl)) {
            if (!AppUtils.isEmpty(splashSubUrl)) {
                // The cache key is the URL with every non-alphanumeric character removed, so URLs
                // that differ only in punctuation share one entry.
                String imageKey = splashSubUrl.replaceAll("[^a-zA-Z0-9]*", "");
                Bitmap bitmap = AppUtils.getCachedBitmap(this, imageKey);
                // A cached bitmap 100 pixels or smaller in either dimension counts as unusable and
                // is fetched again.
                if (bitmap == null || bitmap.getWidth() <= 100 || bitmap.getHeight() <= 100) {
                    GlideImageLoader.Companion.loadDrawableListener(baseContext, splashSubUrl, subImage, new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            AppLog.log("splash onLoadingComplete >> " + splashSubUrl + " : " + subImage);
                            // Fits the overlay to the screen width and keeps its aspect ratio:
                            // with width 1080 and a 540x900 bitmap, the height is 1080*900/540 =
                            // 1800. The multiplication runs before the division so integer math
                            // keeps precision. The drawable is assumed to be a BitmapDrawable.
                            subImage.getLayoutParams().width = Constants2.SCREEN_WIDTH;
                            subImage.getLayoutParams().height = Constants2.SCREEN_WIDTH * ((BitmapDrawable) resource).getBitmap().getHeight() / ((BitmapDrawable) resource).getBitmap().getWidth();
                            subImage.setVisibility(View.VISIBLE);
                            subImageLayout.setVisibility(View.VISIBLE);
                            defaultLayout.setVisibility(View.GONE);
                            AppUtils.saveCachedBitmap(SplashActivity.this,((BitmapDrawable) resource).getBitmap(), imageKey);
                            // Returning false lets Glide still place the drawable into the target
                            // view.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed overlay only logs; the default layout stays, and the
                            // background alone drives the finish.
                            AppLog.log("splash onLoadFailed >> " + splashUrl + " : " + splashSubUrl);
                            return false;
                        }
                    });
                } else if (subImage != null) {
                    subImage.setVisibility(View.VISIBLE);
                    subImage.getLayoutParams().width = Constants2.SCREEN_WIDTH;
                    subImage.getLayoutParams().height = Constants2.SCREEN_WIDTH * bitmap.getHeight() / bitmap.getWidth();
                    subImage.setImageBitmap(bitmap);
                    subImageLayout.setVisibility(View.VISIBLE);
                    defaultLayout.setVisibility(View.GONE);
                }

            }
            String imageKey = splashUrl.replaceAll("[^a-zA-Z0-9]*", "");
            Bitmap bitmap = AppUtils.getCachedBitmap(this, imageKey);
            // Same size rule as the overlay: a missing or small cached bitmap triggers a network
            // load.
            if (bitmap == null || bitmap.getWidth() <= 100 || bitmap.getHeight() <= 100) {
                GlideImageLoader.Companion.loadDrawableListener(baseContext, splashUrl, backgroundImage, new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        AppLog.log("splash onLoadingComplete >> " + splashUrl + " : " + backgroundImage);
                        if (resource != null) {
                            Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                            AppUtils.saveCachedBitmap(SplashActivity.this, bitmap, imageKey);

                        }
                        // The finish is scheduled as soon as the background is ready, whether or
                        // not the overlay has finished loading.
                        scheduleFinish("splashbackgroundUrl");

                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        showFallbackLayout();
                        return false;
                    }
                });

            } else {
                // A usable cached bitmap is shown at once, skipping Glide.
                backgroundImage.setImageBitmap(bitmap);
                scheduleFinish("loadbitmap");
            }
        } else {
            showFallbackLayout();
        }
    }
    public final void showFallbackLayout() {
        // Hides any overlay and shows the default layout, so a failed or missing background still
        // leads to a timed close.
        subImageLayout.setVisibility(View.GONE);
        defaultLayout.setVisibility(View.VISIBLE);
        scheduleFinish("imageLoadFail");

    }
    public final void scheduleFinish(String where){
        // A Handler built without a looper posts to the calling thread's looper; finishSplash runs
        // 2000 ms later, and the where label does not affect the timing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finishSplash();
            }
        },1000*2);
    }

    /**
     * 상태바 투명 설정
     */
    public final void applyTransparentStatusBar() {
        // Adds fullscreen and stable-layout flags, then makes the status bar transparent; it runs
        // after setContentView and after the immersive setup.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        );
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
    }

    /**
     * 전체 화면 설정 (상태바, 내비게이션바 숨김)
     */
    public final void applyFullScreen() {
        // On API 30 and above the insets controller hides both bars and lets a swipe reveal them
        // briefly; older versions use the legacy visibility flags for sticky immersive mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            WindowInsetsControllerCompat windowInsetsController =
                    new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
            windowInsetsController.hide(WindowInsetsCompat.Type.navigationBars());
            windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            );
        }
    }

    public final void finishSplash() {
        // Sends RESULT_OK to the launching activity and replaces the default close transition with
        // the app's enter and exit animations.
        this.setResult(RESULT_OK);
        this.finish();
        this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit);
    }

}
