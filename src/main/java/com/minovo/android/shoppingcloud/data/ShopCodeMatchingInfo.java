/*
 * Fetches shop mapping records (ShopInfo) and translates one shop code into another. A lazily
 * created singleton keeps the most recently supplied Context in a static field. Each lookup
 * subscribes to getData(), which fetches the full list through ShopInfoHelper, and scans it in
 * order. getShopMap and getShopMapSingle return the first record whose E_shop equals the code.
 * getMinovoShopCode and getMinovoShopCodeByShopName return the E_shop of a record found by S_shop
 * or E_name, or "0". A separate path reads a cached JSON array from shared preferences.
 */
package com.minovo.android.shoppingcloud.data;

import android.content.Context;

import com.minovo.android.shoppingcloud.service.ApiListener;
import com.minovo.android.shoppingcloud.service.ShopInfoHelper;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ShopCodeMatchingInfo {

    /**
     * Every getInstance call overwrites this, so each lookup uses whichever Context was passed
     * last.
     */
    private static Context context;

    private ShopCodeMatchingInfo(Context context){
        ShopCodeMatchingInfo.context = context;
    }

    /**
     * Stores the Context before touching the holder, so the instance is built with it; later calls
     * return the same object and only swap the stored Context.
     */
    public static ShopCodeMatchingInfo getInstance(Context context) {
        ShopCodeMatchingInfo.context = context;
        return ShopCodeMatcher.INSTANCE;
    }

    /**
     * The JVM initializes this holder on first access of INSTANCE, so the instance is created once
     * and lazily.
     */
    private static class ShopCodeMatcher{
        public static final ShopCodeMatchingInfo INSTANCE = new ShopCodeMatchingInfo(context);
    }


    public void getData(ApiListener listener){
        ShopInfoHelper.INSTANCE.getShopCodeInfo(context.getApplicationContext(),listener);
    }

    /**
     * Every lookup below subscribes to this stream: the request runs on an io thread and the list
     * arrives on the Android main thread, where the subscriber lambdas run.
     */
    public Observable<ArrayList<ShopInfo>> getData(){

       return ShopInfoHelper.INSTANCE.getShopCodeInfos(context.getApplicationContext())
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds one ShopInfo per element of the JSON array stored under SHOPCODEMAP, in array order;
     * a missing or empty value gives an empty list. Text that is not a JSON array of objects makes
     * Gson throw, and this method does not catch it.
     */
    public ArrayList<ShopInfo> getShopCodeListFromSharePreference(){
        ArrayList<ShopInfo> shopinfoList =  new ArrayList<>();

        String sharedShopcode = SharedPrefManager.getInstance(context).getStringValue("SHOPCODEMAP");
        if(sharedShopcode != null && !sharedShopcode.isEmpty()){
            JsonParser parser = new JsonParser();
            JsonArray jsonElements = parser.parse(sharedShopcode.trim()).getAsJsonArray();
            for (JsonElement je : jsonElements) {
                Gson gson = new GsonBuilder().serializeNulls().create();
                ShopInfo shopinfo = gson.fromJson(je.getAsJsonObject(), ShopInfo.class);
                shopinfoList.add(shopinfo);
            }
        }

        return shopinfoList;
    }

    /**
     * Cold stream: nothing is read until subscription, then one list (possibly empty) is emitted
     * and completed, or a parse failure goes to onError. No scheduler is set, so the read runs on
     * the subscribing thread.
     */
    public Observable<ArrayList<ShopInfo>> getShopCodeList(){
        Observable<ArrayList<ShopInfo>> temp = Observable.create(
            new ObservableOnSubscribe<ArrayList<ShopInfo>>() {
                @Override
                public void subscribe(ObservableEmitter<ArrayList<ShopInfo>> e) {
                    try {
                        ArrayList<ShopInfo> list = new ArrayList();

                        list = getShopCodeListFromSharePreference();

                        e.onNext(list);
                        e.onComplete();
                    }catch (Exception ex){
                        ex.printStackTrace();
                        e.onError(ex);
                    }
                }
            });
        return temp;
    }

    /**
     * Emits the first record whose E_shop equals eShopCode, or a placeholder with empty strings
     * and an empty JsonArray when none matches. If the list is null or empty, or the fetch fails,
     * the subscriber gets that placeholder and then a "shoplist null" error, and the upstream
     * error is only printed.
     */
    public Observable<ShopInfo> getShopMap(String eShopCode){

        return Observable.create(e->{
            try {
                DisposableHolder compositeDisposableHelper = new DisposableHolder();
                compositeDisposableHelper.add(getData().subscribe(list->{
                    if(list != null && list.size() > 0){
                        ShopInfo shop = new ShopInfo("","",new JsonArray(),"","","");
                        // Exact, case-sensitive match: for records with E_shop "101" and "205" and
                        // eShopCode "205", the second record is emitted.
                        for(ShopInfo item : list) {
                            if(item.getE_shop().equals(eShopCode)){
                                shop = item;
                                break;
                            }
                        }
                        e.onNext(shop);
                        e.onComplete();
                    }else{
                        e.onNext(new ShopInfo("","",new JsonArray(),"","",""));
                        e.onError(new Throwable("shoplist null"));
                        e.onComplete();
                    }
                },error->{
                    error.printStackTrace();
                    e.onNext(new ShopInfo("","",new JsonArray(),"","",""));
                    e.onError(new Throwable("shoplist null"));
                    e.onComplete();
                }));
                // Disposing the returned Observable also disposes the inner getData subscription
                // held here.
                e.setDisposable(compositeDisposableHelper.disposables);
            }catch (Exception ex){
                ex.printStackTrace();
                e.onNext(new ShopInfo("","",new JsonArray(),"","",""));
                e.onError(ex);
                e.onComplete();
            }
        });
    }

    /**
     * Succeeds with the first E_shop match or the empty placeholder; an empty or null list, or a
     * fetch error, fails with "shoplist null" and delivers no placeholder.
     */
    public Single<ShopInfo> getShopMapSingle(String eShopCode){

        return Single.create(emitter->{
            try {
                DisposableHolder compositeDisposableHelper = new DisposableHolder();
                compositeDisposableHelper.add(getData().subscribe(list->{
                    if(list != null && list.size() > 0){
                        ShopInfo shop = new ShopInfo("","",new JsonArray(),"","","");
                        for(ShopInfo item : list) {
                            if(item.getE_shop().equals(eShopCode)){
                                shop = item;
                                break;
                            }
                        }
                        emitter.onSuccess(shop);

                    }else{
                        emitter.onError(new Throwable("shoplist null"));
                    }
                },error->{
                    error.printStackTrace();
                    emitter.onError(new Throwable("shoplist null"));
                }));
                emitter.setDisposable(compositeDisposableHelper.disposables);
            }catch (Exception ex){
                ex.printStackTrace();
                emitter.onError(ex);
            }
        });
    }

    /**
     * Maps an S_shop code to an E_shop code. A record must have S_shop equal to sShopCode. If
     * shopName or the record's E_name is empty, that record is taken. Otherwise it is taken only
     * if shopName contains E_name, and the scan goes on past records that do not fit.
     */
    public Observable<String> getMinovoShopCode(String sShopCode, String shopName){
        return Observable.create(emitter->{
            try {
                DisposableHolder compositeDisposableHelper = new DisposableHolder();
                compositeDisposableHelper.add(getData()
                        .subscribe(
                                arrayList -> {
                                    String ret = "0";
                                    if(arrayList != null && arrayList.size() > 0){
                                        for(ShopInfo shopInfo : arrayList){
                                            if(shopInfo.getS_shop().equals(sShopCode)){
                                                // Example: sShopCode "A", shopName "Mart Seoul",
                                                // records (A, "Busan", "11") then (A, "Seoul", "12")
                                                // skip the first and emit "12"; with an empty
                                                // shopName the result is "11".
                                                if(Utils.isEmpty(shopName) || Utils.isEmpty(shopInfo.getE_name())) {
                                                    ret = shopInfo.getE_shop();
                                                    break;
                                                }else{
                                                    if(shopName.contains(shopInfo.getE_name())){
                                                        ret = shopInfo.getE_shop();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        emitter.onNext(ret);
                                        emitter.onComplete();
                                    }else{
                                        // An empty or null list gives "0" followed by an error,
                                        // whereas a non-empty list without a match gives "0" and
                                        // completes normally.
                                        emitter.onNext("0");
                                        emitter.onError(new Throwable("shoplist null"));
                                        emitter.onComplete();
                                    }
                                },
                                error->{
                                    emitter.onNext("0");
                                    emitter.onError(new Throwable("shoplist null"));
                                    emitter.onComplete();
                                }
                        ));
                emitter.setDisposable(compositeDisposableHelper.disposables);
            }catch (Exception ex){
                emitter.onNext("0");
                emitter.onError(ex);
                emitter.onComplete();
            }

        });
    }

    /**
     * Takes the E_shop of the first record whose E_name equals shopName exactly, with no partial
     * match. It emits "0" when none matches, and "0" followed by an error when the list is empty
     * or the fetch fails.
     */
    public Observable<String> getMinovoShopCodeByShopName(String shopName){
        return Observable.create(emitter->{
            try {
                DisposableHolder compositeDisposableHelper = new DisposableHolder();
                compositeDisposableHelper.add(getData()
                        .subscribe(
                                arrayList -> {
                                    String ret = "0";
                                    if(arrayList != null && arrayList.size() > 0){
                                        for(ShopInfo shopInfo : arrayList){
                                            if(shopInfo.getE_name().equals(shopName)){
                                                ret = shopInfo.getE_shop();
                                                break;
                                            }
                                        }
                                        emitter.onNext(ret);
                                        emitter.onComplete();
                                    }else{
                                        emitter.onNext("0");
                                        emitter.onError(new Throwable("shoplist null"));
                                        emitter.onComplete();
                                    }
                                },
                                error->{
                                    emitter.onNext("0");
                                    emitter.onError(new Throwable("shoplist null"));
                                    emitter.onComplete();
                                }
                        ));
                emitter.setDisposable(compositeDisposableHelper.disposables);
            }catch (Exception ex){
                emitter.onNext("0");
                emitter.onError(ex);
                emitter.onComplete();
            }

        });
    }
}
