/*
 * Supplies the category list to one waiting listener, trying three sources in turn. It reads a
 * cache file in the application's cacheDir, named after the last path segment of
 * Cons.SERVER_CATEGORY_INFO_JSON, then downloads that URL, then falls back to the copy stored in
 * SharedPreferences under ServerDDCategoryInfo. Each source must be a JSON object whose list array
 * holds DaeDaeCategory entries, which are parsed into mCategoryList. getCateList stores the
 * listener and starts the chain, and whichever path finishes calls notifyListener. Lookups by code
 * then scan that list.
 */
package com.minovo.android.util;

import android.content.Context;
import android.net.Uri;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.mygoods.DaeDaeCategory;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 대대던 카테고리 내용을 파싱한다.<br>
 * <br>
 * getCateList(onDataSyncCompleteListener);<br>
 * 대대던 다이렉트 list를 callback 형식으로 받는다.<br>
 * <pre>
 * <b>usage : </b><br>
 * DDCategoryInfo.getInstance(activity).getCateList(new DDCategoryInfo.onDataSyncCompleteListener() {
 *               &#064;Override
 *               public void onDataSyncComplete(ArrayList<DaeDaeCategory> list) {
 *
 *               }
 *           });</pre>
 */
public class DDCategoryInfo {
    /**
     * Singleton that keeps the application context of its first caller. Creation is not synchronized.
     */
    private static DDCategoryInfo getInstance;
    /**
     * Application context, so the singleton does not hold an activity.
     */
    private Context context;
    /**
     * Shared result list: each load clears and refills it in place, and this same object is passed
     * to listeners.
     */
    private ArrayList<DaeDaeCategory> mCategoryList = new ArrayList<>();
   private static String mainURL = com.minovo.android.util.Cons.SERVER_CATEGORY_INFO_JSON;
    /**
     * Set by getCateList and cleared on delivery; a second getCateList before delivery replaces
     * the first listener, which is then never called.
     */
    onDataSyncCompleteListener mListener;
    public static DDCategoryInfo getInstance(Context context)
    {

        if (getInstance == null)
            getInstance = new DDCategoryInfo(context);

        return getInstance;
    }

    private DDCategoryInfo(Context context)
    {
        this.context = context.getApplicationContext();
    }

    public void getSyncDDCategoryList ()
    {
        try {
            // 캐시 파일을 먼저 읽고, 없거나 실패하면 서버에서 받아온다
            new DisposableHolder().add(
                    Utils.inputStreamData(((ApplicationMinovo) context.getApplicationContext()).cacheDir, Uri.parse(mainURL).getLastPathSegment())
                            .subscribe(byteBuffer -> {
                                Utils.Print("DDCategoryInfo inputStreamData " + byteBuffer);
                                try {
                                    // A null buffer means there is no cached data, so the list is
                                    // downloaded; parse errors inside setCategoryList are handled
                                    // there.
                                    if (byteBuffer != null)
                                        setCategoryList(new String(byteBuffer.array()));
                                    else
                                        getData(mainURL);
                                } catch (Exception e) {
                                    // Reached when the download call or the byte-to-string step
                                    // itself throws; it falls back to the stored copy.
                                    getCateListFromSharePreference();
                                }
                            }, throwable -> {
                                // A failed cache read also falls through to the download.
                                getData(mainURL);
                            })
            );
        } catch (Exception e) {
            // Errors raised before subscribing, such as from inputStreamData or the application
            // cast, are only logged, and the listener is not called.
            e.printStackTrace();
        }
    }

    public void getData(String url)
    {
        RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(context).getService(MinovoApiCallService.class, false)
                        .getStringResponse(url)
                , new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The raw response is stored before parsing, so a later fallback from
                            // setCategoryList reads this same text.
                            SharedPrefManager.getInstance(context).setValue("ServerDDCategoryInfo", response);
                            // The cache file is written asynchronously; parsing does not wait for
                            // it, and a write failure is only logged.
                            new DisposableHolder().add(
                                    Utils.outputStreamData(
                                            ((ApplicationMinovo) context.getApplicationContext()).cacheDir,
                                            Uri.parse(mainURL).getLastPathSegment(),
                                            response
                                    )
                                            .subscribe(aBoolean -> Utils.Print("outputStreamData success " + aBoolean + " : " + Uri.parse(mainURL).getLastPathSegment()),
                                                    throwable -> Utils.Print("outputStreamData fail" + throwable))
                            );
                            // Trimmed only here; the cached and stored copies keep the untrimmed
                            // text.
                            setCategoryList(response.trim());
                        } catch (Exception e) {
                            getCateListFromSharePreference();
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        // The stored copy is delivered before the failure is reported through
                        // ErrorLogSend.
                        getCateListFromSharePreference();
                        ErrorLogSend.getInstance(context).Send("MYINFO_FAIL", "getRequestCategoryInfoJson error",
                                throwable.getLocalizedMessage());
                    }
                });
    }

    private void setCategoryList(String strJson) {
        try
        {
            if (mCategoryList == null)
                mCategoryList = new ArrayList<>();
            // Cleared first, so a failure partway through leaves only the entries read so far
            // until the fallback clears and refills the list.
            mCategoryList.clear();
            JSONObject obj;
            JSONArray array;
            obj = new JSONObject(strJson);
            if (obj != null)
            {
                array = obj.getJSONArray("list");
                for(int i = 0; i < array.length(); i ++)
                {
                    // Each array element is turned back into text and mapped onto DaeDaeCategory;
                    // a missing list key throws and triggers the fallback.
                    mCategoryList.add(new GsonBuilder().serializeNulls().create().fromJson(array.get(i).toString(), DaeDaeCategory.class));
                }
            }

            notifyListener(mCategoryList);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // The fallback already notifies the listener, and the list it returns is the same
            // object as mCategoryList.
            mCategoryList = getCateListFromSharePreference();
        }
    }
    /**
     * Entry point: the listener receives the list once, from whichever path completes first.
     */
    public void getCateList(onDataSyncCompleteListener listener) {
        this.mListener = listener;
        getSyncDDCategoryList();
    }
    /**
     * A waiting listener is called even when nothing is stored; it then receives the current list
     * unchanged. A parse error leaves whatever entries were added before it.
     */
    ArrayList<DaeDaeCategory> getCateListFromSharePreference() {
        if (mCategoryList == null)
            mCategoryList = new ArrayList<>();
        // The stored text is parsed only if it is present and non-empty; otherwise mCategoryList
        // is left as it is.
        if (SharedPrefManager.getInstance(context).getStringValue("ServerDDCategoryInfo") != null && !SharedPrefManager.getInstance(context).getStringValue("ServerDDCategoryInfo").isEmpty()) {
            JSONObject obj;
            JSONArray array;
            mCategoryList.clear();
            try {
                obj = new JSONObject(SharedPrefManager.getInstance(context).getStringValue("ServerDDCategoryInfo"));
                if (obj != null) {
                    array = obj.getJSONArray("list");
                    for(int i = 0; i < array.length(); i ++)
                    {
                        mCategoryList.add(new GsonBuilder().serializeNulls().create().fromJson(array.get(i).toString(), DaeDaeCategory.class));
                    }
                }
            } catch (Exception e) {

            }


        }

        notifyListener(mCategoryList);
        return mCategoryList;
    }

    /** Delivers once and drops the listener, so the singleton does not keep the caller alive. */
    private void notifyListener(ArrayList<DaeDaeCategory> list) {
        onDataSyncCompleteListener listener = mListener;
        mListener = null;
        if (listener != null)
            listener.onDataSyncComplete(list);
    }

    public interface onDataSyncCompleteListener
    {
        void onDataSyncComplete(ArrayList<DaeDaeCategory> list);
    }


    /**
     * Returns an empty string when the code is not found. d_name is read with getAsString(), so a
     * string value is returned without JSON quotes.
     */
    public String getDaeCateName(String code) {
        String name = "";
        if ( mCategoryList != null || mCategoryList.size()> 0) {
            for(DaeDaeCategory item :  mCategoryList)
            {
                int k = 0;
                for(k = 0; k < item.data.size(); k ++)
                {
                    // Each data entry must be a JSON object with code and d_name members.
                    if (item.data.get(k).getAsJsonObject().get("code").getAsString().equals(code)) {
                        name = item.data.get(k).getAsJsonObject().get("d_name").getAsString();
                        break;
                    }
                    if (!Utils.isEmpty(name))
                        break;
                }
            }
        }

        return name;
    }


    /**
     * Returns the category that holds an entry with the given code, or null for a null or empty
     * list or when there is no match. The break leaves only the inner loop, so when several
     * categories contain the code, the last one is returned. Each data entry must be a JSON object
     * with a code member.
     */
    public static DaeDaeCategory getDaeCateGoryByCateList(ArrayList<DaeDaeCategory> list, String code) {
        DaeDaeCategory ddC = null;
        if ( list != null && list.size()> 0) {
            for(DaeDaeCategory item :  list)
            {
                int k = 0;
                for(k = 0; k < item.data.size(); k ++)
                {
                    if (item.data.get(k).getAsJsonObject().get("code").getAsString().equals(code)) {
                        ddC = item;
                        break;
                    }
                }
            }
        }

        return ddC;
    }
}
