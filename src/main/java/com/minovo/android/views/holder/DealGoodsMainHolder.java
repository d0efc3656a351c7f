package com.minovo.android.views.holder;

import android.view.View;

import app.main.activity.MinovoBaseActivity;

/** The large "today's deal" cell on the home list (cell_deal_goods_big). */
public class DealGoodsMainHolder extends DealGoodsHolder {
    public DealGoodsMainHolder(View itemView, MinovoBaseActivity act, int type) {
        super(itemView, act, type);
    }
}
