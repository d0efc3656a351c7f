/*
 * Shows one cell of a new-car section in one of two forms fixed at construction: a banner image or
 * a car card. The constructor finds only the views of its own form, so onBind must get the
 * matching item type. A card shows the model name, option text, a price range and an optional
 * lease price, and keeps the click URL template in the item view's tag. A tap fills that template
 * with the model number and hands it to the activity's URL loader. initType picks the tracking
 * page name for both forms.
 */
package com.minovo.android.views.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.BrandNewCarVo;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.Locale;

public class BrandNewGoodsHolder extends RecyclerView.ViewHolder {

    /**
     * Compared with the viewType passed to the constructor; any value other than VIEWTYPE_BANNER
     * builds a car card.
     */
    public static final int VIEWTYPE_BANNER = 236;
    public static final int VIEWTYPE_GOODS = 237;
    /**
     * 1 selects the "srp" tracking page; any other value selects the home page names used in the
     * click handlers.
     */
    int initType = 0;
    View itemView;
    int voType;
    LayoutInflater mInflater;
    MinovoBaseActivity mAct;
    private CardView ll_goods_root;
    private ImageView iv_usedcar_banner_image, iv_goods_image, iv_goods_manufacturer_image;
    private TextView tv_goods_title, tv_goods_option, tv_goods_price, tv_goods_lease_price
            , tv_goods_lease_hint, tv_goods_lease_price_hint;

    public BrandNewGoodsHolder(@NonNull View itemView, MinovoBaseActivity act, int _initType, int viewType) {
        super(itemView);
        this.itemView = itemView;
        this.mAct = act;
        this.initType = _initType;

        this.voType = viewType;
        mInflater = (LayoutInflater) mAct.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        ll_goods_root = itemView.findViewById(R.id.ll_goods_root);

        // The fields of the other form stay null for the holder's whole life.
        if (voType == VIEWTYPE_BANNER) {
            iv_usedcar_banner_image = itemView.findViewById(R.id.iv_usedcar_banner_image);
        } else {
            iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
            tv_goods_title = itemView.findViewById(R.id.tv_goods_title);
            tv_goods_option = itemView.findViewById(R.id.tv_goods_option);
            tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
            tv_goods_lease_price = itemView.findViewById(R.id.tv_goods_lease_price);
            tv_goods_lease_hint = itemView.findViewById(R.id.tv_goods_lease_hint);
            tv_goods_lease_price_hint = itemView.findViewById(R.id.tv_goods_lease_price_hint);
            iv_goods_manufacturer_image = itemView.findViewById(R.id.iv_goods_manufacturer_image);
        }
    }

    /**
     * data must be BrandNewWellaVik for banner holders and BrandNewCarItem otherwise. tokenUrl is
     * a format template used on click. Any exception while binding is caught below and only
     * logged.
     */
    public void onBind(Object data, String tokenUrl, String tokenStr) {

        try {
            if (voType == VIEWTYPE_BANNER) {
                // A data object of the wrong type fails at this cast and is caught at the end of
                // onBind.
                BrandNewCarVo.BrandNewWellaVik item = (BrandNewCarVo.BrandNewWellaVik) data;

                // Both callbacks return false, so Glide still updates the view itself.
                GlideUtil.Companion.setImageForGlideWithListener(mAct, item.img, iv_usedcar_banner_image, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {

                        return false;
                    }
                });

                // The lambda captures this bind's item, so each rebind replaces the listener with
                // one for the new banner.
                iv_usedcar_banner_image.setOnClickListener(v -> {

                    // The link is loaded before tracking; initType 1 tracks under "srp", any other
                    // value under the home banner page.
                    mAct.handleUrlLoading(null, item.link, null, false);
                    String trackerPage = initType == 1 ? "srp" : "homemain_banner";
                    ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(trackerPage, "banner");
                });
            } else {
                BrandNewCarVo.BrandNewCarItem item = (BrandNewCarVo.BrandNewCarItem) data;
                // A null item leaves the card's views as a previous bind left them.
                if (item != null) {

                    GlideUtil.Companion.setImageForGlideWithListener(mAct, item.car_model_img_url, iv_goods_image, new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            // A failed load asks for a new layout pass; returning false lets Glide
                            // go on with its own failure handling.
                            iv_goods_image.requestLayout();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

                    GlideUtil.Companion.setImageForGlideWithListener(mAct, item.brnd_img_url, iv_goods_manufacturer_image, new RequestListener<Bitmap>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                            iv_goods_manufacturer_image.requestLayout();
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    });

                    tv_goods_title.setText(item.car_model_nm);
                    tv_goods_option.setText(item.car_model_ds_2);

                    // Prices use integer division by 10000, and values of zero or below show as 0:
                    // 25,990,000 becomes 2599 and is shown as "2,599".
                    long minPrice = item.car_model_min_prc > 0 ? item.car_model_min_prc / 10000 : 0;
                    long maxPrice = item.car_model_max_prc > 0 ? item.car_model_max_prc / 10000 : 0;

                    // "###,###" groups digits in threes with the default locale's separator and
                    // prints no fraction digits.
                    DecimalFormat decimalFormat = new DecimalFormat("###,###");

                    tv_goods_price.setText(decimalFormat.format(minPrice) + "~" + decimalFormat.format(maxPrice));

                    // Only a lease price of exactly 0 hides the three lease views. INVISIBLE keeps
                    // their space, so the card height does not change.
                    if (item.lease_prc == 0) {
                        tv_goods_lease_hint.setVisibility(View.INVISIBLE);
                        tv_goods_lease_price.setVisibility(View.INVISIBLE);
                        tv_goods_lease_price_hint.setVisibility(View.INVISIBLE);
                    } else {
                        // setScale(-4, DOWN) truncates to a multiple of 10000 before the divide:
                        // 356,789 becomes 350,000 and then 35.
                        int leasePrice = new BigDecimal(item.lease_prc).setScale(-4, RoundingMode.DOWN).intValue() / 10000;
                        DecimalFormat decimalFormat2 = new DecimalFormat("###,###");
                        tv_goods_lease_price.setText(decimalFormat2.format(leasePrice));
                        tv_goods_lease_hint.setVisibility(View.VISIBLE);
                        tv_goods_lease_price.setVisibility(View.VISIBLE);
                        tv_goods_lease_price_hint.setVisibility(View.VISIBLE);
                    }

                    // The template travels in the tag and is read back on click, so a tap always
                    // uses the template from the latest bind.
                    itemView.setTag(tokenUrl);
                    itemView.setOnClickListener(v -> {

                        String strUrl = (String) v.getTag();
                        String modelNoStr = String.valueOf(item.car_model_no);

                        if (!modelNoStr.isEmpty()) {
                            try {
                                // The model number is URL-encoded as UTF-8. A "?" is added first
                                // when the template has none, so the added parameters form a
                                // query.
                                modelNoStr = URLEncoder.encode(modelNoStr, "UTF-8");
                                if (!strUrl.contains("?")) {
                                    strUrl = strUrl + "?";
                                }

                                // Without "freetoken" in the URL, tokenStr is joined after "&"
                                // before formatting. Either way the first two format arguments are
                                // the model number and its encoded text, so the template's
                                // placeholders must accept them in that order.
                                if (!strUrl.contains("freetoken")) {
                                    strUrl = String.format(strUrl + "&" + tokenStr, item.car_model_no, modelNoStr, Locale.KOREA);
                                } else {
                                    strUrl = String.format(strUrl, item.car_model_no, modelNoStr, Locale.KOREA);
                                }

                                // The URL is loaded only if encoding succeeded; the tracking below
                                // runs either way.
                                mAct.handleUrlLoading(null, strUrl, null, false);
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }

                            String trackerPage = initType == 1 ? "srp" : "homemain_enuricar";
                            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(trackerPage, "enuricar_item");
                        }
                    });
                }
            }
        } catch (Exception e) {
            // Any failure while binding is printed and logged, which leaves the holder partly
            // bound rather than crashing the list.
            e.printStackTrace();
            Utils.Print("new_car goods holder error" + e.toString());
        }
    }
}
