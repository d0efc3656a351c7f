package com.minovo.android.vo.galrivan;

/**
 * One row of the trend (galrivan) detail list: two products side by side; the second is null when the list ran out.
 */
public class GalriVanGoodsDetail2Vo {
    private final GalriVanGoodsDetailVo[] items;

    public GalriVanGoodsDetail2Vo(GalriVanGoodsDetailVo first, GalriVanGoodsDetailVo second) {
        items = new GalriVanGoodsDetailVo[]{first, second};
    }

    public GalriVanGoodsDetailVo[] getItems() { return items; }
}
