/*
 * Provides typed get and put wrappers over one private SharedPreferences file named by PREF_NAME,
 * looked up again from the held Context on every call. Writes use commit, so they reach storage
 * before returning and block the calling thread, and commit's boolean result is discarded. Reads
 * never throw: any exception, such as a key stored with a different type, yields the given
 * default.
 */
package com.melmero.chameleon.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ChameleonPreference {
    private final String PREF_NAME = "com.melmero.chameleon";
    private Context mContext = null;

    public ChameleonPreference(Context c) {
        mContext = c;
    }

    public String getValue(String key, String dftValue) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        String value;
        try {
            value = pref.getString(key, dftValue);
        } catch (Exception e) {
            value = dftValue;
        }

        return value;
    }

    public void put(String key, String value) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putString(key, value);
        edit.commit();

    }

    public void remove(String key) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.remove(key);
        edit.commit();

    }

    /**
     * The overload is chosen by the default's type: getValue("k", 0) calls getInt and
     * getValue("k", 0L) calls getLong. If a String is stored under "k", getInt throws
     * ClassCastException and the call returns 0.
     */
    public int getValue(String key, int dftValue) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        int value;
        try {
            value = pref.getInt(key, dftValue);
        } catch (Exception e) {
            value = dftValue;
        }

        return value;
    }




    /**
     * Boxes the primitive result, so the returned Long is never null.
     */
    public Long getValue(String key, long dftValue) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        long value;
        try {
            value = pref.getLong(key, dftValue);
        } catch (Exception e) {
            value = dftValue;
        }

        return value;
    }

    public void put(String key, boolean value) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(key, value);
        edit.commit();

    }

    public boolean getValue(String key, boolean dftValue) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        boolean value;
        try {
            value = pref.getBoolean(key, dftValue);
        } catch (Exception e) {
            value = dftValue;
        }

        return value;
    }

    public void put(String key, long value) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong(key, value);
        edit.commit();

    }

    public void put(String key, int value) {

        SharedPreferences pref = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = pref.edit();
        edit.putInt(key, value);
        edit.commit();

    }
}
