/*
 * Keeps an in-memory list of the account's zzim entries and sends add, remove, folder-move and
 * min-price requests to the server. Each request method first asks TokenManager for a token and
 * member number, derives pd through Utils.getPD, then starts an Rx call whose disposable goes into
 * the shared static holder, and reports back through OnZzimListData. DownloadZzimListData refills
 * the cache from the server's goodsList, a successful insert appends to it, a split delete removes
 * from it before its request goes out, and isZzim answers lookups from it. One instance is shared
 * through getInstance, which must run before any request so that the disposable holder exists and
 * the activity is set.
 */
package com.minovo.android.util;

import android.content.ContentValues;
import android.text.TextUtils;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.utils.TokenManager;
import androidx.fragment.app.FragmentActivity;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZzimListData {
    /**
     * Shared instance handed out by getInstance; being public and static, any code can read it
     * directly.
     */
    public static ZzimListData mZzimListData = null;
    /**
     * Becomes true in the constructor and nothing in this class sets it back to false, so after
     * the first construction getInstance keeps reusing mZzimListData.
     */
    static boolean isLoad = false;
    /**
     * Collects the disposables of every Rx call started here; it is static and created only in
     * getInstance, so an instance built directly with the constructor has no holder until
     * getInstance has run once.
     */
    static DisposableHolder mCompositeDisposableHelper;

    /**
     * Activity used for tokens, preferences, the API helper and the application object;
     * getInstance overwrites it on every call, and callbacks read the field when they run, so they
     * use whichever activity was passed last.
     */
    FragmentActivity mAct;
    /**
     * Cached entries; replaced wholesale by setmDatas and edited one entry at a time by the insert
     * and split-delete paths.
     */
    ArrayList<ZzimListDataVo> mDatas;
    /**
     * Set when a response containing goodsList has been loaded, cleared by init, and read through
     * isfSetZzimData.
     */
    boolean fSetZzimData = false;

    /**
     * Example: the first call sees isLoad false and builds a new instance whose constructor sets
     * isLoad true; later calls skip construction and only swap in the given activity.
     */
    public static ZzimListData getInstance(FragmentActivity act){
        if(mZzimListData == null || !isLoad){
            mZzimListData = new ZzimListData();
        }
        mZzimListData.setAct(act);
        if(mCompositeDisposableHelper == null){
            mCompositeDisposableHelper = new DisposableHolder();
        }
        return mZzimListData;
    }

    /**
     * Marks the shared state as loaded and starts with an empty cache.
     */
    public ZzimListData(){
        isLoad = true;
        init();
    }

    public void setAct(FragmentActivity mAct) {
        this.mAct = mAct;
    }

    /**
     * An existing list is cleared rather than replaced, so references earlier returned by
     * getmDatas see it become empty.
     */
    public void init(){
        if(mDatas == null)
            mDatas = new ArrayList<ZzimListDataVo>();
        else
            mDatas.clear();
        fSetZzimData = false;
    }

    /**
     * Fetches the account's list and hands the parsed body to onResult; this method only ever
     * calls onResult, never onSuccess or onFail.
     */
    public void DownloadZzimListData(final OnZzimListData mListener){
        AppLog.e("[ZZIM] DOWNLOAD >>> ");
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                // Without a member number and token, nothing is requested and the listener gets no
                // callback. A token error is reported to the listener as null.
                if(!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    // pd is derived from the member number and travels with the token on every
                    // request in this class.
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    Utils.Print("ZZimListData " + Cons.DEPART_URL + "/m/api/requestMinpriceList.jsp?t1=" + token + "&pd="+ pd );

                    // Uses the same list endpoint as MinpriceRun does for MINPRICE_LIST.
                    Observable<String> call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).getRequestMinpriceList(token, pd);
                    // The disposable goes into the static holder shared by every request of this
                    // class.
                    mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            try {
                                if(mListener != null) {
                                    mListener.onResult(new JSONObject(object));
                                }
                                // The listener receives the parsed body before the cache is
                                // replaced. A body that is not JSON leaves the cache unchanged and
                                // the listener receives null.
                                setmDatas(new JSONObject(object));
                            }catch (Exception e){
                                // An exception thrown by the listener's own onResult also lands
                                // here, so the listener can be called a second time with null
                                // while the cache stays as it was.
                                if(mListener != null)
                                    mListener.onResult(null);
                            }
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            if(mListener != null)
                                mListener.onResult(null);
                        }
                    }));
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onResult(null);
            }
        });
    }

    /**
     * Starts the remove or add request and, without waiting for its outcome, fires the
     * application's subscribe or unsubscribe event; the mkno forwarded is an empty string.
     */
    public void toggleZzimListData(boolean isZzim, String modelno, String p_pl_no, final OnZzimListData mListener){
        if(!isZzim){    //찜 삭제
            deleteZzimSplit(modelno, p_pl_no,"", mListener);
        }else{
            InsertZzimListData(modelno, p_pl_no,"", mListener);
        }
        try {
            // The event key is modelno with type MODELNO, or p_pl_no with type PLNO when
            // Utils.isEmpty0 rejects modelno; a value holding a colon is cut to the part after the
            // first colon, so "P:12345" gives "12345" and "a:b:c" gives "b".
            String keyType = "MODELNO";
            if(Utils.isEmpty0(modelno)) {
                keyType = "PLNO";
                if(p_pl_no.contains(":")) {
                    String arr[] = p_pl_no.split(":");
                    modelno = arr[1];
                }else
                    modelno = p_pl_no;
            }else{
                if(modelno.contains(":")) {
                    String arr[] = modelno.split(":");
                    modelno = arr[1];
                }
            }
            if (isZzim) {
                ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent("airbridge.subscribe", keyType, modelno);
            } else {
                ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent("airbridge.unsubscribe", keyType, modelno);
            }
        }catch(Exception e){}
    }

    /**
     * Same as the four-argument form except that mkno is forwarded and the event value is used
     * without colon splitting; when modelno is rejected, a non-empty mkno is preferred over
     * p_pl_no.
     */
    public void toggleZzimListData(boolean isZzim, String modelno, String p_pl_no, String mkno, final OnZzimListData mListener){
        if(!isZzim){    //찜 삭제
            deleteZzimSplit(modelno, p_pl_no, mkno, mListener);
        }else{
            InsertZzimListData(modelno, p_pl_no, mkno, mListener);
        }
        try {
            String keyType = "MODELNO";
            if(Utils.isEmpty0(modelno)) {
                keyType = "PLNO";
                if(!mkno.isEmpty())
                    modelno = mkno;
                else
                    modelno = p_pl_no;
            }
            if(isZzim) {
                ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent("airbridge.subscribe", keyType, modelno);
            }else{
                ((ApplicationMinovo) mAct.getApplication()).doAirBridgeEvent("airbridge.unsubscribe", keyType, modelno);
            }
        }catch(Exception e){}
    }


    //찜 목록 추가
    public void InsertZzimListData(final String modelno, final String p_pl_no, final String mkno,  final OnZzimListData mListener){
        // Only one key is sent, chosen in the order modelno, p_pl_no, mkno and prefixed G:, P: or
        // M:; when none is usable the method returns without calling the listener.
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    StringBuffer sb = new StringBuffer();
                    if(!Utils.isEmpty0(modelno)) {
                        sb.append("G:");
                        sb.append(modelno);
                    }else{
                        if(!Utils.isEmpty0(p_pl_no)) {
                            sb.append("P:");
                            sb.append(p_pl_no);
                        }
                        else{
                            if(!Utils.isEmpty0(mkno)) {
                                sb.append("M:");
                                sb.append(mkno);
                            }else
                                return;
                        }
                    }
                    // On server success the listener hears first, then one cached entry matching
                    // any of the three keys is dropped and a fresh one appended, so adding an
                    // already cached item leaves a single entry.
                    postZzimInsert(sb.toString(), token, pd, new OnZzimListData() {
                        @Override
                        public void onSuccess() {
                            if(mListener != null) {
                                mListener.onSuccess();
                            }
                            deleteZzimData(modelno, p_pl_no, mkno);
                            mDatas.add(new ZzimListDataVo(modelno, p_pl_no, mkno));
                        }

                        @Override
                        public void onFail() {
                            if(mListener != null) {
                                mListener.onFail();
                            }
                        }

                        // Inserts never report through onResult.
                        @Override
                        public void onResult(JSONObject data) {

                        }
                    });

                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onFail();
            }
        });
    }
    /**
     * Looks only at the cache and matches on modelno or p_pl_no; mkno is not compared, and values
     * Utils.isEmpty0 rejects never match on either side.
     */
    public boolean isZzim(String modelno, String p_pl_no){
        if(mDatas == null || mDatas.size() == 0)
            return false;
        ZzimListDataVo vo;
        for(int i = 0 ; i <mDatas.size(); i++){
            vo = mDatas.get(i);
            if(!Utils.isEmpty0(modelno) && !Utils.isEmpty0(vo.modelno) && modelno.equals(vo.modelno))
                return true;
            if(!Utils.isEmpty0(p_pl_no) && !Utils.isEmpty0(vo.p_pl_no) && p_pl_no.equals(vo.p_pl_no))
                return true;
        }
        return false;
    }

    /**
     * Each argument may hold several comma-separated keys, which are joined into one id list in
     * the order models, plnos, mknos. Example: modelno "11,22", plno "7", mkno "9" builds
     * "G:11,G:22,P:7,M:9".
     */
    public void deleteZzimSplit(final String modelno, final String plno, final String mkno, final OnZzimListData listener) {
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    StringBuffer sbfId = new StringBuffer();
                    String[] strModelList = modelno.split(",");
                    for (String strModel : strModelList) {
                        if (!Utils.isEmpty0(strModel)) {
                            // A separator is added only once the list has content, so the result
                            // has no leading comma.
                            if (!TextUtils.isEmpty(sbfId)) sbfId.append(",");
                            sbfId.append("G:");
                            sbfId.append(strModel);
                        }
                    }
                    String[] strPlnoList = plno.split(",");
                    for (String strPlno : strPlnoList) {
                        if (!Utils.isEmpty0(strPlno)) {
                            if (!TextUtils.isEmpty(sbfId)) sbfId.append(",");
                            sbfId.append("P:");
                            sbfId.append(strPlno);
                        }
                    }

                    String[] strMkNoList = mkno.split(",");
                    for (String strMkNo : strMkNoList) {
                        if (!Utils.isEmpty0(strMkNo)) {
                            if (!TextUtils.isEmpty(sbfId)) sbfId.append(",");
                            sbfId.append("M:");
                            sbfId.append(strMkNo);
                        }
                    }
                    // With no usable key, no request is sent and the listener is not called.
                    if(TextUtils.isEmpty(sbfId)) return;
                    // The cache entry goes before the server answers, so a delete the server
                    // rejects still leaves the item out of the local list; matching uses the raw,
                    // unsplit argument strings.
                    deleteZzimData(modelno, plno, mkno);
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    postZzimDelete(sbfId.toString(), token, pd, listener);

                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(listener != null)
                    listener.onFail();
            }
        });
    }


    /**
     * Posts the prefixed id list as modelnos through the HTTPS service; any successful response
     * counts as success whatever its body, and sets the SUBSCRIBE_STATE_CHANGE preference to true.
     */
    public void postZzimDelete(String modelno, String token, String pd, final OnZzimListData listener){
        HashMap<String, String> params = new HashMap<>();
        params.put("t1", token);
        params.put("pd",pd);
        params.put("modelnos",modelno);

        Observable<String> call = ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true).requestZzimDelete(params);
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String body) {
                if(listener != null){
                    listener.onSuccess();
                }
                SharedPrefManager.getInstance(mAct).setValue("SUBSCRIBE_STATE_CHANGE",true);
            }

            @Override
            public void onFailed(Throwable t) {
                if(listener != null){
                    listener.onFail();
                }
                Utils.Print("ZZimListData error "+ t.toString());
                t.printStackTrace();
            }
        }));
    }

    /**
     * Unlike delete, the body is read: a result value of "0" is reported as onFail and any other
     * value as onSuccess.
     */
    public void postZzimInsert(String modelno, String token, String pd, final OnZzimListData listener){
        HashMap<String, String> params = new HashMap<>();
        params.put("t1", token);
        params.put("pd",pd);
        params.put("modelnos",modelno);

        Observable<String> call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class, true).requestPostZzimInsert(params);
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String body) {
               try {
                   JSONObject jsonObject = new JSONObject(body);
                   // A body without a result key throws JSONException, which reports onFail and
                   // leaves the preference unset.
                   String result = jsonObject.get("result").toString();
                   if(listener != null&& !result.equals("0")){
                       listener.onSuccess();
                   }else if(listener != null) {
                       listener.onFail();
                   }
                   // Set after any parsed response, including one whose result is "0".
                   SharedPrefManager.getInstance(mAct).setValue("SUBSCRIBE_STATE_CHANGE",true);
               } catch (JSONException e) {
                   e.printStackTrace();
                   if(listener != null)
                       listener.onFail();
                   Utils.Print("ZZimListData error "+ e.toString());
               }
            }

            @Override
            public void onFailed(Throwable t) {
                if(listener != null)
                    listener.onFail();
                Utils.Print("ZZimListData error "+ t.toString());
                t.printStackTrace();

            }
        }));
    }

    //폴더 이동...
    public void moveZzimFolder(final String toFolder, final String modelNo, final OnZzimListData mListener){
        // Builds a GET URL from ZZIM_FOLDER_MOVE_URL plus pd, t1, folder_id and selectedMoveItems;
        // a token error goes to onFail rather than onResult, and the cache is not touched.
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("pd", pd.toString());
                    contentValues.put("t1",token);
                    contentValues.put("folder_id",toFolder);
                    contentValues.put("selectedMoveItems",modelNo);
                    String urlData = Cons.ZZIM_FOLDER_MOVE_URL + Utils.makeParam(contentValues);
                    Utils.Print("ZZimListDataMove " + urlData);

                    Observable<String> call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class,true).getStringResponse(urlData);
                    mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String object) {
                            try {
                                // Both outcomes are reported through onResult, with null meaning
                                // the request failed. A body that is not JSON is also reported
                                // as null.
                                if(mListener != null){
                                    mListener.onResult(new JSONObject(object));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if(mListener != null)
                                    mListener.onResult(null);
                            }
                        }

                        @Override
                        public void onFailed(Throwable t) {
                            Utils.Print("ZZimListData error "+ t.toString());
                            t.printStackTrace();
                            if(mListener != null)
                                mListener.onResult(null);
                        }
                    }));
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onFail();
            }
        });
    }

    /**
     * Returns the live list itself, so callers see later refreshes and edits.
     */
    public ArrayList<ZzimListDataVo> getmDatas() {
        return mDatas;
    }

    /**
     * The cache is cleared before goodsList is looked for, so a response without that key empties
     * the list and leaves fSetZzimData as it was. The flag turns true before parsing, and a bad
     * element ends the loop with the entries read so far kept.
     */
    public void setmDatas(JSONObject data) {
        if(data == null)
            return;
        JSONArray zzimList = null;
        try {
            if(mDatas == null)
                mDatas = new ArrayList<>();
            mDatas.clear();
            if (data.has("goodsList")) {
                fSetZzimData = true;
                zzimList = data.getJSONArray("goodsList");
                for (int i = 0; i < zzimList.length(); i++) {
                    ZzimListDataVo vo = new ZzimListDataVo(zzimList.getJSONObject(i));
                    mDatas.add(vo);
                }
            }
        }catch (Exception e){
        }
    }

    /**
     * Inner non-static class, so every entry holds a reference to its enclosing ZzimListData.
     */
    public class ZzimListDataVo{
        public String p_pl_no;
        public String modelno;
        public String mkno;

        /**
         * mkno is filled from the mksp_model_no key; fields are read in order, so a failure
         * partway leaves the later ones null.
         */
        public ZzimListDataVo(JSONObject jObject){
            try{
                p_pl_no = Utils.getData(jObject,"p_pl_no");
                modelno = Utils.getData(jObject,"modelno");
                mkno = Utils.getData(jObject,"mksp_model_no");
            }catch (Exception e){
            }
        }

        public ZzimListDataVo(String modelno, String p_pl_no, String mkno) {
            this.modelno = modelno;
            this.p_pl_no = p_pl_no;
            this.mkno = mkno;
        }

        @Override
        public String toString() {
            return "ZzimListDataVo{" +
                    "modelno='" + modelno + '\'' +
                    ", p_pl_no='" + p_pl_no + '\'' +
                    '}';
        }
    }

    /**
     * Insert and delete paths report through onSuccess and onFail; download, folder move and
     * min-price replies arrive through onResult, with failures given as onResult(null) or onFail
     * depending on the method.
     */
    public interface OnZzimListData{
        void onSuccess();
        void onFail();
        public void onResult(JSONObject data);
    }

    public void setfSetZzimData(boolean data){
        this.fSetZzimData = data;
    }

    /**
     * Also reports true while mDatas is null.
     */
    public boolean isfSetZzimData() {
        return fSetZzimData || (mDatas==null);
    }

    /**
     * Removes at most one entry, the first whose modelno, p_pl_no or mkno equals the matching
     * non-empty argument; returning right after remove avoids the index shift that continuing the
     * loop would meet.
     */
    public void deleteZzimData(String modelno, String p_pl_no, String mkno){

        if(mDatas == null || mDatas.size() == 0)
            return;
        ZzimListDataVo vo;
        for(int i = 0 ; i <mDatas.size(); i++){
            vo = mDatas.get(i);
            if(!Utils.isEmpty0(modelno) && !Utils.isEmpty0(vo.modelno) && vo.modelno.equals(modelno)) {
                mDatas.remove(i);
                return;
            }
            if(!Utils.isEmpty0(p_pl_no) && !Utils.isEmpty0(vo.p_pl_no) && vo.p_pl_no.equals(p_pl_no)) {
                mDatas.remove(i);
                return;
            }
            if(!Utils.isEmpty0(mkno) && !Utils.isEmpty0(vo.mkno) && vo.mkno.equals(mkno)) {
                mDatas.remove(i);
                return;
            }
        }
    }

    /**
     * modelno is passed on unchanged, so it must already be the prefixed id list sent as modelnos;
     * neither the cache nor the event is updated here, and an empty string fails at once.
     */
    public void toggleZzimListDataFromSubscribeList(boolean isZzim, String modelno, final OnZzimListData mListener){
        if(modelno.isEmpty()){
            mListener.onFail();
            return;
        }
        if(!isZzim){    //찜 삭제
            deleteZzimlistaddparam(modelno, mListener);
        }else{
            InsertZzimlistaddparam(modelno, mListener);
        }

    }

    /**
     * Operation codes for MinpriceRun, 1111 to 1114 in the order insert, delete, list, get item.
     */
    public static int MINPRICE_INSERT = 1111;
    public static int MINPRICE_DELETE = MINPRICE_INSERT+1;
    public static int MINPRICE_LIST = MINPRICE_INSERT+2;
    public static int MINPRICE_GETITEM = MINPRICE_INSERT+3;
    /**
     * Runs one min-price request chosen by status; price is sent only for MINPRICE_INSERT and
     * modelno is ignored for MINPRICE_LIST. A parsed reply goes to onResult, while an unparsable
     * body, a request error or a token error calls onFail.
     */
    public void MinpriceRun(final int status, final String modelno, final int price, final OnZzimListData mListener){
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    String desc = "";
                    Observable<String> call = null;
                    if(status == MINPRICE_INSERT){  // insert
                        // With a listener present, an empty modelno ends in onFail before any
                        // request is built.
                        if(Utils.isEmpty0(modelno)){
                            if(mListener != null){
                                mListener.onFail();
                                return;
                            }
                        }
                        call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class,true)
                                .getRequestMinpriceInsert(token,pd,modelno,price);
                    }else if(status == MINPRICE_DELETE){
                        if(Utils.isEmpty0(modelno)){
                            if(mListener != null){
                                mListener.onFail();
                                return;
                            }
                        }
                        call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class,true)
                                .getRequestMinpriceDelete(token,pd,modelno);
                    }else if(status == MINPRICE_GETITEM){
                        if(Utils.isEmpty0(modelno)){
                            if(mListener != null){
                                mListener.onFail();
                                return;
                            }
                        }
                        call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class,true)
                                .getRequestMinpriceItem(token,pd,modelno);
                    }else if(status == MINPRICE_LIST){
                        // Only the list case fills desc, so the log line below shows a URL just
                        // for that status.
                        desc = Cons.DEPART_URL + "/m/api/requestMinpriceList.jsp?t1=" + token + "&pd="+ pd;
                        call = ApiHelper.getInstance(mAct).getService(MinovoApiService.class,true)
                                .getRequestMinpriceList(token,pd);
                    }
                    // A status other than the four codes leaves call null and ends in onFail.
                    if(call == null) {
                        mListener.onFail();
                        return;
                    }
                    Utils.Print("MinpriceInsert " + desc);
                    if(call!=null){
                        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(call, new RxJava2ApiCallBack<String>() {
                            @Override
                            public void onSuccess(String object) {
                                try {
                                    if(mListener != null){
                                        mListener.onResult(new JSONObject(object));
                                    }

                                }catch (Exception e){
                                    e.printStackTrace();
                                    if(mListener != null){
                                        mListener.onFail();
                                    }
                                }

                            }

                            @Override
                            public void onFailed(Throwable t) {
                                if(mListener != null){
                                    mListener.onFail();
                                }
                            }
                        }));
                    }
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onFail();
            }
        });
    }

    //찜 삭제
    public void deleteZzimlistaddparam(String goodslistdata, final OnZzimListData mListener) {
        // goodslistdata is sent to postZzimDelete as given, so it must already carry the G:, P: or
        // M: prefixes; the cache is not changed.
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    postZzimDelete(goodslistdata, token, pd, mListener);
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onFail();
            }
        });
    }

    //찜 등록
    public void InsertZzimlistaddparam(final String goodslistdata, final OnZzimListData mListener ){
        // Counterpart of deleteZzimlistaddparam for adds; the outcome follows postZzimInsert's
        // result check and the cache is not updated.
        TokenManager.getInstance(mAct).getToken(SharedPrefManager.getInstance(mAct).getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String memberNo, String msg) {
                if (!Utils.isEmpty(memberNo) && !Utils.isEmpty(token)) {
                    String pd = Utils.getPD(mAct, SharedPrefManager.getInstance(mAct), memberNo);
                    postZzimInsert(goodslistdata, token, pd, mListener);
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String token, String memberNo, int code) {
                if(mListener != null)
                    mListener.onFail();
            }
        });
    }

}
