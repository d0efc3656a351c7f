/*
 * Contract between the list's menu presenters and the common presenter. List query parameters are
 * read and written by key through a string map, selections are held as LpSelect lists, and the
 * refresh, reload and close calls apply them to the list.
 */
package com.minovo.android.util.pelvator;

import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.Srp2Vo;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What the list's menu presenters (filter, category, SRP category) need from ListCommonPresenter:
 * the list parameters, the selected filters and the events to send.
 */
public interface OnListDrawMenuAndCommonListener {
    void bottomFBClose();

    void doEventTrackerFA(String label);

    /**
     * Two-argument form for events that need their own category besides the label.
     */
    void doEventTrackerFA(String category, String label);

    ArrayList<LpSelect> getArrMainSelect();

    HashMap<String, String> getMapLpParams();

    String getParams(String key);

    void setParams(String key, String value);

    /**
     * Overload for numeric parameter values, kept under the same keys as the String form.
     */
    void setParams(String key, int value);

    void removeParam(String removekey);

    String[] getStrPriceRange();

    void initArrMainSelect();

    void mainSelectAll(ArrayList<LpSelect> arrmainSelect);

    void refreshLpCateSelect(String category);

    void refreshMainSelect();

    void refreshMicateMainSelect(ListSpecVo.CategoryLayer layer);

    void removeSelectSpecList(LpSelect vo);

    void setSelectSpecListParams(ArrayList<LpSelect> arrMainSelect);

    /**
     * Sends one detailed-search check with the model, spec and the item's rank position.
     */
    void sendMobileLpDetailSearchCheck(int type, String modelNo, String plNo, String attType, String fbName, String specNo, int rankPosition);

    void pureReload();

    Srp2Vo getmSrp2Vo();
}
