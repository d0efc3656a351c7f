/*
 * Holder for an animated banner. bind shows the first image at once, then downloads the image list
 * on an io thread into frames. When loading finishes, it plays the frames as a looping
 * AnimationDrawable. frames is shared by the Glide callback, the background loader and the
 * animation builder, and it is cleared at each bind. The owner forwards pause, resume and destroy
 * so the animation stops and restarts with the screen.
 */
package com.minovo.android.views.holder;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.Utilk;
import com.minovo.android.vo.MainSeasonVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.main.activity.MinovoBaseActivity;

public class MainSeasonAnimationViewHolder extends ActivityImageViewHolder {
    public ImageView imageView;
    public MainSeasonVo seasonVo;

    public int index = 0;
    public String title;
    /**
     * Frames are stored in the order they arrive. bind adds the first image, and loadImage adds
     * the rest.
     */
    public final ArrayList<Bitmap> frames = new ArrayList<>();
    /**
     * Rebuilt each time loading finishes; null until the first build, which the lifecycle methods
     * check.
     */
    public AnimationDrawable frameAnimation;

    public MainSeasonAnimationViewHolder(MinovoBaseActivity activity, View itemView, int pos, String title) {
        super(activity, itemView);

        this.index = pos;
        this.title = title;
        this.activity = activity;

        AppUtils.log("MainSeasonAniHolder");
        imageView = itemView.findViewById(R.id.iv_main_season);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(Object item) {
        seasonVo = (MainSeasonVo)item;
        imageView.setTag(seasonVo);
        // Clearing here drops frames left from an earlier item when the holder is reused.
        frames.clear();

        if (seasonVo.width != 0) {
            ViewGroup.LayoutParams vlp = imageView.getLayoutParams();
            vlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            vlp.height = Constants2.SCREEN_WIDTH * seasonVo.height / seasonVo.width;
            imageView.setLayoutParams(vlp);
        }
        imageView.setVisibility(View.VISIBLE);
        ((RequestBuilder<Bitmap>) Glide.with(activity).asBitmap().load(Utilk.Companion.getImageUrl(seasonVo.img_app.get(0))).diskCacheStrategy(DiskCacheStrategy.NONE)).into(new CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                frames.add(resource);
                imageView.setImageBitmap(resource);
                imageView.setVisibility(View.VISIBLE);
                // The full frame list starts loading only after the first image is on screen, so a
                // failed first load never starts it.
                loadImages(seasonVo.img_app);
            }
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                AppLog.error("iv_main_season onLoadFailed >> "+errorDrawable);
            }
        });
    }

    /**
     * Downloads every URL in appList into frames, then turns all collected frames into a new
     * looping animation.
     */
    public void loadImages(final ArrayList<String> appList) {
        // subscribeOn puts the blocking downloads on an io thread, and observeOn moves the
        // terminal events to the main thread, where doFinally touches the ImageView. The
        // subscription goes to the activity's disposable holder.
        activity.getDisposableHolder().add(Observable.fromIterable(appList)
                // Each frame is loaded on the io thread before the next, so doFinally runs once
                // every frame is in.
                .doOnNext(appUrl -> loadImage(appUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        imageView.setBackgroundDrawable(null);

                        // A new animation object is built from the collected frames on each run.
                        if (frameAnimation != null && frameAnimation.isRunning()) {
                            frameAnimation.stop();
                        }
                        // Each frame lasts seasonVo.delay_time milliseconds and setOneShot(false)
                        // makes the animation loop, so 3 frames at 100 give a 300 ms cycle.
                        frameAnimation = new AnimationDrawable();
                        frameAnimation.setOneShot(false);
                        for(int i=0; i<frames.size(); i++) {
                            frameAnimation.addFrame(new BitmapDrawable(activity.getResources(), frames.get(i)), seasonVo.delay_time);
                        }

                        imageView.setImageDrawable(frameAnimation);
                        frameAnimation.start();
                    }
                })
                .subscribe());
    }

    /**
     * submit().get() blocks the calling thread until the bitmap arrives, so this is meant for the
     * io thread that loadImages uses.
     */
    public final void loadImage(String appUrl) throws Exception {
        // Only ExecutionException is caught. An InterruptedException from get() leaves doOnNext
        // and ends the stream with an error, and doFinally still builds the animation from the
        // frames collected so far.
        try {
            frames.add(((RequestBuilder<Bitmap>) Glide.with(activity).asBitmap().load(Utilk.Companion.getImageUrl(appUrl)).diskCacheStrategy(DiskCacheStrategy.NONE)).submit().get());
        } catch (ExecutionException e) {
            // A frame that fails to load is left out.
        }
    }

    /**
     * Stops a running animation but keeps frameAnimation and frames; onDestroy and onPause differ
     * only in their log text.
     */
    public void onDestroy(){
        AppUtils.log("MainSeasonAniHolder onDestroy ");
        if( frameAnimation != null && frameAnimation.isRunning() ){
            frameAnimation.stop();
        }

    }

    public void onPause(){
        AppUtils.log("MainSeasonAniHolder onPause ");
        if( frameAnimation != null && frameAnimation.isRunning() ){
            frameAnimation.stop();
        }
    }

    /**
     * Restarts only an animation that was built and is stopped; before the first build this does
     * nothing.
     */
    public void onResume(){
        if( frameAnimation != null && !frameAnimation.isRunning() ){
            frameAnimation.start();
        }
    }
    @Override
    public void onClick(View v) {
        // Reads the seasonVo field set by bind rather than the view tag, so bind must have run
        // first. Links starting with "http" open as is; any other value is appended to
        // HTTPS_HOST_URL.
        if (!AppUtils.isEmpty(seasonVo.url)) {
            ((ApplicationMinovo)(activity.getApplication())).trackSelectContent("home_season", "banner" + index);
            if (seasonVo.url.startsWith("http")) {
                activity.loadUrlIfValid(null, seasonVo.url , null);
            } else {
                activity.loadUrlIfValid(null, Constants2.HTTPS_HOST_URL + seasonVo.url, null);
            }
        }
    }
}
