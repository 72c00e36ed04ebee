/*
 * Null-tolerant helpers for empty-string checks and for converting between strings, numbers and
 * boxed integers with defaults.
 */
package com.galdatec.common.util;

import android.support.annotation.Nullable;

public class BaseUtils {

    /**
     * 字符串是否为空（null 或 ""）
     */
    public static boolean isEmpty(@Nullable CharSequence str) {
        return null == str || str.length() == 0;
    }
    /**
     * 字符串是否非空（不为 null 且不为 ""）
     */
    public static boolean notEmpty(@Nullable CharSequence str) {
        return null != str && str.length()!=0;
    }
    /**
     * 所有字符串是否都非空（去除首尾空白后不为 ""）
     */
    public static boolean notEmpty(String... str) {
        // A call with one String binds to the CharSequence overload above, so trimming applies
        // only to two or more strings or an array. For example, notEmpty("a", " ") is false but
        // notEmpty(" ") is true, and notEmpty() with no arguments is true.
        if(null==str){
            return false;
        }
        for (String item:str){
            if (item==null|| "".equals(item.trim())){
                return false;
            }
        }
        return true;
    }




    @Nullable
    public static Integer str2Integer(@Nullable String value){
       // null, "" and non-numeric text such as "abc" or " 12" map to null.
       if (isEmpty(value)) {
           return null;
       }
       try {
           return Integer.valueOf(value);
       } catch (NumberFormatException e) {
           return null;
       }
    }

    public static float str2Float(@Nullable String value){
        return str2Float(value,0f);
    }
    public static float str2Float(@Nullable String value,float defaultValue){
        // Unlike str2Integer, this does not catch bad text: str2Float("abc") throws
        // NumberFormatException. Null or "" gives the default, for example 0f from the
        // one-argument form.
        return !isEmpty(value)?Float.valueOf(value):defaultValue;
    }

    @Nullable
    public static String float2Str(@Nullable Float value){
        return null==value? null : String.valueOf(value);
    }


    /**
     * Unboxes with a fallback, for example getInt(null, 5) is 5 and getInt(null) is 0.
     */
    public static int getInt(@Nullable Integer value,int defaultValue){
        return value!=null?value:defaultValue;
    }

    public static int getInt(@Nullable Integer value){
        return getInt(value,0);

    }


}
