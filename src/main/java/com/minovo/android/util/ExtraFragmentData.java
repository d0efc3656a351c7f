/*
 * Fetches the tab configuration JSON from the server, keeps the last good response in a file in
 * the app cache directory, and parses it into shared lists. A caller gets the shared instance from
 * getInstance, then calls init (network first) or reInit (cache first); both hand a JSONObject, or
 * null, to the listener, which is expected to pass it to parsingExtraFragmentData. readJson is the
 * single read path: it returns the cached file, or the bundled tab.json asset when the file is
 * missing or unreadable. Parsing clears and refills static lists and TabAllCell's TABS, and errors
 * are logged through ErrorLogSend instead of being thrown.
 */
package com.minovo.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.mygoods.DaeDaeCategory;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.DealTabVo;
import com.minovo.android.vo.EventTabListVo;
import com.minovo.android.vo.OnLoadCompleteListener;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//ADFragmentData ( 엑스트라탭 )
public class ExtraFragmentData {

public ArrayList<ExtraFramgmentBannerDataVo> mBannerData;

    /**
     * Filled only by parsingExtraDealTab with at most six HOTDEAL entries; it is per instance,
     * unlike the static lists below, and getDealSize treats null as zero.
     */
    public ArrayList<DealTabVo> mDealData     ;

    /**
     * The shared instance returned by getInstance; the constructor itself does not assign it, so
     * only getInstance makes an instance shared.
     */
    public static ExtraFragmentData mADFragmentDatas;

    /**
     * These static lists are cleared and refilled in place by the parsers, so code holding a
     * reference to one of them sees the new contents after a parse.
     */
    public static ArrayList<ExtraBestDealVo> mBestDealData    = new ArrayList<>();
    public static ArrayList<EventTabListVo> mEventTabData    = new ArrayList<>();
    public static ArrayList<DaeDaeCategory> mCategoryList    = new ArrayList<>();

    /**
     * Set by the constructor; getInstance reuses the stored instance only when this flag and the
     * instance are both set.
     */
    static boolean isLoad = false;

    /**
     * Every other method reaches the application through mAct, so the call that first builds the
     * instance needs a non-null activity; a null act on a later call keeps the previous activity.
     */
    public static ExtraFragmentData getInstance(BaseActivity act) {



        // Once any instance has been built, isLoad stays true (the constructor sets it and nothing
        // in this class resets it), so later calls reuse the first instance, now pointed at the
        // calling BaseActivity.
        if(mADFragmentDatas != null && isLoad) {
            if (act != null)
                mADFragmentDatas.mAct = act;
            return mADFragmentDatas;
        }

        mADFragmentDatas = new ExtraFragmentData(act);

        return mADFragmentDatas;
    }

    BaseActivity mAct ;

    /**
     * Collects the subscription created by init so the in-flight request is tracked by this
     * instance.
     */
    private DisposableHolder mCompositeDisposableHelper;

    public ExtraFragmentData(BaseActivity act){
        isLoad = true;
        this.mAct = act;
        mCompositeDisposableHelper = new DisposableHolder();
    }

    /**
     * Cache-first load: the listener is called at once with the parsed contents of readJson. Any
     * exception, whether from parsing or from the listener's own onComplete, is logged, and init
     * then downloads again and calls the listener from its callback.
     */
    public ExtraFragmentData reInit(final OnLoadCompleteListener<JSONObject> mListener){
        try {
            JSONObject jsonObject = new JSONObject(new String(readJson()));
            mListener.onComplete(jsonObject);

        }catch (Exception e){
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA" ,"reInt 파싱에러 > 다운로드 처리 "+e.getMessage());
            init(mListener);
        }
    return  this;
    }


    public ExtraFragmentData init(final OnLoadCompleteListener<JSONObject> mListener){


        // The app version read from the application object goes into the query string, so the
        // server can answer per version.
        String strVersionName = ((ApplicationMinovo)mAct.getApplication()).getVer();
        Utils.Print("ExtraFragmentData >>"+Cons.BASE_URL+"/api/app/getTabData_2019.jsp?app=core&version="+strVersionName);

        Observable<String> networkCall= ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).getStringResponse(Cons.BASE_URL+"/api/app/getTabData_2019.jsp?app=core&version="+strVersionName);

        // The request is asynchronous: init returns at once, and the listener is called later from
        // onSuccess or onFailed.
        mCompositeDisposableHelper.add( RxJava2ApiCallHelper.call(networkCall, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // A body is written to the cache only when it is non-empty and contains no
                    // "html" text anywhere, so an HTML page in place of JSON leaves the previous
                    // cache file untouched.
                    if(response != null && response.length() > 0 && !response.contains("html")){
                        File mFile = null;
                        mFile = new File(((ApplicationMinovo)mAct.getApplication()).cacheSaveDir, "8dej392sd2017");
                        // The old copy is removed first, so the file holds only the newest
                        // response.
                        if(mFile.exists()){
                            mFile.delete();
                        }
                        FileOutputStream fos = new FileOutputStream(mFile);
                        try {
                            fos.write(response.toString().getBytes());
                            fos.close();
                        } catch (Exception e) {
                            mFile.delete();
                            fos.close();
                            throw e;
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","[중요] 파싱 에러 네트워크 데이터 에러 "+e.getMessage());
                }finally{
                    // The listener is always answered from readJson, never from the response
                    // string, so it receives the new download, an earlier cache, or the asset.
                    // Both branches do the same thing, and null is passed when those bytes do not
                    // parse as JSON.
                    if(mListener != null) {
                        if(response != null && response.toString().length() > 0){
                            try {
                                JSONObject obj = new JSONObject(new String(readJson()));
                                mListener.onComplete(obj);
                            } catch (Exception e) {
                                mListener.onComplete(null);
                                ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","[중요]저장 파일 읽기 에러"+e.getMessage());
                            }
                        }else{
                            try {
                                JSONObject obj = new JSONObject(new String(readJson()));
                                mListener.onComplete(obj);
                            } catch (Exception e) {
                                mListener.onComplete(null);
                                ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","[중요]저장 파일 읽기 에러"+e.getMessage());
                            }
                        }

                    }
                }

            }

            @Override
            public void onFailed(Throwable ex) {
                Utils.Print("ADFragmentDatas onErrorResponse error "+ex.getMessage());
                String message ="접속 에러";
                if(mListener != null){
                    try {
                        JSONObject obj = new JSONObject(new String(readJson()));
                        mListener.onComplete(obj);
                        message += " + 저장 파일 읽기 성공;;";
                    } catch (Exception e) {
                        message +=" + [중요]저장 파일 읽기 에러";
                        mListener.onComplete(null);
                    }
                }
                ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA",message,ex);
            }
        }));


        return this;
    }

    public int getDealSize(){
        if(mDealData == null){
            return 0;
        }
        return mDealData.size();
    }

    /**
     * Reads the whole cache file into an array sized by its length. If the file does not exist,
     * the method falls through to the bundled asset; if reading throws, it logs the error, shows a
     * toast only when SERVER_TARGET is "dev", and also returns the asset bytes.
     */
    public byte[] readJson(){
        Utils.Print("ADFragmentDatas readDefineJson");
        try {

            File mFile = new File(((ApplicationMinovo ) mAct.getApplication()).cacheSaveDir, "8dej392sd2017");
            if(mFile.exists()){
                FileInputStream fis = new FileInputStream(mFile);
                // Convert text file into bytes
                byte[] data = new byte[(int) mFile.length()];
                Utils.Print("ADFragmentDatas  length "+mFile.length());
                fis.read(data);
                fis.close();
                Utils.Print("ADFragmentDatas  success");
                return data;
            }

        } catch (Exception e) {
            if(Cons.SERVER_TARGET.equals("dev")){
                Toast.makeText(mAct, "tab.json 로딩 에러" , Toast.LENGTH_SHORT).show();
            }
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","저장 파일 읽기 에러 "+e.getMessage());

        }

        return Utils.readAssetFile(mAct, "tab.json");
    }

    /**
     * Same read as readJson but returns a parsed object. A JSONException (bad contents) and any
     * other exception are logged under different messages, and both give null.
     */
    public JSONObject getSaveData(){

        try {
            byte[] data = readJson();
            String jsonStr = new String(data);
            return new JSONObject(jsonStr );
        } catch (JSONException e) {
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","저장 파일 읽기 에러 "+e.getMessage());
            e.printStackTrace();
        }catch (Exception e) {
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","에셋 파일 읽기 에러 "+e.getMessage());
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A null json is first replaced with the saved data. If that is also null, only dynamic tabs
     * are rebuilt, from the asset. Each section parser catches its own errors, so one malformed
     * section does not stop the rest from loading.
     */
    public void parsingExtraFragmentData(JSONObject json, Context ctx){
        Utils.Print("ADFragmentDatas parsing");

        if(json == null){
            json = getSaveData();
        }
        if(json == null){
            parsingDynamicTabs(null);
            return;
        }
        parsingBufTab(json,ctx);
        parsingExtraDealTab(json);
        parsingDynamicTabs(json);
        parsingExtraBestDealTab(json);
        parsingExtraEvnetTab(json);
        parsingCategoryList(json);
    }

    /**
     * 다이나믹 탭을 파싱
     * @param json
     */
    public void parsingDynamicTabs(final JSONObject json) {

        // TABS is created if missing and always cleared, so each parse rebuilds the tab list from
        // scratch instead of adding to old entries.
        try {
            //기본값
            if(TabAllCell.getInstance(mAct).TABS == null){
                TabAllCell.getInstance(mAct).TABS = new ArrayList<JSONObject>();
            }

            // Formatting the current Seoul time as yyyyMMddHHmm and parsing it as a long gives a
            // number that grows with time, so START and END strings in the same format can be
            // compared with it as plain numbers.
            SimpleDateFormat sdf = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA);
            sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

            TabAllCell.getInstance(mAct).TABS.clear();
            long time = Long.parseLong(sdf.format(new Date()));

            // A null json or one without a TABS key falls back to the TABS array of the bundled
            // asset, so the tab bar is never built from nothing.
            if (json == null || !json.has("TABS")) {
                //fail
                byte[] data = Utils.readAssetFile(mAct, "tab.json");
                JSONObject jsonObject = new JSONObject(new String(data));
                JSONArray arr = jsonObject.getJSONArray("TABS");
                parsingDynamicCellTabs(arr, time);
            } else {
                JSONArray arr = json.getJSONArray("TABS");
                parsingDynamicCellTabs(arr, time);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","동적탭 파싱 에러 1 "+e.getMessage());
        }
    }

    /**
     * Adds to TABS each tab whose SHOWA is exactly "Y" and whose window contains now, then sorts
     * them by INDEX. Both bounds are inclusive: a tab is kept when start <= now <= end, for
     * example START 1200 and END 1300 keep it at 1200, 1250 and 1300. An empty START or END
     * defaults to now, so that bound always passes.
     */
    public void parsingDynamicCellTabs(JSONArray tabArr, long time){
        try {
            for(int index=0 ; index < tabArr.length() ; index++){
                JSONObject tab = tabArr.getJSONObject(index);
                String useTab = Utils.getData(tab,"SHOWA");
                if(!useTab.equals("Y")){
                    //사용하지 않는 탭
                    continue;
                }
                String startTime = Utils.getData(tab,"START");
                String endTime = Utils.getData(tab, "END");

                // A START or END that is not numeric makes parseLong throw. The catch below then
                // ends the loop before the sort, so TABS keeps only the tabs added so far, in
                // array order.
                long start = Utils.isEmpty(startTime) ? time : Long.parseLong(startTime);
                long end = Utils.isEmpty(endTime) ? time : Long.parseLong(endTime);

                if(start > time){
                    //시작 안함
                    continue;
                } else if(end < time){
                    //이미 끝남
                    continue;
                }

                TabAllCell.getInstance(mAct).TABS.add(tab);
            }
            //정렬을 해줌 (기본 데이타 정렬 , 동적 탭 데이터 정렬)
            Collections.sort(TabAllCell.getInstance(mAct).TABS, new DynamicTabSort());

        }catch (Exception e){
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","동적탭 파싱 에러 2 "+e.getMessage());
        }
    }

    /**
     * Orders tabs by ascending INDEX. Collections.sort is stable, so tabs with equal INDEX keep
     * their array order, and a failure reading either value also counts as equal.
     */
    class DynamicTabSort implements Comparator<JSONObject> {

        @Override
        public int compare(JSONObject lhs, JSONObject rhs) {
            try {
                int lhsIndex = Utils.getIntData(lhs,"INDEX");
                int rhsIndex = Utils.getIntData(rhs,"INDEX");
                if(lhsIndex < rhsIndex){
                    return -1;
                }else if(lhsIndex > rhsIndex){
                    return 1;
                }else{
                    return 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return 0;
        }

    }
/**
 * Builds the image address from the prefix (a built-in default when BUF_TAB_IMAGE_PREURL is
 * absent) plus BUF_TAB_IMAGE_AOS plus "_aos.jpg". Glide fetches it with DATA disk caching, and
 * because every callback is empty, the only effect is that the source file is stored in Glide's
 * disk cache. A missing BUF_TAB or BUF_TAB_IMAGE_AOS throws and is logged.
 */
public void parsingBufTab(JSONObject json, final Context ctx ){
    try {


        JSONObject bufjson = json.getJSONObject("BUF_TAB");
        String preUrl = bufjson.optString("BUF_TAB_IMAGE_PREURL", "http://img.shop.example");
        String imageUrl = preUrl + bufjson.getString("BUF_TAB_IMAGE_AOS");

        Glide.with(ctx).asBitmap().load(imageUrl+"_aos.jpg").diskCacheStrategy(DiskCacheStrategy.DATA).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
            }
        });

    } catch (Exception e) {
        AppLog.e("parsingBufTab error"+ "error " + ctx + " : " + ctx);
        e.printStackTrace();
        ErrorLogSend.getInstance(ctx).Send("DATA_TABDATA","버퍼탭 파싱 에러 "+e.getMessage());
    }

}
    /**
     * Rebuilds mDealData from HOTDEAL. url gets BASE_URL in front, while logo, smalllogo (taken
     * from the "deal" key) and logo350 get the image prefix in front. priority defaults to 7 when
     * absent.
     */
    public void parsingExtraDealTab(JSONObject json){


        if(mDealData == null){
            mDealData = new ArrayList<DealTabVo>();
        }else{
            mDealData.clear();
        }

        try {

            if( json.has("HOTDEAL")) {
                JSONArray jsonArr = json.optJSONArray("HOTDEAL");
                String strUrl = json.optString("HOTDEAL_PREURL", "http://img.shop.example/images");

                for( int i=0 ; i < jsonArr.length(); i++){ // 최대 6개 까지만 추가
                    // With ten entries, indices 0 to 5 are added and the loop stops at 6; with
                    // four, all four are added.
                    if( i >= Math.min(6, jsonArr.length()))
                        break;

                    DealTabVo vo = new DealTabVo();

                    JSONObject tempJson = jsonArr.getJSONObject(i);
                    vo.mall = Utils.getData(tempJson,"mall");
                    vo.title = Utils.getData(tempJson,"title");
                    vo.url = Cons.BASE_URL+ Utils.getData(tempJson,"url");
                    vo.logo = strUrl + Utils.getData(tempJson,"logo");
                    vo.shopcode = Utils.getData(tempJson,"shopcode");//상점코드
                    vo.smalllogo = strUrl + Utils.getData(tempJson,"deal");
                    vo.file = Utils.getData(tempJson,"file");
                    vo.logo350 = strUrl + Utils.getData(tempJson,"logo350");
                    vo.priority =  tempJson.optInt("priority",7);
                    Utils.Print("parsingExtraDealTab HOTDEAL vo  "+vo.toString());

                    mDealData.add(vo);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","딜탭 파싱 에러 "+e.getMessage());
            Utils.Print("parsingExtraDealTab HOTDEAL exception  " +e.toString());
        }catch (Exception e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","딜탭 파싱 에러 "+e.getMessage());
            Utils.Print("parsingExtraDealTab HOTDEAL exception  " +e.toString());

        }

    }

    /**
     * Reads the BestdealtabJsonArr array inside the BESTDEAL object and maps up to eight elements
     * to ExtraBestDealVo with Gson. If BESTDEAL is not an object or lacks that array, the chained
     * call throws, the catch logs it, and the list stays empty.
     */
    public void parsingExtraBestDealTab(JSONObject json){

        if(mBestDealData == null){
            mBestDealData = new ArrayList<ExtraBestDealVo>();
        }else{
            mBestDealData.clear();
        }

        // This log line is outside the try, so it relies on parsingExtraFragmentData never passing
        // null here.
        Utils.Print("parsingExtraBestDealTab BESTDEAL "+json.toString());
        try {
            if( json.has("BESTDEAL")) {

                JSONArray jsonArr = json.optJSONObject("BESTDEAL").optJSONArray("BestdealtabJsonArr");
                Utils.Print("parsingExtraBestDealTab BESTDEAL "+jsonArr.toString());
                Utils.Print("parsingExtraBestDealTab BESTDEAL length  "+jsonArr.length());
                for( int i=0; i < jsonArr.length() && i < 8; i++) {
                    ExtraBestDealVo vo = new GsonBuilder().serializeNulls().create().fromJson(jsonArr.optString(i), ExtraBestDealVo.class);
                        mBestDealData.add(vo);
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","베스트딜탭 파싱 에러 "+e.getMessage());
            Utils.Print("parsingExtraBestDealTab BESTDEAL exception  " + e.toString());
        }
    }

    /**
     * Rebuilds mEventTabData from the EVENT_TAB array; each element's JSON text is mapped to
     * EventTabListVo by Gson. A failure on one element stops the loop and keeps the entries added
     * before it.
     */
    private void parsingExtraEvnetTab(JSONObject json){

        if(mEventTabData == null){
            mEventTabData = new ArrayList<EventTabListVo>();
        }else{
            mEventTabData.clear();
        }


        Utils.Print("parsingExtraEvnetTab EVENT_TAB "+json.toString());
        try {
            if( json.has("EVENT_TAB")) {

                JSONArray jsonArr = json.optJSONArray("EVENT_TAB");
                Utils.Print("parsingExtraEvnetTab EVENT_TAB "+jsonArr.toString());
                Utils.Print("parsingExtraEvnetTab EVENT_TAB length  "+jsonArr.length());
                //최대 8개
                for( int i=0; i < jsonArr.length() && i < 8; i++) {

                    EventTabListVo vo = new GsonBuilder().serializeNulls().create().fromJson(jsonArr.get(i).toString(), EventTabListVo.class);

                    mEventTabData.add(vo);
                }
            }

        }catch (Exception e) {
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA","이벤트탭 파싱 에러 "+e.getMessage());
            Utils.Print("parsingExtraEvnetTab EVENT_TAB exception  " + e.toString());
        }
    }

    /**
     * Unlike the deal and event lists there is no cap, so every element of DDCATEGORY.list is
     * mapped. The list is cleared before the lookup, so a missing DDCATEGORY or list leaves it
     * empty rather than stale.
     */
    private void parsingCategoryList(JSONObject json){

        try {
            if(mCategoryList == null){
                mCategoryList = new ArrayList<>();
            }
            mCategoryList.clear();
            JSONArray jsonArr = json.getJSONObject("DDCATEGORY").getJSONArray("list");

            for(int i = 0; i < jsonArr.length(); i++) {
                DaeDaeCategory vo = new GsonBuilder().serializeNulls().create().fromJson(jsonArr.get(i).toString(), DaeDaeCategory.class);
                mCategoryList.add(vo);
            }

        } catch (Exception e){
            e.printStackTrace();
            ErrorLogSend.getInstance(mAct).Send("DATA_TABDATA", "대대카테고리 파싱 에러 "+e.getMessage());
            Utils.Print("parsingCategoryList CategoryInfo exception  " + e.toString());
        }
    }

    /**
     * An inner (non-static) class, so each instance needs an enclosing ExtraFragmentData to be
     * created; it pairs a tab's two Drawable images with its name, link and two log strings.
     */
    public class ExtraFragmentDataVo{
        public Drawable dTabImageoff;
        public String strUrl;
        public String strGooglLog;
        public String strGooglViewLog;
        public String strTabName;
        public Drawable dTabImageon;


        public ExtraFragmentDataVo(){

        }
        @Override
        public String toString() {
            return "ExtraFragmentDataVo{" +
                    "dTabImageoff=" + dTabImageoff +
                    ", strUrl='" + strUrl + '\'' +
                    ", strGooglLog='" + strGooglLog + '\'' +
                    ", strGooglViewLog='" + strGooglViewLog + '\'' +
                    ", strTabName='" + strTabName + '\'' +
                    ", dTabImageon=" + dTabImageon +
                    '}';
        }
    }

    public class ExtraFramgmentBannerDataVo{

        public String img_src;//String 이미지 URL
        public String link;//String 이동 URL

        public ExtraFramgmentBannerDataVo(){

        }
        @Override
        public String toString() {
            return "ExtraFramgmentBannerDataVo{" +
                    ", img_src='" + img_src + '\'' +
                    ", link='" + link + '\'' +
                    '}';
        }
    }

    /**
     * Static, so Gson can build it without an enclosing instance and fill each field from the JSON
     * key in its SerializedName. image_ios and dealtype are set only that way, since the
     * constructor does not take them.
     */
    public static class ExtraBestDealVo{

        @SerializedName("title")
        private String title;

        @SerializedName("shopcode")
        private String shopcode;

        @SerializedName("image_aos")
        private String image_aos;

        @SerializedName("image_ios")
        private String image_ios;

        @SerializedName("dealtype")
        private String dealtype;

        public ExtraBestDealVo(String title, String shopcode, String image_aos){
            this.title = title;
            this.shopcode = shopcode;
            this.image_aos = image_aos;

        }

        public String getTitle() {
            return title;
        }

        public String getShopcode() {
            return shopcode;
        }

        public String getImage_aos() {
            return image_aos;
        }

        public String getImage_ios() { return image_ios; }
        public String getDealtype() { return dealtype; }

    }
}
