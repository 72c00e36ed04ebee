/*
 * OkHttp interceptor that appends the current token and a v=1 parameter to each non-sign-up
 * request URL. When the response body says the token is missing or unknown, it triggers a
 * synchronous sign-up, then returns the original response unchanged.
 */
package com.galdatec.zhideyouhui.http;

import android.support.annotation.NonNull;

import com.galdatec.common.app.AppCommon;
import com.galdatec.common.util.BaseUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseParamInterceptor implements Interceptor {
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        return dealParams(chain);
    }

    /**
     * Synchronized, so requests through this interceptor run one at a time, including the network
     * call and any sign-up.
     */
    private synchronized Response dealParams(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        if (request.url().toString().contains("signUp")) {
            return chain.proceed(request);
        }
        HttpUrl.Builder builder = request.url().newBuilder();
        builder.scheme(request.url().scheme())
                .host(request.url().host())
                .addQueryParameter("token", AppCommon.TOKEN)
                .addQueryParameter("v", "1");
        Request newRequest = request.newBuilder().method(request.method(), request.body()).url(builder.build()).build();
        Response response = chain.proceed(newRequest);
        // peekBody copies up to 1 MiB without consuming the body, so the caller can still read the
        // full response.
        String content = response.peekBody(1024 * 1024).string();
        // the server reports a missing or unknown token: register again
        if (BaseUtils.notEmpty(content) && (content.contains("token not exist! please sign up")
                || content.contains("token is null!"))) {
            HttpHelper.INSTANCE.signUpSync();
        }
        return response;
    }
}
