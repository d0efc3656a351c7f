package com.minovo.android.listener;

import com.minovo.android.vo.GalriVanCateVo;

/** Callback of the trend (GalriVan) big-card list: a category of its header was tapped. */
public interface GalriVanListener {
    void GalriVan_HeaderOnClick(int pos, String clickUrl, GalriVanCateVo.GalriVanCateVoSub item);
}
