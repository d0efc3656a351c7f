package com.minovo.android.act.main.mygoods;

import java.util.ArrayList;

/** A goods list adapter of the my-goods screens that can drop the selected goods or add goods. */
public interface IZzimAdapterInterface {
    void removeGoodsItem();

    void insertGoodsItem(ArrayList<MyItemWrapper> goodsItem);
}
