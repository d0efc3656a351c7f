/*
 * Callbacks for an editable shop list: one starts dragging a holder, the other reports a tapped
 * item.
 */
package com.minovo.android.util;

import android.view.View;

import com.minovo.android.browser.MinovoBrowserShopEditHolder;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;

public interface ItemTouchListener {
    void onStartDrag(View v, MinovoBrowserShopEditHolder holder);
    void onItemClick(View v, MinovoBrowserDataVo item);
}
