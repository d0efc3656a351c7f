/*
 * Plays one video in an embedded YouTube player view, and opens the video's web page in the in-app
 * browser if the player reports an error. onCreate reads the video id from the launching intent
 * and initializes the player view with the shared listener. It then starts a three-second poll
 * that keeps retrying until onReady sets isPlayerReady. onReady stores the player instance and
 * loads the video from position 0. Pause and resume follow the activity lifecycle, and
 * releasePlayer runs both on back and on destroy.
 */
package com.minovo.android.act.main

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.main.activity.MinovoBaseActivity
import com.minovo.android.AppLog
import com.minovo.android.R
import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.vo.DefineVo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class GalriVanVideoviewActivity : MinovoBaseActivity(), View.OnClickListener {
    var playerView: YouTubePlayerView? = null
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Empty until onCreate copies the "videoId" extra. If the extra is absent it stays empty, and
     * both loading and the fallback URL still use it as is.
     */
    var videoId: String = ""
    /**
     * Only onReady sets this. Once it is true, each poll tick does nothing, although the interval
     * keeps ticking.
     */
    var isPlayerReady = false

    var playerListener: AbstractYouTubePlayerListener = object : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {
            super.onReady(youTubePlayer)
            // The player instance exists only from this callback on, so pause, play and release do
            // nothing before it fires.
            this@GalriVanVideoviewActivity.youTubePlayer = youTubePlayer
            isPlayerReady = true
            youTubePlayer.loadVideo(videoId, 0f)
        }

        override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
            super.onError(youTubePlayer, error)
            val i = Intent(this@GalriVanVideoviewActivity, MinovoBrowserActivity::class.java)
            // The fallback URL is the configured youtubeUrl prefix with the raw video id appended,
            // for example prefix + "abc123".
            i.putExtra("url", DefineVo.getInstance().youtubeUrl + videoId)
            startActivityWithAnimation(i, -1)
            // Finishing here means back from the browser does not return to the failed player.
            finish()
        }
    }



    override fun shouldInterceptBack2(): Boolean {
        // The player is released before finishing so playback stops at once rather than waiting
        // for onDestroy.
        releasePlayer()
        finish()
        return true
    }

    /**
     * Walks the view tree depth-first and sets every WebView background to color 0, which is fully
     * transparent ARGB. It descends into nested ViewGroups and leaves all other views unchanged.
     */
    fun makeWebViewsTransparent(v: ViewGroup) {
        for (i in 0 until v.childCount) {
            if (v.getChildAt(i) is WebView) v.getChildAt(i).setBackgroundColor(0) else if (v.getChildAt(
                    i
                ) is ViewGroup
            ) makeWebViewsTransparent(v.getChildAt(i) as ViewGroup)
        }
    }

    override fun finish() {
        super.finish()
        // Every finish path gets the exit animation, including back and the error fallback.
        applyExitAnimation()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        AppLog.log("onConfigurationChanged")
        // Landscape and portrait both call matchParent. Any other orientation value skips the
        // resize.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (playerView != null) playerView!!.matchParent()
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (playerView != null) playerView!!.matchParent()
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_trendpick_video)

        playerView = findViewById(R.id.youtube_player_view)
        val intent = intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                val videoIdString = bundle.getString("videoId")
                if (videoIdString != null) {
                    videoId = videoIdString
                }
            }
        }

        try {
            // Initialization failures are swallowed here. The poll below calls initialize again as
            // long as no player instance exists.
            playerView?.initialize(playerListener)
        } catch (e: Exception) {
        }
        
        // Retry loading every 3 seconds until the player is ready
        disposables.add(Observable.interval(3, TimeUnit.SECONDS).subscribe { l -> 
            runOnUiThread {
                if (!isPlayerReady) {
                    // If a player exists but readiness was never flagged, the video is reloaded.
                    // If there is no player yet, the view is initialized again with the same
                    // listener.
                    if (youTubePlayer != null) {
                        youTubePlayer!!.loadVideo(videoId, 0f)
                    } else {
                        if (playerView != null) {
                            playerView!!.initialize(playerListener)
                        }
                    }
                }
            }
        })
        // The cast relies on YouTubePlayerView being a ViewGroup. Only WebViews already in its
        // tree at this point are cleared.
        makeWebViewsTransparent(playerView as ViewGroup)
    }


    override fun onDestroy() {
        releasePlayer()
        super.onDestroy()
    }

    override fun onPause() {
        youTubePlayer?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        youTubePlayer?.play()
    }

    /**
     * Called from back and onDestroy, so it may run more than once. Any exception during
     * release is swallowed.
     */
    fun releasePlayer() {
        try {
            if (youTubePlayer != null) {
                youTubePlayer!!.pause()
            }
            if (playerView != null) playerView!!.release()
        } catch (_: Exception) {
        }
    }
}
