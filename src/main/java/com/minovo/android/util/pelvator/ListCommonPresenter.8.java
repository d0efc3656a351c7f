package com.minovo.android.util.pelvator;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.minovo.android.ALog;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.ADMcronyVo;
import com.minovo.android.vo.ErrorPageVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Keeps the list request parameters, the top selection list and the smart finder selections in
 * step. Every filter removal ends the same way: redraw the menu, push the parameters, reset
 * pageIndex to 0 and reload.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {

    private int pageIndex;
    public boolean isBravaTecFasionCate;
    public ADMcronyVo TopAdVo;
    private HashMap<String,String> mapLpParams = new HashMap<>();
    public SpecViewVo.DeliveryType mDeliveryType;
    private SortSelectVo mSortSelectVo;
    /**
     * Slot 0 is cleared when a type 5 selection is removed, and slots 1 and 2 when a type 4 one
     * is, so the array needs at least three slots.
     */
    private String[] strPriceRange;
    private ArrayList<Object> mSendData;
    private ArrayList<LpSelect> arrMainSelect; //-- 상단 선택리스트
    public OnListCommonPresenterListener mListener;
    private BaseListActivity mAct;
    private int URLTYPE;
    private CategoryItem.CategoryVo mCategoryVo;

    /**
     * Replaces the list contents with an error page and a footer, reusing the same list instance.
     * TopAdVo is dropped so no top ad goes with the error page.
     */
    public void showErrorPage(){
        if(mSendData == null){
            mSendData = new ArrayList<>();
        }
        mSendData.clear();
        mSendData.add(new ErrorPageVo());
        mSendData.add(new FooterVo());
        TopAdVo = null;
        mListener.OnAdapterAddDataChange(mSendData);
    }

    /**
     * Shown only when Cons.SERVER_TARGET is "dev". The toast is posted to the main looper so this
     * can be called from a worker thread.
     */
    public void showMessage(String msg){
        if (Cons.SERVER_TARGET.equals("dev")) {
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(mAct, msg, Toast.LENGTH_SHORT).show();
            });
        }
    }

    /**
     * Rebuilds the base parameters from scratch: sort, then smart finder reset, then category.
     * Filter parameters are not re-added here.
     */
    public void setMapLpParamsClear(){
        if(mapLpParams == null) mapLpParams = new HashMap<>();
        mapLpParams.clear();

        //--정렬기준
        if(mSortSelectVo != null && mSortSelectVo.getSortingArr(URLTYPE) != null){
            // setParams is called for every cell flagged as selected, in list order, for the
            // current URLTYPE.
            for(int i = 0; i< mSortSelectVo.getSortingArr(URLTYPE).size(); i++){
                if(((SortSelectCellVo) mSortSelectVo.getSortingArr(URLTYPE).get(i)).isfSelect()){
                    setParams("sort", ((SortSelectCellVo) mSortSelectVo.getSortingArr(URLTYPE).get(i)).getValue());
                }
            }
        }

        //-- 스마트파인더 페이지관리 변수값 초기화.
        if(getDrawBravaTecBottomPresenter() != null){
            // Clears the smart finder submit data so its page state starts over with the new base
            // parameters.
            getDrawBravaTecBottomPresenter().getSubmitData().clearSubmitData();
        }

        //-- 카테고리 설정.
        if(mCategoryVo != null){
            setParams("category", mCategoryVo.getCate());
        }
    }

    public void sendLpLogDataInitView(){
        ALog.e("---- sendLpLogDataInitView > ");
        // Stage 1 is the initial view log: no goods ids, and -1 as the position.
        sendSearchCheck(1, null, null, -1);
        sendMobileLpDetailSearchCheck(1, null, null, null, null, null, -1);

    }
    public void sendLpLogDataClickGoods(String hansaNo, String DcAdSeq, int position){
        // Nothing is logged unless at least one id is non-empty, and an empty id is passed on as
        // null.
        if(!Utils.isEmpty0(hansaNo) || !Utils.isEmpty0(DcAdSeq)){
            sendSearchCheck(2, !Utils.isEmpty0(hansaNo) ? hansaNo : null, !Utils.isEmpty0(DcAdSeq) ? DcAdSeq : null , position );
            sendMobileLpDetailSearchCheck(2, !Utils.isEmpty0(hansaNo) ? hansaNo : null, !Utils.isEmpty0(DcAdSeq) ? DcAdSeq : null, null, null, null, position);
        }
    }
    public void sendLpLogDataClickAtt(String bbsUrl, String title, String position){
        // Stage 3 logs the clicked entry's URL, title and position string, with -1 as the int
        // position.
        sendMobileLpDetailSearchCheck(3, null, null, bbsUrl, title, position, -1);
    }

    /**
     * Drops one top selection and applies its side effect, then reloads from page 0. Nothing
     * happens while arrMainSelect or vo is null.
     */
    @Override
    public void removeSelectSpecList(LpSelect vo) {
        if(arrMainSelect == null) return;
        if(vo == null) return;

        for(int i=0; i<arrMainSelect.size();i++){
            // Entries are matched by name only, so stored names must be non-null. Only the first
            // match is removed.
            if(arrMainSelect.get(i).name.equals(vo.name)){ //-- 추가시 설정해 놓은 name과 비교하여 삭제한다.
                // These checks are on the matched entry's type; the type 3 check below uses vo's
                // own type.
                if(arrMainSelect.get(i).type == 3){
                    mapLpParams.remove("category");
                }if(arrMainSelect.get(i).type == 5 ){
                    this.strPriceRange[0] = "";
                }if(arrMainSelect.get(i).type == 4 ){
                    this.strPriceRange[1] = "";
                    this.strPriceRange[2] = "";
                }

                arrMainSelect.remove(i);
                break;
            }
        }
        // Runs even if no entry matched vo.name: a type 3 removal wipes every selection and all
        // price range slots.
        if (vo.type == 3){
            arrMainSelect.clear();
            Arrays.fill(this.strPriceRange, "");
        }

        // The menu and adapter are refreshed before the parameters are rebuilt from the shortened
        // list.
        mListener.OnDrawMenuSelect();
        mListener.OnAdapterReFresh();
        setSelectSpecListParams(arrMainSelect);
        // pageIndex goes back to 0 before the load so the reload starts at the first page.
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }

    /**
     * Removes one smart finder choice from both the submit data and the matching mSelect list.
     * Types 1/8 = brand, 2 = custom, 9 = color, 0 = factory, 10 = discount, 12 = bbs score, 11 =
     * delivery. Returns the index found in the submit list, or -1 if it wasn't there or the type
     * has no list.
     */
    public int removeSmarfinderBottomSubmitData(int type, String name, String code){
        int idx = -1;

        if (type == 1 || type == 8) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.get(i);
                // Brand, factory, discount and bbs score entries must match both code and name.
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.remove(idx);
            }
            // Only the brand case clears the dot on selector type 10 once its submit list is
            // empty.
            if (getDrawBravaTecBottomPresenter().getSubmitData().mBrandList.size() == 0) {
                //--닷표시제거
                if (getDrawBravaTecBottomPresenter().getSelectorSpecByType(10) != null) {
                    getDrawBravaTecBottomPresenter().getSelectorSpecByType(10).setDotVisible(false);
                }
            }

            // The mSelect list is searched on its own, so it is trimmed even when the submit list
            // had no match.
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectBrandList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectBrandList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectBrandList.remove(i);
                    break;
                }
            }
        } else if (type == 2) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.size(); i++) {
                // Custom and color entries match on spec number alone; name is not used.
                if (getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.get(i).getStrSpecNo().equals(code)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mCustomList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectCustomList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().mSelectCustomList.get(i).getStrSpecNo().equals(code)) {
                    getDrawBravaTecBottomPresenter().mSelectCustomList.remove(i);
                    break;
                }
            }
        } else if (type == 9) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mColorList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().getSubmitData().mColorList.get(i).getStrSpecNo().equals(code)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mColorList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectColorList.size(); i++) {
                if (getDrawBravaTecBottomPresenter().mSelectColorList.get(i).getStrSpecNo().equals(code)) {
                    getDrawBravaTecBottomPresenter().mSelectColorList.remove(i);
                    break;
                }
            }
        } else if (type == 0) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mFactoryList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectFactoryList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectFactoryList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectFactoryList.remove(i);
                    break;
                }
            }
        } else if (type == 10) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mDisCountList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectDiscountList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectDiscountList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectDiscountList.remove(i);
                    break;
                }
            }
        } else if (type == 12) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.size(); i++) {
                ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mBbsScoreList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectBbsScoreList.size(); i++) {
                final ListSpecVo.CodeValue mCodevo = getDrawBravaTecBottomPresenter().mSelectBbsScoreList.get(i);
                if (mCodevo.getCode().equals(code) && mCodevo.getName().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectBbsScoreList.remove(i);
                    break;
                }
            }
        } else if (type == 11) {
            for (int i = 0; i < getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.size(); i++) {
                SpecViewVo.DeliveryData mCodevo = getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.get(i);
                // For delivery the roles are swapped: code is compared with the title, and name
                // with the appended param data.
                if (mCodevo.getTitle().equals(code) && mCodevo.getAppendParamData().equals(name)) {
                    idx = i;
                    break;
                }
            }
            if (idx >= 0) {
                getDrawBravaTecBottomPresenter().getSubmitData().mDeliveryList.remove(idx);
            }
            for (int i = 0; i < getDrawBravaTecBottomPresenter().mSelectDeliveryList.size(); i++) {
                SpecViewVo.DeliveryData mCodevo = getDrawBravaTecBottomPresenter().mSelectDeliveryList.get(i);
                if (mCodevo.getTitle().equals(code) && mCodevo.getAppendParamData().equals(name)) {
                    getDrawBravaTecBottomPresenter().mSelectDeliveryList.remove(i);
                    break;
                }
            }
        }
        // Runs for every type, including ones with no list.
        getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
        return idx;
    }

    /**
     * Removes one option chip. In fashion categories the bottom presenter's submit data is edited.
     * Otherwise the default presenter's filter data is, and the changed filter's header is
     * redrawn. Only entries of the same type as vo are considered.
     */
    public void removeBravaTecOptionList(LpSelect vo) {
        if(arrMainSelect != null && vo != null){
            if(arrMainSelect.size() > 0){
                for(int i = 0; i< arrMainSelect.size(); i++){
                    LpSelect v = arrMainSelect.get(i);

                    if(isBravaTecFasionCate){//--패션일때
                        if(v.type == vo.type){
                            if(vo.type == 1 || vo.type == 8 ) {
                                // Fashion brands are matched by cate and index, and vo.cate is
                                // passed on as the code.
                                if(vo.cate.equals(v.cate) && vo.index == v.index){
                                    arrMainSelect.remove(i);
                                    removeSmarfinderBottomSubmitData(vo.type, vo.name,vo.cate);

                                    getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
                                    break;
                                }
                            }else{
                                if(vo.cate.equals(v.cate) && vo.name.equals(v.name)){
                                    arrMainSelect.remove(i);
                                    //-- 커스텀 컬러 팩토리 제거
                                    int idx = removeSmarfinderBottomSubmitData(2, vo.name, vo.cate);
                                    if(idx < 0){
                                        removeSmarfinderBottomSubmitData(9, vo.name, vo.cate);
                                    }
                                    removeSmarfinderBottomSubmitData(vo.type, vo.name, vo.cate);
                                    getDrawBravaTecBottomPresenter().specSelectorDotVisibleRefresh();
                                    break;
                                }
                            }
                        }
                    }else{
                        if(v.type == vo.type){
                            ListBravaTecFilterVo tmpFilterVo = null;
                            // Keyword and price range selections hold one value each, so clearing
                            // the presenter data and the entry is enough.
                            if(vo.type == 5 ){//-- 검색어일때
                                getDrawBravaTecDefaultPresenter().mInSearchKeywordData.setInSearchKeyword("");
                                arrMainSelect.remove(i);
                            }else if(vo.type == 4){//--가격대일때
                                getDrawBravaTecDefaultPresenter().mPriceRangeData.clear();
                                arrMainSelect.remove(i);
                            }else if(vo.type == 11){//-- 배송유형일때
                                // The entry is removed only if vo.name equals the appended param
                                // of some delivery option. mDeliveryType must be non-null here.
                                // Only arrMainSelect is changed.
                                if(mDeliveryType.getViewDataList().size() > 0){
                                    for(int j=0; j<mDeliveryType.getViewDataList().size(); j++){
                                        if(((SpecViewVo.DeliveryData) mDeliveryType.getViewDataList().get(j)).getAppendParamData().equals(vo.name)) {
                                            arrMainSelect.remove(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 1){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("BRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getSpecObject();
                                            for (ListSpecVo.CodeValue brandItem : list) {
                                                // Both the filter item and the entry v must carry
                                                // vo's code and name. This keeps the selected flag,
                                                // title list, count and top list changing together.
                                                if(brandItem.getCode().equals(vo.cate) && brandItem.getName().equals(vo.name) && v.cate.equals(vo.cate) && v.name.equals(vo.name)) {
                                                    brandItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                    // The count is decremented by hand to match the one
                                                    // item deselected.
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 0){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("FACTORY");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getSpecObject();
                                            for (ListSpecVo.CodeValue factoryItem : list) {
                                                if(factoryItem.getCode().equals(vo.cate) && factoryItem.getName().equals(vo.name) && v.cate.equals(vo.cate) && v.name.equals(vo.name)) {
                                                    factoryItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 8){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("REQBRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.LpReqBrand> list = (ArrayList<ListSpecVo.LpReqBrand>) tmpFilterVo.getSpecObject();
                                            for (ListSpecVo.LpReqBrand brandItem : list) {
                                                if(brandItem.getCode().equals(vo.cate) && brandItem.getName().equals(vo.name) && v.cate.equals(vo.cate) && v.name.equals(vo.name)) {
                                                    brandItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if (vo.type == 10){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("DISCOUNT");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getSpecObject();
                                            for (ListSpecVo.CodeValue discountItem : list) {
                                                if(discountItem.getCode().equals(vo.cate) && discountItem.getName().equals(vo.name) && v.cate.equals(vo.cate) && v.name.equals(vo.name)) {
                                                    discountItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 12){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("BBSSCORE");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.CodeValue> list = (ArrayList<ListSpecVo.CodeValue>) tmpFilterVo.getSpecObject();
                                            //-- 첫 항목만 선택 해제한다.
                                            if (!list.isEmpty()) {
                                                ListSpecVo.CodeValue bbsScoreItem = list.get(0);
                                                tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                bbsScoreItem.setSelected(false);
                                                arrMainSelect.remove(i);
                                            }
                                        }
                                    }
                                }
                            }else if (vo.type == 1){
                                tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("REQBRAND");
                                if (tmpFilterVo != null) {
                                    if(tmpFilterVo.getSpecObject() != null){
                                        if (tmpFilterVo.getSpecObject() instanceof ArrayList) {
                                            ArrayList<ListSpecVo.LpReqBrand> list = (ArrayList<ListSpecVo.LpReqBrand>) tmpFilterVo.getSpecObject();
                                            for (ListSpecVo.LpReqBrand brandItem : list) {
                                                if(brandItem.getCode().equals(vo.cate) && brandItem.getName().equals(vo.name) && v.cate.equals(vo.cate) && v.name.equals(vo.name)) {
                                                    brandItem.setSelected(false);
                                                    tmpFilterVo.removeSelectedSpecTitle(vo.cate);
                                                    tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount()-1);
                                                    arrMainSelect.remove(i);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            else if(vo.type == 2){
                                // The custom filter is found through the SpecMenuVo held in
                                // vo.obj, so entries without one are not removed.
                                if(vo.obj != null && vo.obj instanceof ListSpecVo.Custom.SpecMenuVo){
                                    tmpFilterVo = getDrawBravaTecDefaultPresenter().getFilterDataByCustom((ListSpecVo.Custom.SpecMenuVo) vo.obj);
                                    if (tmpFilterVo != null) {
                                        if(tmpFilterVo.getSpecObject() != null){
                                            if (tmpFilterVo.getSpecObject() instanceof ListSpecVo.Custom) {
                                                ListSpecVo.Custom customFilter = (ListSpecVo.Custom)tmpFilterVo.getSpecObject();
                                                ArrayList<ListSpecVo.Custom.SpecMenuVo> optionList = customFilter.getSpecMenuList();
                                                for (ListSpecVo.Custom.SpecMenuVo codevo : optionList) {
                                                    // Matched on spec number against vo.cate. The title
                                                    // is then removed by vo.name, not by cate as in the
                                                    // other types.
                                                    if (codevo.getStrSpecNo().equals(vo.cate) && v.cate.equals(vo.cate)) {
                                                        codevo.setSelected(false);
                                                        tmpFilterVo.removeSelectedSpecTitle(vo.name);
                                                        tmpFilterVo.setSelectCount(tmpFilterVo.getSelectCount() - 1);
                                                        arrMainSelect.remove(i);
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            //-- 변경된 필터의 헤더를 갱신한다.
                            try{
                                // tmpFilterVo stays null for keyword, price and delivery, so no
                                // header is redrawn for them.
                                if(tmpFilterVo != null) {
                                    if (tmpFilterVo.getSpecviewOrderIndex() > 0) {
                                        // A filter's header sits at twice its order index in the
                                        // adapter list: order index 3 gives position 6. Order
                                        // index 0 is skipped, and isHeader guards against a
                                        // position that is not a header.
                                        final int nHederIndex = (tmpFilterVo.getSpecviewOrderIndex() * 2);
                                        if (getmAct().mBravatecDefaultView.adapter.isHeader(nHederIndex)) {
                                            BravaTecDefaultViewAdapter.FilterHeader filterHeader = (BravaTecDefaultViewAdapter.FilterHeader) getmAct().mBravatecDefaultView.adapter.getDatalist().get(nHederIndex);
                                            filterHeader.filterDataCopy(tmpFilterVo);
                                            getmAct().mBravatecDefaultView.adapter.notifyItemChanged(nHederIndex);
                                        }
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        // Runs even when nothing was removed or the arguments were null.
        mListener.OnDrawMenuSelect();
        mListener.OnAdapterReFresh();
        setSelectSpecListParams(arrMainSelect);


        // The default view data is refreshed only outside fashion categories, since the fashion
        // path edits the bottom presenter instead.
        if(!isBravaTecFasionCate) {
            getDrawBravaTecDefaultPresenter().refreshSpecViewData();
        }
        // The reload starts from the first page with the rebuilt parameters.
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }
}
