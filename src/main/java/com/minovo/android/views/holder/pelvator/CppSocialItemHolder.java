/*
 * Binds one social-goods cell: a discount rate or special-price text, the name, the price, a
 * thumbnail and a mall logo looked up by company. Logo URLs come from a ShopLogoMap that is
 * obtained with this holder registered as its load-complete listener. If the map is null or empty
 * at bind time, a request is queued and resolved later in onComplete. Otherwise the URL is looked
 * up at once, first by name and then by code. Clicking the row passes the cell's url to the
 * activity's shouldOverrideUrlLoading.
 */
package com.minovo.android.views.holder.pelvator;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CppSocialGoodsCellVo;

import java.util.concurrent.LinkedBlockingQueue;

public class CppSocialItemHolder extends RecyclerView.ViewHolder implements ShopLogoMap.OnLoadCompleteListener {
    View rootView, rateFrame, pricePrefixFrame;
    ImageView thumbNailImage, ivLogo;
    TextView tvDiscountRate, tvSellPrice, tvGoodsName, specialPrice;
    BaseActivity mAct;
    /**
     * Holds the pending logo lookups for this holder. onBind clears it before offering, so at most
     * one request waits, and onComplete drains it.
     */
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue<>();
    ShopLogoMap logoMap;

    public CppSocialItemHolder(View v, BaseActivity act) {
        super(v);
        this.mAct = act;
        rootView = v;
        rateFrame = v.findViewById(R.id.frame_percent_price);
        thumbNailImage = v.findViewById(R.id.goods_thumbnail);
        tvDiscountRate = v.findViewById(R.id.tv_dc_rate);
        tvSellPrice = v.findViewById(R.id.sell_price);
        specialPrice = v.findViewById(R.id.special_price);
        tvGoodsName = v.findViewById(R.id.tv_goods_name);
        ivLogo = v.findViewById(R.id.mall_logo);
        pricePrefixFrame = v.findViewById(R.id.prefix_frame);

        logoMap = ShopLogoMap.getInstance(this.mAct, this);

        Utils.setViewRatio1280(act, thumbNailImage, 130, 130);
    }

    public void onBind(CppSocialGoodsCellVo data) {
        // This is reset to visible on each bind because a recycled view may have hidden it in the
        // branch below.
        pricePrefixFrame.setVisibility(View.VISIBLE);
        // With no rate, the special-price text replaces the rate frame. If there is no rate text
        // either, the whole prefix frame is hidden.
        if (Utils.isEmpty0(data.rate)) {
            rateFrame.setVisibility(View.GONE);
            specialPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.rate_text)) {
                specialPrice.setText(data.rate_text);
            } else {
                pricePrefixFrame.setVisibility(View.GONE);
            }

        } else {
            specialPrice.setVisibility(View.GONE);
            rateFrame.setVisibility(View.VISIBLE);
            tvDiscountRate.setText(data.rate);
        }
        tvGoodsName.setText(Utils.convertHtml(data.name));
        tvSellPrice.setText(data.price);


        // img2 is used only when img1 is null or empty.
        GlideUtil.Companion.setImageForGlideWithListener(mAct,
                TextUtils.isEmpty(data.img1) ? data.img2 : data.img1
                , thumbNailImage, new RequestListener<Bitmap>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // A failed load hides the thumbnail, and a later successful load shows it
                        // again, which matters for recycled views. Returning false lets Glide go
                        // on with its normal handling.
                        thumbNailImage.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        thumbNailImage.setVisibility(View.VISIBLE);
                        return false;
                    }
                });

        if (logoMap == null || logoMap.size() == 0) {
            try {
                // Clearing first drops a request left by an earlier bind, so a late onComplete
                // cannot put an older company's logo into this recycled view.
                logoQueue.clear();
                logoQueue.offer(new LogoRequest(data.company, ivLogo));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String url = logoMap.getShopUrlfromName(data.company);
            if (Utils.isEmpty(url)) {
                url = logoMap.getShopUrlfromCode(data.company);
            }

            if (!Utils.isEmpty(url)) {
                Utils.setLogoImage16(url, this.ivLogo, mAct);
            } else ivLogo.setImageBitmap(null);
        }


        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data is captured at each bind, and the listener is replaced every time, so a
                // click always uses the current cell's url.
                mAct.shouldOverrideUrlLoading(null, data.url, null);
            }
        });
    }


    /**
     * Pairs a company key with the view that should receive its logo once the map is ready.
     */
    private class LogoRequest {
        String company = "";
        ImageView imageView = null;

        public LogoRequest(String company, ImageView imageView) {
            this.company = company;
            this.imageView = imageView;
        }
    }

    @Override
    public void onComplete(ShopLogoMap shopMap) {
        // A null map leaves the queued request in place for a later call.
        if (shopMap == null)
            return;

        LogoRequest request;

        // Drains the queue, which holds only the latest bind's request. As in onBind, the name
        // lookup is tried first, then the code lookup.
        while (logoQueue.peek() != null) {
            try {
                request = logoQueue.poll();

                // A request with an empty company or no view is dropped without setting anything.
                if (!TextUtils.isEmpty(request.company) && request.imageView != null) {
                    String url = shopMap.getShopUrlfromName(request.company);
                    if (Utils.isEmpty(url)) {
                        url = shopMap.getShopUrlfromCode(request.company);
                    }
                    if (!Utils.isEmpty(url)) {
                        Utils.setLogoImage16(url, request.imageView, mAct);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
