/*
 * Contract the list presenter uses to push changes to its screen: whole-list replacement versus
 * appended pages, loading state, banners, the floating header and the GNB category name, which the
 * screen both stores and hands back.
 */
package com.minovo.android.util.pelvator;

import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;

import java.util.ArrayList;

/** What ListCommonPresenter tells its list screen (BaseListActivity): list data changes, loading, menus and banners. */
public interface OnListCommonPresenterListener {
    void OnDrawMenuSelect();

    void OnAdapterReFresh();

    void OnAdapterFirstAllDataChange(ArrayList<Object> newList, boolean fAni);

    void OnAdapterAddDataChange(ArrayList<Object> newList);

    void OnLoadingShow(boolean fShow);

    void OnCmBannerShowing(LpCMBannerVo vo);

    void OnSetGnbCateName(String cateName);

    String OnGetGnbCateName();

    void setLpHeaderFloatHolder(LpListHeaderVo lpListHeaderVo);

    void hideBottomSheet();
}
