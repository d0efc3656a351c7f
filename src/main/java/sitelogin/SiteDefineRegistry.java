/*
 * Keeps the process-wide list of SiteDefine objects plus a card code map, reached through the
 * lazily created instance. parseDefine rebuilds both from a define JSON object, while loadSites
 * fills sites from the bytes DefineVo returns when the list is empty; findSite and getSite trigger
 * that load on demand before searching by shop code or position. All callers share the same
 * mutable sites list.
 */
package sitelogin;

import android.content.Context;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.vo.DefineVo;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteDefineRegistry {

    public HashMap<String, String> cardMap;
    public ArrayList<SiteDefine> sites;

    /**
     * volatile together with the second null check inside the lock means concurrent first calls to
     * getInstance create one shared instance.
     */
    public static volatile SiteDefineRegistry instance = null;

    public static SiteDefineRegistry getInstance() {
        if (instance == null) {
            synchronized (SiteDefineRegistry.class) {
                if (instance == null) {
                    instance = new SiteDefineRegistry();
                }

            }
        }
        return instance;
    }

    public SiteDefineRegistry() {

    }

    /**
     * Returns the first site whose shopCode equals the argument, loading the define file when
     * sites is null; with no list and no context, or no data to load, it returns null.
     */
    public SiteDefine findSite(String shopCode,Context act) {
        if(sites == null){
            if(act == null){
                return null;
            }
            if(loadSites(act) == null){
                return null;
            }
            for(SiteDefine i : sites){
                if(i != null && i.shopCode != null && i.shopCode.equals(shopCode)){
                    return i;
                }
            }

        }
        for (SiteDefine i : sites) {
            if(i != null && i.shopCode != null && i.shopCode.equals(shopCode)){
                return i;
            }
        }
        return null;
    }
    /**
     * Returns the cached list when it has entries; otherwise parses the "SITES" array of the
     * file's JSON and appends to sites, giving an empty list when that key is missing and null
     * only when no bytes are read.
     */
    public ArrayList<SiteDefine> loadSites(Context act){
        if(sites != null && sites.size() != 0) {
            return sites;
        }
        // The application context must be an ApplicationMinovo, or the cast throws.
        byte[] data = DefineVo.getInstance().readDefineFile((ApplicationMinovo) act.getApplicationContext());
        if(data == null){
            return null;
        }
        if(sites == null){
            sites = new ArrayList<>();
        }
        // The bytes are decoded with the platform default charset.
        String json = new String(data);
        new DisposableHolder();
        // No scheduler is set, so subscribe runs on the calling thread and blockingSingle waits
        // for the one emitted value; a parse error goes through onError, which blockingSingle
        // rethrows to the caller, and sites keeps any entries added before the failure.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Exception {
                try {
                    boolean isSites = false;
                    JSONObject temp = new JSONObject(json);
                    if (temp.has("SITES")) {
                        JSONArray arraySite = temp.getJSONArray("SITES");
                        isSites = true;
                        for (int i = 0; i < arraySite.length(); i++) {
                            JSONObject obj = (JSONObject) arraySite.get(i);
                            sites.add(new SiteDefine(obj));

                        }
                    }

                    emitter.onNext(isSites);
                    emitter.onComplete();

                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onError(e);
                    emitter.onComplete();
                }
            }
        }).blockingSingle();
        return sites;
    }
    /**
     * Replaces cardMap and sites with fresh collections, then fills them from "CARDDATAS" (each
     * item's "i" mapped to its "m") and from "SITES"; a JSONException in one section is logged
     * without stopping the other, and true is returned only when both sections parsed.
     */
    public boolean parseDefine(JSONObject json) {

        AppUtils.log("requestDefineJson parsing start");
        if(null == json) {
            return false;
        }
        boolean _isSites = false;
        boolean _isCards = false;
        cardMap = new HashMap<>();
        sites = new ArrayList<>();
        cardMap.clear();
        sites.clear();
        try {
            JSONArray dataArray = json.getJSONArray("CARDDATAS");
            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject obj = (JSONObject) dataArray.get(i);
                cardMap.put(obj.getString("i"), obj.getString("m"));
            }
            _isCards = true;
        } catch (JSONException e) {
            AppUtils.log("requestDefineJson MinovoBrowser exception e " + e.toString());
            e.printStackTrace();
        }

        try {
            JSONArray arraySite = json.getJSONArray("SITES");
            for (int i = 0; i < arraySite.length(); i++) {
                JSONObject obj = (JSONObject) arraySite.get(i);
                sites.add(new SiteDefine(obj));
            }
            _isSites = true;
        } catch (JSONException e) {
            AppUtils.log("requestDefineJson MinovoBrowser exception e " + e.toString());
            e.printStackTrace();
        }

        return _isSites && _isCards;
    }


    public ArrayList<SiteDefine> getSites() {
        return sites;
    }

    /**
     * Loads sites when empty; returns null for a negative or too-large index, so index 5 with five
     * sites gives null.
     */
    public SiteDefine getSite(MinovoBaseActivity act, int index) {
        if(index < 0) {
            return null;
        }
        if(sites == null || sites.size() == 0) {
            sites = loadSites(act);
            if(sites == null){
                return null;
            }
        }
        if(sites.size() <= index) {
            return null;
        }
        return sites.get(index);
    }

    /**
     * Returns an empty string when key is absent instead of letting getString throw.
     */
    public final String getStringOrEmpty(JSONObject temp, String key) throws JSONException {
        String result = "";
        if(temp.has(key)){
            result = temp.getString(key);
        }
        return result;
    }
}
