/*
 * Builds the data for a two-pane category screen: a left list of top categories followed by mall
 * shortcut icons, and a right list of nested child categories that is expanded and collapsed in
 * place. The constructor restores a saved category path from the intent or from shared
 * preferences. setListCategoryData must run next; it loads the CategoryManager, fills both lists,
 * preselects along the saved path and may fetch the deepest level from the server before calling
 * back. Left and right clicks then reshape arrRight and report through OnCategory. A click that
 * reaches a leaf saves the path under CATEGORY_LIST_CATE_MAP and opens a listing or the browser.
 */
package com.minovo.android.util.category;

import android.content.Intent;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.vo.CategoryMallItemVo;
import com.minovo.android.vo.CategoryVo;
import com.minovo.android.vo.pelvator.LpCateMapVo;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;

public class CategoryPresenter {

    /**
     * Receives every list update, error and finish request; the presenter never touches views
     * itself.
     */
    OnCategory mOnCatgory;

    BaseActivity mAct;

    // 좌측 리스트 데이터
    ArrayList<Object> arrLeft = new ArrayList<>();
    // 우측 리스트 데이터
    ArrayList<CategoryVo> arrRight = new ArrayList<>();

    /**
     * Saved category path across levels. fFromLpCate becomes true only when a non-null map was
     * restored, and it gates all preselection in setListCategoryData.
     */
    LpCateMapVo getLpCateMap;
    boolean fFromLpCate = false;

    public BaseActivity getmAct(){
        return mAct;
    }

    // 초기화 함수
    public CategoryPresenter(OnCategory onActivtiy, BaseActivity act, Intent intent) {
        mOnCatgory = onActivtiy;
        mAct = act;
        setIntentData(intent);
    }




    CategoryManager mCategoryManager;


    /**
     * With the "init" extra set, the stored map is removed and nothing is restored. Otherwise the
     * intent's JSON is preferred, with shared preferences as the fallback when it parses to null.
     * Any exception is swallowed, which leaves getLpCateMap and fFromLpCate as they were when it
     * was thrown.
     */
    private void setIntentData(Intent intent) {
        fFromLpCate = false;

        if (intent.getBooleanExtra("init", false)) {
            mAct.mShared.removeKey("CATEGORY_LIST_CATE_MAP");
        } else {

            // fjson is true when the extra is empty, so the else branch reads the stored map
            // instead.
            boolean fjson = Utils.isEmpty(intent.getStringExtra("CATEGORY_LIST_CATE"));

            try {
                if (!fjson) {
                    getLpCateMap = new GsonBuilder().serializeNulls().create().fromJson(intent.getStringExtra("CATEGORY_LIST_CATE"), LpCateMapVo.class);

                    if (getLpCateMap == null) {
                        getLpCateMap = new GsonBuilder().serializeNulls().create().fromJson(mAct.mShared.getStringValue("CATEGORY_LIST_CATE_MAP"), LpCateMapVo.class);

                    }
                    if (getLpCateMap != null) {
                        fFromLpCate = true;
                    }
                    Utils.Print("setIntentData CATEGORY_LIST_CATE_MAP " + getLpCateMap.toString());
                } else {

                    getLpCateMap =  new GsonBuilder().serializeNulls().create().fromJson(mAct.mShared.getStringValue("CATEGORY_LIST_CATE_MAP"), LpCateMapVo.class);

                    if(getLpCateMap!=null){
                        Utils.Print("CATEGORY_LIST_CATE_MAP " + getLpCateMap.toString());
                        fFromLpCate = true;
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    public void setListCategoryData() {
        // The lambda receives the manager and can run after the activity has begun finishing,
        // which is why it checks mAct before touching any state.
        CategoryManager.getInstance(mAct, categoryManager -> {
            if (mAct == null || mAct.isFinishing()) {
                // Activity 가 종료 중이면 아무 작업도 하지 않음
                return;
            }

            mCategoryManager = categoryManager;

            // When the manager is missing or not loaded, only an error message is delivered; both
            // lists keep their previous contents.
            if (mCategoryManager == null || mCategoryManager.isLoaded() == false) {
                mOnCatgory.errorMessage("\uce74\ud14c\uace0\ub9ac \ub370\uc774\ud130 \ub85c\ub529\uc5d0 \uc2e4\ud328 \ud588\uc2b5\ub2c8\ub2e4.(1)");
            } else {
                arrRight.clear();
                arrLeft.clear();

                // 대분류 리스트
                if (getLpCateMap != null) {
                    // Rederives the top-level entry from the saved level-1 category through the
                    // current manager, so the left-side match below compares against the manager's
                    // own object.
                    getLpCateMap.setCateDeaDea(mCategoryManager.getParent(getLpCateMap.getCateDea()));
                }

                arrLeft.addAll(mCategoryManager.getDeaDea());
                // Clears the selections and flags the last category as fLast, but only when there
                // is more than one; a single category is never flagged.
                for (int i = 0; i < arrLeft.size(); i++) {
                    ((CategoryVo) arrLeft.get(i)).fSelect = false;
                    if (arrLeft.size() > 1 && arrLeft.size() - 1 == i) {
                        ((CategoryVo) arrLeft.get(i)).fLast = true;

                    }

                }
                // 하단 가상 버튼 좌측리스트에 추가
                for (CategoryMallItemVo vo : CategoryManager.getBottomIcons()) {
                    // Icons go after all categories, so any index past the category count refers
                    // to a CategoryMallItemVo.
                    arrLeft.add(vo);
                }
                // LP 카테고리 정보에 따라 좌측 선택 위치 설정
                int leftIndex = 0;
                if (fFromLpCate) {

                    for (int i = 0; i < arrLeft.size(); i++) {
                        // An icon matches when its key equals the saved top-level cate; a category
                        // matches by equals. The first hit wins.
                        if (arrLeft.get(i) instanceof CategoryMallItemVo && ((CategoryMallItemVo) arrLeft.get(i)).key.equals(getLpCateMap.getCateDeaDea().cate)) {
                            leftIndex = i;
                            break;
                        } else if (arrLeft.get(i) instanceof CategoryVo && ((CategoryVo) arrLeft.get(i)).equals(getLpCateMap.getCateDeaDea())) {
                            leftIndex = i;
                            break;
                        }
                    }
                }


                // A selection that lands on an icon falls back to the first entry, because only a
                // CategoryVo can supply right-side children.
                if (arrLeft.size() <= leftIndex || !(arrLeft.get(leftIndex) instanceof CategoryVo)) {
                    leftIndex = 0;
                }

                CategoryVo vo = (CategoryVo) arrLeft.get(leftIndex);
                vo.fSelect = true;

                // The field copy is what the async callback below reads, since the local variable
                // shadows it.
                this.leftIndex = leftIndex;
                arrRight.clear();

                // 중분류 리스트 추가
                arrRight.addAll(mCategoryManager.getChilds(vo));
                // 소분류 리스트 추가
                for (int i = 0; i < arrRight.size(); i++) {
                    CategoryVo vo1 = arrRight.get(i);
                    // Each level-1 row gets its children inserted directly after it, and i skips
                    // past them so they are not expanded again. For example, [A, B] where A has
                    // two children becomes [A, a1, a2, B], and i moves 0 → 2 → 3 to reach B.
                    if (vo1.level == 1) {
                        ArrayList<CategoryVo> arrSo = mCategoryManager.getChilds(vo1);
                        if (arrSo != null) {
                            arrRight.addAll(i + 1, arrSo);
                            i = i + arrSo.size();
                        }
                    }

                }

                for (int i = 0; i < arrRight.size(); i++) {
                    arrRight.get(i).fSelect = false;

                }

                // -1 means no server fetch is needed and the lists are delivered right away.
                addMiCateIndex = -1;
                if (fFromLpCate) {

                    Utils.Print("auto open getLpCateMap " + getLpCateMap.toString());

                    //중분류 선택

                    if (!Utils.isEmpty(getLpCateMap.getCateJung().cate) && getLpCateMap.getCateJung().icon_image.isEmpty()) {
                        // Runs only when a saved middle category exists with no icon image. It
                        // inserts that row's children after it and records its position in
                        // rightIndex; otherwise rightIndex keeps its earlier value.
                        for (int i = 0; i < arrRight.size(); i++) {
                            CategoryVo vo1 = arrRight.get(i);

                            //중분류
                            if (getLpCateMap.getCateJung().equals(vo1)) {
                                vo1.fSelect = true;
                                Utils.Print("auto open select jung " + vo1.toString());
                                int saveIndex = i;
                                rightIndex = saveIndex;
                                ArrayList<CategoryVo> arrSo = mCategoryManager.getChilds(vo1);
                                if (arrSo != null) {

                                    arrRight.addAll(saveIndex + 1, arrSo);

                                    break;
                                }


                            }
                        }

                    }

                    //소분류
                    // 소분류가 있으면 소분류 선택 해줌
                    if (!Utils.isEmpty(getLpCateMap.getCateSo().cate)) {


                        // The first row equal to the saved small category is selected. If its cate
                        // has at least 6 characters and it does not open a listing directly, its
                        // index is kept so its children can be fetched.
                        for (int i = 0; i < arrRight.size(); i++) {
                            CategoryVo vo1 = arrRight.get(i);

                            if (getLpCateMap.getCateSo().equals(vo1)) {
                                Utils.Print("auto open select so " + vo1.toString());
                                vo1.fSelect = true;
                                Utils.Print("auto open select so saveCateLogic>> " + getLpCateMap.toString());

                                // 하위 미분류를 불러와 펼칠 위치 저장
                                if (vo1.cate.length() >= 6) {
                                    if (!isDirectGo(vo1)) {
                                        addMiCateIndex = i;
                                        Utils.Print("auto open select addMiCateIndex " + addMiCateIndex);
                                    }


                                }
                                break;


                            }


                        }

                        // 소분류에서 소분류 설정이 필요없으면, 중분류 설정
                    } else {


                        // With no saved small category, the middle category is reselected by cate
                        // string. Rows already selected by the earlier pass are skipped.
                        for (int i = 0; i < arrRight.size(); i++) {
                            CategoryVo vo1 = arrRight.get(i);
                            if (!vo1.fSelect && !Utils.isEmpty(getLpCateMap.getCateJung().cate)) {
                                if (getLpCateMap.getCateJung().cate.equals(vo1.cate)) {
                                    vo1.fSelect = true;
                                    break;
                                }
                            }
                        }


                    }
                }
                Utils.Print("auto open addMiCateIndex>> " + addMiCateIndex);
                if (addMiCateIndex != -1) {
                    // Both success and failure end in initListData, so the screen receives its
                    // lists even when the fetch fails.
                    callMiCategory(arrRight.get(addMiCateIndex), new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                // Line breaks become spaces and "@" characters are removed before
                                // the response is parsed as a JSON array.
                                JSONArray array = new JSONArray(result.replaceAll("<br>", " ").replaceAll("@", ""));

                                ArrayList<CategoryVo> arr = new ArrayList<>();
                                // The synthetic "show all" entry always comes first, ahead of the
                                // fetched children.
                                arr.add(getMicateTopAllShow(arrRight.get(addMiCateIndex)));

                                for (int i = 0; i < array.length(); i++) {
                                    CategoryVo vo = new CategoryVo(array.getJSONObject(i));
                                    if (getLpCateMap.getCateMi().equals(vo)) {
                                        vo.fSelect = true;
                                    }
                                    Utils.Print("CATEGORY_LIST_CATE_MAP saveCateLogic>>" + vo.toString());
                                    // Keeps only items whose parent is the saved small category's
                                    // seqno and whose cate differs from it; the saved deepest item
                                    // is marked as selected.
                                    if (vo.parent == getLpCateMap.getCateSo().seqno) {
                                        if (!vo.cate.equals(getLpCateMap.getCateSo().cate)) {
                                            arr.add(vo);
                                        }


                                    }

                                }
                                // The kept items are inserted directly below the small-category
                                // row that was fetched for.
                                arrRight.addAll(addMiCateIndex + 1, arr);

                            } catch (Exception e) {
                            }

                            // A parse error skips the insertion but still delivers the lists as
                            // already built.
                            mOnCatgory.initListData(arrLeft, CategoryPresenter.this.leftIndex, arrRight, rightIndex);
                        }

                        @Override
                        public void onFailed(Throwable ex) {

                            mOnCatgory.initListData(arrLeft, CategoryPresenter.this.leftIndex, arrRight, rightIndex);

                        }
                    });

                } else {
                    mOnCatgory.initListData(arrLeft, leftIndex, arrRight, rightIndex);
                }


            }
        });
    }

    int addMiCateIndex;


    /**
     * Copies vo into a level-4 entry with a fixed label, group_flag 0 and vo's seqno as its
     * parent. Because isDirectGo returns true for level 4, clicking it opens vo's own listing.
     */
    final CategoryVo getMicateTopAllShow(CategoryVo vo) {
        CategoryVo vo1 = new CategoryVo();
        vo1.copy(vo);
        vo1.name = "\uc804\uccb4\ubcf4\uae30";
        vo1.level = 4;
        vo1.group_flag = 0;
        vo1.parent = vo.seqno;
        return vo1;
    }

    /**
     * Only CategoryVo entries carry a selection flag; mall icons are skipped.
     */
    private void initSelect(ArrayList<Object> arr) {
        for (Object object : arr) {
            if (object instanceof CategoryVo) {
                ((CategoryVo) object).fSelect = false;
            }
        }
    }

    /**
     * Scans arrRight backwards for rows equal to vo and stores vo in the slot for its level: 0
     * top, 1 large, 2 middle, 3 small, 4 deepest. It then recurses on the parent. An ancestor is
     * recorded only if it also appears in arrRight; any other level stores nothing but still
     * recurses upward.
     */
    private void saveCateLoginSub(CategoryVo vo) {
        for (int i = arrRight.size() - 1; i >= 0; i--) {
            if (arrRight.get(i).equals(vo)) {
                switch (vo.level) {
                    case 0:
                        getLpCateMap.setCateDeaDea(vo);
                        break;
                    case 1:
                        getLpCateMap.setCateDea(vo);
                        break;
                    case 2:
                        getLpCateMap.setCateJung(vo);
                        break;
                    case 3:
                        getLpCateMap.setCateSo(vo, mCategoryManager);
                        break;
                    case 4:
                        getLpCateMap.setCateMi(vo);
                        break;

                }
                CategoryVo voParent = mCategoryManager.getParent(vo);
                if (voParent != null) {
                    saveCateLoginSub(voParent);

                }

            }
        }


    }

    /**
     * Resets the map, fills it from vo upward, and persists it as JSON so the next screen can
     * restore the same path.
     */
    private void saveCateLogic(CategoryVo vo) {
        if (getLpCateMap == null) {
            getLpCateMap = new LpCateMapVo();
        }
        getLpCateMap.init();

        saveCateLoginSub(vo);


        Utils.Print("CATEGORY_LIST_CATE_MAP saveCateLogic>>" + getLpCateMap.toString());
        mAct.mShared.setValueFast("CATEGORY_LIST_CATE_MAP", new GsonBuilder().serializeNulls().create().toJson(getLpCateMap));
        mAct.mShared.completeFast();

    }

    int leftIndex = 0;
    int rightIndex = 0;

    /* ###########################################################################
     * # 미카테고리 리스트 가져오기
     * ###########################################################################*/
    private void callMiCategory(CategoryVo vo, RxJava2ApiCallBack apiCallBack) {
        // The request sends the cate and group_flag, and the raw string result goes to
        // apiCallBack.
        MinovoApiCallService service = ApiHelper.getInstance(mAct).getService(MinovoApiCallService.class, false);
        RxJava2ApiCallHelper.call(service.getAjax_to_json_5category(vo.cate, vo.group_flag), apiCallBack);

    }

    /**
     * Decides whether a click opens a listing instead of expanding. A level 2 item opens directly
     * only when it has an icon; any other level ≤ 2 never does. From level 3 on, it opens when the
     * cate is longer than twice the level and of even length (level 3 with "12345678": 8 > 6, even
     * → true), at level 4, or at level 3 with group_flag 1 or a parent with the same cate.
     */
    public boolean isDirectGo(CategoryVo vo) {
        if (vo.level == 2 && !vo.icon_image.isEmpty()) {
            return true;
        }

        if (vo.level <= 2) {
            return false;
        }

        if (vo.level * 2 < vo.cate.length() && vo.cate.length() % 2 == 0) {
            return true;
        }

        if (vo.level == 4) {
            return true;
        }

        if (vo.level == 3 && vo.group_flag == 1) {
            return true;
        }

        if (vo.level == 3) {
            CategoryVo voParent = mCategoryManager.getParent(vo);
            if (voParent != null) {
                if (voParent.cate.equals(vo.cate)) {

                    return true;


                }
            }
        }

        return false;
    }

    /**
     * Level 3 rows either collapse or fetch their children from the server. Deeper rows above
     * level 1 toggle their locally known children. A level-1 row that does not open directly
     * changes nothing.
     */
    public void clickRightItem(final CategoryVo vo, final int position) {

        if (isDirectGo(vo)) {
            goLp(vo);
        } else {

            if (vo.level == 3) {

                // 이미 펼쳐진 항목이면 하위 항목을 접음
                if (arrRight.size() > position + 1 && arrRight.get(position).level < arrRight.get(position + 1).level) {
                    // A row is treated as expanded when the next row is deeper. Following rows are
                    // removed until one at the same or a shallower level appears, and i--
                    // compensates for the shift after each removal.
                    arrRight.get(position).fSelect = false;

                    for (int i = position + 1; i < arrRight.size(); i++) {
                        CategoryVo rVo = arrRight.get(i);

                        if (arrRight.get(position).level >= rVo.level) {
                            break;
                        }

                        arrRight.remove(i);
                        i--;
                    }
                    mOnCatgory.onClickRightItem(arrRight);
                    return;
                }

                // Opens the listing when the parent's cate equals the clicked row's cate.
                CategoryVo voParent = mCategoryManager.getParent(vo);
                if (voParent != null) {
                    if (voParent.cate.equals(arrRight.get(position).cate)) {
                        Utils.Print("CategoryVo vo getParent");
                        goLp(vo);

                        return;
                    }
                }

                Utils.Print("callMiCategory vo ");

                // On a parse error or a failed request, the listing for vo is opened instead of
                // expanding the row.
                callMiCategory(vo, new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {

                        try {
                            JSONArray array = new JSONArray(result.replaceAll("<br>", " ").replaceAll("@", ""));

                            ArrayList<CategoryVo> arr = new ArrayList<>();
                            arr.add(getMicateTopAllShow(vo));

                            for (int i = 0; i < array.length(); i++) {
                                CategoryVo voMi = new CategoryVo(array.getJSONObject(i));
                                Utils.Print("callMiCategory i [" + i + "] " + voMi.toString());
                                arr.add(voMi);
                            }
                            Utils.Print("callMiCategory position [" + position + "] " + arr.size());


                            // 이미 펼쳐져 있던 같은 미분류 항목 제거
                            for (int i = position; i < position + arr.size(); i++) {

                                // Removes level-4 rows in the window that starts at position whose
                                // cate matches a fetched item, so repeated clicks do not stack
                                // duplicates. Setting idx to arr.size() ends the inner scan after
                                // a removal.
                                for (int idx = 0; idx < arr.size(); idx++) {
                                    if (arrRight.size() > i && arrRight.get(i).level == 4) {
                                        if (arrRight.get(i).cate.equals(arr.get(idx).cate)) {
                                            arrRight.remove(i);
                                            idx = arr.size();
                                        }
                                    }
                                }
                            }

                            // Selects the clicked row and up to three ancestors found in arrRight.
                            setfSelect(arrRight.get(position));

                            // Inserts the "show all" header and the fetched items directly below
                            // the clicked row.
                            arrRight.addAll(position + 1, arr);
                            mOnCatgory.onClickRightItem(arrRight);

                        } catch (Exception e) {
                            goLp(vo);
                        }


                    }

                    @Override
                    public void onFailed(Throwable ex) {
                        goLp(vo);
                    }
                });


            } else {
                Utils.Print("clickRightItem arrRight.get(position) " + arrRight.get(position).toString());

                // Uses only the children the manager already holds; no network call is made here.
                if (arrRight.get(position).level > 1) {

                    ArrayList<CategoryVo> arrChild = mCategoryManager.getChilds(vo);

                    // 이미 펼쳐진 항목이면 하위 항목을 접고, 아니면 펼침
                    if (arrRight.size() > position + 1 && arrRight.get(position).level < arrRight.get(position + 1).level) {
                        arrRight.get(position).fSelect = false;

                        for (int i = position + 1; i < arrRight.size(); i++) {
                            CategoryVo rVo = arrRight.get(i);

                            if (arrRight.get(position).level >= rVo.level) {
                                break;
                            }

                            arrRight.remove(i);
                            i--;
                        }

                    } else if (arrChild != null && arrChild.size() > 0) {
                        // Expands only when children exist; otherwise the list is passed back
                        // unchanged.
                        arrRight.get(position).fSelect = true;
                        arrRight.addAll(position + 1, arrChild);
                    }

                    mOnCatgory.onClickRightItem(arrRight);

                    return;
                }
            }
        }
    }

    /**
     * Walks up at most three generations through getParent and marks each matching row in
     * arrRight.
     */
    private void setfSelect(CategoryVo vo) {
        vo.fSelect = true;
        CategoryVo parent = mCategoryManager.getParent(vo);
        setParentSelect(parent);

        if (parent != null) {

            CategoryVo parent1 = mCategoryManager.getParent(parent);

            setParentSelect(parent1);
            if (parent1 != null) {
                CategoryVo parent2 = mCategoryManager.getParent(parent1);
                setParentSelect(parent2);
            }

        }

    }

    /**
     * Matches rows by seqno and selects only the first hit.
     */
    private void setParentSelect(CategoryVo parent) {
        for (int i = 0; i < arrRight.size(); i++) {
            if (arrRight.get(i).seqno == parent.seqno) {
                arrRight.get(i).fSelect = true;
                break;
            }
        }
    }


    /**
     * A mall icon sends an analytics event and hands its link to the activity's URL handling. A
     * category rebuilds the right list with the same two-level expansion as setListCategoryData,
     * but without restoring a saved path.
     */
    public void clickLeftItem(Object vo, int position) {

        if (vo instanceof CategoryMallItemVo) {
            CategoryMallItemVo voMall = (CategoryMallItemVo) vo;

            // Checked in order so that only the first matching substring sends an event; links
            // that match none are navigated without one.
            if (voMall.link.contains("freetoken=social")) {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("category", "vertical_social");
            } else if (voMall.link.contains("flower")) {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("category", "vertical_flower");
            } else if (voMall.link.contains("insvalley")) {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("category", "vertical_insure");
            } else if (voMall.link.contains("knowcom")) {
                ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("category", "vertical_gardanix");
            }


            mAct.shouldOverrideUrlLoading(null, voMall.link, null);
        } else {
            initSelect(arrLeft);
            CategoryVo voCate = (CategoryVo) vo;
            voCate.fSelect = true;

            arrRight.clear();

            arrRight.addAll(mCategoryManager.getChilds(voCate));
            for (int i = 0; i < arrRight.size(); i++) {
                CategoryVo rVo = arrRight.get(i);
                if (rVo.level == 1) {

                    ArrayList<CategoryVo> arrChild = mCategoryManager.getChilds(rVo);
                    if (arrChild != null) {
                        arrRight.addAll(i + 1, arrChild);

                        i = i + arrChild.size();
                    }
                }

            }


            mOnCatgory.onClickLeftItem(arrLeft, arrRight);
        }


    }

    private void goLp(CategoryVo vo) {
        // The path is saved before navigating so that reopening the screen restores it.
        saveCateLogic(vo);

        // A cate starting with "http" opens in the browser and finishes the screen. Otherwise the
        // list activity gets a URL built from cate, seqno and name.
        if (vo.cate.startsWith("http")) {

            Utils.goMinovoBrowser(vo.cate, mAct);
            mOnCatgory.onFinish();
        } else {
            ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA("category", "click_category");
            mAct.goActivity(Cons.GO_ACTIVITY.LIST, Cons.CATEGORY_URL + vo.cate +
                    "&seqno=" + vo.seqno + "&catename=" + vo.name, null, true);

        }
    }

    /**
     * Returns null when no path was restored and nothing has been saved yet.
     */
    public LpCateMapVo getGetLpCateMap() {
        return getLpCateMap;
    }

}
