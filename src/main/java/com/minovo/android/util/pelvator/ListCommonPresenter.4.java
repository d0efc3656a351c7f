package com.minovo.android.util.pelvator;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.pelvator.draw_bravatec.ListDrawFBMenuPresenter;
import com.minovo.android.util.pelvator.draw_srpcate.ListDrawSrpCateMenuPresenter;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.bravatec.defaulttype.SpecViewVo;
import com.minovo.android.vo.ADMcronyVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.FooterVo;
import com.minovo.android.vo.Space8dpVo;
import com.minovo.android.vo.UsedcarVo;
import com.minovo.android.vo.pelvator.EmptyVo;
import com.minovo.android.vo.pelvator.ListCateMapVo;
import com.minovo.android.vo.pelvator.ListGoodsCntVo;
import com.minovo.android.vo.pelvator.ListSpecVo;
import com.minovo.android.vo.pelvator.LpListHeaderVo;
import com.minovo.android.vo.pelvator.LpListOptionSelectVo;
import com.minovo.android.vo.pelvator.LpPageVo;
import com.minovo.android.vo.pelvator.LpSelect;
import com.minovo.android.vo.pelvator.Srp2CTypeVo;
import com.minovo.android.vo.pelvator.Srp2DTypeVo;
import com.minovo.android.vo.pelvator.Srp2Vo;
import com.minovo.android.vo.pelvator.SrpCateGroupListVo;
import com.minovo.android.vo.pelvator.SrpExceptKeywordVo;
import com.minovo.android.vo.pelvator.SrpLinkageKeywordVo;
import com.minovo.android.vo.pelvator.SrpListGoodsVo;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONObject;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {

    private BaseListActivity mAct;
    LpAdapter mAdapter;

    //기본적인 리스트에 보여지는 아이템과 옵션에 추가되는 아이템을 붙인 mSendData를 만드는곳
    private ArrayList<Object> mSendData;

    //우측 세팅정보를 담는곳
    private ListSpecVo mSrpSpecVo;

    private ListGoodsCntVo mListGoodsCntVo;
    private ListCateMapVo mListCateMapVo;

    private String goUrl; //액션시 전송할 URL!!

    //접속할 메인URL및 필터링 조건!!!!
    private HashMap<String, String> mapLpParams = new HashMap<>();

    //페이징관련 변수
    private int pageIndex, totalcnt, pageMax;
    private SrpListGoodsVo mSrpListGoodsVo = null;
    private int listCnt; // 광고를 제외한 SRP 갯수

    //페이징관련 변수 end

    //CPC 관련(SRP에 들어가는 광고)
    private boolean fNaverCpc;
    private boolean fEbayCpc;
    private boolean fPowerShopping;
    private boolean fCoupangCpc;
    private boolean f11stCpc;
    //CPC 관련 end

    private ArrayList<LpSelect> arrMainSelect; //각종 정렬조건을 담는객체!!

    private Srp2Vo mSrp2Vo; //spek관련 데이터를 가지고 있는 Vo
    private ListDrawFBMenuPresenter DrawFBPresenter; //우측 SPEK 좌측 FLOATINGMENU 같이쓰는 Presenter!
    private ListDrawSrpCateMenuPresenter DrawSrpCatePresenter; // 우측 SPEK관련 카테고리 선택 Presenter!

    //관련 키워드 추가시 필요덴
    private SrpExceptKeywordVo srpExceptKeywordVo; // SRP에 보여지는 관련키워드..
    private boolean isSRPResearch; // 재검색을 하였는지 여부 확인

    //스페셜광고 추가 데이터
    private String mainPageUrl; // 최초 URL 정보를 담고 있음
    public SpecViewVo.DeliveryType mDeliveryType;

    //상단 상품광고 Vo를 가지고 있음
    public ADMcronyVo TopAdVo;

    private ShopLogoMap logoMap ; // 판매처별로 로고정보를 가지고 있음 - 빈리스트 판매처 로고 보여주기 필요시 사용

    public static class GsonSkipExposeAnnotationStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipField(FieldAttributes attribute) {
            return attribute.getAnnotation(Expose.class) != null;

        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }


    /**
     * Builds the row list for one LP/SRP response when subscribed. Work runs on the subscribing
     * thread, emits the one shared mSendData list once, then completes. Each section has its own
     * try/catch, so a malformed section drops only its rows and parsing goes on.
     */
    private Observable<ArrayList<Object>> getSrpParsingObservable(JSONObject parParam) {

        return Observable.create(new ObservableOnSubscribe<ArrayList<Object>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Object>> emitter) throws Exception {

                System.currentTimeMillis();

                // Reset first so that an exception before the list count is taken leaves 0. The
                // empty-list branch and the recommended-brand request then both see "no items".
                listCnt = 0;

                try{
                    //현시점부터 CPC 광고 시작!
                    fNaverCpc = Utils.getData(parParam, "navercpcA").equals("Y")?true:false;
                    fEbayCpc = Utils.getData(parParam, "ebaycpcA").equals("Y")?true:false;
                    fPowerShopping = Utils.getData(parParam, "POWERSHOPPING").equals("Y")?true:false;
                    fCoupangCpc = Utils.getData(parParam, "coupangcpcA").equals("Y")?true:false;
                    f11stCpc = Utils.getData(parParam, "11stcpcA").equals("Y")?true:false;

                } catch(Exception innerException){

                }

                // The same list instance is cleared and reused across parses. The adapter's
                // original data and the emitted value are therefore always this one object.
                if(mSendData==null){
                    mSendData = new ArrayList<Object>();
                }else{
                    mSendData.clear();
                }

                System.currentTimeMillis();

                try{
                    if(fPowerShopping){
                        StringBuffer sb = new StringBuffer();
                        sb.append(Cons.DEPART_URL);
                        sb.append("/lsv2016/ajax/connectApiNaverShop.jsp?");
                        sb.append("keyword=");
                        // When no keyword is set, the parameter is sent as an empty "keyword=".
                        if(mapLpParams.get("keyword")!=null)
                            sb.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        sb.append("&");
                        sb.append("type=SRP");
                        sb.append("&");
                        sb.append("device=mo");

                        addObserverSecondConnect("naverPowerShopping", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(sb.toString()));
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }


                // 관련키워드 Vo가 추가되었거나 추가 도중 예외가 났을때 true - false면 연관키워드를 대신 보여줌
                boolean isExceptKeyword = false;

                System.currentTimeMillis();

                try{
                    //1. LP/SRP 조건에 들어갈 GoodsVo

                    if(parParam.has("getSearchGoods_ajax")) {
                        // Replaced only when the key is present. Without it, the goods Vo from the
                        // previous parse stays in use for every later section.
                        mSrpListGoodsVo = new SrpListGoodsVo(parParam.getJSONObject("getSearchGoods_ajax"), ListCommonPresenter.this);
                    }
                    if(mSrpListGoodsVo!=null){

                        //있는지 없는지 확인이 필요함.
                        if(mSrpListGoodsVo.getIntFuzzy()>0){

                            // A fuzzy result with no original keywords adds the similar-keyword
                            // empty row ahead of everything else.
                            if( mSrpListGoodsVo.getSearchedKeywordOrgAry().size() == 0 ){
                                mSendData.add(new SrpExceptKeywordVo.SrpSimilarKeywordEmptyVo(mSrpListGoodsVo.getSearchedKeyword()));
                            }
                        }

                        SrpExceptKeywordVo tempVo = new SrpExceptKeywordVo();
                        // On a re-search the keyword row is rebuilt from the saved
                        // srpExceptKeywordVo, not from this response. It is added only when that
                        // Vo has a non-empty string and at least one original keyword.
                        if(isSRPResearch){ // 재검색일경우
                            if(srpExceptKeywordVo!=null&&srpExceptKeywordVo!=null && !srpExceptKeywordVo.getSearchedKeywordArrayString().equals("") && srpExceptKeywordVo.getSearchedKeywordAryOrg().size()>0){
                                isExceptKeyword = true;
                                tempVo.setSearchedKeywordArrayString(srpExceptKeywordVo.getSearchedKeywordArrayString());
                                tempVo.setSearchedKeywordAry(srpExceptKeywordVo.getSearchedKeywordAry());
                                //기존 정보를 새로운 Vo에 넣어줌
                                tempVo.setSearchedKeywordAryOrg(srpExceptKeywordVo.getSearchedKeywordAryOrg());
                                mSendData.add(tempVo);
                            }
                        }else{
                            if(mSrpListGoodsVo.getSearchedKeywordOrgAry().size()>0) {
                                isExceptKeyword = true;
                                tempVo.setSearchedKeywordArrayString(mSrpListGoodsVo.getSearchedKeyword());
                                tempVo.setSearchedKeywordAry(tempVo.getSearchedKeywordAry());
                                tempVo.setSearchedKeywordAryOrg((ArrayList<String>)mSrpListGoodsVo.getSearchedKeywordOrgAry());
                                mSendData.add(tempVo);
                            }
                        }
                    }

                }catch(Exception e){
                    e.printStackTrace();
                }

                // Linkage keywords are the fallback and appear only when no except-keyword row was
                // added. An exception part-way through the keyword block leaves the flag as it was
                // when the exception was thrown.
                if(!isExceptKeyword){
                    try{
                        if(parParam.has("getLinkageKeyword_ajax")) {
                            JSONObject specObj = parParam.getJSONObject("getLinkageKeyword_ajax");
                            SrpLinkageKeywordVo srpLinkageKeywordVo = new SrpLinkageKeywordVo(specObj);
                            if(srpLinkageKeywordVo.getArrLinkageKeyword().size()>0){
                                mSendData.add(srpLinkageKeywordVo);
                            }
                        }

                        Utils.Print("parsing getLinkageKeyword_ajax end");
                    }catch(Exception e){
                        Utils.Print("Exception e getLinkageKeyword_ajax >>>> "+e.toString());
                        e.printStackTrace();
                    }

                }


                System.currentTimeMillis();
                //브랜드 맘 추가!
                if(pageIndex==0)
                    callBrandOfMonthData();
                System.currentTimeMillis();


                //search_type_c_d 의 타입(C/D)에 따라서 뷰가 따라가야함.
                try{
                    if(parParam.has("search_type_c_d")) {
                        JSONObject childObj = parParam.getJSONObject("search_type_c_d");
                        if(childObj.has("type")){
                            JSONObject typeObj = childObj.getJSONObject("type");
                            String typeStr = Utils.getData(typeObj, "type");
                            if(childObj.has("list")){
                                if(typeStr.equals("C")){
                                    String titleStr = Utils.getData(typeObj, "title_name");
                                    Srp2CTypeVo srp2CTo = new Srp2CTypeVo(titleStr,  childObj.getJSONArray("list"));
                                    mSendData.add(srp2CTo);
                                }else if(typeStr.equals("D")){
                                    Srp2DTypeVo srp2DTypeVo = new Srp2DTypeVo(childObj.getJSONObject("list"));
                                    // Type D adds no row of its own. It only marks each existing
                                    // list item with the model number, and only when that number
                                    // is non-empty and list items exist.
                                    if(!Utils.isEmpty(srp2DTypeVo.modelno)&&mSrpListGoodsVo!=null&&mSrpListGoodsVo.getArrPelvaTorListVo()!=null){
                                        for(int i=0;i<mSrpListGoodsVo.getArrPelvaTorListVo().size();i++){
                                            mSrpListGoodsVo.getArrPelvaTorListVo().get(i).setCheckSrpDType(srp2DTypeVo.modelno);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }


                System.currentTimeMillis();

                //listSpec
                //spek할때 사용할 데이터에 관련한 Vo기때문에 무조건 보여질 리스트 UI라기보다는 스펙박스를 보여주기 위한 데이터라고 생각하면됨
                mSrpSpecVo = null;
                try{
                    //스펙데이터 넣기전에 리스트데이터가 없음 mSrpSpecVo를 생성하지 않고 펑션에서 null체크로 리스트 비어있을때는 안나오게 처리함!!
                    if(parParam.has("listSpec")&&mSrpListGoodsVo.getTotal()>0) {
                        mSrpSpecVo = new ListSpecVo();

                        JSONObject totalObj = parParam.optJSONObject("listSpec");
                        // Missing "success" counts as failure, and a missing "total" counts as 0.
                        Boolean result = totalObj.optBoolean("success", false);
                        if(result){
                            JSONObject rootObj = totalObj.optJSONObject("data");
                            int total = totalObj.optInt("total",0);
                            if(rootObj!=null){
                                try{
                                    final Gson gson = new GsonBuilder()
                                            .addSerializationExclusionStrategy(new GsonSkipExposeAnnotationStrategy())
                                            .addDeserializationExclusionStrategy(new GsonSkipExposeAnnotationStrategy()).serializeNulls().create();
                                    // If Gson fails, mSrpSpecVo stays as the empty ListSpecVo
                                    // created above and parsing continues. The error is reported
                                    // only when SERVER_TARGET does not contain "dev".
                                    mSrpSpecVo = gson.fromJson(rootObj.toString(), ListSpecVo.class);
                                }catch(Exception gsonException){
                                    if(Cons.SERVER_TARGET.contains("dev")){
                                    }else {
                                        ErrorLogSend.getInstance(mAct).Send("LIST_DATA_PARSINGERROR", "SRP SPEC "+mapLpParams.get("keyword")+" " + gsonException.getMessage());
                                    }
                                }

                                //데이터 넣기전에 데이터 정보를 넣어줘야함.
                                mDeliveryType.setViewType(mSrpSpecVo.isDeleveryDisplay(), mSrpSpecVo.isRentalDisplay());
                                mSrpSpecVo.setSpecDataSuccess(true);
                                mSrpSpecVo.setTotalcnt(total);

                                //스펙박스 카테고리 값이 추가되어야 하기 때문에 리스트에 보여지는부분이지만 우측부분과 같이 쓰기로함
                                if(!mSrpSpecVo.getReqCateList().isEmpty()&&mSrpSpecVo.getReqCateList().size()>0) {
                                    // Each requested category becomes a group Vo tagged with its
                                    // index i, appended to the goods Vo's group list. The category
                                    // drawer is then initialised from that whole list.
                                    for (int i = 0; i < mSrpSpecVo.getReqCateList().size(); i++) {
                                        SrpCateGroupListVo temp = new SrpCateGroupListVo(mSrpSpecVo.getReqCateList().get(i),i);
                                        mSrpListGoodsVo.getArrSrpCateGroupListVo().add(temp);
                                    }
                                    DrawSrpCatePresenter.initSrpCateGroupListVo(mSrpListGoodsVo.getArrSrpCateGroupListVo());
                                }


                                // Reused through init when it already exists, so holders of the
                                // same Srp2Vo see the new category list and total.
                                if(mSrp2Vo==null)
                                    mSrp2Vo = new Srp2Vo(mSrpSpecVo.getAbCateList(), mSrpSpecVo.getTotalcnt());
                                else
                                    mSrp2Vo.init(mSrpSpecVo.getAbCateList(), mSrpSpecVo.getTotalcnt());

                                // The Srp2Vo row goes into the list only when its category list
                                // has at least one entry. It is still kept for the right panel
                                // when the list is empty.
                                if(mSrpSpecVo.getAbCateList()!=null) if(mSrpSpecVo.getAbCateList().getmCateList()!=null) if(mSrpSpecVo.getAbCateList().getmCateList().size()>0){
                                    mSendData.add(mSrp2Vo);
                                }
                            }
                        }
                    }else{
                        mSrp2Vo = null;
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }

                System.currentTimeMillis();


                //SRP / spek add
                if(mSrpSpecVo!=null) DrawFBPresenter.initSrpRightSpecHttpList(mSrpSpecVo,
                        mSrp2Vo == null||(mSrp2Vo.getViewFactory())?true:false);
                //SRP / spek add - end

                //SRP searchManageCond
                String srpCateNm = "";
                try{
                    if(parParam.has("getSearchManageCond_ajax")) {
                        JSONObject rootObj = parParam.getJSONObject("getSearchManageCond_ajax");
                        // getString throws when "specMenuCate" is absent. The catch then leaves
                        // the category empty rather than stopping the parse.
                        srpCateNm = rootObj.getString("specMenuCate");
                    }
                }catch(Exception e){
                    srpCateNm = "";
                }

                System.currentTimeMillis();

                String strKeyword = mapLpParams.get("keyword");

                DrawSrpCatePresenter.setCategory(srpCateNm);
                DrawSrpCatePresenter.setKeyword(strKeyword);

                //각종 정렬 조건
                if(arrMainSelect.size()>0){
                    LpListOptionSelectVo tempselectVo = new LpListOptionSelectVo();
                    mSendData.add(tempselectVo);
                }

                //전체리스트까지 갭이 필요함.
                mSendData.add(new Space8dpVo());

                //중고차 관련 add
                try{
                    if(parParam.has("reborn_car")){
                        // optJSONObject returns null for a missing level, so a missing "listAll"
                        // makes the next call throw. That exception is caught here and no used-car
                        // row is added.
                        JSONObject srpUsedcar = parParam.optJSONObject("reborn_car").optJSONObject("listAll").optJSONObject("hits");
                        JSONObject usedCarOutline = parParam.optJSONObject("reborn_car");
                        if(srpUsedcar != null&&srpUsedcar.optJSONArray("hits") != null&& srpUsedcar.optJSONArray("hits").length() > 0)
                            mSendData.add(new UsedcarVo(usedCarOutline.optString("title"),usedCarOutline.optString("link"),srpUsedcar.optJSONArray("hits").toString(),usedCarOutline.optJSONObject("ad"),usedCarOutline.optString("bridge"),usedCarOutline.optString("freetoken")));
                    }
                }catch(Exception e){
                    e.printStackTrace();
                }
                //중고차 관련 add - end

                //상단 상품광고 추가
                if(TopAdVo!=null)
                    mSendData.add(TopAdVo);

                //상단 이벤트 광고
                if(pageIndex==0&&!Utils.isEmpty(DefineVo.getSingleton().getAD_SRP_TOP())){
                    addObserverExtraConnect("AD_SRP_TOP", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_SRP_TOP()));
                }

                //서브카테헤더 fb
                LpListHeaderVo tempHeaderVo = new LpListHeaderVo();
                // Header type 0 is set before the header goes into the list.
                tempHeaderVo.setCurType(0);
                mSendData.add(tempHeaderVo);


                //카테고리 roundmenu FB
                if(mListCateMapVo!=null){
                    mSendData.add(mListCateMapVo);
                }



                String strSrpListTopItemCategoryCode = null;

                System.currentTimeMillis();

                //2. LP/SRP 데이터..
                try{
                    // Section rows added above stay in front of the goods rows. The super top
                    // lists below are inserted at an index rather than appended.
                    if(mSrpListGoodsVo!=null){

                        //상품리스트 제일 상단에 있는 카테고리 취득
                        strSrpListTopItemCategoryCode = mSrpListGoodsVo.getStrCaCode();

                        if(mSrpListGoodsVo.getArrPelvaTorListVo()!=null && mSrpListGoodsVo.getArrPelvaTorListVo().size()>0){

                            mSendData.addAll(getListFillIn(mSrpListGoodsVo.getArrPelvaTorListVo(),mSrpListGoodsVo.getTotal()));
                        }


                        //superTList 신규 추가
                        if(mSrpListGoodsVo.getSuperTopList()!=null&&mSrpListGoodsVo.getSuperTopList().getData().size()>0){
                            // The plain super top list is inserted before the light list. The
                            // light list's insert index is therefore computed after the first
                            // insert has shifted the rows.
                            mSendData.add(getMyPosition(77759), mSrpListGoodsVo.getSuperTopList());
                        }

                        if(mSrpListGoodsVo.getSuperTopLightList()!=null&&mSrpListGoodsVo.getSuperTopLightList().getData().size()>0){
                            mSendData.add(getMyPosition(77758) ,mSrpListGoodsVo.getSuperTopLightList());
                        }



                        if(mListGoodsCntVo==null) mListGoodsCntVo = new ListGoodsCntVo();
                        //totalCnt는 반응형에서는  total이 없고 총리스트 개수로 판단해야하기 때문에 사용!!
                        if(mSrpListGoodsVo.getTotal()!=0){
                            mListGoodsCntVo.setTotalCnt(mSrpListGoodsVo.getTotal());
                        }else{
                            mListGoodsCntVo.setTotalCnt(mSrpListGoodsVo.getArrPelvaTorListVo().size());
                        }

                        //필요시 사용할 totalcnt
                        totalcnt = mListGoodsCntVo.getTotalCnt();

                        //이거는 스팜(속검)을 제외한 리스트 개수를 가지고 있다.
                        //이게 0일때만 빈리스트 띄우면 되는데 위에거 모든게 있어도 안뜰뿐이라.. 개별로 빼서 예외처리해야함
                        listCnt = getMyPosition(77772);

                        // No counted items gives an EmptyVo and no LpPageVo. The shop-logo list is
                        // requested only when a logo map exists.
                        if(listCnt ==0 ){
                            mSendData.add(new EmptyVo(mapLpParams.get("keyword")));
                            //빈리스트 로고 보여줄경우 사용!!
                            if(logoMap!=null){
                                goUrl = Cons.BASE_URL + "/api/main/mobile_mainlistfix.json";
                                addObserverSecondConnect("mobile_mainlistfix", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(goUrl));
                            }

                        }else{
                            //pageSize=40; 만약 1 page에서 아이템개수가 40 미만일 경우 추가적으로 page호출을 안하기 위해 pageSize를 바꾼다
                            if( pageIndex == 0 && listCnt < 40 && totalcnt <= 40){
                                // A first page under 40 items with a total of 40 or less is
                                // treated as the only page, so no further page is requested.
                                pageMax = 1;
                            }else{
                                // Ceiling of total / 40. A total of 85 gives 2 + 1 = 3 pages, and
                                // a total of 80 gives exactly 2.
                                pageMax = (mListGoodsCntVo.getTotalCnt() / 40) + ((mListGoodsCntVo.getTotalCnt() % 40) > 0 ? 1 : 0);
                            }
                            mSendData.add(new LpPageVo());
                        }

                    }

                    Utils.Print("parsing getSearchGoods_ajax end");
                }catch(Exception e){
                    e.printStackTrace();
                    Utils.Print("getListGoods_ajax Exception eeeeee "+e.toString());
                }

                System.currentTimeMillis();

                //ajax 수행가능한 url 관련 데이터!!!
                if(pageIndex==0){

                    //추천브랜드(이거는 여기에서 강제 호출임!!!
                    if(listCnt >=2&&mSrpListGoodsVo.getStrCaCode()!=null){
                        StringBuffer url = new StringBuffer();

                        String cacode = mSrpListGoodsVo.getStrCaCode();
                        // Only the first four characters of the category code are sent. An
                        // eight-character code is cut to its first four.
                        if(cacode.length()>4){
                            cacode = cacode.substring(0,4);
                        }

                        url.append(Cons.DEPART_URL);
                        url.append("/brandstore/api/brandList.jsp?");
                        url.append("cate=");
                        url.append(cacode);
                        url.append("&");
                        url.append("device=aos");
                        try{
                            url.append("&version=");
                            url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        }catch(Exception e){

                        }
                        addObserverSecondConnect("brandList", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }


                    // This CPC request is made only when the list has items.
                    if(getMyPosition(77772)!=0&&fNaverCpc){
                        StringBuffer sb = new StringBuffer();
                        sb.append(Cons.DEPART_URL);
                        sb.append("/lsv2016/ajax/connectApiPowerlink.jsp?");
                        sb.append("keyword=");
                        try{
                            if(mapLpParams.containsKey("keyword")){
                                sb.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                            }
                        }catch(Exception e){

                        }
                        sb.append("&");
                        sb.append("type=SRP");
                        sb.append("&");
                        sb.append("device=mo");

                        addObserverSecondConnect("naverCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(sb.toString()));
                    }
                    //ajax 수행가능한 url 관련 데이터!!! -end

                    if(fEbayCpc){
                        //LP/SRP 내부 EBAY CPC
                        Utils.Print("setCpcData strSrpListTopItemCategoryCode "+strSrpListTopItemCategoryCode);
                        StringBuffer urlEbay = new StringBuffer(Cons.DEPART_URL);
                        urlEbay.append("/ebayCpc/jsp/connectApi2.jsp?");
                        urlEbay.append("&app_type=A");
                        urlEbay.append("&type=SRP");
                        urlEbay.append("&isCate=SRP");
                        urlEbay.append("&maxCnt=6");
                        urlEbay.append("&chInfo=a_pelvator");
                        urlEbay.append("&appversion=");
                        urlEbay.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        urlEbay.append("&keyword=");
                        try {
                            urlEbay.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        urlEbay.append("&cateCode=");
                        urlEbay.append(strSrpListTopItemCategoryCode);

                        try {
                            urlEbay.append("&appReFer=");
                            // mainPageUrl is URL-encoded as the referrer value. If encoding
                            // throws, the request still goes out with an empty "appReFer=".
                            urlEbay.append(URLEncoder.encode(mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        addObserverSecondConnect("ebayCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(urlEbay.toString()));
                    }

                    //11번 CPC광고 - start
                    if(f11stCpc){
                        StringBuffer url = new StringBuffer(Cons.DEPART_URL);
                        url.append("/lsv2016/ajax/getSponsor11st_ajax.jsp?");
                        url.append("device=android");
                        url.append("&type=" + "SRP");
                        url.append("&size=" + "4");
                        url.append("&appversion=");
                        url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        url.append("&keyword=");
                        try {
                            url.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        url.append("&cate=");
                        url.append(strSrpListTopItemCategoryCode);

                        try {
                            url.append("&referrer=");
                            url.append(URLEncoder.encode(mainPageUrl, "UTF-8"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        addObserverSecondConnect("11stCpc", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }
                    //11번 CPC광고 - end

                    //쿠팡 CPC광고 - start
                    if(fCoupangCpc){
                        StringBuffer url = new StringBuffer();
                        url.append(Cons.DEPART_URL);
                        url.append("/wide/api/ad/cpcCoupang.jsp?");
                        url.append("&app_type=A");
                        url.append("&type=srp");
                        url.append("&version=");
                        url.append(((ApplicationMinovo) mAct.getApplication()).getVer());
                        url.append("&keyword=");

                        try{
                            url.append(URLEncoder.encode(mapLpParams.get("keyword"), "UTF-8"));
                        }catch(Exception e){
                            e.printStackTrace();
                        }
                        url.append("&size=");
                        url.append(10);

                        addObserverSecondConnect("coupangCPC", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(url.toString()));
                    }
                    //쿠팡 CPC광고 - end
                }

                // The color and attribute lookup runs on every page, not only the first, and goes
                // through appendAppParam before it is sent.
                if(!Utils.isEmpty(mSrpListGoodsVo.getModelnos())){
                    if(mSrpListGoodsVo.getModelnos().length()>0) {
                        StringBuffer urlcolor = new StringBuffer();
                        urlcolor.append(Cons.DEPART_URL);
                        urlcolor.append("/lsv2016/ajax/getGoods_List_Colors_ajax.jsp?procType=1");
                        urlcolor.append("&modelnos=" + mSrpListGoodsVo.getModelnos());

                        addObserverThirdConnect("PELVATOR_IMAGE_ATTR", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(((ApplicationMinovo) mAct.getApplication()).appendAppParam(urlcolor.toString())));
                    }
                }

                //footer ad가져오기
                if (mAct.getFooterAD() == null &&  !Utils.isEmpty(DefineVo.getSingleton().getAD_FOOTERAD())) {
                    // The footer ad is fetched only while the activity has none, so later pages
                    // reuse the first result.
                    addObserverSecondConnect("footerAD", ApiHelper.getInstance(mAct).getService(MinovoApiService.class, false).getStringResponse(DefineVo.getSingleton().getAD_FOOTERAD()));
                }

                //리스트가 1개도 없을경우 등등 리스트 마지막에는 무조건 보여져야하는 문구 - EmptyVo와는 상관없이 보여져야함.
                mSendData.add(new FooterVo());


                //복사할 오리지널 데이터를 집어넣어줌.
                //이거 해주지 않으면 검색조건변경하는 시점에 수행시켜주는 필터링처리 가 불가능함.
                mAdapter.setOriginalyData(mSendData);

                System.currentTimeMillis();

                // The emitted list is the same instance handed to the adapter above. Later parses
                // clear and refill it in place.
                emitter.onNext(mSendData);

                emitter.onComplete();

            }
        });
    }

}
