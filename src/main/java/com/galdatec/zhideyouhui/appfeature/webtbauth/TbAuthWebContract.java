/*
 * Contract between the Taobao authorization web screen and its presenter. The presenter polls
 * using an id and reads the current URL from the view, and the view receives the bind outcome
 * through result.
 */
package com.galdatec.zhideyouhui.appfeature.webtbauth;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public interface TbAuthWebContract {

    interface IPresenter {
        void loopWebUrl(@NonNull String mqId);
    }

    interface IView {

        String getWebUrl();

        /**
         * 绑定结果反馈
         *
         * @param isSuccess 绑定是否成功
         * @param userName  用户名称
         */
        void result(boolean isSuccess, @Nullable String userName);
    }

}
