package com.galdatec.zhideyouhui.msa;

import android.support.annotation.NonNull;

import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.supplier.IdSupplier;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.app.IUidCallback;
import com.galdatec.zhideyouhui.app.MyApp;

import java.util.UUID;

public class MsaUtils {

    public static void initEntry() {
        JLibrary.InitEntry(MyApp.CONTEXT);
    }

    /**
     * Passes the device OAID (without dashes) to the callback once, or a random UUID when the SDK
     * returns none or answers with an error code under which it never calls the listener.
     */
    public static void callFromReflect(@NonNull IUidCallback uidCallback) {
        int code = MdidSdkHelper.InitSdk(MyApp.CONTEXT, true, (boolean isSupport, IdSupplier idSupplier) -> {
            String oAid = null;
            // The OAID is read only when the SDK reports success and hands over a supplier.
            // Otherwise the UUID fallback below applies.
            if (isSupport && idSupplier != null) {
                oAid = idSupplier.getOAID();
            }

            if (BaseUtils.isEmpty(oAid)) {
                oAid = UUID.randomUUID().toString();
            }

            // Dashes are stripped so the OAID and the fallback reach the callback in one form. A
            // 36-character UUID becomes 32 hex digits.
            oAid = oAid.replace("-", "");
            uidCallback.result(oAid);
        });

        // This check uses the return value of InitSdk, not the listener's result, and runs once
        // InitSdk has returned. With 1008614 the result is only delayed and the listener answers later.
        if (1008612 == code || 1008613 == code || 1008611 == code || 1008615 == code) {
            String oAid = UUID.randomUUID().toString();
            // Same dash-free 32-character form as the listener produces.
            oAid = oAid.replace("-", "");
            uidCallback.result(oAid);
        }

    }
}
