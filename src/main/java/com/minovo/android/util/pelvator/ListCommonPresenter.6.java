package com.minovo.android.util.pelvator;

import com.minovo.android.ALog;
import com.minovo.android.adapter.LpAdapter;
import com.minovo.android.extend.activity.BaseListActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.pelvator.BrandOfMonth;

import io.reactivex.Observable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ListCommonPresenter implements OnListDrawMenuAndCommonListener {


    private BaseListActivity mAct;

    LpAdapter mAdapter;

    /**
     * Each list is created on its first add and stays null until then.
     */
    private ArrayList<Observable<JSONObject>> arrSecondCall, arrThirdCall, extraCall;  //두번쨰 호출 API

    private ArrayList<Object> mSendData;


    private void addObserverSecondConnect(String nameSpace, Observable<String> callSecond) {
        if (arrSecondCall == null) {
            arrSecondCall = new ArrayList<>();
        }
        // Zipping with a single-item name stream emits at most one object, shaped {nameSpace:
        // parsed response}.
        arrSecondCall.add(Observable.zip(Observable.just(nameSpace), callSecond, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            try {
                String trimmed = jsonArrayString.trim();
                // A blank response yields an object with no key, unlike the extra and third calls,
                // where a blank string makes the tokenizer throw and the key maps to an empty
                // string.
                if (!trimmed.equals("")) {

                    // The tokenizer only detects the value type; the untrimmed original string is
                    // parsed again for the stored value, and a scalar is kept as the raw string.
                    Object json = new JSONTokener(trimmed).nextValue();
                    if (json instanceof JSONObject)
                        jObj.put(storeName, new JSONObject((String) jsonArrayString));
                    else if (json instanceof JSONArray)
                        jObj.put(storeName, new JSONArray((String) jsonArrayString));
                    else
                        jObj.put(storeName, jsonArrayString);
                }
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverSecondConnect > error" + jsonArrayString);
                Utils.Print("addObserverSecondConnect > error" + storeName);
                Utils.Print("addObserverSecondConnect > error" + e.toString());
                // A parse failure still emits the name mapped to an empty string, so the zipped
                // stream never errors and later combining steps always see the key.
                return jObj.put(storeName, "");
            }
        }));

    }


    private void addObserverExtraConnect(String nameSpace, Observable<String> callThird) {
        if (extraCall == null) {
            extraCall = new ArrayList<>();
        }
        extraCall.add(Observable.zip(Observable.just(nameSpace), callThird, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            Utils.Print("addObserverExtraConnect > " + storeName + jsonArrayString);
            try {
                String trimmed = jsonArrayString.trim();
                Object json = new JSONTokener(trimmed).nextValue();
                // A scalar response matches neither branch, so the returned object has no key.
                if (json instanceof JSONObject)
                    jObj.put(storeName, new JSONObject((String) jsonArrayString));
                else if (json instanceof JSONArray)
                    jObj.put(storeName, new JSONArray((String) jsonArrayString));
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverThirdConnect > " + e.toString());
                return jObj.put(storeName, "");
            }
        }));

    }

    private void addObserverThirdConnect(String nameSpace, Observable<String> callThird) {
        if (arrThirdCall == null) {
            arrThirdCall = new ArrayList<>();
        }
        arrThirdCall.add(Observable.zip(Observable.just(nameSpace), callThird, (storeName, jsonArrayString) -> {
            JSONObject jObj = new JSONObject();
            Utils.Print("addObserverThirdConnect > " + storeName);
            try {
                String trimmed = jsonArrayString.trim();
                Object json = new JSONTokener(trimmed).nextValue();
                if (json instanceof JSONObject)
                    jObj.put(storeName, new JSONObject((String) jsonArrayString));
                else if (json instanceof JSONArray)
                    jObj.put(storeName, new JSONArray((String) jsonArrayString));
                return jObj;
            } catch (Exception e) {
                e.printStackTrace();
                Utils.Print("addObserverThirdConnect > " + e.toString());
                return jObj.put(storeName, "");
            }
        }));

    }


    private void setmSendDataListADobjectByAsync(int insertIdx, Object object) {
        // The list and the adapter get the same index so their positions stay in step; insertIdx
        // must not exceed the list size.
        mSendData.add(insertIdx, object);
        mAdapter.setDataChangeWithPosition(insertIdx, object);

        // The view scrolls to the top only for an insert at the head; a scroll failure is
        // swallowed so the insert stands.
        if (insertIdx == 0)
            try {
                mAct.setRecyclerViewPosition(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

    /**
     * 기존에 있는지 검사 (항상 false 반환)
     */
    private boolean isExistDataInit(Object dataClass, Object object) {
        if (dataClass.getClass().equals(object.getClass())) {
            for (Object obj : mSendData) {
                if (obj instanceof BrandOfMonth.BrandData) {
                    ALog.e("[setmSendDataListADobjectByAsync] " + dataClass);

                }
            }


            return false;
        } else
            return false;

    }

}
