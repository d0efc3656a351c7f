/*
 * Binds one social-goods cell of a RecyclerView. It shows either a discount rate or a
 * special-price text, the goods name and price, a thumbnail loaded through Glide, and a shop logo
 * looked up by company. The logo comes from the shared ShopLogoMap. When that map is still empty
 * at bind time, the request is parked in logoQueue, and onComplete applies it once the holder
 * receives the loaded map. A tap may first send a tracking event, and then always hands the cell's
 * url to the activity's URL handler.
 */
package com.minovo.android.views.cpp;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.CppActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.CppSocialGoodsCellVo;

import java.util.concurrent.LinkedBlockingQueue;

public class CppSocialItemHolder extends RecyclerView.ViewHolder implements ShopLogoMap.OnLoadCompleteListener {

    BaseActivity mAct;
    View rootView;

    View rateFrame;
    ImageView thumbNailImage;
    TextView tvDiscountRate;
    TextView tvSellPrice;
    TextView specialPrice;
    TextView tvGoodsName;
    ImageView ivLogo;
    View pricePrefixFrame;

    /**
     * Shared logo lookup taken in the constructor; an empty map at bind time sends the logo
     * through logoQueue instead of a direct lookup.
     */
    ShopLogoMap logoMap;
    /**
     * Holds the logo request made while the logo map is empty; each bind replaces the one before,
     * and onComplete drains it. The queue is unbounded, so offer always accepts.
     */
    private LinkedBlockingQueue<LogoRequest> logoQueue = new LinkedBlockingQueue<>();

    public CppSocialItemHolder(View itemView, BaseActivity act){
        super(itemView);
        mAct = act;
        rootView = itemView;
        rateFrame = itemView.findViewById(R.id.frame_percent_price);
        thumbNailImage = itemView.findViewById(R.id.goods_thumbnail);
        tvDiscountRate = itemView.findViewById(R.id.tv_dc_rate);
        tvSellPrice = itemView.findViewById(R.id.sell_price);
        specialPrice = itemView.findViewById(R.id.special_price);
        tvGoodsName = itemView.findViewById(R.id.goods_name);
        ivLogo = itemView.findViewById(R.id.mall_logo);
        pricePrefixFrame = itemView.findViewById(R.id.prefix_frame);

        // This holder is passed as the OnLoadCompleteListener, so onComplete below is the path by
        // which a later-loaded map reaches it.
        logoMap = ShopLogoMap.getInstance(mAct, this);
        // Sized once per holder rather than per bind, since the same view is reused for many
        // items.
        Utils.setViewRatio1280(mAct, thumbNailImage, 130, 130);

    }

    public void onBind(CppSocialGoodsCellVo data) {
        // Reset to visible first because the holder is recycled and the no-rate, no-text branch
        // below may have hidden it for an earlier item.
        pricePrefixFrame.setVisibility(View.VISIBLE);

        // An empty rate hides the rate frame and shows the special-price text instead; if that
        // text is empty too, the price prefix is hidden as well. Otherwise only the rate frame is
        // shown.
        if(Utils.isEmpty0(data.rate)){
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


        // Prefers img1 and falls back to img2 only when img1 is empty. The listener hides the
        // thumbnail on failure and shows it on success, so a recycled holder never keeps an old
        // visibility; returning false lets Glide finish the target as usual.
        GlideUtil.Companion.setImageForGlideWithListener(mAct, TextUtils.isEmpty(data.img1)?data.img2:data.img1, thumbNailImage, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                thumbNailImage.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                thumbNailImage.setVisibility(View.VISIBLE);
                return false;
            }
        });

        // Only the latest bind's request is kept. Clearing before offering means a recycled holder
        // cannot later apply an earlier item's logo when onComplete drains the queue.
        if (logoMap == null || logoMap.size() == 0) {
            try {
                logoQueue.clear();
                logoQueue.offer(new LogoRequest(data.company, ivLogo));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // The company is tried as a shop name first and as a shop code second, so the field
            // may hold either.
            String shopUrl = logoMap.getShopUrlfromName(data.company);
            if (Utils.isEmpty(shopUrl))
                shopUrl = logoMap.getShopUrlfromCode(data.company);
            if (!Utils.isEmpty(shopUrl)) {
                Utils.setLogoImage16(shopUrl, ivLogo, mAct);
            } else { //logoimage가 없으면 빈칸
                ivLogo.setImageBitmap(null);
            }
        }


        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tracking event is sent only when strPackageName contains CppActivity's
                // simple name; the navigation below happens on every tap.
                if (mAct.strPackageName.contains(CppActivity.class.getSimpleName())) {
                    String eventAction = "cpp";

                    // For example, with Cons.G_CATE_CODE "3" the action is "cpp3_social", and with
                    // an empty code it is "cpp0_social".
                    if (!Utils.isEmpty(Cons.G_CATE_CODE)) eventAction = "cpp" + Cons.G_CATE_CODE + "_social";
                    else eventAction = "cpp0_social";

                    ((ApplicationMinovo)mAct.getApplication()).doEventTrackerFA("cpp", eventAction);
                }
                // data is captured from this bind, and each bind installs a fresh listener, so a
                // tap opens the item currently shown.
                mAct.shouldOverrideUrlLoading(null, data.url, null);

            }
        });
    }

    /**
     * Drains every queued request once the map has loaded. As in onBind, the name lookup is tried
     * first, then the code lookup, and a miss leaves the image view untouched. Entries with an
     * empty company or no view are dropped.
     */
    @Override
    public void onComplete(ShopLogoMap map) {
        if (map != null) {
            while (logoQueue.peek() != null) {
                // The try sits inside the loop, so an exception on one entry is printed and the
                // remaining entries are still drained.
                try {
                    LogoRequest logoRequest = logoQueue.poll();
                    if (!TextUtils.isEmpty(logoRequest.company) && logoRequest.imageView != null) {
                        String shopUrl = map.getShopUrlfromName(logoRequest.company);
                        if (Utils.isEmpty(shopUrl))
                            shopUrl = map.getShopUrlfromCode(logoRequest.company);
                        if (!Utils.isEmpty(shopUrl)) {
                            Utils.setLogoImage16(shopUrl, logoRequest.imageView, mAct);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Pairs a company key with the image view that should show its logo once the map has loaded.
     */
    private class LogoRequest {
        public LogoRequest(String company, ImageView imageView) {
            this.company = company;
            this.imageView = imageView;
        }

        String company;
        ImageView imageView;
    }
}
