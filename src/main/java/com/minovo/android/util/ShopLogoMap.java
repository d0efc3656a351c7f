/*
 * Holds one shared, process-wide list of shop logo records parsed from a JSON array, and answers
 * lookups on it by shop code, name, deal name or link host. A load runs in steps. A constructor
 * first reads a cached JSON file from the app cache directory. If that gives nothing, it downloads
 * the list from the logo endpoint, parses it into the list and writes the raw text back to the
 * cache. The static instance and the static isLoad flag are shared by every getInstance overload,
 * and all of them lock on the class. The download and parse paths clear a registered listener
 * before calling it with the static instance.
 */
package com.minovo.android.util;

import android.content.Context;
import android.net.Uri;

import com.minovo.android.AppLog;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.vo.LogoMainVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShopLogoMap extends ArrayList<LogoMainVo> {

	/**
	 * The single shared list; an overload replaces it whenever it builds a new one.
	 */
	static private ShopLogoMap instance;

	/**
	 * Static, so any constructor sets it; while it is false every getInstance call builds a fresh
	 * list, and nothing shown sets it back to false.
	 */
	static boolean isLoad = false;
	public static ShopLogoMap getInstance(Context mctx){
		synchronized (ShopLogoMap.class) {
			if(instance == null || !isLoad){
				instance = new ShopLogoMap(mctx);
			}
			return instance;
		}
	}
	/**
	 * Builds the list the first time, then refills the existing instance in place, so code already
	 * holding it sees the new data.
	 */
	public static ShopLogoMap getInstance(JSONArray shopdatas){
		synchronized (ShopLogoMap.class) {
			if(instance == null || !isLoad){
				instance = new ShopLogoMap(shopdatas);
			}
			else{
				instance.setDatas(shopdatas);
			}
			return instance;
		}
	}

	public static ShopLogoMap getInstance(BaseActivity mctx, OnLoadCompleteListener listener){
		synchronized (ShopLogoMap.class) {
			// A loaded list answers the listener at once, an empty one is loaded (as the constructor does).
			if(instance == null || !isLoad || instance.isEmpty()){
				instance = new ShopLogoMap(mctx, listener);
			} else if(listener != null){
				listener.onComplete(instance);
			}
			return instance;
		}
	}

	public interface OnLoadCompleteListener{
		void onComplete(ShopLogoMap map);
	}


	private ShopLogoMap(JSONArray array) {
		isLoad = true;
		setDatas(array);
	}

	private ShopLogoMap(Context mctx){
	    this(mctx, null);
	    isLoad = true;
    }

	CompositeDisposable mCompositeDisposable;
	private OnLoadCompleteListener mListener;
	final String SHOPLOG_FILENAME = "shopMainLogo.json";
	/**
	 * The instance check below reads the previous singleton, because getInstance assigns the field
	 * only after this constructor returns; when that previous list already has data, the listener
	 * gets it and nothing is loaded.
	 */
	public ShopLogoMap(Context context, OnLoadCompleteListener listener) {
        // The callbacks below outlive the caller, so they keep only the application context.
        final Context mctx = context.getApplicationContext();
        isLoad = true;
		mListener = listener;
		if(mCompositeDisposable == null) mCompositeDisposable = new CompositeDisposable();
        mCompositeDisposable.clear();
        if(instance == null || instance.size() == 0) {
            try {
                File cacheDir =  mctx.getApplicationContext().getCacheDir();
                if(cacheDir != null)
                    mCompositeDisposable.add(Utils.inputStreamData(cacheDir, SHOPLOG_FILENAME)
                            .subscribe(buffer -> {
                        // A null buffer means no cached file was read, so the list is downloaded
                        // instead; a read error takes the same path.
                        if(buffer != null){
                            String jsonData = new String(buffer.array());
							parsing(jsonData, mListener);
                        }else{
                        	noHaveFile(mctx);
						}
                    }, error -> noHaveFile(mctx)));
                else noHaveFile(mctx);
            } catch (Exception e) {
                e.printStackTrace();
            }
		}else{
        	if(mListener != null)mListener.onComplete(instance);
		}
	}

	/**
	 * Answers at once from a non-empty instance; otherwise it skips the cache and downloads
	 * straight away.
	 */
	public void CallShopLogoMapInWorker(Context mctx, OnLoadCompleteListener listener){
		isLoad = true;
		mListener = listener;
		if(instance == null || instance.size() == 0)
		{
            noHaveFile(mctx);
		}else{
		    // Cleared so that a load still running on this object does not answer the same
		    // listener a second time.
		    mListener = null;
		    listener.onComplete(instance);
        }
	}

	/**
	 * Fetches the list as text on an IO thread, then parses and caches it on the main thread; its
	 * disposables join the same composite as the cache read.
	 */
	private void noHaveFile(Context context){
        final Context mctx = context.getApplicationContext();
        AppLog.e("shopMainLogo noHaveFile >> ");
        Observable<String> observable = ApiHelper.getInstance(mctx)
                .getService(MinovoApiService.class ,false)
                .getStringResponse(Cons.LOGO_URL);
        mCompositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnError(throwable -> throwable.printStackTrace())
				.doFinally(() -> AppLog.e("doFinally >> "))
                .subscribe(stringResponse -> {
                    // Parsed first, so the listener is answered before the cache write starts.
                    parsing(stringResponse, mListener);
                    // An empty response is not cached; a non-empty one is written whatever it
                    // parsed to.
                    if(!stringResponse.isEmpty()) {
						try {
							File cacheDir = mctx.getApplicationContext().getCacheDir();
							if (cacheDir != null)
								mCompositeDisposable.add(Utils.outputStreamData(cacheDir, SHOPLOG_FILENAME, stringResponse)
										.subscribe(aBoolean -> Utils.Print( "outputStreamData success " + aBoolean)
                                                , throwable -> Utils.Print( "outputStreamData fail" + throwable)));
						} catch (Exception e) {
							e.printStackTrace();
						}
                    }
                }, throwable -> {
                    // Like a parse failure, a failed download answers with what the instance holds.
                    throwable.printStackTrace();
                    OnLoadCompleteListener pending = mListener;
                    mListener = null;
                    if(pending != null) pending.onComplete(instance);
                }));

    }

	/**
	 * Clears the field only while it still holds this same listener, so a listener set meanwhile
	 * through setOnLoadCompleteListener stays registered. On bad JSON the list keeps its previous
	 * entries and the listener is still called.
	 */
	private void parsing(String dataStr, OnLoadCompleteListener listener){
		if(mListener == listener) mListener = null;
		try {
			JSONArray array = new JSONArray(dataStr);
			setDatas(array);
			if(listener != null)
				listener.onComplete(instance);
		} catch (Exception e) {
			e.printStackTrace();
			if(listener != null)
				listener.onComplete(instance);
		}
	}

	/**
	 * Replaces the whole contents; an item that is not an object, or that LogoMainVo rejects, is
	 * skipped, so the list can be shorter than the array. Duplicates are kept, and every lookup
	 * returns the first match.
	 */
	public void setDatas(JSONArray array){
		this.clear();
		for(int i=0; i<array.length(); i++)
		{
			try {
				JSONObject obj = array.getJSONObject(i);
				this.add(new LogoMainVo(obj));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * Linear scan by shop code; returns null when no entry matches.
	 */
	public String getShopUrlfromCode(int code)
	{
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);
			if(obj.getShopcode() == code)
			{
				return obj.getImg_logo_16();
			}
		}
		return null;
	}


	public LogoMainVo getShopfromCode(String code)
	{
		// The code must be a decimal int string; other text makes parseInt throw to the caller.
		if(Utils.isEmpty(code)) return null;
		int codeInt = Integer.parseInt(code);
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);
			if(obj != null && obj.getShopcode() == codeInt)
			{
				return obj;
			}
		}
		return null;
	}
	/**
	 * Same scan as getShopfromCode, but it matches against getS_shopcode instead of getShopcode.
	 */
	public LogoMainVo getShopfromSTCode(String shopCode){
		if(Utils.isEmpty(shopCode)) return null;
		int codeInt = Integer.parseInt(shopCode);
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);
			if(obj != null && obj.getS_shopcode() == codeInt)
			{
				return obj;
			}
		}
		return null;
	}


	public String getShopUrlfromCode(String code){
		int codeInt;
		if(Utils.isEmpty(code)) return null;
		// Only ASCII digits pass, so "12a" or "-5" return null instead of throwing.
		for(int i=0; i<code.length(); i++)
		{
			if(code.charAt(i) < '0' || code.charAt(i) > '9')
				return null;
		}
		codeInt = Integer.parseInt(code);
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);
			if(obj.getShopcode() == codeInt)
			{
				return obj.getImg_logo_16();
			}
		}
		return null;
	}

	public String getShopUrlfromName(String name){
		if(Utils.isEmpty(name)) return null;
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);

			// Each entry is checked by name and then by deal name, so the first entry matching
			// either one wins, and the image returned depends on which field matched.
			if(obj.getName().equals(name))
			{
				return obj.getImg_logo_16();
			}
			else if(obj.getNamedeal().equals(name))
			{
				return obj.getDealImage();
			}
		}
		return null;
	}



	public int getShopCodefromName(String name)
	{
		for(int i=0; i<this.size(); i++)
		{
			LogoMainVo obj = this.get(i);

			if(obj.getName().equals(name))
			{
				return obj.getShopcode();
			}
		}
		// 0 stands for no match, so it cannot be told apart from an entry whose code is 0.
		return 0;
	}

	public LogoMainVo getLogoInfofromUrl(Uri uri){
		for(int i=0; i<this.size(); i++){
			LogoMainVo logo = this.get(i);
			// Matches when the entry's move text contains the URI host; once the list is
			// non-empty, a URI without a host throws NullPointerException.
			if(logo.getMove().contains(Objects.requireNonNull(uri.getHost())))
				return logo;
		}
		return null;
	}

	public String getMUIDfromShopCode(String code) {
		for (int i = 0; i < this.size(); i++) {
			LogoMainVo logo = this.get(i);
			// Compares text, so "007" does not match shop code 7.
			if (code.equals(String.valueOf(logo.getShopcode())))
				return logo.getMuid();
		}
		return null;

	}
	public void setOnLoadCompleteListener(OnLoadCompleteListener listener){
		this.mListener = listener;
	}
	/**
	 * Returns this object itself, so changes made through it change the shared list.
	 */
	public ArrayList<LogoMainVo> getArray(){
		return this;
	}
}
