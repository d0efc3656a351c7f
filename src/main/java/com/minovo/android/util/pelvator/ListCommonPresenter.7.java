package com.minovo.android.util.pelvator;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.CommonWebView;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.views.holder.pelvator.BrandOfMonthHolder;
import com.minovo.android.views.holder.pelvator.BrandOfMonthPopView;
import com.minovo.android.vo.ADMcronyVo;
import com.minovo.android.vo.NavigationSaveDataVo;
import com.minovo.android.vo.pelvator.AttGoodsImageData;
import com.minovo.android.vo.pelvator.BrandOfMonth;
import com.minovo.android.vo.pelvator.BrandStoreList;
import com.minovo.android.vo.pelvator.Cpc11DataVo;
import com.minovo.android.vo.pelvator.Cpc11stListDataVo;
import com.minovo.android.vo.pelvator.CpcADShoppingListDataVo;
import com.minovo.android.vo.pelvator.CpcEbayDataVo;
import com.minovo.android.vo.pelvator.CpcListDataVo;
import com.minovo.android.vo.pelvator.LpCMBannerVo;
import com.minovo.android.vo.pelvator.LpEmptyRecommendListVo;
import com.minovo.android.vo.pelvator.LpInfoAdContentVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.NaverPowerVo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {

    private BaseListActivity mAct;
    private ShopLogoMap logoMap;
    public OnListCommonPresenterListener mListener;

    private LpCMBannerVo mLpCMBannerVo;

    /**
     * Replaced on every top banner parse; existing rows of type 71000 or 71002 are rebound to show
     * it.
     */
    public ADMcronyVo TopAdVo; //상단 자동 플랜배너 vo

    private AttGoodsImageData mAttGoodsImageData;

    /**
     * 1 marks an SRP list and 0 an LP list, which addNavigation uses to choose the screen name.
     */
    private int URLTYPE = 0;

    NaverPowerVo.NaverPowerShoppingVo mNaverShopLinkVo;

    private  HashMap<String,String> mapLpParams = new HashMap<>();

    private BrandOfMonth mBrandOfMonth; /* 이달의 브랜드 vo */

    NaverPowerVo.NaverPowerLinkVo mNaverCpcLinkVo;

    private int pageIndex = 0;
    private int totalcnt = 0;

    private int myseq = 0;
    private int parentseq = 0;

    LpAdapter mAdapter;

    private ArrayList<LpSelect> arrMainSelect = null;

    /**
     * Handles each key of the extra response in turn and puts the matching ad or banner into the
     * list at the slot that getMyPosition gives for it. Most sections catch their own errors, so
     * one bad section does not stop the others.
     */
    private void parsingSecond(JSONObject parsing1, JSONObject parsingETC) {

        try {

            // A missing object or one with no keys adds nothing to the list.
            if (parsingETC == null || parsingETC.names() == null) {
                return;
            }

            for (int j = 0; j < parsingETC.names().length(); j++) {

                String name = parsingETC.names().getString(j);

                if (name.equals("zzim")) {
                    ZzimListData.getInstance(mAct).setmDatas(parsingETC.getJSONObject(name));
                    ZzimListData.getInstance(mAct).setfSetZzimData(true);
                } else if(name.equals("getKnowboxContent_Ajax")){ //지식박스
                    try {
                        LpInfoAdContentVo tmpData = new LpInfoAdContentVo(parsingETC.getJSONObject(name));
                        // The knowledge box is shown only with exactly 3 frames, each holding at
                        // least one slot. One empty frame hides the whole box.
                        if(!tmpData.getArrLpInfoAdContentFrameVo().isEmpty() && tmpData.getArrLpInfoAdContentFrameVo().size() == 3){
                            boolean isDisplay = true;
                            for(int i = 0; i<tmpData.getArrLpInfoAdContentFrameVo().size(); i++){
                                if(tmpData.getArrLpInfoAdContentFrameVo().get(i).getArrLpInfoAdContentSlotVo().isEmpty()){
                                    isDisplay = false;
                                    break;
                                }
                            }

                            if(isDisplay)
                                setmSendDataListADobjectByAsync(getMyPosition(77771),tmpData);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }  else if (name.equals("AD_LP_TOP")){  //자동플랜 배너 LP 상단
                    try {
                        JSONArray tmp = parsingETC.getJSONArray(name);
                        if(tmp != null && tmp.length() > 0 ){
                            // One banner is picked at random from the array, so repeated loads can
                            // show different banners.
                            ADMcronyVo mTemp = new ADMcronyVo(tmp.getJSONObject(new Random().nextInt(tmp.length())),71000);
                            int sequence = getMyPosition(77765);

                            // A position of 0 is moved to 1 so the banner does not take the very
                            // first row.
                            if(sequence == 0){
                                sequence = 1;
                            }

                            // The first top banner is inserted as a new row. On later parses
                            // TopAdVo is replaced and every existing 71000 row is rebound, so the
                            // list keeps one banner row that shows the latest pick.
                            if(TopAdVo == null && sequence != -1){
                                TopAdVo = mTemp;
                                setmSendDataListADobjectByAsync(sequence,mTemp);
                            }else {
                                TopAdVo = mTemp;
                                for(int i =0; i < mAdapter.data.size();i++){
                                    Object object = mAdapter.data.get(i);

                                    if(object instanceof ADMcronyVo && ((ADMcronyVo) object).TYPE == 71000){
                                        mAdapter.notifyItemChanged(i);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }else if(name.equals("AD_SRP_TOP")){
                    try {

                        JSONArray tmp = parsingETC.getJSONArray(name);

                        if(tmp != null && tmp.length() > 0 ){
                            ADMcronyVo mTemp = new ADMcronyVo(tmp.getJSONObject(new Random().nextInt(tmp.length())),71002);
                            if(!mTemp.isEmpty()){
                                int sequence = getMyPosition(77762);
                                if(sequence == 0){
                                    sequence = 1;
                                }

                                // Unlike the LP branch, a -1 position is not excluded here; 0 is
                                // still mapped to 1.
                                if(TopAdVo == null) {
                                    TopAdVo = mTemp;
                                    setmSendDataListADobjectByAsync(sequence, mTemp);
                                }else {
                                    TopAdVo = mTemp;
                                    for(int i =0; i < mAdapter.data.size();i++){
                                        Object object = mAdapter.data.get(i);

                                        if(object instanceof ADMcronyVo && ((ADMcronyVo) object).TYPE == 71002){
                                            mAdapter.notifyItemChanged(i);
                                        }
                                    }

                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else if(name.equals("mobile_mainlistfix")){
                    // This branch has no catch of its own, so a failure here reaches the outer
                    // catch and the remaining keys are not processed.
                    setmSendDataListADobjectByAsync(getMyPosition(77775),new LpEmptyRecommendListVo(logoMap,parsingETC.getJSONObject(name)));
                }else if(name.equals("footerAD")){  //만능소프트 및 기타배너
                    try {
                        JSONArray tmp2 = parsingETC.getJSONArray(name);
                        if(tmp2 != null && tmp2.length() > 0){
                            // This banner is created with the negative type -72000, unlike the
                            // positive types used by the top and center banners.
                            ADMcronyVo mTemp = new ADMcronyVo(tmp2.getJSONObject(new Random().nextInt(tmp2.length())),-72000);
                            if(!mTemp.isEmpty()){
                                setmSendDataListADobjectByAsync(getMyPosition(77764),mTemp);

                            }
                        }

                    }catch (Exception e){
                        // 하단 배너는 실패해도 무시한다.
                    }
                }else if (name.equals("getAD_LP_CENTER")) { //자동플랜 배너 LP 중앙

                    try {
                        JSONArray adData = parsingETC.getJSONArray(name);

                        if (adData != null && adData.length() > 0) {
                            ADMcronyVo mTemp = new ADMcronyVo(adData.getJSONObject(new Random().nextInt(adData.length())), 71001);
                            if(!mTemp.isEmpty()){
                                int sequence = getMyPosition(77763);
                                // A position of 0 means the center banner is not placed.
                                if(sequence != 0)
                                    setmSendDataListADobjectByAsync(sequence,mTemp);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }else if ( "appLP_planbanner".equals(name) ) { //cm 배너 캐시 처리

                    try {
                        if (parsingETC.has("appLP_planbanner") && !parsingETC.optString("").equals("appLP_planbanner")) {
                            JSONObject tmp = parsingETC.getJSONObject(name);
                            // The banner object is created once and refilled afterwards. The
                            // listener gets the same instance on every parse.
                            if (mLpCMBannerVo == null) {
                                mLpCMBannerVo = new LpCMBannerVo(tmp);
                            } else {
                                mLpCMBannerVo.init(tmp);
                            }

                            mListener.OnCmBannerShowing(mLpCMBannerVo);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }/* 이베이 상품  */
                else if("ebayCpc".equals(name)) {
                    try {
                        JSONObject tmp = parsingETC.getJSONObject(name);

                        // A missing ad_result counts as 0, and the section is then skipped,
                        // impressions included.
                        int isAdslot = tmp.optInt("ad_result" , 0);

                        if(isAdslot > 0 ){

                            CpcEbayDataVo mebayVo = new CpcEbayDataVo(tmp, logoMap);
                            int sequence =  getMyPosition(77774);

                            // Needs more than 5 list items, a non-null item list and a position
                            // other than 0.
                            if(totalcnt > 5 && mebayVo.getCpcTopDataVo().getArrCpcListDataVo() != null && sequence != 0) {

                                if (getListType() == 1) {
                                    setmSendDataListADobjectByAsync( sequence , mebayVo.getCpcTopDataVo());
                                } else {
                                    setmSendDataListADobjectByAsync( sequence , mebayVo.getCpcTopDataVo());
                                }
                            }


                            // Impression URLs are queued whenever ad_result is above 0, whether or
                            // not the block passed the insertion check above.
                            ArrayList<String> arrImpt = new ArrayList<>();
                            if(mebayVo.getCpcTopDataVo().getArrCpcListDataVo() != null) {
                                for (int i = 0; i < mebayVo.getCpcTopDataVo().getArrCpcListDataVo().size(); i++) {
                                    if (mebayVo.getCpcTopDataVo().getArrCpcListDataVo().get(i) instanceof CpcListDataVo) {
                                        arrImpt.add(((CpcListDataVo) mebayVo.getCpcTopDataVo().getArrCpcListDataVo().get(i)).getImp_t());
                                    }
                                }
                            }

                            for (int i = 0; i < arrImpt.size(); i++) {
                                CommonWebView.getInstance().initWebView(mAct).addUrl(arrImpt.get(i));

                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        Utils.Print(e.toString());
                    }
                }/* 11번가 상품 */
                else if ("11stCpc".equals(name)) {
                    try {
                        JSONObject obj = parsingETC.getJSONObject(name);
                        if (obj.optBoolean("success", false)) {

                            Cpc11DataVo m11stVo = new Cpc11DataVo(obj.getJSONArray("data"));

                            int sequence = getMyPosition(77755);

                            // The list must be longer than nine rows of the grid. With a grid
                            // count of 2, totalcnt must exceed 18.
                            if (totalcnt > 9 * getGridCount() && m11stVo.getArrCpc11DataVo() != null && sequence  != 0 && m11stVo.getArrCpc11DataVo().size() > 0) {

                                if (getListType() == 1) {
                                    setmSendDataListADobjectByAsync( sequence , m11stVo);
                                } else {
                                    setmSendDataListADobjectByAsync( sequence, m11stVo);
                                }
                            }
                            // As with ebayCpc, impressions are queued for every parsed item, even
                            // when the item count, totalcnt or position check kept the block out
                            // of the list.
                            ArrayList<String> arrImpt = new ArrayList<>();
                            if (m11stVo.getArrCpc11DataVo() != null) {
                                for (int i = 0; i < m11stVo.getArrCpc11DataVo().size(); i++) {
                                    if (m11stVo.getArrCpc11DataVo().get(i) instanceof Cpc11stListDataVo) {
                                        arrImpt.add(((Cpc11stListDataVo) m11stVo.getArrCpc11DataVo().get(i)).getImpt());
                                    }
                                }
                            }
                            for (int i = 0; i < arrImpt.size(); i++) {
                                CommonWebView.getInstance().initWebView(mAct).addUrl(arrImpt.get(i));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.Print(e.toString());
                    }


                } else if ("naverCpc".equals(name)) {  //네이버 CPC 링크

                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);
                        // Parsed into a field, so the last Naver link response stays available
                        // after this method returns.
                        mNaverCpcLinkVo =  new GsonBuilder()
                                .serializeNulls()
                                .create().fromJson(tmpLink.toString(),NaverPowerVo.NaverPowerLinkVo.class);
                        int sequence = getMyPosition(77776);
                        int srpSequence = getMyPosition(77772);
                        NaverPowerVo.NaverPowerLinkVo.PowerlinkAds mServerData;
                        if(mNaverCpcLinkVo.getAds() != null && mNaverCpcLinkVo.getAds().size() > 0 ){

                            // When srpSequence is above 4, the first two ads go side by side at
                            // getMyPosition(77776) as type 16 and 4112, or as a single type 4113
                            // ad if only one exists. Ads from index 2 on go to the block at
                            // getMyPosition(77775).
                            if(srpSequence > 4){ // SRP 에서는 좌우 배너 2개로 넣어주어야 한다 .


                                if(mNaverCpcLinkVo.getAds().size() < 2) {

                                        mServerData = mNaverCpcLinkVo.getAds().get(0);
                                        mServerData.setType(4113);
                                        mServerData.setLPBottomData(false);

                                        setmSendDataListADobjectByAsync( sequence, mServerData);

                                }else {

                                    // sequence advances by one so the right-hand ad lands just
                                    // after the left one.
                                    for(int i = 0; i < 2; i ++){
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);
                                        if (i == 0) {
                                            mServerData.setType(16);
                                        }
                                        if (i == 1) {
                                            mServerData.setType(4112);
                                        }

                                        mServerData.setLPBottomData(false);
                                        setmSendDataListADobjectByAsync( sequence, mServerData);
                                        sequence = sequence + 1;

                                    }

                                }

                                // Bottom ads start again from their own slot, independent of the
                                // pair placed above.
                                sequence = getMyPosition(77775);
                                if(mNaverCpcLinkVo.getAds().size() > 2){

                                    for(int i = 2; i<mNaverCpcLinkVo.getAds().size();i++){
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);
                                        // The index 2 check comes first, so with exactly 3 ads the
                                        // lone bottom ad gets type 16, not 4112. With 5 ads the
                                        // bottom block is typed 16, 0, 4112.
                                        if (i == 2) {
                                            mServerData.setType(16);
                                        } else if (i == mNaverCpcLinkVo.getAds().size() - 1) {
                                            mServerData.setType(4112);
                                        } else {
                                            mServerData.setType(0);
                                        }
                                        mServerData.setLPBottomData(true);
                                        setmSendDataListADobjectByAsync(sequence , mServerData);
                                        sequence = sequence+1;
                                    }
                                }
                            }else {
                                sequence = getMyPosition(77775);
                                // Outside SRP at most 5 ads are shown. For example, 7 ads give max
                                // 5 with types 16, 0, 0, 0, 4112, and a single ad is shown alone
                                // as type 4113.
                                int max = Math.min(mNaverCpcLinkVo.getAds().size(), 5);
                                if(max == 1) {
                                    mServerData = mNaverCpcLinkVo.getAds().get(0);

                                    mServerData.setType(4113);
                                    mServerData.setLPBottomData(true);

                                    setmSendDataListADobjectByAsync( sequence, mServerData);

                                }else {
                                    for (int i = 0; i < max; i++) {
                                        mServerData = mNaverCpcLinkVo.getAds().get(i);

                                        if (i == 0) {
                                            mServerData.setType(16);
                                        } else if (i == max - 1) {
                                            mServerData.setType(4112);
                                        } else {
                                            mServerData.setType(0);
                                        }
                                        mServerData.setLPBottomData(true);

                                        setmSendDataListADobjectByAsync( sequence , mServerData);
                                        sequence = sequence + 1;
                                    }
                                }
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
                else if ("PELVATOR_IMAGE_ATTR".equals(name)) {
                    // This branch has no catch of its own either. The image data object is reused
                    // and only refilled after the first parse.
                    JSONObject tmpLink = parsingETC.getJSONObject(name);
                    if(mAttGoodsImageData == null) {
                        mAttGoodsImageData = new AttGoodsImageData(tmpLink);
                    }else {
                        mAttGoodsImageData.init(tmpLink);
                    }
                }
                else if ("naverPowerShopping".equals(name)) {
                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);

                        mNaverShopLinkVo = new GsonBuilder().serializeNulls().create().fromJson(tmpLink.toString(),NaverPowerVo.NaverPowerShoppingVo.class);

                        int sequence = getMyPosition(77760);

                        // The shopping block needs at least 6 ads; fewer means nothing is added.
                        if(mNaverShopLinkVo.getAds() != null && mNaverShopLinkVo.getAds().size() >= 6){

                            setmSendDataListADobjectByAsync(sequence ,mNaverShopLinkVo);

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }  else if(name.equals("brandList")){
                    try {
                        JSONObject tmpLink = parsingETC.getJSONObject(name);
                        BrandStoreList mbrandStoreList = new GsonBuilder().serializeNulls().create().fromJson(tmpLink.toString(),BrandStoreList.class);
                        // List type 2 adds a top margin to the brand block; every other type has
                        // none.
                        if(getListType() == 2) {
                            mbrandStoreList.setTopMargin(true);
                        }else {
                            mbrandStoreList.setTopMargin(false);
                        }
                        //브랜드 리스트
                        int sequence = getMyPosition(77753);
                        // Needs a successful response and at least one brand store; getData()
                        // being null throws into the catch.
                        if(mbrandStoreList.getSuccess() && mbrandStoreList.getData().getBrandStoreArr().size() > 0)
                            setmSendDataListADobjectByAsync(sequence,mbrandStoreList);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else if(name.equals("coupangCPC")){

                    try {
                        JsonElement mLink = new JsonParser().parse(parsingETC.getString(name));
                        // Only a true success is handled. A missing success field throws and the
                        // catch below skips Coupang.
                        if(mLink.getAsJsonObject().get("success").getAsBoolean()){ //쿠팡은 success 인경우만  처리

                            try {
                                JsonArray coupangArray = mLink.getAsJsonObject().get("data").getAsJsonArray();

                                CpcADShoppingListDataVo mAdShoppingData = new CpcADShoppingListDataVo();
                                ArrayList<CpcADShoppingListDataVo.CpcCoupangDataVo> arrCpcList = new ArrayList<>();
                                mAdShoppingData.getArrCpcCoupangList().clear();

                                for (int i = 0; i < coupangArray.size(); i++) {
                                    CpcADShoppingListDataVo.CpcCoupangDataVo shoppingData = new GsonBuilder().serializeNulls().create().fromJson(coupangArray.get(i),CpcADShoppingListDataVo.CpcCoupangDataVo.class);
                                    // Every Coupang item gets the fixed shop name, whatever the
                                    // item data says.
                                    shoppingData.setShopName("쿠팡"); //판매점명은 고정값으로 쿠팡을 넣는다.
                                    arrCpcList.add(shoppingData);
                                }

                                if(!arrCpcList.isEmpty()) {
                                    int gridcount = getGridCount();
                                    // The block size is the grid count, but never less than 4.
                                    // With a grid count of 2 and 7 items, items 0 to 3 fill the
                                    // block and item 5 is placed alone at getMyPosition(77754).
                                    // Items 4 and 6 are not shown.
                                    int size = 4;

                                    if (gridcount >= 4)
                                        size = gridcount;

                                    if (arrCpcList.size() > size) {
                                        mAdShoppingData.getArrCpcCoupangList().addAll(arrCpcList.subList(0, size));
                                        // The single item is taken from index size + 1, so it
                                        // needs at least size + 2 items. With size 4 that means 6
                                        // or more.
                                        if (arrCpcList.size() > size + 1) {

                                            setmSendDataListADobjectByAsync(getMyPosition(77754),arrCpcList.get(size + 1));
                                        }

                                    } else {
                                        mAdShoppingData.getArrCpcCoupangList().addAll(arrCpcList);

                                    }
                                    setmSendDataListADobjectByAsync(getMyPosition(77757), mAdShoppingData);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }else if("BRAND_OF_MONTH".equals(name)){
                    try{
                        //기존에 있는 값을 삭제한다.
                        mBrandOfMonth.getBrandArr().clear();

                        JsonElement mLink = new JsonParser().parse(parsingETC.getString(name));

                        // Only the array form is read; any other form leaves the brand list empty.
                        if(mLink.isJsonArray()){
                            JsonArray brandMonthTemp = mLink.getAsJsonArray();

                            for(int i=0; i < brandMonthTemp.size();i++){
                                BrandOfMonth.BrandData tmpData = new Gson().fromJson(brandMonthTemp.get(i).toString(),BrandOfMonth.BrandData.class);
                                mBrandOfMonth.getBrandArr().add(tmpData);
                            }

                            if(mBrandOfMonth.getBrandArr().size() > 0) {

                                //main 브랜드 아이템을 골라 리스트에 넣는다.
                                setmSendDataListADobjectByAsync(getMyPosition(77756), pickMainBrandData());

                                // The popup only opens on the first page (pageIndex 0), and only
                                // when isExistCateOrKeyword reports false for the current category
                                // and keyword.
                                getmAct().mBrandOfMonthPopup.bindingData(this, getParams("category"), getParams("keyword"), new BrandOfMonthPopView.onDataBindListener() {
                                    @Override
                                    public void onDatabinding() {
                                        if (!BrandOfMonthPopView.Companion.isExistCateOrKeyword(ListCommonPresenter.this, getParams("category"), getParams("keyword"))) {
                                            if (pageIndex == 0) {
                                                setVisibleBrandPopup(BrandOfMonthHolder.Companion.getBRAND_VISIBLETYPE_INIT(), getMyPosition(77756));

                                            }
                                        }
                                    }
                                });
                            }
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }



                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /* Navigation Data 추가 */
    public void addNavigation() {
        // The shared navigation history is created lazily, and its index starts at 0 when it is
        // first created.
        if(ApplicationMinovo.arrNavigation == null){
            ApplicationMinovo.arrNavigation = new ArrayList<>();
            ApplicationMinovo.indexNavigation = 0;
        }

        if (getDrawBravaTecBottomPresenter() != null) {

            // An active smart finder selection is saved with the entry so it can be restored when
            // going back.
            if (getDrawBravaTecBottomPresenter().getSubmitData().isDataOn()) {

                // Uses the submitted mi-category code when there is one, otherwise the currently
                // selected category.
                String cateCode = getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate != null
                        ? getDrawBravaTecBottomPresenter().getSubmitData().mBravaTecMiCate.getCode()
                        : getDrawBravaTecBottomPresenter().getCurSelectCate();


                getArrMainSelect().add(new LpSelect(getDrawBravaTecBottomPresenter().getSubmitData(), 6, 0, 0, cateCode, "BRAVATEC"));
            }
        }

        // URLTYPE 1 records the entry under SrpActivity and 0 under LpActivity; any other value
        // records nothing.
        if(URLTYPE == 1)
            ApplicationMinovo.arrNavigation.add(new NavigationSaveDataVo(SrpActivity.class.getSimpleName(),mapLpParams,arrMainSelect,myseq,parentseq));
        else if(URLTYPE == 0)
            ApplicationMinovo.arrNavigation.add(new NavigationSaveDataVo(LpActivity.class.getSimpleName(),mapLpParams,arrMainSelect,myseq,parentseq));
    }


}
