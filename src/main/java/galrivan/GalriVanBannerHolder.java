/*
 * Shows one banner card in the home list, sized to a fraction of the screen width, with a still
 * image from the selected banner, an optional title row, and a video thumbnail with a play button.
 * bindCard picks the selected banner, fills the title row by card type, loads both images and puts
 * the first banner video's ID on the play button as its tag. Taps on the image or title log
 * analytics and open the selected banner's link. A tap on play asks for confirmation and then
 * starts a separate video activity with the tagged ID. The nested WebView clients route
 * navigations back into the same view and manage a fullscreen video view.
 */
package galrivan;

import com.bumptech.glide.load.DataSource;

import com.bumptech.glide.load.engine.GlideException;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.GalriVanVideoviewActivity;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.GlideImageLoader;
import com.minovo.android.util.Utilk;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.galrivan.GalriVanBannerVo;
import com.minovo.android.vo.galrivan.GalriVanBigCardVo;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;

import app.main.activity.MinovoBaseActivity;

public class GalriVanBannerHolder extends GalriVanBaseHolder {

    public ImageView thumbnailView;
    public RelativeLayout thumbnailContainer;
    public View playButton;

    /**
     * Number of columns sharing the screen width; it stays 1 unless the holder is built for a
     * grid, in which case it is read from resources.
     */
    public int spanCount = 1;
    public boolean videoStarted = false;

    public ImageView videoThumb;
    public String videoId = "";
    public GalriVanBannerVo selectedBanner;
    public boolean isGrid;

    public GalriVanBannerHolder(View itemView, MinovoBaseActivity act, boolean isGrid) {
        super(itemView, act);

        try {
            this.isGrid = isGrid;
            activity = act;
            if(isGrid) {
                spanCount = act.getResources().getInteger(R.integer.gridSpanCount);
            }

            thumbnailContainer = itemView.findViewById(R.id.thumbnailContainer);
            // Width is the screen width divided by the span, and height keeps a 360:374 ratio.
            // With a 1080-pixel screen and one column that is 1080 by 1080*374/360 = 1122; with
            // two columns it is 540 by 561. Each integer division truncates.
            thumbnailContainer.getLayoutParams().width= Constants2.SCREEN_WIDTH/spanCount;
            thumbnailContainer.getLayoutParams().height=Constants2.SCREEN_WIDTH/spanCount*374/360;

            thumbnailView = itemView.findViewById(R.id.thumbnailImage);
            thumbnailView.setOnClickListener(this);
            titleLayout = itemView.findViewById(R.id.titleLayout);
            titleLayout.setOnClickListener(this);
            playButton = itemView.findViewById(R.id.playButton);
            playButton.setOnClickListener(this);
            videoThumb = itemView.findViewById(R.id.videoThumbnail);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void bindCard(GalriVanBigCardVo vo, int type) {
        // The base call records the card, may log an impression and sets the badge; the next two
        // assignments repeat its first two.
        super.bindCard(vo, type);

        try {
            cardVo = vo;
            cardType = type;


            ArrayList<GalriVanBannerVo> banners = cardVo.getBannersFrame().getBanners();
            // Reset first so a recycled holder does not keep the previous card's banner; the first
            // banner flagged as selected wins.
            selectedBanner = null;
            if(banners != null) {
                for (int i=0; i< banners.size(); i++) {
                    if(banners.get(i).isSelected()) {
                        selectedBanner = banners.get(i);
                        break;
                    }
                }
            }

            if(cardType == GalriVanBaseHolder.TYPE_BANNER_SECTION) {
                titleLayout.setVisibility(View.VISIBLE);
                setTextOrHide(titleView, Html.fromHtml(cardVo.getTitle()));
                subtitleView.setVisibility(View.GONE);
                // The subtitle always comes from the first ad. An empty ad list leaves it hidden.
                if(!vo.getAdList().isEmpty()) {
                    setTextOrHide(subtitleView, vo.getAdList().get(0).getSubTitle());
                }
            } else {
                titleLayout.setVisibility(View.GONE);
            }


            // With no selected banner or no image URL, the placeholder is set directly instead of
            // starting a network load.
            if(selectedBanner != null && !AppUtils.isEmpty(selectedBanner.getImageUrl())) {
                GlideImageLoader.Companion.loadBitmapWithListener(activity, selectedBanner.getImageUrl(), thumbnailView, R.drawable.thumbnailPlaceholder, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Reapplies the same width and ratio-based height once the bitmap arrives.
                        // Returning false lets Glide still put the image into the view.
                        if(thumbnailView != null) {
                            thumbnailView.getLayoutParams().width= Constants2.SCREEN_WIDTH/spanCount;
                            thumbnailView.getLayoutParams().height=Constants2.SCREEN_WIDTH/spanCount*374/360;
                        }
                        return false;
                    }
                });
            } else {
                thumbnailView.setImageResource(R.drawable.thumbnailPlaceholder);
                AppUtils.log("TREND_NM type F GONE >" + itemView);
            }


            // Only the first banner with a non-empty video URL supplies the video. When none has
            // one, the ID is derived from an empty string.
            String data = "";
            //동영상 썸네일 처리
            if(vo.getBannersFrame() != null && !vo.getBannersFrame().getBanners().isEmpty()) {
                for (GalriVanBannerVo banner : vo.getBannersFrame().getBanners()) {
                    if(!AppUtils.isEmpty(banner.getVideoUrl())) {
                        data = banner.getVideoUrl();
                        break;
                    }
                }

            }
            videoId = Utilk.Companion.getYoutubeVideoId(data);
            AppUtils.log("data >" + videoId);

            // The configured thumbnail URL template carries the token urlYoutube, which is
            // replaced by the video ID.
            String imgUrl = DefineVo.getInstance().getYoutubeThumbnailUrl().replace("urlYoutube", videoId);
            GlideImageLoader.Companion.loadPlaceholder(activity, imgUrl, videoThumb, R.drawable.thumbnailPlaceholder);

            // The tag carries the ID to playVideo, so this binding must have run before the play
            // button is tapped.
            playButton.setTag(videoId);
        } catch (Exception e) {
            // Any exception during binding is printed and the remaining steps are skipped, leaving
            // later views as they were.
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // Both the image and the title row open the link. Only the analytics event differs,
        // depending on card type and on which view was tapped.
        if (v.getId() == R.id.thumbnailImage || v.getId() == R.id.titleLayout) {
            if (cardType == TYPE_BANNER_SECTION) {
                if(v.getId() == R.id.titleLayout) {
                    ((ApplicationMinovo) activity.getApplication()).trackSelectContentWithName("home_galrivan","title_F", "");
                } else {
                    ((ApplicationMinovo) activity.getApplication()).trackSelectContentWithName("home_galrivan","banner_F", "");
                }
            } else {
                ((ApplicationMinovo) activity.getApplication()).trackSelectContentWithName("homemain_galrivan","galrivan_banner", "");
            }

            // Walks the selected banners in order and opens the first one whose link is a valid
            // URL that the activity's gate does not claim. A selected banner with an invalid link
            // is passed over.
            ArrayList<GalriVanBannerVo> banners = cardVo.getBannersFrame().getBanners();
            if(banners != null) {
                for (int i=0; i< banners.size(); i++) {
                    if(banners.get(i).isSelected()) {
                        if(URLUtil.isValidUrl(banners.get(i).getLinkUrl()) && !activity.handleMinovoGate(banners.get(i).getLinkUrl())) {
                            activity.loadUrlIfValid(null, banners.get(i).getLinkUrl(), null);
                            break;
                        }
                    }
                }
            }

            // The more-click log is sent on every image or title tap, even when no link was
            // opened.
            logMoreClick();
        } else {
            if (v.getId() == R.id.playButton) {

                // A cancelable dialog first warns that video playback may incur data charges. Only
                // the positive button starts playback; the negative one just dismisses.
                AlertDialog.Builder alertBox = new AlertDialog.Builder(activity)
                        .setMessage("영상 재생 시 데이터 요금이 부과 될 수 있습니다")
                        .setCancelable(true)
                        .setPositiveButton("확인", (di, i) -> {
                            playVideo(v, di, i);
                        })
                        .setNegativeButton("취소", (dialog, which) -> dialog.dismiss());
                alertBox.show();
            }
        }
    }


    public static void dismissDialog(DialogInterface di, int x) {
        di.dismiss();
    }

    public static void dismissNegativeDialog(DialogInterface di, int x) {
        di.dismiss();
    }

    /**
     * v is the tapped play button, whose tag holds the video ID set during binding. videoStarted
     * records that playback was launched from this holder.
     */
    public final void playVideo(View v, DialogInterface di, int x) {
        videoStarted = true;
        Intent i=new Intent(activity, GalriVanVideoviewActivity.class);
        i.putExtra("videoId", (String)v.getTag());
        activity.startActivityWithAnimation(i, -1);
    }

    /**
     * Each navigation installs a fresh VideoChromeClient and reloads the requested URL in the same
     * WebView. Returning true tells the WebView the load was handled here instead of by its
     * default.
     */
    public static class VideoWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            view.setWebChromeClient(new VideoChromeClient());
            view.loadUrl(String.valueOf(request.getUrl()));
            return true;
        }
    }

    public static class VideoChromeClient extends WebChromeClient {
        /**
         * The fullscreen view now shown. While it is non-null, further fullscreen requests are
         * refused.
         */
        public View customView = null;
        /**
         * Host the fullscreen view is added to. While it is null, fullscreen requests are hidden
         * again at once.
         */
        public FrameLayout customViewContainer = null;

        public VideoChromeClient() {
        }

        /**
         * The console and JavaScript dialog callbacks all defer to WebChromeClient's defaults.
         */
        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);

            // Only one fullscreen view may show at a time, so a second request while one is
            // showing is told to hide at once.
            if (customView != null && callback != null) {
                callback.onCustomViewHidden();
                return;
            }

            // Without a container the fullscreen view cannot be shown, so it is hidden again.
            if (customViewContainer == null) {
                if (callback != null) {
                    callback.onCustomViewHidden();
                }
                return;
            }

            // The fullscreen view is cast to FrameLayout, and its first child receives the
            // back-key listener, so a back press while in fullscreen ends it through
            // onHideCustomView.
            FrameLayout frameLayout = (FrameLayout) view;
            View focusedChild = frameLayout.getChildAt(0);

            view.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            focusedChild.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Only the key-down half of a back press is consumed, so the close runs once
                    // per press.
                    if (keyCode == KeyEvent.KEYCODE_BACK && event != null) {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            VideoChromeClient.this.onHideCustomView();
                            return true;
                        }
                    }
                    return false;
                }
            });

            // Stored before it is added so that onHideCustomView can later remove this exact view.
            this.customView = view;

            // customViewContainer was checked above before it is used here.
            this.customViewContainer.setVisibility(View.VISIBLE);
            this.customViewContainer.bringToFront();
            this.customViewContainer.addView(this.customView);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();

            // Without a container nothing was added, so there is nothing to remove.
            if (customViewContainer == null) {
                return;
            }

            // Clearing customView lets the next onShowCustomView be accepted. The container is
            // emptied and stays hidden until then.
            this.customViewContainer.removeView(customView);
            this.customView = null;
            this.customViewContainer.removeAllViews();
            this.customViewContainer.setVisibility(View.GONE);
        }
    }
}
