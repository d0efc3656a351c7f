package com.minovo.android.util;

import android.content.Context;
import android.net.Uri;

import com.minovo.android.AppLog;
import com.minovo.android.vo.LogoMainVo;

import org.json.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app-wide shop logo list (shopMainLogo.json): lookups of a shop's logo entry by shop code or
 * by a URL's host. refresh downloads the list again; updateFromJson replaces it.
 */
public final class AppRefresher {
    private static AppRefresher instance;
    private static OkHttpClient client;
    private final ArrayList<LogoMainVo> logos = new ArrayList<>();

    private AppRefresher() {
    }

    public static synchronized AppRefresher getInstance(Context context) {
        if (instance == null) instance = new AppRefresher();
        return instance;
    }

    /** Replaces the list; a malformed element is skipped, the rest still load. */
    public static void updateFromJson(JSONArray array) {
        AppRefresher refresher = getInstance(null);
        synchronized (refresher.logos) {
            refresher.logos.clear();
            for (int i = 0; i < array.length(); i++) {
                try {
                    refresher.logos.add(new LogoMainVo(array.getJSONObject(i)));
                } catch (Exception e) {
                    AppLog.debug("shop logo " + i, e);
                }
            }
        }
    }

    /** Downloads the shop logo list in the background and replaces the held one on success. */
    public static void refresh(Context context) {
        synchronized (AppRefresher.class) {
            if (client == null) client = new OkHttpClient();
        }
        Request request = new Request.Builder().url(Constants2.SHOP_MAIN_LOGO_JSON_URL).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                AppLog.debug("shop logo list failed", e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) updateFromJson(new JSONArray(r.body().string()));
                } catch (org.json.JSONException e) {
                    AppLog.debug("shop logo list malformed", e);
                }
            }
        });
    }

    public int size() {
        synchronized (logos) {
            return logos.size();
        }
    }

    /** The entry whose shop code equals shopCode (compared as text), or null. */
    public LogoMainVo findLogo(String shopCode) {
        if (shopCode == null || shopCode.isEmpty()) return null;
        synchronized (logos) {
            for (LogoMainVo vo : logos) {
                if (shopCode.equals(String.valueOf(vo.getShopcode()))) return vo;
            }
        }
        return null;
    }

    /** The small logo image of the shop, or null when the shop is not in the list. */
    public String getShopLogoUrl(String shopCode) {
        LogoMainVo vo = findLogo(shopCode);
        return vo == null ? null : vo.getImg_logo_16();
    }

    /** The first entry whose link contains the URL's host, or null (also for a host-less URL). */
    public LogoMainVo findByUri(Uri uri) {
        String host = uri == null ? null : uri.getHost();
        if (host == null) return null;
        synchronized (logos) {
            for (LogoMainVo vo : logos) {
                if (vo.getMove() != null && vo.getMove().contains(host)) return vo;
            }
        }
        return null;
    }
}
