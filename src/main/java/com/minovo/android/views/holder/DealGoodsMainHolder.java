package com.minovo.android.views.holder;

import android.view.View;

import com.minovo.android.extend.activity.BaseActivity;

/** The large "today's deal" cell on the home list (cell_deal_goods_big). */
public class DealGoodsMainHolder extends DealGoodsHolder {
    public DealGoodsMainHolder(View itemView, BaseActivity act, int type) {
        super(itemView, act, type);
    }
}
