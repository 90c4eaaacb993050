/*
 * Holds the ad platform IDs as static strings that initJsonConfig fills from a JSON asset, and a
 * reflection helper that writes a String field on any object by field name. The ID fields stay
 * null until initJsonConfig assigns them.
 */
package com.lorvibex.sdk.common.entity;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;

import org.json.JSONObject;

public class Const {
    public static final String TAG = Const.class.getSimpleName();
    public static String GDT_APP_ID;
    public static String GDT_SPLASH_POSID;
    public static String GDT_BANNER_POSID;
    public static String GDT_UNIFIED_INTERSTION_ID_LARGE_SMALL;
    public static String CSJ_APP_ID;
    public static String CSJ_APP_NAME;
    public static String CSJ_SPLASH_ID;
    public static String CSJ_BANNER_ID;
    public static String CSJ_INTERACTION_ID;


    /**
     * 初始化json
     */
    public static void initJsonConfig(Context context, String jsonName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            // Lines are joined without newlines, which JSON parsing tolerates because line breaks
            // only separate tokens.
            BufferedReader bf = new BufferedReader(new InputStreamReader(assetManager
                    .open(jsonName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            // csj
            JSONObject csj = jsonObject.getJSONObject("csj");
            CSJ_APP_ID = csj.getString("app_id");
            CSJ_APP_NAME = csj.getString("app_name");
            CSJ_SPLASH_ID = csj.getString("splash_id");
            CSJ_BANNER_ID = csj.getString("banner_id");
            CSJ_INTERACTION_ID = csj.getString("interaction_id");
            // gdt
            JSONObject gdt = jsonObject.getJSONObject("gdt");
            GDT_APP_ID = gdt.getString("app_id");
            GDT_SPLASH_POSID = gdt.getString("splash_posid");
            GDT_BANNER_POSID = gdt.getString("banner_posid");
            GDT_UNIFIED_INTERSTION_ID_LARGE_SMALL = gdt.getString("interaction_id");
            String info = "CSJ_APP_ID = " + CSJ_APP_ID
                    + "\nCSJ_APP_NAME = " + CSJ_APP_NAME
                    + "\nCSJ_BANNER_ID = " + CSJ_BANNER_ID
                    + "\nCSJ_INTERACTION_ID = " + CSJ_INTERACTION_ID
                    + "\n==========================================\n"
                    + "GDT_APP_ID = " + GDT_APP_ID
                    + "\nGDT_SPLASH_POSID = " + GDT_SPLASH_POSID
                    + "\nGDT_BANNER_POSID = " + GDT_BANNER_POSID
                    + "\nGDT_UNIFIED_INTERSTION_ID_LARGE_SMALL = " + GDT_UNIFIED_INTERSTION_ID_LARGE_SMALL + "\n";
            Log.i(TAG, info);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 反射修改私有字符串字段值
     */
    public static void setStringPrivateField(Object obj, String fieldName, String value) {
        Log.i(TAG, " setStringPrivateField start");
        // Only fields declared on the object's own class are searched, not inherited ones.
        Field[] declaredFields = obj.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            declaredFields[i].setAccessible(true);
            String name = declaredFields[i].getName();
            // Stops at the first field whose name matches; if no field matches, nothing is set and
            // only the start line is logged.
            if (fieldName.equals(name)) {
                try {
                    // Throws IllegalArgumentException, which is not caught here, if the field's
                    // type cannot hold a String.
                    declaredFields[i].set(obj, value);
                    Log.i(TAG, obj.getClass() + " Private String Field setting success");
                } catch (IllegalAccessException e) {
                    Log.i(TAG, obj.getClass() + "Private String Field setting fail, err: " + e.getMessage());
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
