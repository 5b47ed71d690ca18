/*
 * Keeps ad settings as strings in the private "ad_settings" preferences. The most recently
 * constructed instance is reachable statically through getInstance.
 */
package com.dralanor.download.howtodownloadadharcard.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefManager {

    private static PrefManager instance;
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        preferences = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
        // getInstance returns null until some code constructs a PrefManager; each later
        // construction replaces the shared instance.
        instance = this;
    }

    public static PrefManager getInstance() {
        return instance;
    }

    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public Object get(String key) {
        // Gives null for a key that was never stored; callers cast the result to String.
        return preferences.getString(key, null);
    }
}
