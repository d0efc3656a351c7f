/*
 * Binds one goods item into a small grid cell and opens its detail on tap. The constructor looks
 * up the image and text views once and makes the whole cell its own click listener. onBind stores
 * the item in mVo, which onClick later passes to the presenter's goVip, and views missing from the
 * layout are skipped.
 */
package com.minovo.android.views.holder.pelvator;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.minovo.android.R;
import com.minovo.android.util.GlideUtil;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.vo.pelvator.PelvaTorListVo;

/**
 * Small (grid) cell of a makeshop goods item: image, name and price. A tap opens the goods page.
 */
public class MakeshopListItemSmallHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ListCommonPresenter mPresenter;
    ImageView iv_goods_image;
    TextView tv_goods_name, tv_goods_price;
    PelvaTorListVo mVo;

    public MakeshopListItemSmallHolder(ListCommonPresenter presenter, View itemView) {
        super(itemView);
        mPresenter = presenter;
        iv_goods_image = itemView.findViewById(R.id.iv_goods_image);
        tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
        tv_goods_price = itemView.findViewById(R.id.tv_goods_price);
        itemView.setOnClickListener(this);
    }

    public void onBind(PelvaTorListVo vo, int position) {
        mVo = vo;
        // The image is loaded with the presenter's activity, and the name and price are shown as
        // their raw strings without further formatting.
        if (iv_goods_image != null) GlideUtil.Companion.setImageForGlideSimple(mPresenter.getmAct(), vo.strImageUrl, iv_goods_image);
        if (tv_goods_name != null) tv_goods_name.setText(vo.strModelName);
        if (tv_goods_price != null) tv_goods_price.setText(vo.strMinPrice);
    }

    @Override
    public void onClick(View v) {
        // mVo is null until the first bind, so a tap before any bind does nothing.
        if (mVo != null) mPresenter.goVip(mVo);
    }
}
