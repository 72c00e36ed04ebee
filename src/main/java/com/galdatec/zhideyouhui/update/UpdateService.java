/*
 * Requests update info from the server and, when the reply asks for an update and carries both
 * content text and a URL, shows UpdateDialog on the activity held by the weak reference.
 */
package com.galdatec.zhideyouhui.update;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.zhideyouhui.http.HttpHelper;

import java.lang.ref.WeakReference;
import java.util.Map;

public class UpdateService {

    public static void updateApp(final WeakReference weakReference) {
        if (weakReference == null) return;

        HttpHelper.INSTANCE.getUpdateInfo(new BaseObserver<Map>(weakReference) {
            @Override
            public void onMyNext(@NonNull Map value) {
                super.onMyNext(value);
                // The activity may have been collected by the time the reply arrives; a null here
                // makes UpdateDialog.show return without showing anything.
                setUpdateResult((Activity) weakReference.get(), value);
            }
        });
    }

    /**
     * 设置更新信息
     */
    private static void setUpdateResult(@Nullable Activity activity, @NonNull Map updateResult) {
        // A missing update key counts as false; a present value is cast to boolean.
        boolean updateNeed = updateResult.get("update") != null &&
                (boolean) updateResult.get("update");

        String content = (String) updateResult.get("content");
        String updateUrl = (String) updateResult.get("url");

        if (updateNeed && !BaseUtils.isEmpty(content) && !BaseUtils.isEmpty(updateUrl)) {
            // The update is forced only when level equals "force"; any other or missing level
            // makes it optional.
            UpdateDialog.show(activity, content, "force".equals(updateResult.get("level")), updateUrl);
        }
    }
}
