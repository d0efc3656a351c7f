package com.minovo.android.util.pelvator;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryController;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListBravaTecFilterVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter shared by the list and search screens. It sends the search log calls, rebuilds the
 * smart finder category filter from the category map, and restarts a search for related or
 * excluded keywords. URLTYPE 0 selects the list-page mode; any other value selects the search
 * mode.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener  {
    public OnListCommonPresenterListener mListener;
    private BaseListActivity mAct;
    private HashMap<String, String> mapLpParams = new HashMap<>();

    public ListSpecVo.WrapperMiddleCategory wrapperMiddleCategory;
    private CategoryItem.CategoryVo mCategoryVo;
    private ListCateMapVo mListCateMapVo;
    public CategoryController mCategoryCtrl;
    public boolean isBravaTecFasionCate;

    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private String LpKeyword;
    private int URLTYPE;

    LpAdapter mAdapter;
    private ArrayList<LpSelect> arrMainSelect;
    private int pageIndex;
    private int selectABTypeTab;

    @Override
    public void sendMobileLpDetailSearchCheck(int type, String modelNo, String plNo, String attType, String fbName, String specNo, int rankPosition) {
        // This detail log is sent only in URLTYPE 0. Any other URL type returns before a request
        // is built.
        if(URLTYPE!=0){
            return;
        }
        StringBuffer url = new StringBuffer();
        url.append(Cons.DEPART_URL);
        url.append("/lsv2016/include/insertSearchEff.jsp");
        url.append("?ca_code=" + mapLpParams.get("category"));
        // The parameter keyword and LpKeyword are checked separately, so when both are set the URL
        // carries two keyword parameters.
        if(mapLpParams.containsKey("keyword")
                        && !Utils.isEmpty(mapLpParams.get("keyword"))){
            url.append("&keyword=" + mapLpParams.get("keyword"));
        }

        if(!Utils.isEmpty(LpKeyword)){
            url.append("&lp_type=K");
            url.append("&keyword=" + LpKeyword);
        }else{
            url.append("&lp_type=C");
        }

        url.append("&logType=" + type);
        // modelNo takes precedence over plNo, and only one of them is sent. Either one adds
        // view_type=1.
        if(!Utils.isEmpty(modelNo)){
            url.append("&modelno=" + modelNo);
            url.append("&view_type=1");
        }else if(!Utils.isEmpty(plNo)){
            url.append("&pl_no=" + plNo);
            url.append("&view_type=1");
        }

        // A rankPosition of -1 or lower means no rank, and the parameter is left out.
        if(rankPosition > -1) {
            url.append("&rank=" + rankPosition);
        }

        if(!Utils.isEmpty(attType)){
            url.append("&attType=" + attType);
        }

        // fbName goes out only with a non-empty attType other than "s" or "S".
        if(!Utils.isEmpty(fbName) && !Utils.isEmpty(attType) && !attType.toLowerCase().equals("s")  ){
            url.append("&fbName=" + fbName);
        }

        if(!Utils.isEmpty(specNo)){
            url.append("&specNo=" + specNo);
        }

        url.append("&from=minovo_MAA&device_type=M");
        url.append("&ma_tmp=" + Utils.getUUIDReplaceSpecialSimbols(((BaseListActivity)getmAct()).mShared, getmAct()));
        url.append("&pd=" + Utils.getDefaultPD(getmAct()));
        url.append("&t1=" + Utils.getTokenValue(getmAct()));
        ApplicationMinovo application = (ApplicationMinovo)getmAct().getApplication();
        // With isToastShow on, the full URL is shown before the call so the request can be checked
        // on the device.
        if(application.isToastShow) {
            Toast.makeText(getmAct(), "CALL_LOG > " + url.toString(), Toast.LENGTH_SHORT).show();
        }
        callOkHttp(url.toString(), null);
    }

    /**
     * Sends nothing without a keyword. In URLTYPE 0 that keyword is LpKeyword; otherwise it is the
     * "keyword" parameter. So whenever a request goes out, it carries a keyword unless encoding
     * fails.
     */
    private void sendSearchCheck(int procType, String modelNo, String plNo, int position){

        if(URLTYPE==0){
            if(Utils.isEmpty(LpKeyword)){
                return;
            }
        }else{
            if(mapLpParams==null || Utils.isEmpty(mapLpParams.get("keyword"))){
                return;
            }
        }

        StringBuffer url = new StringBuffer();
        url.append(Cons.DEPART_URL);
        url.append("/lsv2016/ajax/insertSearchListLog_ajax.jsp");
        url.append("?from=minovo_MAA&deviceType=M");
        url.append("&procType=" + procType);
        url.append("&ma_tmp=" + Utils.getUUIDReplaceSpecialSimbols(((BaseListActivity)getmAct()).mShared, getmAct()));
        url.append("&pd="+Utils.getDefaultPD(getmAct())+"&t1="+Utils.getTokenValue(getmAct()));

        // sr_type is L in URLTYPE 0 and S otherwise. The keyword source follows the same split as
        // the guard above.
        if(URLTYPE==0){
            url.append("&sr_type=L");
            if(!Utils.isEmpty(LpKeyword)) {
                url.append("&keyword=");
                try {
                    url.append(URLEncoder.encode(LpKeyword, "utf-8"));
                } catch (Exception e) {
                    // keyword is left empty when encoding fails
                }
            }
        }else{
            url.append("&sr_type=S");
            if(mapLpParams.containsKey("keyword")
                    && !Utils.isEmpty(mapLpParams.get("keyword"))){
                url.append("&keyword=");

                try {
                    url.append(URLEncoder.encode(mapLpParams.get("keyword"), "utf-8"));
                }catch (Exception e){
                    // keyword is left empty when encoding fails
                }

            }
        }


        //상품상세보기 로그 체크
        //procType : 2 모델, PL 일때
        if(procType==2){
            if(!Utils.isEmpty(modelNo)) {
                url.append("&modelno=" + modelNo);
                url.append("&view_type=1");
            }else if(!Utils.isEmpty(plNo)){
                url.append("&pl_no="+plNo);
                url.append("&view_type=2");
            }else if(Cons.SERVER_TARGET.equals("dev")){
                Toast.makeText(mAct, "에러>>!!"+url.toString(), Toast.LENGTH_SHORT).show();
            }
            if(position > -1) {
                url.append("&rank=" + position);
            }
        }

        ALog.e(url.toString());
        ApplicationMinovo application = (ApplicationMinovo)getmAct().getApplication();
        if(application.isToastShow) {
            Toast.makeText(getmAct(), "CALL_LOG > " + url.toString(), Toast.LENGTH_SHORT).show();
        }
        callOkHttp(url.toString(), null);

    }

    /**
     * The reload takes no page argument, so the new index is stored in the field first.
     */
    public void pageChange(int pageIndex){
        this.pageIndex = pageIndex;
        loadPelvaTorUrlData(false);
    }

    // 카테고리 맵에서 선택한 카테고리로 스마트파인더 카테고리 필터를 구성해 보여준다
    public void showBravaTecFromLpCateMap(CategoryItem.CategoryVo categoryVo){
        (mCategoryCtrl = CategoryController.Companion.getInstance(mAct))
                .getCompleteCategoryItems(new OnComplete<CategoryItem>() {
            @Override
            public void OnComplete(CategoryItem item) {
                // The category is stored only after the category items are complete, so every
                // branch below works on loaded data.
                mCategoryVo = categoryVo;
                ArrayList list = new ArrayList<>();
                ListSpecVo.CodeValue selectValue = new ListSpecVo.CodeValue();
                // A fashion smart finder category opens bottom sheet 6 instead of building the
                // filter list.
                if(isBravaTecFasionCate){
                    getmAct().showBottomSheet(6, mCategoryVo);
                    return;
                }

                // Decides the ending. If the default view is already visible, it is refreshed in
                // place; otherwise it is opened.
                boolean isDefaultViewShown = getmAct().mBravatecDefaultView != null
                        && getmAct().mBravatecDefaultView.getVisibility() == View.VISIBLE;
                ALog.e("-- ISCATE > " + isDefaultViewShown + " : " + mCategoryVo.getLv());

                // Deeper than level 2, the list reuses wrapperMiddleCategory. Only the entry whose
                // code matches is selected. When wrapperMiddleCategory is null, the list stays
                // empty.
                if(mCategoryVo.getLv() > 2){
                    if(wrapperMiddleCategory != null){
                        boolean isFound = false;
                        for(ListSpecVo.CodeValue codeValue : wrapperMiddleCategory.getCatelist()){
                            codeValue.setSelected(false);
                            if(codeValue.getCode().equals(mCategoryVo.getCate())){
                                codeValue.setSelected(true);
                                selectValue = codeValue;
                                isFound = true;
                            }
                        }
                        // No match means a temporary "전체보기" entry is made. It is added before the
                        // middle list, so it becomes the first, selected entry.
                        if(!isFound){
                            selectValue = new ListSpecVo.CodeValue();
                            selectValue.setParentType("CATEGORY_TEMP");
                            selectValue.setName("전체보기");
                            selectValue.setSubName(mCategoryVo.getNm());
                            selectValue.setSelected(true);
                            selectValue.setTempAllListViewCate(true);
                            // Level 3 uses its own code. Deeper levels drop the last two
                            // characters, e.g. "0102030405" becomes "01020304".
                            if(mCategoryVo.getLv() == 3){
                                selectValue.setCode(mCategoryVo.getCate());
                            }else{
                                // 상위 카테고리 코드 (마지막 두 자리 제외)
                                selectValue.setCode(mCategoryVo.getCate().substring(0, mCategoryVo.getCate().length() - 2));
                            }
                            list.add(selectValue);
                        }
                        list.addAll(wrapperMiddleCategory.getCatelist());
                    }
                }else{
                    ALog.e("--- 대중카테 > " + mCategoryVo.getDataString()
                            + " : " + getMapLpParams().get("category") + " : " + isDefaultViewShown);
                    // With the default view showing and a non-empty code, only the selection is
                    // applied and no list is rebuilt.
                    if(isDefaultViewShown && !mCategoryVo.getCate().isEmpty()){
                        ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                        codeValue.setParentType("CATEGORY_TEMP");
                        codeValue.setName(mCategoryVo.getNm());
                        codeValue.setSubName(mCategoryVo.getNm());
                        codeValue.setCode(mCategoryVo.getCate());
                        codeValue.setTempAllListViewCate(true);
                        codeValue.setCategoryVo(mCategoryVo);
                        codeValue.setLinkUrl(mCategoryVo.getMurl());
                        ALog.e("--- CATEGORY REFRESH >" + codeValue.getCode());
                        DrawBravaTecDefaultPresenter.addselect(codeValue);
                        return;
                    }

                    ArrayList<CategoryItem.CategoryVo> child = mCategoryCtrl.getChild(mCategoryVo);
                    int lv = mCategoryVo.getLv();
                    // Level 0 lists only children without a murl; children with a murl are
                    // skipped. A bundle title goes in before the first child of each distinct
                    // bundle name, so each bundle is headed once.
                    if(lv == 0){
                        ArrayList<String> bundleNames = new ArrayList<>();
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            if(childVo.getMurl().isEmpty()){
                                // 묶음 제목은 한 번만 추가
                                if(!bundleNames.contains(childVo.getBd_lcate_nm())){
                                    bundleNames.add(childVo.getBd_lcate_nm());
                                    ListSpecVo.CodeValue titleValue = new ListSpecVo.CodeValue();
                                    titleValue.setParentType("CATEGORY_TEMP");
                                    titleValue.setName(childVo.getBd_lcate_nm());
                                    titleValue.setCode(childVo.getCate());
                                    titleValue.setCategoryDoNotRefresh(true);
                                    titleValue.setCategoryVo(childVo);
                                    titleValue.setLinkUrl(childVo.getMurl());
                                    titleValue.setBundleTitle(true);
                                    list.add(titleValue);
                                }
                                ALog.e("--- 1depth > " + childVo.getDataString() + " : "
                                        + getMapLpParams().get("category") + " : "
                                        + mListCateMapVo.getLevelone().getDataString());
                                ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                                codeValue.setParentType("CATEGORY_TEMP");
                                codeValue.setName(childVo.getNm());
                                codeValue.setCode(childVo.getCate());
                                codeValue.setCategoryDoNotRefresh(true);
                                codeValue.setCategoryVo(childVo);
                                codeValue.setLinkUrl(childVo.getMurl());
                                codeValue.setBundleTitle(false);
                                // Selection at level 0 compares category numbers with the
                                // level-one entry of the category map.
                                if(mListCateMapVo.getLevelone().getNo() == childVo.getNo()){
                                    codeValue.setSelected(true);
                                    selectValue = codeValue;
                                }else{
                                    codeValue.setSelected(false);
                                }
                                list.add(codeValue);
                            }
                        }
                    }else if(lv == 1){
                        boolean isParentCateExist = false;
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            ALog.e("--- 2depth > " + childVo.getDataString() + " : "
                                    + getMapLpParams().get("category"));
                            if(!childVo.getCate().isEmpty()
                                    && !mCategoryVo.getCate().isEmpty()
                                    && childVo.getCate().equals(mCategoryVo.getCate())){
                                isParentCateExist = true;
                            }
                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                            codeValue.setParentType("CATEGORY_TEMP");
                            codeValue.setName(childVo.getNm());
                            codeValue.setCode(childVo.getCate());
                            codeValue.setCategoryVo(childVo);
                            codeValue.setLinkUrl(childVo.getMurl());
                            // Order matters: a "전체보기" child wins first and stops the extra all
                            // entry. Next comes a match on the category parameter when there is no
                            // level-two entry, then the level-two number. A later selected child
                            // replaces selectValue.
                            if(childVo.getNm().startsWith("전체보기")){
                                codeValue.setSelected(false);
                                selectValue = codeValue;
                                isParentCateExist = true;
                            }else if(mListCateMapVo.getLeveltwo() == null
                                    && childVo.getCate().equals(getMapLpParams().get("category"))){
                                codeValue.setSelected(true);
                                selectValue = codeValue;
                            }else if(mListCateMapVo.getLeveltwo() == null
                                    || mListCateMapVo.getLeveltwo().getNo() != childVo.getNo()){
                                codeValue.setSelected(false);
                            }else{
                                codeValue.setSelected(true);
                                selectValue = codeValue;
                            }
                            // Entries under a category with an empty code must not trigger a
                            // refresh.
                            codeValue.setCategoryDoNotRefresh(mCategoryVo.getCate().isEmpty());
                            list.add(codeValue);
                        }
                        ALog.e("--  isParentCateExist >" + isParentCateExist);
                        // The extra all entry goes at index 0. When the tapped category and the
                        // current selection both have empty codes, it is selected and does not
                        // refresh. Otherwise it is selected only if its code equals the category
                        // parameter.
                        if(!isParentCateExist){
                            ListSpecVo.CodeValue allValue = new ListSpecVo.CodeValue();
                            allValue.setParentType("CATEGORY_TEMP");
                            allValue.setName("전체보기");
                            allValue.setSubName(mCategoryVo.getNm());
                            allValue.setTempAllListViewCate(true);
                            if(mCategoryVo.getCate().isEmpty() && selectValue.getCode().isEmpty()){
                                allValue.setSelected(true);
                                allValue.setCategoryDoNotRefresh(true);
                                selectValue = allValue;
                            }else{
                                allValue.setCategoryDoNotRefresh(false);
                                allValue.setSelected(mCategoryVo.getCate().equals(getMapLpParams().get("category")));
                                if(allValue.isSelected()){
                                    selectValue = allValue;
                                }
                            }
                            allValue.setCategoryVo(mCategoryVo);
                            allValue.setLinkUrl(mCategoryVo.getMurl());
                            allValue.setCode(mCategoryVo.getCate());
                            list.add(0, allValue);
                        }
                    }else if(lv == 2){
                        boolean isCateExist = false;
                        boolean isChildSelected = false;
                        for(int i = 0; i < child.size(); i++){
                            CategoryItem.CategoryVo childVo = child.get(i);
                            if(!childVo.getCate().isEmpty()
                                    && !mCategoryVo.getCate().isEmpty()
                                    && childVo.getCate().equals(mCategoryVo.getCate())){
                                isCateExist = true;
                            }
                            ListSpecVo.CodeValue codeValue = new ListSpecVo.CodeValue();
                            codeValue.setParentType("CATEGORY_TEMP");
                            codeValue.setName(childVo.getNm());
                            codeValue.setCode(childVo.getCate());
                            codeValue.setCategoryVo(childVo);
                            codeValue.setLinkUrl(childVo.getMurl());
                            if(!childVo.getCate().isEmpty()
                                    && getMapLpParams().get("category").equals(childVo.getCate())){
                                codeValue.setSelected(true);
                                selectValue = codeValue;
                                isChildSelected = true;
                            }else{
                                codeValue.setSelected(false);
                            }
                            codeValue.setCategoryDoNotRefresh(false);
                            ALog.e("--- 3depth > " + childVo.getNm() + " : " + childVo.getCate() + " : "
                                    + codeValue.isSelected());
                            list.add(codeValue);
                        }
                        // At level 2 the all entry is selected exactly when no child matched the
                        // category parameter.
                        if(!isCateExist){
                            ListSpecVo.CodeValue allValue = new ListSpecVo.CodeValue();
                            allValue.setParentType("CATEGORY_TEMP");
                            allValue.setName("전체보기");
                            allValue.setSubName(mCategoryVo.getNm());
                            allValue.setSelected(!isChildSelected);
                            if(allValue.isSelected()){
                                selectValue = allValue;
                            }
                            allValue.setTempAllListViewCate(true);
                            allValue.setCategoryDoNotRefresh(false);
                            allValue.setCategoryVo(mCategoryVo);
                            allValue.setLinkUrl(mCategoryVo.getMurl());
                            allValue.setCode(mCategoryVo.getCate());
                            list.add(0, allValue);
                        }
                    }else{
                        ALog.e("== CATE 위치오류");
                    }
                }

                ALog.e("--- 대중카테 사이즈 > " + list.size() + selectValue.isCategoryDoNotRefresh());
                // An existing CATEGORY_TEMP filter gets its options replaced in place. Otherwise a
                // new filter is built and added. Both copy the CATEGORY filter's subtitle when
                // that filter exists.
                if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY_TEMP") != null){
                    ListBravaTecFilterVo filterVo = getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY_TEMP");
                    filterVo.setSpecObject(list);
                    filterVo.setmListCateMap(mCategoryCtrl.getListCateMap(mCategoryVo));
                    filterVo.setSelect(true);
                    filterVo.setInCateMap(true);
                    filterVo.getmListCateMap().setCatelevel(mCategoryVo.getLv());
                    if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY") != null){
                        filterVo.setSubtitle(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY").getSubtitle());
                    }
                }else{
                    ListBravaTecFilterVo filterVo = new ListBravaTecFilterVo("카테고리", "",
                            "CATEGORY_TEMP", list, true, true, false, 0, false);
                    filterVo.setmListCateMap(mCategoryCtrl.getListCateMap(mCategoryVo));
                    filterVo.setSelect(true);
                    filterVo.setInCateMap(true);
                    filterVo.getmListCateMap().setCatelevel(mCategoryVo.getLv());
                    if(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY") != null){
                        filterVo.setSubtitle(getDrawBravaTecDefaultPresenter().getFilterDataBySpecType("CATEGORY").getSubtitle());
                    }
                    getDrawBravaTecDefaultPresenter().getWrapperBravaTecFilterVo().addFilter(filterVo);
                }

                if(isDefaultViewShown){
                    // A selection marked do-not-refresh only redraws the view. Any other selection
                    // goes through addselect so the list reloads for that category.
                    if(selectValue.isCategoryDoNotRefresh()){
                        getmAct().mBravatecDefaultView.BravaTecDefaultViewRefresh(ListCommonPresenter.this);
                    }else{
                        ALog.e("--- CATEGORY REFRESH >" + selectValue.getCode());
                        DrawBravaTecDefaultPresenter.addselect(selectValue);
                    }
                }else{
                    showBravaTecDefaultType();
                }
            }
        });
    }

    @Override
    public void bottomFBClose(){
        mListener.hideBottomSheet();
    }

    //연관검색어
    public void sendSrpLinkageKeyword(String setKeyword){
        // A related keyword starts a new SrpActivity through goActivityAndClearStack.
        Intent intent = new Intent(mAct, SrpActivity.class);
        intent.putExtra("keyword", setKeyword);
        goActivityAndClearStack(intent);
    }

    //제외검색어
    public void sendSrpSimilarKeyword(String setKeyword, SrpExceptKeywordVo keywordVo){
        Intent intent = new Intent(mAct, SrpActivity.class);
        intent.putExtra("keyword", setKeyword);
        intent.putExtra("IsReSearch", "N");
        intent.putExtra("ExceptKeyword", keywordVo);

        // An excluded keyword reuses this screen. Selections, log data, the FB menu, the AB tab
        // and the sub category row are reset before initViewData reads the new intent.
        arrMainSelect.clear();
        sendLpLogDataInitView();
        DrawFBPresenter.initFBMenu();
        setSelectABTypeTabType(0);
        setSelectABTypeSubCategoryShow(false);
        initViewData(intent);
    }

    public void changeSrpLinkageKeyword() {
        mAdapter.notifyItemChanged(0);
    }

    public void changeMise(){
        mAdapter.notifyItemChanged(1);
    }

    public int getSelectABTypeTab(){
        return selectABTypeTab;
    }

}
