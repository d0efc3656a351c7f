/*
 * Keeps the app's in-memory list of saved ("zzim") items and sends the server requests that add or
 * remove them, subscribe to or unsubscribe from categories, and manage price alerts. Callers use
 * the single shared instance and attach the current activity first; every request method returns
 * quietly if no live activity is attached. The *WhenLoggedIn and toggle methods pass through the
 * activity's login gate. After login, insertZzim, deleteZzim and unsubscribeCategory fetch two
 * credential values through Utilk.getT1Pd and hand them to a send* method, which posts the request
 * and reports back through ZzimListener. Each subscription is kept in the static DisposableHolder,
 * and the local items list is updated alongside the server calls.
 */
package com.minovo.android.util;

import android.app.Activity;
import android.text.TextUtils;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import minovo.api.MainApi;

import io.reactivex.Observable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

public class ZzimManager {

    /**
     * Held weakly so the manager does not keep a finished activity alive; it is replaced only
     * through attachActivity.
     */
    public WeakReference<MinovoBaseActivity> activityRef;
    /**
     * Local copy of saved items, filled by parseGoodsList and adjusted by the add and remove
     * paths; it is used only for local lookups and never sent to the server.
     */
    public ArrayList<ZzimItem> items = new ArrayList<ZzimItem>();
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    public static volatile ZzimManager instance = null;
    /**
     * Static and shared by every request; it is created lazily in resetState and never replaced or
     * disposed of in this class.
     */
    public static DisposableHolder disposables;

    /**
     * Status codes for requestPriceAlert: 1111, 1112 (1111+1) and 1114 (1111+3). They are not
     * final, so they can be reassigned.
     */
    public static  int TYPE_PRICE_ALERT = 1111;
    public static  int TYPE_STOCK_ALERT = TYPE_PRICE_ALERT+1;
    public static  int TYPE_RESTOCK_ALERT = TYPE_PRICE_ALERT+3;



    /**
     * Set true only when parseGoodsList sees a "goodsList" key, and set false again only by
     * resetState.
     */
    public boolean goodsListLoaded;

    /**
     * Going through resetState also makes sure the static disposables holder exists before any
     * request is sent.
     */
    public ZzimManager()
    {
        resetState();
    }



    /**
     * Double-checked locking: only the first caller to find the field null inside the lock builds
     * the instance, and later calls return it without locking.
     */
    public static ZzimManager getInstance() {
        if (instance == null) {
            synchronized (ZzimManager.class) {
                if (instance == null) {
                    instance = new ZzimManager();
                }
            }
        }
        return instance;
    }

    /**
     * Same lazy creation as getInstance, then rebinds the instance to the given activity on every
     * call.
     */
    public static ZzimManager getInstanceAttached(MinovoBaseActivity theActivity) {
        if (instance == null) {
            synchronized (ZzimManager.class) {
                if (instance == null) {
                    instance = new ZzimManager();
                }
            }
        }
        instance.attachActivity(theActivity);
        return instance;
    }


    /**
     * Saves one item using the first key that is present, checked in the order modelno, plno,
     * mkno, and mirrors the result in the local list on success. If no activity is attached, it
     * returns without calling the listener.
     */
    public void addZzimWhenLoggedIn(final String modelno, final String plno, final String mkno,  final ZzimListener listener){
        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        // The login callback is a Kotlin function type, so each lambda has to return a value; null
        // is returned for Unit.
        act.loginGate.checkLogin(act, isLogin -> {
            // The login check can complete after the screen has closed, so nothing is sent for a
            // finishing or destroyed activity.
            if (act.isFinishing() || act.isDestroyed()) return null;

            // 로그인 되었을 경우
            if (isLogin) {
                StringBuilder sb = new StringBuilder();

                // Only one key is sent, for example "G:123" when modelno passes isValid. When none
                // of the three is usable, nothing is sent and the listener is not called.
                if(AppUtils.isValid(modelno)) {
                    sb.append("G:").append(modelno);
                }else if(!AppUtils.isEmpty(plno)) {
                    sb.append("P:").append(plno);
                }else if(!AppUtils.isEmpty(mkno)) {
                    sb.append("M:").append(mkno);
                }else {
                    return null;
                }
                insertZzim(sb.toString(), new ZzimListener() {
                    @Override
                    public void onError() {
                        if (listener != null) {
                            listener.onError();
                        }
                    }

                    @Override
                    public void onData(JSONObject jObj) {}

                    @Override
                    public void onSuccess() {
                        if (listener != null) {
                            listener.onSuccess();
                        }
                        // Any matching local entry is removed before the new one is appended, so
                        // the same key does not appear twice in items.
                        ZzimManager.this.removeLocal(modelno, plno, mkno);
                        items.add(new ZzimItem(modelno, plno, mkno));
                    }
                });
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
            return null;
        });
    }

    /**
     * Sends a caller-built, comma-separated key list such as "G:1,P:2" unchanged after the login
     * check; the local items list is not updated.
     */
    public void addGoodsWhenLoggedIn(final String goodsListData,  final ZzimListener listener){
        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        act.loginGate.checkLogin(act, isLogin -> {
            if (act.isFinishing() || act.isDestroyed()) return null;

            // 로그인 되었을 경우
            if (isLogin) {
                insertZzim(goodsListData, listener);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
            return null;
        });
    }




    /**
     * Sends one of three alert requests, chosen by status, after login. The server reply reaches
     * the listener only through onData, and onSuccess is never called here. The price is sent only
     * for status 1111.
     */
    public void requestPriceAlert(final int status, final String modelno, final  int price, final ZzimListener mListener) {

        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            if (mListener != null) {
                mListener.onError();
            }
            return;
        }
        act.loginGate.checkLogin(act, isLogin -> {
            if (act.isFinishing() || act.isDestroyed()) return null;

            // 로그인 되었을 경우
            if (isLogin) {
                // Credentials are obtained before modelno is checked, so an empty modelno still
                // goes through getT1Pd before onError is reported.
                Utilk.Companion.getT1Pd(act,  (userID, tk)  ->{

                    Observable<String> ob = null;

                    if(AppUtils.isEmpty(modelno)){
                        if (mListener != null) {
                            mListener.onError();
                        }
                        return null;
                    }
                    // 1111 sends insertMinpriceItem with the price, 1112 sends deleteMinpriceItem
                    // and 1114 sends getMinpriceItem. Any other status leaves ob null and ends in
                    // onError.
                    if (status == TYPE_PRICE_ALERT ) {
                        ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).insertMinpriceItem(userID, tk, modelno, price);
                    } else if (status == TYPE_STOCK_ALERT ) {
                        ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).deleteMinpriceItem(userID, tk,modelno);
                    } else if ( status == TYPE_RESTOCK_ALERT ) {
                        ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).getMinpriceItem(userID, tk, modelno);

                    }

                    if(ob==null){
                        if (mListener != null) {
                            mListener.onError();
                        } return null;
                    }

                    // The subscription is added to the shared holder so it can be tracked together
                    // with the other requests.
                    disposables.add(RxHelper.subscribeWithCallback(ob, new ApiCallback<String>() {
                        @Override
                        public void onError(Throwable e) {
                            if (mListener != null) {
                                mListener.onError();
                            }
                        }

                        @Override
                        public void onSuccess(String jObj1) {
                            try {
                                // The reply is parsed only when there is a listener. A body that
                                // is not a JSON object goes to onError.
                                if(mListener!=null) {
                                       JSONObject jObj = new JSONObject(jObj1);
                                       mListener.onData(jObj);
                                }
                            } catch (Exception e) {
                                if (mListener != null) {
                                    mListener.onError();
                                }
                                e.printStackTrace();
                            }

                        }
                    }));
                    return null;
                });
            } else {
                if (mListener != null) {
                    mListener.onError();
                }
            }
            return null;
        });
    }

    /**
     * Removes at most one local entry: the first item that matches on modelno, then plNo, then
     * makerModelNo. Empty keys never match, so passing all-empty keys changes nothing.
     */
    public void removeLocal(String modelno, String pl, String mk){

        if(items==null || items.size() ==0) return;

        for (int i=0;i<items.size();i++ ){

            ZzimItem v = items.get(i);
            // Removing inside the loop is safe only because the loop breaks right away; continuing
            // would skip the element that shifts into index i.
            if((!AppUtils.isEmpty(modelno)  && !AppUtils.isEmpty(v.modelno) && v.modelno.equals(modelno))){
                items.remove(i);
                break;
            } else    if((!AppUtils.isEmpty(pl) && !AppUtils.isEmpty(v.plNo) && v.plNo.equals(pl))){
                items.remove(i);
                break;
            } else  if((!AppUtils.isEmpty(mk) && !AppUtils.isEmpty(v.makerModelNo) && v.makerModelNo.equals(mk))){
                items.remove(i);
                break;
            }
        }

    }

    /**
     * Each of the three arguments may hold comma-separated values and is split. With modelno
     * "100,200" and empty pl and mk, the request body becomes "G:100,G:200". All three arguments
     * must be non-null because split is called on each of them.
     */
    public void removeWhenLoggedIn(final String modelno, final String pl, final String mk, final  ZzimListener listener) {
        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        act.loginGate.checkLogin(act, isLogin -> {
            if (act.isFinishing() || act.isDestroyed()) return null;

            // 로그인 되었을 경우
            if (isLogin) {
                StringBuilder sb = new StringBuilder();

                // An empty string splits into one empty element, which the emptiness checks drop,
                // so an unused key adds nothing.
                String[] models = modelno.split(",");

                for (String val : models) {
                    if (AppUtils.isValid(val)) {
                        if (!TextUtils.isEmpty(sb)) sb.append(",");
                        sb.append("G:").append(val);
                    }
                }
                String[] pls = pl.split(",");
                for (String val : pls) {
                    if (!AppUtils.isEmpty(val)) {
                        if (!TextUtils.isEmpty(sb)) sb.append(",");
                        sb.append("P:").append(val);
                    }
                }

                String[] mks = mk.split(",");
                for (String val : mks) {
                    if (!AppUtils.isEmpty(val)) {
                        if (!TextUtils.isEmpty(sb)) sb.append(",");
                        sb.append("M:").append(val);
                    }
                }

                // If every value was empty, nothing is sent and the listener is not told.
                if (TextUtils.isEmpty(sb)) return null;
                // The local list is updated before the server replies, so it stays changed even if
                // the delete request fails later.
                removeLocal(modelno, pl, mk);
                deleteZzim(sb.toString(), listener);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
            return null;
        });
    }

    /**
     * Passes a prebuilt key list straight to deleteZzim after login and leaves the local items
     * list unchanged.
     */
    public void deleteWhenLoggedIn(final String modelnos, final  ZzimListener listener) {
        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        act.loginGate.checkLogin(act, isLogin -> {
            if (act.isFinishing() || act.isDestroyed()) return null;

            // 로그인 되었을 경우
            if (isLogin) {
                deleteZzim(modelnos, listener);
            } else {
                if (listener != null) {
                    listener.onError();
                }
            }
            return null;
        });
    }


     /**
      * Looks up only the local list and matches on modelno or plNo, not on makerModelNo. It
      * returns false before parseGoodsList or an add has filled the list.
      */
     public boolean containsZzim(String modelno, String pl){
        if(items==null || items.size() ==0) return false;

      for (int i=0;i<items.size();i++ ){

          ZzimItem v = items.get(i);
          if((AppUtils.isValid(modelno)  && AppUtils.isValid(v.modelno) && modelno.equals(v.modelno))){
              return true;
          } else if((!AppUtils.isEmpty(pl) && !AppUtils.isEmpty(v.plNo) && pl.equals(v.plNo))){
              return true;
          }
      }
      return false;
    }

    /**
     * Returns Unit so it can serve as the body of the getT1Pd callback. The request map holds the
     * two credentials, the key list and the app version. On success it raises both
     * SUBSCRIBE_STATE_CHANGE flags and sends a change notice, whatever the reply body contains.
     */
    public final Unit sendZzimDelete(MinovoBaseActivity act,  String models, ZzimListener listener, String t1, String pd){
        if (act.isFinishing() || act.isDestroyed()) return null;

        HashMap<String, String> items = new HashMap<>();
        items.put("t1", t1);
        items.put("pd", pd);
        items.put("modelnos", models);
        items.put("ver", act.getAppVersion());
        AppLog.debug("models : " + models);
        // The pd value is written as *** in the debug URL, so it never appears in the log.
        AppLog.debug("[postZzimDelete] " + (Constants2.HTTPS_HOST_URL) + "/m/api/requestZzimDelete.jsp?modelnos=" + models + "&t1=" + t1 + "&pd=***");
        Observable<String> ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).deleteZzim(items);
        disposables.add(
                RxHelper.subscribeWithCallback(ob, new ApiCallback<String> (){

                    @Override
                    public void onError(Throwable e) {
                        if(listener!=null) {
                            listener.onError();
                        }
                        AppUtils.log("ZZimListData error " + e.toString() );
                        e.printStackTrace();

                    }
                    @Override
                    public void onSuccess(String jObj1) {

                            if(listener!=null) {
                               listener.onSuccess();
                            }

                            // These preference flags, together with notifyZzimChanged, tell other
                            // screens that the saved set has changed.
                            MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE", true);
                            MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", true);
                            Utilk.Companion.notifyZzimChanged(act);
                    }
                }));
        return null;
    }

    /**
     * Posts to the same deleteZzim endpoint as sendZzimDelete, but sends type and cate instead of
     * modelnos. Success handling is the same as in sendZzimDelete.
     */
    public final Unit sendUnsubscribe(MinovoBaseActivity act, String type, String cateIdx, ZzimListener listener, String t1, String pd){
        if (act.isFinishing() || act.isDestroyed()) return null;

        HashMap<String, String> items = new HashMap<>();
        items.put("t1", t1);
        items.put("pd", pd);
        items.put("type", type);
        items.put("cate", cateIdx);
        items.put("ver", act.getAppVersion());
        // The tracking event is sent before the request is subscribed, so it is recorded even if
        // the request then fails.
        Observable<String> ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).deleteZzim(items);
        ((ApplicationMinovo)act.getApplication()).trackAirBridgeEvent("airbridge.unsubscribe", "event", "multitasking");

        disposables.add(
                RxHelper.subscribeWithCallback(ob, new ApiCallback<String> (){
                    @Override
                    public void onError(Throwable e) {
                        if(listener!=null) {
                            listener.onError();
                        }
                        AppUtils.log("ZZimListData error " + e.toString() );
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String jObj1) {

                        if(listener!=null) {
                            listener.onSuccess();
                        }
                        MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE", true );
                        MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", true);
                        Utilk.Companion.notifyZzimChanged(act);

                    }
                }));
        return null;
    }

    /**
     * Unlike the delete path, this one reads the reply: a "result" value of "0" leads to onError
     * and anything else to onSuccess.
     */
    public final Unit sendZzimInsert(MinovoBaseActivity act, String models, ZzimListener listener, String t1, String pd){
        if (act.isFinishing() || act.isDestroyed()) return null;

        HashMap<String, String> items = new HashMap<>();
        items.put("t1", t1);
        items.put("pd", pd);
        items.put("modelnos", models);
        items.put("ver", act.getAppVersion());
        AppLog.debug("[postZzimInsert] " + (Constants2.HTTPS_HOST_URL) + "/m/api/requestZzimInsert.jsp?modelnos=" + models + "&t1=" + t1 + "&pd=***");
        Observable<String> ob = RetrofitProvider.getInstance(act).createGsonService(MainApi.class, true).insertZzim(items);

        disposables.add(
                RxHelper.subscribeWithCallback(ob, new ApiCallback<String> () {
                    @Override
                    public void onError(Throwable e) {
                        if(listener!=null) {
                            listener.onError();
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onSuccess(String jObj1) {

                        try {
                            JSONObject jObj = new JSONObject(jObj1);

                            // A reply without "result" throws JSONException, which skips the
                            // preference flags below and ends in onError.
                            String result = jObj.get("result").toString();
                            if (listener != null && !result.equals("0")) {

                                listener.onSuccess();
                            } else if (listener != null) {

                                listener.onError();
                            }

                            // The flags and the change notice follow any parsed reply, including
                            // one whose result is "0".
                            MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE", true);
                            MinovoPrefs.getInstance(act).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", true);
                            Utilk.Companion.notifyZzimChanged(act);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            if(listener!=null) {
                                     listener.onError();
                            }
                        }
                    }
                }));
        return null;
    }

    /**
     * Returns without calling the listener when no activity is attached; otherwise it sends the
     * request once the credentials arrive.
     */
    public void deleteZzim(String models, final ZzimListener listener) {

        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            return ;
        }

        // The send* methods return Unit, so they fit directly as the two-argument credential
        // callback.
        Utilk.Companion.getT1Pd(act, (userID, tk)-> sendZzimDelete(act, models, listener, userID, tk));

    }

    public void unsubscribeCategory(String type, String cateIdx, final ZzimListener listener) {

        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            return ;
        }
        Utilk.Companion.getT1Pd(act, (userID, tk)-> sendUnsubscribe(act, type, cateIdx, listener, userID, tk));

    }


    /**
     * Entry point that adds items without a login check; the *WhenLoggedIn methods call it after
     * the gate passes.
     */
    public void insertZzim(final String models, final ZzimListener listener) {

        if(activityRef==null || activityRef.get()==null){
            return;
        }
        MinovoBaseActivity act = activityRef.get();
        if(act ==null){
            return ;
        }
        Utilk.Companion.getT1Pd(act, (userID, tk)->   sendZzimInsert(act, models, listener, userID, tk));
    }

    /**
     * onData is used only by requestPriceAlert; the add, delete and unsubscribe paths report only
     * onSuccess or onError.
     */
    public interface ZzimListener {
        void onError();

        void onData(JSONObject jObj);

        void onSuccess();

    }

    /**
     * An inner class, so each item holds a reference to its enclosing manager and needs an
     * instance to be created.
     */
    public class ZzimItem {
        public String modelno;
        public String plNo;
        public String makerModelNo;
        /**
         * Reads p_pl_no, modelno and mksp_model_no. Any exception is swallowed, so fields that
         * were not read stay null.
         */
        public ZzimItem(JSONObject jsonObject) {
            try{

                plNo = AppUtils.getJsonString(jsonObject, "p_pl_no");
                modelno = AppUtils.getJsonString(jsonObject, "modelno");
                makerModelNo = AppUtils.getJsonString(jsonObject, "mksp_model_no");
            } catch(Exception e){
            }
        }

        public ZzimItem(String modelno, String plNo, String makerModelNo) {
            this.modelno = modelno;
            this.plNo = plNo;
            this.makerModelNo = makerModelNo;
        }

        /**
         * The output covers modelno and plNo only and leaves out makerModelNo.
         */
        @Override
        public String toString() {
            return "ZzimListDataVo{" +
                    "modelno='" + modelno + '\'' +
                    ", p_pl_no='" + plNo + '\'' +
                    '}';
        }
    }


    /**
     * Creates a new reference only when the activity changes. A cleared reference never equals a
     * live activity, so it is also replaced.
     */
    public void attachActivity(MinovoBaseActivity theActivity) {
        if(activityRef==null || activityRef.get()!=theActivity) {
            activityRef = new WeakReference<MinovoBaseActivity>(theActivity);
        }
    }

    /**
     * A null argument leaves the list untouched. Otherwise the list is cleared first, so a reply
     * without "goodsList" empties it, and an error partway through the array leaves only the items
     * read before it.
     */
    public void parseGoodsList(JSONObject jsonObject) {
        if(jsonObject==null) return;
        try {

            items.clear();
            if(jsonObject.has("goodsList")) {
                goodsListLoaded=true;
                JSONArray ja = jsonObject.getJSONArray("goodsList");
                for (int i = 0; i < ja.length(); i++) {
                    ZzimItem p = new ZzimItem(ja.getJSONObject(i));
                    items.add(p);
                }

            }

        } catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sends the add or remove first and then records a tracking event. The event is sent right
     * away, not after the server replies, so it is sent even if login or the request later fails.
     */
    public void toggleZzim( boolean fZzim, String modelno, String pl, ZzimListener mListener) {

        if(!fZzim) {
            removeWhenLoggedIn(modelno,  pl, "", mListener);
        } else {
            addZzimWhenLoggedIn( modelno,  pl,"", mListener);
        }
        try {

            String type = "MODELNO";
            String value = modelno;
            // For the event value, the part after the first colon is used. With pl "P:55" the
            // value is "55". A modelno that passes isValid and holds a colon, such as "X:9",
            // becomes "9".
            if (!AppUtils.isValid(modelno)) {
                type = "PLNO";
                value = pl.contains(":")?pl.split(":")[1]:pl;
            } else if(modelno.contains(":")) {
                value  =modelno.split(":")[1];
            }
            if(activityRef==null || activityRef.get()==null){
                return ;
            }

            MinovoBaseActivity act =  activityRef.get();
            if(act ==null) {
                return ;
            }
            if( fZzim) {

                ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.subscribe", type, value);
            } else {
                ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.unsubscribe", type, value);

            }
        } catch (Exception e) {

        }
    }

    /**
     * Like toggleZzim, but it also carries the mk key. When modelno is not valid, the event value
     * is mk if it is non-empty and otherwise pl, unstripped, so mk must be non-null in that case.
     */
    public void toggleZzimWithMaker( boolean fZzim, String modelno, String pl,String mk, ZzimListener mListener) {

        if(!fZzim) {
            removeWhenLoggedIn(modelno,  pl, mk, mListener);
        } else {
            addZzimWhenLoggedIn( modelno,  pl,mk, mListener);
        }
        try {

            String type = "MODELNO";
            String value = modelno;

            // The type stays "PLNO" even when the value comes from mk.
            if (!AppUtils.isValid(modelno)) {
                type = "PLNO";
                if(!mk.isEmpty()) {
                    value = mk;
                }else {
                    value = pl;
                }
            }
            if(activityRef==null || activityRef.get()==null){
                return ;
            }
            MinovoBaseActivity act =  activityRef.get();
            if(act ==null) return;

            if( fZzim) {
                ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.subscribe", type, value);
            } else {
                ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.unsubscribe", type, value);

            }
        } catch (Exception e) {

        }
    }

    /**
     * goodslistdata and, when it is empty, mListener must be non-null: isEmpty and onError are
     * called without null checks.
     */
    public void toggleZzimList( boolean fZzim, String goodslistdata,  ZzimListener mListener) {

        // An empty list is reported as an error at once and never reaches the login gate.
        if(goodslistdata.isEmpty()){
            mListener.onError();
            return;
        }

        if(!fZzim) {
            deleteWhenLoggedIn(goodslistdata, mListener);
        } else {
            addGoodsWhenLoggedIn(goodslistdata, mListener);
        }
        try {
            String[] array  = goodslistdata.split(",");
            if(activityRef==null || activityRef.get()==null){
                return ;
            }
            MinovoBaseActivity act = (MinovoBaseActivity) activityRef.get();
            // When five or more entries are removed at once, a single "multitasking" unsubscribe
            // event replaces the per-item events.
            if(array.length>=5 && !fZzim) {
                if(act ==null) {
                    return ;
                }
                ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.unsubscribe", "event", "multitasking");
                return ;
            }
            if(act ==null) {
                return ;}

            String type = "MODELNO";
            String value = "";
            for(String v: array) {
                try {
                    if(fZzim) {
                        // Entries starting with "G" are sent as MODELNO with "G:" removed. Any
                        // other entry is sent as PLNO with "P:", "M:" and "M1:" removed. For
                        // example, "G:1,P:2" sends MODELNO 1 and PLNO 2.
                        if (v.startsWith("G")) {
                            value = v.replace("G:", "");
                            type = "MODELNO";
                        } else {
                            value = v.replace("P:", "")
                                    .replace("M:", "")
                                    .replace("M1:", "");
                            type = "PLNO";
                        }


                        ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.subscribe", type, value);
                    } else {
                        if (v.startsWith("G")) {
                            value = v.replace("G:", "");
                            type = "MODELNO";
                        } else {
                            value = v.replace("P:", "")
                                    .replace("M:", "")
                                    .replace("M1:", "");
                            type = "PLNO";
                        }
                        ((ApplicationMinovo) act.getApplication()).trackAirBridgeEvent("airbridge.unsubscribe", type, value);
                    }
                } catch (Exception e) {
                }

            }
        } catch (Exception e) {

        }
    }


    /**
     * Empties the local list and clears the loaded flag, but reuses an existing disposables holder
     * instead of replacing it.
     */
    public void resetState(){
        items.clear();
        goodsListLoaded = false;

        if(disposables==null) {
            disposables = new DisposableHolder();
        }
    }
}
