/*
 * Null-tolerant list and array checks, plus helpers that join strings, flatten arrays and test
 * containment.
 */
package com.galdatec.common.util;

import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListUtils {

    /** 列表是否为空 */
    public static <T> boolean isEmpty(List<T> list) {
        return null == list || list.isEmpty();
    }

    public static boolean isEmpty(Object[] os){
        return null == os || os.length == 0;
    }

    /** 列表是否有值存在 */
    public static <T> boolean notEmpty(List<T> list) {
        return !isEmpty(list);
    }

    @NonNull
    public static String listToString(List<String> list, String splitter){
        if (isEmpty(list)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String str : list) {
            sb.append(str);
            sb.append(splitter);
        }
        // Every element is followed by splitter, so the trailing one is cut off: ["a","b"] with
        // "," builds "a,b," and returns "a,b".
        return sb.toString().substring(0, sb.toString().length() - splitter.length());
    }

    public static @NonNull
    List<String> set2List(String[]... sets) {
        List<String> combineList = new ArrayList<>();
        for (String[] item : sets) {
            for (String it : item) {
                // Entries that BaseUtils.isEmpty rejects are dropped, and the order of arrays and
                // elements is kept.
                if (!BaseUtils.isEmpty(it)){
                    combineList.add(it);
                }
            }
        }
        return combineList;
    }

    /**
     * 判断按分隔符拆分后，B的每一项是否都包含在A中
     */
    public static boolean isAContainB(String stringA, String stringB, String separator) {
        // split treats separator as a regular expression and drops trailing empty pieces. "a,b,c"
        // against "c,a" with "," returns true, and a duplicate in B needs only one match in A.
        String[] a = stringA.split(separator);
        String[] b = stringB.split(separator);
        List<String> tmp = Arrays.asList(a);
        for (String str : b) {
            if (!tmp.contains(str)) {
                return false;
            }
        }
        return true;
    }
}
