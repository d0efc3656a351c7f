/*
 * Builds the data for a bottom filter sheet from one parsed spec response, in two parts: a list of
 * filter entries (setFilterListByOrder) and a row of section titles (parserInitLPSpecList), each
 * handed to the view through a wrapper object. As the user taps values in the sheet, the
 * setSelect* toggles change the pending lists, and the inner submit record captures them on
 * submit. When the response is parsed again, getSubmitTitleData lets a title row that still
 * carries a submitted selection be reused in place of a fresh one. The selected and dot flags on
 * each title are worked out from the pending and submitted data together. setCategory must be
 * called before setListSpecData, because an empty current category makes that call do nothing.
 */
package com.minovo.android.util.pelvator.draw_bravatec;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds the smart finder bottom sheet state in two layers: the pending mSelect* lists edited in
 * the sheet, and BravaTecSubmitData holding the last submitted set. submit() copies pending
 * into submitted, and cloneThis() copies it back.
 */
public class ListBravaTecBottomTypePresenter {
    /**
     * Host activity. Its presenter is copied at construction, and it also supplies the application
     * object used for event tracking.
     */
    private BaseListActivity mAct;
    private ListSpecVo mListSpecVo;
    public boolean isCLICKBYBOTOMVIEWREFRESH = false;
    /**
     * Only stored, returned and reset to empty by clearBravaTecView; nothing else in this class
     * reads it.
     */
    private String strBrandSeachText = "";
    /**
     * Category code currently applied. setListSpecData compares it with strSaveRightCate to decide
     * whether to parse again, and parserInitLPSpecList uses it to pick the pending depth-4 entry.
     */
    private String curSelectCate = "";
    /**
     * Category code of the last parse that reached its end. An exception inside the outer try of
     * parserInitLPSpecList leaves it unchanged.
     */
    private String strSaveRightCate = "";
    /**
     * Category code passed in from the list page. It is used only when a category title is built
     * fresh, and then it sets the submitted category directly rather than the pending one.
     */
    private String setFromLpPageCate = "";

    /**
     * Class type codes stored on each SpecSelector. getSubmitTitleData and both hasData switches
     * key on them; a type they have no case for (discount, the temp category) is never reported as
     * having data.
     */
    public static final int SF_TYPE_DISCOUNT = 13;
    public static final int SF_TYPE_COLORMAP = 12;
    public static final int SF_TYPE_BRAND = 10;
    public static final int SF_TYPE_FACTORY = 9;
    public static final int SF_TYPE_CATEGORY = 8;
    public static final int SF_TYPE_CATEGORY_TEMP = 14;
    public static final int SF_TYPE_PRICE = 7;
    public static final int SF_TYPE_CUSTOM = 11;


    /**
     * Rebuilt on each parse in a fixed order: price, category, brand, color, detail options.
     * cloneThis also replaces its contents. The title wrapper holds this same list object, so
     * edits here show through it.
     */
    private ArrayList<ListSpecVo.SpecSelector> specTitleListData = new ArrayList<ListSpecVo.SpecSelector>();//최종 뿌려질 자료데이터.
    /**
     * Snapshot of the previous title list, taken at the start of each parse. getSubmitTitleData
     * searches only this list, never the live one.
     */
    private ArrayList<ListSpecVo.SpecSelector> tempSpecTitleListData = new ArrayList<ListSpecVo.SpecSelector>();//최종 뿌려질 자료데이터 임시저장용.


    /**
     * Title wrapper given to the view. It receives the specTitleListData reference at the end of
     * each parse that completes.
     */
    private ListSpecVo.WrapperSpecSelectorVo wrapperSpecSelectorVo = new ListSpecVo.WrapperSpecSelectorVo();


    /**
     * Only set and returned through its accessors in this class.
     */
    public ListSpecVo.SpecSelector mSelectedSpec;

    //가격대
    ListSpecVo.PriceHistogramList.PricePoint selectPricePosition = null;
    /**
     * Only setSpectitleDataChange writes isChanged, by comparing two title lists by size and then
     * select title by index.
     */
    public ListSpecVo.SpecSelectorChange mSelectorChange = new ListSpecVo.SpecSelectorChange();//인증데이터의 변경이 생겼는지 저장한다.


    //동적 카테고리
    public ListSpecVo.CodeValue mSelectDepth4Cate = null;


    //브랜드
    public ArrayList<ListSpecVo.CodeValue> mSelectBrandList = new ArrayList<ListSpecVo.CodeValue>();
    //제조사
    public ArrayList<ListSpecVo.CodeValue> mSelectFactoryList = new ArrayList<ListSpecVo.CodeValue>();
    //할인율
    public ArrayList<ListSpecVo.CodeValue> mSelectDiscountList = new ArrayList<ListSpecVo.CodeValue>();
    /**
     * Pending detail-option spec values, toggled by setSelectCustomList. A value matches when both
     * its group title and its spec number are equal.
     */
    public ArrayList<ListSpecVo.Custom.SpecMenuVo> mSelectCustomList = new ArrayList<ListSpecVo.Custom.SpecMenuVo>();

    // 색상
    public ArrayList<ListSpecVo.Custom.SpecMenuVo> mSelectColorList = new ArrayList<ListSpecVo.Custom.SpecMenuVo>();
    /**
     * Pending review-score values. parserInitLPSpecList tags their response entries with the
     * parent type "BBSSCORE".
     */
    public ArrayList<ListSpecVo.CodeValue> mSelectBbsScoreList = new ArrayList<ListSpecVo.CodeValue>();
    /**
     * Pending delivery filter items, toggled by setSelectDeliveryData. A value matches when its
     * type and title are equal.
     */
    public ArrayList<FilterModel.FilterItem> mSelectDeliveryList = new ArrayList<>();

    /**
     * List presenter taken from the activity. It supplies the category map, the main selection
     * list used by isDataOn and the delivery type items.
     */
    ListCommonPresenter mPresenter = null;
    /**
     * Cleared by parserInitLPSpecList and then only appended to by setFilterListByOrder. The
     * filter wrapper holds this same list object.
     */
    private ArrayList<ListBravaTecFilterVo> arrBravaTecFilter = new ArrayList<>();
    /**
     * Replaced on each parse by the category map the list presenter holds at that moment.
     */
    ListCateMapVo lpCateMapVo = new ListCateMapVo();
    /**
     * Depth-4 category entries, refilled only when a category title is built fresh. When a
     * submitted category title is reused, the list from an earlier parse stays as it was.
     */
    ArrayList<ListSpecVo.CodeValue> categoryVoArrayList = new ArrayList<ListSpecVo.CodeValue>();

    /**
     * Selector copy written by setTempMicateSelectSpecSelector and read by both
     * getTempMicateSelectSpecSelector and getSpecSelectorWithType.
     */
    private ListSpecVo.SpecSelector mTempSpecSelector = null;

    /**
     * The submitted layer. It is created once with the presenter and never replaced, so references
     * to it obtained through getSubmitData stay valid.
     */
    private BravaTecSubmitData mSubmitData = new BravaTecSubmitData();
    private ListSpecVo.WrapperBravaTecFilterVo wrapperBravaTecFilterVo = new ListSpecVo.WrapperBravaTecFilterVo();

    /**
     * The presenter is copied from the activity here, so the activity must already hold it.
     * clearBravaTecView and sendLpLogDataClickAtt read mAct.mPresenter directly instead of this
     * copy.
     */
    public ListBravaTecBottomTypePresenter(BaseListActivity act, int option) {

        this.mAct = act;
        mPresenter = mAct.mPresenter;

    }

    /**
     * Rebuilds the filter entries and the title row from a response. Each title section sits in
     * its own try block, so an exception skips only that section. A section reuses the submitted
     * title object from the snapshot when one exists, and otherwise adds a new selector if the
     * response has data for it. Only new selectors take and advance count. Example: a reused price
     * title and a new category title leave the category at position 0 and count at 1.
     */
    public void parserInitLPSpecList(ListSpecVo vo) {
        try {

            AppLog.e("-- PARSING BRAVATEC > " + strSaveRightCate);
            // Must be assigned before setFilterListByOrder, which returns early while mListSpecVo
            // is null.
            mListSpecVo = vo;

            // Copies are taken before the list is cleared below, because getSubmitTitleData reads
            // only these copies. Older copies are dropped first, and the first match wins in that lookup.
            tempSpecTitleListData.clear();
            for (ListSpecVo.SpecSelector s : this.specTitleListData) {
                tempSpecTitleListData.add(new ListSpecVo.SpecSelector(s));
            }

            // setFilterListByOrder only appends, so the old entries are removed here to avoid
            // doubling them.
            arrBravaTecFilter.clear();
            setFilterListByOrder();

            // Cleared only after the snapshot is taken, so a reused title is the snapshot copy,
            // not the object that was on screen.
            this.specTitleListData.clear();
            int count = 0;
            try {
                // Returns non-null only when the old price title was submit-selected and a
                // submitted price point exists; both calls return the same snapshot object.
                if (getSubmitTitleData(SF_TYPE_PRICE) != null) {
                    this.specTitleListData.add(getSubmitTitleData(SF_TYPE_PRICE));
                } else if (!vo.getPrice_historgram().isEmpty()) {
                    try {
                        // The price title is added only when the histogram is non-empty, so a
                        // response without prices has no price section.
                        this.specTitleListData.add(new ListSpecVo.SpecSelector("가격대", SF_TYPE_PRICE, false, count++, "PriceHistogramList"));
                    } catch (Exception ee) {
                    }
                }
            } catch (Exception e) {
            }
            try {
                // Lookup marks the matched depth-4 entry as selected as a side effect. With no
                // match the pending depth-4 category keeps its earlier value.
                ListSpecVo.CodeValue cd = getDepth4CodeValueByCateCode(vo.getCategory().getDepth_4(), curSelectCate);
                if (cd != null) {
                    setSelectDepth4Cate(cd);
                }

                AppLog.e("-- PARSING BRAVATEC > " + cd + " : " + getSubmitTitleData(SF_TYPE_CATEGORY));
                //공통스펙 DataSetting
                setCurCateMap(mPresenter.getmListCateMapVo());
                if (getSubmitTitleData(SF_TYPE_CATEGORY) != null) {
                    this.specTitleListData.add(getSubmitTitleData(SF_TYPE_CATEGORY));
                    AppLog.e("-- PARSING BRAVATEC 1> " + cd.getCode() + " : " + getSubmitTitleData(SF_TYPE_CATEGORY));
                } else if (!vo.getCategory().getDepth_4().isEmpty()) {

                    // Category entries are copied only on this branch, before the selector is
                    // built from them.
                    setCateGoryList(vo.getCategory().getDepth_4());
                    ListSpecVo.SpecSelector selector = new ListSpecVo.SpecSelector("카테고리", SF_TYPE_CATEGORY, false, count++, "Category");
                    // A match on the list-page category goes straight into submitted data, so the
                    // new title appears with its dot and selected flag on and shows the response's
                    // category name as its select title.
                    ListSpecVo.CodeValue s = getDepth4CodeValueByCateCode(vo.getCategory().getDepth_4(), setFromLpPageCate);
                    if (s != null) {
                        getSubmitData().mBravaTecMiCate = s;
                        selector.setDotVisible(true);
                        selector.setSubmitSelected(true);
                        selector.setSelectTitle(vo.getCategory().getAppCateName());
                    }
                    this.specTitleListData.add(selector);
                }
            } catch (Exception e) {
            }
            try {
                if (getSubmitTitleData(SF_TYPE_BRAND) != null) {
                    this.specTitleListData.add(getSubmitTitleData(SF_TYPE_BRAND));
                } else if (!vo.getBrand().isEmpty()) {
                    this.specTitleListData.add(new ListSpecVo.SpecSelector("브랜드", SF_TYPE_BRAND, false, count++, "BrandList"));
                }
            } catch (Exception e) {
            }
            try {
                if (getSubmitTitleData(SF_TYPE_COLORMAP) != null) {
                    this.specTitleListData.add(getSubmitTitleData(SF_TYPE_COLORMAP));
                } else if (vo.getCustom_rgb() != null && !vo.getCustom_rgb().getSpecMenuList().isEmpty()) {
                    this.specTitleListData.add(new ListSpecVo.SpecSelector("색상", SF_TYPE_COLORMAP, false, count++, "ColorList"));
                }
            } catch (Exception e) {
            }


            // Parent types are tagged here whatever setFilterListByOrder did; its fallback branch
            // never tags review scores.
            try {
                if (!vo.getBbsscore().isEmpty())
                    for (ListSpecVo.CodeValue code : vo.getBbsscore()) {
                        code.setParentType("BBSSCORE");
                    }
                if (!vo.getDiscount().isEmpty())
                    for (ListSpecVo.CodeValue code : vo.getDiscount()) {
                        code.setParentType("DISCOUNT");
                    }


                // A single detail-option title covers custom specs, discount, review score and
                // delivery. It is created when any of these has entries, and reused when any
                // submitted list for them is non-empty.
                if (getSubmitTitleData(SF_TYPE_CUSTOM) != null) {
                    this.specTitleListData.add(getSubmitTitleData(SF_TYPE_CUSTOM));
                } else {
                    if (!vo.getCustom().isEmpty()) {
                        // Parent index here is the position in the custom list. This runs after
                        // setFilterListByOrder, so it overwrites the group number set there.
                        // Example: a group at position 0 with number "27" ends with parent index
                        // 0.
                        for (int i = 0; i < vo.getCustom().size(); i++) {
                            ListSpecVo.Custom mCustom = vo.getCustom().get(i);
                            for (int j = 0; j < mCustom.getSpecMenuList().size(); j++) {
                                mCustom.getSpecMenuList().get(j).setParentIndex(i);
                                mCustom.getSpecMenuList().get(j).setIndex(j);
                            }
                        }
                        this.specTitleListData.add(new ListSpecVo.SpecSelector("상세옵션", SF_TYPE_CUSTOM, false, count++, "CustomList"));
                    } else if (!vo.getBbsscore().isEmpty() || !vo.getDiscount().isEmpty()) {
                        this.specTitleListData.add(new ListSpecVo.SpecSelector("상세옵션", SF_TYPE_CUSTOM, false, count++, "CustomList"));
                    } else if (mPresenter.mDeliveryType.getItems().size() > 0) {
                        this.specTitleListData.add(new ListSpecVo.SpecSelector("상세옵션", SF_TYPE_CUSTOM, false, count++, "CustomList"));
                    }
                }
            } catch (Exception e) {
            }
            for (ListSpecVo.SpecSelector selector : this.specTitleListData) {
                AppLog.e("======= " + selector.getTitle() + " : " + selector.isSubmitSelected());
            }

            // Recording the parsed category lets setListSpecData skip the next call that carries
            // the same category.
            strSaveRightCate = curSelectCate;
            this.wrapperSpecSelectorVo.setSpecSelectors(this.specTitleListData);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //ListSpec 파즈하여 받은 object 로 Adapter List 를 만듬.
    public void setFilterListByOrder() {
        // Starts at 3 and drops by one for each image group. After the first image group, only
        // filterCount values below 2 admit another custom group.
        int specTypeLimitCount = 3;
        if (mListSpecVo == null)
            return;
        mPresenter.setLpMiddleCateWrapper();
        int filterCount = 0;
        // Set when a recommended-brand order entry or a core-spec group is seen; it keeps the
        // first entry from showing a top bar.
        boolean has_filter_specview_two = false;

        if (mListSpecVo.getOrder().size() > 0) {
            for (ListSpecVo.Order order : mListSpecVo.getOrder()) {
                AppLog.e("--- getORDER > " + order.getType());
                // The flag below is set even when the recommended-brand list is empty and no entry
                // is added.
                if (order.getType().equals("REQBRAND")) {
                    if (!mListSpecVo.getReqBrandLP().isEmpty()) {
                        arrBravaTecFilter.add(new ListBravaTecFilterVo("추천브랜드", "", "REQBRAND", mListSpecVo.getReqBrandLP(), false, false, true, filterCount++, false));
                    }
                    has_filter_specview_two = true;
                } else if (order.getType().equals("BRAND")) {
                    // Brand and factory entries are added even when their lists are empty; each
                    // item records its list position before being wrapped.
                    for (int i = 0; i < mListSpecVo.getBrand().size(); i++) {
                        ListSpecVo.CodeValue codeValue = mListSpecVo.getBrand().get(i);
                        codeValue.setParentType("BRAND");
                        codeValue.setOriginPosition(i);
                    }
                    arrBravaTecFilter.add(new ListBravaTecFilterVo("브랜드", "", "BRAND", mListSpecVo.getBrand(), false, false, true, filterCount++, false));
                } else if (order.getType().equals("FACTORY")) {
                    for (int i = 0; i < mListSpecVo.getFactory().size(); i++) {
                        ListSpecVo.CodeValue codeValue = mListSpecVo.getFactory().get(i);
                        codeValue.setParentType("FACTORY");
                        codeValue.setOriginPosition(i);
                    }
                    arrBravaTecFilter.add(new ListBravaTecFilterVo("제조사", "", "FACTORY", mListSpecVo.getFactory(), false, false, true, filterCount++, false));
                } else if (order.getType().equals("BBSSCORE")) {
                    // Unlike brand and factory, the review-score entry is skipped when its list is
                    // empty.
                    if (!mListSpecVo.getBbsscore().isEmpty()) {
                        for (int i = 0; i < mListSpecVo.getBbsscore().size(); i++) {
                            ListSpecVo.CodeValue codeValue = mListSpecVo.getBbsscore().get(i);
                            codeValue.setParentType("BBSSCORE");
                            codeValue.setOriginPosition(i);
                        }
                        arrBravaTecFilter.add(new ListBravaTecFilterVo("상품평점", "", "BBSSCORE", mListSpecVo.getBbsscore(), false, false, true, filterCount++, false));
                    }
                } else if (order.getType().equals("DISCOUNT")) {
                    for (int i = 0; i < mListSpecVo.getDiscount().size(); i++) {
                        ListSpecVo.CodeValue codeValue = mListSpecVo.getDiscount().get(i);
                        codeValue.setParentType("DISCOUNT");
                        codeValue.setOriginPosition(i);
                    }
                    arrBravaTecFilter.add(new ListBravaTecFilterVo("할인율", "", "DISCOUNT", mListSpecVo.getDiscount(), false, false, true, filterCount++, false));
                } else {
                    for (int i = 0; i < mListSpecVo.getCustom().size(); i++) {
                        ListSpecVo.Custom mCustom = mListSpecVo.getCustom().get(i);
                        // The limit is checked per group, so once it is reached the loop stops for
                        // this order entry.
                        if (filterCount < specTypeLimitCount) {
                            if (order.getType().equals(mCustom.getStrGpno())) {
                                for (int j = 0; j < mCustom.getSpecMenuList().size(); j++) {
                                    // A group number that is not numeric throws here. The
                                    // exception reaches the outer try in parserInitLPSpecList and
                                    // stops the whole parse.
                                    mCustom.getSpecMenuList().get(j).setParentIndex(Integer.parseInt(mCustom.getStrGpno()));
                                    mCustom.getSpecMenuList().get(j).setIndex(j);
                                }
                                ListBravaTecFilterVo itemVo = new ListBravaTecFilterVo(mCustom.getStrSpecCateTitle(), "", "CUSTOM", mCustom, false, false, true, filterCount++, false);
                                // Image or highlight order entries make the group a core spec.
                                // Only image entries reduce the limit: with the limit at 3, an
                                // image group at filterCount 0 lowers it to 2, leaving room for
                                // one more custom group.
                                if (order.isImage() || order.isHighlight()) {
                                    if (order.isImage()) {
                                        --specTypeLimitCount;
                                    }
                                    itemVo.setCoreSpec(true);
                                    itemVo.setSpecImageYN(order.isImage());
                                    itemVo.setSpecTextYN(order.isHighlight());
                                    has_filter_specview_two = true;
                                }
                                arrBravaTecFilter.add(itemVo);
                                // Only the first group whose number equals the order type is added
                                // for each order entry.
                                break;
                            }
                        } else {
                            break;
                        }

                    }
                }
            }
        }
        int addSpecCount = 0;
        // Fallback when there is no order list or when the order list produced no entries. Brand,
        // factory and discount are each added only when non-empty, followed by the first custom
        // groups: two when a brand entry exists, three when it does not. Example: a brand entry
        // and five groups give brand plus two groups.
        if (mListSpecVo.getOrder().size() == 0 || arrBravaTecFilter.size() == 0) {
            boolean hasBrandFilter = false;

            if (!mListSpecVo.getBrand().isEmpty()) {
                for (int i = 0; i < mListSpecVo.getBrand().size(); i++) {
                    ListSpecVo.CodeValue codeValue = mListSpecVo.getBrand().get(i);
                    codeValue.setParentType("BRAND");
                    codeValue.setOriginPosition(i);
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("브랜드", "", "BRAND", mListSpecVo.getBrand(), false, false, true, filterCount++, false));
                hasBrandFilter = true;
            }

            if (!mListSpecVo.getFactory().isEmpty()) {
                for (int i = 0; i < mListSpecVo.getFactory().size(); i++) {
                    ListSpecVo.CodeValue codeValue = mListSpecVo.getFactory().get(i);
                    codeValue.setParentType("FACTORY");
                    codeValue.setOriginPosition(i);
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("제조사", "", "FACTORY", mListSpecVo.getFactory(), false, false, true, filterCount++, false));
            }

            if (!mListSpecVo.getDiscount().isEmpty()) {
                for (int i = 0; i < mListSpecVo.getDiscount().size(); i++) {
                    ListSpecVo.CodeValue codeValue = mListSpecVo.getDiscount().get(i);
                    codeValue.setParentType("DISCOUNT");
                    codeValue.setOriginPosition(i);
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("할인율", "", "DISCOUNT", mListSpecVo.getDiscount(), false, false, true, filterCount++, false));
            }

            if (hasBrandFilter)
                addSpecCount = 2;
            else
                addSpecCount = 3;
            AppLog.e("--- order.EMPTY() addSpecCount > " + addSpecCount);
            for (int i = 0; i < mListSpecVo.getCustom().size(); i++) {
                ListSpecVo.Custom mCustom = mListSpecVo.getCustom().get(i);

                for (ListSpecVo.Custom.SpecMenuVo spec : mCustom.getSpecMenuList()) {
                    // Every group gets its parent index set, including groups past the count that
                    // are not added.
                    spec.setParentIndex(Integer.parseInt(mCustom.getStrGpno()));
                }

                if (addSpecCount > 0) {
                    arrBravaTecFilter.add(new ListBravaTecFilterVo(mCustom.getStrSpecCateTitle(), "", "CUSTOM", mCustom, false, false, true, filterCount++, false));
                    --addSpecCount;
                }

            }
        }

        //첫번째 view 에 타이틀 생성
        for (int i = 0; i < this.arrBravaTecFilter.size(); i++) {
            ListBravaTecFilterVo itemVo = arrBravaTecFilter.get(i);
            // Only the first entry can show a top bar, and only when no recommended-brand or
            // core-spec entry set the flag.
            if (i == 0) {
                if (!has_filter_specview_two) {
                    this.arrBravaTecFilter.get(i).setTopbarVisible(true);
                    AppLog.e("setTopbarVisible > " + itemVo.getTitle());
                }
            }
        }

        AppLog.e("--- curSelectCate > " + curSelectCate + " : " + arrBravaTecFilter.size());
        // The wrapper gets the same list object, so a later clear of arrBravaTecFilter also
        // empties what the wrapper holds.
        this.wrapperBravaTecFilterVo.setFilterList(arrBravaTecFilter);
    }


    /**
     * Compares two title lists. A size difference counts as a change; otherwise select titles are
     * compared by index and the first mismatch sets the flag.
     */
    private void setSpectitleDataChange(ArrayList<ListSpecVo.SpecSelector> temp, ArrayList<ListSpecVo.SpecSelector> cur) {

        this.mSelectorChange.isChanged = false;
        AppLog.e("setSpectitleDataChange > temp:" + temp.size() + " cur: " + cur.size());
        if (temp.size() != cur.size()) {//타입 갯수 다른경우
            this.mSelectorChange.isChanged = true;
        } else {
            for (int i = 0; i < temp.size(); i++) {
                AppLog.e("setSpectitleDataChange > " + temp.get(i).getSelectTitle() + " : " + cur.get(i).getSelectTitle());
                if (!temp.get(i).getSelectTitle().equals(cur.get(i).getSelectTitle())) {
                    this.mSelectorChange.isChanged = true;
                    break;
                }
            }
        }

    }


    /**
     * Looks for a title to carry over into a new parse. It returns the first snapshot entry whose
     * class type matches, is submit-selected, and has non-empty submitted data of that type. The
     * detail-option case accepts any of its four submitted lists. For discount or temp category
     * types nothing sets hasData, so the result is always null.
     */
    public ListSpecVo.SpecSelector getSubmitTitleData(int type) {


        for (ListSpecVo.SpecSelector s : this.tempSpecTitleListData) {
            boolean hasData = false;
            if (s.getClasstype() == type) {
                if (s.isSubmitSelected()) {
                    switch (type) {
                        case SF_TYPE_CATEGORY:
                            if (getSubmitData().mBravaTecMiCate != null) {
                                hasData = true;
                            }
                            break;
                        case SF_TYPE_PRICE:
                            if (this.getSubmitData().mSubmitPricePosition != null) {
                                hasData = true;
                            }
                            break;
                        case SF_TYPE_COLORMAP:
                            if (!this.getSubmitData().mColorList.isEmpty()) {
                                hasData = true;
                            }
                            break;
                        case SF_TYPE_BRAND:
                            if (!this.getSubmitData().mBrandList.isEmpty()) {
                                hasData = true;
                            }
                            break;
                        case SF_TYPE_FACTORY:
                            if (!this.getSubmitData().mFactoryList.isEmpty()) {
                                hasData = true;
                            }
                            break;

                        case SF_TYPE_CUSTOM:
                            if (!this.getSubmitData().mCustomList.isEmpty() || !this.getSubmitData().mDisCountList.isEmpty()
                                    || !this.getSubmitData().mBbsScoreList.isEmpty() || !this.getSubmitData().mDeliveryList.isEmpty()) {
                                hasData = true;
                            }
                            break;


                    }
                    if (hasData) { //type 이 일치하고 submit 데이터가 있는 경우만 돌려준다.
                        return s;
                    }
                }

            }
        }
        return null;
    }

    /**
     * Searches the live title list and returns the first selector of the given type, whatever its
     * flags.
     */
    public ListSpecVo.SpecSelector getVisibleTitleDataWithClassType(int classtype) {
        for (ListSpecVo.SpecSelector s : this.specTitleListData) {
            if (s.getClasstype() == classtype) {
                return s;
            }
        }
        return null;
    }


    /**
     * Removes only the first title of the given type; with no match the list is left unchanged.
     */
    public void removeSpecTitleData(int classtype) {
        int index = -1;
        for (int i = 0; i < this.specTitleListData.size(); i++) {
            if (this.specTitleListData.get(i).getClasstype() == classtype) {
                index = i;
                break;
            }
        }

        //제거할것 찾았으니 제거해준다.
        if (index >= 0)
            this.specTitleListData.remove(index);
    }


    /**
     * Stores the map object itself, so later changes to the caller's map also show here.
     */
    public void setCurCateMap(ListCateMapVo lpCateMapVo) {
        this.lpCateMapVo = lpCateMapVo;
    }

    public ListCateMapVo getCurCateMap() {
        return lpCateMapVo;

    }

    /**
     * Copies the references into this list; the entries themselves are shared with the response.
     */
    public void setCateGoryList(ArrayList<ListSpecVo.CodeValue> mAlterDepth4) {
        categoryVoArrayList.clear();
        categoryVoArrayList.addAll(mAlterDepth4);

    }

    public ArrayList<ListSpecVo.CodeValue> getCategoryVoArrayList() {
        return categoryVoArrayList;
    }

    /**
     * Stores a new selector built by SpecSelector's copy constructor, or clears the stored one on
     * null.
     */
    private void setTempMicateSelectSpecSelector(ListSpecVo.SpecSelector specSelector) {
        if (specSelector != null) {
            mTempSpecSelector = new ListSpecVo.SpecSelector(specSelector);
        } else {
            mTempSpecSelector = null;
        }

    }

    private ListSpecVo.SpecSelector getTempMicateSelectSpecSelector() {
        return mTempSpecSelector;
    }

    public ArrayList<ListSpecVo.SpecSelector> getSpecTitleListData() {
        return specTitleListData;
    }

    /**
     * Same lookup as getVisibleTitleDataWithClassType, with a guard for an empty list.
     */
    public ListSpecVo.SpecSelector getSelectorSpecByType(int type) {
        if (this.specTitleListData != null && this.specTitleListData.size() > 0) {
            for (ListSpecVo.SpecSelector selector : this.specTitleListData) {
                if (selector.getClasstype() == type) {
                    return selector;
                }
            }
        }
        return null;
    }


    /**
     * Returns the first entry whose code equals the given code and sets that entry's selected
     * flag. Nothing is marked when no entry matches, and a null code gives null.
     */
    private ListSpecVo.CodeValue getDepth4CodeValueByCateCode(ArrayList<ListSpecVo.CodeValue> mCodeValues, String code) {
        for (ListSpecVo.CodeValue value : mCodeValues) {
            if (value.getCode().equals(code)) {
                value.setCodevalueSelected(true);
                return value;
            }
        }
        return null;
    }


    public ListSpecVo getmListSpecVo() {
        return mListSpecVo;
    }


    /**
     * Re-parses only when a current category is set, a response is given, and the category differs
     * from the last parsed one. Example: current "A" and saved "A" skip the parse, so earlier
     * selections stay. After a parse the list presenter's addSerchCategory runs.
     */
    public void setListSpecData(ListSpecVo mListVo) {
        if (!Utils.isEmpty(curSelectCate) && mListVo != null) {
            if (!Utils.isEmpty(strSaveRightCate) && strSaveRightCate.equals(curSelectCate)) {
                AppLog.e("--- 카테고리가 같아서 스펙데이터가 리셋이안됩니다. " + curSelectCate + " : " + strSaveRightCate);
            } else {
                parserInitLPSpecList(mListVo);
                mPresenter.addSerchCategory();
            }
        }
    }

    /**
     * Parses without the category check and does not call addSerchCategory.
     */
    public void resetListSpecData(ListSpecVo mListVo) {
        parserInitLPSpecList(mListVo);

    }

    public void setSelectedSpec(ListSpecVo.SpecSelector selector) {
        mSelectedSpec = selector;
    }

    public ListSpecVo.SpecSelector getmSelectedSpec() {
        return mSelectedSpec;
    }

    public void setSelectDepth4Cate(ListSpecVo.CodeValue code) {
        mSelectDepth4Cate = code;
    }

    /**
     * Toggles a brand in the pending list. An entry with equal code and name is removed by its
     * index, so a different object with the same values also counts as a match; otherwise the
     * value is appended.
     */
    public void setSelectBrandList(ListSpecVo.CodeValue val) {
        boolean hasEquleBrand = false;
        int index = 0;
        for (int i = 0; i < mSelectBrandList.size(); i++) {
            ListSpecVo.CodeValue c = mSelectBrandList.get(i);
            if (c.getCode().equals(val.getCode()) && c.getName().equals(val.getName())) {
                hasEquleBrand = true;
                index = i;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectBrandList.remove(index);

        } else {
            mSelectBrandList.add(val);
        }
    }

    /**
     * The match test uses code and name, but removal goes through remove(val), so which entry is
     * removed depends on the class's equals.
     */
    public void setSelectFactoryList(ListSpecVo.CodeValue val) {
        boolean hasEquleBrand = false;
        for (ListSpecVo.CodeValue c : mSelectFactoryList) {
            if (c.getCode().equals(val.getCode()) && c.getName().equals(val.getName())) {
                hasEquleBrand = true;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectFactoryList.remove(val);
        } else {
            mSelectFactoryList.add(val);
        }
    }

    /**
     * Toggles a detail-option spec, matching on group title and spec number and removing by the
     * matched index.
     */
    public void setSelectCustomList(ListSpecVo.Custom.SpecMenuVo val) {
        boolean hasEquleBrand = false;
        int index = 0;
        for (int i = 0; i < mSelectCustomList.size(); i++) {
            ListSpecVo.Custom.SpecMenuVo c = mSelectCustomList.get(i);
            if (c.getStrSpecGroupTitle().equals(val.getStrSpecGroupTitle()) && c.getStrSpecNo().equals(val.getStrSpecNo())) {
                hasEquleBrand = true;
                index = i;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectCustomList.remove(index);
        } else {
            mSelectCustomList.add(val);
        }
    }

    /**
     * Same toggle as the factory one, on the pending discount list.
     */
    public void setSelectDisCountList(ListSpecVo.CodeValue val) {
        boolean hasEquleBrand = false;
        for (ListSpecVo.CodeValue c : mSelectDiscountList) {
            if (c.getCode().equals(val.getCode()) && c.getName().equals(val.getName())) {
                hasEquleBrand = true;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectDiscountList.remove(val);
        } else {
            mSelectDiscountList.add(val);
        }
    }

    /**
     * Same toggle, on the pending review-score list.
     */
    public void setSelectBbsScoreList(ListSpecVo.CodeValue val) {
        boolean hasEquleBrand = false;
        for (ListSpecVo.CodeValue c : mSelectBbsScoreList) {
            if (c.getCode().equals(val.getCode()) && c.getName().equals(val.getName())) {
                hasEquleBrand = true;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectBbsScoreList.remove(val);
        } else {
            mSelectBbsScoreList.add(val);
        }
    }

    /**
     * Toggles a delivery item, matching on type and title and removing through remove(val).
     */
    public void setSelectDeliveryData(FilterModel.FilterItem val) {
        boolean hasEquleBrand = false;
        for (FilterModel.FilterItem c : mSelectDeliveryList) {
            if (val.getType() == c.getType() && val.getTitle().equals(c.getTitle())) {
                hasEquleBrand = true;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectDeliveryList.remove(val);
        } else {
            mSelectDeliveryList.add(val);
        }
    }

    /**
     * Same toggle on the pending color list, matching on group title and spec number.
     */
    public void setSelectColorList(ListSpecVo.Custom.SpecMenuVo val) {
        boolean hasEquleBrand = false;
        for (ListSpecVo.Custom.SpecMenuVo c : mSelectColorList) {
            if (c.getStrSpecGroupTitle().equals(val.getStrSpecGroupTitle()) && c.getStrSpecNo().equals(val.getStrSpecNo())) {
                hasEquleBrand = true;
                break;
            }
        }
        if (hasEquleBrand) {
            mSelectColorList.remove(val);
        } else {
            mSelectColorList.add(val);
        }
    }


    public ListSpecVo.PriceHistogramList.PricePoint getSelectPricePosition() {
        return selectPricePosition;
    }

    public void setSelectPricePosition(ListSpecVo.PriceHistogramList.PricePoint selectPricePosition) {
        this.selectPricePosition = selectPricePosition;
    }


    public void setStrBrandSeachText(String textSearch) {
        strBrandSeachText = textSearch;
    }

    public String getStrBrandSeachText() {
        return strBrandSeachText;
    }

    /**
     * Only stores the code; it takes effect at the next setListSpecData or parse.
     */
    public void setCategory(String category) {
        curSelectCate = category;
    }

    public void setSetFromLpPageCate(String strCate) {
        setFromLpPageCate = strCate;
    }

    public String getCurSelectCate() {
        return curSelectCate;
    }

    /**
     * Clears every pending selection and removes the temp category title; submitted data is left
     * as it is. When needResetDepth4 is true it also resets the category choice, turns off the
     * dots on all titles, and clears the selected flag on every depth-4 entry of the current
     * response.
     */
    public void clearBravaTecView(boolean needResetDepth4) {

        AppLog.e("--- clearBravaTecView " + needResetDepth4);

        this.strBrandSeachText = "";
        this.selectPricePosition = null;
        this.mSelectBrandList.clear();
        this.mSelectFactoryList.clear();
        this.mSelectCustomList.clear();
        this.mSelectColorList.clear();
        this.mSelectDiscountList.clear();
        this.mSelectBbsScoreList.clear();
        this.mSelectDeliveryList.clear();

        removeSpecTitleData(SF_TYPE_CATEGORY_TEMP);

        if (!needResetDepth4) return;


        // Example: with current category "X" and pending depth-4 code "X", the current category
        // moves to the parent code the list presenter returns for "X".
        if (mSelectDepth4Cate != null && getCurSelectCate().equals(mSelectDepth4Cate.getCode())) {
            setCategory(mAct.mPresenter.getMiCategoryParentCate(getCurSelectCate()));
        }
        this.mSelectDepth4Cate = null;


        for (int i = 0; i < specTitleListData.size(); i++) {
            specTitleListData.get(i).setDotVisible(false);
        }

        // Needs a parsed response, since it reads depth-4 entries from mListSpecVo.
        for (int i = 0; i < mListSpecVo.getCategory().getDepth_4().size(); i++) {
            mListSpecVo.getCategory().getDepth_4().get(i).setCodevalueSelected(false);
        }

    }

    public BravaTecSubmitData getSubmitData() {
        return mSubmitData;
    }

    /**
     * Returns the same stored copy as the private getter above.
     */
    public ListSpecVo.SpecSelector getSpecSelectorWithType() {
        return mTempSpecSelector;
    }

    /**
     * Updates the selected flag of each visible title, not its dot, from pending and submitted
     * data together.
     */
    public void specSelectorDotVisibleRefresh() {
        for (ListSpecVo.SpecSelector s : this.getSpecTitleListData()) {
            s.setSubmitSelected(getSelectorHasAtleastOneByAllData(s));
        }
    }

    //해당 스펙selector 중 어라도 데이터가 있으면 true를 뱉어준다.
    public boolean getSelectorHasAtleastOneByAllData(ListSpecVo.SpecSelector s) {
        // Union of pending and submitted data for the title's type. getSubmitData never returns
        // null here, so each submitted check runs. Types with no case return false.
        boolean hasData = false;
        switch (s.getClasstype()) {
            case SF_TYPE_CATEGORY://카테고리
                hasData = this.mSelectDepth4Cate != null;
                if (getSubmitData() != null && getSubmitData().mBravaTecMiCate != null) hasData = true;
                break;
            case SF_TYPE_BRAND:
                hasData = !this.mSelectBrandList.isEmpty();
                if (getSubmitData() != null && !getSubmitData().mBrandList.isEmpty()) hasData = true;
                break;
            case SF_TYPE_FACTORY:
                hasData = !this.mSelectFactoryList.isEmpty();
                if (getSubmitData() != null && !getSubmitData().mFactoryList.isEmpty())
                    hasData = true;
                break;
            case SF_TYPE_COLORMAP:
                hasData = !this.mSelectColorList.isEmpty();
                if (getSubmitData() != null && !getSubmitData().mColorList.isEmpty()) hasData = true;
                break;
            case SF_TYPE_PRICE:
                hasData = this.getSelectPricePosition() != null;
                if (getSubmitData() != null && getSubmitData().mSubmitPricePosition != null)
                    hasData = true;
                break;
            case SF_TYPE_CUSTOM:
                hasData = !this.mSelectCustomList.isEmpty() || !mSelectDiscountList.isEmpty()
                        || !mSelectBbsScoreList.isEmpty() || !mSelectDeliveryList.isEmpty();
                if (getSubmitData() != null && !this.getSubmitData().mCustomList.isEmpty())
                    hasData = true;
                if (getSubmitData() != null && !this.getSubmitData().mDisCountList.isEmpty())
                    hasData = true;
                if (getSubmitData() != null && !this.getSubmitData().mBbsScoreList.isEmpty())
                    hasData = true;
                if (getSubmitData() != null && !this.getSubmitData().mDeliveryList.isEmpty())
                    hasData = true;
                break;
        }
        return hasData;
    }

    //해당 스펙selector 중 현재 선택된 데이터가 하나라도 있으면 true를 뱉어준다.
    public boolean getSelectorHasAtleastOneOfAll(ListSpecVo.SpecSelector s) {
        // Pending data only; a selection that was submitted but then cleared from the pending
        // lists gives false here.
        boolean hasData = false;
        switch (s.getClasstype()) {
            case SF_TYPE_PRICE:
                hasData = this.getSelectPricePosition() != null;
                break;
            case SF_TYPE_CATEGORY:
                hasData = this.mSelectDepth4Cate != null;
                break;
            case SF_TYPE_FACTORY:
                hasData = !this.mSelectFactoryList.isEmpty();
                break;
            case SF_TYPE_BRAND:
                hasData = !this.mSelectBrandList.isEmpty();
                break;
            case SF_TYPE_CUSTOM:
                hasData = !this.mSelectCustomList.isEmpty()
                        || !mSelectDiscountList.isEmpty()
                        || !mSelectBbsScoreList.isEmpty()
                        || !mSelectDeliveryList.isEmpty();
                break;
            case SF_TYPE_COLORMAP:
                hasData = !this.mSelectColorList.isEmpty();
                break;
        }
        return hasData;
    }


    /**
     * Casts the activity's application to the app's application class and passes both strings to
     * its tracker.
     */
    public void setEventTrackerFA(String cate, String categoryName){
        ApplicationMinovo applicationMinovo = (ApplicationMinovo)mAct.getApplication();
        applicationMinovo.doEventTrackerFA(cate  , categoryName);
    }

    /**
     * Passes the three strings to the list presenter's search-check call, with the other arguments
     * fixed.
     */
    public void sendLpLogDataClickAtt(String displayType, String lpListtype, String attText) {
        mAct.mPresenter.sendMobileLpDetailSearchCheck(3, null, null, displayType,lpListtype  , attText , -1);
    }


    public ListSpecVo.WrapperSpecSelectorVo getWrapperSpecSelectorVo() {
        return wrapperSpecSelectorVo;
    }


    /**
     * Inner class, so it reads and writes the outer presenter's pending fields directly; submit
     * and cloneThis move data between the two layers.
     */
    public class BravaTecSubmitData {
        public ListSpecVo.PriceHistogramList.PricePoint mSubmitPricePosition = null;
        public ListSpecVo.CodeValue mBravaTecMiCate = null;
        public ArrayList<ListSpecVo.CodeValue> mBrandList = new ArrayList<ListSpecVo.CodeValue>();
        public ArrayList<ListSpecVo.CodeValue> mFactoryList = new ArrayList<ListSpecVo.CodeValue>();
        public ArrayList<ListSpecVo.Custom.SpecMenuVo> mCustomList = new ArrayList<ListSpecVo.Custom.SpecMenuVo>();
        public ArrayList<ListSpecVo.Custom.SpecMenuVo> mColorList = new ArrayList<ListSpecVo.Custom.SpecMenuVo>();
        public ArrayList<ListSpecVo.CodeValue> mDisCountList = new ArrayList<ListSpecVo.CodeValue>();
        public ArrayList<ListSpecVo.CodeValue> mBbsScoreList = new ArrayList<ListSpecVo.CodeValue>();
        /**
         * Title snapshot taken at submit. It holds the same selector objects as the title list at
         * that moment, not copies.
         */
        public ArrayList<ListSpecVo.SpecSelector> allSpecSelector = new ArrayList<ListSpecVo.SpecSelector>();
        public ArrayList<FilterModel.FilterItem> mDeliveryList = new ArrayList<>();

        /**
         * Merges outside selections into the submitted lists and then reports whether any
         * submitted field is set, so each call can change submitted data. Main-select items are
         * routed by type code and object class: codes 8 and 1 go to brands, 2 goes to custom or
         * discount depending on the class, 10 to discount, 12 to review score, and 4 sets the
         * price only while none is set.
         */
        public boolean isDataOn() {

            if (mPresenter != null) {
                if(mPresenter.getArrMainSelect().size() > 0){
                    for(LpSelect lpSelect : mPresenter.getArrMainSelect()){
                        AppLog.e("--- lpSelect add > " + lpSelect.toString());
                        if(lpSelect.type == 8 && lpSelect.obj instanceof ListSpecVo.CodeValue){
                            // contains uses equals, so an item already present is not appended
                            // again on later calls.
                            if(!mBrandList.contains(lpSelect.obj)) mBrandList.add((ListSpecVo.CodeValue) lpSelect.obj);
                        }
                        if(lpSelect.type == 1 && lpSelect.obj instanceof ListSpecVo.CodeValue){
                            if(!mBrandList.contains(lpSelect.obj)) mBrandList.add((ListSpecVo.CodeValue) lpSelect.obj);
                        }
                        if(lpSelect.type == 2){
                            if(lpSelect.obj instanceof ListSpecVo.Custom.SpecMenuVo){
                                if(!mCustomList.contains((ListSpecVo.Custom.SpecMenuVo)lpSelect.obj)) mCustomList.add((ListSpecVo.Custom.SpecMenuVo)lpSelect.obj);
                            }else if((lpSelect.obj instanceof ListSpecVo.CodeValue)){
                                if(!mDisCountList.contains((ListSpecVo.CodeValue)lpSelect.obj)) mDisCountList.add((ListSpecVo.CodeValue)lpSelect.obj);
                            }
                        }
                        if(lpSelect.type == 10 && lpSelect.obj instanceof ListSpecVo.CodeValue){
                            if(!mDisCountList.contains(lpSelect.obj)) mDisCountList.add((ListSpecVo.CodeValue) lpSelect.obj);
                        }
                        if(lpSelect.type == 12 && lpSelect.obj instanceof ListSpecVo.CodeValue){
                            if(!mBbsScoreList.contains(lpSelect.obj)) mBbsScoreList.add((ListSpecVo.CodeValue) lpSelect.obj);
                        }
                        if(lpSelect.type == 4 && lpSelect.obj instanceof ListSpecVo.PriceHistogramList.PricePoint){
                            if(this.mSubmitPricePosition == null){ this.mSubmitPricePosition = (ListSpecVo.PriceHistogramList.PricePoint)lpSelect.obj; }
                        }
                    }
                }
                // Selected delivery entries are appended when not already present.
                if(mPresenter.mDeliveryType != null && mPresenter.mDeliveryType.getItems().size() > 0){
                    for(FilterModel.FilterItem data : mPresenter.mDeliveryType.getItems()){
                        if(data.isChecked()){
                            if(!mDeliveryList.contains(data)) mDeliveryList.add(data);
                        }
                    }
                }
            }

            // Any one non-null or non-empty submitted field gives true. Color is checked too,
            // though the merge above never fills it.
            if (mSubmitPricePosition != null) {
                return true;
            }else if(mBravaTecMiCate != null){
                return true;
            }
            else if(!mBrandList.isEmpty()){
                return true;
            }
            else if(!mFactoryList.isEmpty()){
                return true;
            }
            else if(!mCustomList.isEmpty()){
                return true;
            }
            else if(!mDisCountList.isEmpty()){
                return true;
            }
            else if(!mBbsScoreList.isEmpty()){
                return true;
            }
            else if(!mDeliveryList.isEmpty()){
                return true;
            }
            else if(!mColorList.isEmpty()){
                return true;
            }else {
                return false;
            }
        }


        /**
         * Copies pending into submitted. Lists are refilled with the pending elements, so later
         * toggles do not change submitted lists, but the element objects are shared. Price and
         * category are copied as references.
         */
        public void submit() {
            AppLog.e("---BravaTecSubmitData submit");
            this.mSubmitPricePosition = selectPricePosition;
            this.mBravaTecMiCate = mSelectDepth4Cate;
            if(mSelectDepth4Cate != null) AppLog.e("--- " + this.mBravaTecMiCate.getCode() + " : " + this.mBravaTecMiCate.isCodevalueSelected());
            this.mBrandList.clear();
            this.mBrandList.addAll(mSelectBrandList);
            this.mFactoryList.clear();
            this.mFactoryList.addAll(mSelectFactoryList);
            this.mCustomList.clear();
            this.mCustomList.addAll(mSelectCustomList);
            this.mDisCountList.clear();
            this.mDisCountList.addAll(mSelectDiscountList);
            this.mBbsScoreList.clear();
            this.mBbsScoreList.addAll(mSelectBbsScoreList);
            this.mDeliveryList.clear();
            this.mDeliveryList.addAll(mSelectDeliveryList);
            this.mColorList.clear();
            this.mColorList.addAll(mSelectColorList);
            this.allSpecSelector.clear();
            this.allSpecSelector.addAll(specTitleListData);

        }

        /**
         * Copies submitted back into pending, to drop unsubmitted edits. The title list is
         * restored only when a snapshot exists; before the first submit the current titles stay.
         * The depth-4 entries' selected flags are not updated.
         */
        public void cloneThis() {


            selectPricePosition = this.mSubmitPricePosition;
            mSelectDepth4Cate = this.mBravaTecMiCate;
            mSelectBrandList.clear();
            mSelectBrandList.addAll(mBrandList);
            mSelectFactoryList.clear();
            mSelectFactoryList.addAll(mFactoryList);
            mSelectCustomList.clear();
            mSelectCustomList.addAll(mCustomList);
            mSelectDiscountList.clear();
            mSelectDiscountList.addAll(mDisCountList);
            mSelectBbsScoreList.clear();
            mSelectBbsScoreList.addAll(mBbsScoreList);
            mSelectDeliveryList.clear();
            mSelectDeliveryList.addAll(mDeliveryList);
            mSelectColorList.clear();
            mSelectColorList.addAll(mColorList);
            if (this.allSpecSelector != null && !this.allSpecSelector.isEmpty()) {
                specTitleListData.clear();
                specTitleListData.addAll(this.allSpecSelector);
            }
        }


        /**
         * Rebuilds the submitted lists from a JSON bundle with Gson, reading keys in a fixed
         * order. A missing key gives a null array, and the exception is caught and printed, so
         * that list and all later ones stay empty. Review scores are read from "mBbsScore", and
         * selector entries are appended to the live title list.
         */
        public void cloneFromNabvigation(JSONObject bundle) {
            try {
                this.mBrandList.clear();
                this.mFactoryList.clear();
                this.mCustomList.clear();
                this.mDisCountList.clear();
                this.mBbsScoreList.clear();
                this.mDeliveryList.clear();
                this.mColorList.clear();
                JSONArray brandarr = bundle.optJSONArray("mBrandList");
                for (int i = 0; i < brandarr.length(); i++) {
                    ListSpecVo.CodeValue code = new GsonBuilder().serializeNulls().create().fromJson(brandarr.getJSONObject(i).toString(), ListSpecVo.CodeValue.class);
                    this.mBrandList.add(code);
                }
                JSONArray arrayCode = bundle.optJSONArray("mDisCountList");
                for (int i = 0; i < arrayCode.length(); i++) {
                    ListSpecVo.CodeValue code = new GsonBuilder().serializeNulls().create().fromJson(arrayCode.getJSONObject(i).toString(), ListSpecVo.CodeValue.class);
                    this.mDisCountList.add(code);
                }
                JSONArray custonarr = bundle.optJSONArray("mCustomList");
                for (int i = 0; i < custonarr.length(); i++) {
                    ListSpecVo.Custom.SpecMenuVo code = new GsonBuilder().serializeNulls().create().fromJson(custonarr.getJSONObject(i).toString(), ListSpecVo.Custom.SpecMenuVo.class);
                    this.mCustomList.add(code);
                }
                JSONArray colorarr = bundle.optJSONArray("mColorList");
                for (int i = 0; i < colorarr.length(); i++) {
                    ListSpecVo.Custom.SpecMenuVo code = new GsonBuilder().serializeNulls().create().fromJson(colorarr.getJSONObject(i).toString(), ListSpecVo.Custom.SpecMenuVo.class);
                    this.mColorList.add(code);
                }
                JSONArray factoryarr = bundle.optJSONArray("mFactoryList");
                for (int i = 0; i < factoryarr.length(); i++) {
                    ListSpecVo.CodeValue code = new GsonBuilder().serializeNulls().create().fromJson(factoryarr.getJSONObject(i).toString(), ListSpecVo.CodeValue.class);
                    this.mFactoryList.add(code);
                }
                JSONArray bbsarr = bundle.optJSONArray("mBbsScore");
                for (int i = 0; i < bbsarr.length(); i++) {
                    ListSpecVo.CodeValue code = new GsonBuilder().serializeNulls().create().fromJson(bbsarr.getJSONObject(i).toString(), ListSpecVo.CodeValue.class);
                    this.mBbsScoreList.add(code);
                }
                JSONArray deliveryarr = bundle.optJSONArray("mDeliveryList");
                for (int i = 0; i < deliveryarr.length(); i++) {
                    FilterModel.FilterItem code = new GsonBuilder().serializeNulls().create().fromJson(deliveryarr.getJSONObject(i).toString(), FilterModel.FilterItem.class);
                    this.mDeliveryList.add(code);
                }
                JSONArray allarr = bundle.optJSONArray("allSpecSelector");
                for (int i = 0; i < allarr.length(); i++) {
                    ListSpecVo.SpecSelector code = new GsonBuilder().serializeNulls().create().fromJson(allarr.getJSONObject(i).toString(), ListSpecVo.SpecSelector.class);
                    getSpecTitleListData().add(code);
                }

                // Price is parsed only when its string is non-empty; otherwise any earlier
                // submitted price stays. The submitted category is never set here.
                if(!Utils.isEmpty(bundle.optString("mSubmitPricePosition"))) this.mSubmitPricePosition= new GsonBuilder().serializeNulls().create().fromJson(bundle.optString("mSubmitPricePosition"), ListSpecVo.PriceHistogramList.PricePoint.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the submitted layer and turns off both flags on each visible title. Pending lists
         * and the allSpecSelector snapshot are kept, so a later cloneThis still restores that
         * title list.
         */
        public void clearSubmitData() {

            AppLog.e("--- BravaTecSubmitData clear > ");
            mSubmitPricePosition = null;
            mBravaTecMiCate = null;
            mBrandList.clear();
            mFactoryList.clear();
            mCustomList.clear();
            mDisCountList.clear();
            mBbsScoreList.clear();
            mDeliveryList.clear();
            mColorList.clear();

            for (int i = 0; i < specTitleListData.size(); i++) {
                specTitleListData.get(i).setDotVisible(false);
                specTitleListData.get(i).setSubmitSelected(false);
            }
        }
    }

    /**
     * Returns the first custom filter entry whose group holds a spec with the same spec number, or
     * null when none does.
     */
    public ListBravaTecFilterVo getFilterDataByCustom(ListSpecVo.Custom.SpecMenuVo spec) {

        for (ListBravaTecFilterVo filterVo : getWrapperBravaTecFilterVo().getFilterList()) {
            if (filterVo.getSpectype().equals("CUSTOM")) {
                if (filterVo.getData() instanceof ListSpecVo.Custom) {
                    for (ListSpecVo.Custom.SpecMenuVo specMenuVo : ((ListSpecVo.Custom) filterVo.getData()).getSpecMenuList()) {
                        if (specMenuVo.getStrSpecNo().equals(spec.getStrSpecNo())) {
                            return filterVo;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first filter entry with the given spec type string, such as "BRAND" or "CUSTOM".
     */
    public ListBravaTecFilterVo getFilterDataBySpecType(String type) {
        for (ListBravaTecFilterVo filterVo : getWrapperBravaTecFilterVo().getFilterList()) {
            if (filterVo.getSpectype().equals(type)) return filterVo;
        }
        return null;
    }

    public ListSpecVo.WrapperBravaTecFilterVo getWrapperBravaTecFilterVo() {
        return this.wrapperBravaTecFilterVo;
    }

}
