/*
 * Presenter that watches the authorization WebView's URL until it reaches a Taobao OAuth2 address,
 * then sends the binding request and reports success to the view. loopWebUrl polls the view every
 * half second. On a match it cancels the polling and hands the URL to bindAlimama. bindAlimama
 * parses token and user fields from the URL and passes them, along with TBService's open id and
 * avatar, to HttpHelper.
 */
package com.galdatec.zhideyouhui.appfeature.webtbauth;

import android.support.annotation.NonNull;

import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.base.BasePresenter;
import com.galdatec.zhideyouhui.http.HttpHelper;
import com.galdatec.zhideyouhui.taobao.TBService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TbAuthWebP extends BasePresenter<TbAuthWebContract.IView> implements TbAuthWebContract.IPresenter {


    @Override
    public void loopWebUrl(@NonNull String mqId) {
        // Ticks start after one second and repeat every 500 ms; take(20000) caps the run at 20000
        // ticks, the last coming about 1000 + 19999 × 500 = 10,000,500 ms after subscribing.
        Observable.interval(1000, 500, TimeUnit.MILLISECONDS)
                .take(20000L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中执行
                .subscribe(new BaseObserver<Long>(mWeakView) {
                    private Disposable mDisposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onMyNext can cancel the interval itself once the OAuth URL
                        // appears.
                        mDisposable = d;
                    }

                    @Override
                    protected void onMyNext(Long aLong) {
                        super.onMyNext(aLong);
                        String webUrl = mWeakView.get().getWebUrl();
                        // Only the two Taobao OAuth2 URL prefixes trigger binding and end the
                        // polling. Any other URL keeps polling.
                        if (BaseUtils.notEmpty(webUrl) &&
                                (webUrl.startsWith("https://oauth.taobao.com/oauth2") ||
                                        webUrl.startsWith("https://oauth.m.taobao.com/oauth2"))) {
                            // Disposed before binding so that no later tick can start a second
                            // bind.
                            mDisposable.dispose();
                            bindAlimama(mqId, webUrl);
                            // Success is reported right after bindAlimama is called, with no user
                            // name.
                            mWeakView.get().result(true, null);
                        }

                    }

                    @Override
                    protected void onMyFinal(boolean isComplete) {
                        super.onMyFinal(isComplete);
                        // Reached when the polling sequence runs out at the take() limit.
                        mWeakView.get().result(false, null);
                    }
                });
    }


    private void bindAlimama(@NonNull String mqId, @NonNull String webUrl) {
        Map<String, String> map;
        //把#变成&
        if (webUrl.contains("#")) {
            webUrl = webUrl.replace("#", "&");
        }
        map = UrlUtils.url2Map(webUrl);

        String tbOpenId = TBService.getTbOpenId();
        String taobaoOpenUid = map.get("taobao_open_uid");
        String taobaoUserId = map.get("taobao_user_id");
        String accessToken = map.get("access_token");
        String taobaoUserNick = map.get("taobao_user_nick");
        String avatarUrl = TBService.getHeadPortrait();
        HttpHelper.INSTANCE.bindAlimama(mqId, tbOpenId, taobaoOpenUid, taobaoUserId, accessToken, taobaoUserNick, avatarUrl);
    }


}
