/*
 * Binds a card of banner data to a list row that shows a thumbnail image and an embedded YouTube
 * player, both sized from the screen width. onBind takes the first banner with a link for the
 * thumbnail and hides the row when that banner has no image. It takes the first banner with a
 * video URL for the video and stores the id from getUrlIDData in the shared data field. A
 * listener, registered once, keeps the ready player and cues data, so later binds can cue
 * directly. Tapping the play overlay asks for confirmation before playing, and isStopYoutube
 * pauses from outside.
 */
package com.minovo.android.views.holder.galrivan;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.galrivan.GalriVanBannerVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;

public class GalriVanCardFMainHolder extends GalriVanCardHolder {


    GalriVanBannerVo showVo;
    /**
     * Number of columns across the screen. It stays 1 unless grid mode reads it from a resource,
     * and every width in this holder is the screen width divided by it.
     */
    int number = 1;
    boolean mIsGrid = false;

    ImageView iv_galrivan_e;
    private RelativeLayout player_button_view;
    private YouTubePlayerView iv_player_view;
    private YouTubePlayer mYouTubePlayer;
    /**
     * Stops a second listener and lifecycle observer from being added when the holder is bound
     * again.
     */
    private boolean mPlayerListenerAdded = false;

    /**
     * Video id shared with the onReady listener, which reads it when the player becomes ready, so
     * it cues whatever the latest bind stored.
     */
    private String data = "" ;


    DisplayImageOptions mOptions;
    private Lifecycle mlifecycle;

    public GalriVanCardFMainHolder(View itemView, BaseActivity activity, DisplayImageOptions options, boolean isGrid,  Lifecycle lifecycle) {
        super(itemView, activity);

        this.mOptions = options;
        this.mIsGrid = isGrid;
        this.mlifecycle = lifecycle;

        if(isGrid){
            number = mAct.getResources().getInteger(R.integer.home_grid_num);
        }

        player_button_view = itemView.findViewById(R.id.player_button_view);
        iv_galrivan_e = itemView.findViewById(R.id.iv_galrivan_e);
        frame_galrivan_tab_card_title = itemView.findViewById(R.id.frame_galrivan_tab_card_title);


        frame_galrivan_tab_card_title.setOnClickListener(this);
        player_button_view.setOnClickListener(this);

        // 유튜브 START

        iv_player_view = itemView.findViewById(R.id.iv_player_view);

        // The height keeps a 360:288 ratio. With a 1080 screen width and 2 columns, the width is
        // 540 and the height is 540 * 288 / 360 = 432, with the division done last.
        iv_player_view.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH /number;
        iv_player_view.getLayoutParams().height =  (Cons.MAIN_SCREEN_WIDTH /number) * 288/ 360 ;

        // The play overlay gets the same size as the player so it covers it.
        player_button_view.getLayoutParams().width =  Cons.MAIN_SCREEN_WIDTH/number ;
        player_button_view.getLayoutParams().height = (Cons.MAIN_SCREEN_WIDTH /number )* 288 / 360 ;

    }





    @Override
    public void onBind(GalriVanBigCardVo bigCardVo, int position) {
        super.onBind(bigCardVo, position);

        if (bigCardVo == null) {
            itemView.setVisibility(View.GONE);
            return;
        }

        Utils.Print("TREND_NM >" + bigCardVo.getTREND_NM());


        // Banners come from mVo here. A null BANNERS gives a null list, which leaves showVo null
        // and hides the row below.
        ArrayList<GalriVanBannerVo> arrBanner = mVo.getBANNERS() != null ? mVo.getBANNERS().getArrBanner() : null;
        // Reset so a recycled holder does not keep the previous card's banner.
        showVo = null;

        if (arrBanner != null) {
            for (int i = 0; i < arrBanner.size(); i++) {
                if (arrBanner.get(i).isHasMLinkUrl()) {
                    showVo = arrBanner.get(i);
                    break;
                }
            }
        }

        itemView.setVisibility(View.VISIBLE);

        iv_galrivan_e.getLayoutParams().width = Cons.MAIN_SCREEN_WIDTH /number;
        iv_galrivan_e.getLayoutParams().height =  (Cons.MAIN_SCREEN_WIDTH /number) * 288/ 360 ;


        if (showVo != null && !Utils.isEmpty(showVo.getIMG_URL())) {
            // 썸네일
            GlideUtil.Companion.setImageForGlideWithDefalutImg(mAct, showVo.getIMG_URL(), iv_galrivan_e, R.drawable.minovo_rod_bg);
        } else {
            // The row is hidden but binding goes on, so the video is still cued.
            itemView.setVisibility(View.GONE);
        }

        String mVideoUrl = "";

        // Only the first banner with a non-empty VIDEO_URL counts. With none, mVideoUrl stays
        // empty and is still handed to getUrlIDData.
        if ( bigCardVo.getBANNERS() != null && bigCardVo.getBANNERS().getArrBanner().size() > 0 ) {
            for (  GalriVanBannerVo vo : bigCardVo.getBANNERS().getArrBanner() ) {

                if(!Utils.isEmpty(vo.getVIDEO_URL())){
                    mVideoUrl = vo.getVIDEO_URL();
                    break;
                }
            }
        }

        data  = getUrlIDData(mVideoUrl);
        Utils.Print("mVideoUrl >" + data.toString());

        // If an earlier bind already made the player ready, the new id is cued now, because the
        // listener is registered only once.
        if (mYouTubePlayer != null) {
            mYouTubePlayer.cueVideo(data, 0);
        }

        if (!mPlayerListenerAdded) {
            mPlayerListenerAdded = true;
            // cueVideo loads the video at second 0 without starting it, so playback waits for the
            // confirmation dialog.
            iv_player_view.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                @Override
                public void onReady(final YouTubePlayer youTubePlayer) {
                    super.onReady(youTubePlayer);
                    mYouTubePlayer = youTubePlayer;
                    mYouTubePlayer.cueVideo(data, 0);
                }

            });

            // Passes the host's lifecycle events to the player view.
            mlifecycle.addObserver(iv_player_view);
        }

    }

    @Override
    public void onClick(View v) {

        // Only the play overlay is handled in this switch.
        switch (v.getId()){
            case R.id.player_button_view:
                AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mAct);
                // The message warns that playing the video may incur data charges. Confirm hides
                // the overlay and plays, and cancel only closes the dialog.
                alert_confirm.setMessage("영상 재생 시 데이터 요금이 부과 될 수 있습니다").setCancelable(true).setPositiveButton("확인",
                        (dialog, which) -> {
                            // If the player is not ready yet, confirming does nothing and the
                            // overlay stays. INVISIBLE keeps the overlay's layout space, so the
                            // row does not shift.
                            if (mYouTubePlayer != null) {
                                player_button_view.setVisibility(View.INVISIBLE);
                                mYouTubePlayer.play();
                            }
                        }).setNegativeButton("취소",
                        (dialog, which) -> {
                            dialog.dismiss();
                        });
                AlertDialog alert = alert_confirm.create();
                alert.show();

                break;
        }

    }

    /**
     * Pauses playback once the player is ready; before that it does nothing.
     */
    public void isStopYoutube(){
        if(mYouTubePlayer != null){
            mYouTubePlayer.pause();
        }

    }
}
