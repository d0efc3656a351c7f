/*
 * Shows one product deal in a recycled list row: image, name, price, discount, purchase count,
 * option labels and a zzim marker, and routes taps from the row. The constructor looks up the
 * views and attaches click listeners once. onBind resets and fills them from a BestDealVo and
 * keeps that object in mData, which setSize, playZzimAni and onClick read later. The row and the
 * video icon open other screens. The zzim frame checks login, flips mData.fZzim with an animation
 * and sends the new state through ZzimListData, flipping it back if that call fails.
 */
package com.minovo.android.views.holder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.vo.BestDealVo;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.RecentDBVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class HotDealHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Host screen, used for resources, singletons, dialogs and starting activities; mType decides
     * which analytics label taps are reported under.
     */
    public BaseActivity mActivity;

    /**
     * Item currently bound; replaced on every onBind, so clicks always act on the latest bound
     * item.
     */
    public BestDealVo mData;

    public ImageView goodsImage;
    public ImageView iv_deal_logo;
    private TextView goodsNm;
    private TextView orgPrice;
    private TextView price;
    private TextView deal_goods_dc_text;
    private TextView dcRate;
    private TextView dcRateUnit;
    private TextView purchaseCount;
    public ImageView iv_video_play;

    String mShopCode;
    int mType;
    /**
     * Captured in onBind from GD_URL and opened when the row body is tapped.
     */
    private String browserLinkUrl;

    private TextView tv_deal_logo;

    public ImageView iv_zzim;

    /**
     * Two option label slots; onBind fills at most maxCount of them from getOPTN().
     */
    TextView[] tv_main_default_icon = new TextView[2];

    RelativeLayout frame_zzim;


    public HotDealHolder(View itemView, BaseActivity activity, String code, int mType) {
        super(itemView);

        this.mActivity = activity;
        this.mShopCode = code;
        this.mType = mType;


        goodsImage = itemView.findViewById(R.id.deal_goods_image);
        iv_deal_logo = itemView.findViewById(R.id.iv_deal_logo);
        goodsNm = itemView.findViewById(R.id.deal_goods_nm);
        orgPrice = itemView.findViewById(R.id.deal_goods_org_price);
        price = itemView.findViewById(R.id.deal_goods_price);
        deal_goods_dc_text = itemView.findViewById(R.id.deal_goods_dc_text);
        dcRate = itemView.findViewById(R.id.deal_goods_dc_rate);
        dcRateUnit = (TextView) itemView.findViewById(R.id.deal_goods_dc_rate_unit);
        purchaseCount = itemView.findViewById(R.id.tv_purchase_count);
        iv_video_play = itemView.findViewById(R.id.iv_video_play);
        iv_video_play.setOnClickListener(this);

        tv_deal_logo = itemView.findViewById(R.id.tv_deal_logo);

        tv_main_default_icon[0] = itemView.findViewById(R.id.tv_main_default_icon1);
        tv_main_default_icon[1] = itemView.findViewById(R.id.tv_main_default_icon2);
        // The strike-through flag is set once here, not per bind, because the same TextView is
        // reused for every item this holder shows.
        orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The row, the video icon and the zzim frame all route to onClick, which tells them apart
        // by view id.
        itemView.setOnClickListener(this);

        frame_zzim = itemView.findViewById(R.id.frame_zzim);
        iv_zzim = itemView.findViewById(R.id.iv_zzim);
        iv_zzim.setVisibility(View.GONE);
        frame_zzim.setOnClickListener(this);
    }


    public void onBind(BestDealVo vo) {


        // Recycled holders keep the previous item's visibility, so each of these views is reset
        // before the new data is applied.
        mData = vo;
        iv_video_play.setVisibility(View.GONE);

        iv_zzim.setVisibility(View.INVISIBLE);

        iv_deal_logo.setVisibility(View.GONE);


        // tv_deal_logo keeps its earlier text when no logo entry matches the item's shop code.
        LogoMainVo logoMainVo = ShopLogoMap.getInstance(mActivity).getShopfromCode(String.valueOf(mData.getSPM_CD()));
        if (logoMainVo != null) {
            tv_deal_logo.setText(logoMainVo.getName());
        }


        ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) goodsImage.getLayoutParams();
        int dealHeight = mActivity.getResources().getInteger(R.integer.deal_height);
        int goodsNum = mActivity.getResources().getInteger(R.integer.goods_item_default_num);
        // Integer math runs left to right, so the division truncates first: with a 1080 px screen,
        // 2 items and a deal height of 300, 1080/2 = 540, 540*300 = 162000, 162000/360 = 450 px.
        int height = Utils.getScreenWidth(mActivity) / goodsNum * dealHeight / 360;

        param.height = height;
        goodsImage.setLayoutParams(param);


        ConstraintLayout cl_goods_image = itemView.findViewById(R.id.cl_goods_image);
        LinearLayout.LayoutParams param2 = (LinearLayout.LayoutParams) cl_goods_image.getLayoutParams();
        // The wrapping layout gets the same height so the image frame and the image stay aligned
        // before the bitmap arrives.
        param2.height = param.height;
        cl_goods_image.setLayoutParams(param2);


        frame_zzim = itemView.findViewById(R.id.frame_zzim);
        ConstraintLayout.LayoutParams frame_zzim_param = (ConstraintLayout.LayoutParams) frame_zzim.getLayoutParams();
        frame_zzim_param.bottomMargin = Utils.pxFromDp(mActivity, 10);
        frame_zzim.setLayoutParams(frame_zzim_param);


        goodsImage.setVisibility(View.VISIBLE);

        if (!Utils.isEmpty(vo.getSPM_IMG_URL())) {
            GlideUtil.Companion.setImageForGlideDefaultImgWithListener(
                    mActivity,
                    vo.getSPM_IMG_URL(),
                    goodsImage,
                    R.drawable.minovo_rod,
                    new RequestListener<Bitmap>() {

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // Returning false in both callbacks lets Glide still apply its
                            // placeholder or the bitmap to the target; the listener only adds the
                            // resize.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            // The id check makes sure the resize still targets this row's product
                            // image view.
                            if (goodsImage != null && goodsImage.getId() == R.id.deal_goods_image) {
                                setSize(goodsImage, resource);
                            }
                            return false;
                        }
                    }
            );
        }

        goodsNm.setText(Utils.convertHtml(vo.getGD_NM()));

        // purchaseCount is only written when a sales count exists, so otherwise it keeps what it
        // already showed.
        if (!TextUtils.isEmpty(vo.getSAL_CNT())) {
            purchaseCount.setText(Utils.getStrMoney(vo.getSAL_CNT()) + "개 구매");
        }

        price.setText(Utils.getStrMoney(vo.getGD_PRC()));


        browserLinkUrl = vo.getGD_URL();


        if (!Utils.isEmpty(mData.shoppingmallicon)) {
            GlideUtil.Companion.setImageForGlideSimple(
                    mActivity,
                    mData.shoppingmallicon,
                    iv_deal_logo
            );
        }


        int maxCount = 2;
        // Image type "2" limits the row to one option label, so a second option is ignored.
        if (mData.getIMG_TP().equals("2")) {
            maxCount = 1;
        }

        tv_main_default_icon[0].setVisibility(View.GONE);
        tv_main_default_icon[1].setVisibility(View.GONE);

        if (mData.getOPTN() != null) {
            Utils.Print("onBind Options " + mData.getOPTN().length);
            // Loop stops at the shorter of the option array and maxCount; empty options leave
            // their slot hidden.
            for (int i = 0; i < mData.getOPTN().length & i < maxCount; i++) {
                Utils.Print("onBind Options[ " + i + "] = " + mData.getOPTN()[i]);

                if (!Utils.isEmpty(mData.getOPTN()[i])) {
                    tv_main_default_icon[i].setText(mData.getOPTN()[i]);
                    tv_main_default_icon[i].setVisibility(View.VISIBLE);

                }
            }
        }


        setDiscountText(mData);

        // The zzim flag is reread from the shared ZzimListData cache on each bind, so it reflects
        // toggles made from other rows or screens.
        mData.fZzim = ZzimListData.getInstance(mActivity).isZzim(mData.getMODEL_NO(), mData.getPL_NO());


        if (mData.fZzim) {
            iv_zzim.setVisibility(View.VISIBLE);
        } else {
            iv_zzim.setVisibility(View.GONE);
        }


    }

    /**
     * The rate, the % unit and the struck-through before-price appear only when both values exist,
     * the before-price differs from GD_PRC and the rate is not "0". For example "10000" vs "8000"
     * with rate "20" shows 20 % and the old price; equal prices or rate "0" show the fixed label
     * instead.
     */
    private void setDiscountText(BestDealVo dealVo) {
        if (!TextUtils.isEmpty(dealVo.getDC_BF_PRC()) && !TextUtils.isEmpty(dealVo.getDISCOUNT_RATE())
                && !dealVo.getDC_BF_PRC().equals(dealVo.getGD_PRC()) && !dealVo.getDISCOUNT_RATE().equals("0")) {

            dcRate.setText(String.valueOf(dealVo.getDISCOUNT_RATE()));
            dcRate.setVisibility(View.VISIBLE);
            deal_goods_dc_text.setVisibility(View.GONE);
            orgPrice.setText(Utils.getStrMoney(dealVo.getDC_BF_PRC()) + "원");
            dcRateUnit.setText("%");
            dcRateUnit.setVisibility(View.VISIBLE);
            orgPrice.setVisibility(View.VISIBLE);

        } else {
            deal_goods_dc_text.setText("특별가");
            deal_goods_dc_text.setVisibility(View.VISIBLE);
            dcRate.setVisibility(View.GONE);
            dcRateUnit.setVisibility(View.GONE);
            orgPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Resizes the image to the loaded bitmap after layout, inside view.post, because
     * goodsImage.getWidth() is still 0 before the view is measured.
     */
    public void setSize(View view, Bitmap loadedImage) {


        if (view != null) {

            view.post(new Runnable() {
                @Override
                public void run() {
                    Utils.Print("run setSize hotdealholder");
                    Utils.Print("setSize>>" + loadedImage.getWidth() + " " + loadedImage.getHeight());
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    String type = mData.getIMG_TP();
                    int goodsNum = mActivity.getResources().getInteger(R.integer.goods_item_default_num);

                    // type "2" or a nearly square image keeps the fixed deal height
                    if (type.equals("2") || (Utils.isEmpty(type) && (Math.abs(loadedImage.getWidth() - loadedImage.getHeight()) < 120))) {
                        view.setPadding(0, Utils.pxFromDp(view.getContext(), 4), 0, 0);
                        int dealHeight = mActivity.getResources().getInteger(R.integer.deal_height);
                        params.height = Cons.MAIN_SCREEN_WIDTH / goodsNum * dealHeight / 360;
                        goodsImage.setLayoutParams(params);
                    } else {
                        view.setPadding(0, 0, 0, 0);
                        int w = goodsImage.getWidth();
                        // Keeps the bitmap's aspect ratio at the view's current width: a 500 px
                        // wide view with an 800x1200 bitmap gets 500*1200/800 = 750 px.
                        int h = w * loadedImage.getHeight() / loadedImage.getWidth();
                        params.height = h;
                        params.width = w;
                        view.setLayoutParams(params);
                    }
                }
            });
        }
    }


    /**
     * Flips mData.fZzim before animating, so the flag already holds the new state when
     * toggleZzimListData reads it; calling this a second time undoes the flip.
     */
    void playZzimAni() {
        mData.fZzim = !mData.fZzim;

        Animation zzimAni = null;
        if (mData.fZzim) {
            zzimAni = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_on);
        } else {
            zzimAni = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.zzim_ani_off);
        }
        // The icon is made visible first so the off animation can play; onAnimationEnd then hides
        // it if the new state is off.
        iv_zzim.setVisibility(View.VISIBLE);
        iv_zzim.startAnimation(zzimAni);
        zzimAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Checks mData and iv_zzim before applying the final visibility when the animation
                // ends.
                if (mData != null && iv_zzim != null) {
                    if (mData.fZzim) {
                        iv_zzim.setVisibility(View.VISIBLE);
                    } else {
                        iv_zzim.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_video_play) {
            Intent intent = new Intent(mActivity, VipActivity.class);
            // serializeNulls keeps null fields as explicit JSON nulls in the "data" extra, so the
            // receiving screen gets every key of the item.
            Gson mGson = new GsonBuilder().serializeNulls().create();

            intent.putExtra("data", mGson.toJson(mData));
            mActivity.startActivityAddAnimation(intent, -1);

        } else if (v.getId() == R.id.frame_zzim) {

            // Logged-out users only get a confirmation dialog; nothing is toggled and the method
            // returns.
            if (!TokenManager.getInstance(mActivity).isLogin()) {

                new AlertDialog.Builder(mActivity)
                        .setMessage("찜 하시려면 로그인이 필요합니다.\n로그인 하시겠습니까?")
                        .setCancelable(true)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                Intent it = new Intent(mActivity, LoginActivity.class);
                                mActivity.startActivityAddAnimation(it, 9286);
                            }
                        })
                        .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                            }
                        })
                        .show();
                return;
            }

            // The UI flips right away, before the request completes; onFail calls playZzimAni
            // again to restore the previous state and icon.
            playZzimAni();

            ZzimListData.getInstance(mActivity).toggleZzimListData(
                    mData.fZzim,
                    mData.getMODEL_NO(),
                    mData.getPL_NO(),
                    new ZzimListData.OnZzimListData() {

                        @Override
                        public void onResult(JSONObject result) {

                        }

                        @Override
                        public void onFail() {

                            playZzimAni();
                        }

                        @Override
                        public void onSuccess() {

                            // The screens that host this holder have no zzim alert frame (MainActivity's was dropped), so
                            // only the zzim is tracked here.
                            if(mData!=null && mActivity!= null) {


                                // Only mType 0 and 1 are reported; any other type sends no
                                // analytics event.
                                if (mType == 0) {
                                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("home_hotdeal", "mallbest_zzim");
                                } else if (mType == 1) {
                                    ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("home_hotdeal", "category_zzim");
                                }
                            }

                        }


                    });


        } else {
            // A recent-history entry is written only when a model number or a PL number exists.
            // The key uses "G:" plus the model number when there is one, else "P:" plus the PL
            // number. The image prefers IMG_URL and falls back to SPM_IMG_URL.
            if (!Utils.isEmpty0(mData.getMODEL_NO()) || !Utils.isEmpty0(mData.getPL_NO())) {
                DataBaseUse.getInstance(mActivity).insertRecent(new RecentDBVo(mData.getGD_NM(),
                        Utils.isEmpty0(mData.getMODEL_NO()) ? "P:" + mData.getPL_NO() : "G:" + mData.getMODEL_NO(), Utils.isEmpty(mData.getIMG_URL()) ? mData.getSPM_IMG_URL() : mData.getIMG_URL(), mData.getGD_URL()));
            }

            // mShopCode is overwritten with the tapped item's shop code, replacing the code passed
            // to the constructor.
            mShopCode = mData.getSPM_CD();
            Utils.clickout(
                    mActivity,
                    mData.getPL_NO(),
                    mShopCode,
                    mData.getMODEL_NO(),
                    mData.getCATE_CD()
            );

            if (mType == 0) {
                ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("home_hotdeal", "mallbest_item");
            } else if (mType == 1) {
                ((ApplicationMinovo) mActivity.getApplication()).doEventTrackerFA("home_hotdeal", "category_item");
            }

            // Opens the URL captured at bind time after the click-out record and analytics event
            // are sent.
            Utils.goMinovoBrowser(browserLinkUrl, mActivity);
        }
    }


}
