/*
 * Answers account, SMS-code, message, collection, footprint and share requests by registering
 * handlers with the server's route table. Each handler reads and changes the shared Store's
 * in-memory users, tokens, codes and per-account lists, and seed fills those from the Store's user
 * seeds. Login issues a token mapped to the phone. A password change must first match the code
 * that sms/tSms/send kept for that phone, and then it drops the tokens mapped to the account. A
 * visit to a goods page replaces that account's earlier entry for the same goods with a new one
 * stamped now. Footprint and share lists come back newest time first, with the larger id breaking
 * ties, and collection lists come back in reverse order of insertion.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static server.StandInServer.fail;
import static server.Store.dec;
import static server.Store.find;
import static server.Store.mine;
import static server.Store.o;
import static server.Store.objects;

/** Accounts, SMS codes, messages, collections, footprints and shares (API host). */
final class UserApi {

    private final StandInServer srv;
    private final Store st;

    UserApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    void routes() {
        srv.route("login", this::login);
        srv.route("register", this::register);
        srv.route("checkmember", r -> o("exits", st.users.containsKey(r.s("phone"))));
        srv.route("infoByPhone", r -> {
            JSONObject u = st.users.get(r.s("phone"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            return o("member", member(u, null));
        });
        srv.route("forgetPassword", r -> {
            JSONObject u = st.users.get(r.need("phone", "请输入手机号"));
            if (u == null) {
                throw fail("该手机号未注册");
            }
            return setPassword(u, r);
        });
        srv.route("tLoginLog/add", r -> {
            st.loginLogs.add(o("account", r.s("account"), "ip", r.s("ip"), "state", r.s("state"), "time", Store.now()));
            return success(true);
        });
        srv.route("sms/tSms/send", r -> {
            String phone = phone(r);
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的手机号");
            }
            st.smsCodes.put(phone, String.format("%06d", st.random.nextInt(1000000)));
            return o("msg", "验证码已发送");
        });
        srv.route("sms/tSms/check", r -> {
            checkCode(phone(r), r.s("code") != null ? r.s("code") : r.s("vCode"));
            return o("msg", "验证成功");
        });
        srv.route("member/accountInfo", r -> o("cash", Store.money(dec(r.user.get("cash"))),
                "store", Store.money(dec(r.user.get("store")))));
        srv.route("member/updatePersonalInfo", this::updatePersonalInfo);
        srv.route("member/updatePassword", r -> {
            if (!r.user.getString("phone").equals(r.s("phone"))) {
                throw fail("手机号与当前账号不符");
            }
            return setPassword(r.user, r);
        });
        srv.route("member/statistic", r -> o("browseNum", mine(st.browses, r.account()).size(),
                "shareNum", mine(st.shares, r.account()).size()));

        // messages
        srv.route("member/tMessage/list", r -> {
            List<JSONObject> l = mine(st.messages, r.account());
            l.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            return o("pageUtil", Store.page(l, r.i("page", 1), r.i("limit", 10)));
        });
        srv.route("member/tMessage/changeState", r -> {
            JSONObject m = find(mine(st.messages, r.account()), r.need("id", "缺少消息id"));
            if (m == null) {
                throw fail("消息不存在");
            }
            m.put("state", 2);
            return null;
        });
        srv.route("member/tMessage/messageCount", r -> o("messageCount",
                Store.filter(mine(st.messages, r.account()), m -> m.getIntValue("state") == 1).size()));
        srv.route("member/tMessage/add", r -> {
            st.message(r.account(), r.i("type", 1), r.s("objId"), r.s("pic"), r.s("name"), r.s("name"));
            return o("payResult", true);
        });

        // collections
        srv.route("member/tCollect/collect", r -> {
            int type = r.i("collectType", 1);
            String id = r.need("id", "缺少收藏对象");
            if (collectInfo(type, id) == null) {
                throw fail("收藏对象不存在");
            }
            if (collected(r.account(), type, id) == null) {
                st.collects.add(o("id", st.id("collect", 1), "account", r.account(), "collectType", type, "collectId", id,
                        "name", r.s("name"), "time", Store.now()));
            }
            return o("msg", "收藏成功");
        });
        srv.route("member/tCollect/ifCollect", r -> o("ifCollect",
                collected(r.account(), r.i("collectType", 1), r.s("id")) != null));
        srv.route("member/tCollect/list", r -> {
            int type = r.i("collectType", 1);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject c : Store.filter(mine(st.collects, r.account()), c -> c.getIntValue("collectType") == type)) {
                l.add(0, o("id", c.getIntValue("id"), "collectId", c.getString("collectId"),
                        "info", collectInfo(type, c.getString("collectId"))));
            }
            return o("collectList", Store.slice(l, r.i("page", 1), r.i("limit", 0)));
        });
        srv.route("member/tCollect/cancel", r -> {
            Set<String> ids = ids(r.arr("ids"));
            int type = r.i("collectType", 1);
            st.collects.removeIf(c -> r.account().equals(c.getString("account")) && c.getIntValue("collectType") == type
                    && ids.contains(c.getString("id")));
            return null;
        });
        srv.route("member/tCollect/clear", r -> {
            int type = r.i("collectType", 1);
            st.collects.removeIf(c -> r.account().equals(c.getString("account")) && c.getIntValue("collectType") == type);
            return null;
        });

        // footprints
        srv.route("member/tBrowse/add", r -> {
            browse(r.account(), r.need("id", "缺少商品id"));
            return null;
        });
        srv.route("member/tBrowse/list", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject b : newestFirst(mine(st.browses, r.account()), "browseTime")) {
                JSONObject g = st.goods.get(b.getString("browseId"));
                l.add(o("id", b.getIntValue("id"), "browseId", b.getString("browseId"), "browseName", g.getString("title"),
                        "browseType", 1, "browseUser", r.account(), "browseTime", b.getString("browseTime"),
                        "identify", b.getString("browseId"), "info", goodsInfo(g)));
            }
            return o("browseInfo", Store.slice(l, r.i("page", 1), r.i("limit", 0)));
        });
        srv.route("member/tBrowse/cancel", r -> {
            Set<String> ids = ids((JSONArray) JSON.parse(r.text));
            st.browses.removeIf(b -> r.account().equals(b.getString("account")) && ids.contains(b.getString("id")));
            return null;
        });
        srv.route("member/tBrowse/clear", r -> {
            st.browses.removeIf(b -> r.account().equals(b.getString("account")));
            return null;
        });

        // shares
        srv.route("member/tShare/add", r -> {
            String id = r.need("id", "缺少商品id");
            if (!st.goods.containsKey(id)) {
                throw fail("商品不存在");
            }
            share(r.account(), id);
            return null;
        });
        srv.route("member/tShare/list", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject s : newestFirst(mine(st.shares, r.account()), "shareTime")) {
                l.add(o("id", s.getIntValue("id"), "shareId", s.getString("shareId"), "shareTime", s.getString("shareTime"),
                        "info", goodsInfo(st.goods.get(s.getString("shareId")))));
            }
            return o("shareInfo", Store.slice(l, r.i("page", 1), r.i("limit", 0)));
        });
        srv.route("member/tShare/cancel", r -> {
            Set<String> ids = ids((JSONArray) JSON.parse(r.text));
            st.shares.removeIf(s -> r.account().equals(s.getString("account")) && ids.contains(s.getString("id")));
            return null;
        });
        srv.route("member/tShare/clear", r -> {
            st.shares.removeIf(s -> r.account().equals(s.getString("account")));
            return null;
        });
    }

    /** The seeded accounts with their addresses, footprints, shares, collections and messages. */
    void seed() {
        LocalDateTime t = st.started.minusDays(3);
        for (JSONObject s : objects(st.userSeeds)) {
            JSONObject u = newUser(s.getString("phone"), s.getString("password"));
            for (String k : new String[]{"name", "nickname", "sex", "birthday"}) {
                u.put(k, s.getString(k));
            }
            u.put("cash", s.getBigDecimal("cash"));
            u.put("store", s.getBigDecimal("store"));
            String account = u.getString("account");
            for (JSONObject a : objects(s.getJSONArray("addresses"))) {
                a.put("id", (int) st.id("address", 1));
                a.put("account", account);
                st.addresses.add(a);
            }
            for (Object id : s.getJSONArray("browses")) {
                browse(account, String.valueOf(id)).put("browseTime", Store.time(t = t.plusHours(5)));
            }
            for (Object id : s.getJSONArray("shares")) {
                share(account, String.valueOf(id)).put("shareTime", Store.time(t = t.plusHours(7)));
            }
            for (JSONObject c : objects(s.getJSONArray("collects"))) {
                st.collects.add(o("id", st.id("collect", 1), "account", account, "collectType", c.getIntValue("collectType"),
                        "collectId", c.getString("id"), "time", Store.time(t)));
            }
            for (JSONObject m : objects(s.getJSONArray("messages"))) {
                st.message(account, m.getIntValue("type"), m.getString("objId"), "", m.getString("title"), m.getString("content"));
                st.messages.get(st.messages.size() - 1).put("sendtime", Store.time(st.started.minusHours(m.getIntValue("hoursAgo"))));
            }
        }
    }

    private JSONObject newUser(String phone, String password) {
        JSONObject u = o("mid", String.valueOf(st.id("member", 1)), "account", phone, "phone", phone, "password", password,
                "name", "", "nickname", "团乐用户" + phone.substring(phone.length() - 4), "sex", "0", "cardid", "",
                "addtime", Store.now(), "pic", st.base + "/img/avatar_" + phone + ".png", "birthday", "", "state", 1,
                "cash", BigDecimal.ZERO, "store", BigDecimal.ZERO);
        st.users.put(phone, u);
        return u;
    }

    private Object login(StandInServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        JSONObject u = st.users.get(phone);
        if (u == null) {
            throw fail("该手机号未注册");
        }
        if (!u.getString("password").equals(r.s("password"))) {
            throw fail("密码错误");
        }
        String token = st.token();
        st.tokens.put(token, phone);
        return o("member", member(u, token), "token", token);
    }

    private Object register(StandInServer.Req r) {
        String phone = r.need("phone", "请输入手机号");
        String password = r.need("password", "请输入密码");
        if (st.users.containsKey(phone)) {
            throw fail("该手机号已注册");
        }
        return o("member", member(newUser(phone, password), null), "msg", "注册成功");
    }

    private Object updatePersonalInfo(StandInServer.Req r) {
        JSONObject u = r.user;
        if (r.s("mid") != null && !r.s("mid").equals(u.getString("mid"))) {
            throw fail("只能修改自己的资料");
        }
        if (r.s("pic") != null) {
            u.put("pic", r.s("pic"));
        }
        if (r.s("nickName") != null) {
            u.put("nickname", r.s("nickName"));
        }
        if (r.s("sex") != null) {
            u.put("sex", r.s("sex"));
        }
        if (r.s("birthday") != null) {
            u.put("birthday", r.s("birthday"));
        }
        return o("member", member(u, null), "msg", "修改成功");
    }

    /** MemberVO shape (the DBFlow columns of MemberVO_Table). */
    static JSONObject member(JSONObject u, String token) {
        return o("mid", u.getString("mid"), "account", u.getString("account"), "name", u.getString("name"),
                "sex", u.getString("sex"), "cardid", u.getString("cardid"), "phone", u.getString("phone"),
                "addtime", u.getString("addtime"), "nickname", u.getString("nickname"), "pic", u.getString("pic"),
                "birthday", u.getString("birthday"), "state", u.getIntValue("state"), "token", token);
    }

    private static String phone(StandInServer.Req r) {
        return r.s("phone") != null ? r.s("phone") : r.need("mobile", "请输入手机号");
    }

    private void checkCode(String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null) {
            throw fail("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw fail("验证码错误");
        }
    }

    /** New password after the SMS code check; the account's tokens stop working. */
    private JSONObject setPassword(JSONObject u, StandInServer.Req r) {
        checkCode(u.getString("phone"), r.s("vCode"));
        u.put("password", r.need("password", "请输入新密码"));
        st.tokens.values().removeIf(a -> a.equals(u.getString("account")));
        JSONObject res = success(true);
        res.put("msg", "密码修改成功");
        return res;
    }

    /** CommonResultStateVO's flag, under both names it accepts. */
    static JSONObject success(boolean ok) {
        return o("isSuccess", ok, "success", ok);
    }

    private JSONObject collected(String account, int type, String id) {
        for (JSONObject c : mine(st.collects, account)) {
            if (c.getIntValue("collectType") == type && c.getString("collectId").equals(id)) {
                return c;
            }
        }
        return null;
    }

    /** CollectList.InfoBean: goods (1), mall shop (2) or group-buy shop (3). */
    private JSONObject collectInfo(int type, String id) {
        if (type == 1) {
            JSONObject g = st.goods.get(id);
            return g == null ? null : goodsInfo(g);
        }
        if (type == 2) {
            JSONObject m = st.merchants.get(id);
            if (m == null) {
                return null;
            }
            JSONObject vo = st.merchantVO(m);
            return o("name", vo.get("name"), "logo", vo.get("logo"), "score", m.getBigDecimal("goodsScore"),
                    "totalSales", vo.get("sales"), "totalGoods", vo.get("totalGoods"));
        }
        JSONObject s = st.shops.get(id);
        return s == null ? null : o("name", s.getString("name"), "logo", s.getString("logo"),
                "score", st.shopScore(id), "address", s.getString("address"), "totalSales", s.getIntValue("sales"));
    }

    /** The goods block of a collection, footprint or share entry. */
    private JSONObject goodsInfo(JSONObject g) {
        JSONObject vo = st.goodsVO(g);
        return o("name", vo.get("title"), "image", vo.get("image"), "partition", vo.get("partition"),
                "labels", g.getString("labels"), "price", st.minSku(g, "price"), "store", vo.get("store"),
                "goodPercent", vo.get("evaluateOkRatio"), "totalSales", String.valueOf(vo.get("sales")));
    }

    /** Records a visit of a goods page (one entry per goods, moved to now). */
    JSONObject browse(String account, String goodsId) {
        if (!st.goods.containsKey(goodsId)) {
            throw fail("商品不存在");
        }
        st.browses.removeIf(b -> account.equals(b.getString("account")) && goodsId.equals(b.getString("browseId")));
        JSONObject b = o("id", st.id("browse", 1), "account", account, "browseId", goodsId, "browseTime", Store.now());
        st.browses.add(b);
        return b;
    }

    private JSONObject share(String account, String goodsId) {
        JSONObject s = o("id", st.id("share", 1), "account", account, "shareId", goodsId, "shareTime", Store.now());
        st.shares.add(s);
        return s;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> l, String timeKey) {
        l.sort((a, b) -> {
            int c = b.getString(timeKey).compareTo(a.getString(timeKey));
            return c != 0 ? c : Long.compare(b.getLongValue("id"), a.getLongValue("id"));
        });
        return l;
    }

    private static Set<String> ids(JSONArray a) {
        Set<String> s = new LinkedHashSet<>();
        if (a != null) {
            for (Object o : a) {
                s.add(String.valueOf(o));
            }
        }
        return s;
    }
}
