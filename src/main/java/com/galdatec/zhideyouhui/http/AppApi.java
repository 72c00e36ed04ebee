/*
 * Retrofit service interface listing the app's HTTP endpoints: login and account binding, orders,
 * rebates, ads, goods search and browsing, topics, featured lists and pass codes. Paths resolve
 * against the client's base URL unless they are absolute or passed through @Url. Most calls return
 * RxJava Observables that are subscribed asynchronously, while the Call methods are executed by
 * the caller. Retrofit leaves query parameters whose value is null out of the URL.
 */
package com.galdatec.zhideyouhui.http;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.galdatec.zhideyouhui.model.AdPageVO;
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
import com.galdatec.zhideyouhui.model.SearchResultVO;
import com.galdatec.zhideyouhui.model.SignUpVO;
import com.galdatec.zhideyouhui.model.SubjectDetailPageVO;
import com.galdatec.zhideyouhui.model.SubjectPageVO;
import com.galdatec.zhideyouhui.model.UserInfoVO;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AppApi {
    @GET("system/update")
    Observable<Map> getUpdateInfo();

    /**
     * Sends its values as query parameters on a POST with no body.
     */
    @POST("message/sendCodeSms")
    Observable<BaseVO<Map>> sendCode(@Query("code") String code, @Query("tel") String tel);

    /**
     * Same path as login below, but every field is a query parameter; the nullable tel and
     * wxOpenId are dropped from the URL when null.
     */
    @POST("user/login")
    Observable<BaseVO<UserInfoVO>> authLogin(@Query("tel") @Nullable String tel,
                                             @Query("useMpWxTel") String useMpWxTel,
                                             @Query("type") String type,
                                             @Query("isLogin") String isLogin,
                                             @Query("nick_name") String nickName,
                                             @Query("header_portrait") String headerImg,
                                             @Query("account_type") String accountType,
                                             @Query("account_name") String accountName,
                                             @Query("wxOpenId") @Nullable String wxId,
                                             @Query("se") @NonNull String se);

    @POST("order/savelog")
    Observable<BaseVO> saveOrder(@Query("order_code") String orderCode,
                                 @Query("goods_id") String goodsId,
                                 @Query("se") String se);

    @GET("user")
    Observable<BaseVO<LoginPageVO>> getUserInfo();

    @GET("ad/list")
    Observable<BaseVO<AdPageVO>> getAdList(@Query("type") String type, @Query("position") String position);

    /**
     * Paging parameter names differ between endpoints, pageSize here and size in most others, and
     * each must match what its server path expects.
     */
    @GET("order/orderBackHistory")
    Observable<BaseVO<List<OrderBackHistoryVO>>> getOrderBackList(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("order/list")
    Observable<BaseVO<OrderPageVO>> getOrderList(@Query("type") String type,
                                                 @Query("page") int page,
                                                 @Query("size") int size);


    /**
     * With encoded = true, the map's keys and values are sent as given, so the caller must
     * URL-encode them. The raw ResponseBody must be closed by whoever consumes it.
     */
    @FormUrlEncoded
    @POST("userstatusflush")
    Observable<ResponseBody> sendTime(@FieldMap(encoded = true) Map<String, String> params);

    /**
     * The caller builds the whole RequestBody, including its content type; the same holds for
     * login and loginAndBind.
     */
    @POST("user/bindingAlimama")
    Observable<BaseVO> bindAlimama(@Body RequestBody requestBody);

    @GET("user/getAlimamaNeedBindList")
    Observable<BaseVO<CheckAlimamaVO>> checkAlimama(@Query("tbNick") String tbNick);

    @GET("rebate/info")
    Observable<BaseVO<RebatePageVO>> getRebateInfo();

    @GET("rebate/list")
    Observable<BaseVO<RebatePageVO>> getRebateList(@Query("type") String type, @Query("page") int page, @Query("size") int size);

    @POST("user/login")
    Observable<BaseVO<LoginPageVO>> login(@Body RequestBody requestBody);

    @POST("user/loginAndBind")
    Observable<BaseVO<LoginPageVO>> loginAndBind(@Body RequestBody requestBody);

    /**
     * isTMall is written into the query as true or false.
     */
    @GET("searchGoods/couponList")
    Observable<BaseVO<SearchResultVO>> getCouponGoodsList(@Query("page") int page,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("keyWords") String keywords,
                                                          @Query("isTMall") boolean isTmall,
                                                          @Query("order") String order);

    /**
     * The URL is absolute, so the base URL is ignored. Both sign-up methods contain signUp in
     * their path, which makes BaseParamInterceptor pass them through without adding the token.
     */
    @POST("http://api.example/signUp")
    Observable<BaseVO<SignUpVO>> signUp(@Body RequestBody requestBody);

    /**
     * Call form of signUp, for callers that need the result on the current thread through execute.
     */
    @POST("http://api.example/signUp")
    Call<BaseVO<SignUpVO>> signUpSync(@Body RequestBody requestBody);

    @GET("subject/list")
    Observable<BaseVO<SubjectPageVO>> getTopicList(@Query("page") int page, @Query("size") int size);

    @GET("subject/detail/list")
    Observable<BaseVO<SubjectDetailPageVO>> getTopicDetail(@Query("subjectId") int subjectId,
                                                           @Query("page") int page,
                                                           @Query("size") int size);


    @GET("featured/list")
    Observable<BaseVO<FeaturedPageVO>> getChoicePage(@Query("page") int page, @Query("size") int size);

    @GET("searchGoods/list")
    Observable<BaseVO<SearchPageVO>> searchList(@Query("type") String type,
                                                @Query("keywords") String keywords,
                                                @Query("orderBy") String orderBy,
                                                @Query("page") int page,
                                                @Query("size") int size);

    //浏览过的商品
    @GET("browseGoods/list")
    Observable<BaseVO<BrowsePageVO>> getBrowseList(@Query("page") int page,
                                                   @Query("size") int size);

    @GET("browseGoods/add")
    Observable<BaseVO> addBrowseGoods(@Query("goodsId") int goodsId);

    @GET("passcode/get")
    Observable<BaseVO<PassCodeVO>> getPassCodeContent(@Query("code") String code);
    @GET
    Observable<BaseVO> sendPassCodeInfo(@Url String url);

    /**
     * Query map entries are appended to the given URL, and the response is parsed as a generic
     * JSON object.
     */
    @GET
    Observable<JsonObject> getCrypt(@Url String url, @QueryMap Map<String, String> paramMap);

    /**
     * Headers are supplied per call, and the body comes back unparsed.
     */
    @GET
    Call<ResponseBody> getTbOrder(@Url String url, @HeaderMap Map<String, String> headerMap);

    /**
     * Mixes URL query parameters from the map with a single form field named json in the encoded
     * body.
     */
    @FormUrlEncoded
    @POST("order/saveLostLog")
    Call<BaseVO> saveTBOrder(@QueryMap Map<String, String> paramMap, @Field("json") String json);
}
