/*
 * Reads a name, an image URL and, for recent goods only, a link from one of three goods types and
 * shows them; onClick opens the stored link later. The caller's fAdult flag decides whether adult
 * goods show their own picture.
 */
package com.minovo.android.views.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.vo.MinovoMartCartGoodsVo;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.ZzimVo;

/**
 * One goods cell of the toolbar's quick list (recent, zzim or cart goods): image and name. Adult
 * goods show the adult image unless the user is verified as an adult. A tap on a recent goods
 * cell opens its link.
 */
public class ToolbarHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseActivity mAct;
    ImageView iv_goods_image;
    TextView tv_goods_name;
    String mUrl;

    public ToolbarHolder(View itemView, BaseActivity act) {
        super(itemView);
        mAct = act;
        iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
        tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
        itemView.setOnClickListener(this);
    }

    public void OnBind(Object item, boolean fAdult) {
        String name = "", image = "";
        boolean adultGoods = false;
        // The link is reset on each bind, so a recycled cell that now holds zzim or cart goods
        // opens nothing.
        mUrl = null;
        if (item instanceof RecentDBVo) {
            RecentDBVo vo = (RecentDBVo) item;
            name = vo.name;
            image = vo.imgurl;
            mUrl = vo.url;
            adultGoods = vo.isAdultGoods();
        } else if (item instanceof ZzimVo) {
            ZzimVo vo = (ZzimVo) item;
            name = vo.modelnm;
            image = vo.middleImageUrl;
            adultGoods = vo.isAdultGoods();
        } else if (item instanceof MinovoMartCartGoodsVo) {
            MinovoMartCartGoodsVo vo = (MinovoMartCartGoodsVo) item;
            name = vo.getGoods_nm();
            image = vo.getImg_url();
        }
        // An item of any other type shows an empty name and loads no new image.
        if (tv_goods_name != null) tv_goods_name.setText(name);
        if (iv_goods_image != null) {
            if (adultGoods && !fAdult) {
                iv_goods_image.setImageResource(R.drawable.img_adult);
            } else if (!Utils.isEmpty(image)) {
                GlideUtil.Companion.setImageForGlideSimple(mAct, image, iv_goods_image);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored without an activity or a link, so only recent goods cells respond.
        if (mAct != null && !Utils.isEmpty(mUrl)) mAct.goLinkActivity(mUrl);
    }
}
