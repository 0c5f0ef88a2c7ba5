// Stand-in for the SDK servers: the endpoints (by path, all hosts on one server) and the in-memory state behind them.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import standin.server.StandIn.Fail;
import standin.server.StandIn.Fn;
import standin.server.StandIn.Html;
import standin.server.StandIn.Req;

final class Routes {
    private static final Map<String, Fn> MAP = new HashMap<>();
    private static final SecureRandom RND = new SecureRandom();
    static final Map<String, String> sms = new ConcurrentHashMap<>();
    static volatile String lastOrder;
    private static JsonObject data = new JsonObject();
    private static final List<Acct> accts = new ArrayList<>();
    private static final Map<String, Acct> tokens = new HashMap<>();
    private static final Map<String, Order> orders = new LinkedHashMap<>();
    /** Orders that count as paid: the server itself never adds one (it is a billing stand-in); only tests do. */
    static final Set<String> paid = new HashSet<>();
    private static Acct current;
    private static int seq;

    private Routes() {
    }

    static final class Acct {
        final int id;
        String name = "", pwd = "", phone = "", phonePwd = "", spPhone = "", cardName = "", cardNum = "", lastSign = "";
        int identify, currency, points, signDays;
        long bindTime, lastLogin;
        String token = "";
        final Map<String, String> gifts = new LinkedHashMap<>();
        final Map<String, Long> rebates = new LinkedHashMap<>();
        final JsonArray vouchers = new JsonArray(), exchanges = new JsonArray(), details = new JsonArray();
        final Set<String> rewards = new HashSet<>();
        JsonArray msgs;
        JsonObject dot;

        Acct(int id) {
            this.id = id;
            currency = data.has("currency") ? data.get("currency").getAsInt() : 0;
        }

        String uid() {
            return String.valueOf(100000000 + id);
        }
    }

    record Order(String id, String path, JsonObject req, Acct acct, long time) {
    }

    static synchronized void load(String file) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        accts.clear();
        tokens.clear();
        orders.clear();
        paid.clear();
        sms.clear();
        current = null;
        lastOrder = null;
    }

    static Fn find(String path) {
        Fn f = MAP.get(path);
        if (f == null) {
            int i = path.lastIndexOf('/');
            f = i > 0 ? MAP.get(path.substring(0, i + 1)) : null;
        }
        return f;
    }

    private static void on(Fn f, String... paths) {
        for (String p : paths) {
            MAP.put(p, f);
        }
    }

    // ---- helpers ----
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static JsonElement d(String key) {
        JsonElement e = data.get(key);
        return e == null ? new JsonObject() : e.deepCopy();
    }

    private static JsonObject dObj(String key) {
        return d(key).getAsJsonObject();
    }

    private static JsonArray dArr(String key) {
        JsonElement e = d(key);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String time(long sec) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(sec * 1000));
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject byKey(JsonArray list, String k, String v) {
        for (JsonElement e : list) {
            if (str(e.getAsJsonObject(), k).equals(v)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject page(String listKey, JsonArray all, Req r) {
        int limit = r.i("limit", 0), page = Math.max(1, r.i("page", 1));
        JsonArray out = new JsonArray();
        for (int i = limit <= 0 ? 0 : (page - 1) * limit; i < all.size() && (limit <= 0 || out.size() < limit); i++) {
            out.add(all.get(i));
        }
        return obj("total", all.size(), listKey, out);
    }

    private static Acct who(Req r) throws Fail {
        String t = r.header("token");
        Acct a = t.isEmpty() ? current : tokens.get(t);
        if (a == null) {
            throw new Fail(1009, "请先登录");
        }
        return a;
    }

    private static Acct byName(String n) {
        return accts.stream().filter(a -> !n.isEmpty() && a.name.equals(n)).findFirst().orElse(null);
    }

    private static Acct byPhone(String p) {
        return accts.stream().filter(a -> !p.isEmpty() && a.phone.equals(p)).findFirst().orElse(null);
    }

    private static Acct create() {
        Acct a = new Acct(10001 + accts.size());
        accts.add(a);
        return a;
    }

    private static void code(String phone, String code) throws Fail {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(sms.get(phone))) {
            throw new Fail(1005, "验证码错误");
        }
    }

    private static void codeOf(Acct a, String code) throws Fail {
        if (code.isEmpty() || !(code.equals(sms.get(a.phone)) || code.equals(sms.get(a.spPhone)))) {
            throw new Fail(1005, "验证码错误");
        }
    }

    private static void phoneFree(String phone, Acct self) throws Fail {
        Acct o = byPhone(phone);
        if (o != null && o != self) {
            throw new Fail(1007, "手机号码已被使用");
        }
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The user fields both SDKs read: the built-in channel's user and the GARTEVIA CFUser / UCenterUser. */
    private static JsonObject user(Acct a, String token, Req r) {
        String app = r.s("app_id").isEmpty() ? r.header("appid") : r.s("app_id");
        String dev = r.s("device_id").isEmpty() ? r.header("deviceid") : r.s("device_id");
        return obj("user_id", a.id, "uid", a.uid(), "token", token, "flag", !a.name.isEmpty(), "visitor", a.name.isEmpty() && a.phone.isEmpty(),
                "name", a.name, "user_name", a.name.isEmpty() ? a.phone : a.name, "nick_name", a.name.isEmpty() ? a.phone : a.name,
                "phone", a.phone, "secure_phone", a.spPhone, "sp_phone", a.spPhone, "phone_passwd_flag", !a.phonePwd.isEmpty(),
                "bind_time", a.bindTime, "last_login_time", time(a.lastLogin),
                "card_name", a.cardName, "card_num", a.cardNum, "identify", a.identify, "guid", "G" + a.id, "open_id", "O" + a.id,
                "currency", a.currency, "game", r.s("game"), "platform", r.s("platform"), "app_id", app, "device_id", dev);
    }

    private static JsonObject login(Acct a, Req r) {
        a.lastLogin = now();
        a.token = newToken();
        tokens.put(a.token, a);
        current = a;
        return user(a, a.token, r);
    }

    private static void identify(Acct a, Req r) throws Fail {
        String name = r.s("card_name"), id = r.s("card_id");
        if (name.isEmpty() || id.length() < 8) {
            throw new Fail(1014, "请填写正确的姓名和身份证号");
        }
        a.cardName = name;
        a.cardNum = id.substring(0, 3) + "*".repeat(id.length() - 7) + id.substring(id.length() - 4);
        a.identify = 1;
    }

    private static Acct newAccount(Req r) throws Fail {
        String n = r.s("account"), p = r.s("passwd");
        if (n.isEmpty() || p.isEmpty()) {
            throw new Fail(1008, "账号或密码不能为空");
        }
        if (byName(n) != null) {
            throw new Fail(1011, "账号已存在");
        }
        Acct a = create();
        a.name = n;
        a.pwd = p;
        return a;
    }

    /** An order made from whatever JSON arrives (no field of it is read): the request echoed with the fields the clients read. */
    private static JsonObject order(Req r, Acct a) {
        String id = "SO" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        Order o = new Order(id, r.path, r.p.deepCopy(), a, now());
        orders.put(id, o);
        lastOrder = id;
        JsonObject out = obj("amount", 0, "currency", "CNY", "quantity", 1, "goods_num", 1, "goods_id", "", "goods_name", "", "game", "",
                "platform", "", "params_ext", "", "pay_ext", "", "pay_channel", "", "role_id", "", "server_id", "", "third_order_id", "",
                "discount", false, "discount_amount", 0, "sand_box", false, "sandbox", false, "voucher_id", "",
                "uid", a == null ? "" : a.uid(), "guid", a == null ? "" : "G" + a.id, "open_id", a == null ? "" : "O" + a.id);
        o.req().entrySet().stream().filter(e -> !e.getValue().isJsonNull()).forEach(e -> out.add(e.getKey(), e.getValue()));
        boolean ok = a == null || a.identify == 1;
        out.add("prepare_order", obj("identify", ok, "msg", ok ? "" : "根据国家规定，充值前请先完成实名认证"));
        out.add("order_id", new JsonPrimitive(id));
        out.add("deliver_url", new JsonPrimitive(r.base + "/deliver"));
        out.add("create_time", new JsonPrimitive(o.time()));
        out.add("status", new JsonPrimitive(1));
        out.add("callback", new JsonPrimitive(""));
        return out;
    }

    private static boolean holds(JsonObject req, String v) {
        return req.entrySet().stream().anyMatch(e -> e.getValue().isJsonPrimitive() && e.getValue().getAsString().equals(v));
    }

    private static boolean isPaid(Order o) {
        for (String p : paid) {
            Order q = orders.get(p);
            if (p.equals(o.id()) || holds(o.req(), p) || (q != null && holds(q.req(), o.id()))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray msgs(Acct a) {
        if (a.msgs == null) {
            a.msgs = dArr("messages");
        }
        return a.msgs;
    }

    /** The account's red dots: the data file's, less what delRedHot has cleared. */
    private static JsonObject dot(Acct a) {
        if (a.dot == null) {
            a.dot = dObj("red_dot");
        }
        return a.dot;
    }

    private static JsonObject points(Acct a) {
        JsonObject p = dObj("points");
        for (String k : new String[] {"task_list", "achieve_list"}) {
            for (JsonElement e : p.getAsJsonArray(k)) {
                JsonObject t = e.getAsJsonObject();
                String key = k.startsWith("task") ? "t" + str(t, "task_id") : "a" + str(t, "achieve_id");
                t.addProperty("is_receive", a.rewards.contains(key));
            }
        }
        return p;
    }

    private static void addPoints(Acct a, int pts, int type, String what) {
        a.points += type == 4 ? -pts : pts;
        a.details.asList().add(0, obj("points", pts, "points_type", type, "goods_name", what, "create_time", now()));
    }

    private static JsonObject gift(Acct a, JsonObject g) {
        String code = a.gifts.get(str(g, "gift_id"));
        if (code != null) {
            g.addProperty("status", 3);
            g.addProperty("gift_code", code);
        }
        return g;
    }

    private static JsonObject rebate(Acct a, JsonObject b) {
        Long t = a.rebates.get(str(b, "rebate_id"));
        if (t != null) {
            b.addProperty("status", 3);
            b.addProperty("user_rebate_id", "UR" + a.id + str(b, "rebate_id"));
            b.addProperty("deliver_status", 1);
        }
        return b;
    }

    private static JsonObject voucher(Acct a, JsonObject v) {
        if (byKey(a.vouchers, "voucher_id", str(v, "voucher_id")) != null && !v.get("is_repeated").getAsBoolean()) {
            v.addProperty("voucher_status", 3);
        }
        return v;
    }

    static {
        // ---- user centre (both SDKs): /v1/login, /v1/auth, /v2/login ----
        on(r -> {
            String m = r.s("mobile");
            if (!m.matches("1\\d{10}")) {
                throw new Fail(1018, "手机号格式错误");
            }
            String c = String.format("%06d", RND.nextInt(1000000));
            sms.put(m, c);
            // The code only goes to standard output and the sms map, where a live SMS-code service
            // sends it to the phone as a text message.
            System.out.println("SMS " + m + " " + c);
            return "";
        }, "/v2/login/smscode");
        on(r -> {
            code(r.s("phone"), r.s("code"));
            return "";
        }, "/v1/login/verifycode");
        on(r -> {
            code(r.s("phone"), r.s("sms_code"));
            Acct a = byPhone(r.s("phone"));
            if (a == null) {
                a = create();
                a.phone = r.s("phone");
                a.bindTime = now();
            }
            return login(a, r);
        }, "/v1/login/phonelogin");
        on(r -> {
            Acct a = byPhone(r.s("phone"));
            if (a == null) {
                throw new Fail(1008, "账号不存在");
            }
            if (a.phonePwd.isEmpty() || !a.phonePwd.equals(r.s("passwd"))) {
                throw new Fail(1006, "密码错误");
            }
            return login(a, r);
        }, "/v1/login/phonepasswdlogin");
        on(r -> {
            Acct a = byName(r.s("account"));
            if (a == null) {
                throw new Fail(1008, "账号不存在");
            }
            if (!a.pwd.equals(r.s("passwd"))) {
                throw new Fail(1006, "密码错误");
            }
            return login(a, r);
        }, "/v1/login/accountlogin");
        on(r -> login(newAccount(r), r), "/v1/login/register");
        on(r -> {
            Acct a = newAccount(r);
            identify(a, r);
            return login(a, r);
        }, "/v1/login/identifyReg");
        on(r -> {
            String p = r.s("phone");
            Acct a = byPhone(p);
            if (a != null && !a.phonePwd.isEmpty()) {
                throw new Fail(1007, "手机号码已被使用");
            }
            if (a == null) {
                a = create();
                a.phone = p;
                a.bindTime = now();
            }
            a.phonePwd = r.s("passwd");
            return "";
        }, "/v1/login/phonereg");
        on(r -> {
            if (byName(r.s("account")) != null) {
                throw new Fail(1011, "账号已存在");
            }
            return "";
        }, "/v1/login/checkname");
        on(r -> {
            String p = r.s("phone");
            code(p, r.s("sms_code"));
            JsonArray out = new JsonArray();
            for (Acct a : accts) {
                if (!a.name.isEmpty() && (a.phone.equals(p) || a.spPhone.equals(p))) {
                    out.add(obj("name", a.name, "user_id", a.id, "last_login_time", time(a.lastLogin)));
                }
            }
            return out;
        }, "/v1/login/findaccount");
        on(r -> {
            String p = r.s("phone");
            code(p, r.s("sms_code"));
            Acct a = r.s("account").isEmpty() ? byPhone(p) : byName(r.s("account"));
            if (a == null || !(a.phone.equals(p) || a.spPhone.equals(p))) {
                throw new Fail(1008, "账号与手机号不匹配");
            }
            if (r.s("account").isEmpty()) {
                a.phonePwd = r.s("passwd");
            } else {
                a.pwd = r.s("passwd");
            }
            return "";
        }, "/v1/login/resetpwd");
        on(r -> {
            Acct a = byName(r.s("account"));
            if (a == null) {
                throw new Fail(1008, "账号不存在");
            }
            return obj("phone", a.phone, "secure_phone", a.spPhone);
        }, "/v1/login/userphone");
        on(r -> {
            throw new Fail(1013, "本机号码一键登录不可用");
        }, "/v2/login/ologin");
        // Shared by the user centre (GET, built-in channel) and gbox (POST, GARTEVIA): one answer carries both field sets.
        on(r -> {
            Acct a = who(r);
            return user(a, r.header("token").isEmpty() ? a.token : r.header("token"), r);
        }, "/v1/auth/userinfo");
        on(r -> {
            Acct a = tokens.remove(r.header("token"));
            if (a == current || r.header("token").isEmpty()) {
                current = null;
            }
            return "";
        }, "/v1/auth/logout", "/v1/auth/user/logout/");
        on(r -> {
            who(r);
            return "";
        }, "/v1/auth/verifytoken");
        on(r -> {
            identify(who(r), r);
            return "";
        }, "/v1/auth/identify");
        on(r -> {
            Acct a = who(r);
            code(r.s("phone"), r.s("code"));
            phoneFree(r.s("phone"), a);
            a.phone = r.s("phone");
            a.bindTime = now();
            return "";
        }, "/v1/auth/bindtel");
        on(r -> {
            Acct a = who(r);
            code(a.phone, r.s("old_code"));
            code(r.s("phone"), r.s("code"));
            phoneFree(r.s("phone"), a);
            a.phone = r.s("phone");
            return "";
        }, "/v1/auth/changetel");
        on(r -> {
            Acct a = who(r);
            code(r.s("phone"), r.s("sms_code"));
            a.spPhone = r.s("phone");
            return "";
        }, "/v1/auth/securephone");
        on(r -> {
            Acct a = who(r);
            code(a.spPhone, r.s("old_code"));
            code(r.s("phone"), r.s("new_code"));
            a.spPhone = r.s("phone");
            return "";
        }, "/v1/auth/changesecurephone");
        on(r -> {
            Acct a = who(r);
            codeOf(a, r.s("sms_code"));
            a.pwd = r.s("passwd");
            return "";
        }, "/v1/auth/resetpwdbytel");
        on(r -> {
            Acct a = who(r);
            codeOf(a, r.s("sms_code"));
            a.phonePwd = r.s("passwd");
            return "";
        }, "/v1/auth/resetphonepasswd");
        on(r -> {
            Acct a = who(r);
            if (byName(r.s("account")) != null) {
                throw new Fail(1011, "账号已存在");
            }
            a.name = r.s("account");
            a.pwd = r.s("passwd");
            return "";
        }, "/v1/auth/visitorBind", "/v1/auth/phonebindaccount");

        // ---- game centre (both SDKs and the game layer): /v1/sdk, /v1/order/create ----
        on(r -> d("login_config"), "/v1/sdk/getLoginConfig");
        on(r -> d("turnop"), "/v1/sdk/getTurnop");
        on(r -> "", "/v1/sdk/userBind", "/v1/log/log", "/deliver");
        on(r -> d(r.header("source").isEmpty() ? "pay_channels" : "pay_channels_box"), "/v1/sdk/game_pays");
        on(r -> {
            Acct a = who(r);
            JsonObject v = dObj("vip");
            v.add("uid", new JsonPrimitive(r.s("uid").isEmpty() ? a.uid() : r.s("uid")));
            v.addProperty("game", r.s("game"));
            v.addProperty("phone", a.phone);
            v.addProperty("account_id", String.valueOf(a.id));
            return v;
        }, "/v1/sdk/vip");
        on(r -> obj("activities", d("activities")), "/v1/sdk/activity");
        on(r -> d("single_activity"), "/v1/sdk/single_activity");
        on(r -> {
            JsonArray m = msgs(who(r));
            int unread = 0;
            for (JsonElement e : m) {
                unread += e.getAsJsonObject().get("status").getAsInt() == 1 ? 1 : 0;
            }
            return obj("unread_count", unread, "messages", m.deepCopy());
        }, "/v1/sdk/messages");
        on(r -> {
            JsonObject m = byKey(msgs(who(r)), "id", String.valueOf(r.i("message_id", -1)));
            if (m != null) {
                m.addProperty("status", 2);
            }
            return "";
        }, "/v1/sdk/read_msg");
        on(r -> {
            JsonArray m = msgs(who(r));
            m.remove(byKey(m, "id", String.valueOf(r.i("message_id", -1))));
            return "";
        }, "/v1/sdk/delete_msg");
        on(r -> {
            JsonObject u = dObj("update");
            u.addProperty("client_ip", r.ip);
            return u;
        }, "/v1/sdk/update");
        on(r -> obj("is_ok", d("pay_switch")), "/v1/sdk/switch");
        on(r -> order(r, r.header("token").isEmpty() ? current : tokens.get(r.header("token"))), "/v1/order/create", "/v1/auth/order/create");

        // ---- pay centre (both SDKs): orders stay unpaid unless a test marks them paid ----
        on(r -> {
            JsonObject o = order(r, r.header("token").isEmpty() ? current : tokens.get(r.header("token")));
            String id = str(o, "order_id"), page = r.base + "/pay/page?order_id=" + id;
            return obj("order", o, "params", obj("tn", page, "img_src", page, "referer", r.base + "/", "post_str", "order_id=" + id));
        }, "/v1/order/pay");
        on(r -> {
            Order o = orders.get(r.s("order_id"));
            if (o == null) {
                throw new Fail(1012, "订单不存在");
            }
            JsonObject out = o.req().deepCopy();
            int st = isPaid(o) ? 2 : 1;
            out.add("order_id", new JsonPrimitive(o.id()));
            out.add("pay_status", new JsonPrimitive(st));
            out.add("status", new JsonPrimitive(st));
            out.add("create_time", new JsonPrimitive(o.time()));
            out.add("discount", new JsonPrimitive(false));
            out.add("discount_amount", new JsonPrimitive(0));
            return out;
        }, "/v1/order/query");
        on(r -> {
            Order o = orders.get(r.s("order_id"));
            return new Html("<html><head><meta charset=\"utf-8\"><title>支付</title></head><body><h3>本地测试支付页</h3><p>订单 "
                    + (o == null ? "不存在" : o.id() + (isPaid(o) ? " 已支付" : " 未支付")) + "</p></body></html>");
        }, "/pay/page");
        on(r -> {
            throw new Fail(1013, "余额不足");
        }, "/v1/notify/ptc/");
        on(r -> {
            throw new Fail(1013, "免密支付不可用");
        }, "/v1/notify/freePay");

        // ---- gbox (GARTEVIA): login, user centre lists, points ----
        on(r -> {
            String t = "";
            try {
                t = JsonParser.parseString(r.s("channel_param")).getAsJsonObject().get("token").getAsString();
            } catch (RuntimeException ignored) {
            }
            Acct a = tokens.get(t);
            if (a == null) {
                throw new Fail(1009, "登录已失效，请重新登录");
            }
            return login(a, r);
        }, "/v1/user/login");
        on(r -> d("discount"), "/v1/auth/sdk/gameDiscountInfo");
        on(r -> obj("sdk_banner_list", d("banners")), "/v1/auth/sdk/bannerList");
        on(r -> {
            Acct a = who(r);
            String today = LocalDate.now().toString(), yesterday = LocalDate.now().minusDays(1).toString();
            JsonObject p = points(a);
            p.addProperty("user_points", a.points);
            p.addProperty("sign_in_days", a.lastSign.equals(today) || a.lastSign.equals(yesterday) ? a.signDays : 0);
            p.addProperty("today_is_sign_in", a.lastSign.equals(today));
            p.addProperty("yesterday_is_sign_in", a.lastSign.equals(yesterday) || (a.lastSign.equals(today) && a.signDays > 1));
            return p;
        }, "/v1/auth/points/pointsInfo");
        on(r -> {
            Acct a = who(r);
            String today = LocalDate.now().toString();
            if (a.lastSign.equals(today)) {
                throw new Fail(1010, "今日已签到");
            }
            a.signDays = a.lastSign.equals(LocalDate.now().minusDays(1).toString()) ? a.signDays + 1 : 1;
            a.lastSign = today;
            addPoints(a, Math.min(a.signDays, 7), 1, "每日签到");
            return "";
        }, "/v1/auth/points/signIn");
        on(r -> {
            JsonObject s = dObj("share_invite");
            s.addProperty("invite_code", "INV" + who(r).id);
            return s;
        }, "/v1/auth/points/shareInvite");
        on(r -> {
            Acct a = who(r);
            boolean ach = r.i("task_type", 0) == 3;
            JsonObject t = byKey(points(a).getAsJsonArray(ach ? "achieve_list" : "task_list"), ach ? "achieve_id" : "task_id", r.s("task_id"));
            String key = (ach ? "a" : "t") + r.s("task_id");
            if (t == null) {
                throw new Fail(1015, "任务不存在");
            }
            if (a.rewards.contains(key)) {
                throw new Fail(1016, "已领取");
            }
            if (t.get("progress").getAsInt() < t.get("threshold").getAsInt()) {
                throw new Fail(1017, "未达到领取条件");
            }
            a.rewards.add(key);
            addPoints(a, t.get("points").getAsInt(), 2, str(t, ach ? "achieve_name" : "task_name"));
            return "";
        }, "/v1/auth/points/receiveReward");
        on(r -> obj("expire_points", 0, "points_details_list", who(r).details.deepCopy()), "/v1/auth/points/pointsDetails");
        on(r -> "", "/v1/auth/points/joinEvent", "/v1/auth/user/reportVipCustom", "/v1/auth/sdkPopup/report",
                "/v1/app/pub/auth/pubBindingRoles", "/v1/app/family/auth/joinGroupChat", "/v1/app/family/auth/exitGroupChat",
                "/v1/app/family/auth/openGroupChat", "/v1/app/family/auth/groupChatSpeak", "/v1/app/family/auth/reportSpeak");
        on(r -> obj("exchange_record_list", who(r).exchanges.deepCopy()), "/v1/auth/points/exchangeRecord");
        on(r -> obj("exchange_mall_list", d("score_products")), "/v1/auth/points/exchangeMallInfo");
        on(r -> {
            Acct a = who(r);
            JsonObject g = byKey(dArr("score_products"), "id", String.valueOf(r.i("goods_id", -1)));
            if (g == null) {
                throw new Fail(1015, "商品不存在");
            }
            int cost = g.get("points").getAsInt();
            if (a.points < cost) {
                throw new Fail(1010, "积分不足");
            }
            addPoints(a, cost, 4, str(g, "name"));
            a.exchanges.add(obj("id", g.get("id"), "name", str(g, "name"), "icon", str(g, "icon"), "points", cost, "create_time", now()));
            return obj("points", a.points);
        }, "/v1/auth/points/exchangeGoods");
        on(r -> obj("gift_type_list", d("gift_types"), "rebate_type_list", d("rebate_types")), "/v1/auth/welfare/getGiftAndRebateTypeList");
        on(r -> {
            Acct a = who(r);
            int type = r.i("gift_type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : dArr("gifts")) {
                if (type == 0 || e.getAsJsonObject().get("gift_type").getAsInt() == type) {
                    out.add(gift(a, e.getAsJsonObject()));
                }
            }
            return page("gift_list", out, r);
        }, "/v1/auth/welfare/getGiftList");
        on(r -> {
            Acct a = who(r);
            JsonObject g = byKey(dArr("gifts"), "gift_id", r.s("gift_id"));
            if (g == null) {
                throw new Fail(1015, "礼包不存在");
            }
            if (a.gifts.containsKey(r.s("gift_id"))) {
                throw new Fail(1016, "已领取");
            }
            if (g.get("status").getAsInt() != 2) {
                throw new Fail(1017, "未达到领取条件");
            }
            String c = Long.toString(Math.abs(RND.nextLong()), 36).toUpperCase();
            a.gifts.put(r.s("gift_id"), c);
            return obj("gift_code", c, "gift_id", r.s("gift_id"));
        }, "/v1/auth/welfare/receiveGift");
        on(r -> {
            Acct a = who(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : dArr("gifts")) {
                if (a.gifts.containsKey(str(e.getAsJsonObject(), "gift_id"))) {
                    out.add(gift(a, e.getAsJsonObject()));
                }
            }
            return page("user_gift_list", out, r);
        }, "/v1/auth/user/userGiftList");
        on(r -> {
            Acct a = who(r);
            int type = r.i("rebate_type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : dArr("rebates")) {
                int t = e.getAsJsonObject().get("rebate_type").getAsInt();
                if (type == 0 || t == type || (type == 1 && t == 4)) {
                    out.add(rebate(a, e.getAsJsonObject()));
                }
            }
            return page("rebate_list", out, r);
        }, "/v1/auth/welfare/getRebateList");
        on(r -> {
            Acct a = who(r);
            JsonObject b = byKey(dArr("rebates"), "rebate_id", r.s("rebate_id"));
            if (b == null) {
                throw new Fail(1015, "返利不存在");
            }
            if (a.rebates.containsKey(r.s("rebate_id"))) {
                throw new Fail(1016, "已申请");
            }
            if (b.get("status").getAsInt() != 2) {
                throw new Fail(1017, "未达到申请条件");
            }
            a.rebates.put(r.s("rebate_id"), now());
            return "";
        }, "/v1/auth/welfare/requestRebate");
        on(r -> {
            Acct a = who(r);
            int st = r.i("deliver_status", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : dArr("rebates")) {
                JsonObject b = rebate(a, e.getAsJsonObject());
                if (a.rebates.containsKey(str(b, "rebate_id")) && (st == 0 || b.get("deliver_status").getAsInt() == st)) {
                    out.add(b);
                }
            }
            return page("user_rebate_list", out, r);
        }, "/v1/auth/user/userRebateList");
        on(r -> d("vip_info"), "/v1/auth/user/vipInfo");
        on(r -> d("fy_vip"), "/v1/auth/user/vip");
        on(r -> obj("currency", who(r).currency), "/v1/auth/user/currency");
        on(r -> {
            Acct a = who(r);
            JsonArray out = new JsonArray();
            for (JsonElement e : dArr("vouchers")) {
                out.add(voucher(a, e.getAsJsonObject()));
            }
            return page("voucher_list", out, r);
        }, "/v1/auth/welfare/getVoucherList");
        on(r -> {
            Acct a = who(r);
            JsonObject v = byKey(dArr("vouchers"), "voucher_id", r.s("voucher_id"));
            if (v == null) {
                throw new Fail(1015, "代金券不存在");
            }
            if (voucher(a, v.deepCopy()).get("voucher_status").getAsInt() == 3) {
                throw new Fail(1016, "已领取");
            }
            JsonObject mine = v.deepCopy();
            mine.addProperty("query_type", 1);
            if (mine.get("valid_type").getAsInt() != 1) {
                mine.addProperty("valid_start_time", now());
                mine.addProperty("valid_end_time", now() + 86400L * mine.get("valid_days").getAsInt());
            }
            a.vouchers.add(mine);
            return obj("voucher_info", voucher(a, v), "is_toast", false, "toast_msg", "");
        }, "/v1/auth/welfare/receiveVoucher");
        on(r -> {
            int q = r.i("query_type", 0);
            JsonArray out = new JsonArray();
            for (JsonElement e : who(r).vouchers) {
                if (q == 0 || e.getAsJsonObject().get("query_type").getAsInt() == q) {
                    out.add(e.deepCopy());
                }
            }
            return page("user_voucher_list", out, r);
        }, "/v1/auth/user/userVoucherList");
        on(r -> obj("total", 0, "order_list", new JsonArray()), "/v1/auth/welfare/splitVoucherDetail");
        on(r -> obj("unused_total", who(r).vouchers.size(), "used_total", 0, "expire_total", 0), "/v1/auth/user/userVoucherTotal");
        on(r -> {
            JsonObject o = dot(who(r)).deepCopy();
            o.addProperty("game", r.s("game"));
            return o;
        }, "/v1/auth/user/getRedHot");
        on(r -> {
            JsonObject d = dot(who(r));
            for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                JsonElement v = e.getValue(), cur = d.get(e.getKey());
                if (cur != null && v.isJsonArray()) {
                    v.getAsJsonArray().forEach(cur.getAsJsonArray()::remove);
                } else if (cur != null && v.isJsonPrimitive() && v.getAsString().equals("2")) {
                    d.addProperty(e.getKey(), 1);
                }
            }
            return "";
        }, "/v1/auth/user/delRedHot");
        on(r -> d("popup"), "/v1/auth/sdkPopup/hit");
        on(r -> {
            Acct a = who(r);
            JsonArray out = new JsonArray();
            for (Order o : orders.values()) {
                if (o.acct() == a && o.path().equals("/v1/auth/order/create") && isPaid(o)) {
                    JsonObject x = obj("amount", 0, "currency", "CNY", "discount", false, "goods_id", "", "goods_name", "",
                            "pay_channel", "", "pay_child_channel", "", "discount_amount", 0);
                    o.req().entrySet().forEach(e -> x.add(e.getKey(), e.getValue()));
                    x.addProperty("order_id", o.id());
                    x.addProperty("pay_time", o.time());
                    out.add(x);
                }
            }
            return page("list", out, r);
        }, "/v1/auth/user/order/userList");
        on(r -> obj("bind_server_id", 0, "role_list", new JsonArray()), "/v1/app/pub/auth/pubRolesList");
        on(r -> obj("pub_post_list", new JsonArray(), "st", 0), "/v1/app/pub/pubPostList");
        on(r -> obj("user_sig", "", "app_id", 0, "key", "", "game_group_chat_id", "", "family_group_chat_id", ""),
                "/v1/app/family/auth/generateUserSig");
        on(r -> obj("group_id", ""), "/v1/auth/user/groupInfo");

        // ---- report hosts: {errno, errmsg, data}, answers from the data file ----
        on(r -> dObj("report").get(r.path).deepCopy(), "/v1/api/reportConfig", "/v1/api/reportActInfo", "/v1/api/reportRegInfo",
                "/v2/api/reportPayInfo", "/v1/api/reportLog", "/v2/api/reportCriticalOperationInfo");
    }
}
