package com.minovo.android.util.pelvator;
import android.content.Intent;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.util.pelvator.draw_srpcate.ListDrawSrpCateMenuPresenter;
import com.minovo.android.vo.NavigationSaveDataVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {
    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListDrawSrpCateMenuPresenter DrawSrpCatePresenter;
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private BaseListActivity mAct;
    private HashMap<String, String> mapLpParams = new HashMap<String, String>();
    private ArrayList<LpSelect> arrMainSelect;
    public CategoryController     mCategoryCtrl;
    private CategoryItem.CategoryVo mCategoryVo;
    private ListCateMapVo mListCateMapVo;
    private ArrayList<Observable<JSONObject>> arrSecondCall;
    private ArrayList<Observable<JSONObject>>    arrThirdCall;
    private ArrayList<Observable<JSONObject>> extraCall;
    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;
    private boolean      isSRPResearch;
    private int myseq;
    private int parentseq;
    private int pageIndex;
    private String LpKeyword;
    private int URLTYPE;
    private SrpExceptKeywordVo      srpExceptKeywordVo;
    Disposable mainDisTask;
    Disposable disTask;
    /**
     * Resets per-screen state, then restores selections from the intent in this order: saved
     * navigation data, keyword extras, then category extras or a URL. Any exception skips the rest
     * of the restore, but the load at the end always runs.
     */
    public void initViewData(Intent intent){
        try {
            myseq = -1;
            parentseq = -1;
            LpKeyword=      null;
            setMapLpParamsClear();

            if(arrSecondCall == null)arrSecondCall = new ArrayList<>();
            arrSecondCall.clear();

            if(arrThirdCall == null)arrThirdCall = new ArrayList<>();
            arrThirdCall.clear();

            if(extraCall == null)extraCall = new ArrayList<>();
            extraCall.clear();
            if(mSortSelectVo == null)mSortSelectVo = new SortSelectVo();
            if(mSortSelectCellVo == null)mSortSelectCellVo = new SortSelectCellVo();
            // Selects the first sort entry for this URLTYPE as the default. An empty sort list
            // throws here and the outer catch skips all intent parsing.
            this.mSortSelectCellVo.copy(mSortSelectVo.getSortingArr(URLTYPE).get(0));
            mSortSelectVo.getSortingArr(URLTYPE).get(0).setfSelect(true);

            if(DrawFBPresenter == null) DrawFBPresenter = new ListDrawFBMenuPresenter(mAct, this, URLTYPE);
            if(DrawBravaTecBottomPresenter == null) DrawBravaTecBottomPresenter    = new ListBravaTecBottomTypePresenter(mAct, URLTYPE);
            if(DrawBravaTecDefaultPresenter == null) DrawBravaTecDefaultPresenter    = new ListBravaTecDefaultTypePresenter(mAct, URLTYPE);
            // The SRP category menu presenter is only built for URLTYPE 1, so it stays null on
            // type 0 screens.
            if(URLTYPE == 1 && DrawSrpCatePresenter == null) DrawSrpCatePresenter          = new ListDrawSrpCateMenuPresenter(mAct, this, URLTYPE);
            mCategoryCtrl = CategoryController.Companion.getInstance(getmAct());
            if(intent != null){

                if (intent.hasExtra("nextdatas")) {
                    try{
                        String strData = intent.getStringExtra("nextdatas");

                        Gson gson = new GsonBuilder().serializeNulls().create();
                        NavigationSaveDataVo mNavigationSaveDataVo = gson.fromJson(strData, NavigationSaveDataVo.class);

                        if (mNavigationSaveDataVo != null) {
                            if (mapLpParams == null) mapLpParams = new HashMap<>();
                            // Clears the params so the saved obj1 map replaces whatever was set
                            // earlier instead of merging with it.
                            mapLpParams.clear();
                            initArrMainSelect();

                            mapLpParams.putAll(mNavigationSaveDataVo.getObj1());

                            // pageNum is stored 1-based and pageIndex is 0-based, so "3" gives 2.
                            // A non-numeric value throws and skips the obj2 and seq restore below.
                            if (mapLpParams.containsKey("pageNum"))
                                pageIndex = Integer.parseInt(mapLpParams.get("pageNum")) - 1;

                            try{
                                try {
                                    // Parses obj2 again by hand because each item's obj class
                                    // depends on its "type" field, which a single Gson mapping
                                    // cannot choose.
                                    JSONObject jsonObject = new JSONObject(strData);
                                    JSONArray arraySelect = jsonObject.getJSONArray("obj2");
                                    for(int i=0 ; i < arraySelect.length(); i++){
                                        JSONObject jsonItem = arraySelect.getJSONObject(i);
                                        LpSelect item = new LpSelect();

                                        item.index = Utils.getIntData(jsonItem, "index");
                                        item.motherIndex = Utils.getIntData(jsonItem, "mother");
                                        item.type = Utils.getIntData(jsonItem, "type");
                                        item.cate = Utils.getData(jsonItem, "cate");
                                        item.name = Utils.getData(jsonItem, "name");

                                        if(jsonItem.has("obj")){
                                            JSONObject jsonObj = jsonItem.getJSONObject("obj");
                                            // Types 0 and 1 map to CodeValue, 2 to SpecMenuVo, 3
                                            // (URLTYPE 1 only) to a wrapped Srp2CateVo, and 8 to
                                            // LpReqBrand. Any other type keeps a null obj.
                                            if(item.type == 0){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.CodeValue.class);
                                            }else if(item.type == 1){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.CodeValue.class);
                                            }else if(item.type == 2){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.Custom.SpecMenuVo.class);
                                            }else if(URLTYPE == 1 && item.type == 3){
                                                ListSpecVo.abCateList.CateInfo data = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.abCateList.CateInfo.class);
                                                item.obj= new Srp2CateVo(data);
                                            }else if(item.type == 8){
                                                item.obj = new GsonBuilder().serializeNulls().create().fromJson(jsonObj.toString(), ListSpecVo.LpReqBrand.class);
                                            }
                                            // 스마트파인더 선택값은 하단 패널의 submit 데이터로 복원
                                            if(item.type == 6){
                                                // A type 6 item is still added to arrMainSelect
                                                // below. Its values are also pushed into the bottom
                                                // smart finder's submit data.
                                                getDrawBravaTecBottomPresenter().getSubmitData().cloneFromNabvigation(jsonObj);
                                            }
                                        }

                                        arrMainSelect.add(item);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // int1 and int2 of the saved data hold myseq and parentseq.
                                myseq = mNavigationSaveDataVo.getInt1();
                                parentseq = mNavigationSaveDataVo.getInt2();
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                // Holds the last keyword source seen. If it is non-empty at the end, the seq and
                // URL extras are ignored.
                String keyword = "";
                if(intent.hasExtra("keyword")){
                    keyword = intent.getStringExtra("keyword");
                    if(!Utils.isEmpty(keyword)){
                        setParams("keyword", keyword);
                    }

                    // IsReSearch is only read when a keyword extra exists. Without a keyword
                    // extra, isSRPResearch keeps its value from the previous call.
                    if(intent.hasExtra("IsReSearch")){
                        String isRe = intent.getStringExtra("IsReSearch");
                        if(!Utils.isEmpty(isRe)){
                            setParams("IsReSearch", isRe);
                        }

                        isSRPResearch = true;
                        if(mAct instanceof SrpActivity) {
                            ((SrpActivity) mAct).setKeywordTextUpdate();
                        }
                    }else isSRPResearch = false;
                }

                if(intent.hasExtra("ExceptKeyword")){
                    srpExceptKeywordVo      = intent.getParcelableExtra("ExceptKeyword");

                }

                if(intent.hasExtra("cate")){
                    setParams("category", intent.getStringExtra("cate"));
                }
                if(intent.hasExtra("lpkeyword")){
                    LpKeyword = intent.getStringExtra("lpkeyword");
                }
                // in_keyword overrides the keyword variable and adds a type 5 keyword selection.
                if(intent.hasExtra("in_keyword")){
                    keyword = intent.getStringExtra("in_keyword");
                    setParams("in_keyword", keyword);
                    initArrMainSelect();
                    arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", keyword));
                }

                // Category seqs and the URL only apply when no keyword came in. Both seqs default
                // to -1 when the extra is absent.
                if(Utils.isEmpty(keyword)){
                    if (intent.hasExtra("g_seqno")) {
                        myseq = intent.getIntExtra("g_seqno", -1);

                    }
                    if (intent.hasExtra("p_seqno")) {
                        parentseq = intent.getIntExtra("p_seqno", -1);

                    }

                    if (intent.hasExtra("url")) {
                        try {
                            String url = intent.getStringExtra("url");
                            URL u = new URL(url);
                            // A URL without a query, or a pair without "=", throws. Pairs handled
                            // before the failure keep their effect, and the rest are dropped.
                            String[] arrQuery = u.getQuery().split("&");
                            initArrMainSelect();
                            for (String query : arrQuery) {
                                int pos = query.indexOf("=");
                                // Each key is decoded and compared separately, so a pair matches
                                // at most one of the branches below.
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("cate")) {
                                    setParams("category", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("parent")) {
                                    parentseq = Integer.parseInt(URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("keyword")) {
                                    String tempKeyword = URLDecoder.decode(query.substring(pos + 1), "UTF-8");
                                    setParams("keyword", tempKeyword);
                                    // procType is set to 1 whenever the URL carries keyword or
                                    // in_keyword.
                                    setParams("procType", 1);
                                    if (URLTYPE == 0) {
                                        arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", tempKeyword));
                                    }
                                }

                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("in_keyword")) {
                                    String tempKeyword = URLDecoder.decode(query.substring(pos + 1), "UTF-8");
                                    setParams("in_keyword", tempKeyword);
                                    setParams("procType", 1);
                                    if (URLTYPE == 0) {
                                        arrMainSelect.add(new LpSelect(null, 5, 0, 0, "", tempKeyword));
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("spec")) {
                                    setParams("inlist_spec", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        // The comma list becomes one type 15 spec selection per
                                        // entry, with empty entries skipped. For example, "10,,20"
                                        // gives two selections.
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            if (specNo.isEmpty()) continue;
                                            ListSpecVo.Custom.SpecMenuVo specMenuVo = new ListSpecVo.Custom.SpecMenuVo();
                                            specMenuVo.setStrSpecNo(specNo);
                                            arrMainSelect.add(new LpSelect(specMenuVo, 15, 0, 0, specNo, ""));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("brand")) {
                                    setParams("inlist_brand", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("BRAND");
                                            codeValue.setName(specNo);
                                            // Brand names go into the name field with motherIndex
                                            // -1.
                                            arrMainSelect.add(new LpSelect(codeValue, 14, -1, 0, "", specNo));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("factory")) {
                                    setParams("inlist_factory", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("FACTORY");
                                            codeValue.setName(specNo);

                                            arrMainSelect.add(new LpSelect(codeValue, 13, -1, 0, "", specNo));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("f")) {
                                    setParams("inlist_f", URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                    if (URLTYPE == 0) {
                                        String[] arrSpecNo = URLDecoder.decode(query.substring(pos + 1)).split(",");
                                        for (String specNo : arrSpecNo) {
                                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                            codeValue.setParentType("FACTORY");
                                            codeValue.setName(specNo);

                                            // Unlike factory, the value goes into the cate field
                                            // and the name stays empty, under type 16.
                                            arrMainSelect.add(new LpSelect(codeValue, 16, -1, 0, specNo, ""));
                                        }
                                    }
                                }
                                if (URLDecoder.decode(query.substring(0, pos), "UTF-8").equals("myseq")) {
                                    myseq = Integer.parseInt(URLDecoder.decode(query.substring(pos + 1), "UTF-8"));
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utils.Print("BaseListActivity initViewData error > " + e.toString());
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Utils.Print("BaseListActivity initViewData error > " + e.toString());
        }

        // Runs even when parsing failed, so the screen always starts a load with whatever state
        // was restored.
        sendLpLogDataInitView();
        // URLTYPE 0 first resolves the category before loading. URLTYPE 1 drops any category data
        // and loads right away.
        if (getURLTYPE() == 0) {
            initDataDefaultForLp();
        } else if (getURLTYPE() == 1) {
            mCategoryVo = null;
            mListCateMapVo = null;
            loadPelvaTorUrlData(false);
        }else showMessage("타입이없는 버그");
    }
    private void initDataDefaultForLp() {
        // Cancels in-flight requests so responses from an earlier init cannot land on the new
        // state.
        if(mainDisTask != null) mainDisTask.dispose();
        if(disTask != null) disTask.dispose();

        mCategoryCtrl.getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem resp) {

                // A null response leaves the screen without a load or redirect.
                if(resp != null){
                    String cate = mapLpParams.get("category");
                    // Requires a "category" param. Codes longer than 6 characters lose their last
                    // 2, so "12345678" is looked up as "123456".
                    if (cate.length() > 6) cate = cate.substring(0, cate.length() - 2);
                    mCategoryVo    = mCategoryCtrl.getCategoryItem(cate);

                    // 카테고리 정보가 없으면 SRP 로 이동.
                    if(mCategoryVo == null){
                        // Passes the untrimmed category and the LP keyword to SRP. The current
                        // screen is finished so it does not stay under the SRP screen.
                        Intent intent = new Intent(mAct, SrpActivity.class);
                        intent.putExtra("keyword", LpKeyword);
                        intent.putExtra("cate", mapLpParams.get("category"));
                        mAct.startActivityAddAnimation(intent, -1);
                        mAct.finish();
                    }else {
                        // The category map is looked up with the same trimmed code as the category
                        // item.
                        mListCateMapVo = mCategoryCtrl.getListCateMap(cate);
                        boolean fAniSecondCall = true;

                        loadPelvaTorUrlData(fAniSecondCall);
                        setLpTitle(mCategoryVo);
                        showAdultDimpopup(mCategoryVo.getCate());
                    }
                }
            }
        });
    }
}
