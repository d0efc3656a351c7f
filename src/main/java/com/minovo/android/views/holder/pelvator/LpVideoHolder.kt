/*
 * Shows a brand block in a list row: titles, brand items, a thumbnail and description, and an
 * embedded YouTube player. bindBrand fills the views, takes the video id from the video URL and
 * starts loadPlayer. The player listener then sets player and playerError. A thumbnail tap goes to
 * playOrOpenBrowser, which reads playerError: null means no report yet, so nothing happens; true
 * opens the video in a browser screen; false plays the cued video. pausePlayer releases the player
 * view and sets released. The next thumbnail tap then builds a new view through loadPlayer and
 * plays once its callback fires.
 */
package com.minovo.android.views.holder.pelvator

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import app.listing2.LpListPresenter

import com.minovo.android.browser.MinovoBrowserActivity
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.GlideImageLoader
import com.minovo.android.util.Utilk
import com.minovo.android.util.extension.setThrottleClickListener
import com.minovo.android.R
import com.minovo.android.vo.DefineVo
import com.minovo.android.vo.pelvator.BrandOfMonth

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class LpVideoHolder (presenter : LpListPresenter, itemView : View) : BrandOfMonthMotherHolder(presenter, itemView)  {
    /**
     * Assigned in onReady; stays null until the player has initialized.
     */
    var player : YouTubePlayer?= null
    /**
     * Three states: null before the player reports anything, false after onReady, true after
     * onError.
     */
    var playerError : Boolean? = null

    /**
     * Set by pausePlayer; while true, loadPlayer swaps in a new YouTubePlayerView before
     * initializing.
     */
    var released = false
    var playerView : YouTubePlayerView
    var playerContainer : RelativeLayout
    var playerHolder : LinearLayout
    /**
     * Cued when the player is ready, and appended to youtubeUrl for the browser fallback.
     */
    var videoId: String = ""

    init {
        playerView = itemView.findViewById(R.id.youtubePlayerView)
        playerContainer = itemView.findViewById(R.id.videoCover)
        playerHolder = itemView.findViewById(R.id.playerLayout)
    }

    fun bindBrand(vo: BrandOfMonth.BrandData, i: Int) {
        val itemWidth = itemWidth
        showBrandItems(vo.brandList)

        setMainTitle(vo.title +"\n"+ vo.subTitle)
        var thumbImage = itemView.findViewById<ImageView>(R.id.thumbnailImage)
        var descriptionLayout = itemView.findViewById<RelativeLayout>(R.id.descriptionLayout)
        var description = itemView.findViewById<TextView>(R.id.descriptionText)

        var playBtn = itemView.findViewById<ImageView>(R.id.playIcon)
        if(!presenter.getmAct().isTablet()){
            // On phones both heights scale 204 by screen width over item width, with integer
            // division. For example, a screen width of 1080 and an itemWidth of 360 give
            // 1080*204/360 = 612. Tablets keep their layout heights.
            playerContainer.layoutParams.height = Constants2.SCREEN_WIDTH*204/itemWidth
            playerView.layoutParams.height = Constants2.SCREEN_WIDTH*204/itemWidth
        }

        if(vo.playYn =="Y"){
            playBtn.visibility = View.VISIBLE
        } else {
            playBtn.visibility = View.GONE
        }

        playerContainer.setOnClickListener(this)

        if(!AppUtils.isEmpty(vo.imageUrl)) GlideImageLoader.loadFallbackListener(presenter.getmAct(), vo.imageUrl, thumbImage, ImageLoadListener())

        videoId = Utilk.getYoutubeVideoId(vo.videoUrl)

        descriptionLayout.visibility = View.GONE
        // An empty description falls back to the title; the layout stays hidden only if both are
        // empty.
        var body : CharSequence = vo.description
        if(body.isEmpty())  body = vo.title
        if( body.isNotEmpty()){
            description.text = body
            descriptionLayout.visibility = View.VISIBLE
        }

        // The player view carries the BrandData as its tag, and the holder itself handles its
        // clicks.
        playerView.tag = vo
        playerView.setOnClickListener(this)

        // Every bind starts a new initialization of the current player view.
        loadPlayer()

        // a released player view has to be recreated before it can play again
        thumbImage.setThrottleClickListener {
            if(released) loadPlayer {
                playOrOpenBrowser()
            } else {
                playOrOpenBrowser()
            }
        }
    }

    fun playOrOpenBrowser(){
        // While playerError is null, a tap does nothing at all.
        playerError?.run {
            playerContainer.visibility = View.GONE
            // On a player error, the container is hidden while the browser screen is launched and
            // then shown again.
            if (this) {
                val intent = Intent(presenter.getmAct(), MinovoBrowserActivity::class.java)
                intent.putExtra("url", DefineVo.getInstance().youtubeUrl +videoId)
                presenter.getmAct().startActivityWithAnimation(intent, -1)
                playerContainer.visibility = View.VISIBLE
            } else {
                // Otherwise the container stays hidden and the cued video starts playing.
                player?.play()
            }
        }
    }
    /**
     * Both callbacks return false, so Glide goes on with its normal handling of the target for
     * success and failure.
     */
    class ImageLoadListener : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            return false
        }
    }

    /**
     * onComplete runs after the player reports ready or an error; bindBrand passes nothing, and
     * the thumbnail tap after a release passes playOrOpenBrowser.
     */
    fun loadPlayer( onComplete : (() -> Unit) = ({})){
        try {
            if (released) {
                // The released view is removed, and a fresh one with the same id is put first in
                // playerHolder. It is 360x204 dp on tablets and full width by 204 dp on phones.
                playerHolder.removeView(playerView)
                val rowView = itemView
                val pView = YouTubePlayerView(rowView.context)

                val layoutParams = if(presenter.getmAct().isTablet()){
                    LinearLayout.LayoutParams(AppUtils.dpToPx(pView.context, 360), AppUtils.dpToPx(pView.context, 204))
                } else {
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(pView.context, 204))
                }
                pView.apply {
                    id = R.id.youtubePlayerView
                    this.layoutParams = layoutParams
                }
                playerHolder.addView(pView, 0)
                released = false
                playerView = pView
            }

            // Automatic initialization is turned off because initialize is called here by hand.
            playerView.enableAutomaticInitialization = false
            playerView.initialize(object : AbstractYouTubePlayerListener() {
                override fun onReady(youTubePlayer: YouTubePlayer) {
                    super.onReady(youTubePlayer)
                    player = youTubePlayer
                    // cueVideo loads the video at 0 seconds without starting it; playback waits
                    // for playOrOpenBrowser.
                    youTubePlayer?.cueVideo(videoId, 0f)
                    playerError = false
                    // Calling onComplete only after playerError is set lets a waiting
                    // playOrOpenBrowser pick the right branch.
                    onComplete.invoke()
                }

                override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
                    super.onError(youTubePlayer, error)
                    playerError = true
                    // An error still completes the pending action, which then opens the browser.
                    onComplete.invoke()
                }
            }, true)

        } catch (e : Exception){
            // Failures are printed and swallowed, so player and playerError keep their previous
            // values.
            e.printStackTrace()
        }
    }

    /**
     * Pausing reveals the cover only if a player exists. The view is released whether or not it
     * was ready, and released is set so the next thumbnail tap rebuilds it.
     */
    fun pausePlayer(){
        try{
            player?.run {
                pause()
                playerContainer.visibility = View.VISIBLE
            }
            playerView.release()
            released = true
        } catch (e : Exception){
            e.printStackTrace()
        }
    }

    companion object {
        /** loadPlayer's default onComplete: there is nothing to do. */
        @JvmStatic
        fun onEmptyAction() {
        }
    }
}
