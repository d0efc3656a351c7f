/*
 * Builds and maintains the ordered list of filter groups (category, maker, recommended brand,
 * brand, custom spec groups, discount, rating, delivery, price, in-result keyword) shown by the
 * list activity's default filter view, and turns user taps into selection records on the shared
 * list presenter. setListSpecData or refreshSpecViewData triggers parserInitDefaultTypeSpecList,
 * which rebuilds the list in setFilterListByOrder, publishes it through the wrapper, restores
 * selections from the presenter's main select list in SetSelectinit, then binds the view.
 * addselect runs per tap: it adds or removes LpSelect records, updates the matching filter's
 * selected values and count, redraws that filter's header and asks the presenter to refresh. The
 * lookup methods read the wrapper's list, so the wrapper must be filled before SetSelectinit runs.
 */
package com.minovo.android.util.pelvator.draw_bravatec;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.ListCommonPresenter;
import com.minovo.android.util.pelvator.draw_lpcate.LpFasionCateMenuPresenter;
import com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.views.bravatec.defaulttype.FilterModel;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;

import java.util.ArrayList;

/**
 * Holds filter state for one list activity and shares the activity's ListCommonPresenter, whose
 * main select list is the record of what the user has picked.
 */
public class ListBravaTecDefaultTypePresenter {
    private BaseListActivity mAct;

    /**
     * Only stored and read back through its setter and getter.
     */
    private String strBrandSeachText = "";
    /**
     * Category currently chosen on the list page; SetSelectinit matches it against the CATEGORY
     * filter's codes.
     */
    private String curSelectCate = "";
    /**
     * Category the list was last parsed for; setListSpecData compares it with curSelectCate to
     * skip a rebuild when the category has not changed.
     */
    private String strSaveRightCate = "";
    private String setFromLpPageCate = "";

    /**
     * Spec data for the current list; when it is null or not successful, only the category, price
     * and keyword filters are built.
     */
    private ListSpecVo mListSpecVo;

    /**
     * Working list of filter groups in display order, cleared and refilled on every parse.
     */
    private ArrayList<ListBravaTecFilterVo> arrBravaTecFilter = new ArrayList<>();
    /**
     * Deep copies of the previous list, taken before arrBravaTecFilter is cleared so the earlier
     * state survives the rebuild.
     */
    private ArrayList<ListBravaTecFilterVo> temparrBravaTecFilter = new ArrayList<>();

    ListSpecVo.PriceHistogramList.PricePoint selectPricePosition = null;

    public ListSpecVo.CodeValue mSelectDepth4Cate = null;

    /**
     * The same instance is handed to the PRICE filter on every rebuild.
     */
    public FilterModel.PriceFilter mPriceRangeData = new FilterModel.PriceFilter();
    /**
     * The same instance is handed to the INSEARCH filter on every rebuild.
     */
    public FilterModel.InSearchKeyword mInSearchKeywordData = new FilterModel.InSearchKeyword();


    /**
     * Copied from the activity at construction; addselect fetches it again from the activity if it
     * is still null.
     */
    ListCommonPresenter mPresenter = null;

    /**
     * Holds the filter list that every lookup except getFilterDataBySpecTypefromInit searches.
     */
    private ListSpecVo.WrapperBravaTecFilterVo wrapperBravaTecFilterVo = new ListSpecVo.WrapperBravaTecFilterVo();

    //패션 카테고리 데이터 관리
    LpFasionCateMenuPresenter lpSmartFationCateList;

    /**
     * The presenter must already be set on the activity, because it is read here and passed on to
     * the fashion category presenter.
     */
    public ListBravaTecDefaultTypePresenter(BaseListActivity act, int type){
        mAct = act;
        mPresenter = mAct.mPresenter;
        lpSmartFationCateList = new LpFasionCateMenuPresenter(act,mPresenter);
    }

    /**
     * Rebuilds the filter list and restores selections. Any exception is printed and swallowed, so
     * a failure partway leaves the list only partly built.
     */
    public void parserInitDefaultTypeSpecList(){

        try {

            AppLog.e("-- PARSING BRAVATEC > "+strSaveRightCate);

            // Each previous filter is deep-copied before the clear below, because the rebuild
            // reuses the same list object.
            temparrBravaTecFilter.clear();
            if(arrBravaTecFilter!=null && arrBravaTecFilter.size()>0){
                for(ListBravaTecFilterVo vo : arrBravaTecFilter){

                    ListBravaTecFilterVo filterVo = vo.deepCopy();

                    temparrBravaTecFilter.add(filterVo);

                }
                arrBravaTecFilter.clear();
            }

            setFilterListByOrder();

            // Must come before SetSelectinit, because the lookups it uses search the wrapper's
            // list and not arrBravaTecFilter.
            wrapperBravaTecFilterVo.setFilterList(arrBravaTecFilter);

            SetSelectinit();

            if(mPresenter.getmAct().getmBravatecDefaultView()!=null)
                mPresenter.getmAct().getmBravatecDefaultView().onBindDefaultSFView(mPresenter);

            // Recorded only after a successful rebuild, so setListSpecData can skip reparsing for
            // the same category.
            strSaveRightCate = curSelectCate;

            mPresenter.addSerchCategory();

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Appends filter groups in a fixed base order, then uses the spec data's order entries to
     * decide which groups show on the main view, their main and spec-view order indexes, and which
     * one carries the top bar or spec image.
     */
    public void setFilterListByOrder(){

        // The wrapper is refreshed first because its category list decides whether a CATEGORY
        // group is added at all.
        mPresenter.setLpMiddleCateWrapper();

        if (mPresenter.getLPMiddleCateWrapper().getCatelist().size() > 0) {//cate list 셋팅이 끝났을때만 올바른 데이터가 있는 것임
            AppLog.e("--- curSelectCate > "+curSelectCate+" : "+mPresenter.getLPMiddleCateWrapper().getCatelist().size());

            // The category group goes first whenever the category list is non-empty.
            ListBravaTecFilterVo cateFilterVo = new ListBravaTecFilterVo("카테고리", "", "CATEGORY", mPresenter.getLPMiddleCateWrapper().getCatelist(), true, true, false, 0, false);
            // If copying the category map fails, the error is printed and the category filter is
            // still added, just without a map.
            try {
                ListCateMapVo mListCateMapVo = mPresenter.getmListCateMapVo().copyFromCateMap();
                mListCateMapVo.setCatelevel(mPresenter.getmCateVo().getLv());
                cateFilterVo.setmListCateMap(mListCateMapVo);
            }catch (Exception e){
                e.printStackTrace();
            }
            arrBravaTecFilter.add(cateFilterVo);
        }

        if (mListSpecVo!=null && mListSpecVo.isSpecDataSuccess()) {
            if(!mListSpecVo.getFactory().isEmpty()) {
                int position =0;
                // Each value gets its owning type and its position in the source list. addselect
                // uses the type to find the filter, and the position is passed to
                // addSelectedValue. For example, the third maker gets position 2.
                for(ListSpecVo.CodeValue vo : mListSpecVo.getFactory()){
                    vo.setParentType("FACTORY");
                    vo.setOriginPosition(position);
                    position++;
                }
                // Only non-empty spec lists produce a filter, so a missing group is skipped rather
                // than shown empty.
                arrBravaTecFilter.add(new ListBravaTecFilterVo("제조사","","FACTORY",mListSpecVo.getFactory(),false,true,false, -1,false));
            }

            if(!mListSpecVo.getReqBrandLP().isEmpty()) {
                // Recommended brands only get a parent type; they keep their own positions, which
                // addselect reads with getPosition.
                for (ListSpecVo.LpReqBrand vo : mListSpecVo.getReqBrandLP()) {
                    vo.setParentType("REQBRAND");
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("추천브랜드","","REQBRAND",mListSpecVo.getReqBrandLP(),false,false,false, -1,false));
            }

            if(!mListSpecVo.getBrand().isEmpty()) {
                int position =0;
                for(ListSpecVo.CodeValue vo : mListSpecVo.getBrand()){
                    vo.setParentType("BRAND");
                    vo.setOriginPosition(position);
                    position++;
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("브랜드","","BRAND",mListSpecVo.getBrand(),false,true,false, -1,false));
            }

            if(!mListSpecVo.getCustom().isEmpty()) {
                // Each custom spec group becomes its own CUSTOM filter whose data is the whole
                // group.
                for (int i = 0; i < mListSpecVo.getCustom().size(); i++) {
                    ListSpecVo.Custom vo = mListSpecVo.getCustom().get(i);
                    for (int j = 0; j < vo.getSpecMenuList().size(); j++) {
                        ListSpecVo.Custom.SpecMenuVo vo1 = vo.getSpecMenuList().get(j);
                        // The group number must parse as an int; otherwise NumberFormatException
                        // ends the build and the caller's catch swallows it.
                        vo1.setParentIndex(Integer.parseInt(vo.getStrGpno()));
                        // The menu index j is later stored in LpSelect and used as the position of
                        // the selected value.
                        vo1.setIndex(j);
                    }
                    arrBravaTecFilter.add(new ListBravaTecFilterVo(vo.getStrSpecCateTitle(),"","CUSTOM",vo,false,true,false, -1,false));
                }
            }

            if(!mListSpecVo.getDiscount().isEmpty()) {
                int position =0;
                for (ListSpecVo.CodeValue vo : mListSpecVo.getDiscount()) {
                    vo.setParentType("DISCOUNT");
                    vo.setOriginPosition(position);
                    position++;
                }

                arrBravaTecFilter.add(new ListBravaTecFilterVo("할인율", "", "DISCOUNT", mListSpecVo.getDiscount(), false, true, false, -1,false));
            }

            if(!mListSpecVo.getBbsscore().isEmpty()){
                int position =0;

                for(ListSpecVo.CodeValue vo : mListSpecVo.getBbsscore()){
                    vo.setParentType("BBSSCORE");
                    vo.setOriginPosition(position);
                    position++;
                }
                arrBravaTecFilter.add(new ListBravaTecFilterVo("상품평점","","BBSSCORE",mListSpecVo.getBbsscore(),false,true,false, -1,false));
            }

            // One delivery filter covers both delivery and rental display. Its data is the
            // presenter's shared delivery type model.
            if(mListSpecVo.isDeliveryDisplay() || mListSpecVo.isRentalDisplay()) {

                ListBravaTecFilterVo mDelvFilter = new ListBravaTecFilterVo("배송&상품유형", "", "DELIVERY", (Object) mPresenter.mDeliveryType, false, true, false, -1,false);
                int selectcnt = 0;
                // Counts checked items and numbers each one from 1. For example, with items
                // [unchecked, checked, checked] the values get positions 1 and 2 and the count is
                // 2.
                for (int i = 0; i < mPresenter.mDeliveryType.getItems().size(); i++) {
                    FilterModel.FilterItem vo = (FilterModel.FilterItem) mPresenter.mDeliveryType.getItems().get(i);
                    if (vo.isChecked()) {
                        selectcnt++;
                        mDelvFilter.addSelectedValue(selectcnt, vo.getTitle(), "");
                    }
                }
                mDelvFilter.setSelectCount(selectcnt);

                arrBravaTecFilter.add(mDelvFilter);

            }

            // Price and in-result keyword filters are added whenever spec data is present,
            // regardless of the spec lists.
            arrBravaTecFilter.add(new ListBravaTecFilterVo("가격","","PRICE",(Object) mPriceRangeData,false,true,false, -1,false));
            arrBravaTecFilter.add(new ListBravaTecFilterVo("결과 내 재검색","","INSEARCH",(Object)mInSearchKeywordData,false,true,false, -1,false));


            // Number of order entries matched to a filter so far; after each match it also becomes
            // that filter's spec-view order index, starting at 1.
            int addSpecCount = 0;

            int specviewvoIndex = 0;

            // Slots on the main view. An image spec takes one slot, which lowers this from 4 to 3.
            int visbleProductCount = 4;
            // Set when the index-0 order entry is an image or highlight spec. It stops later
            // entries from taking the spec-image role and hides the first filter's top bar.
            boolean bExistSpecImage = false;

            if(mListSpecVo.getOrder().size()>0) {
                // Each order entry matches at most one filter, the first in list order, thanks to
                // the break after a match.
                for (ListSpecVo.Order order : mListSpecVo.getOrder()) {

                    for (int j = 0; j < arrBravaTecFilter.size(); j++) {

                        boolean bOrderIndexFind = false;

                        ListBravaTecFilterVo orederFilterVo = arrBravaTecFilter.get(j);

                        // Fixed types match on the type string. A CUSTOM filter matches when the
                        // order type equals its group number.
                        if (order.getType().equals("FACTORY") && orederFilterVo.getSpectype().equals("FACTORY")) {
                            bOrderIndexFind = true;
                        } else if (order.getType().equals("BRAND") && orederFilterVo.getSpectype().equals("BRAND")) {
                            bOrderIndexFind = true;
                        } else if (order.getType().equals("REQBRAND") && orederFilterVo.getSpectype().equals("REQBRAND")) {
                            bOrderIndexFind = true;
                        } else if (order.getType().equals("DISCOUNT") && orederFilterVo.getSpectype().equals("DISCOUNT")) {
                            bOrderIndexFind = true;
                        } else if (order.getType().equals("BBSSCORE") && orederFilterVo.getSpectype().equals("BBSSCORE")) {
                            bOrderIndexFind = true;
                        } else if(orederFilterVo.getData() instanceof ListSpecVo.Custom) {
                            ListSpecVo.Custom mCustomSpec = (ListSpecVo.Custom) orederFilterVo.getData();
                            if(order.getType().equals(mCustomSpec.getStrGpno())) bOrderIndexFind = true;
                        }
                        if (bOrderIndexFind) {
                            // Only the first visbleProductCount matched entries are shown on the
                            // main view. For example, with an image at index 0 the count drops to
                            // 3, so the 4th and 5th matches are hidden and not core.
                            if(addSpecCount<visbleProductCount){
                                boolean bTopBarYN = (order.isImage() || order.isHighlight());
                                if (bTopBarYN && !bExistSpecImage) {
                                    // Only the entry with order index "0" becomes the core spec
                                    // and shows highlight text.
                                    boolean bCoreSpec = order.getIndex().equals("0") ? true : false;
                                    orederFilterVo.setCoreSpec(bCoreSpec);

                                    orederFilterVo.setSpecImageYN(order.isImage());
                                    orederFilterVo.setSpecTextYN(order.getIndex().equals("0") && order.isHighlight());

                                    if(order.isImage()) visbleProductCount--;

                                    bExistSpecImage = order.getIndex().equals("0") ? true : false;
                                }
                                orederFilterVo.setVisibleMainView(true);
                            }else{
                                orederFilterVo.setCoreSpec(false);
                                orederFilterVo.setVisibleMainView(false);
                            }

                            addSpecCount++;

                            // An empty order index maps to main-view position 0.
                            if(Utils.isEmpty(order.getIndex())){
                                orederFilterVo.setMainviewOrderIndex(0);
                            }else {
                                orederFilterVo.setMainviewOrderIndex(Integer.parseInt(order.getIndex()));
                            }

                            orederFilterVo.setSpecviewOrderIndex(addSpecCount);


                            // A recommended brand match gives the first BRAND filter the same
                            // spec-view index, so both update the same header in
                            // refreshBravatecDefaultViewHeadeData.
                            if (order.getType().equals("REQBRAND")) {
                                for (ListBravaTecFilterVo mVo : arrBravaTecFilter) {
                                    if (mVo.getSpectype().equals("BRAND")) {
                                        mVo.setSpecviewOrderIndex(addSpecCount);
                                        break;
                                    }
                                }
                            }
                            AppLog.e("--- ORDER > "+order.getType()+" : "+orederFilterVo.getSpectype()+" :"+order.getIndex()+"  : "+orederFilterVo.isCoreSpec()+" : "+orederFilterVo.isVisibleMainView());
                            break;
                        }
                    }
                }
            }
            // Next free spec-view index; 1 means no order entry matched any filter.
            specviewvoIndex = addSpecCount + 1;

            // Fallback when there is no usable order. FACTORY then BRAND (list order) are shown
            // first, then up to 4 minus that many CUSTOM or BBSSCORE filters. For example, with
            // both present: maker rank 0 index 1, brand rank 1 index 2, then two more at ranks 2
            // and 3, indexes 3 and 4.
            if(mListSpecVo.getOrder().size()==0 || specviewvoIndex ==1){

                int rankIndex = 0;
                for (ListBravaTecFilterVo vo: arrBravaTecFilter) {
                    if (vo.getSpectype().equals("BRAND") || vo.getSpectype().equals("FACTORY")) {
                        vo.setVisibleMainView(true);
                        vo.setMainviewOrderIndex(rankIndex);
                        vo.setSpecviewOrderIndex(specviewvoIndex);
                        vo.setCoreSpec(false);
                        specviewvoIndex++;
                        rankIndex++;
                    }
                }
                int addSpecCount_Empty = 4-rankIndex;
                AppLog.e("--- order.EMPTY() addSpecCount > "+addSpecCount_Empty);

                for (ListBravaTecFilterVo vo: arrBravaTecFilter) {
                    if (vo.getSpectype().equals("CUSTOM") || vo.getSpectype().equals("BBSSCORE")) {
                        vo.setVisibleMainView(true);
                        vo.setMainviewOrderIndex(rankIndex);
                        vo.setSpecviewOrderIndex(specviewvoIndex);
                        vo.setCoreSpec(false);
                        rankIndex++;
                        specviewvoIndex++;
                        addSpecCount_Empty--;

                        if(addSpecCount_Empty == 0) break;
                    }
                }
            }else if(visbleProductCount>=specviewvoIndex){

                AppLog.e("모자르는 데이터는 상품별점으로 채운다 "+specviewvoIndex+" + "+visbleProductCount);

                for (ListBravaTecFilterVo vo: arrBravaTecFilter) {
                    if (vo.getSpectype().equals("BBSSCORE")) {
                        vo.setVisibleMainView(true);
                        vo.setMainviewOrderIndex(specviewvoIndex);
                        vo.setCoreSpec(false);
                        specviewvoIndex++;
                    }
                }

            }

            // Final pass: the top bar goes only on the first filter and only when no spec image
            // exists, and every filter still at -1 gets the next sequential spec-view index.
            for(int i=0;i<arrBravaTecFilter.size();i++){
                ListBravaTecFilterVo vo = arrBravaTecFilter.get(i);

                vo.setTopbarVisible(false);

                if(i==0 && !bExistSpecImage) {
                    vo.setTopbarVisible(true);
                    AppLog.e("setTopbarVisible > "+vo.getTitle());
                }

                if(vo.getSpecviewOrderIndex()==-1){
                    vo.setSpecviewOrderIndex(specviewvoIndex);
                    specviewvoIndex++;
                }

            }

        }else{

            // Without spec data the list is the category group (if added above) plus price and
            // keyword; any group still at -1 gets a spec-view index counting from 1.
            arrBravaTecFilter.add(new ListBravaTecFilterVo("가격","","PRICE",(Object) mPriceRangeData,false,true,false, -1,false));
            arrBravaTecFilter.add(new ListBravaTecFilterVo("결과 내 재검색","","INSEARCH",(Object)mInSearchKeywordData,false,true,false, -1,false));

            int specCountForAddSpecView = 1;
            for(int i=0;i<arrBravaTecFilter.size();i++){
                ListBravaTecFilterVo vo = arrBravaTecFilter.get(i);

                vo.setTopbarVisible(false);

                if(vo.getSpecviewOrderIndex()==-1){
                    vo.setSpecviewOrderIndex(specCountForAddSpecView);
                    specCountForAddSpecView++;
                }
            }
        }
    }

    /**
     * Marks filters as selected from the current category and from each LpSelect in the
     * presenter's main select list, so a rebuilt list shows the user's earlier choices.
     */
    private void SetSelectinit(){

        // The CATEGORY filter is marked selected only if one of its codes equals the current
        // category, and that item's title becomes the subtitle.
        if(getFilterDataBySpecType("CATEGORY")!=null) {

            if (!Utils.isEmpty(getCurSelectCate())) {

                ArrayList<ListSpecVo.CodeValue> data = null;

                if (getFilterDataBySpecType("CATEGORY").getData() instanceof ArrayList) {
                    data = (ArrayList<ListSpecVo.CodeValue>) getFilterDataBySpecType("CATEGORY").getData();

                    ListCateMapVo mListCateMapVo = getFilterDataBySpecType("CATEGORY").getmListCateMap();

                    getFilterDataBySpecType("CATEGORY").setSelected(false);

                    for (ListSpecVo.CodeValue item : data) {

                        if (getCurSelectCate().equals(item.getCode())) {
                            getFilterDataBySpecType("CATEGORY").setSelected(true);
                            item.setCodevalueSelected(true);

                            String cateTitle ="";

                            cateTitle = item.getName();

                            // For the literal "전체보기" entry the sub name is used instead, with the
                            // br tags and @ removed.
                            if(cateTitle.equals("전체보기")){
                                cateTitle = item.getSubName().replaceAll("<br>", "")
                                        .replaceAll("@", "")
                                        .replaceAll("</br>","");
                            }

                            // An empty title falls back to the level-three name in the category
                            // map, then to the level-two name.
                            if(cateTitle.isEmpty()){
                                if(mListCateMapVo.getLevelthree()!=null){
                                    cateTitle = mListCateMapVo.getLevelthree().getNm();
                                }else{
                                    if(mListCateMapVo.getLeveltwo()!=null){
                                        cateTitle = mListCateMapVo.getLeveltwo().getNm();
                                    }
                                }
                            }
                            getFilterDataBySpecType("CATEGORY").setSubtitle(cateTitle);
                        } else {
                            item.setCodevalueSelected(false);
                            continue;
                        }

                    }
                }

            }

        }

        for (LpSelect mSelect: mPresenter.getArrMainSelect()) {

            AppLog.e("-- LPSELECT > "+mSelect.toString());
            /**
             * 스마트파인더 선택 타입
             * 0 제조사
             * 1 브랜드
             * 2 스펙(CUSTOM)
             * 3 카테고리
             * 4 가격
             * 5 키워드
             * 8 추천브랜드
             * 10 할인율
             * 11 배송&상품유형
             * 12 상품평점
             */

            if(mSelect.type == 3 || mSelect.type == 1 || mSelect.type == 0 || mSelect.type == 10 || mSelect.type == 12 || mSelect.type == 8 ){

                String strMainViewType="";

                if(mSelect.type == 3){
                    strMainViewType = "CATEGORY";
                }else if(mSelect.type == 1 || mSelect.type == 8) {
                    strMainViewType ="BRAND";
                }else if(mSelect.type == 0 ){
                    strMainViewType = "FACTORY";
                }else if(mSelect.type == 10) {
                    strMainViewType = "DISCOUNT";
                }else if(mSelect.type == 12) {
                    strMainViewType = "BBSSCORE";
                }

                ListBravaTecFilterVo targetVo = getFilterDataBySpecType(strMainViewType);

               if(!Utils.isEmpty(strMainViewType) && targetVo!=null){

                   if(targetVo.getData()!=null && targetVo.getData() instanceof ArrayList){

                       // A new list holding the same elements, so setting the selected flag still
                       // changes the filter's own values.
                       ArrayList<ListSpecVo.CodeValue> data = new ArrayList<>();
                       data.addAll((ArrayList<ListSpecVo.CodeValue>) targetVo.getData());


                       for(ListSpecVo.CodeValue value : data){

                           AppLog.e("-- CODE > " + value.getCode()+" : "+value.getName());

                           // A value matches only when both code and name equal the record's; the
                           // first match is selected, added at its origin position and counted.
                           if (mSelect.objValue.equals(value.getCode()) && mSelect.objName.equals(value.getName())) {

                               value.setCodevalueSelected(true);

                               getFilterDataBySpecType(strMainViewType).addSelectedValue(value.getOriginPosition(), value.getName(), "");

                               getFilterDataBySpecType(strMainViewType).setSelectCount(getFilterDataBySpecType(strMainViewType).getSelectCount() + 1);
                               break;
                           }


                       }

                   }
               }
               continue;
            }else if(mSelect.type == 2){

                // Finds the custom group holding the recorded spec number, then selects that menu
                // item and stores its index and group title.
                if(mSelect.obj!=null) {
                    ListBravaTecFilterVo filterVo = getFilterDataByCustom((ListSpecVo.Custom.SpecMenuVo) mSelect.obj);

                    if(filterVo!=null) {
                        ListSpecVo.Custom mCustom = (ListSpecVo.Custom) filterVo.getData();
                        for (int i = 0; i < mCustom.getSpecMenuList().size(); i++) {

                            ListSpecVo.Custom.SpecMenuVo vo = mCustom.getSpecMenuList().get(i);
                            AppLog.e("--- FIND > " + vo.getStrSpecNo()+" : "+mSelect.objValue);
                            if (vo.getStrSpecNo().equals(mSelect.objValue)) {

                                vo.setSelected(true);
                                String propertyName = vo.getStrSpecGroupTitle();

                                filterVo.setSelectCount(filterVo.getSelectCount() + 1);
                                filterVo.addSelectedValue(i, propertyName, "");

                                break;
                            }
                        }
                    }
                }

                continue;
            }else if(mSelect.type == 4){
                ListBravaTecFilterVo priceFilterVo = getFilterDataBySpecType("PRICE");
                if(priceFilterVo!=null){
                    // The price record carries start price in index and end price in motherIndex,
                    // as addselect stores them; here both are turned back into strings.
                    mPresenter.getPriceData().setStartPrice(String.valueOf(mSelect.index));
                    mPresenter.getPriceData().setEndPrice(String.valueOf(mSelect.motherIndex));
                    getFilterDataBySpecType("PRICE").setData(mPresenter.getPriceData());
                }
                continue;
            }else if(mSelect.type == 5){
                ListBravaTecFilterVo insearchFilterVo = getFilterDataBySpecType("INSEARCH");
                if(insearchFilterVo!=null && mPresenter.getInsearchData()!=null){
                    // The keyword was stored in objName by addselect.
                    mPresenter.getInsearchData().setInSearchKeyword(mSelect.objName);
                    getFilterDataBySpecType("INSEARCH").setSubtitle(mSelect.objName);
                    getFilterDataBySpecType("INSEARCH").setData(mPresenter.getInsearchData());
                }
                continue;
            }else if(mSelect.type == 11){

                ListBravaTecFilterVo mDelvFilter = getFilterDataBySpecType("DELIVERY");

                if (mDelvFilter != null) {

                    AppLog.e("--- mDelvFilter > "+mDelvFilter);

                    if (mPresenter.mDeliveryType != null) {
                        for (int i = 0; i < mPresenter.mDeliveryType.getItems().size(); i++) {

                            FilterModel.FilterItem deliveryData = (FilterModel.FilterItem) mPresenter.mDeliveryType.getItems().get(i);

                            // Delivery items match on their type, which addselect stored as the
                            // record's index. Each match is checked and its position added,
                            // without changing the select count.
                            if (deliveryData.getType() == mSelect.index) {
                                mDelvFilter.addSelectedValue(i, deliveryData.getTitle(), "");
                                AppLog.e("--- mDelvFilter > "+mDelvFilter.getSubtitle());
                                deliveryData.setChecked(true);
                            }
                        }
                    }
                }

                continue;
            }
        }
    }


    /**
     * Returns the first filter of the given type from the wrapper's list, or null if none.
     */
    public ListBravaTecFilterVo getFilterDataBySpecType(String type){

        for(ListBravaTecFilterVo mVo: getWrapperBravaTecFilterVo().getFilterList()){
            if(mVo.getSpectype().equals(type))
                return mVo;
        }

        return null;
    }

    /**
     * Same search as getFilterDataBySpecType, but on arrBravaTecFilter, so it works even before
     * the wrapper is refreshed.
     */
    public ListBravaTecFilterVo getFilterDataBySpecTypefromInit(String type){
        for(ListBravaTecFilterVo mVo:arrBravaTecFilter){
            if(mVo.getSpectype().equals(type))
                return mVo;
        }

        return null;
    }


    /**
     * Needed where several filters share a type, such as CUSTOM groups, which differ only by
     * title.
     */
    public ListBravaTecFilterVo getFilterDataBySpecType(String type, String title){

        for(ListBravaTecFilterVo mVo: getWrapperBravaTecFilterVo().getFilterList()){
            if(mVo.getSpectype().equals(type) && mVo.getTitle().equals(title))
                return mVo;
        }

        return null;
    }

    /**
     * Returns the CUSTOM filter whose group contains a menu item with the same spec number, or
     * null.
     */
    public ListBravaTecFilterVo getFilterDataByCustom(ListSpecVo.Custom.SpecMenuVo mCusotmData){

        for(ListBravaTecFilterVo mVo: getWrapperBravaTecFilterVo().getFilterList()){
            if(mVo.getSpectype().equals("CUSTOM")){
                if(mVo.getData() instanceof ListSpecVo.Custom){
                    ListSpecVo.Custom mCustom = (ListSpecVo.Custom) mVo.getData();
                    for(ListSpecVo.Custom.SpecMenuVo vo : mCustom.getSpecMenuList()){
                        if(vo.getStrSpecNo().equals(mCusotmData.getStrSpecNo())){
                            return mVo;
                        }
                    }
                }
            }

        }

        return null;
    }

    public ListSpecVo getmListSpecVo() {
        return mListSpecVo;
    }

    /**
     * Reparses only when a category is set, data is non-null and the category differs from the
     * last parsed one. For example, with "100" saved and "100" current, nothing is rebuilt;
     * refreshSpecViewData forces a rebuild.
     */
    public void setListSpecData(ListSpecVo mListSpecVo) {
        this.mListSpecVo = mListSpecVo;

        if (!Utils.isEmpty(curSelectCate)) {

            if(this.mListSpecVo!=null) {
                if (Utils.isEmpty(strSaveRightCate) || !strSaveRightCate.equals(curSelectCate)) {
                    parserInitDefaultTypeSpecList();
                }
            }
        }
    }

    /**
     * 현재 ListSpecVo 데이터로 필터 리스트를 다시 구성
     */
    public void refreshSpecViewData(){
        getmListSpecVo();
        parserInitDefaultTypeSpecList();


    }

    public void setSelectDepth4Cate(ListSpecVo.CodeValue mSelectDepth4Cate) {
        this.mSelectDepth4Cate = mSelectDepth4Cate;
    }

    public ListSpecVo.PriceHistogramList.PricePoint getSelectPricePosition() {
        return selectPricePosition;
    }

    public void setSelectPricePosition(ListSpecVo.PriceHistogramList.PricePoint selectPricePosition) {
        this.selectPricePosition = selectPricePosition;
    }

    public void setStrBrandSeachText(String strBrandSeachText) {
        this.strBrandSeachText = strBrandSeachText;
    }

    public String getStrBrandSeachText() {
        return strBrandSeachText;
    }

    public void setCategory(String curSelectCate) {
        this.curSelectCate = curSelectCate;
    }

    public void setSetFromLpPageCate(String setFromLpPageCate) {
        this.setFromLpPageCate = setFromLpPageCate;
    }

    public String getCurSelectCate() {
        return curSelectCate;
    }

    /**
     * Handles one tap on a filter value. It updates the presenter's main select list and the
     * owning filter's selected values and count, then redraws that filter's header and refreshes
     * the presenter. Category taps return early without these refreshes.
     */
    public void addselect(Object object){

        // Re-fetches the presenter from the activity if it was null at construction, and does
        // nothing if the activity has none either.
        if(mPresenter==null){
            if(mAct.mPresenter!=null)
                mPresenter = mAct.mPresenter;
            else{
                return;
            }
        }

        AppLog.e("--- ADDSELECT >> "+object+" : "+curSelectCate);

        ListBravaTecFilterVo bravaTecFilterVo = null;

        if (object instanceof ListSpecVo.CategoryLayer) {
            ListSpecVo.CategoryLayer bravaTecCateMiseGroup = (ListSpecVo.CategoryLayer) object;
            mPresenter.setMiseCateSelect(bravaTecCateMiseGroup);
            // ga태깅
            mPresenter.doEventTrackerFA( "gnb_list_four");
            // Layers marked nonclick "1" are recorded as the selected layer but do not trigger a
            // category change.
            if (!"1".equals(bravaTecCateMiseGroup.getNonclick_cate())) {
                mPresenter.selectMiseCategoryNew(bravaTecCateMiseGroup);
            }

            return;

        } else if (object instanceof ListSpecVo.Custom.SpecMenuVo) {

            ListSpecVo.Custom.SpecMenuVo vo = (ListSpecVo.Custom.SpecMenuVo) object;

            bravaTecFilterVo = getFilterDataByCustom(vo);

            AppLog.e("--- vo.getStrSpecNo() >> "+vo.isSelected()+" : "+vo.getStrSpecGroupTitle()+" : "+bravaTecFilterVo);

            // The item's selected flag already holds the new state. It decides whether the title
            // is added at the menu index or removed by title, and the count moves by one either
            // way.
            if(bravaTecFilterVo!=null && bravaTecFilterVo.getData()!=null) {

                ListSpecVo.Custom mCustom = (ListSpecVo.Custom) bravaTecFilterVo.getData();

                for(int i=0;i<mCustom.getSpecMenuList().size();i++){
                    ListSpecVo.Custom.SpecMenuVo vo1 = mCustom.getSpecMenuList().get(i);

                    if(vo.getStrSpecNo().equals(vo1.getStrSpecNo())){
                        if (vo.isSelected()) {
                            bravaTecFilterVo.addSelectedValue(i, vo.getStrSpecGroupTitle(), "");
                            bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount() + 1);
                            break;
                        } else {
                            bravaTecFilterVo.removeSelectedValue(vo.getStrSpecGroupTitle());
                            bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount() - 1);
                            break;
                        }
                    }
                }
            }

            if (vo.isSelected()) {

                //하드코딩된 스펙 타입이면 타입별 지정 필터는 모두 삭제
                if (vo.isHardCodingSpecType()) {
                    mPresenter.removeAllSpecList();

                } else {

                    mPresenter.sendLpLogDataClickAtt("S", null, vo.getStrSpecNo());

                    // Type 2 record: index is the menu index, motherIndex the group number,
                    // objValue the spec number, objName the group title; SetSelectinit reads these
                    // back.
                    mPresenter.getArrMainSelect().add(new LpSelect(object, 2, vo.getIndex(),vo.getParentIndex(), vo.getStrSpecNo(), vo.getStrSpecGroupTitle()));

                    BottomViewDotVisibleCtrlAddSelect(11,vo);
                }

            } else {

                // The fashion category removes by title and spec number; other lists remove by
                // menu index. The flag is cleared only if a record was removed.
                if (mPresenter.isBravaTecFasionCate) {
                    boolean isSelecRemove = mPresenter.removeSelectMainSpecList(2, vo.getStrSpecGroupTitle(), vo.getStrSpecNo());
                    if (isSelecRemove) {
                        vo.setSelected(false);
                    }

                } else {
                    boolean isSelecRemove = mPresenter.removeSelectMainSpecList(2, vo.getIndex());
                    if (isSelecRemove) {
                        vo.setSelected(false);
                    }
                }
            }


        } else if(object instanceof ListSpecVo.CodeValue){
            ListSpecVo.CodeValue vo = (ListSpecVo.CodeValue) object;

            AppLog.e("--- vo > "+vo.isCodevalueSelected()+" : "+vo.getParentType());

            // Category values switch the category through the presenter and return without a
            // header refresh.
            if (vo.getParentType().equals("CATEGORY") || vo.getParentType().equals("CATEGORY_TEMP")) {

                mPresenter.refreshLpCateSelect(vo.getCode());

                return;

            }else{
                String typeTitle = vo.getName();
                // The filter is found in arrBravaTecFilter by the value's parent type, set during
                // setFilterListByOrder.
                bravaTecFilterVo = getFilterDataBySpecTypefromInit(vo.getParentType());
                if (vo.isCodevalueSelected()) {
                    //제조사 선택
                    if (vo.getParentType().equals("FACTORY")) {
                        mPresenter.sendLpLogDataClickAtt("F", vo.getName(), null);
                        // Each type gets its own record type code (0 maker, 1 brand, 10 discount,
                        // 12 rating) and bottom dot code (9, 10, 13, 12).
                        mPresenter.getArrMainSelect().add(new LpSelect(object, 0, vo.getOriginPosition(),0,vo.getCode(),vo.getName()));

                        BottomViewDotVisibleCtrlAddSelect(9,vo);
                    } else if (vo.getParentType().equals("BRAND")) {
                        //브렌드 선택
                        mPresenter.sendLpLogDataClickAtt("B", vo.getName(), null);
                        mPresenter.getArrMainSelect().add(new LpSelect( object, 1, vo.getOriginPosition(),0, vo.getCode(), vo.getName()));
                        BottomViewDotVisibleCtrlAddSelect(10,vo);
                    } else if (vo.getParentType().equals("DISCOUNT")) {
                        //할인율 선택
                        String motherIndex = vo.getCode();
                        mPresenter.sendLpLogDataClickAtt("D", motherIndex, null);
                        mPresenter.getArrMainSelect().add(new LpSelect( object, 10, vo.getOriginPosition(),0, vo.getCode(), vo.getName()));
                        BottomViewDotVisibleCtrlAddSelect(13,vo);

                    } else if (vo.getParentType().equals("BBSSCORE")) {
                        //상품평점 선택
                        mPresenter.sendLpLogDataClickAtt("C", vo.getCode(), null);
                        mPresenter.getArrMainSelect().add(new LpSelect(object, 12, vo.getOriginPosition(), 0, vo.getCode(), vo.getName()));
                        BottomViewDotVisibleCtrlAddSelect(12,vo);
                    }

                    if(bravaTecFilterVo!=null) {
                        bravaTecFilterVo.addSelectedValue(vo.getOriginPosition(), typeTitle, "");
                        bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount()+1);
                    }
                } else {
                    //제조사 선택 해제
                    if (vo.getParentType().equals("FACTORY")) {
                        boolean isSelecRemove = mPresenter.removeSelectMainSpecList(0, vo.getName(), vo.getCode());
                        if (isSelecRemove) {
                            vo.setCodevalueSelected(false);
                        }
                    } else if (vo.getParentType().equals("BRAND")) {
                        // 브렌드 선택 해제
                        mPresenter.removeSelectMainSpecList(8, vo.getName(), vo.getCode());
                        boolean isSelecRemove = mPresenter.removeSelectMainSpecList(1, vo.getName(), vo.getCode());
                        if (isSelecRemove) {
                            vo.setCodevalueSelected(false);
                        }

                    } else if (vo.getParentType().equals("DISCOUNT")) {
                        //할인율 미선택
                        boolean isSelecRemove = mPresenter.removeSelectMainSpecList(10, vo.getName(), vo.getCode());
                        if (isSelecRemove) {
                            vo.setCodevalueSelected(false);
                        }
                    } else if (vo.getParentType().equals("BBSSCORE")) {
                        //상품평점 미선택
                        boolean isSelecRemove = mPresenter.removeSelectMainSpecList(12, vo.getName(), vo.getCode());
                        if (isSelecRemove) {
                            vo.setCodevalueSelected(false);
                        }
                    }

                    // The header's value and count are updated even when no record was removed.
                    if(bravaTecFilterVo!=null) {
                        bravaTecFilterVo.removeSelectedValue(typeTitle);
                        bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount()-1);
                    }
                }

            }
        }else if(object instanceof FilterModel.PriceFilter){
            FilterModel.PriceFilter vo = (FilterModel.PriceFilter) object;
            // Any earlier price record is removed first, so this path leaves at most one. A new
            // record is added only when the filter is checked.
            mPresenter.removeSelectMainSpecList(4, -1);

            String title = "";
            title = mPresenter.getPriceRangeText(vo.getStartPrice()) + "~" + mPresenter.getPriceRangeText(vo.getEndPrice());

            if (vo.isChecked()) {
                // Both prices must be integer strings because they are parsed here; they are
                // stored as index and motherIndex and read back by SetSelectinit.
                mPresenter.getArrMainSelect().add(new LpSelect(object, 4,  Integer.parseInt(vo.getStartPrice()), Integer.parseInt(vo.getEndPrice()), "", title));
            }
            // ga태깅
            mPresenter.doEventTrackerFA( "filter", "filter_select_price");

            bravaTecFilterVo = getFilterDataBySpecTypefromInit("PRICE");

            if(bravaTecFilterVo!=null){
                bravaTecFilterVo.setSubtitle(title);
            }

        }else if(object instanceof FilterModel.InSearchKeyword){
            FilterModel.InSearchKeyword vo = (FilterModel.InSearchKeyword) object;

            // The old keyword record is replaced, and a record is added even when the keyword is
            // empty.
            mPresenter.removeSelectMainSpecList(5, -1);
            mPresenter.getArrMainSelect().add(new LpSelect(null, 5, 0, 0,"", vo.getInSearchKeyword()));
            // ga태깅
            mPresenter.doEventTrackerFA( "filter", "filter_select_keyword");

            bravaTecFilterVo = getFilterDataBySpecTypefromInit("INSEARCH");

            if(bravaTecFilterVo!=null){
                bravaTecFilterVo.setSubtitle(vo.getInSearchKeyword());
            }

        } else if (object instanceof FilterModel.FilterItem) {
            FilterModel.FilterItem vo = (FilterModel.FilterItem) object;

            AppLog.e("--- DeliveryData > "+vo.getTitle() + " : "+ vo.getAppendParamData() + " : "+vo.isChecked());
            // The delivery record and its request parameter are removed before the new state is
            // applied, so unchecking just removes them.
            mPresenter.removeSelectMainSpecList(11, vo.getAppendParamData(), vo.getTitle());

            if (mPresenter.getMapLpParams().get(vo.getAppendParamData()) != null) {
                mPresenter.getMapLpParams().remove(vo.getAppendParamData());
            }

            if (vo.isChecked()) {

                // The item type goes into index, which SetSelectinit matches against delivery item
                // types; title and parameter data go into objValue and objName.
                mPresenter.getArrMainSelect().add(new LpSelect(null, 11, vo.getType(), 0,vo.getTitle(), vo.getAppendParamData()));
                // ga태깅
                mPresenter.doEventTrackerFA( "filter", "filter_select_keyword");

                bravaTecFilterVo = getFilterDataBySpecTypefromInit("DELIVERY");

                if(bravaTecFilterVo!=null){
                    bravaTecFilterVo.setSubtitle(vo.getTitle());
                }

            }

        }else if (object instanceof ListSpecVo.LpReqBrand) {
            //브렌드 선택
            ListSpecVo.LpReqBrand vo = (ListSpecVo.LpReqBrand) object;
            // The recommended brand is wrapped as a code value tagged REQBRAND to be stored as the
            // record object.
            ListSpecVo.CodeValue vo2 = new ListSpecVo.CodeValue();
            vo2.setName(vo.getName());
            vo2.setCode(vo.getCode());
            vo2.setParentType("REQBRAND");
            // Recommended brand taps update the BRAND filter's header, which shares its spec-view
            // index.
            bravaTecFilterVo = getFilterDataBySpecTypefromInit("BRAND");

            if (vo.isSelected()) {
                mPresenter.sendLpLogDataClickAtt("B", vo.getName(), null);
                boolean isExist = false;

                // A type 8 record is skipped if a brand record with the same code exists, so one
                // brand is not recorded twice.
                for (LpSelect lpSelectVo : mPresenter.getArrMainSelect()) {
                    if (lpSelectVo.type == 1 && lpSelectVo.objValue.equals(vo2.getCode())) {
                        isExist = true;
                        break;
                    }
                }
                if (!isExist) {
                    mPresenter.getArrMainSelect().add(new LpSelect( vo2, 8, vo.getPosition(), 0,vo.getCode(), vo.getName()));
                }

                if(bravaTecFilterVo!=null) {
                    bravaTecFilterVo.addSelectedValue(vo.getPosition(), vo.getName(), "");
                    bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount()+1);
                }

                BottomViewDotVisibleCtrlAddSelect(10,vo);
            } else {

                // Deselect removes both recommended-brand and brand records for this name and
                // code.
                mPresenter.removeSelectMainSpecList(8, vo.getName(), vo.getCode());

                mPresenter.removeSelectMainSpecList(1, vo.getName(), vo.getCode());

                if(bravaTecFilterVo!=null) {
                    bravaTecFilterVo.removeSelectedValue(vo.getName());
                    bravaTecFilterVo.setSelectCount(bravaTecFilterVo.getSelectCount()-1);
                }
            }
        }

        AppLog.e("ADDSELECT arrMainSelect "+mPresenter.getArrMainSelect().size());
        refreshBravatecDefaultViewHeadeData(bravaTecFilterVo);
        mPresenter.refreshMainSelect();
    }

    /**
     *  스마트파인더 선택시 메인헤드만 새롭게 데이터를 갱신
     * @param bravaTecFilterVo
     */
    public void refreshBravatecDefaultViewHeadeData(ListBravaTecFilterVo bravaTecFilterVo){
        // Header rows sit at even adapter positions, so the position is the spec-view index times
        // 2. For example, index 3 updates position 6, and only if that row is a header. Errors
        // such as a missing view are printed and ignored.
        try {
        if(bravaTecFilterVo!=null) {
            if (bravaTecFilterVo.getSpecviewOrderIndex() > 0) {
                int pos = bravaTecFilterVo.getSpecviewOrderIndex() * 2;
                if (mPresenter.getmAct().mBravatecDefaultView.adapter.isHeader(pos)) {
                    BravaTecDefaultViewAdapter.FilterHeader header = (BravaTecDefaultViewAdapter.FilterHeader) mPresenter.getmAct().mBravatecDefaultView.adapter.getDatalist().get(pos);
                    header.filterDataCopy(bravaTecFilterVo);
                    mPresenter.getmAct().mBravatecDefaultView.adapter.notifyItemChanged(pos);
                }
            }

        }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 패션 카테고리일 때 선택된 항목 타입에 해당하는 하단 도트를 켜줌
     */
    public void BottomViewDotVisibleCtrlAddSelect(int dotType, Object object) {

        // Only fashion categories use bottom dots. Spec selectors whose class type equals the dot
        // code are marked submit-selected.
        if (mPresenter.isBravaTecFasionCate) {
            try {
                if (mPresenter.getDrawBravaTecBottomPresenter() != null) {
                    mPresenter.getDrawBravaTecBottomPresenter().getSubmitData();
                    for (ListSpecVo.SpecSelector spec : mPresenter.getDrawBravaTecBottomPresenter().getSpecTitleListData()) {
                        if (dotType == spec.getClasstype()) {
                            spec.setSubmitSelected(true);
                        }
                    }
                }

            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Sends the event straight to the application's tracker rather than through the presenter.
     */
    public void setEventTrackerFA(String category, String action) {
        ((ApplicationMinovo) mAct.getApplication()).doEventTrackerFA(category, action);
    }

    /**
     * Returns the wrapper that the lookups search; it holds the list set in
     * parserInitDefaultTypeSpecList.
     */
    public ListSpecVo.WrapperBravaTecFilterVo getWrapperBravaTecFilterVo() {
        return wrapperBravaTecFilterVo;
    }

    public FilterModel.PriceFilter getmPriceRangeData() {
        return mPriceRangeData;
    }

    public FilterModel.InSearchKeyword getmInSearchKeywordData() {
        return mInSearchKeywordData;
    }

    public LpFasionCateMenuPresenter getLpSmartFationCateList() {
        return lpSmartFationCateList;
    }

    public boolean IsCatelistOnlyAllCate(){
        return false;
    }
}
