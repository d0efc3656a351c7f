/*
 * Fills a deal cell from a DealGoodsVo. onBind reads the image, name and price from its json,
 * shows the small logo when one is given, and looks up the shop name by shop code in ShopLogoMap.
 * The bound vo is kept so that a tap can pass its GD_URL to the activity's handleUrlLoading.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import app.main.activity.MinovoBaseActivity;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DealGoodsVo;
import com.minovo.android.vo.LogoMainVo;

/**
 * One "today's deal" goods cell: image, shop logo/name, name and price; a tap opens the deal.
 * The deal json uses the same keys as the best-deal rows (GD_NM, GD_PRC, SPM_IMG_URL, GD_URL).
 */
public class DealGoodsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    MinovoBaseActivity mAct;
    int mType;
    DealGoodsVo mData;
    ImageView goodsImage, iv_deal_logo;
    TextView goodsNm, price, tv_deal_logo;

    public DealGoodsHolder(View itemView, MinovoBaseActivity act, int type) {
        super(itemView);
        mAct = act;
        mType = type;
        goodsImage = itemView.findViewById(R.id.deal_goods_image);
        iv_deal_logo = itemView.findViewById(R.id.iv_deal_logo);
        goodsNm = itemView.findViewById(R.id.deal_goods_nm);
        price = itemView.findViewById(R.id.deal_goods_price);
        tv_deal_logo = itemView.findViewById(R.id.tv_deal_logo);
        itemView.setOnClickListener(this);
    }

    public void onBind(DealGoodsVo vo) {
        mData = vo;
        String img = vo.json.optString("SPM_IMG_URL");
        // An empty image url skips the Glide load and leaves the image view as it is.
        if (!Utils.isEmpty(img)) GlideUtil.Companion.setImageForGlideSimple(mAct, img, goodsImage);
        goodsNm.setText(Utils.convertHtml(vo.json.optString("GD_NM")));
        price.setText(Utils.getStrMoney(vo.json.optString("GD_PRC")));
        // Without a small logo, the logo view is removed from the layout with GONE, not just
        // hidden.
        if (!Utils.isEmpty(vo.smalllogo)) {
            iv_deal_logo.setVisibility(View.VISIBLE);
            GlideUtil.Companion.setImageForGlideSimple(mAct, vo.smalllogo, iv_deal_logo);
        } else {
            iv_deal_logo.setVisibility(View.GONE);
        }
        // The numeric shop code is turned into a string for the map lookup; an unknown code leaves
        // the name text empty.
        LogoMainVo logo = ShopLogoMap.getInstance(mAct).getShopfromCode(String.valueOf(vo.shopcode));
        tv_deal_logo.setText(logo != null ? logo.getName() : "");
    }

    @Override
    public void onClick(View v) {
        // Taps before the first onBind do nothing, because mData is still null.
        if (mData != null) mAct.handleUrlLoading(null, mData.json.optString("GD_URL"), null, false);
    }
}
