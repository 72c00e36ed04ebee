/*
 * Turns a (view, target) pair into navigation. "web" opens target in the app's own web screen,
 * "browser" sends it to an ACTION_VIEW intent, and "view" treats target as a page name with an
 * optional query string. For "view", the query string is parsed into a parameter map that picks
 * the screen's arguments; the page name alone picks the screen. An unknown view or page name does
 * nothing.
 */
package com.galdatec.zhideyouhui.app;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.galdatec.common.eventbus.EventBusUtils;
import com.galdatec.common.util.BaseUtils;
import com.galdatec.common.util.IntentUtils;
import com.galdatec.common.util.MapUtils;
import com.galdatec.common.util.UrlUtils;
import com.galdatec.zhideyouhui.appfeature.login.LoginAty;
import com.galdatec.zhideyouhui.appfeature.main.MainAty;
import com.galdatec.zhideyouhui.appfeature.me.AboutAty;
import com.galdatec.zhideyouhui.appfeature.me.ConfigAty;
import com.galdatec.zhideyouhui.appfeature.order.OrderAty;
import com.galdatec.zhideyouhui.appfeature.rebate.RebateAty;
import com.galdatec.zhideyouhui.appfeature.search.SearchAty;
import com.galdatec.zhideyouhui.appfeature.searchresult.SearchResultAty;
import com.galdatec.zhideyouhui.appfeature.topicdetail.TopicDetailAty;
import com.galdatec.zhideyouhui.appfeature.web.WebHelper;
import com.galdatec.zhideyouhui.model.eventbus.ChangePageVO;

import java.util.Map;

/**
 * 应用路由
 */
public class AppRouter {

    public static final String VIEW = "view";
    public static final String WEB = "web";
    public static final String BROWSER = "browser";

    public static void jump(@Nullable String view, @Nullable String target) {
        // A null or empty view or target ends the call silently, so the branches below can rely on
        // a non-empty target.
        if (BaseUtils.isEmpty(view) || BaseUtils.isEmpty(target)) {
            return;
        }

        if (WEB.equals(view)) {
            WebHelper.startMyWeb(target);
        } else if (BROWSER.equals(view)) {
            IntentUtils.startAction(Intent.ACTION_VIEW, Uri.parse(target));
        } else if (VIEW.equals(view)) {
            // paramsMap stays null when there is no '?', so every case that reads parameters has
            // to guard against null itself.
            Map<String, String> paramsMap = null;
            String page = target;
            if (target.contains("?")) {
                paramsMap = UrlUtils.url2Map(target);
                // Example: "searchCoupon?searchContent=abc" gives page "searchCoupon" and a map
                // built by UrlUtils.url2Map from the full target.
                page = target.split("\\?")[0];
            }

            // A page name with no matching case falls out of the switch without opening anything.
            switch (page) {
                case "searchView":
                    SearchAty.start(null);
                    break;
                case "searchCoupon":
                    if (MapUtils.isEmpty(paramsMap)) {
                        return;
                    }
                    // The search term is URL-decoded before use, and an empty result opens no
                    // screen.
                    String content = UrlUtils.decode(paramsMap.get("searchContent"));
                    if (BaseUtils.notEmpty(content)) {
                        SearchResultAty.start(content, "");
                    }
                    break;
                case "featuredGoodsView":
                    // 首页好货
                    MainAty.start(0);
                    break;
                case "settingView":
                    // 设置
                    ConfigAty.start();
                    break;
                case "aboutView":
                    AboutAty.start();
                    break;
                case "tihongbaoView":
                    // 红包
                    RebateAty.start("draw");
                    break;
                case "loginView":
                    // 登录
                    LoginAty.start();
                    break;
                case "meView":
                    // 我的
                    MainAty.start(2);
                    break;
                case "hongbaoOrderView":
                    // 我的订单
                    int type = 0;
                    if (paramsMap != null && !BaseUtils.isEmpty(paramsMap.get("type"))) {
                        type = BaseUtils.getInt(BaseUtils.str2Integer(paramsMap.get("type")));
                    }
                    if (type == 1) {
                        OrderAty.start("paid");
                    } else if (type == 2) {
                        OrderAty.start("success");
                    } else if (type == 3) {
                        OrderAty.start("invalid");
                    } else {
                        OrderAty.start("");
                    }

                    break;
                case "subjectGoodsView":
                    if (paramsMap == null || BaseUtils.str2Integer(paramsMap.get("")) == null) {
                        return;
                    }
                    Integer openGoodsId = null;
                    // openGoodsId is optional and stays null when the parameter is absent or
                    // empty.
                    if (BaseUtils.notEmpty(paramsMap.get("openGoodsId"))) {
                        openGoodsId = BaseUtils.str2Integer(paramsMap.get("openGoodsId"));
                    }
                    // The whole target string, query included, is passed on as the last argument.
                    TopicDetailAty.start(Integer.valueOf(paramsMap.get("")), null, openGoodsId, target);
                    break;
                case "tabPagePosition":
                    if (MapUtils.notEmpty(paramsMap)) {
                        String strPosition = paramsMap.get("position");
                        String strCid = paramsMap.get("");

                        Integer position = BaseUtils.str2Integer(strPosition);
                        Integer cid = BaseUtils.str2Integer(strCid);

                        // The page-change event is posted only when at least one of position and
                        // cid parses, so either field may be null in it.
                        if (cid != null || position != null) {
                            ChangePageVO changePageVO = new ChangePageVO();
                            changePageVO.setPosition(position);
                            changePageVO.setCid(cid);
                            EventBusUtils.getInstance().post(changePageVO);
                        }
                    }
                    // The main screen opens on tab 0 in every case, whether or not an event was
                    // posted first.
                    MainAty.start(0);
                    break;
            }
        }
    }
}
