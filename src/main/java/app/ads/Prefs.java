/*
 * Wraps the app's private SharedPreferences file behind static getters and setters. The file and
 * one shared editor are opened in the static initializer. Every put commits right away, and a
 * missing key makes the getters return false, 0, an empty string, or the int the caller passed.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import sk.zallarix.simplenotesreminder.AndroidApp;

public final class Prefs {
    /**
     * One editor serves every put; because each put commits at once, no staged change waits for a
     * later call.
     */
    public static SharedPreferences.Editor editor;
    public static final Prefs INSTANCE = null;
    public static final SharedPreferences preferences;

    static {
        // This runs on first use of Prefs, so AndroidApp.getInstance() must already return the
        // application.
        SharedPreferences sharedPreferences = AndroidApp.getInstance().getSharedPreferences("com.example.simplenotesreminder", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "AndroidApp.getInstance()…ID, Context.MODE_PRIVATE)");
        preferences = sharedPreferences;
        SharedPreferences.Editor edit = preferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
        editor = edit;
    }

    public static boolean getBoolean(String key) {
        if (key != null) {
            return preferences.getBoolean(key, false);
        }
        throw null;
    }

    public static long getLong(String key) {
        if (key != null) {
            return preferences.getLong(key, 0);
        }
        throw null;
    }

    public static String getString(String key) {
        if (key != null) {
            String string = preferences.getString(key, "");
            // Callers such as AdsManager call length() on this result, so it must never be null.
            return string != null ? string : "";
        }
        throw null;
    }

    public static int getInt(String key, int defaultValue) {
        if (key != null) {
            return preferences.getInt(key, defaultValue);
        }
        throw null;
    }

    public static void putInt(String key, int value) {
        if (key == null) {
            throw null;
        }
        // commit() writes to disk on the calling thread, and its boolean result is ignored here.
        editor.putInt(key, value).commit();
    }

    public static void putLong(String key, long value) {
        if (key == null) {
            throw null;
        }
        editor.putLong(key, value).commit();
    }

    public static void putString(String key, String value) {
        if (key == null) {
            throw null;
        } else if (value != null) {
            editor.putString(key, value).commit();
        } else {
            throw null;
        }
    }
}
