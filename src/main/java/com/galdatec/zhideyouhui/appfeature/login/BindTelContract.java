/*
 * Contract between the phone-binding screen and its presenter: the presenter takes the number plus
 * extra request params and reports the outcome back through bindResult.
 */
package com.galdatec.zhideyouhui.appfeature.login;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Map;

public interface BindTelContract {

    interface IView {

        void bindResult(boolean isSuccess, @Nullable String msg);
    }

    interface IPresenter {

        void bindUser(String tel ,@NonNull Map<String,String> params);

    }
}
