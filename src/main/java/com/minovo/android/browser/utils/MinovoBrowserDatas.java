package com.minovo.android.browser.utils;

import android.content.Context;

import com.minovo.android.vo.DefineVo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Process-wide holder of the shop list ("SITES") and the card market map ("CARDDATAS") of the
 * saved define file, for the browser screens. The list is loaded from that file on first use.
 */
public class MinovoBrowserDatas {

    private static volatile MinovoBrowserDatas instance;

    /** Card app scheme part -> market link, tried when an intent for that card app fails. */
    public HashMap<String, String> cardMarket = new HashMap<>();
    private ArrayList<MinovoBrowserDataVo> goUrlData;

    public static MinovoBrowserDatas getInstance() {
        if (instance == null) {
            synchronized (MinovoBrowserDatas.class) {
                if (instance == null) {
                    instance = new MinovoBrowserDatas();
                }
            }
        }
        return instance;
    }

    /** The shop list as loaded so far; null until it has been loaded. */
    public ArrayList<MinovoBrowserDataVo> getGoUrlData() {
        return goUrlData;
    }

    /** Returns the shop list, reading it from the saved define file first if it is not loaded; null if there is none. */
    public synchronized ArrayList<MinovoBrowserDataVo> getBLockingGoUrlData(Context context) {
        if (goUrlData != null && !goUrlData.isEmpty()) {
            return goUrlData;
        }
        byte[] data = context == null ? null : DefineVo.getInstance().readDefineFile(context.getApplicationContext());
        if (data == null) {
            return null;
        }
        try {
            JSONObject json = new JSONObject(new String(data));
            if (!json.has("SITES")) json = json.getJSONObject("andDefineList"); // a downloaded define keeps them there (DefineVo.parseDefineJson)
            ArrayList<MinovoBrowserDataVo> sites = new ArrayList<>();
            JSONArray arraySite = json.getJSONArray("SITES");
            for (int i = 0; i < arraySite.length(); i++) {
                sites.add(new MinovoBrowserDataVo(arraySite.getJSONObject(i)));
            }
            JSONArray cards = json.optJSONArray("CARDDATAS");
            for (int i = 0; cards != null && i < cards.length(); i++) {
                cardMarket.put(cards.getJSONObject(i).getString("i"), cards.getJSONObject(i).getString("m"));
            }
            goUrlData = sites;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return goUrlData;
    }

    /** The first shop of the list whose shop code matches, or null. */
    public MinovoBrowserDataVo getBrowserDatafromShopCode(String shopCode, Context context) {
        ArrayList<MinovoBrowserDataVo> sites = getBLockingGoUrlData(context);
        if (sites == null || shopCode == null) {
            return null;
        }
        for (MinovoBrowserDataVo site : sites) {
            if (site != null && shopCode.equals(site.SHOPCODE)) {
                return site;
            }
        }
        return null;
    }
}
