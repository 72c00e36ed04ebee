/*
 * Holds one shared Gson that leaves HTML characters unescaped and writes dates as "yyyy-MM-dd
 * HH:mm:ss". It converts objects to JSON and back through NBSGsonInstrumentation. Null objects
 * become an empty string. Parse failures are logged and return null instead of throwing.
 */
package com.galdatec.common.http;

import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class JsonHelper {

    public static final JsonHelper INSTANCE = new JsonHelper();

    private final Gson mGson;

    private JsonHelper() {
        mGson = new GsonBuilder()
                .disableHtmlEscaping() //关闭html转义
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    public Gson getGson() {
        return mGson;
    }


    public String object2Json(Object obj) {
        if (obj == null) {
            return "";
        }
        if (mGson instanceof Gson) {
            return NBSGsonInstrumentation.toJson(mGson, obj);
        }

        return mGson.toJson(obj);
    }

    /**
     * Any exception is printed and swallowed, so callers must treat null as a failed or empty
     * parse.
     */
    @Nullable
    public <T> T json2Model(String json, Class<T> type) {
        try {
            if (mGson instanceof Gson) {
                return NBSGsonInstrumentation.fromJson(mGson, json, type);
            }
            return mGson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
