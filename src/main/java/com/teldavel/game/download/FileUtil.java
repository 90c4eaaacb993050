/*
 * Persists and reads typed key-value pairs in named Android SharedPreferences files, and offers
 * small helpers for checking, path-cleaning and deleting files. Every save and read goes through
 * getSharedPreferences, which keeps one static cached instance tied to its path, so that state is
 * shared by all callers. Array overloads write or read keys pairwise by index, and each
 * single-value overload wraps its arguments in one-element arrays and reuses the array form.
 * Writes use a synchronous commit, and reads fall back to a fixed default per type when a key is
 * absent.
 */
package com.teldavel.game.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class FileUtil {
    public static final String AGENT_FILE = "agent_file";
    public static final String MAIN_ACTIVITY_KEY = "prj.chameleon.intent.main";
    /**
     * Cached preferences instance, valid only together with sharedPreferencesPath; both are
     * replaced whenever a call names a different path.
     */
    private static SharedPreferences sharedPreferences;
    private static String sharedPreferencesPath;

    // The last loaded preferences file is cached and reused while calls name the same path.
    private static SharedPreferences getSharedPreferences(Context context, String path) {
        // A path change forces a reload, so alternating between two files calls
        // context.getSharedPreferences on every call. Once a cache exists, a null path throws
        // NullPointerException at this equals call.
        if(sharedPreferences == null || !path.equals(sharedPreferencesPath)) {
            sharedPreferences = context.getSharedPreferences(path, Context.MODE_PRIVATE);
            sharedPreferencesPath = path;
        }

        return sharedPreferences;
    }

    private static SharedPreferences.Editor getEditor(Context context, String path) {
        return getSharedPreferences(context, path).edit();
    }

    /**
     * Pairs key[i] with value[i] for each index of key. If the value array is shorter,
     * ArrayIndexOutOfBoundsException is thrown before commit and nothing is written; extra values
     * are ignored. For example, keys {a, b} with values {x} fail on b.
     */
    public static void saveToSharedPreferences(Context context, String[] key, String[] value, String path) {
        SharedPreferences.Editor editor = getEditor(context, path);
        for (int i = 0; i < key.length; ++i) {
            editor.putString(key[i], value[i]);
        }

        // commit writes synchronously and returns whether it succeeded; that result is dropped, so
        // a failed write is not reported to the caller.
        editor.commit();
    }

    /**
     * Wraps key and value in one-element arrays; the other single-value overloads below follow the
     * same pattern.
     */
    public static void saveToSharedPreferences(Context context, String key, String value, String path) {
        saveToSharedPreferences(context, new String[]{key}, new String[]{value}, path);
    }

    public static void saveToSharedPreferences(Context context, String[] key, int[] value, String path) {
        SharedPreferences.Editor editor = getEditor(context, path);
        for (int i = 0; i < key.length; ++i) {
            editor.putInt(key[i], value[i]);
        }

        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, int value, String path) {
        saveToSharedPreferences(context, new String[]{key}, new int[]{value}, path);
    }

    public static void saveToSharedPreferences(Context context, String[] key, long[] value, String path) {
        SharedPreferences.Editor editor = getEditor(context, path);
        for (int i = 0; i < key.length; ++i) {
            editor.putLong(key[i], value[i]);
        }

        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, long value, String path) {
        saveToSharedPreferences(context, new String[]{key}, new long[]{value}, path);
    }

    public static void saveToSharedPreferences(Context context, String[] key, float[] value, String path) {
        SharedPreferences.Editor editor = getEditor(context, path);
        for (int i = 0; i < key.length; ++i) {
            editor.putFloat(key[i], value[i]);
        }

        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, float value, String path) {
        saveToSharedPreferences(context, new String[]{key}, new float[]{value}, path);
    }

    public static void saveToSharedPreferences(Context context, String[] key, boolean[] value, String path) {
        SharedPreferences.Editor editor = getEditor(context, path);
        for (int i = 0; i < key.length; ++i) {
            editor.putBoolean(key[i], value[i]);
        }

        editor.commit();
    }

    public static void saveToSharedPreferences(Context context, String key, boolean value, String path) {
        saveToSharedPreferences(context, new String[]{key}, new boolean[]{value}, path);
    }

    /**
     * Returns one value per key, in the same order as the keys. A missing key yields an empty
     * string, so a stored empty string and an absent key look the same.
     */
    public static String[] getStringFromSharedPreferences(Context context, String[] key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        String[] value = new String[key.length];
        for (int i = 0; i < key.length; ++i) {
            value[i] = sharedPreferences.getString(key[i], "");
        }

        return value;
    }

    public static String getStringFromSharedPreferences(Context context, String key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        return sharedPreferences.getString(key, "");
    }

    /**
     * Absent keys read as -1, so a stored -1 cannot be told apart from a missing entry; the long
     * and float readers use -1L and -1.0F in the same way.
     */
    public static int[] getIntFromSharedPreferences(Context context, String[] key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        int[] value = new int[key.length];
        for (int i = 0; i < key.length; ++i) {
            value[i] = sharedPreferences.getInt(key[i], -1);
        }

        return value;
    }

    public static int getIntFromSharedPreferences(Context context, String key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        return sharedPreferences.getInt(key, -1);
    }

    public static long[] getLongFromSharedPreferences(Context context, String[] key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        long[] value = new long[key.length];
        for (int i = 0; i < key.length; ++i) {
            value[i] = sharedPreferences.getLong(key[i], -1L);
        }

        return value;
    }

    public static long getLongFromSharedPreferences(Context context, String key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        return sharedPreferences.getLong(key, -1L);
    }

    public static float[] getFloatFromSharedPreferences(Context context, String[] key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        float[] value = new float[key.length];
        for (int i = 0; i < key.length; ++i) {
            value[i] = sharedPreferences.getFloat(key[i], -1.0F);
        }

        return value;
    }

    public static float getFloatFromSharedPreferences(Context context, String key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        return sharedPreferences.getFloat(key, -1.0F);
    }

    /**
     * Absent keys read as false, which is the same as a stored false.
     */
    public static boolean[] getBooleanFromSharedPreferences(Context context, String[] key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        boolean[] value = new boolean[key.length];
        for (int i = 0; i < key.length; ++i) {
            value[i] = sharedPreferences.getBoolean(key[i], false);
        }

        return value;
    }

    public static boolean getBooleanFromSharedPreferences(Context context, String key, String path) {
        sharedPreferences = getSharedPreferences(context, path);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Returns true when anything exists at the path, whether a file or a directory.
     */
    public static boolean hasFile(String apkPath) {
        File file = new File(apkPath);
        return file.exists();
    }

    @SuppressLint("NewApi")
    public static String getApkPath(String apkPath) {
        return apkPath.replace("file://", "");
    }

    /**
     * The result of delete is ignored, so the caller cannot learn whether the removal succeeded.
     */
    public static void deleteFile(File file) {
        if (file.exists()) {
            file.delete();
        }
    }

    public static boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // Returns false both when nothing exists at the path and when the deletion fails.
        return file.exists() && file.delete();
    }
}
