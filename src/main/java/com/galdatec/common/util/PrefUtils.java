/*
 * Wraps SharedPreferences files opened privately from AppCommon.CONTEXT. Each public method has an
 * overload that uses DEFAULT as the file name. Lists are stored as JSON strings through the shared
 * Gson from JsonHelper. Scalar params pick the typed getter or putter by the runtime class of the
 * value passed in. Every write goes through a fresh editor and commit, which writes synchronously.
 */
package com.galdatec.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.galdatec.common.app.AppCommon;
import com.galdatec.common.http.JsonHelper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class PrefUtils {

    /**
     * Names of preference files; DEFAULT backs every overload that omits the name.
     */
    private final static String DEFAULT = "qh_default";
    public final static String USER_LOGIN = "qh_login";
    public final static String WEB_CACHE = "qh_web_cache";

    public static SharedPreferences getPref() {
        return getPref(DEFAULT);
    }

    public static SharedPreferences getPref(@NonNull String name) {
        return AppCommon.CONTEXT.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Each call returns a new editor, so edits must be committed on the same editor that made
     * them.
     */
    public static SharedPreferences.Editor getEditer() {
        return getPref().edit();
    }

    public static SharedPreferences.Editor getEditer(@NonNull String name) {
        return getPref(name).edit();
    }

    public static void removeAll(@NonNull String name) {
        SharedPreferences.Editor editor = getEditer(name);
        editor.clear();
        // commit writes to disk synchronously, and its boolean result is ignored.
        editor.commit();
    }

    public static Map<String, ?> getAll(@NonNull String name){
        return getPref(name).getAll();
    }

    public static <T> @NonNull
    List<T> getList(@NonNull String key, @NonNull Class<T> clazz) {
        return getList(DEFAULT, key, clazz);
    }

    public static <T> @NonNull
    List<T> getList(@NonNull String name, @NonNull String key, @NonNull Class<T> clazz) {
        ArrayList<T> result = new ArrayList<>();
        String data = getPref(name).getString(key, null);
        // A missing key yields a new empty list rather than null.
        if (data == null) {
            return result;
        }

        Gson gson = JsonHelper.INSTANCE.getGson();
        // TypeToken.getParameterized builds List<clazz>, so Gson creates elements of clazz instead
        // of generic maps.
        Type listType = TypeToken.getParameterized(List.class, clazz).getType();
        return NBSGsonInstrumentation.fromJson(gson, data, listType);
    }

    public static @NonNull
    Object getParam(@NonNull String key, @NonNull Object dVal) {
        return getParam(DEFAULT, key, dVal);
    }

    public static Object getParam(@NonNull String name, @NonNull String key, @NonNull Object dVal) {
        // The getter is chosen by the class of the default: Integer, Boolean, Float and Long map
        // to their typed getters, and anything else is cast to String, so a default such as a
        // Double throws ClassCastException. The stored value must also have the same type, or
        // SharedPreferences throws as well.
        String className = dVal.getClass().getSimpleName();
        SharedPreferences pref = getPref(name);
        if (Integer.class.getSimpleName().equals(className)) {
            return pref.getInt(key, (int) dVal);

        } else if (Boolean.class.getSimpleName().equals(className)) {
            return pref.getBoolean(key, (boolean) dVal);

        } else if (Float.class.getSimpleName().equals(className)) {
            return pref.getFloat(key, (float) dVal);

        } else if (Long.class.getSimpleName().equals(className)) {
            return pref.getLong(key, (long) dVal);

        } else {
            return pref.getString(key, (String) dVal);
        }
    }

    public static <T> void setList(@NonNull String key, @Nullable List<T> list) {
        setList(DEFAULT, key, list);
    }

    public static <T> void setList(@NonNull String name, @NonNull String key, @Nullable List<T> list) {
        // A null or empty list writes nothing, so an existing stored list stays; use remove to
        // clear it.
        if (ListUtils.isEmpty(list)) {
            return;
        }
        SharedPreferences.Editor editer = getEditer(name);
        Gson gson = JsonHelper.INSTANCE.getGson();
        String data = NBSGsonInstrumentation.toJson(gson,list);
        editer.putString(key, data);
        editer.commit();
    }

    public static void setParam(@Nullable String key, @Nullable Object val) {
        setParam(DEFAULT, key, val);
    }

    public static void setParam(@NonNull String name, @Nullable String key, @Nullable Object val) {
        // A null or empty key, or a null value, is ignored.
        if (BaseUtils.isEmpty(key) || val == null) {
            return;
        }
        // Only String, Integer, Boolean, Float and Long are written. Values of other types leave
        // the file unchanged, although commit still runs.
        String className = val.getClass().getSimpleName();
        SharedPreferences.Editor editor = getEditer(name);
        if (String.class.getSimpleName().equals(className)) {
            editor.putString(key, val.toString());

        } else if (Integer.class.getSimpleName().equals(className)) {
            editor.putInt(key, (int)val);

        } else if (Boolean.class.getSimpleName().equals(className)) {
            editor.putBoolean(key, (boolean)val);

        } else if (Float.class.getSimpleName().equals(className)) {
            editor.putFloat(key, (float)val);

        } else if (Long.class.getSimpleName().equals(className)) {
            editor.putLong(key, (long)val);
        }
        editor.commit();
    }

    public static void remove(@NonNull String key){
        remove(DEFAULT, key);
    }

    public static void remove(@NonNull String name, @NonNull String key){
        SharedPreferences.Editor editer = getEditer(name);
        editer.remove(key);
        editer.commit();
    }
}
