/*
 * Opens the confirm-receipt dialog when an activity and an order number are given, then always
 * sends the user on: a toast for JD orders, the Taobao app for every other source. It returns the
 * shown dialog, or null when none was shown.
 */
package com.galdatec.zhideyouhui.util;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.IntentUtils;
import com.galdatec.common.util.ToastUtils;
import com.galdatec.zhideyouhui.appfeature.order.OrderAcceptDialog;
import com.galdatec.zhideyouhui.base.dialog.BaseDialog;
import com.galdatec.zhideyouhui.base.dialog.DialogBuilder;

/**
 * 关于订单的业务逻辑帮助类
 */
public class OrderUtils {

    /**
     * 弹出确认收货对话框，并跳转去确认收货
     */
    @Nullable
    public static BaseDialog goAccept(Activity activity, String orderNo, String sourceType) {
        BaseDialog baseDialog = null;
        if (activity != null && BaseUtils.notEmpty(orderNo)) {
            baseDialog = new DialogBuilder(activity, OrderAcceptDialog.getDialog(orderNo)).show();
        }

        //京东只提示，其他打开淘宝
        if ("jd".equals(sourceType)) {
            ToastUtils.show("去京东确认收货");
        } else {
            IntentUtils.openTaobao();
        }

        return baseDialog;
    }
}
