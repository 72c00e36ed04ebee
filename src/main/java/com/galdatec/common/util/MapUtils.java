/*
 * Null-safe emptiness checks and lookups on maps.
 */
package com.galdatec.common.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;
import java.util.Set;

public class MapUtils {

    /** 集合是否为空 */
    public static boolean isEmpty(Map map) {
        return null == map || map.isEmpty();
    }

    /** 集合是否有值存在 */
    public static boolean notEmpty(Map map) {
        return !isEmpty(map);
    }

    /** 取Map的第一个非空值 */
    public static <K, V> V getFirstValue(Map<K, V> map) {
        // Walks the entries in the map's own iteration order and stops at the first non-null
        // value. An empty map or all-null values give null, and a null map throws.
        V result = null;
        Set<Map.Entry<K, V>> entries = map.entrySet();
        for (Map.Entry<K, V> item : entries) {
            result = item.getValue();
            if (result != null) {
                break;
            }
        }
        return result;
    }

    /** 取Map的第一个非空键 */
    public static <K, V> K getFirstKey(Map<K, V> map) {
        // Same walk as getFirstValue, over keys.
        K result = null;
        Set<Map.Entry<K, V>> entries = map.entrySet();
        for (Map.Entry<K, V> item : entries) {
            result = item.getKey();
            if (result != null) {
                break;
            }
        }
        return result;
    }

    @Nullable
    public static <K, V> V getValue(@Nullable Map<K, V> map, @NonNull K key){
        return getValue(map, key, null);
    }

    @Nullable
    public static <K, V> V getValue(@Nullable Map<K, V> map, @NonNull K key, @Nullable V defaultValue){
        // A null or empty map, a missing key and a key mapped to null all yield defaultValue, so a
        // stored null cannot be told apart from absence.
        if (isEmpty(map)) {
            return defaultValue;
        }
        V value = map.get(key);
        return value == null ? defaultValue : value;
    }
}
