// Stand-in for rtoshiro's SecureSharedPreferences (not on Maven Central): plain SharedPreferences of the app, without the library's value encryption.
package com.github.rtoshiro.secure;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

public class SecureSharedPreferences implements SharedPreferences {
    private final SharedPreferences prefs;

    public SecureSharedPreferences(Context context) {
        // Opens a plain private preferences file named from the package, and edit() returns its
        // ordinary editor, so values are stored as written, unlike the library, which encrypts
        // them.
        prefs = context.getSharedPreferences(context.getPackageName() + "_secure", Context.MODE_PRIVATE);
    }

    @Override public Map<String, ?> getAll() { return prefs.getAll(); }
    @Override public String getString(String key, String defValue) { return prefs.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return prefs.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return prefs.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return prefs.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return prefs.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return prefs.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return prefs.contains(key); }
    @Override public Editor edit() { return prefs.edit(); }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.registerOnSharedPreferenceChangeListener(l); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { prefs.unregisterOnSharedPreferenceChangeListener(l); }
}
