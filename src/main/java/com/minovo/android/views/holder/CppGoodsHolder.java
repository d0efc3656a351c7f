/*
 * Binds one CppGoodsVo product to a list row and handles taps on it. OnBind fills in the image,
 * the shop name, the price, the compare count and the star rating. It stores the vo as the tag of
 * every clickable frame and reads the zzim state from ZzimListData. onClick reads that tag back
 * and dispatches by view id to the goods, review or zzim handler; the goods and review handlers
 * record a recent-view entry before loading a URL through the activity. onZzimClick flips the vo's
 * zzim flag before calling ZzimListData, animates the marker, and flips the flag back if the call
 * fails.
 */
package com.minovo.android.views.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.minprice.ZzimMinpriceDialog;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.views.ReviewStarView;
import com.minovo.android.vo.CppGoodsVo;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.ZzimJsonVo;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONObject;

public class CppGoodsHolder extends MotherHolder implements View.OnClickListener {

    /**
     * Number of star image views looked up in setExtras; it bounds the gray reset loop and the
     * half-star check.
     */
    int MAXCOUNT = 5;
    private View goodsFrame;
    ImageView goodsImage;
    ImageView logoImage;
    TextView pricePrefix;
    TextView tv_cpp_shop_logo;
    TextView price;
    TextView tv_cpp_compare_cnt;
    TextView tv_cpp_bottom_star_score;
    TextView tv_cpp_bottom_star_title;
    LinearLayout frame_main_star;
    LinearLayout frame_cpp_compare;
    LinearLayout frame_cpp_bottom;
    private ReviewStarView starView;
    TextView tv_cpp_dc_rate;
    private TextView[] card;
    private CppActivity mActivity;
    private ApplicationMinovo minovoApp;
    private ImageLoader mImageLoader;
    private ShopLogoMap logoMap;
    private DisplayImageOptions mImageLoaderOption;
    TextView goodsName;

    ImageView iv_zzim;
    private RelativeLayout frame_zzim;

    /**
     * Child views are looked up once here, and the image and zzim frame are sized once; the holder
     * is then reused for many vos through OnBind.
     */
    public CppGoodsHolder(CppActivity act, View view) {
        super(act, view);

        mActivity = act;
        minovoApp = ((ApplicationMinovo) mActivity.getApplication());
        mImageLoader = ImageLoader.getInstance();
        logoMap = ShopLogoMap.getInstance(mActivity);
        mImageLoaderOption = ((ApplicationMinovo) mActivity.getApplication()).getImageLoaderOption(R.drawable.minovo_rod, 0);

        goodsFrame = view.findViewById(R.id.frame_cpp_goods);
        goodsImage = (ImageView) view.findViewById(R.id.iv_cpp_goods);
        goodsName = (TextView) view.findViewById(R.id.tv_cpp_goods_name);
        logoImage = (ImageView) view.findViewById(R.id.iv_cpp_shop_logo);
        logoImage.setVisibility(View.GONE);
        tv_cpp_shop_logo = (TextView) view.findViewById(R.id.tv_cpp_shop_logo);
        price = (TextView) view.findViewById(R.id.tv_cpp_goods_price);
        pricePrefix = (TextView) view.findViewById(R.id.tv_cpp_price_badge);
        tv_cpp_compare_cnt = (TextView) view.findViewById(R.id.tv_cpp_compare_cnt);
        tv_cpp_bottom_star_score = (TextView) view.findViewById(R.id.tv_cpp_bottom_star_score);
        tv_cpp_bottom_star_title = (TextView) view.findViewById(R.id.tv_cpp_bottom_star_title);
        frame_main_star = (LinearLayout) view.findViewById(R.id.frame_main_star);
        frame_cpp_compare = (LinearLayout) view.findViewById(R.id.frame_cpp_compare);
        frame_cpp_bottom = (LinearLayout) view.findViewById(R.id.frame_cpp_bottom);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) goodsImage.getLayoutParams();
        // The image height scales a 188-unit design height by screen width over the activity's
        // design width, multiplying first to keep integer precision; e.g. a 1080 px screen with a
        // 360 design width gives 1080 * 188 / 360 = 564 px.
        params.height = Utils.getScreenWidth(mAct) * 188 / mAct.getDesigndeviceWidth();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        goodsImage.setLayoutParams(params);

        frame_zzim = (RelativeLayout) view.findViewById(R.id.frame_zzim);
        iv_zzim = (ImageView) view.findViewById(R.id.iv_zzim);
        // The marker stays hidden until OnBind finds the item in ZzimListData or a tap turns it
        // on.
        iv_zzim.setVisibility(View.GONE);
        frame_zzim.setOnClickListener(this);
        RelativeLayout.LayoutParams frame_zzim_param = (RelativeLayout.LayoutParams) frame_zzim.getLayoutParams();
        // Places the zzim frame 40 dp above the image's bottom edge, so it depends on
        // params.height set above; e.g. if pxFromDp returns 120 for a 564 px image, the top margin
        // is 444 px.
        frame_zzim_param.topMargin = params.height - Utils.pxFromDp(mAct, 40);
        frame_zzim.setLayoutParams(frame_zzim_param);

    }

    @Override
    public void OnBind(Object oVo) {
        // Any other object type throws ClassCastException here, so the adapter must pass a
        // CppGoodsVo.
        final CppGoodsVo vo = (CppGoodsVo) oVo;



        // An empty img falls back to img_err for the first attempt.
        String url = vo.img;
        if (TextUtils.isEmpty(url))
            url = vo.img_err;

        // On success the loaded bitmap is used to pad the view. On failure img_err is tried once
        // more, and because that retry has no listener a second failure starts no further retry.
        // Without img_err the placeholder drawable is set directly.
        mImageLoader.displayImage(url, goodsImage, mImageLoaderOption, new SimpleImageLoadingListener(){
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                Utils.setFourSquareImagePadding(view, loadedImage);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                super.onLoadingFailed(imageUri, view, failReason);

                if (!TextUtils.isEmpty(vo.img_err)) {
                    mImageLoader.displayImage(vo.img_err, goodsImage, mImageLoaderOption);
                } else {
                    goodsImage.setImageDrawable(mActivity.getResources().getDrawable(R.drawable.minovo_rod));
                }

            }
        });

        // The shop name is set only when the code resolves. Otherwise the text view is cleared.
        if (logoMap != null && logoMap.getShopfromCode(vo.shopcode) != null ) {
            String shopLogoName = logoMap.getShopfromCode(vo.shopcode).getName();
            tv_cpp_shop_logo.setText(shopLogoName);
        } else {
            tv_cpp_shop_logo.setText("");
        }


        goodsName.setText(Utils.convertHtml(vo.modelnm));

        // Price and mall count both go through parsingJsonPrice and Integer.valueOf before comma
        // formatting.
        price.setText(Utils.toCommaString(Integer.valueOf(Utils.parsingJsonPrice(vo.price)))); // 단위 없음
        tv_cpp_compare_cnt.setText(Utils.toCommaString(Integer.valueOf(Utils.parsingJsonPrice(vo.mallcnt))));

        // The compare frame is chosen when Utils.isEmpty0 holds for both review count and star
        // average; otherwise the star frame is chosen. The chosen frame gets the vo as tag so
        // onClick can find it.
        if(Utils.isEmpty0(vo.bbs_cnt) && Utils.isEmpty0(vo.bbs_staravg)){
            frame_main_star.setVisibility(View.GONE);
            frame_cpp_compare.setVisibility(View.VISIBLE);
            frame_cpp_compare.setTag(vo);
            frame_cpp_compare.setOnClickListener(this);
        }else {
            frame_cpp_compare.setVisibility(View.GONE);
            frame_main_star.setVisibility(View.VISIBLE);
            frame_main_star.setTag(vo);
            frame_main_star.setOnClickListener(this);
        }

        // Both the whole card and its bottom strip lead to onGoodsClick.
        goodsFrame.setOnClickListener(this);
        goodsFrame.setTag(vo);

        frame_cpp_bottom.setOnClickListener(this);
        frame_cpp_bottom.setTag(vo);
        // 찜하기

        vo.setfZzim(ZzimListData.getInstance(mAct).isZzim(vo.modelno, vo.pl_no));

        if (vo.isfZzim()) {
            iv_zzim.setVisibility(View.VISIBLE);
        } else {
            iv_zzim.setVisibility(View.GONE);
        }

        setExtras(vo);

        // onFail compares this tag with its vo by identity to tell whether the holder still shows
        // the item it toggled.
        frame_zzim.setTag(vo);

    }

    /**
     * Empty bbs_staravg or bbs_cnt counts as 0. Integer.parseInt and Integer.valueOf throw
     * NumberFormatException when either is not an integer.
     */
    private void setExtras(CppGoodsVo vo) {
        // Both frames get this holder as listener and the current vo as tag on every bind, so a
        // reused holder never dispatches a click with a previous item's vo.
        frame_main_star.setVisibility(View.VISIBLE);

        frame_cpp_compare.setVisibility(View.VISIBLE);
        frame_cpp_compare.setOnClickListener(this);
        frame_cpp_compare.setTag(vo);

        frame_main_star.setOnClickListener(this);
        frame_main_star.setTag(vo);

        // bbs_staravg holds the rating times ten: tens are full stars, a remainder means a half star
        String starAvg = Utils.isEmpty(vo.bbs_staravg) ? "0" : vo.bbs_staravg;
        String bbsCnt = Utils.isEmpty(vo.bbs_cnt) ? "0" : vo.bbs_cnt;
        // Example: starAvg "45" gives starCnt 4 and halfStar 5, the score text "4.5", four blue
        // stars and a half star in the fifth slot; "30" gives three blue stars and no half star.
        int starCnt = Integer.parseInt(starAvg) / 10;
        int halfStar = Integer.parseInt(starAvg) % 10;

        tv_cpp_bottom_star_score.setText(String.valueOf(Float.parseFloat(starAvg) / 10));
        tv_cpp_bottom_star_title.setText("(" + Utils.toCommaString(Integer.valueOf(bbsCnt)) + ")");

        ImageView[] starArr = new ImageView[MAXCOUNT];
        for (int i = 0; i < MAXCOUNT; i++) {
            // Star views are found by resource name, frame_main_bottom_star1 to
            // frame_main_bottom_star5, through getResId.
            starArr[i] = itemView.findViewById(getResId(itemView.getContext(),"frame_main_bottom_star" + (i + 1),"id"));
        }

        // All slots go gray first because the holder is reused; otherwise stars from an earlier
        // bind would stay lit.
        for (int i = 0; i < MAXCOUNT; i++) {
            starArr[i].setImageResource(R.drawable.icon_gray_star);
        }

        for (int i = 0; i < starCnt; i++) {
            starArr[i].setImageResource(R.drawable.icon_blue_star);
        }
        // The bound check keeps starCnt from indexing past the last slot; e.g. "55" gives starCnt
        // 5 and no half star.
        if (halfStar > 0 && starCnt < MAXCOUNT) {
            starArr[starCnt].setImageResource(R.drawable.icon_half_star);
        }

    }

    @Override
    public void onClick(View view) {
        // Every clickable frame carries a CppGoodsVo tag set in OnBind; an untagged view is
        // ignored before any tracking.
        CppGoodsVo data = (CppGoodsVo) view.getTag();
        if (data == null) return;

        // The product event fires for every tagged tap before dispatch, zzim taps included.
        mActivity.doEventTrackerFA("product");

        switch (view.getId()) {
            case R.id.frame_cpp_goods:
            case R.id.frame_cpp_bottom:
                onGoodsClick(data);
                break;
            case R.id.frame_main_star:
            case R.id.frame_cpp_compare:
                onReviewClick(data, view.getId());
                break;
            case R.id.frame_zzim:
                onZzimClick(data);
                break;
        }
    }

    /**
     * Opens the product. The url falls back to section_url, a recent entry is stored,
     * Utils.clickout receives the ids, and then the activity loads the URL.
     */
    private void onGoodsClick(CppGoodsVo data) {
        String goodsUrl = data.url;
        if (Utils.isEmpty(goodsUrl)) {
            goodsUrl = data.section_url;
        }

        // Recent entries are keyed "G:" + modelno when modelno is set, and "P:" + pl_no otherwise;
        // when Utils.isEmpty0 holds for both, nothing is stored. Example: modelno "123" gives the
        // key "G:123".
        if (!Utils.isEmpty0(data.modelno)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "G:" + data.modelno
                    , data.img, goodsUrl));
        } else if (!Utils.isEmpty0(data.pl_no)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "P:" + data.pl_no
                    , data.img, goodsUrl));
        }

        Utils.clickout(mActivity, data.pl_no, data.shopcode, data.modelno, data.category);
        mAct.shouldOverrideUrlLoading(null, goodsUrl, null);

    }

    /**
     * The star frame opens section_url with "&tab=3" appended, while the compare frame opens
     * section_url unchanged; the recent entry uses the same URL.
     */
    private void onReviewClick(CppGoodsVo data, int id) {
        String eventActionMsg = mActivity.getEventActionPrefix("goods");
        String giftUrl = "";

        if (id == R.id.frame_main_star){
            giftUrl = data.section_url + "&tab=3";
        }else{
            giftUrl = data.section_url;
        }

        if (!Utils.isEmpty0(data.modelno)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "G:" + data.modelno
                    , data.img, giftUrl));
        } else if (!Utils.isEmpty0(data.pl_no)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "P:" + data.pl_no
                    , data.img, giftUrl));
        }

        mAct.shouldOverrideUrlLoading(null, giftUrl, null);
    }

    /**
     * Builds the category list URL from Cons.BASE_URL, e.g. category "10" gives BASE_URL +
     * "/list.jsp?cate=10", then stores a recent entry with it and loads it.
     */
    private void onSectionClick(CppGoodsVo data) {
        String sectionUrl = Cons.BASE_URL + "/list.jsp?cate=" + data.category;


        if (!Utils.isEmpty0(data.modelno)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "G:" + data.modelno
                    , data.img, sectionUrl));
        } else if (!Utils.isEmpty0(data.pl_no)) {
            DataBaseUse.getInstance(mAct).insertRecent(new RecentDBVo(data.modelnm, "P:" + data.pl_no
                    , data.img, sectionUrl));
        }

        mAct.shouldOverrideUrlLoading(null, sectionUrl, null);
    }

    private void onZzimClick(final CppGoodsVo data) {
        // Without login the flag is left untouched. The dialog's confirm button starts
        // LoginActivity for a result, cancel only closes the dialog, and the method returns.
        if(!TokenManager.getInstance(mAct).isLogin()) {
            new AlertDialog.Builder(mAct)
                    .setMessage("찜 하시려면 로그인이 필요합니다.\n로그인 하시겠습니까?")
                    .setCancelable(true)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent intent = new Intent(mAct, LoginActivity.class);
                            mAct.startActivityForResult(intent, 9286);
                        }
                    })
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .show();
            return;
        }

        // The flag is flipped before the ZzimListData call so the marker reacts at once; onFail
        // flips it back.
        data.setfZzim(!data.isfZzim());

        Animation ani;
        if (data.isfZzim()) {
            ani = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);

            ((CppActivity)mAct).doEventTrackerFA("product");
        } else {
            ani = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }

        // The marker is made visible in both directions so the off animation can play;
        // onAnimationEnd then sets the final visibility from the flag.
        iv_zzim.setVisibility(View.VISIBLE);
        iv_zzim.startAnimation(ani);
        ani.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                if (null != iv_zzim) {
                    if (data.isfZzim()) {
                        iv_zzim.setVisibility(View.VISIBLE);
                    } else {
                        iv_zzim.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The new flag value decides which way ZzimListData toggles the item, which is identified
        // by modelno and pl_no.
        ZzimListData.getInstance(mAct).toggleZzimListData(data.isfZzim(), data.modelno, data.pl_no, new ZzimListData.OnZzimListData() {
            @Override
            public void onResult(JSONObject result) {

            }

            @Override
            public void onSuccess() {

                Utils.Print("zzim onSuccess frameZzimAlert onSuccess " + data.toString());

                // The alert frame belongs to the activity layout and may be absent, hence the null
                // check below.
                final View zzimAlertFrame = mActivity.findViewById(R.id.frame_zzim_alert);

                // Follow-up UI runs only when the item was just turned on. A model item opens
                // ZzimMinpriceDialog with a temporary vo, while a pl_no-only item plays the alert
                // frame animation, shown only while it runs.
                if (data.isfZzim() && mAct != null) {

                    if (!Utils.isEmpty0(data.modelno)) {

                        ZzimJsonVo tempVo = new ZzimJsonVo();
                        tempVo.setModelnm(data.modelnm);
                        tempVo.setModelno(data.modelno);
                        tempVo.setPrice(data.price);
                        tempVo.setMinPriceText("");
                        tempVo.alarm_minprice = "0";
                        tempVo.setMiddleImageUrl(data.img);

                        ZzimMinpriceDialog dialog = new ZzimMinpriceDialog(mAct);
                        dialog.show(tempVo);
                    } else {
                        if (null != zzimAlertFrame) {

                            Animation ani = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_frame_ani);
                            zzimAlertFrame.startAnimation(ani);
                            ani.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation arg0) {
                                    zzimAlertFrame.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAnimationRepeat(Animation arg0) {
                                }

                                @Override
                                public void onAnimationEnd(Animation arg0) {
                                    zzimAlertFrame.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onFail() {
                // Restores the flag flipped before the call. The marker is updated only while
                // frame_zzim still holds this vo, since a rebound holder shows another item.
                data.setfZzim(!data.isfZzim());
                if (frame_zzim.getTag() == data) {
                    iv_zzim.setVisibility(data.isfZzim() ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
