/*
 * Single shared entry point for the app's REST calls. The constructor builds one Retrofit AppApi
 * over an OkHttp client with BaseParamInterceptor and a Gson converter from JsonHelper. Each
 * public method builds its request, optionally passes it through unwrap or its own success check,
 * and ends in subscribe. Observers typed on BaseVO, as for sendCode, login and loginAndBind,
 * receive the raw envelope including failure codes. Calls whose outcome is not needed subscribe an
 * empty BaseObserver, and signUpSync is the one blocking call.
 */
package com.galdatec.zhideyouhui.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.galdatec.common.http.JsonHelper;
import com.galdatec.common.rxjava.BaseObserver;
import com.galdatec.common.util.LogUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.app.AppConstants;
import com.galdatec.zhideyouhui.app.AppUtils;
import com.galdatec.zhideyouhui.model.AlimamaIdVO;
import com.galdatec.zhideyouhui.model.BaseVO;
import com.galdatec.zhideyouhui.model.BrowsePageVO;
import com.galdatec.zhideyouhui.model.CheckAlimamaVO;
import com.galdatec.zhideyouhui.model.FeaturedPageVO;
import com.galdatec.zhideyouhui.model.LoginPageVO;
import com.galdatec.zhideyouhui.model.OrderBackHistoryVO;
import com.galdatec.zhideyouhui.model.OrderPageVO;
import com.galdatec.zhideyouhui.model.PassCodeVO;
import com.galdatec.zhideyouhui.model.RebatePageVO;
import com.galdatec.zhideyouhui.model.SearchPageVO;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.SubjectDetailPageVO;
import com.galdatec.zhideyouhui.model.SubjectPageVO;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求入口。Every answer is delivered on the main thread. Observers that take a page VO get the
 * unwrapped result; a code other than 200 reaches them as an error carrying the server's msg.
 */
public class HttpHelper {
    /**
     * Eager singleton: the OkHttp client and Retrofit API are built once, when the class is first
     * loaded.
     */
    public static final HttpHelper INSTANCE = new HttpHelper();

    /**
     * Content type used by toJsonBody, so every JSON body is sent as UTF-8.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final AppApi mApi;

    private HttpHelper() {
        // The interceptor adds token and v to every request except sign-up.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new BaseParamInterceptor())
                .build();

        // Relative paths declared in AppApi resolve against AppConstants.API_URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AppConstants.API_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(JsonHelper.INSTANCE.getGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mApi = retrofit.create(AppApi.class);
    }

    /**
     * 注册，使用本地保存的uid
     */
    public void signUp(@NonNull Observer<SignUpVO> observer) {
        subscribe(unwrap(mApi.signUp(toJsonBody(AppUtils.getSignParams()))), observer);
    }

    /**
     * 用指定的uid注册（登录、退出登录后）
     */
    public void signUp(@Nullable String uid, @NonNull Observer<SignUpVO> observer) {
        subscribe(unwrap(mApi.signUp(toJsonBody(AppUtils.getSignParams(uid)))), observer);
    }

    /**
     * Registers again on the calling thread and keeps the new token; the interceptor calls it when
     * the server no longer knows the token.
     */
    public void signUpSync() {
        try {
            // execute blocks the calling thread until the answer arrives. A null body or a failed
            // code skips dealSignUpResult, so nothing new is stored.
            BaseVO<SignUpVO> vo = mApi.signUpSync(toJsonBody(AppUtils.getSignParams())).execute().body();
            if (vo != null && vo.isSuccess()) {
                AppUtils.dealSignUpResult(vo.getResult());
            }
        } catch (IOException e) {
            // An IO failure is only logged, and the caller gets no signal that sign-up did not
            // happen.
            LogUtils.e(e.getMessage());
        }
    }

    public void getUpdateInfo(@NonNull Observer<Map> observer) {
        subscribe(mApi.getUpdateInfo(), observer);
    }

    public void sendCode(String code, String tel, @NonNull Observer<BaseVO<Map>> observer) {
        subscribe(mApi.sendCode(code, tel), observer);
    }

    public void login(@NonNull Map<String, String> params, @NonNull Observer<BaseVO<LoginPageVO>> observer) {
        subscribe(mApi.login(toJsonBody(params)), observer);
    }

    public void loginAndBind(@NonNull Map<String, String> params, @NonNull Observer<BaseVO<LoginPageVO>> observer) {
        subscribe(mApi.loginAndBind(toJsonBody(params)), observer);
    }

    public void getChoicePage(int page, @NonNull Observer<FeaturedPageVO> observer) {
        // Sends the caller's page number with the fixed AppConstants.PAGE_SIZE, as every paged
        // list call here does.
        subscribe(unwrap(mApi.getChoicePage(page, AppConstants.PAGE_SIZE)), observer);
    }

    public void getTopicList(int page, @NonNull Observer<SubjectPageVO> observer) {
        subscribe(unwrap(mApi.getTopicList(page, AppConstants.PAGE_SIZE)), observer);
    }

    public void getTopicDetail(int subjectId, int page, @NonNull Observer<SubjectDetailPageVO> observer) {
        subscribe(unwrap(mApi.getTopicDetail(subjectId, page, AppConstants.PAGE_SIZE)), observer);
    }

    public void searchGoods(String type, String keywords, String orderBy, int page, @NonNull Observer<SearchPageVO> observer) {
        subscribe(unwrap(mApi.searchList(type, keywords, orderBy, page, AppConstants.PAGE_SIZE)), observer);
    }

    public void getBrowseList(int page, @NonNull Observer<BrowsePageVO> observer) {
        subscribe(unwrap(mApi.getBrowseList(page, AppConstants.PAGE_SIZE)), observer);
    }

    /**
     * 记录浏览过的商品，不关心结果
     */
    public void addBrowseInfo(int goodsId) {
        // An empty anonymous BaseObserver with null passed in, so the call runs with no caller
        // notified.
        subscribe(mApi.addBrowseGoods(goodsId), new BaseObserver<BaseVO>(null) {
        });
    }

    public void getOrderList(int page, String type, @NonNull Observer<OrderPageVO> observer) {
        subscribe(unwrap(mApi.getOrderList(type, page, AppConstants.PAGE_SIZE)), observer);
    }

    public void getOrderBackList(int page, @NonNull Observer<List<OrderBackHistoryVO>> observer) {
        subscribe(unwrap(mApi.getOrderBackList(page, AppConstants.PAGE_SIZE)), observer);
    }

    public void getRebateInfo(@NonNull Observer<RebatePageVO> observer) {
        subscribe(unwrap(mApi.getRebateInfo()), observer);
    }

    public void getRebateList(String type, int page, @NonNull Observer<RebatePageVO> observer) {
        subscribe(unwrap(mApi.getRebateList(type, page, AppConstants.PAGE_SIZE)), observer);
    }

    /**
     * 保存支付成功的订单号（多个以逗号分隔），不关心结果
     */
    public void saveOrder(String orders, String goodsId) {
        Map<String, String> params = new ArrayMap<>();
        params.put("order_code", orders);
        params.put("goods_id", goodsId);
        // The order codes and goods id are sent both as plain parameters and through
        // getCryptParam, built from a map of the same two values.
        subscribe(mApi.saveOrder(orders, goodsId, AppUtils.getCryptParam(params)), new BaseObserver<BaseVO>(null) {
        });
    }

    /**
     * 上报页面停留的时间点，不关心结果
     */
    public void sendTime(String type) {
        Map<String, String> params = new ArrayMap<>();
        params.put("type", type);
        // Time is in whole seconds by integer division; for example, 5999 ms becomes 5.
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        subscribe(mApi.sendTime(params), new BaseObserver<ResponseBody>(null) {
        });
    }

    /**
     * 淘宝账号授权后绑定阿里妈妈，不关心结果
     */
    public void bindAlimama(String mqId, String tbOpenId, String taobaoOpenUid, String taobaoUserId,
                            String accessToken, String taobaoUserNick, String avatarUrl) {
        Map<String, String> params = new ArrayMap<>();
        params.put("mqId", mqId);
        params.put("tbOpenId", tbOpenId);
        params.put("taobaoOpenUid", taobaoOpenUid);
        params.put("taobaoUserId", taobaoUserId);
        params.put("accessToken", accessToken);
        params.put("taobaoUserNick", taobaoUserNick);
        params.put("avatarUrl", avatarUrl);
        subscribe(mApi.bindAlimama(toJsonBody(params)), new BaseObserver<BaseVO>(null) {
        });
    }

    /**
     * 查询淘宝昵称下需要绑定的阿里妈妈账号
     */
    public void checkAlimama(String tbNick, @NonNull Observer<List<AlimamaIdVO>> observer) {
        // After unwrap, map pulls the list out of CheckAlimamaVO. The observer therefore gets a
        // List<AlimamaIdVO>, or an error for a failed code.
        subscribe(unwrap(mApi.checkAlimama(tbNick)).map(CheckAlimamaVO::getList), observer);
    }

    public void getPassCodeContent(String code, @NonNull Observer<BaseVO<PassCodeVO>> observer) {
        // 口令不存在等失败的回答按错误交给调用方，由它弹出重试框
        subscribe(mApi.getPassCodeContent(code).map(vo -> {
            if (!vo.isSuccess()) {
                throw new Exception(vo.getMsg());
            }
            // A successful answer passes on whole rather than unwrapped, so the observer still
            // receives the BaseVO envelope.
            return vo;
        }), observer);
    }

    /**
     * 静默口令：只把口令告诉服务器，不关心结果
     */
    public void sendPassCodeInfo(String code) {
        // The full address is built here, with the code URL-encoded, and passed whole to the API
        // method.
        String url = AppConstants.API_URL + "passcode/send?code=" + UrlUtils.encode(code);
        subscribe(mApi.sendPassCodeInfo(url), new BaseObserver<BaseVO>(null) {
        });
    }

    @NonNull
    private static RequestBody toJsonBody(@NonNull Map<String, String> params) {
        // The params map is serialized to JSON by JsonHelper and sent with the UTF-8 JSON content
        // type.
        return RequestBody.create(JSON, JsonHelper.INSTANCE.object2Json(params));
    }

    /**
     * Hands on the result of a successful answer; any other code becomes an error with the msg.
     */
    @NonNull
    private static <T> Observable<T> unwrap(@NonNull Observable<BaseVO<T>> observable) {
        // A thrown Exception inside map ends the stream in onError, with the server's msg as the
        // message. For example, a failed code with msg "no stock" arrives as onError carrying "no
        // stock". A success whose result is null also ends in an error, because RxJava 2 does not
        // accept null items.
        return observable.map(vo -> {
            if (!vo.isSuccess()) {
                throw new Exception(vo.getMsg());
            }
            return vo.getResult();
        });
    }

    private static <T> void subscribe(@NonNull Observable<T> observable, @NonNull Observer<T> observer) {
        // The request runs on the IO scheduler, and onNext, onError and onComplete are delivered
        // on the Android main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
