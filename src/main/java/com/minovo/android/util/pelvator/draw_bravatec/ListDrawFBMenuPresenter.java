/*
 * Builds and drives a two-pane filter drawer: a main list of section headers (manufacturer, brand
 * and custom spec groups), a sub list holding the items of the chosen header, and a top strip of
 * current picks. Server data, either a ListSpecVo or a JSON response, becomes FactoryVo, BrandVo
 * and CustomSpecListVo, plus the flat header list fbListDatas, whose row positions mapTitle
 * indexes by key. Each pick is an LpSelect in arrRightSelect, tagged by type (0 manufacturer, 1
 * brand, 2 custom spec, 3 subcategory, 4 price range, 5 text), and header counts are always
 * recomputed from that list. setAdapters and setOnDrawFBMenuPresenterListener must run before the
 * selection methods, since many of them call the adapters and listener without null checks.
 * clickFBOK validates the price range, pushes the picks to the shared listener and triggers its
 * refresh.
 */
package com.minovo.android.util.pelvator.draw_bravatec;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.minovo.android.adapter.LpRightMenuFBAdapter;
import com.minovo.android.adapter.LpRightMenuTopAdapter;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SearchTextUtil;
import com.minovo.android.util.OrderingByKoreanEnglishNumbuerSpecial;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.OnListDrawMenuAndCommonListener;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.pelvator.BrandListVo;
import com.minovo.android.vo.pelvator.BrandVo;
import com.minovo.android.vo.pelvator.CustomSpecListVo;
import com.minovo.android.vo.pelvator.FactoryListVo;
import com.minovo.android.vo.pelvator.FactoryVo;
import com.minovo.android.vo.pelvator.ListRightTitleVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpListMiseVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.PriceRangeVo;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import org.json.JSONObject;

import retrofit2.Call;

public class ListDrawFBMenuPresenter {

    /**
     * Activity used for toasts, hiding the keyboard and error reporting, and as the source of the
     * URL type handed to FactoryVo and BrandVo.
     */
    private BaseListActivity mAct;

    /**
     * Main adapter shows fbListDatas, the sub adapter shows the items of the selected header, and
     * the top adapter shows arrRightSelect; all three stay null until setAdapters.
     */
    private LpRightMenuFBAdapter mMainAdapter;
    private LpRightMenuFBAdapter mSubAdapter;
    private LpRightMenuTopAdapter mTopAdapter;

    /**
     * Unfiltered copy of the items for the current sub section; textChange filters from it and
     * subAdapterSearch restores it when the input is empty.
     */
    private ArrayList<Object> arrSubListDatas = new ArrayList<>();

    /**
     * Category set by setCategory; it is compared against strSaveRightCate to decide whether
     * setTopABType has to rebuild the headers.
     */
    private String rightMenuCate;
    /**
     * Category the headers were last built for; written at the end of each header build.
     */
    private String strSaveRightCate;
    private String strSaveRightKeyword;
    /**
     * Reset to an empty string whenever the drawer or the sub section changes.
     */
    private String strSubListSearchText;
    private String keyword;                //검색어
    /**
     * Last sort choice made in the sub list's search bar, stored by the two clickSearchHolder
     * methods.
     */
    private int searchHolderSelect;    //검색창 선택..
    /**
     * Key (strSimpleName) of the header whose items fill the sub list, or "" when none; the sort
     * handlers branch on it.
     */
    private String saveLeftTitleName;

    /**
     * Stored from the constructor and only returned by getURLTYPE; the VO builders read
     * mAct.getURLTYPE() instead.
     */
    private int URLTYPE;
    /**
     * Working selection list for this drawer; each LpSelect carries a type, an item index and a
     * motherIndex (the custom group index for type 2, the max price for type 4).
     */
    private ArrayList<LpSelect> arrRightSelect;      //FB 말고 선택용..

    /**
     * SRP 필터 관련
     */
    private FactoryVo mFactoryVo;                //제조사
    private BrandVo mBrandVo;                    //브렌드
    private LpListMiseVo mMisecateVo;            //미세카테고리
    /**
     * Last parsed spec payload; later steps read its category, factory, brand and custom parts.
     */
    private ListSpecVo mListSpecVo;              //필터 스펙 데이터

    /**
     * Custom spec groups; group n appears in fbListDatas under the key "Custom&n" and supplies the
     * items for that header.
     */
    private CustomSpecListVo mCustomSpecListVo;       //커스텀 스펙 변환 VO
    private PriceRangeVo mPriceRangeVo;          //가격대

    /**
     * Flat header list of ListRightTitleVo rows, in the order manufacturer, brand, then custom
     * groups; every position stored in mapTitle must point at a row of this list.
     */
    private ArrayList<Object> fbListDatas = new ArrayList<>();

    /**
     * With a manufacturer, a brand and two custom groups this holds {FactoryVo→0, BrandVo→1,
     * Custom&0→2, Custom&1→3}; a section left out of fbListDatas has no key at all.
     */
    private HashMap<String, Integer> mapTitle; // 키값, 위치


    private OnListDrawFBMenuPresenterListener mDrawFBMenuPresenterListener;
    private OnListDrawMenuAndCommonListener mLpCommonPresenterListener;

    /**
     * Drawer view bound to this presenter; it is created in the constructor and recreated by
     * initBottomSheet if it is ever null.
     */
    PelvaTorFBDrawMenuView mPelvaTorFBDrawMenuView;

    /**
     * Only stores its collaborators and builds the view; the adapters and the drawer listener are
     * still null afterwards.
     */
    public ListDrawFBMenuPresenter(BaseListActivity act, OnListDrawMenuAndCommonListener activityInSRPListFragment, int urltype) {
        this.mLpCommonPresenterListener = activityInSRPListFragment;
        this.URLTYPE = urltype;
        this.mAct = act;

        setStrSubListSearchText("");
        saveLeftTitleName = "";
        mapTitle = new HashMap<>();

        mPelvaTorFBDrawMenuView = new PelvaTorFBDrawMenuView(mAct, this);


    }


    /**
     * Resets the picks in place and then hands the now-empty list to the shared listener as the
     * spec params, so the clear must come first.
     */
    public void initFBMenu() {
        if (arrRightSelect == null) {
            arrRightSelect = new ArrayList<>();
        } else {
            arrRightSelect.clear();
        }

        saveLeftTitleName = "";

        //Main 선택 SpecList
        mLpCommonPresenterListener.initArrMainSelect();
        mLpCommonPresenterListener.setSelectSpecListParams(arrRightSelect);
    }

    /**
     * The input is split into Hangul components by SearchTextUtil before a prefix match. Code
     * values are matched on getNameDisassembled and spec items on their group title, and items of
     * any other type are dropped. An empty arrSubListDatas yields an empty list.
     */
    public ArrayList<Object> textChange(String text) {
        String inputText = SearchTextUtil.getInstance().getStringHangleDisassemble(text);

        ArrayList<Object> arrNewList = new ArrayList<>();

        for (int i = 0; i < arrSubListDatas.size(); i++) {
            if (arrSubListDatas.get(i) instanceof ListSpecVo.CodeValue) {
                ListSpecVo.CodeValue codeValue = (ListSpecVo.CodeValue) arrSubListDatas.get(i);
                if (codeValue.getNameDisassembled().startsWith(inputText)) {
                    arrNewList.add(codeValue);
                }
            }
            if (arrSubListDatas.get(i) instanceof ListSpecVo.Custom.SpecMenuVo) {
                ListSpecVo.Custom.SpecMenuVo specMenuVo = (ListSpecVo.Custom.SpecMenuVo) arrSubListDatas.get(i);
                if (specMenuVo.getStrSpecGroupTitle().startsWith(inputText)) {
                    arrNewList.add(specMenuVo);
                }
            }
        }

        return arrNewList;
    }

    /**
     * Rebuilds the manufacturer and brand VOs from an already parsed ListSpecVo, syncs them into
     * the Srp2Vo middle categories, then rebuilds only the manufacturer and brand headers; no
     * custom groups are added on this path.
     */
    public void initSrpRightSpecHttpList(ListSpecVo listSpecVo, boolean fAddBrandFlg) {

        try {
            // The existing instances are cleared rather than replaced, so when the new payload
            // lacks a section the old entries do not linger in a VO someone may already hold.
            if (mFactoryVo == null) {
                mFactoryVo = new FactoryVo();
            } else {
                mFactoryVo.clear();
            }

            if (mBrandVo == null) {
                mBrandVo = new BrandVo();
            } else {
                mBrandVo.clear();
            }
        } catch (Exception e) {
        }

        try {
            // If listSpecVo is null, the two builders below throw inside their own try blocks, and
            // the sync then runs against the cleared VOs.
            mListSpecVo = listSpecVo;

            try {
                // The manufacturer VO is rebuilt only when the payload has a factory part; the
                // brand VO below is always attempted.
                if (mListSpecVo.getFactory() != null)
                    mFactoryVo = new FactoryVo(mListSpecVo.getFactory(), mAct.getURLTYPE());
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                mBrandVo = new BrandVo(mListSpecVo.getBrand(), mAct.getURLTYPE());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Must run before fbListDatas is rebuilt; with an empty manufacturer or brand VO it
            // strips the matching middle categories from the Srp2Vo.
            initSrpABTypeFactoryBrandList();

            //변환할 리스트 비우기
            if (fbListDatas == null) fbListDatas = new ArrayList<>();
            fbListDatas.clear();
            mapTitle.clear();

            try {
                if (mFactoryVo != null && mFactoryVo.getArrFactoryList() != null && mFactoryVo.getArrFactoryList().size() > 0) {
                    // "제조사" is the visible header label and the class simple name is the lookup
                    // key; being added first, it lands at position 0.
                    fbListDatas.add(new ListRightTitleVo("제조사", FactoryVo.class.getSimpleName()));
                    mapTitle.put(FactoryVo.class.getSimpleName(), fbListDatas.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


            try {
                if (mBrandVo != null && mBrandVo.getArrBrandListVo() != null && mBrandVo.getArrBrandListVo().size() > 0) {
                    // Lands at position 1 after a manufacturer header, or at 0 when there is none.
                    fbListDatas.add(new ListRightTitleVo("브랜드", BrandVo.class.getSimpleName()));
                    mapTitle.put(BrandVo.class.getSimpleName(), fbListDatas.size() - 1);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Records which category and keyword these headers were built for.
            strSaveRightCate = rightMenuCate;
            strSaveRightKeyword = keyword;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * LP SRP Flex (공통)
     * */
    @Deprecated
    public void initSrpRightSpecHttpList(JSONObject response) {
        // Parses nothing itself; it only rebuilds the headers from the current mFactoryVo and
        // mBrandVo, so initSrpRightFactoryBrandList has to fill them first.
        try {
            //변환할 리스트 비우기
            if (fbListDatas == null) {
                fbListDatas = new ArrayList<>();
            }
            fbListDatas.clear();
            mapTitle.clear();

            try {
                if (mFactoryVo != null && mFactoryVo.getArrFactoryList() != null && mFactoryVo.getArrFactoryList().size() > 0) {
                    fbListDatas.add(new ListRightTitleVo("제조사", FactoryVo.class.getSimpleName()));
                    mapTitle.put(FactoryVo.class.getSimpleName(), fbListDatas.size() - 1);

                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (mBrandVo != null && mBrandVo.getArrBrandListVo() != null && mBrandVo.getArrBrandListVo().size() > 0) {
                    fbListDatas.add(new ListRightTitleVo("브랜드", BrandVo.class.getSimpleName()));
                    mapTitle.put(BrandVo.class.getSimpleName(), fbListDatas.size() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            strSaveRightCate = rightMenuCate;
            strSaveRightKeyword = keyword;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 제조사, 브랜드 데이터만 구성
     */
    @Deprecated
    public void initSrpRightFactoryBrandList(JSONObject response, boolean fAddFactoryFlg) {

        // Parses the response into mListSpecVo and rebuilds the manufacturer and brand VOs; the
        // header list is left for the JSON overload of initSrpRightSpecHttpList.
        try {
            if (mFactoryVo==null) {
                mFactoryVo = new FactoryVo();
            } else {
                mFactoryVo.clear();
            }

            if (mBrandVo==null) {
                mBrandVo = new BrandVo();
            } else {
                mBrandVo.clear();
            }
        } catch (Exception e) {
        }

        // When success is false or data is missing, both VOs stay cleared from the block above.
        if (response.optBoolean("success")) {
            JSONObject dataObject = response.optJSONObject("data");
            int nTotalCnt = response.optInt("total", 0);

            if (dataObject != null) {

                try {
                    Gson gson = new GsonBuilder()
                            .serializeNulls()
                            .create();

                    // serializeNulls only affects output, so parsing here reads the data object
                    // into ListSpecVo as usual.
                    mListSpecVo = gson.fromJson(dataObject.toString(), ListSpecVo.class);
                } catch (Exception e) {
                    // A parse failure is reported unless SERVER_TARGET contains "dev", and the
                    // method returns with both VOs still cleared.
                    if (!Cons.SERVER_TARGET.contains("dev"))
                        ErrorLogSend.getInstance(getActivityFromMenuMain()).Send("LIST_DATA_PARSINGERROR", "SRP SPEC " + rightMenuCate + " " + e.getMessage());
                    return;
                }

                // The total count comes from the top level of the response, not from the data
                // object.
                mListSpecVo.setTotalcnt(nTotalCnt);

                if (fAddFactoryFlg) {
                    try {
                        // A null factory part throws here and is caught, leaving the manufacturer
                        // VO cleared.
                        if (mListSpecVo.getFactory().size() > 0)
                            mFactoryVo = new FactoryVo(mListSpecVo.getFactory(), mAct.getURLTYPE());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    // The brand VO is built whatever the flag is; a null brand part fails inside
                    // the catch.
                    mBrandVo = new BrandVo(mListSpecVo.getBrand(), mAct.getURLTYPE());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Ab타입에 브랜드, 제조가 중분류에 있는경우 해당 값으로 데이터셋팅
     */
    public void initSrpABTypeFactoryBrandList() {
        // Does nothing when the shared listener has no Srp2Vo.
        if(mLpCommonPresenterListener.getmSrp2Vo() != null) {
            Srp2Vo srp2Vo = mLpCommonPresenterListener.getmSrp2Vo();

            if(mFactoryVo != null && mFactoryVo.getArrFactoryList() != null && mFactoryVo.getArrFactoryList().size() != 0) {

                ArrayList<ListSpecVo.CodeValue> arrCodeValues = new ArrayList<>();

                // Caps the copy at 30: with 45 manufacturers only positions 0 to 29 are copied.
                for (int i = 0; i < mFactoryVo.getArrFactoryList().size() && i < 30  ; i++) {
                    arrCodeValues.add(mFactoryVo.getArrFactoryList().get(i));
                }

                for (int i = 0; i < srp2Vo.getArrMiddleCate().size(); i++) {
                    // Categories that already have children are left untouched, so a second call
                    // does not overwrite them.
                    if (srp2Vo.getArrMiddleCate().get(i).getType() == 4 && (srp2Vo.getArrMiddleCate().get(i).getArrChild() == null || srp2Vo.getArrMiddleCate().get(i).getArrChild().size() == 0)) {
                        srp2Vo.getArrMiddleCate().get(i).setArrChildCodeValueListVo(arrCodeValues);
                    }
                }
            } else {
                // No manufacturer data: every type 4 middle category is dropped.
                for (int i = 0; i < srp2Vo.getArrMiddleCate().size(); i++) {
                    if (srp2Vo.getArrMiddleCate().get(i).getType() == 4) {
                        srp2Vo.getArrMiddleCate().remove(i);
                        // Steps back after a removal so the element that shifted into slot i is
                        // checked too; for types [4,3,4], removing at 0 gives [3,4], i returns to
                        // 0 and keeps the 3, then removes the 4 at 1, leaving [3].
                        i--;
                    }
                }
            }

            if(mBrandVo != null && mBrandVo.getArrBrandListVo() != null && mBrandVo.getArrBrandListVo().size() != 0) {

                ArrayList<ListSpecVo.CodeValue> arrCodeValues = new ArrayList<>();

                // Same cap of 30 as for manufacturers.
                for (int i = 0; i < mBrandVo.getArrBrandListVo().size()  && i < 30 ; i++) {
                    arrCodeValues.add(mBrandVo.getArrBrandListVo().get(i));
                }

                for (int i = 0; i < srp2Vo.getArrMiddleCate().size(); i++) {


                    if (srp2Vo.getArrMiddleCate().get(i).getType() == 3 && (srp2Vo.getArrMiddleCate().get(i).getArrChild() == null || srp2Vo.getArrMiddleCate().get(i).getArrChild().size() == 0)) {
                        srp2Vo.getArrMiddleCate().get(i).setArrChildCodeValueListVo(arrCodeValues);
                    }
                }
            } else {
                // No brand data: every type 3 middle category is dropped, with the same index
                // step-back.
                for (int i = 0; i < srp2Vo.getArrMiddleCate().size(); i++) {
                    if (srp2Vo.getArrMiddleCate().get(i).getType() == 3) {
                        srp2Vo.getArrMiddleCate().remove(i);
                        i--;
                    }
                }
            }
        }
    }


    /**
     * Full rebuild for the LP path. It clears the headers and both VOs, parses the response,
     * updates the fine-category VO, then adds headers in the fixed order manufacturer, brand,
     * custom groups and records each position in mapTitle.
     */
    private void initLpRightSpecHttpList(JSONObject response, int menuType, boolean fAddFactoryFlg, boolean fAddBrandFlg) {

        try {
            //변환할 리스트 비우기
            fbListDatas.clear();
            // Cleared together with fbListDatas so no stale position can survive into
            // setAllSpecTitleCnt or addSpecCell.
            mapTitle.clear();

            if (mFactoryVo==null) {
                mFactoryVo = new FactoryVo();
            } else {
                mFactoryVo.clear();
            }

            if (mBrandVo==null) {
                mBrandVo = new BrandVo();
            } else {
                mBrandVo.clear();
            }

            if (response.optBoolean("success")) {

                JSONObject dataObject = response.optJSONObject("data");
                int nTotalCnt = response.optInt("total", 0);

                if (dataObject != null) {

                    try {
                        Gson gson = new GsonBuilder()
                                .serializeNulls()
                                .create();
                        mListSpecVo = gson.fromJson(dataObject.toString(), ListSpecVo.class);
                    } catch (Exception e) {
                        if (!Cons.SERVER_TARGET.contains("dev"))
                            ErrorLogSend.getInstance(getActivityFromMenuMain()).Send("LIST_DATA_PARSINGERROR", "LP SPEC " + rightMenuCate + " " + e.getMessage());
                    }

                    // Total count taken from the top level of the response, as in the SRP path.
                    mListSpecVo.setTotalcnt(nTotalCnt);

                    // 미세카테고리
                    try {
                        // Hard-coded categories build the fine-category VO from category_layer;
                        // all others use category depth_4. An existing VO is re-initialised rather
                        // than replaced.
                        if (Utils.isHardcodingCate(rightMenuCate)) {
                            if (!mListSpecVo.getCategory_layer().isEmpty()) {
                                if (mMisecateVo == null) {
                                    mMisecateVo = new LpListMiseVo(mListSpecVo.getCategory_layer(), rightMenuCate, mListSpecVo.getCategory().getAppCateName(), true);
                                } else {
                                    mMisecateVo.initForHardCodingCate(mListSpecVo.getCategory_layer(), mListSpecVo.getCategory().getAppCateName());
                                }
                                mMisecateVo.print();
                            } else {
                                // An empty layer clears an existing VO; when none exists yet the
                                // call fails and is caught below.
                                mMisecateVo.clear();
                            }
                        } else {

                            if (!mListSpecVo.getCategory().getDepth_4().isEmpty()) {
                                if (mMisecateVo == null) {
                                    mMisecateVo = new LpListMiseVo(mListSpecVo.getCategory(), rightMenuCate);
                                } else {
                                    mMisecateVo.initGroupOuter(mListSpecVo.getCategory().getDepth_4(), mListSpecVo.getCategory().getAppCateName());
                                }
                                mMisecateVo.print();
                            } else if(mMisecateVo == null){
                                mMisecateVo = new LpListMiseVo(mListSpecVo.getCategory(), rightMenuCate);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // The header is added only when the flag is set and FactoryVo yields a
                        // non-empty list, so with the flag off mapTitle has no manufacturer key.
                        if (fAddFactoryFlg && !mListSpecVo.getFactory().isEmpty()) {
                            mFactoryVo = new FactoryVo(mListSpecVo.getFactory(), mAct.getURLTYPE());
                            if (mFactoryVo.getArrFactoryList() != null && mFactoryVo.getArrFactoryList().size() > 0) {
                                fbListDatas.add(new ListRightTitleVo("제조사", FactoryVo.class.getSimpleName()));
                                mapTitle.put(FactoryVo.class.getSimpleName(), fbListDatas.size() - 1);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // Same rule for brands; a missing key makes later brand count updates skip
                        // through the containsKey checks.
                        if (fAddBrandFlg && !mListSpecVo.getBrand().isEmpty()) {
                            mBrandVo = new BrandVo(mListSpecVo.getBrand(), mAct.getURLTYPE());
                            if (mBrandVo.getArrBrandListVo() != null && mBrandVo.getArrBrandListVo().size() > 0) {
                                fbListDatas.add(new ListRightTitleVo("브랜드", BrandVo.class.getSimpleName()));
                                mapTitle.put(BrandVo.class.getSimpleName(), fbListDatas.size() - 1);

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // mCustomSpecListVo is replaced only when the payload has custom specs;
                        // otherwise the earlier value is kept.
                        if (!mListSpecVo.getCustom().isEmpty()) {

                            mCustomSpecListVo = new CustomSpecListVo(mListSpecVo.getCustom());
                            if (mCustomSpecListVo.getArrCustomSpec() != null) {
                                for (int nIndex = 0; nIndex < mCustomSpecListVo.getArrCustomSpec().size(); nIndex++) {
                                    ListSpecVo.Custom custom = mCustomSpecListVo.getArrCustomSpec().get(nIndex);
                                    // Each group gets the key class simple name + "&" + index;
                                    // after manufacturer and brand, two groups titled X and Y land
                                    // at positions 2 and 3 as "Custom&0" and "Custom&1".
                                    fbListDatas.add(new ListRightTitleVo(custom.getStrSpecCateTitle(), custom.getClass().getSimpleName() + "&" + nIndex));
                                    mapTitle.put(custom.getClass().getSimpleName() + "&" + nIndex, fbListDatas.size() - 1);

                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // Only the category is saved on this path; the keyword is not.
            strSaveRightCate = rightMenuCate;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds only when the category is set and one of these holds: nothing was built yet, the
     * category changed, the drawer listener is not attached, or the main adapter exists but is
     * empty. Calling twice with the same category and a filled adapter makes the second call a
     * no-op.
     */
    public void setTopABType(JSONObject response, boolean fAddFactoryFlg, boolean fAddBrandFlg) {
        if (!Utils.isEmpty(rightMenuCate)) {
            if (Utils.isEmpty(strSaveRightCate) || !strSaveRightCate.equals(rightMenuCate) || mDrawFBMenuPresenterListener == null ||
                    (mMainAdapter != null && (mMainAdapter.getData() == null || mMainAdapter.getData().size() == 0)) ) {
                initLpRightSpecHttpList(response, 3, fAddFactoryFlg, fAddBrandFlg);
            }
        }
    }

    /**
     * 미세카테고리 , ab타입
     */
    public void initRightSpecListData(int perFactory1brand2, ListSpecVo.Custom custom) {
        try {
            setStrSubListSearchText("");
            //현재 Sub datasets 비움.. (원본일 수도있으니 최초의 Main Select 값을 삽입)
            saveLeftTitleName = "";
            //선택 SpecList Clear..
            if (arrRightSelect == null) {
                arrRightSelect = new ArrayList<LpSelect>();
            }

            //Main 선택 들어 있어야함..
            arrRightSelect.clear();
            // Main selections are copied in, so the drawer edits its own list until clickFBOK
            // pushes it back.
            arrRightSelect.addAll(mLpCommonPresenterListener.getArrMainSelect());

            // The top adapter is updated only when there is at least one pick.
            if (arrRightSelect.size() > 0) {
                mTopAdapter.setData(arrRightSelect);
                mTopAdapter.notifyDataSetChanged();
            }

            // Runs before the main adapter check, so the drawer listener must already be attached
            // or the whole method stops in the catch.
            mDrawFBMenuPresenterListener.OnTopAdapterRefresh(arrRightSelect.size());

            if (mMainAdapter == null ) return;
            mMainAdapter.setData(fbListDatas);
            // Passing -1 clears fSelect on every header and rebuilds mapTitle from the current
            // positions.
            initFBDrawListSub(-1);          // 좌측메뉴 Clear...

            int nCustomPosition = -1;       //메인 리스트 스크롤 위치
            if (mMainAdapter.getData() != null && mMainAdapter.getData().size() > 0) {
                // Mode 2 always takes row 0, even when a custom group is passed.
                if (perFactory1brand2 == 2) {
                    if (mMainAdapter.getData().get(0) instanceof ListRightTitleVo) {
                        ((ListRightTitleVo) mMainAdapter.getData().get(0)).fSelect = true;
                        showSubListView(((ListRightTitleVo) mMainAdapter.getData().get(0)).strSimpleName);
                    }
                    nCustomPosition = 0;
                } else {
                    //custom 감지..
                    if (custom != null) {
                        for (int nIndex = 0; nIndex < mMainAdapter.getData().size(); nIndex++) {
                            if (mMainAdapter.getData().get(nIndex) instanceof ListRightTitleVo) {
                                // The first header whose title equals the group title wins; if
                                // none matches, nothing is selected and no scroll happens.
                                if (custom.getStrSpecCateTitle().equals(((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).strTitle)) {
                                    ((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).fSelect = true;
                                    showSubListView(((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).strSimpleName);
                                    nCustomPosition = nIndex;
                                    break;
                                }
                            }
                        }
                    } else {
                        if (perFactory1brand2 == 3) {
                            if (mMainAdapter.getData().get(0) instanceof ListRightTitleVo) {
                                ((ListRightTitleVo) mMainAdapter.getData().get(0)).fSelect = true;
                                showSubListView(((ListRightTitleVo) mMainAdapter.getData().get(0)).strSimpleName);
                            }
                            nCustomPosition = 0;
                        } else if (perFactory1brand2 == 0 || perFactory1brand2 == 1) {
                            // 제조, 브랜드
                            int nTargetPosition = 0;
                            for (int nIndex = 0; nIndex < mMainAdapter.getData().size(); nIndex++) {
                                if (mMainAdapter.getData().get(nIndex) instanceof ListRightTitleVo) {
                                    ListRightTitleVo rightTitleVo = ((ListRightTitleVo) mMainAdapter.getData().get(nIndex));
                                    // With headers [FactoryVo, BrandVo, Custom&0] and mode 1 the
                                    // loop stops at 1, the brand items are shown and the list
                                    // scrolls to row 1.
                                    if ((perFactory1brand2 == 0 && rightTitleVo.strSimpleName.equals(FactoryVo.class.getSimpleName())) ||
                                            (perFactory1brand2 == 1 && rightTitleVo.strSimpleName.equals(BrandVo.class.getSimpleName()))) {
                                        nTargetPosition = nIndex;
                                        break;
                                    }
                                }
                            }

                            if (mMainAdapter.getData().get(nTargetPosition) instanceof ListRightTitleVo) {
                                ((ListRightTitleVo) mMainAdapter.getData().get(nTargetPosition)).fSelect = true;
                                showSubListView(((ListRightTitleVo) mMainAdapter.getData().get(nTargetPosition)).strSimpleName);
                            }
                            nCustomPosition = nTargetPosition;
                        }else if (perFactory1brand2 == 4) {


                            if (custom!=null) {
                                Utils.Print("ListSpecVo.Custom >>"+custom.toString());

                                for (int nIndex = 0; nIndex < mMainAdapter.getData().size(); nIndex++) {
                                    if (mMainAdapter.getData().get(nIndex) instanceof ListRightTitleVo) {
                                        if (custom.getStrSpecCateTitle().equals(((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).strTitle)) {
                                            ((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).fSelect = true;
                                            showSubListView(((ListRightTitleVo) mMainAdapter.getData().get(nIndex)).strSimpleName);
                                            nCustomPosition = nIndex;
                                            break;
                                        }
                                    }
                                }
                            }
                        }else if (perFactory1brand2 == 9) {
                            if (mMainAdapter.getData() !=null && mMainAdapter.getData().size()>0) {
                                if (mMainAdapter.getData().get(0) instanceof ListRightTitleVo) {
                                    ListRightTitleVo rightVO = (ListRightTitleVo) mMainAdapter.getData().get(0);
                                    rightVO.fSelect=true;
                                    showSubListView(rightVO.strSimpleName);
                                }
                            }
                            nCustomPosition = 0;

                        }
                    }
                }
            }

            // Recomputes the price slots and header counts from the picks seeded above.
            setAllSpecTitleCnt();

            // Stays -1 when no header was chosen, and then the scroll position is left as is.
            if (nCustomPosition != -1) {
                mDrawFBMenuPresenterListener.OnSetMainRecyclerViewPosition(nCustomPosition);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public boolean isFBListEmpty() {
        // True when no header was built, which is the condition both bottom-sheet methods check.
        if (fbListDatas.isEmpty()) return true;
        return false;
    }

    /**
     * Returns false after closing the drawer and showing a "no data" toast when there are no
     * headers. Otherwise it replaces the container's children with the drawer view, initialises
     * the view with the target index and custom group, and makes the container visible.
     */
    public boolean initBottomSheet(FrameLayout frameLayout, int targetMotherIndex, ListSpecVo.Custom custom ) {
        BaseActivity.hideKeyboard(getActivityFromMenuMain());

        if (fbListDatas==null || fbListDatas.size()<=0) {
            clickFBClose();
            Toast.makeText(mAct, "데이터가 없습니다.", Toast.LENGTH_SHORT).show();
            return false;
        }

        // Removes whatever the container held, so the drawer view is never added twice.
        frameLayout.removeAllViews();

        if (mPelvaTorFBDrawMenuView== null) {
            mPelvaTorFBDrawMenuView = new PelvaTorFBDrawMenuView(mAct, this);
        }

        mPelvaTorFBDrawMenuView.init(targetMotherIndex, custom);

        frameLayout.addView(mPelvaTorFBDrawMenuView);

        if (frameLayout.getVisibility()!= View.VISIBLE) frameLayout.setVisibility(View.VISIBLE);

        return true;
    }

    /**
     * Refreshes an already attached drawer view without re-adding it; it does nothing when there
     * are no headers or no view.
     */
    public void setBottomSheet(int targetMotherIndex, ListSpecVo.Custom custom ) {
        BaseActivity.hideKeyboard(getActivityFromMenuMain());

        if (fbListDatas==null || fbListDatas.size()<=0) {
            return;
        }

        if (mPelvaTorFBDrawMenuView!= null ) {
            initRightSpecListData(targetMotherIndex, custom);
        }
    }

    /**
     * Sets fSelect false on every header except position nIndex (pass -1 to clear all) and
     * rewrites each header's position into mapTitle. Nothing happens while the main adapter is
     * unset.
     */
    public void initFBDrawListSub(int nIndex) {
        if (mMainAdapter != null) {
            // 좌측메뉴 -  제조사 및 브랜드 체크를 위해..(nIndex == nIndex일때 처리가 필요함.)
            if (fbListDatas != null) {
                ListRightTitleVo rightTitleVo;
                for (int i = 0; i < fbListDatas.size(); i++) {
                    if (fbListDatas.get(i) instanceof ListRightTitleVo) {
                        rightTitleVo = (ListRightTitleVo) fbListDatas.get(i);
                        if (nIndex != i) {
                            rightTitleVo.fSelect = false;
                        }

                        // Keeps mapTitle aligned with the current positions in fbListDatas; the
                        // count updates cast whatever sits at these positions.
                        mapTitle.put(rightTitleVo.strSimpleName, i);
                    }
                }

                mMainAdapter.setData(fbListDatas);
            }
        }
    }

    public void removeSelectSpecList(LpSelect lpSel) {
        mLpCommonPresenterListener.removeSelectSpecList(lpSel);
    }

    /**
     * Types 4 (price) and 5 (text) hold one entry each, so the first entry of that type is removed
     * whatever its values are; every other type is matched with LpSelect.equals. Only the first
     * match goes, and a null list or argument changes nothing.
     */
    public void removeRightList(LpSelect lpSel) {
        if (arrRightSelect == null) return;
        if (lpSel != null) {
            // 삭제 선언 처리 (uncheck)
            if (lpSel.type == 4 || lpSel.type == 5) {
                for (int i = 0; i < arrRightSelect.size(); i++) {
                    if (arrRightSelect.get(i).type == lpSel.type) {
                        arrRightSelect.remove(i);
                        break;
                    }
                }
            } else {
                for (int i = 0; i < arrRightSelect.size(); i++) {
                    if (arrRightSelect.get(i).equals(lpSel)) {
                        arrRightSelect.remove(i);
                        break;
                    }
                }
            }
        }
    }


    /**
     * Removes one pick and refreshes the top strip even when it becomes empty. It then reports the
     * new count, scrolls the top list to the end and recomputes the header counts. The top adapter
     * and drawer listener must be set.
     */
    public void removeSelectRightSpecList(LpSelect lpSelect) {
        if (arrRightSelect == null) return;

        removeRightList(lpSelect);

        mTopAdapter.setData(arrRightSelect);
        mTopAdapter.notifyDataSetChanged();

        mDrawFBMenuPresenterListener.OnTopAdapterRefresh(arrRightSelect.size());

        mDrawFBMenuPresenterListener.OnSetTopRecyclerViewPosition(arrRightSelect.size());
        setAllSpecTitleCnt();

        if (mMainAdapter ==null) return;

        mMainAdapter.notifyDataSetChanged();
    }

    /**
     * Counts the picks of one type, limited to group nMotherIndex for type 2. For picks [type 0,
     * type 0, type 2 in group 1, type 2 in group 0], (0,0) gives 2 and (2,1) gives 1; any other
     * menuType gives 0.
     */
    private int selectRightSpecListCnt(int menuType, int nMotherIndex) {
        if (arrRightSelect == null) return 0;
        int displaycnt = 0;
        if (menuType == 0) {
            for (int i = 0; i < arrRightSelect.size(); i++) {
                if (arrRightSelect.get(i).type == 0) {
                    displaycnt++;
                }
            }
        }  else if (menuType == 1) {
            for (int i = 0; i < arrRightSelect.size(); i++) {
                if (arrRightSelect.get(i).type == 1) {
                    displaycnt++;
                }
            }
        } else if (menuType == 2) {
            for (int i = 0; i < arrRightSelect.size(); i++) {
                if (arrRightSelect.get(i).type == 2) {
                    if (arrRightSelect.get(i).motherIndex == nMotherIndex) {
                        displaycnt++;
                    }
                }
            }
        }

        return displaycnt;
    }

    /**
     * Writes the picks back into the shared price-range array: slot 0 takes the text of a type 5
     * pick, and slots 1 and 2 take the min (index) and max (motherIndex) of a type 4 pick. With no
     * such picks, all three slots stay "". LpSelect(null,4,1000,5000,…) gives ["", "1000",
     * "5000"]. arrRightSelect must already exist.
     */
    private void setAllSpecTitleCnt() {
        Arrays.fill(getStrPriceRange(), "");
        for (int i = 0; i < arrRightSelect.size(); i++) {
            if (arrRightSelect.get(i).type == 5) {
                getStrPriceRange()[0] = arrRightSelect.get(i).objName;
            }

            if (arrRightSelect.get(i).type == 4) {   // 금액대
                getStrPriceRange()[1] = Integer.toString(arrRightSelect.get(i).index);
                getStrPriceRange()[2] = Integer.toString(arrRightSelect.get(i).motherIndex);
            }
        }

        if (mMainAdapter == null) return;

        ArrayList<Object> arrDataSetList = fbListDatas;
        // The casts rely on mapTitle positions pointing at ListRightTitleVo rows, which holds
        // because only headers are added to fbListDatas.
        if (mapTitle.containsKey(FactoryVo.class.getSimpleName())) {
            ((ListRightTitleVo) arrDataSetList.get(mapTitle.get(FactoryVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(0,0);
        }

        if (mapTitle.containsKey(BrandVo.class.getSimpleName())) {
            ((ListRightTitleVo) arrDataSetList.get(mapTitle.get(BrandVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(1,0);
        }

        if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {
            for (int nIndex = 0; nIndex < mCustomSpecListVo.getArrCustomSpec().size(); nIndex++) {
                // Only groups that actually have a header get their count updated.
                if (mapTitle.containsKey(ListSpecVo.Custom.class.getSimpleName() + "&" + nIndex)) {

                    ((ListRightTitleVo) arrDataSetList.get(mapTitle.get(ListSpecVo.Custom.class.getSimpleName() + "&" + nIndex))).cntSelect
                            = selectRightSpecListCnt(2,nIndex);
                }
            }
        }

        mMainAdapter.setData(arrDataSetList);
        mMainAdapter.notifyDataSetChanged();
        // The sub adapter must be set whenever the main adapter is.
        mSubAdapter.notifyDataSetChanged();

    }

    /**
     * Sorts by original index only when strTitle is a custom group key such as "Custom&2";
     * manufacturer and brand keys leave the list as it is.
     */
    public void specPopularSort(String strTitle, ArrayList<Object> arrList) {
        if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {
            for (int nIndex = 0; nIndex < mCustomSpecListVo.getArrCustomSpec().size(); nIndex++) {
                if (strTitle.equals(mCustomSpecListVo.getArrCustomSpec().get(nIndex).getClass().getSimpleName() + "&" + nIndex)) {
                    specPopular(arrList);
                }
            }
        }
    }

    /**
     * Name-order counterpart of specPopularSort, with the same key rule.
     */
    public void specTextSort(String strTitle, ArrayList<Object> arrList) {
        if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {
            for (int nIndex = 0; nIndex < mCustomSpecListVo.getArrCustomSpec().size(); nIndex++) {
                if (strTitle.equals(mCustomSpecListVo.getArrCustomSpec().get(nIndex).getClass().getSimpleName() + "&" + nIndex)) {
                    specTextSort(arrList);
                }
            }
        }
    }


    //속성 선택시
    public void sendLpLogDataClickAtt(String type, String strAttName, String strAttNo) {
        // Forwards a log event with the fixed code 3 and no list position; the type is "F", "B" or
        // "S" as set by addSpecCell.
        mLpCommonPresenterListener.sendMobileLpDetailSearchCheck(3,null,null,type,strAttName,strAttNo,-1);
    }

    /**
     * Toggles one item. With fFlg true it logs and appends an LpSelect; with fFlg false it removes
     * the first pick with the same type and index (and motherIndex for specs). It then updates
     * that section's header count, the top strip and the adapters. Branches follow the object's
     * class: FactoryListVo is type 0, BrandListVo type 1, CodeValue is 0 or 1 by parent type,
     * SpecMenuVo is type 2, and Srp2CateVo only drops a type 3 pick.
     */
    public void addSpecCell(Object object, boolean fFlg, int nIndex, int nMotherIndex) {

        if (object instanceof FactoryListVo) {
            FactoryListVo factoryListVo = (FactoryListVo) object;
            if (!fFlg) {
                // 삭제 선언 처리 (uncheck)
                for (int idx = 0; idx < arrRightSelect.size(); idx++) {
                    if (arrRightSelect.get(idx).type == 0
                            && arrRightSelect.get(idx).index == nIndex
                    ) {
                        arrRightSelect.remove(idx);
                        break;
                    }
                }
            } else {
                // 선택 선언 처리 (check)
                sendLpLogDataClickAtt("F",factoryListVo.getName(),null);
                arrRightSelect.add(new LpSelect(object, 0, nIndex, 0, factoryListVo.getCode(), factoryListVo.getName()));
            }

            //parent title count
            ((ListRightTitleVo) fbListDatas.get(mapTitle.get(FactoryVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(0,0);
        }
        if (object instanceof BrandListVo) {
            BrandListVo brandListVo = (BrandListVo) object;
            if (!fFlg) {
                // 삭제 선언 처리 (uncheck)
                for (int idx = 0; idx < arrRightSelect.size(); idx++) {
                    if (arrRightSelect.get(idx).type == 1
                            && arrRightSelect.get(idx).index == nIndex
                    ) {
                        arrRightSelect.remove(idx);
                        break;
                    }
                }
            } else {
                // 선택 선언 처리 (check)
                sendLpLogDataClickAtt("B",brandListVo.getName(),null);
                arrRightSelect.add(new LpSelect(object, 1, nIndex, 0, brandListVo.getCode(), brandListVo.getName()));
            }

            //parent title count
            ((ListRightTitleVo) fbListDatas.get(mapTitle.get(BrandVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(1, 0);
        }


        if (object instanceof Srp2CateVo) {
            //subcate 의 경우 1뎁스 처리....
            for (int idx = 0; idx < arrRightSelect.size(); idx++) {
                if (arrRightSelect.get(idx).type == 3)
                {
                    arrRightSelect.remove(idx);
                    break;
                }
            }
        }

        if (object instanceof ListSpecVo.CodeValue) {
            ListSpecVo.CodeValue codeValue = (ListSpecVo.CodeValue) object;

            // Any parent type other than the FactoryVo key counts as brand; checking brand item 3
            // adds LpSelect(obj,1,3,0,code,name), and unchecking index 3 removes that entry.
            int type = codeValue.getParentType().equals(FactoryVo.class.getSimpleName()) ? 0 : 1;
            if (!fFlg) {
                // 삭제 선언 처리 (uncheck)
                for (int idx = 0; idx < arrRightSelect.size(); idx++) {
                    if (arrRightSelect.get(idx).type == type
                            && arrRightSelect.get(idx).index == nIndex
                            ) {
                        arrRightSelect.remove(idx);
                        break;
                    }
                }
            } else {
                // 선택 선언 처리 (check)
                if (type == 0)
                {
                    sendLpLogDataClickAtt("F",codeValue.getName(),null);
                } else  {
                    sendLpLogDataClickAtt("B",codeValue.getName(),null);
                }
                arrRightSelect.add(new LpSelect(object, type, nIndex, 0, codeValue.getCode(), codeValue.getName()));
            }

            //parent title count
            if (codeValue.getParentType().equals(FactoryVo.class.getSimpleName())) {
                ((ListRightTitleVo) fbListDatas.get(mapTitle.get(FactoryVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(0,0);
            } else {
                ((ListRightTitleVo) fbListDatas.get(mapTitle.get(BrandVo.class.getSimpleName()))).cntSelect = selectRightSpecListCnt(1,0);
            }
        }

        /**      공통     **/
        if (object instanceof ListSpecVo.Custom.SpecMenuVo) {
            ListSpecVo.Custom.SpecMenuVo specMenuVo = (ListSpecVo.Custom.SpecMenuVo) object;
            // nMotherIndex is the custom group index and must be within mCustomSpecListVo's
            // groups.
            ListSpecVo.Custom custom = mCustomSpecListVo.getArrCustomSpec().get(nMotherIndex);
            for (int k = 0; k < custom.getSpecMenuList().size(); k++) {
                // The parentIndex values are stamped by showSubListView, so the item must come
                // from a sub list built there; without a match nothing changes and no count is
                // updated.
                if (nMotherIndex == custom.getSpecMenuList().get(k).getParentIndex()) {
                    if (!fFlg) {
                        // 삭제 선언 처리 (uncheck)
                        for (int idx = 0; idx < arrRightSelect.size(); idx++) {
                            if (arrRightSelect.get(idx).type == 2
                                    && arrRightSelect.get(idx).index == nIndex
                                    && arrRightSelect.get(idx).motherIndex == nMotherIndex) {
                                arrRightSelect.remove(idx);
                                break;
                            }
                        }
                    } else {
                        // 선언 처리 (check)
                        sendLpLogDataClickAtt("S",null,specMenuVo.getStrSpecNo());
                        arrRightSelect.add(new LpSelect(object, 2, nIndex, nMotherIndex, specMenuVo.getStrSpecNo(), specMenuVo.getStrSpecGroupTitle()));
                    }
                    //parent title count
                    ((ListRightTitleVo) fbListDatas.get(mapTitle.get(ListSpecVo.Custom.class.getSimpleName() + "&" + nMotherIndex))).cntSelect = selectRightSpecListCnt(2,nMotherIndex);
                    // Stops after the first matching item so the pick is added or removed only
                    // once.
                    break;
                }
            }
        }

        // Unlike removeSelectRightSpecList, an empty list is not pushed to the top adapter here.
        if (arrRightSelect.size() > 0) {
            mTopAdapter.setData(arrRightSelect);
            mTopAdapter.notifyDataSetChanged();
        }

        mDrawFBMenuPresenterListener.OnTopAdapterRefresh(arrRightSelect.size());

        mDrawFBMenuPresenterListener.OnSetTopRecyclerViewPosition(arrRightSelect.size());

        if (mMainAdapter ==null) return;

        mMainAdapter.setData(fbListDatas);
        mMainAdapter.notifyDataSetChanged();
        mSubAdapter.notifyDataSetChanged();
    }


    /**
     * Uses the same keys as addSpecCell: type and index for 0 and 1, plus motherIndex for 2, and
     * any type 3 pick for 3. Other menu types, or no list, give false.
     */
    public boolean isSelectRightSpecList(int menuType, int nIndex, int nMotherIndex) {
        if (arrRightSelect == null) {
            return false;
        }
        for (int idx = 0; idx < arrRightSelect.size(); idx++) {

            if (menuType == 0) {
                if (arrRightSelect.get(idx).type == 0
                        && arrRightSelect.get(idx).index == nIndex) {
                    return true;
                }
            } else if (menuType == 1) {
                if (arrRightSelect.get(idx).type == 1
                        && arrRightSelect.get(idx).index == nIndex) {
                    return true;
                }
            } else if (menuType == 2) {
                if (arrRightSelect.get(idx).type == 2
                        && arrRightSelect.get(idx).index == nIndex
                        && arrRightSelect.get(idx).motherIndex == nMotherIndex) {
                    return true;
                }
            } else if (menuType == 3) {

                if (arrRightSelect.get(idx).type == 3) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Validates price slots 1 and 2, then applies the picks. Both empty passes with no price
     * filter. An empty or non-positive min fails, as does an empty, "0" or over 999,999,999 max,
     * or min ≥ max. Each failure shows a toast and returns false with nothing applied.
     */
    public boolean clickFBOK() {
        boolean fFlg;
        String minPrice = getStrPriceRange()[1];
        String maxPrice = getStrPriceRange()[2];
        try {
            if (Utils.isEmpty(minPrice) && Utils.isEmpty(maxPrice)) {
                fFlg = true;
            } else if (Utils.isEmpty(minPrice) || Long.parseLong(minPrice) <= 0) {
                Toast.makeText(mAct, "최소금액은 1원보다 커야 합니다.", Toast.LENGTH_SHORT).show();
                fFlg = false;
            } else if (Utils.isEmpty(maxPrice) || Long.parseLong(maxPrice) > 999999999 || maxPrice.equals("0")) {
                // A non-empty, non-zero max means it was too large; otherwise the max was missing.
                if (!Utils.isEmpty(maxPrice) && !maxPrice.equals("0")) {
                    Toast.makeText(mAct, "최대금액은 10억보다 작아야 합니다.", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mAct, "최대금액을 입력해주세요.", Toast.LENGTH_SHORT).show();
                }
                fFlg = false;
            } else if (Long.parseLong(minPrice) >= Long.parseLong(maxPrice)) {
                Toast.makeText(mAct, "최저금액은 최고금액보다 작아야 합니다. ", Toast.LENGTH_SHORT).show();
                fFlg = false;
            } else {
                fFlg = true;
            }
        } catch (Exception e) {
            fFlg = true;
        }


        if (fFlg) {

            String priceMin = getStrPriceRange()[1];
            String priceMax = getStrPriceRange()[2];
            String titleName = getStrPriceRange()[0];

            if (!Utils.isEmpty(priceMin) && !Utils.isEmpty(priceMax)) {
                int nMinPrice = Integer.parseInt(priceMin);
                int nMaxPrice = Integer.parseInt(priceMax);
                // Makes sure the stored index is never above motherIndex, e.g. 5000 and 1000
                // become 1000 and 5000.
                if (nMinPrice > nMaxPrice) {
                    int nSaveMax = nMaxPrice;
                    nMaxPrice = nMinPrice;
                    nMinPrice = nSaveMax;
                }

                LpSelect lpSelectTemp = new LpSelect(null, 4, nMinPrice, nMaxPrice, "", "");
                // Drops any earlier price pick first, since removeRightList treats type 4 as a
                // single slot.
                removeRightList(lpSelectTemp);

                lpSelectTemp = new LpSelect(null, 4, nMinPrice, nMaxPrice, "", "");
                arrRightSelect.add(lpSelectTemp);

            }

            if (Utils.isEmpty(titleName)) {
                // An empty text slot removes the text pick; otherwise the old one is replaced.
                removeRightList(new LpSelect(null, 5, 0, 0, "", ""));
            } else if (!Utils.isEmpty(titleName)) {
                LpSelect lpSelectTemp = new LpSelect(null, 5, 0, 0, "", titleName);

                removeRightList(lpSelectTemp);

                arrRightSelect.add(lpSelectTemp);

                //set log : 텍스트 필터
                Utils.sendBigLog(mAct, "A00003");
            }
            //현재 파라미터 동기화
            mLpCommonPresenterListener.setSelectSpecListParams(arrRightSelect);
            mLpCommonPresenterListener.mainSelectAll(arrRightSelect);


            try {
                HashMap<String, String> hashParams;
                String miseCode="";
                setmMiseCateVo(getmMicateVo());
                // With a fine-category VO and LP params, a CategoryLayer is built from the
                // "category" param. The main selection is refreshed with that layer unless its
                // nonclick_cate is "1".
                if (getmMicateVo()!=null && getMapLpParams()!=null) {
                    hashParams = getMapLpParams();
                    miseCode = hashParams.get("category");

                    ListSpecVo.CategoryLayer categoryLayer = new ListSpecVo.CategoryLayer(miseCode, mListSpecVo.getCategory().getAppCateName(), true);
                    if (!"1".equals(categoryLayer.getNonclick_cate())) {
                        mLpCommonPresenterListener.refreshMicateMainSelect(categoryLayer);
                    } else {
                        mLpCommonPresenterListener.refreshMainSelect();
                    }
                } else {
                    //main 선언 만
                    mLpCommonPresenterListener.refreshMainSelect();
                }

            } catch (Exception e) {
                //main 선언 만
                e.printStackTrace();
                // Any failure here still refreshes the main selection, so the list never keeps the
                // old filter.
                mLpCommonPresenterListener.refreshMainSelect();
            }
        }

        return fFlg;
    }

    /**
     * 키보드를 숨기고 FB 메뉴를 닫음
     */
    public void clickFBClose() {
        BaseActivity.hideKeyboard(getActivityFromMenuMain());
        mLpCommonPresenterListener.bottomFBClose();

    }

    /**
     * saveLeftTitleName is set before the adapter check, so the chosen header is remembered even
     * without a sub adapter.
     */
    public void showSubListView( String strType) {

            saveLeftTitleName = strType;
            setStrSubListSearchText("");

            if (mSubAdapter==null) return;
            // 서브 리스트 구성처리..

                ArrayList<Object> arrAddOne = new ArrayList<Object>();

                // Manufacturer and brand sections show their full lists in original order with the
                // search bar visible. Custom groups show their spec items with the bar hidden, and
                // an unknown key gives an empty list.
                if (strType.equals(FactoryVo.class.getSimpleName())) {
                    // 제조사 전채리스트
                    arrAddOne.addAll(mFactoryVo.getArrFactoryList());

                    factoryPopular(arrAddOne);

                    // 상단 검색창 활성
                    mDrawFBMenuPresenterListener.OnSearchHolderVisible(View.VISIBLE);
                }else if (strType.equals(BrandVo.class.getSimpleName())) {
                    arrAddOne.addAll(mBrandVo.getArrBrandListVo());

                    brandPopular(arrAddOne);

                    // 상단 검색창 활성
                    mDrawFBMenuPresenterListener.OnSearchHolderVisible(View.VISIBLE);
                } else {
                    if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {

                        for (int nIndex2 = 0; nIndex2 < mCustomSpecListVo.getArrCustomSpec().size(); nIndex2++) {
                            ListSpecVo.Custom custom = mCustomSpecListVo.getArrCustomSpec().get(nIndex2);

                            if (strType.equals(custom.getClass().getSimpleName() + "&" + nIndex2)) {
                                // Stamps each item with its position and group so addSpecCell can
                                // find its group and specPopular can restore server order.
                                for (int nIndex3 = 0; nIndex3 < custom.getSpecMenuList().size(); nIndex3++) {
                                    ListSpecVo.Custom.SpecMenuVo specMenuVo = custom.getSpecMenuList().get(nIndex3);

                                    specMenuVo.setIndex(nIndex3);
                                    specMenuVo.setParentIndex(nIndex2);
                                    arrAddOne.add(specMenuVo);
                                }

                                //인기순으로 정렬
                                specPopular(arrAddOne);
                            }
                        }
                    }
                    // 검색창  비활성
                    mDrawFBMenuPresenterListener.OnSearchHolderVisible(View.GONE);
                }

                // 화면 구성 완료 후 Data 삽입..
                setStrSubListSearchText("");            //좌측 메뉴 구분시 검색어 처리
                mSubAdapter.setData(arrAddOne);
                // A separate list holds the same items as the source for search filtering and for
                // restoring the list when the input is cleared.
                arrSubListDatas.clear();
                arrSubListDatas.addAll(arrAddOne);

                mDrawFBMenuPresenterListener.initSublist();
    }


    //제조사 인기순 정렬
    public void factoryPopular(ArrayList<Object> arrFactoryList) {
        // Sorts by getOriginPosition ascending; every element must be a ListSpecVo.CodeValue or
        // the cast throws. Collections.sort is stable, so equal positions keep their current
        // order.
        Collections.sort(arrFactoryList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.CodeValue codeValue1 = (ListSpecVo.CodeValue) o1;
                ListSpecVo.CodeValue codeValue2 = (ListSpecVo.CodeValue) o2;
                return Integer.compare(codeValue1.getOriginPosition(), codeValue2.getOriginPosition());
            }
        });
    }


    //제조사 상품수 정렬
    public void factoryGoodsCnt(ArrayList<Object> arrFactoryList) {
        // Sorts by item count, largest first: counts 10, 50, 20 become 50, 20, 10.
        Collections.sort(arrFactoryList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.CodeValue codeValue1 = (ListSpecVo.CodeValue) o1;
                ListSpecVo.CodeValue codeValue2 = (ListSpecVo.CodeValue) o2;
                long lCnt1 = codeValue1.getCnt();
                long lCnt2 = codeValue2.getCnt();

                return Long.compare(lCnt2, lCnt1);
            }
        });
    }

    //제조사 이름순 정렬
    public void factoryTextSort(ArrayList<Object> arrFactoryList) {


        // Name order delegated to OrderingByKoreanEnglishNumbuerSpecial.compare.
        Collections.sort(arrFactoryList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.CodeValue codeValue1 = (ListSpecVo.CodeValue) o1;
                ListSpecVo.CodeValue codeValue2 = (ListSpecVo.CodeValue) o2;

                return OrderingByKoreanEnglishNumbuerSpecial.compare(codeValue1.getName(), codeValue2.getName());
            }
        });
    }

    // 브랜드 인기순 정렬
    public void brandPopular(ArrayList<Object> arrBrandList) {

        // Same ordering as factoryPopular, applied to brand code values.
        Collections.sort(arrBrandList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.CodeValue codeValue1 = (ListSpecVo.CodeValue) o1;
                ListSpecVo.CodeValue codeValue2 = (ListSpecVo.CodeValue) o2;
                return Integer.compare(codeValue1.getOriginPosition(), codeValue2.getOriginPosition());
            }
        });
    }

    public void brandTextSort(ArrayList<Object> arrBrandList) {

        // Same name ordering as factoryTextSort, applied to brand names.
        Collections.sort(arrBrandList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.CodeValue codeValue1 = (ListSpecVo.CodeValue) o1;
                ListSpecVo.CodeValue codeValue2 = (ListSpecVo.CodeValue) o2;

                return OrderingByKoreanEnglishNumbuerSpecial.compare(codeValue1.getName(), codeValue2.getName());
            }
        });
    }


    public void specPopular(ArrayList<Object> arrSpecList) {

        // Sorts spec items by the index stamped in showSubListView, which is their order in the
        // group.
        Collections.sort(arrSpecList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.Custom.SpecMenuVo codeValue1 = (ListSpecVo.Custom.SpecMenuVo) o1;
                ListSpecVo.Custom.SpecMenuVo codeValue2 = (ListSpecVo.Custom.SpecMenuVo) o2;

                return Integer.compare(codeValue1.getIndex(), codeValue2.getIndex());
            }
        });

    }

    public void specTextSort(ArrayList<Object> arrSpecList) {

        // Sorts spec items by group title using the same name ordering.
        Collections.sort(arrSpecList, new Comparator<Object>() {
            @Override
            public int compare(Object o1, Object o2) {
                ListSpecVo.Custom.SpecMenuVo codeValue1 = (ListSpecVo.Custom.SpecMenuVo) o1;
                ListSpecVo.Custom.SpecMenuVo codeValue2 = (ListSpecVo.Custom.SpecMenuVo) o2;

                return OrderingByKoreanEnglishNumbuerSpecial.compare(codeValue1.getStrSpecGroupTitle(), codeValue2.getStrSpecGroupTitle());
            }
        });

    }

    /**
     * Clears every pick and header count, then keeps only the last header with fSelect set
     * selected; when none is set it passes -1 and clears them all.
     */
    public void reSetMenu1Adapter(ArrayList<Object> arrCustom) {
        if (arrRightSelect == null) {
            arrRightSelect = new ArrayList<>();
        }
        arrRightSelect.clear();
        int menuIndex = -1;
        if (fbListDatas !=null) {
            for (int i = 0; i < fbListDatas.size(); i++) {
                if (fbListDatas.get(i) instanceof ListRightTitleVo) {
                    ListRightTitleVo rightTitleVo =  (ListRightTitleVo) fbListDatas.get(i);
                    rightTitleVo.cntSelect = 0;
                    if (rightTitleVo.fSelect) {
                        menuIndex= i;
                    }
                }
            }
        }

        initFBDrawListSub(menuIndex);
    }

    /**
     * Re-sorts the sub adapter's current list in place for the active header, logging an event for
     * manufacturer or brand. It then tells the listener and refreshes the sub list; nothing
     * happens without a sub adapter.
     */
    public void clickSearchHolderPopularSort(int nSelect) {

        if (mSubAdapter==null) return;

        setSearchHolderSelect(nSelect);

        if (saveLeftTitleName.equals(FactoryVo.class.getSimpleName())) {
            doEventTrackerFA("filter","detail_factory_popular");
            factoryPopular(mSubAdapter.getData());
        } else if (saveLeftTitleName.equals(BrandVo.class.getSimpleName())) {

            doEventTrackerFA("filter","detail_brand_popular");
            brandPopular(mSubAdapter.getData());
        } else {
            if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {
                for (int nIndex2 = 0; nIndex2 < mCustomSpecListVo.getArrCustomSpec().size(); nIndex2++) {
                    ListSpecVo.Custom custom = mCustomSpecListVo.getArrCustomSpec().get(nIndex2);
                    // Only the group whose key matches the active header is sorted.
                    if (saveLeftTitleName.equals(custom.getClass().getSimpleName() + "&" + nIndex2)) {
                        specPopular(mSubAdapter.getData());
                    }
                }
            }
        }
        mDrawFBMenuPresenterListener.initSublist();
        mSubAdapter.notifyDataSetChanged();


    }

    /**
     * Name-order counterpart of clickSearchHolderPopularSort with the same flow.
     */
    public void clickSearchHolderTextSort(int nSelect) {

        if (mSubAdapter==null) return;

        setSearchHolderSelect(nSelect);
        if (saveLeftTitleName.equals(FactoryVo.class.getSimpleName())) {

            doEventTrackerFA("filter","detail_factory_name");
            factoryTextSort(mSubAdapter.getData());
        } else if (saveLeftTitleName.equals(BrandVo.class.getSimpleName())) {

            doEventTrackerFA("filter","detail_brand_name");
            brandTextSort(mSubAdapter.getData());
        } else {
            if (mCustomSpecListVo != null && mCustomSpecListVo.getArrCustomSpec() != null) {
                for (int nIndex2 = 0; nIndex2 < mCustomSpecListVo.getArrCustomSpec().size(); nIndex2++) {
                    ListSpecVo.Custom custom = mCustomSpecListVo.getArrCustomSpec().get(nIndex2);
                    if (saveLeftTitleName.equals(custom.getClass().getSimpleName() + "&" + nIndex2)) {
                        specTextSort(mSubAdapter.getData());
                    }
                }
            }
        }

        mDrawFBMenuPresenterListener.initSublist();
        mSubAdapter.notifyDataSetChanged();

    }

    //실시간으로 전달되는 입력값을 핸들
    public void subAdapterSearch( String strInput) {

        if (mSubAdapter == null) {
            return;
        }

        // Empties the adapter's current list before the replacement is set.
        if (mSubAdapter.getData()!=null) mSubAdapter.getData().clear();

        // An empty input restores the full list; anything else shows the filtered copy from
        // textChange.
        if (Utils.isEmpty(strInput)) {
            // 좌측 리스트 원복..
            mSubAdapter.setData(getArrSubListDatas());
        } else {
            mSubAdapter.setData(textChange(strInput));
        }

        mDrawFBMenuPresenterListener.OnSearchSettingSubAdapter();
    }

    public ArrayList<Object> getArrSubListDatas() {
        return arrSubListDatas;
    }
    public void setStrSubListSearchText(String strSubListSearchText) {
        this.strSubListSearchText = strSubListSearchText;
    }

    /**
     * The array belongs to the shared listener; setAllSpecTitleCnt writes it and clickFBOK reads
     * it, both through this getter.
     */
    public String[] getStrPriceRange() {
        return mLpCommonPresenterListener.getStrPriceRange();
    }
    public HashMap<String, String> getMapLpParams() {
        return mLpCommonPresenterListener.getMapLpParams();
    }
    public ArrayList<LpSelect> getArrRightSelect() {
        return arrRightSelect;
    }
    public FactoryVo getmFactoryVo() {
        return mFactoryVo;
    }

    public BrandVo getmBrandVo() {
        return mBrandVo;
    }

    public LpListMiseVo getmMicateVo() {
        return mMisecateVo;
    }
    public void setmMiseCateVo(LpListMiseVo mMisecateVo) {
        this.mMisecateVo = mMisecateVo;
    }

    public CustomSpecListVo getmCustomSpecListVo() {
        return mCustomSpecListVo;
    }

    public PriceRangeVo getmPriceRangeVo() {
        return mPriceRangeVo;
    }


    public int getURLTYPE() {
        return URLTYPE;
    }

    public BaseListActivity getActivityFromMenuMain() {
        return mAct;
    }


    public OnListDrawFBMenuPresenterListener getmDrawFBMenuPresenterListener() {
        return mDrawFBMenuPresenterListener;
    }

    public String getSaveLeftTitleName() {
        return saveLeftTitleName;
    }

    public int getSearchHolderSelect() {
        return searchHolderSelect;
    }

    public void setSearchHolderSelect(int searchHolderSelect) {
        this.searchHolderSelect = searchHolderSelect;
    }


    // 이벤트 리스너..
    public void setOnDrawFBMenuPresenterListener(OnListDrawFBMenuPresenterListener onListDrawFBMenuPresenterListener) {
        mDrawFBMenuPresenterListener = onListDrawFBMenuPresenterListener;
    }

    // 검색창 상태 확인..
    public String getStrSubListSearchText() {
        return strSubListSearchText;
    }

    // 어탭티 등록 처리
    public void setAdapters(LpRightMenuFBAdapter mainAdapter, LpRightMenuFBAdapter subAdapter, LpRightMenuTopAdapter topAdapter) {
        mMainAdapter = mainAdapter;
        mSubAdapter = subAdapter;
        mTopAdapter = topAdapter;
    }

    /**
     * A new value makes the next setTopABType call rebuild the headers.
     */
    public void setCategory(String strCategory1) {
        rightMenuCate = strCategory1;
        Utils.Print("appSRP_rightmenu cate "+rightMenuCate);
    }

    public void doEventTrackerFA(String categoryName, String labelName) {
        mLpCommonPresenterListener.doEventTrackerFA(categoryName, labelName);
    }

    public void doEventTrackerFA(String labelName) {
        mLpCommonPresenterListener.doEventTrackerFA(labelName);
    }

    public void doEventTracker(String classname, String categoryName, String labelName) {
    }


    //OKHTTP
    public Call callOkHttp(String strUrl, boolean isLpKey, RxJava2ApiCallBack<String> rxJava2ApiCallBack) {
        // Builds a string-response call through ApiHelper, choosing the service with isLpKey, and
        // hands it to RxJava2ApiCallHelper with the callback. The call is returned so the caller
        // can cancel it.
        Call call = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, isLpKey).getStringResponse(strUrl);
        RxJava2ApiCallHelper.call(call, rxJava2ApiCallBack);
        return call;
    }



}
