package com.minovo.android.util.pelvator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.widget.Toast;

import com.minovo.android.ALog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.category.CategoryItem;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_srpcate.ListDrawSrpCateMenuPresenter;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.vo.RecentDBVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListContentVo;
import com.minovo.android.vo.pelvator.ListGoodsCntVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.ProdData;
import com.minovo.android.vo.pelvator.SortSelectCellVo;
import com.minovo.android.vo.pelvator.SortSelectVo;
import com.minovo.android.vo.pelvator.Srp2CateVo;
import com.minovo.android.vo.pelvator.SrpSearchCateListVo;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import org.json.JSONObject;

/**
 * Shared presenter for the list screen. It keeps the request parameters, the current filter and
 * category selections and the adapter, and it routes item taps to the VIP screen or to a shop URL.
 * Each opened item is recorded in the recent list and sent as a click log.
 */
public class ListCommonPresenter implements OnListDrawMenuAndCommonListener{
    private int selectABTypeTab  ;
    private int selectABTypePage ;

    public void setSelectABTypeTab(int selectABTypeTab) {
        this.selectABTypeTab = selectABTypeTab;
    }

    public int getSelectABTypePage() {
        return selectABTypePage;
    }

    public void setSelectABTypePage(int selectABTypePage) {
        this.selectABTypePage = selectABTypePage;
    }

    public int getSelectABTypeSubPage() {
        return selectABTypeSubPage;
    }

    public void setSelectABTypeSubPage(int selectABTypeSubPage) {
        this.selectABTypeSubPage = selectABTypeSubPage;
    }

    public int getSelectABTypeTabType() {
        return selectABTypeTabType;
    }

    public void setSelectABTypeTabType(int selectABTypeTabType) {
        this.selectABTypeTabType = selectABTypeTabType;
    }

    public boolean isSelectABTypeSubCategoryShow() {
        return selectABTypeSubCategoryShow;
    }

    public void setSelectABTypeSubCategoryShow(boolean selectABTypeSubCategoryShow) {
        this.selectABTypeSubCategoryShow = selectABTypeSubCategoryShow;
    }

    private int selectABTypeSubPage ;
    private int selectABTypeTabType ;
    private boolean selectABTypeSubCategoryShow = false;

    private ListGoodsCntVo mListGoodsCntVo      ;

    private ListSpecVo mSrpSpecVo               ;
    private String[] strPriceRange              ;
    private ArrayList<LpSelect> arrMainSelect   ;
    private ListSpecVo.CategoryLayer miseCateSelect  ;
    private int InfoAdTabIndex = 0              ;

    private ArrayList<Object> mSendData         ;

    private HashMap<String, String> mapLpParams = new HashMap<>();
    private int pageIndex                       ;

    private ListDrawFBMenuPresenter DrawFBPresenter;
    private ListDrawSrpCateMenuPresenter DrawSrpCatePresenter;

    private SortSelectVo mSortSelectVo;
    private SortSelectCellVo mSortSelectCellVo;
    private ListCateMapVo mListCateMapVo;

    SrpSearchCateListVo selectABSoCates ;
    Srp2CateVo selectABSoCateTitle ;

    LpAdapter mAdapter;

    private BaseListActivity mAct;



    public SrpSearchCateListVo getSelectABSoCates() {
        return selectABSoCates;
    }

    public void setSelectABSoCates(SrpSearchCateListVo selectABSoCates) {
        this.selectABSoCates = selectABSoCates;
    }
    public Srp2CateVo getSelectABSoCateTitle() {
        return selectABSoCateTitle;
    }
    public void setSelectABSoCateTitle(Srp2CateVo selectABSoCateTitle) {
        this.selectABSoCateTitle = selectABSoCateTitle;
    }

    public ListDrawFBMenuPresenter getDrawFBPresenter() {
        return DrawFBPresenter;
    }

    public ListDrawSrpCateMenuPresenter getDrawSrpCatePresenter() {
        return DrawSrpCatePresenter;
    }

    @Override
    public ArrayList<LpSelect> getArrMainSelect() {
        return arrMainSelect;
    }

    public ListSpecVo.CategoryLayer getMiseCateSelect() {
        return miseCateSelect;
    }

    public void setMiseCateSelect(ListSpecVo.CategoryLayer miseCateSelect) {
        this.miseCateSelect = miseCateSelect;
    }

    @Override
    public String[] getStrPriceRange() {
        return strPriceRange;
    }

    public void setStrPriceRange(String[] strPriceRange) {
        this.strPriceRange = strPriceRange;
    }


    public ListSpecVo getmSrpSpecVo() {
        return mSrpSpecVo;
    }

    public boolean compareNewGoods(int registDate){
        try{
            Date nowDate = new Date();
            // Both sides are compared as yyyyMMdd integers in the Korean locale, so only a
            // registration date strictly after today counts as new. A date equal to today returns
            // false, and any failure to format or parse also returns false.
            if(registDate > Integer.parseInt(  Utils.getDefaultDateFormat("yyyyMMdd",Locale.KOREA).format(nowDate))){
                return true;
            }
        }catch (Exception ignored){}
        return false;
    }

    public int getInfoAdTabIndex() {
        return InfoAdTabIndex;
    }
    public void setInfoAdTabIndex(int index, int nIndexAdapter) {
        InfoAdTabIndex = index;

        // The tab index is stored even when the row is out of range; only a row that exists in the
        // adapter is refreshed.
        if(mAdapter.getItemCount() > nIndexAdapter){
            mAdapter.notifyItemChanged(nIndexAdapter);
        }
    }

    public ArrayList<Object> getmSendData() {
        return mSendData;
    }




    public SortSelectVo getmSortSelectVo() {
        return mSortSelectVo;
    }

    public SortSelectCellVo getmSortSelectCellVo() {
        return mSortSelectCellVo;
    }





    public ListGoodsCntVo getmListGoodsCntVo() {
        return mListGoodsCntVo;
    }

    public void setmListGoodsCntVo(ListGoodsCntVo mListGoodsCntVo) {
        this.mListGoodsCntVo = mListGoodsCntVo;
    }

    public void selectMiseCategoryNew(ListSpecVo.CategoryLayer cateSelect) {

        ALog.e("--selectMiseCategoryNew > "+ cateSelect);
        // Order matters: old selections are cleared and the category parameter is set before the
        // filter menu is rebuilt. pageIndex is reset to 0 before the load so results start from
        // the first page.
        arrMainSelect.clear();

        // Requires non-null cateSelect and mListCateMapVo.
        mListCateMapVo.setLevelfour(CategoryItem.Companion.copyCategoryVo(cateSelect));

        setParams("category", cateSelect.getG_cate());
        DrawFBPresenter.initFBMenu();
        pageIndex = 0;
        loadPelvaTorUrlData(false);
        sendLpLogDataInitView();
    }

    public void showBottomSheetSetCate(String strData){
        DrawSrpCatePresenter.setmSrpBottomSheetCategoryData(strData);
    }

    // Styles 0-4 and 9 use the filter menu sheet, 5 the search category sheet, 6 the fashion category list.
    public boolean showBottomSheetSetTyle(int nStyle, ListSpecVo.Custom mCustom, CategoryItem.CategoryVo cateVo){

        switch (nStyle) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 9: return DrawFBPresenter.initBottomSheet(mAct.getFrame_bottom_sheet_Canvas(), nStyle, mCustom);
            case 5: return DrawSrpCatePresenter.initBottomSheet(mAct.getFrame_bottom_sheet_Canvas());
            case 6:
                try{
                    return getDrawBravaTecDefaultPresenter().getLpSmartFationCateList().initBottomSheet(mAct.getFrame_bottom_sheet_Canvas(), cateVo);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
        // Unknown styles, and a style 6 sheet whose setup throws, report false.
        return false ;
    }

    public void showBottomSheetSetTyleAniEnd(final int nStyle, final ListSpecVo.Custom mCustom){

        // Runs 50 ms later on the looper of the calling thread, so the caller must be on a thread
        // with a Looper. Style 6 and unknown styles do nothing here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (nStyle) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 9: DrawFBPresenter.setBottomSheet(nStyle, mCustom);break;
                    case 5: DrawSrpCatePresenter.setBottomSheet();break;
                    case 6: break;
                }
            }
        }, 50);
    }



    public void goVip(PelvaTorListVo pelvaTorListVo, ListContentVo svo){
        if(svo == null || pelvaTorListVo == null ){ return ;}

        if( Utils.isEmpty(svo.getPl_no())){
            // 에누리 PC에만 있어 로딩이 안되는 상품 처리
            new AlertDialog.Builder(mAct)
                    .setMessage("에누리 PC웹으로 접속 시 더 저렴하게 구매 가능합니다\n찜 하신후 PC웹으로 접속해 구매해주세요.")
                    .setCancelable(true)
                    .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {

                            // Without a login the zzim toggle is not attempted and the login alert
                            // is shown instead.
                            if(!TokenManager.getInstance(mAct).isLogin()){
                                getmAct().ShowLoginAlert();
                                return;
                            }
                            // Saves the list item's model and shop numbers, not the ones from svo.
                            ZzimListData.getInstance(mAct).toggleZzimListData(true, pelvaTorListVo.getStrModelNo(), pelvaTorListVo.getStrPlNo(), new ZzimListData.OnZzimListData() {
                                @Override public void onResult(JSONObject json) {}
                                @Override public void onSuccess() { Toast.makeText(mAct, "찜 되었습니다", Toast.LENGTH_SHORT).show();}
                                @Override public void onFail() {}
                            });
                        }
                    })
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).show();

            // The click log is sent as soon as the dialog appears, whatever the user answers.
            sendLpLogDataClickGoods( null, svo.getPl_no(), pelvaTorListVo.getRank());

        }else {

            Utils.Print("goVip svo.toString " + svo.toString());
            callOkHttp(Cons.GET_PLNO_INFO + svo.getPl_no() +"&ver="+((ApplicationMinovo) mAct.getApplication()).getVer()+"&os=aos", true, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json = null;
                    try {
                        // The response can arrive after the screen has closed; nothing is recorded
                        // or opened then. Failed requests are ignored.
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse db = DataBaseUse.getInstance(mAct);

                            RecentDBVo recentVo = new RecentDBVo(
                                    pelvaTorListVo.getStrModelName(), "P:" + svo.getPl_no(),
                                    (Utils.isEmpty(pelvaTorListVo.getStrImageUrl())) ? pelvaTorListVo.getStrImageUrl() : pelvaTorListVo.getStrImageUrl(),
                                    appendUrlReferrer( json.optString("url")),
                                    pelvaTorListVo.getAdultYN()
                            );
                            db.insertRecent(recentVo);
                            Utils.clickout(mAct, svo.getPl_no(), Utils.getData(json, "shop_code"), pelvaTorListVo.getStrModelNo(), Utils.getData(json, "ca_code"));

                            goActivityUseUrl(appendUrlReferrer( json.optString("url")));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            // Sent right after the request is queued, so the click is logged even when the lookup
            // fails or answers after the screen has closed.
            sendLpLogDataClickGoods( null, svo.getPl_no(), pelvaTorListVo.getRank());
        }

    }
    public void goVip(PelvaTorListVo listItemVo, GroupModelListNewVo vo){
        // Nothing is recorded or opened when either item is null or the model number is empty.
        if(vo == null || listItemVo == null || Utils.isEmpty0(vo.getStrModelNo()) ){ return ;}
        DataBaseUse db = DataBaseUse.getInstance(mAct);

        // Recent entries for model pages use the "G:" key prefix; shop items use "P:".
        RecentDBVo recentVo = new RecentDBVo(listItemVo.getStrModelName(), "G:" + vo.getStrModelNo(),
                (Utils.isEmpty(listItemVo.getStrImageUrl())) ? listItemVo.getStrImageUrl() : listItemVo.getStrImageUrl(),
                appendUrlReferrer(Cons.VIP_URL+"?modelno=" + vo.getStrModelNo()), listItemVo.getAdultYN()
        );
        db.insertRecent(recentVo);

        Intent mIntent = new Intent(mAct, VipActivity.class);
        mIntent.putExtra("url", appendUrlReferrer(Cons.VIP_URL+"?modelno=" + vo.getStrModelNo()));
        mIntent.addFlags(Cons.FLAGSET_VIP);

        goActivityAndClearStackWithRegistActivityResult(mIntent);

        sendLpLogDataClickGoods( vo.getStrModelNo(), null, listItemVo.getRank());

    }

    public void goVip(PelvaTorListVo vo){

        if(vo == null ){ return ;}

        // A model number opens the VIP page directly; otherwise the shop number is resolved
        // through the server first.
        if(!  Utils.isEmpty0(vo.getStrModelNo())){
            DataBaseUse db = DataBaseUse.getInstance(mAct);

            RecentDBVo recentVo = new RecentDBVo(vo.getStrModelName(), "G:" + vo.getStrModelNo(),
                    (Utils.isEmpty(vo.getStrImageUrl())) ? vo.getStrImageUrl() : vo.getStrImageUrl(),
                    appendUrlReferrer(Cons.VIP_URL +"?modelno=" + vo.getStrModelNo()), vo.getAdultYN()
            );
            db.insertRecent(recentVo);

            Intent mIntent = new Intent(mAct, VipActivity.class);
            mIntent.putExtra("url",  appendUrlReferrer(Cons.VIP_URL +"?modelno=" + vo.getStrModelNo()));
            mIntent.addFlags(Cons.FLAGSET_VIP);

            goActivityAndClearStackWithRegistActivityResult(mIntent);
            sendLpLogDataClickGoods( vo.getStrModelNo(), null, vo.getRank());

        }else {


            callOkHttp(Cons.GET_PLNO_INFO +vo.getStrPlNo()+"&ver="+((ApplicationMinovo) mAct.getApplication()).getVer()+"&os=aos", true, new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json = null;
                    try {
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse db = DataBaseUse.getInstance(mAct);
                            RecentDBVo recentVo;

                            recentVo = new RecentDBVo(vo.getStrModelName(), "P:" + vo.getStrPlNo(),
                                        (Utils.isEmpty(vo.getStrImageUrl())) ? vo.getStrImageUrl() : vo.getStrImageUrl(),
                                        Utils.getServerChange( appendUrlReferrer(json.optString("url"))), vo.getAdultYN()
                                );

                            db.insertRecent(recentVo);

                            // The click-out uses pl_no from the response rather than the one in
                            // vo.
                            Utils.clickout(mAct, Utils.getData(json,"pl_no"), Utils.getData(json,"shop_code"), vo.getStrModelNo(), Utils.getData(json,"ca_code"));
                            goActivityUseUrl(Utils.getServerChange( appendUrlReferrer(json.optString("url"))));
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            sendLpLogDataClickGoods( null, vo.getStrPlNo(), vo.getRank());
        }
    }
    public void goVip(ProdData.RelProdData relVo){
        if(relVo == null ){ return ;}

        // Without a model number nothing is recorded, opened or logged.
        if( !Utils.isEmpty0(relVo.getModelno())) {

            DataBaseUse db = DataBaseUse.getInstance(mAct);

            RecentDBVo recentVo = new RecentDBVo(relVo.getModelnm(), "G:" + relVo.getModelno(),
                    relVo.getImgUrl(),
                    appendUrlReferrer(Cons.VIP_URL+"?modelno=" + relVo.getModelno()),
                    "N"
            );
            db.insertRecent(recentVo);
            Intent vip  = new Intent(mAct, VipActivity.class);
            vip.putExtra("url",  appendUrlReferrer(Cons.VIP_URL+"?modelno=" + relVo.getModelno()));
            vip.addFlags(Cons.FLAGSET_VIP);

            goActivityAndClearStackWithRegistActivityResult(vip);
            sendLpLogDataClickGoods( relVo.getModelno(), null, 0);

        }

    }

    public void goGoodsNufari(String plno, String name, String img, boolean isAdult, int rank){
        if (!Utils.isEmpty(plno)) {

            // The request takes plno with any "P:" removed.
            callOkHttp(Cons.GET_PLNO_INFO + plno.replace("P:","")+"&ver="+getVer()+"&os=aos",new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String Result) {
                    JSONObject json;
                    try {
                        if(!ListCommonPresenter.this.isFinishing())
                        {
                            json = new JSONObject(Result);

                            DataBaseUse.getInstance(getmAct()).insertRecent(new RecentDBVo(name, "P:" + plno, img, Utils.getServerChange(json.optString("url")), isAdult));

                            // No model number is passed on this click-out, and the URL gets no
                            // referrer appended, unlike the goVip paths.
                            Utils.clickout(getmAct(), Utils.getData(json,"pl_no"), Utils.getData(json,"shop_code"), "",Utils.getData(json,"ca_code"));

                            goActivityUseUrl(Utils.getServerChange(json.optString("url")));

                        }


                    } catch (Exception e) {
                    }

                }
                @Override
                public void onFailed(Throwable ex) {
                }
            });

            // Logged as soon as the request is queued, independent of its result.
            sendLpLogDataClickGoods( null, plno, rank);
        }
    }





    public void goActivityAndClearStackWithRegistActivityResult(Intent mIntent){
        // Every VIP launch from this presenter first empties the shared navigation list.
        ApplicationMinovo.arrNavigation.clear();
        // instanceof is false for null, so with no activity only the navigation list is cleared
        // and nothing launches.
        if (mAct instanceof BaseListActivity) {
            mAct.setBrowserActivityResultLauncher(mIntent) ;
        }
    }

    public void goActivityAndClearStack(Intent mIntent){
        ApplicationMinovo.arrNavigation.clear();

        mAct.startActivityAddAnimation(mIntent,-1);
    }

    public int getIdentifier(String name, String defType){
        // Returns 0 when no resource with that name and type exists.
        return mAct.getResources().getIdentifier(name, defType, mAct.getPackageName());
    }
    public void adapterNotifyItemChange(int listItem){
        // Positions at or beyond the item count are ignored rather than notified.
        if(mAdapter.getItemCount() > listItem){
            mAdapter.notifyItemChanged(listItem);
        }
    }

    public boolean isFinishing(){
        // A missing activity counts as finishing, so async callbacks treat it like a closed
        // screen.
        return mAct == null ? true : mAct.isFinishing();
    }

    @Override
    public String getParams(String key) {
        // An absent key yields "", but a key stored with a null value still yields null.
        if(mapLpParams.containsKey(key)){
            return mapLpParams.get(key);
        }
        return "";
    }
    @Override
    public void removeParam(String removekey) {
        if(mapLpParams.containsKey(removekey)){
            // Removing an absent key is a no-op.
            mapLpParams.remove(removekey);
        }
    }
    @Override
    public HashMap<String, String> getMapLpParams(){
        return mapLpParams;
    }

    @Override
    public void setParams(String key, String value){
        try{
            mapLpParams.put(key,value);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setParams(String key, int value){
        try{
            // Stored as a decimal string, e.g. 3 becomes "3" and -1 becomes "-1".
            mapLpParams.put(key,Integer.toString(value));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void goActivityUseUrl( String url){

        // Empty URLs are ignored; others pass through Utils.getServerChange before loading.
        if( !Utils.isEmpty(url)){
            mAct.shouldOverrideUrlLoading(null,Utils.getServerChange(url),null);
        }
    }

    public void goActivityUseADUrl( String url){

        if( !Utils.isEmpty(url)){
            mAct.shouldOverrideUrlLoading(null,Utils.getServerChange(url),null);
        }
    }

    private int getBottomStartIndex(){

        for (int i = 0; i < mSendData.size(); i++) {
            if(  mSendData.get(i) instanceof LpPageVo
                    || mSendData.get(i) instanceof EmptyVo){

                // The first LpPageVo or EmptyVo in mSendData marks where the bottom section
                // starts; its position comes from getMyPositionsub.
                return getMyPositionsub(i);
            }
        }
       // With no page or empty marker this is the last index, which is -1 when mSendData is empty.
       return mSendData.size()-1;
    }



}
