/*
 * Reads and writes key-value pairs in one private SharedPreferences file, opened by name through
 * the application context on every call. Each write method builds an editor, makes a single change
 * and returns the result of commit. The change is therefore stored before the call returns, and
 * false signals a failed write. Getters fall back to a supplied default or, without one, to "",
 * null or false. appendString builds on getString and putString to grow a delimited list under one
 * key.
 */
package com.ralmetia.card.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.ralmetia.card.MyApplication;

import java.util.Set;

public class PrefsUtil {
    /**
     * Every method depends on this exact file name. Changing it leaves values saved under the old
     * name unread.
     */
    private static final String prefsName = "prefrences";

    public static boolean putString(String key, String value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.putString(key, value);
        return ed.commit();
    }

    public static boolean putStringSet(String key, Set<String> values) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.putStringSet(key, values);
        return ed.commit();
    }

    public static boolean remove(String key) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.remove(key);
        return ed.commit();
    }

    public static boolean putBoolean(String key, boolean value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.putBoolean(key, value);
        return ed.commit();
    }

    public static String getString(String key) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        // A missing key gives "" rather than null.
        return sp.getString(key, "");
    }

    public static Set<String> getStringSet(String key) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        // Returns null for a missing key, so callers must check before iterating.
        return sp.getStringSet(key, null);
    }

    public static String getString(String key, String value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        return sp.getString(key, value);
    }

    public static int getInt(String key, int value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        // Reading a key stored under another type, such as a string, throws ClassCastException
        // instead of returning the default.
        return sp.getInt(key, value);
    }

    public static long getLong(String key, long value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        return sp.getLong(key, value);
    }

    public static boolean putInt(String key, int value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.putInt(key, value);
        return ed.commit();
    }

    public static boolean putLong(String key, long value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        Editor ed = sp.edit();
        ed.putLong(key, value);
        return ed.commit();
    }

    public static boolean getBoolean(String key) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean value) {
        SharedPreferences sp = MyApplication.appContext.getSharedPreferences(
                prefsName, Context.MODE_PRIVATE);
        return sp.getBoolean(key, value);
    }

    public static void appendString(String key, String value, String separator) {
        String s = PrefsUtil.getString(key);
        // An absent or empty value starts the list without a separator. With "a" stored, appending
        // "b" with "," stores "a,b".
        if (TextUtils.isEmpty(s)) {
            PrefsUtil.putString(key, value);
        } else {
            // Duplicates are not checked, so appending "a" to "a" gives "a,a".
            PrefsUtil.putString(key, s + separator + value);
        }
    }

}
