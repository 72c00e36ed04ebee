/*
 * Random integer from 0 to max inclusive; max 3 gives 0 to 3.
 */
package com.galdatec.common.util;

public class NumUtils {

    /*
     * 从范围内随机取整数
     */
    public static int randomInt(int max){
        return (int) (Math.random() * (max + 1));
    }
}
