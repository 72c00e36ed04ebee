package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Stand-in of the app's backend on 127.0.0.1:80: every AppApi path under /api/, sign-up at /signUp
 * (http://api.example/signUp), h5 pages under /h5/, pictures under /img/ and the update APK under
 * /download/. Data comes from stubs/backend/data.json (read relative to the project directory);
 * users, tokens, codes, orders, browse history and bindings live in memory.
 * Answers are {"code":200,"msg":...,"result":...}; system/update answers its map at the top level.
 */
public class BackendServer {
    private static final String DIR = "stubs/backend";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAEUlEQVR4nGP436OBFTEMLQkAs/5swWPIkrYAAAAASUVORK5CYII=");
    private static boolean sStarted;

    /** Starts once per JVM; when the port is already bound (by an instance loaded elsewhere in this JVM) that one serves. */
    public static synchronized void start() {
        if (sStarted) return;
        try {
            BackendServer backend = new BackendServer(new File(DIR, "data.json"));
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
            server.createContext("/", backend::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            // started from a daemon thread, so the dispatcher thread it makes does not keep a test JVM alive
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        } catch (BindException e) {
            System.err.println("backend: 127.0.0.1:80 is already bound, using the server there");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        sStarted = true;
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("backend: http://127.0.0.1:80/ (data " + new File(DIR, "data.json").getAbsolutePath() + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- state

    private static class User {
        String uid, tel, wxAccount, nickName, headPortrait, tbNick;
        List<JsonObject> orders = new ArrayList<>();
        List<JsonObject> orderBack = new ArrayList<>();
        LinkedList<Integer> browse = new LinkedList<>();
        Map<String, String> statusTimes = new HashMap<>();
        Set<String> passCodesSent = new HashSet<>();
    }

    private static class Token {
        final String uid, appVersion;

        Token(String uid, String appVersion) {
            this.uid = uid;
            this.appVersion = appVersion;
        }
    }

    private final Map<Integer, JsonObject> goods = new LinkedHashMap<>();
    private final List<JsonObject> ads = new ArrayList<>();
    private final List<JsonObject> subjects = new ArrayList<>();
    private final Map<String, JsonObject> passcodes = new HashMap<>();
    private final List<JsonObject> alimamaAccounts = new ArrayList<>();
    private final Map<String, Set<String>> alimamaBound = new HashMap<>();
    private final JsonObject update;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Long> smsSentAt = new HashMap<>();
    private final JsonObject testUsers;
    private int nextUid = 200001;
    private int nextOrderId = 1;

    private BackendServer(File dataFile) throws IOException {
        JsonObject data = GSON.fromJson(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement e : data.getAsJsonArray("goods")) goods.put(e.getAsJsonObject().get("goodsId").getAsInt(), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("ads")) ads.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("subjects")) subjects.add(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("passcodes")) passcodes.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject());
        JsonObject alimama = data.getAsJsonObject("alimama");
        for (JsonElement e : alimama.getAsJsonArray("accounts")) alimamaAccounts.add(e.getAsJsonObject());
        for (Map.Entry<String, JsonElement> e : alimama.getAsJsonObject("bound").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) bound(e.getKey()).add(id.getAsString());
        }
        update = data.getAsJsonObject("update");
        testUsers = data.getAsJsonObject("testUsers");
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject d = e.getAsJsonObject();
            User u = user(d.get("uid").getAsString());
            u.tel = str(d, "tel");
            u.wxAccount = str(d, "wxAccount");
            u.nickName = str(d, "nickName");
            for (JsonElement o : arr(d, "orders")) {
                u.orders.add(o.getAsJsonObject());
                nextOrderId = Math.max(nextOrderId, o.getAsJsonObject().get("id").getAsInt() + 1);
            }
            for (JsonElement o : arr(d, "orderBack")) u.orderBack.add(o.getAsJsonObject());
            for (JsonElement id : arr(d, "browse")) u.browse.add(id.getAsInt());
        }
    }

    private User user(String uid) {
        return users.computeIfAbsent(uid, k -> {
            User u = new User();
            u.uid = k;
            return u;
        });
    }

    private User newUser() {
        while (users.containsKey(String.valueOf(nextUid))) nextUid++;
        return user(String.valueOf(nextUid++));
    }

    private User find(Predicate<User> p) {
        return users.values().stream().filter(p).findFirst().orElse(null);
    }

    private Set<String> bound(String nick) {
        return alimamaBound.computeIfAbsent(nick, k -> new HashSet<>());
    }

    // ---------------------------------------------------------------- http

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/h5/")) {
                String name = path.substring(4);
                String title = H5_TITLES.getOrDefault(name, name);
                send(ex, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", PNG);
            } else if (path.equals("/download/" + str(update, "file"))) {
                send(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(new File(DIR, "update.apk").toPath()));
            } else if (!path.startsWith("/api/") && !path.equals("/signUp")) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(fail(404, "not found: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                Map<String, String> query = form(ex.getRequestURI().getRawQuery());
                JsonObject answer;
                synchronized (this) {
                    answer = api(path, query, new String(body, StandardCharsets.UTF_8));
                }
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8", GSON.toJson(fail(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static final Map<String, String> H5_TITLES = new HashMap<>();

    static {
        H5_TITLES.put("agreement", "用户协议");
        H5_TITLES.put("privacy", "隐私政策");
        H5_TITLES.put("withdrawals", "提现");
        H5_TITLES.put("orderDetail", "订单详情");
        H5_TITLES.put("activity", "活动");
        H5_TITLES.put("help", "帮助中心");
        H5_TITLES.put("coupon", "领券");
    }

    private JsonObject api(String path, Map<String, String> q, String body) {
        if (path.equals("/signUp") || path.equals("/api/signUp")) {
            return signUp(json(body));
        }
        String tokenStr = q.get("token");
        if (tokenStr == null || tokenStr.isEmpty()) return fail(401, "token is null!");
        Token token = tokens.get(tokenStr);
        if (token == null) return fail(401, "token not exist! please sign up");
        User u = user(token.uid);

        switch (path.substring("/api/".length())) {
            case "system/update":
                return update(token);
            case "message/sendCodeSms":
                if (!isTel(q.get("tel"))) return fail(400, "手机号格式不正确");
                if (empty(q.get("code"))) return fail(400, "验证码为空");
                smsCodes.put(q.get("tel"), q.get("code"));
                smsSentAt.put(q.get("tel"), System.currentTimeMillis());
                return ok(new JsonObject(), "验证码已发送");
            case "user/login":
                return login(json(body));
            case "user/loginAndBind":
                return loginAndBind(json(body));
            case "user":
                return ok(loginPage(u), "ok");
            case "featured/list": {
                List<JsonObject> all = goods.values().stream().filter(g -> !"jd".equals(str(g, "sourceType"))).collect(Collectors.toList());
                JsonObject page = obj("list", page(all, q, "size"));
                if (intOf(q.get("page"), 1) == 1) {
                    page.add("bannerList", GSON.toJsonTree(ads.stream().filter(a -> "banner".equals(str(a, "position")))
                            .map(a -> obj("content", str(a, "content"), "uriProtocol", str(a, "uriProtocol"), "uri", str(a, "uri")))
                            .collect(Collectors.toList())));
                }
                return ok(page, "ok");
            }
            case "subject/list":
                return ok(obj("list", page(subjects, q, "size").stream()
                        .map(s -> obj("subjectId", s.get("subjectId").getAsInt(), "title", str(s, "title"), "desc", str(s, "desc"), "pic", str(s, "pic")))
                        .collect(Collectors.toList())), "ok");
            case "subject/detail/list": {
                int id = intOf(q.get("subjectId"), -1);
                JsonObject subject = subjects.stream().filter(s -> s.get("subjectId").getAsInt() == id).findFirst().orElse(null);
                if (subject == null) return fail(404, "专题不存在");
                return ok(obj("list", page(goodsOf(subject.getAsJsonArray("goodsIds")), q, "size")), "ok");
            }
            case "searchGoods/list":
                return ok(obj("list", page(search(q.get("keywords"), q.get("type"), q.get("orderBy")), q, "size")), "ok");
            case "browseGoods/add": {
                int id = intOf(q.get("goodsId"), -1);
                if (!goods.containsKey(id)) return fail(404, "商品不存在");
                u.browse.remove(Integer.valueOf(id));
                u.browse.addFirst(id);
                return ok(null, "ok");
            }
            case "browseGoods/list": {
                List<JsonObject> list = u.browse.stream().map(goods::get).collect(Collectors.toList());
                return ok(obj("browseList", page(list, q, "size")), "ok");
            }
            case "order/list": {
                String type = q.getOrDefault("type", "");
                if (!type.isEmpty() && !type.equals("paid") && !type.equals("success") && !type.equals("invalid")) {
                    return fail(400, "订单类型错误");
                }
                List<JsonObject> list = newestFirst(u.orders).stream()
                        .filter(o -> type.isEmpty() || type.equals(str(o, "orderStatus"))).collect(Collectors.toList());
                return ok(obj("orderList", page(list, q, "size").stream().map(this::orderVO).collect(Collectors.toList())), "ok");
            }
            case "order/savelog":
                return saveOrder(u, q.get("order_code"), intOf(q.get("goods_id"), -1));
            case "order/orderBackHistory":
                return ok(page(u.orderBack, q, "pageSize").stream().map(this::orderBackVO).collect(Collectors.toList()), "ok");
            case "rebate/info":
                return ok(rebatePage(u), "ok");
            case "rebate/list": {
                String type = q.get("type");
                String status = "total".equals(type) ? null : "wait".equals(type) ? "paid" : "draw".equals(type) ? "draw" : "?";
                if ("?".equals(status)) return fail(400, "返利类型错误");
                List<JsonObject> list = rebates(u).stream().filter(r -> status == null || status.equals(str(r, "rebateStatus")))
                        .collect(Collectors.toList());
                JsonObject page = rebatePage(u);
                page.add("rebateList", GSON.toJsonTree(page(list, q, "size")));
                return ok(page, "ok");
            }
            case "user/getAlimamaNeedBindList": {
                String nick = q.get("tbNick");
                if (empty(nick)) return fail(400, "淘宝昵称为空");
                u.tbNick = nick;
                Set<String> done = bound(nick);
                return ok(obj("list", alimamaAccounts.stream().filter(a -> !done.contains(str(a, "alimamaId"))).collect(Collectors.toList())), "ok");
            }
            case "user/bindingAlimama": {
                JsonObject b = json(body);
                String mqId = str(b, "mqId");
                if (alimamaAccounts.stream().noneMatch(a -> str(a, "alimamaId").equals(mqId))) return fail(404, "阿里妈妈账号不存在");
                if (empty(str(b, "accessToken"))) return fail(400, "授权信息不完整");
                String nick = empty(str(b, "taobaoUserNick")) ? u.tbNick : decode(str(b, "taobaoUserNick"));
                if (empty(nick)) return fail(400, "淘宝昵称为空");
                bound(nick).add(mqId);
                return ok(null, "绑定成功");
            }
            case "passcode/get": {
                JsonObject code = passcodes.get(q.get("code"));
                return code == null ? fail(404, "口令不存在或已过期") : ok(code, "ok");
            }
            case "passcode/send": {
                if (!passcodes.containsKey(q.get("code"))) return fail(404, "口令不存在或已过期");
                u.passCodesSent.add(q.get("code"));
                return ok(null, "ok");
            }
            case "userstatusflush": {
                Map<String, String> f = form(body);
                if (empty(f.get("type"))) return fail(400, "type为空");
                u.statusTimes.put(f.get("type"), f.get("time"));
                return ok(null, "ok");
            }
            default:
                return fail(404, "not found: " + path);
        }
    }

    // ---------------------------------------------------------------- endpoints

    private JsonObject signUp(JsonObject b) {
        String uid = str(b, "uid");
        User u = empty(uid) ? newUser() : user(uid);
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, new Token(u.uid, str(b, "appVersion")));
        return ok(obj("token", token, "uid", u.uid), "ok");
    }

    /** Phone login ("tel" and the sms "code") or WeChat login ("type":"wx", "account" = openid). */
    private JsonObject login(JsonObject b) {
        if ("wx".equals(str(b, "type"))) {
            String account = str(b, "account");
            if (empty(account)) return fail(400, "微信授权信息为空");
            User u = find(x -> account.equals(x.wxAccount));
            if (u == null) return fail(10001, "请先绑定手机号");
            wxProfile(u, b);
            return ok(loginPage(u), "登录成功");
        }
        String tel = str(b, "tel");
        if (!isTel(tel)) return fail(400, "手机号格式不正确");
        if (!codeMatches(tel, str(b, "code"))) return fail(400, "验证码不正确");
        User u = find(x -> tel.equals(x.tel));
        if (u == null) {
            u = newUser();
            u.tel = tel;
        }
        return ok(loginPage(u), "登录成功");
    }

    /** The code last sent to this number, within 20 minutes and once, or the test users' fixed code. */
    private boolean codeMatches(String tel, String code) {
        for (JsonElement t : testUsers.getAsJsonArray("tels")) {
            if (t.getAsString().equals(tel) && str(testUsers, "code").equals(code)) return true;
        }
        if (empty(code) || !code.equals(smsCodes.get(tel)) || System.currentTimeMillis() - smsSentAt.get(tel) > 20 * 60_000) return false;
        smsCodes.remove(tel);
        return true;
    }

    /** Binds the WeChat account to the number's user (made when the number is new). */
    private JsonObject loginAndBind(JsonObject b) {
        String tel = str(b, "tel");
        String account = str(b, "account");
        if (!isTel(tel)) return fail(400, "手机号格式不正确");
        if (empty(account)) return fail(400, "微信授权信息为空");
        for (User other : users.values()) {
            if (account.equals(other.wxAccount)) other.wxAccount = null;
        }
        User u = find(x -> tel.equals(x.tel));
        if (u == null) {
            u = newUser();
            u.tel = tel;
        }
        u.wxAccount = account;
        wxProfile(u, b);
        return ok(loginPage(u), "绑定成功");
    }

    private static void wxProfile(User u, JsonObject b) {
        if (!empty(str(b, "nickName"))) u.nickName = str(b, "nickName");
        if (!empty(str(b, "headPortrait"))) u.headPortrait = str(b, "headPortrait");
    }

    private static JsonObject loginPage(User u) {
        return obj("userInfo", obj("uid", u.uid, "tel", u.tel));
    }

    private List<JsonObject> search(String keywords, String type, String orderBy) {
        String[] words = keywords == null ? new String[0] : keywords.trim().toLowerCase().split("\\s+");
        List<JsonObject> list = goods.values().stream().filter(g -> {
            String source = str(g, "sourceType");
            if (!empty(type) && !(type.equals(source) || "taobao".equals(type) && "tmall".equals(source))) return false;
            String title = str(g, "title").toLowerCase();
            for (String w : words) {
                if (!title.contains(w)) return false;
            }
            return true;
        }).collect(Collectors.toList());
        String order = orderBy == null ? "" : orderBy.toLowerCase();
        if (order.startsWith("sale")) {
            list.sort(Comparator.comparingInt((JsonObject g) -> g.get("tbSales_30").getAsInt()).reversed());
        } else if (order.startsWith("price")) {
            Comparator<JsonObject> byPrice = Comparator.comparingDouble(g -> Double.parseDouble(str(g, "minusCouponPrice")));
            list.sort(order.endsWith("desc") ? byPrice.reversed() : byPrice);
        }
        return list;
    }

    private JsonObject saveOrder(User u, String codes, int goodsId) {
        if (empty(codes)) return fail(400, "订单号为空");
        if (!goods.containsKey(goodsId)) return fail(404, "商品不存在");
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        for (String code : codes.split(",")) {
            if (code.trim().isEmpty() || u.orders.stream().anyMatch(o -> code.trim().equals(str(o, "orderCode")))) continue;
            u.orders.add(obj("id", nextOrderId++, "orderCode", code.trim(), "goodsId", goodsId, "number", 1, "orderStatus", "paid", "time", now));
        }
        return ok(null, "保存成功");
    }

    private JsonObject orderVO(JsonObject o) {
        JsonObject g = goods.get(o.get("goodsId").getAsInt());
        int number = o.get("number").getAsInt();
        return obj("id", o.get("id").getAsInt(), "orderCode", str(o, "orderCode"), "goodsName", str(g, "title"), "goodsPic", str(g, "pic"),
                "number", number, "amount", str(g, "finalPrice"), "rebatePrice", money(Double.parseDouble(str(g, "rebatePrice")) * number),
                "orderStatus", str(o, "orderStatus"), "source", str(g, "sourceType"));
    }

    private JsonObject orderBackVO(JsonObject o) {
        JsonObject g = goods.get(o.get("goodsId").getAsInt());
        JsonObject vo = obj("status", str(o, "status"), "orderCode", str(o, "orderCode"), "goodsTitle", str(g, "title"),
                "goodsPic", str(g, "pic"), "goodsNum", o.has("goodsNum") ? o.get("goodsNum").getAsInt() : null, "backTime", str(o, "backTime"), "failReason", str(o, "failReason"));
        if (o.has("hongbaoList")) vo.add("hongbaoList", o.get("hongbaoList"));
        return vo;
    }

    /** One rebate per order that is not invalid: paid orders wait, success orders are drawn once withdrawn. */
    private List<JsonObject> rebates(User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : newestFirst(u.orders)) {
            String status = str(o, "orderStatus");
            if ("invalid".equals(status)) continue;
            if ("success".equals(status) && o.has("drawn") && o.get("drawn").getAsBoolean()) status = "draw";
            JsonObject order = orderVO(o);
            list.add(obj("id", o.get("id").getAsInt(), "source", str(order, "source"), "title", str(order, "goodsName"),
                    "rebatePrice", str(order, "rebatePrice"), "pic", str(order, "goodsPic"), "goodsNum", o.get("number").getAsInt(),
                    "rebateStatus", status, "updateTime", str(o, "time")));
        }
        return list;
    }

    /** totalAmount: every rebate (waiting, withdrawable and drawn); waitAmount: the paid orders' rebates. */
    private JsonObject rebatePage(User u) {
        double total = 0, wait = 0;
        for (JsonObject r : rebates(u)) {
            double amount = Double.parseDouble(str(r, "rebatePrice"));
            total += amount;
            if ("paid".equals(str(r, "rebateStatus"))) wait += amount;
        }
        return obj("totalAmount", money(total), "waitAmount", money(wait));
    }

    private JsonObject update(Token token) {
        String latest = str(update, "versionName");
        String url = "http://shop.example/download/" + str(update, "file");
        boolean force = compareVersions(token.appVersion, str(update, "minVersion")) < 0;
        return obj("code", 200, "msg", "ok", "update", compareVersions(token.appVersion, latest) < 0,
                "level", force ? "force" : "normal", "versionName", latest, "content", str(update, "content"), "url", url);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> goodsOf(JsonArray ids) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : ids) list.add(goods.get(id.getAsInt()));
        return list;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> orders) {
        List<JsonObject> list = new ArrayList<>(orders);
        list.sort(Comparator.comparingInt((JsonObject o) -> o.get("id").getAsInt()).reversed());
        return list;
    }

    /** 1-based page of the list; the size comes from the query key given (20 when absent). */
    private static <T> List<T> page(List<T> all, Map<String, String> q, String sizeKey) {
        int page = intOf(q.get("page"), 1), size = intOf(q.get(sizeKey), 20);
        int from = (page - 1) * size;
        if (page < 1 || size < 1 || from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = (b == null ? "0" : b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = intOf(i < x.length ? x[i] : "0", 0) - intOf(i < y.length ? y[i] : "0", 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static boolean isTel(String tel) {
        return tel != null && tel.matches("(^\\+\\d{13,15}$|^[1-9]\\d{10}$)");
    }

    private static JsonObject ok(Object result, String msg) {
        JsonObject o = obj("code", 200, "msg", msg);
        if (result != null) o.add("result", GSON.toJsonTree(result));
        return o;
    }

    private static JsonObject fail(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    /** A JSON object from key, value pairs; null values are left out. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return o.has(key) ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static JsonObject json(String body) {
        JsonObject o = body.trim().isEmpty() ? null : GSON.fromJson(body, JsonObject.class);
        return o == null ? new JsonObject() : o;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
