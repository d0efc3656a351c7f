package com.minovo.android.util.pelvator;

import android.view.View;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.holder.pelvator.BrandOfMonthHolder;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.pelvator.BrandOfMonth;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;

import io.reactivex.Observable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

/**
 * Keeps the selected filters, the LP and SRP spec data and the LP request params, and drives the
 * smart finder and brand-of-month views. The smart finder methods cast mAct to LpActivity, so they
 * need that activity type.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener{
    private ArrayList<LpSelect> arrMainSelect;
    private ListSpecVo mLpSpecVo;
    private ListSpecVo mSrpSpecVo;
    private HashMap<String, String> mapLpParams = new HashMap<>();
    public CategoryController mCategoryCtrl;
    private BaseListActivity mAct;

    //bravatec
    //하단 스팩
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;

    //추가된 스마트 파인더
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;

    public ListBravaTecDefaultTypePresenter getDrawBravaTecDefaultPresenter() {
        return DrawBravaTecDefaultPresenter;
    }

    /**
     * 상단 추가 필터 스마트파인더
     */
    public void showBravaTec(int diffScrollY){
        // With no bottom-type presenter, nothing is shown.
        if(DrawBravaTecBottomPresenter != null){
            ((LpActivity)mAct).onBravaTecViewVisible(DrawBravaTecBottomPresenter.getmListSpecVo(), true, diffScrollY);
        }
    }

    public void showBravaTecDefaultType(){
        if(DrawBravaTecDefaultPresenter != null){
            ALog.e("--- showBravaTec > ");

            // Each time the view opens, CATEGORY and CATEGORY_TEMP filters are marked selected,
            // every other filter is cleared, and all "more" states collapse.
            if(!DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList().isEmpty()){
                for(ListBravaTecFilterVo filterVo : DrawBravaTecDefaultPresenter.getWrapperBravaTecFilterVo().getFilterList()){
                    if(filterVo.getSpectype().equals("CATEGORY")
                            || filterVo.getSpectype().equals("CATEGORY_TEMP")){
                        filterVo.setSelect(true);
                    }else{
                        filterVo.setSelect(false);
                    }
                    filterVo.setClickMore(false);
                }
            }
            ((LpActivity)mAct).onBravaTecDefaultViewVisible(DrawBravaTecDefaultPresenter.getmListSpecVo(), true);
        }
    }

    public void hideBravaTecDefaultType(){
        if(DrawBravaTecDefaultPresenter != null){
            ALog.e("--- hideBravaTec > ");
            ((LpActivity)mAct).onBravaTecDefaultViewVisible(DrawBravaTecDefaultPresenter.getmListSpecVo(), false);
        }
    }

    /**
     * 미카테고리 선택시 부모 카테고리를 받아옴
     * @param cateCode : 미카테고리
     * @return : 부모 카테고리 코드
     */
    public String getMiCategoryParentCate(String cateCode){
        try {
            ALog.e("--- 미카테 선택 > getMiCategoryParentCate >> " + mLpSpecVo);
        }catch (Exception e){
            ALog.e("---ERROR >> "+e.getMessage());
            ALog.e("--- 미카테선택 부모카테 cate > cate >> ");
            return "";
        }
        try {
            // Finds the depth_3 node whose child list holds cateCode and returns that node's code.
            // Depth_3 nodes without children and null children are skipped.
            if (mLpSpecVo != null && mLpSpecVo.getCategory().getDepth_3() != null) {
                for (ListSpecVo.Category.innerCategory categoryDepth_3 : mLpSpecVo.getCategory().getDepth_3()) {
                    if (categoryDepth_3.getChild() != null) {
                        for (ListSpecVo.CodeValue depth_4 : categoryDepth_3.getChild()) {
                            if (depth_4 == null) continue;
                            if (depth_4.getCode().equals(cateCode)) {
                                ALog.e("---getMiCategoryParentCate >> " + categoryDepth_3.getData().getCode() + " : " + cateCode);
                                return categoryDepth_3.getData().getCode();
                            }
                        }
                    }
                }
            }
        }catch (Exception e){
            ALog.e("---ERROR >> "+e.getMessage());
        }

        //찾지 못하면 코드 끝 두 자리를 잘라 부모 카테고리로 사용
        if(cateCode.length() > 6){
            cateCode = cateCode.substring(0, cateCode.length()-2);
        }

        ALog.e("--- 미카테선택 부모카테 cate > cate >> "+cateCode);

        return cateCode;
    }


    //상단 구분값 필터 클릭 시
    public boolean removeSelectMainSpecList(int type, int idx){
        try{
            boolean isRemove = false;
            // idx -1 removes the first entry of the given type whatever its index. Otherwise both
            // type and index must match, and only one entry is removed.
            if(idx == -1) {
                for(int i=0; i<getArrMainSelect().size(); i++){
                    if(getArrMainSelect().get(i).type == type){
                        getArrMainSelect().remove(i);
                        isRemove = true;
                        break;
                    }
                }
            } else {
                for (Iterator<LpSelect> iterator = getArrMainSelect().iterator(); iterator.hasNext(); ) {
                    LpSelect spec = iterator.next();
                    if(spec.type == type && spec.index == idx) {
                        iterator.remove();
                        isRemove = true;
                        break;
                    }
                }
            }

            return isRemove;
        }catch (Exception e){
        }

        return false;
    }

    //필터 클릭 시
    public boolean removeSelectMainSpecList(int type, String name, String cate){
        try{
            ALog.e("removeSelectMainSpecList");
            boolean result = false;
            int deleteIndex = -1;
            for(int i=0; i<getArrMainSelect().size(); i++){
                // Type, name and cate must all match, and only the first match is removed. Any
                // exception, such as a null stored name, returns false.
                if(getArrMainSelect().get(i).type == type && getArrMainSelect().get(i).name.equals(name) && getArrMainSelect().get(i).cate.equals(cate)){
                    deleteIndex = i;
                    result = true;
                    break;
                }
            }

            if(deleteIndex >= 0) {
                getArrMainSelect().remove(deleteIndex);

            }

            // For the fashion category, the matching bottom smart finder submit data is also
            // cleared. For type 2, a negative result triggers a retry with type 9. The return
            // value reflects only the removal from the main selection list.
            if(isBravaTecFasionCate) {
                switch (type){
                    case 0:
                    case 1:
                    case 8:
                        removeSmarfinderBottomSubmitData(type, name, cate);
                        break;
                    case 2:
                        int idx = removeSmarfinderBottomSubmitData(type, name, cate);
                        if(idx < 0){
                            removeSmarfinderBottomSubmitData(9, name, cate);
                        }
                        break;
                }
            }

            return result;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    //필터 클릭 시
    public boolean removeSelectMainSpecList(int type){
        try{
            ALog.e("removeSelectMainSpecList");
            boolean result = false;
            int deleteIndex = -1;
            for(int i=0; i<getArrMainSelect().size(); i++){
                if(getArrMainSelect().get(i).type == type){
                    deleteIndex = i;
                    result = true;
                    break;
                }
            }
            if(deleteIndex >= 0) {
                getArrMainSelect().remove(deleteIndex);

            }

            // In the fashion category, only type 12 also clears bottom smart finder data.
            if(isBravaTecFasionCate){
                switch(type){
                    case 12:
                        removeSmarfinderBottomSubmitData(type, "", "");
                        break;
                }
            }
            return result;
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;

    }

    public Observable<String> getListSpecCall(String category){
        String reqUrl = Cons.DEPART_URL+"/wide/api/listSpec.jsp";

        Observable<String> res = null;
        try {

            Map<String, String> params = new HashMap<>();

            // A null or empty argument falls back to the LP "category" param, which may itself be
            // null.
            if (category == null || Utils.isEmpty(category)) {
                category = getMapLpParams().get("category");
            }


            //srp 기본 파라미터
            params.put("from", "search");
            params.put("isMakeshop", "Y");
            params.put("device", "AOS");
            params.put("appVersion", getVer());

            // keyword and sort are sent only when present in the LP params.
            if (getMapLpParams().get("keyword") != null) {
                params.put("keyword", getMapLpParams().get("keyword"));
            }
            params.put("category", category);

            if (getMapLpParams().get("sort") != null) {
                params.put("sort", getMapLpParams().get("sort"));
            }
            // isTest is "Y" whenever the server target contains "dev".
            if (Cons.SERVER_TARGET.contains("dev")) {
                params.put("isTest", "Y");
            }else {
                params.put("isTest", "N");
            }

            // This string is used only for the debug log. The request sends the params map
            // separately. Key order follows HashMap iteration, and a trailing "&" remains.
            StringBuffer sb = new StringBuffer(reqUrl+"?");
            Iterator<String> it = params.keySet().iterator();

            while(it.hasNext()){
                String key = it.next();
                sb.append(key);
                sb.append("=");
                sb.append(params.get(key));
                sb.append("&");
            }

            if(!Cons.IS_REAL_BUILD) {
                ALog.e("-- DEBUG> >" + sb.toString());
            }

            res = ApiHelper.getInstance(getmAct()).getService(MinovoApiService.class, false).getListGoodWithPost(reqUrl, params);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Null when building the call throws, so callers must check before subscribing.
        return res;
    }

    //현재 호출 url
    public String getCurrentCallUrl(){
        // Returns "empty" when reading the intent throws, and null when the extra is absent.
        String url = "empty";
        try {
            url = ((BaseListActivity) getmAct()).getIntent().getStringExtra("url");
        }catch (Exception e){
            e.printStackTrace();
        }
        return url;
    }

    //그리드뷰 아이템 간격
    public int getDpSpand(){
        return mAct.getResources().getDimensionPixelOffset(R.dimen.gird_spand);
    }

    public int getGridCount(){
        return mAct.getResources().getInteger(R.integer.best_grid_num);
    }



    public SpecViewVo.PriceRangeData getPriceData(){
      String strspman =   mapLpParams.get("s_price");
      String strepman = mapLpParams.get("s_price");

        if(!Utils.isEmpty(strspman) ){
            SpecViewVo.PriceRangeData priceVo = new SpecViewVo.PriceRangeData();
            priceVo.setSelect(true);
            priceVo.setStartPrice(strspman);
            priceVo.setEndPrice(strepman);

            return priceVo;
        }


        return null;
    }


    public SpecViewVo.InSearchKeywordData getInsearchData(){
        String strin_keyword =   mapLpParams.get("in_keyword");

        if(!Utils.isEmpty(strin_keyword) ){
            SpecViewVo.InSearchKeywordData priceVo = new SpecViewVo.InSearchKeywordData();
            priceVo.setInSearchKeyword(strin_keyword);

            return priceVo;
        }


        return null;
    }


    //ListSpecVo의 카테고리 ListSpecVo.Category를 중분류카테고리 리스트로 만들어야된다.(소분류카테고리 3depth가 비었을경우 중분류 속성목록)
    public void setLpMiddleCateWrapper(){
        if(mapLpParams.get("category") != null){
            String category = mapLpParams.get("category");
            CategoryItem.CategoryVo cateVo = mCategoryCtrl.getCategoryItem(category);
            ALog.e("[setLpMiddleCateWrapper] "+cateVo.getDataString() +" : "+mLpSpecVo.isSpecDataSuccess());
            ArrayList<ListSpecVo.CodeValue> cateList = new ArrayList<>();
            if(mLpSpecVo !=null  && mLpSpecVo.isSpecDataSuccess()){

                // Codes longer than 4 characters list depth_4 entries after a "전체보기" entry. When
                // depth_4 is empty, depth_3 entries are listed instead.
                if(category.length() > 4){
                    if(!mLpSpecVo.getCategory().getDepth_4().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setTempAllListViewCate(true);
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setParentType("CATEGORY");
                        ALog.e("--- 소미카테 선택 > 전체보기 >> "+category.length());
                        // When the current code is longer than 6 characters, the "전체보기" entry
                        // points to the parent and is not selected. Otherwise it points to the
                        // current category and is selected.
                        if(category.length() > 6){

                            all.setCode(getMiCategoryParentCate(category));
                            all.setSelected(false);
                            ALog.e("--- 미카테 선택 > 전체보기 >> "+ all.getCode() +" : "+all.isSelected());
                            cateList.add(all);
                        }else{
                            all.setCode(category);
                            all.setSelected(true);
                            cateList.add(all);
                        }
                        //4depth 리스트
                        for(ListSpecVo.CodeValue _4depth : mLpSpecVo.getCategory().getDepth_4()){
                            // parentType is written onto the spec's own objects, so the spec data
                            // is changed in place.
                            _4depth.setParentType("CATEGORY");
                        }
                        cateList.addAll(mLpSpecVo.getCategory().getDepth_4());

                        wrapperMiddleCategory.setCatelist(cateList);

                    }else{
                        ALog.e("-- 4depth가 없어요!! == 3depth에 4depth가 없는 경우 미들카테 리스트가 3depth가 됩니다.");
                        //4depth가 없으면 3depth를 보여준다.

                        if(!mLpSpecVo.getCategory().getDepth_3().isEmpty()){
                            ListSpecVo.CodeValue depth3_all = new ListSpecVo.CodeValue();
                            depth3_all.setName("전체보기");
                            depth3_all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                            // Drops the last two characters, for example "123456" becomes "1234".
                            // The length is above 4 here, so the substring is always valid.
                            depth3_all.setCode(category.substring(0, category.length()-2));
                            depth3_all.setTempAllListViewCate(true);
                            depth3_all.setParentType("CATEGORY");
                            depth3_all.setSelected(false);
                            cateList.add(depth3_all);
                            for(ListSpecVo.Category.innerCategory _3depth : mLpSpecVo.getCategory().getDepth_3()){
                                ListSpecVo.CodeValue _3subCate = _3depth.getData();
                                _3subCate.setParentType("CATEGORY");
                                cateList.add(_3subCate);
                            }
                            wrapperMiddleCategory.setCatelist(cateList);
                        }
                    }
                }else{
                    ALog.e("--뎁스를 찾자 >> "+cateVo.getDataString());
                    //3depth가 없으면 4depth가 있는지 다시 체크
                    if(!mLpSpecVo.getCategory().getDepth_3().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setCode(category);
                        all.setTempAllListViewCate(true);
                        all.setParentType("CATEGORY");
                        all.setSelected(true);
                        cateList.add(all);

                        for(ListSpecVo.Category.innerCategory _3depth : mLpSpecVo.getCategory().getDepth_3()){
                            ListSpecVo.CodeValue _3subCate = _3depth.getData();
                            _3subCate.setParentType("CATEGORY");
                            cateList.add(_3subCate);
                        }

                        wrapperMiddleCategory.setCatelist(cateList);
                    }else if(!mLpSpecVo.getCategory().getDepth_4().isEmpty()){
                        ListSpecVo.CodeValue all = new ListSpecVo.CodeValue();
                        all.setName("전체보기");
                        all.setSubName(mLpSpecVo.getCategory().getAppCateName());
                        all.setCode(category);
                        all.setTempAllListViewCate(true);
                        all.setParentType("CATEGORY");
                        all.setSelected(true);
                        cateList.add(all);

                        //4depth 리스트
                        for(ListSpecVo.CodeValue _4depth : mLpSpecVo.getCategory().getDepth_4()){
                            _4depth.setParentType("CATEGORY");
                        }
                        cateList.addAll(mLpSpecVo.getCategory().getDepth_4());

                        wrapperMiddleCategory.setCatelist(cateList);
                    }
                }
            }else{
                // listSpec이 없을때
                ALog.e("-- listSpec이 없어요!!");
               // Without spec data, the list is built from the local category tree: a selected
               // "전체보기" entry followed by the unselected children.
               ListSpecVo.CodeValue cateVoData = new ListSpecVo.CodeValue();
                cateVoData.setName("전체보기");
                cateVoData.setSubName(cateVo.getNm());
                cateVoData.setCode(category);
                cateVoData.setTempAllListViewCate(true);
                cateVoData.setParentType("CATEGORY");
                cateVoData.setSelected(true);

                cateList.add(cateVoData);

                for (CategoryItem.CategoryVo _cateVo : mCategoryCtrl.getChild(cateVo)) {
                   ListSpecVo.CodeValue setData = new ListSpecVo.CodeValue();
                    setData.setCode(_cateVo.getCate());
                    setData.setCategoryVo(_cateVo);
                    setData.setName(_cateVo.getNm());
                    setData.setSelected(false);
                    setData.setParentType("CATEGORY");
                    cateList.add(setData);
                }

                wrapperMiddleCategory.setCatelist(cateList);
            }
        }

        // wrapperMiddleCategory must be non-null before this runs, because this line reads its
        // list even when no category param is set.
        ALog.e("-- SET MIDDLE CATE > > > > "+wrapperMiddleCategory.getCatelist().size()+" :"+mapLpParams.get("category"));
    }


    public ListSpecVo.WrapperMiddleCategory getLPMiddleCateWrapper(){
        return wrapperMiddleCategory;
    }

    //중분류 카테고리(소분류가 3depth를지나 2depth에 속성으로 들어오면 중분류로 속성) 데이터 래퍼
    public ListSpecVo.WrapperMiddleCategory wrapperMiddleCategory;

    //패션관 분기처리를 위해 만듬
    public boolean isBravaTecFasionCate = false;

    public boolean isSelectedSpec(ListSpecVo.Custom custom){

        boolean isSelect = false;
        // Only type 2 selections are compared. A spec counts as selected when cate equals the spec
        // number and name equals the group title. arrMainSelect must be non-null.
        for(LpSelect _select : arrMainSelect){
            if(_select.type == 2){
                        for(ListSpecVo.Custom.SpecMenuVo _customCate : custom.getSpecMenuList()){
                            ALog.e("---- isSelectedSpec > "+_select.cate+" : "+_customCate.getStrSpecNo());
                            if(_select.cate.equals(_customCate.getStrSpecNo())){
                                if(_select.name.equals(_customCate.getStrSpecGroupTitle())){
                                    isSelect = true;
                                    break;
                                }
                            }

                        }
                        if(isSelect){
                            break;
                        }

            }

        }

        return isSelect;
    }


    //현재 보고 있는 selected 카테고리가 4depth인지
    public boolean isCurCateMiCate(){
        if(mapLpParams.get("category") != null){
            // A code longer than 6 characters, such as an 8-character code, is treated as depth 4.
            if(mapLpParams.get("category").length() > 6 ){
                 return true;
            }
        }
        return false;
    }

    //현재 카테고리에 하위 카테고리가 있는지
    public boolean isCategoryHasChild(){
        // Returns false only when a known category has no children. A missing param, a missing
        // controller or an unknown code all return true.
        if(mapLpParams.get("category") != null && mCategoryCtrl != null){
            CategoryItem.CategoryVo cateVo = mCategoryCtrl.getCategoryItem(mapLpParams.get("category"));
            if(cateVo != null) {
                if (!mCategoryCtrl.getChild(cateVo).isEmpty()) {
                    return true;
                } else {
                    return false;
                }
            }
        }

        return true;
    }

    //카테고리가 ListSpec MAP의 category 필터레벨과 일치하는지 확인
    public boolean isCategoryMapLevelMatch(CategoryItem.CategoryVo cateVo, String lpCategory){
        if(cateVo != null && lpCategory != null){
            int depthLv = cateVo.getLv();
            int lpCateDepthLv = 0;
            // Maps code length to level: 2→1, 4→2, 6→3, 8→4. Any other length leaves 0.
            switch (lpCategory.length()){
                case 2:
                    lpCateDepthLv = 1;
                    break;
                case 4:
                    lpCateDepthLv = 2;
                    break;
                case 6:
                    lpCateDepthLv = 3;
                    break;
                case 8:
                    lpCateDepthLv = 4;
                    break;
                default:
                    ALog.e("CATE LEVEL DON'T FIND > "+lpCategory.length());
                    break;
            }

            if(depthLv == lpCateDepthLv){
                return true;
            }
        }
        return false;
    }


    //가격 범위를 가져오기
    public String getPriceRangeText(String price){
        try{
            long tempPrice = Long.parseLong(price);
            // Whole multiples of 10000 are shown in 만원, so "50000" is formatted "5" + "만원" while
            // "12500" stays in 원. Zero and negative values use 원. Non-numeric input is formatted
            // as given plus "원".
            if(tempPrice > 0 && tempPrice%10000 == 0){
                return Utils.getStrMoney(String.valueOf(tempPrice/10000))+"만원";
            }else{
                return Utils.getStrMoney(String.valueOf(tempPrice))+"원";
            }
        }catch (Exception e){
            return Utils.getStrMoney(price)+"원";
        }


    }


    //스펙 출시예정 여부를 나타냄
    public boolean isSpecOpenExpectYN(){
        try {
            // URLTYPE 0 reads the LP spec and any other value reads the SRP spec. Any exception,
            // including a null spec, gives false.
            if(getURLTYPE() == 0) {
                return mLpSpecVo.isStrOpenExpectYN();
            }else {
                return mSrpSpecVo.isStrOpenExpectYN();
            }
        }catch (Exception e){
            return false;
        }
    }



    private void callBrandOfMonthData(){
        try {
            String url = Cons.DEPART_URL + "/lsv2016/ajax/getNewBrandThema_ajax.jsp?";
            // LP requests by category and SRP by keyword. App params are appended, and the
            // response arrives under the key "BRAND_OF_MONTH".
            if(getURLTYPE() == 0){
                url +="cate="+getParams("category");
            }else{
                url += "keyword="+getParams("keyword");
            }

            addObserverSecondConnect("BRAND_OF_MONTH",
                                     ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo)mAct.getApplication()).appendAppParam(url)));
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /***
     * 이달의 브랜드 팝업 표시 여부
     * @param visibleType 초기화 여부
     * @param diffScrollY 스크롤 변화량
     */
    public void setVisibleBrandPopup(int visibleType, int diffScrollY){

        // The init type resets the view. Otherwise visibility follows the expand flag, which needs
        // brand data to be loaded.
        if(visibleType == BrandOfMonthHolder.Companion.getBRAND_VISIBLETYPE_INIT()){

            ((BaseListActivity)getmAct()).setBrandOfMonthInitializeView(diffScrollY);

        }else {
            if (getBrandOfMonthData().isExpand()) {
                ((BaseListActivity)getmAct()).setBrandOfMonthVisible(View.VISIBLE, diffScrollY);
            } else {
                ((BaseListActivity)getmAct()).setBrandOfMonthVisible(View.GONE, diffScrollY);
            }
        }
    }

    private BrandOfMonth mBrandOfMonth;

    public BrandOfMonth getBrandOfMonthData(){
        return mBrandOfMonth;
    }

    public BrandOfMonth.BrandData pickMainBrandData(){
        try{
            BrandOfMonth.BrandData resultBrandData = null;
            if(mBrandOfMonth.getBrandArr().size() > 0){
                int selectIdx = -1;
                for(int i=0; i<mBrandOfMonth.getBrandArr().size(); i++){
                    BrandOfMonth.BrandData brand = mBrandOfMonth.getBrandArr().get(i);
                    // The first brand whose main type is "H" wins. Without one, a random index in
                    // [0, size) is used. The chosen brand is flagged initial and the popup is
                    // moved to it.
                    if(brand.getStrMainType().equals("H")){
                        selectIdx = i;
                        resultBrandData = brand;
                        resultBrandData.setInitialdata(true);
                        break;
                    }
                }

                // 메인 브랜드가 없으면 무작위로 선택
                if(selectIdx > -1){
                        mAct.mBrandOfMonthPopup.settingcurruntItem(selectIdx,mBrandOfMonth.getBrandArr().size());
                }else {

                    Random r = new Random();
                    int i = r.nextInt(mBrandOfMonth.getBrandArr().size());
                    resultBrandData = mBrandOfMonth.getBrandArr().get(i);
                    resultBrandData.setInitialdata(true);
                    mAct.mBrandOfMonthPopup.settingcurruntItem(i,mBrandOfMonth.getBrandArr().size());
                }
            }
            // Null for an empty brand list. Any exception, for example when no brand data is
            // loaded, also gives null.
            return resultBrandData;
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    public String appendUrlReferrer(String Url){
        // Appends with "&", so the URL must already carry a query string.
        if(getURLTYPE() == 0){

            Url +="&referrer=lp";
        }else{
            Url += "&referrer=srp";


        }
        return Url;
    }

}
