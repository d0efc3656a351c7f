package com.minovo.android.util.pelvator;

import com.minovo.android.ALog;
import com.minovo.android.R;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecBottomTypePresenter;
import com.minovo.android.util.pelvator.draw_bravatec.ListBravaTecDefaultTypePresenter;
import com.minovo.android.vo.ADMcronyVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.Space8dpVo;
import com.minovo.android.vo.UsedcarVo;
import com.minovo.android.vo.pelvator.BrandOfMonth;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;
import com.minovo.android.vo.pelvator.CpcEbayDataVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo;
import com.minovo.android.vo.pelvator.LpGoSrpVo;
import com.minovo.android.vo.pelvator.LpInfoAdContentVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.PelvaTorPlnoListVo;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.minovo.android.vo.pelvator.SponsorLinkVo;
import com.minovo.android.vo.pelvator.Srp2CTypeVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;
import com.minovo.android.vo.pelvator.SuperTop;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Presenter that turns the current selections into request params and reloads list data.
 * getMyPosition also finds insertion points in mSendData.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {


    private BaseListActivity mAct;
    private int URLTYPE;
    private ArrayList<LpSelect> arrMainSelect;
    public boolean isBravaTecFasionCate;


    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListBravaTecDefaultTypePresenter DrawBravaTecDefaultPresenter;
    private ListBravaTecBottomTypePresenter DrawBravaTecBottomPresenter;
    private ListCateMapVo mListCateMapVo;

    private ArrayList<Object> mSendData;
    private int pageIndex;



    public OnListCommonPresenterListener mListener;




    LpAdapter mAdapter;

    /**
     * Finds an insert position in mSendData for a TYPE code by scanning for marker item classes. A
     * found index goes through getMyPositionsub. A miss returns mSendData.size(), 0 or -1
     * depending on the branch, and an unknown TYPE returns 0.
     */
    public int getMyPosition(int  TYPE)
    {
        int INFOAD_CONTENT_INDEX = 0;
        int recyclerViewPosition = 0;

        if(TYPE == 77764)
        {
            for ( INFOAD_CONTENT_INDEX = 0; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpEmptyRecommendListVo
                )
                {
                    // The +1 places the result after the matched item; a FooterVo match places it
                    // before the footer.
                    return getMyPositionsub(INFOAD_CONTENT_INDEX + 1);
                }
            }
            return mSendData.size();
        }
        else if(TYPE == 77775)
        {
            // This scan starts at getBottomStartIndex() rather than at the top of the list.
            int NPLindex = getBottomStartIndex() ;
            for ( INFOAD_CONTENT_INDEX = NPLindex ; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpInfoAdContentVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADMcronyVo)
                {
                    int type = ((ADMcronyVo)mSendData.get(INFOAD_CONTENT_INDEX )).TYPE;
                    // Only ADMcronyVo items with TYPE -72000 end this scan; other ADMcronyVo items
                    // are skipped.
                    if(type == -72000)
                    {
                        return getMyPositionsub(INFOAD_CONTENT_INDEX );
                    }
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcEbayDataVo)
                {
                    // A CpcEbayDataVo match returns the list size directly, without
                    // getMyPositionsub.
                    return mSendData.size();
                }
            }
            return mSendData.size();
        }
        else if(TYPE == 77771)
        {
            int NPLINKDATAindex = getBottomStartIndex() ;
            ALog.e("INFOAD_CONTENT_INDEX "+NPLINKDATAindex);
            for ( INFOAD_CONTENT_INDEX = NPLINKDATAindex ; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                ALog.e("INFOAD_CONTENT_INDEX "+mSendData.get(INFOAD_CONTENT_INDEX ));
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADMcronyVo )
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof CpcADShoppingListDataVo.CpcCoupangDataVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else  if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof FooterVo)
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
            }
            return mSendData.size();
        }
        else  if(TYPE == 77756)
        {
            for ( INFOAD_CONTENT_INDEX = 0; INFOAD_CONTENT_INDEX < mSendData.size(); INFOAD_CONTENT_INDEX ++)
            {
                if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpGoSrpVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof Srp2CTypeVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof SrpLinkageKeywordVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof SrpExceptKeywordVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ListCateMapVo
                )
                {
                    // The result is the position after the matched keyword or category item.
                    INFOAD_CONTENT_INDEX  += 1;
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpListHeaderVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof Srp2Vo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ListSpecVo
                )
                {
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }
                else if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADMcronyVo && ((ADMcronyVo)mSendData.get(INFOAD_CONTENT_INDEX )).TYPE == 71000)
                {
                    // An ADMcronyVo with TYPE 71000 ends the search with 0, without
                    // getMyPositionsub.
                    return 0;
                }

            }
            return 0;
        }
        else  if(TYPE == 77765)
        {
            // 목록 앞쪽(최대 인덱스 6)에서 역순으로 탐색
            for ( INFOAD_CONTENT_INDEX = Math.min(mSendData.size() - 1, 6); INFOAD_CONTENT_INDEX  >= 0; INFOAD_CONTENT_INDEX --)
            {
                // Returns the position before the matched item, so a match at index 0 passes -1.
                // With no match the method falls through to return 0.
                if(mSendData.get(INFOAD_CONTENT_INDEX ) instanceof LpListHeaderVo
                        || mSendData.get(INFOAD_CONTENT_INDEX ) instanceof BrandOfMonth
                )
                {
                    INFOAD_CONTENT_INDEX  -= 1;
                    return getMyPositionsub(INFOAD_CONTENT_INDEX );
                }else if( mSendData.get(INFOAD_CONTENT_INDEX ) instanceof ADMcronyVo
                        && ((ADMcronyVo)mSendData.get(INFOAD_CONTENT_INDEX)).TYPE == 71000
                )
                {
                    // An ADMcronyVo with TYPE 71000 ends this search with -1.
                    return -1;
                }
            }
        }
        else
        {
            // cnt is shared by the counting branches below. grid_num is the column count from
            // resources.
            int cnt = 0;
            int grid_num = mAct.getResources().getInteger(R.integer.best_grid_num);

            // 77768 and 77767 are separate checks; every other TYPE is handled by exactly one
            // branch of the chain below.
            for ( recyclerViewPosition = 0; recyclerViewPosition < mSendData.size(); recyclerViewPosition ++)
            {
                if (TYPE == 77768){
                    if (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }

                if (TYPE == 77767){
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }

                if (TYPE == 77769){
                    if( mSendData.get(recyclerViewPosition) instanceof Srp2CTypeVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77770){
                    if( mSendData.get(recyclerViewPosition) instanceof Srp2Vo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77762){
                    if( (mSendData.get(recyclerViewPosition) instanceof Space8dpVo)
                            ||(mSendData.get(recyclerViewPosition) instanceof UsedcarVo)
                            || (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo)
                    ) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77777){
                    if( mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerShoppingVo) {
                        // The result is one position before the first NaverPowerShoppingVo.
                        return getMyPositionsub(recyclerViewPosition - 1);
                    }
                } else if (TYPE == 77759){
                    if(mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerShoppingVo
                            || (mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo)
                    ) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }else if(mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo) {
                        return getMyPositionsub(recyclerViewPosition - 1);
                    }
                } else if (TYPE == 77758){
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ){
                        cnt ++;
                    }
                    // List type 2 counts grid cells. With grid_num 2, it returns after the 8th
                    // PelvaTorListVo; otherwise it returns after 8 items, also counting
                    // SuperTopListVo.
                    if(getListType() == 2) {
                        if(cnt == grid_num * 4 ) {
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                    }else {
                        if (mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo) {
                            cnt++;
                        }
                        if (cnt == 8) {
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                    }
                } else if (TYPE == 77763){
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    // Nothing is returned until at least 2 PelvaTorListVo items have been counted.
                    if(cnt >= 2) {
                        if (mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                            return getMyPositionsub(recyclerViewPosition);
                        } else if( mSendData.get(recyclerViewPosition) instanceof SponsorLinkVo.adLinkListVo) {
                            return getMyPositionsub(recyclerViewPosition);
                        } else if( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopLightListVo ){
                            return getMyPositionsub(recyclerViewPosition + 1);
                        }
                        if(getListType() == 2) {
                            // The test here is > rather than ==, so the result is at the first
                            // counted item past grid_num * 4.
                            if (cnt > grid_num * 4) {
                                return getMyPositionsub(recyclerViewPosition);
                            }
                        }else{
                            if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                                cnt ++;
                            }
                            if (cnt > 8) {
                                return getMyPositionsub(recyclerViewPosition);
                            }
                        }
                    }
                }else if (TYPE == 77776){
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo ) {
                        cnt ++;
                    }
                    if(mSendData.get(recyclerViewPosition) instanceof BrandStoreList) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if(getListType() == 2) {
                        // With grid_num 2 this fires at the 3rd counted item, returning its own
                        // position, so the result goes before it.
                        if (cnt == grid_num + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if (cnt == 3) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77753){
                    if( mSendData.get(recyclerViewPosition) instanceof NaverPowerVo.NaverPowerLinkVo.PowerlinkAds) {
                        return getMyPositionsub(recyclerViewPosition );
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo ) {
                        cnt ++;
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        if (cnt == grid_num + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if (cnt == 3) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77774){
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                    ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        // With grid_num 2 the threshold is 7, the same as the non-grid count
                        // below.
                        if (cnt == grid_num * 3 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 7) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                } else if (TYPE == 77755){
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                    ) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        // With grid_num 2 the threshold is 19; the non-grid count is 21.
                        if (cnt == grid_num * 9 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 21) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77773){
                    if( mSendData.get(recyclerViewPosition) instanceof EmptyVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                }else if (TYPE == 77772){
                    // 77772 never returns inside the loop; it only counts items.
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof PelvaTorPlnoListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo )
                    ) {
                        cnt ++;
                    }
                }else if (TYPE == 77760){
                    if( mSendData.get(recyclerViewPosition) instanceof LpListHeaderVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )
                            ||(mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo )
                    ) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77757){
                    if( (mSendData.get(recyclerViewPosition) instanceof PelvaTorListVo )) {
                        cnt ++;
                    }
                    if(getListType() == 2) {
                        // With grid_num 2 the threshold is 13; the non-grid count is 15.
                        if (cnt == grid_num * 6 + 1) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }else{
                        if ( mSendData.get(recyclerViewPosition) instanceof SuperTop.SuperTopListVo ) {
                            cnt = cnt + 1;
                        }
                        if (cnt == 15) {
                            return getMyPositionsub(recyclerViewPosition);
                        }
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof LpPageVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof EmptyVo) {
                        return getMyPositionsub(recyclerViewPosition + 1);
                    }
                    if( mSendData.get(recyclerViewPosition) instanceof CpcEbayDataVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }else if (TYPE == 77754){
                    if( mSendData.get(recyclerViewPosition) instanceof FooterVo) {
                        return getMyPositionsub(recyclerViewPosition);
                    }
                }
            }
            if (TYPE == 77772){
                // The count itself, not a list index, is passed to getMyPositionsub.
                return getMyPositionsub(cnt);
            }else if (TYPE == 77770){
                // 77770 with no Srp2Vo returns -1, while most other TYPE codes fall back to 0.
                return -1;
            }
        }
        return 0;
    }

    @Override
    public void refreshLpCateSelect(String category) {
        // Params are cleared before "category" is set; the reverse order would drop the new
        // category.
        initValue();
        mListCateMapVo.initListCateMap();
        setMapLpParamsClear();
        setParams("category", category);
        ALog.e("refreshLpCateSelect "+category);
        initDataDefaultForLp();

        // The previous category-specific menu data is dropped so it is not shown for the new
        // category.
        DrawFBPresenter.setmMiseCateVo(null);
        sendLpLogDataInitView();
    }


    public void refreshBravaTecBottomViewSelect() {
        ALog.e("-- refreshBravaTecViewSelect");

        // Selector params must be built before the reload reads them.
        setBravaTecSelectorParams(true);
        if (DrawBravaTecBottomPresenter != null) {
            ((LpActivity) mAct).onBravaTecViewVisible(DrawBravaTecBottomPresenter.getmListSpecVo(), false, -1);
        }

        // Resets paging so the reload starts from the first page instead of appending.
        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    @Override
    public void refreshMainSelect() {
        ALog.e("--- refreshMainSelect >>> " );
        setSelectSpecListParams(arrMainSelect);
        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    @Override
    public void refreshMicateMainSelect(ListSpecVo.CategoryLayer layer) {
        ALog.e("--- refreshMicateMainSelect >>> " + layer);
        // The copied layer goes into the category map before params are rebuilt.
        mListCateMapVo.setLevelfour(CategoryItem.Companion.copyCategoryVo(layer));
        setSelectSpecListParams(arrMainSelect);

        // setSelectSpecListParams may already have set or removed "category" from the selections.
        // Replacing it here makes the layer's category win.
        removeParam("category");
        setParams("category", layer.getG_cate());

        pageIndex = 0;
        mListener.OnDrawMenuSelect();
        loadPelvaTorUrlData(false);
    }

    /**
     * 선택항목 모두 취소
     */
    public void removeAllSpecList() {
        ALog.e("--- removeAllSpecList >>> ");
        // With no selection list there is nothing to clear, so no reload happens.
        if(arrMainSelect == null){
            return;
        }
        arrMainSelect.clear();

        mAdapter.mLpOptionSelectHolderRefresh();
        mAdapter.notifyDataSetChanged();



        try {
            for (String compareValue: getStrPriceRange()) {

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Rebuilding from the now-empty list resets price, discount, spec, brand and factory
        // params.
        setSelectSpecListParams(arrMainSelect);

        Utils.Print("ListCommonPresenter removeAllSpecList2>>"+makeParam());

        pageIndex = 0;

        loadPelvaTorUrlData(false);

        // The flag picks which smart finder view is reset to match the cleared selection.
        if(!isBravaTecFasionCate) {
            DrawBravaTecDefaultPresenter.refreshSpecViewData();
        }else{
            DrawBravaTecBottomPresenter.getSubmitData().clearSubmitData();
        }
    }

    @Override
    public void mainSelectAll(ArrayList<LpSelect> arrmainSelect) {
        if(arrmainSelect == null){
            arrmainSelect = new ArrayList<LpSelect>();
        }

        // The existing list is refilled in place rather than replaced, so other holders of it see
        // the new contents. A null argument clears it.
        this.arrMainSelect.clear();
        this.arrMainSelect.addAll(arrmainSelect);
    }

    @Override
    public void pureReload() {
        ALog.e("--- pureReload >>> ");
        pageIndex = 0;
        loadPelvaTorUrlData(false);
    }

    @Override
    public void setSelectSpecListParams(ArrayList<LpSelect> arrMainSelect) {
        // A null list leaves every param unchanged, including the ones removed below.
        if (arrMainSelect == null) return;

        StringBuilder sbFactory = new StringBuilder();
        StringBuilder sbFactory_code = new StringBuilder();
        StringBuilder sbBrand = new StringBuilder();
        StringBuilder sbBrand_code = new StringBuilder();
        StringBuilder sbSpec = new StringBuilder();
        StringBuilder sbSpec_name = new StringBuilder();
        StringBuilder sbDiscount = new StringBuilder();
        StringBuilder sbBbsScore = new StringBuilder();
        LinkedList<LpSelect> spec_list_fd = new LinkedList<>();
        String category = null;

        //파라미터 초기화 작업
        removeParam("s_price");
        removeParam("e_price");
        removeParam("m_price");
        removeParam("discount");
        removeParam("bbsscore");

        // URLTYPE 0 clears only "keyword" and leaves any existing "category" in place. Other types
        // also clear "category", which is set again at the end only if a type 3 item is present.
        if(URLTYPE == 0){
            removeParam("keyword");
        }else {
            removeParam("in_keyword");
            removeParam("category");
        }

        // An exception here stops at the failing item, but params already set by earlier items
        // stay.
        try {
            for (int i = 0; i < arrMainSelect.size(); i++) {

                LpSelect selectData = arrMainSelect.get(i);
                ALog.e("-SELECT > " + selectData.toString());
                if (selectData.type == 0) {
                    sbFactory.append(selectData.name);
                    sbFactory.append(",");
                    sbFactory_code.append(selectData.cate);
                    sbFactory_code.append(",");
                } else if (selectData.type == 1) {
                    sbBrand.append(selectData.name);
                    sbBrand.append(",");
                    sbBrand_code.append(selectData.cate);
                    sbBrand_code.append(",");
                } else if (selectData.type == 10) {
                    // Discount codes are sent without the "%" sign.
                    sbDiscount.append(selectData.cate.replace("%", ""));
                    sbDiscount.append(",");
                } else if (selectData.type == 2) {
                    spec_list_fd.add(selectData);
                } else if (selectData.type == 3) {
                    // If several type 3 items exist, the last one wins.
                    category = selectData.cate;
                } else if (selectData.type == 4) {
                    // Type 4 holds a price range in index and motherIndex. For example, 1000 and
                    // 5000 give s_price 1000, e_price 5000 and m_price "1000~5000".
                    setParams("s_price", selectData.index);
                    setParams("e_price", selectData.motherIndex);
                    setParams("m_price", selectData.index + "~" + selectData.motherIndex);
                } else if (arrMainSelect.get(i).type == 5) {
                    if (URLTYPE == 0) {
                        setParams("keyword", selectData.name);
                    } else {
                        setParams("in_keyword", selectData.name);
                    }
                } else if (arrMainSelect.get(i).type == 8) {
                    sbBrand.append(selectData.name);
                    sbBrand.append(",");
                    sbBrand_code.append(selectData.cate);
                    sbBrand_code.append(",");
                } else if (arrMainSelect.get(i).type == 11) {
                    // Type 11 uses the item's name as the param key, with the value "Y".
                    setParams(selectData.name, "Y");
                } else if (arrMainSelect.get(i).type == 12) {
                    //bbsScore
                    sbBbsScore.append(selectData.cate);
                    sbBbsScore.append(",");
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (sbFactory.length() > 0) {
                // Drops the trailing comma, so "A,B," becomes "A,B". An empty builder sets the key
                // to "" instead of removing it.
                setParams("factory", sbFactory.toString().substring(0, sbFactory.length() - 1));
                setParams("factory_code", sbFactory_code.toString().substring(0, sbFactory_code.length() - 1));
            } else {
                setParams("factory", "");
                setParams("factory_code", "");
            }
        }catch (Exception e){

        }

        try {
            if (sbBrand.length() > 0) {
                setParams("brand", sbBrand.toString().substring(0, sbBrand.length() - 1));
                setParams("brand_code", sbBrand_code.toString().substring(0, sbBrand_code.length() - 1));
            } else {
                setParams("brand", "");
                setParams("brand_code", "");
            }
        }catch (Exception e){

        }

        try {
            ALog.e("--- sbDiscount > " + sbDiscount.toString() + " : ");
            if (sbDiscount.length() > 0) {
                setParams("discount", sbDiscount.toString().substring(0, sbDiscount.length() - 1));
            } else {
                setParams("discount", "");
            }
        }catch (Exception e){

        }

        try {
            if(spec_list_fd.size() > 0) {
                //motherIndex 순으로 정렬
                Collections.sort(spec_list_fd, (lhs, rhs) -> Integer.compare(lhs.motherIndex, rhs.motherIndex));
                int prevSpec = -1;
                for (LpSelect lpSelect : spec_list_fd) {
                    if (lpSelect.motherIndex != prevSpec) {
                        // prevSpec starts at -1, so the first group gets no leading "_".
                        if (prevSpec > -1) {
                            sbSpec.append("_");
                            sbSpec_name.append("_");
                        }
                        prevSpec = lpSelect.motherIndex;
                    }
                    sbSpec.append(lpSelect.cate);
                    sbSpec.append(",");
                    sbSpec_name.append(lpSelect.name);
                    sbSpec_name.append(",");
                }
                setParams("spec", sbSpec.toString().substring(0, sbSpec.length() - 1));
                setParams("spec_name", sbSpec_name.toString().substring(0, sbSpec_name.length() - 1));
            }else{
                setParams("spec", "");
                setParams("spec_name", "");
            }
        }catch (Exception e){

        }

        try {
            ALog.e("--- sbBbsScore > " + sbBbsScore.toString());
            if (sbBbsScore.length() > 0) {
                setParams("bbsscore", sbBbsScore.toString().substring(0, sbBbsScore.length() - 1));
            } else {
                setParams("bbsscore", "");
            }
        }catch (Exception e){

        }

        if (!Utils.isEmpty(category)) {
            setParams("category", category);
        }
    }
}
