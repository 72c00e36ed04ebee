/*
 * Holds the permission name strings the app declares: C2D messaging, push messaging and the Mi
 * push receive permission.
 */
package com.galdatec.zhideyouhui;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.galdatec.zhideyouhui.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.galdatec.zhideyouhui.push.permission.MESSAGE";

    /**
     * 小米推送权限
     */
    public static final String MIPUSH_RECEIVE = "com.galdatec.qianghuo.permission.MIPUSH_RECEIVE";
  }
}
