/*
 * Loads the category list in a set order. It reads a file under the app's fileDir named after the
 * last path segment of CATEGORY_URL first. If that read gives null or fails, it fetches the URL,
 * and CategoryInfoCallback stores the reply both in that file and in preferences under
 * "ServerDDCategoryInfo". The stored preference copy is the fallback whenever parsing or the
 * request fails. Every path parses the same {"list":[...]} shape into the shared categories list,
 * clears and refills that list each time, and hands it to the listener set by load.
 */
package com.minovo.android.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;

import com.minovo.android.ApplicationMinovo;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import minovo.api.LegacyApi;
import io.reactivex.Observable;
import com.minovo.android.act.main.mygoods.DaeDaeCategory;
import app.network.RetrofitProvider;
import app.network.RxHelper;

public class CategoryInfoLoader {
    @SuppressLint("StaticFieldLeak")
    public static CategoryInfoLoader instance;
    /**
     * This URL also names the cache file through its last path segment, so changing it leaves the
     * file already saved unused.
     */
    public static String CATEGORY_URL = Constants2.APP_CATEGORY_INFO_URL;

    public Context context;
    public CategoryListener listener;
    public ArrayList<DaeDaeCategory> categories = new ArrayList<>();

    public CategoryInfoLoader(Context context) {
        this.context = context;
    }

    public static Context contextOf(CategoryInfoLoader loader) {
        return loader.context;
    }

    public static void parseCategoriesFor(CategoryInfoLoader loader, String data) {
        loader.parseCategories(data);
    }

    public static String getUrl() {
        return CATEGORY_URL;
    }

    /**
     * Not synchronized, so two threads calling at once could each create a loader.
     */
    public static CategoryInfoLoader getInstance(Context context) {
        if (instance == null) {
            instance = new CategoryInfoLoader(context);
        }
        return instance;
    }

    /**
     * The listener stays set, so later parses and fallbacks notify it as well.
     */
    public void load(CategoryListener listener) {
        this.listener = listener;
        loadCategoryInfo();
    }

    public void requestCategoryInfo(String url) {
        RetrofitProvider provider = RetrofitProvider.getInstance(context);
        RxHelper.enqueueCall(provider.createGsonService(LegacyApi.class, false).fetchUrl(url), new CategoryInfoCallback(this));
    }

    public void loadCategoryInfo() {
        try {
            DisposableHolder holder = new DisposableHolder();
            Observable<ByteBuffer> disposable = Utils.inputStreamData(((ApplicationMinovo) context.getApplicationContext()).fileDir,
                    Uri.parse(CATEGORY_URL).getLastPathSegment());
            // Only prints the error; onStreamError then falls back to the network.
            disposable = disposable.doOnError(throwable -> throwable.printStackTrace());
            holder.add(disposable.subscribe(this::onStreamLoaded, this::onStreamError));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void onStreamLoaded(ByteBuffer inputStreamData) throws Exception {
        AppUtils.log("DDCategoryInfo inputStreamData " + inputStreamData);
        try {
            if (inputStreamData != null) {
                // Decodes the whole backing array with the platform default charset.
                parseCategories(new String(inputStreamData.array()));
            } else {
                requestCategoryInfo(CATEGORY_URL);
            }
        } catch (Exception e) {
            // Parse failures are caught inside parseCategories, so this mainly catches a failure
            // while starting the request.
            loadCategoriesFromPrefs();
        }
    }

    public final void onStreamError(Throwable it) throws Exception {
        requestCategoryInfo(CATEGORY_URL);
    }

    public final void parseCategories(String data) {
        try {
            if (categories == null) categories = new ArrayList<>();
            categories.clear();
            // Input that is not an object with a "list" array throws here and falls back to
            // preferences.
            JSONObject joCategoryInfo = new JSONObject(data);
            JSONArray arrCategory = joCategoryInfo.getJSONArray("list");
            for (int i = 0; i < arrCategory.length(); i++) {
                GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                Gson gson = gsonBuilder.create();
                categories.add(gson.fromJson(arrCategory.get(i).toString(), DaeDaeCategory.class));
            }
            // On any exception, including one thrown by the listener, loadCategoriesFromPrefs runs
            // and notifies the listener itself.
            if (listener != null) listener.onCategoriesLoaded(categories);
        } catch (Exception e) {
            e.printStackTrace();
            categories = loadCategoriesFromPrefs();
        }
    }

    public ArrayList<DaeDaeCategory> loadCategoriesFromPrefs() {
        if (categories == null) categories = new ArrayList<>();
        // If the stored value is missing or empty, the current list is kept, and the listener
        // still receives it.
        if (MinovoPrefs.getInstance(context).getString("ServerDDCategoryInfo") != null && !MinovoPrefs.getInstance(context).getString("ServerDDCategoryInfo").isEmpty()) {
            categories.clear();
            try {
                JSONObject joCategoryInfo = new JSONObject(MinovoPrefs.getInstance(context).getString("ServerDDCategoryInfo"));
                JSONArray arrCategory = joCategoryInfo.getJSONArray("list");
                for (int i = 0; i < arrCategory.length(); i++) {
                    GsonBuilder gsonBuilder = new GsonBuilder().serializeNulls();
                    Gson gson = gsonBuilder.create();
                    categories.add(gson.fromJson(arrCategory.get(i).toString(), DaeDaeCategory.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (listener != null) listener.onCategoriesLoaded(categories);
        return categories;
    }

    /**
     * Searches every group's sub-categories for catecode and returns "" when none match. d_name is
     * read with getAsString(), so the result is the plain name.
     */
    public String findCategoryName(String catecode) {
        // An empty list triggers a preference reload, which also calls the listener.
        if (categories == null || categories.isEmpty()) {
            categories = loadCategoriesFromPrefs();
        }
        String category_name = "";
        for (DaeDaeCategory ac : categories) {
            for (int catestep = 0; catestep < ac.data.size(); catestep++) {
                // Each group's data is an array of objects with "code" and "d_name"; an element
                // without "code" throws.
                if (ac.data.get(catestep).getAsJsonObject().get("code").getAsString().equals(catecode)) {
                    category_name = ac.data.get(catestep).getAsJsonObject().get("d_name").getAsString();
                    break;
                }
                // Once a name is found, this check ends each later group's scan after its first
                // element.
                if (!AppUtils.isEmpty(category_name)) break;
            }
        }
        return category_name;
    }

    public interface CategoryListener {
        void onCategoriesLoaded(ArrayList<DaeDaeCategory> categories);
    }
}
