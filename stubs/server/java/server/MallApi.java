package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.fail;
import static server.Store.dec;
import static server.Store.mine;
import static server.Store.money;
import static server.Store.o;
import static server.Store.objects;

/** Categories, goods, merchant shops, search, cart, home template, subjects and snap-up. */
final class MallApi {

    private final StandInServer srv;
    private final Store st;

    MallApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    void routes() {
        srv.route("mall/tCategory/list", r -> o("categories", st.categories));
        srv.route("mall/tGoods/list", r -> {
            String pid = r.s("pId");
            String partition = partitionName(r.s("partition"));
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject g : st.goods.values()) {
                if (inCategory(g, pid) && (partition == null || partition.equals(g.getString("partition")))) {
                    l.add(st.goodsVO(g));
                }
            }
            return o("page", Store.page(l, r.i("page", 1), r.i("limit", 10)));
        });
        srv.route("mall/tGoods/detail", this::goodsDetail);
        srv.route("mall/tGoods/search", this::search);
        srv.route("mall/tGoods/evaluateList", r -> o("info",
                evaluate(st.goodsEvaluations(r.need("goodsId", "缺少商品id")), r.i("page", 1), r.i("limit", 10))));
        srv.route("mall/tGoods/getHot/*", r -> {
            String type = r.seg(0);
            JSONObject seed = st.hot.getJSONObject(type);
            if (seed == null) {
                throw fail("热词类型不存在");
            }
            return o("keywords", hot(type, seed));
        });
        srv.route("mall/tGoods/favorite/*", r -> o("content", favorite(r.seg(0))));
        srv.route("mall/tGoods/recommend/*/*", r -> o("content", recommend(r.seg(1), r.seg(0))));
        srv.route("mall/tMerchant/index", r -> {
            JSONObject m = merchant(r.s("id"));
            List<JSONObject> own = st.merchantGoods(m.getString("id"));
            Set<String> subs = new LinkedHashSet<>();
            int sales = 0;
            for (JSONObject g : own) {
                subs.add(g.getString("categoryId"));
                sales += g.getIntValue("sales");
            }
            JSONArray second = new JSONArray();
            for (JSONObject top : objects(st.categories)) {
                for (JSONObject sub : objects(top.getJSONArray("categoryList"))) {
                    if (subs.contains(sub.getString("id"))) {
                        second.add(o("id", sub.get("id"), "name", sub.getString("name")));
                    }
                }
            }
            int collected = Store.filter(st.collects, c -> c.getIntValue("collectType") == 2
                    && m.getString("id").equals(c.getString("collectId"))).size();
            JSONObject bean = o("id", m.getString("id"), "logo", m.getString("logo"), "name", m.getString("name"),
                    "summary", m.getString("summary"), "collectCount", m.getIntValue("collectCount") + collected,
                    "totalMonthSales", sales, "salesMonth", sales, "totalGoods", own.size(),
                    "evaluateGoodsScore", m.getBigDecimal("goodsScore").toPlainString(),
                    "evaluateServiceScore", m.getBigDecimal("serviceScore").toPlainString(),
                    "evaluateLogisticsScore", m.getBigDecimal("logisticsScore").toPlainString());
            return o("merchant", bean, "goodlist", shopGoods(own, r), "second", second);
        });
        srv.route("mall/tMerchant/categoryGoods", r -> {
            String cat = r.s("categoryPid");
            return o("categoryGoods", shopGoods(Store.filter(st.merchantGoods(merchant(r.s("id")).getString("id")),
                    g -> inCategory(g, cat)), r));
        });
        srv.route("mall/tMerchant/partitionGoods", r -> {
            String partition = partitionName(r.s("partition"));
            return o("partitionGoods", shopGoods(Store.filter(st.merchantGoods(merchant(r.s("id")).getString("id")),
                    g -> partition == null || partition.equals(g.getString("partition"))), r));
        });
        srv.route("mall/tMerchant/getMerchantType", r -> o("data", merchant(r.s("merchantId")).getJSONArray("payTypes")));

        // cart
        srv.route("member/mall/tCart/index", r -> o("carts", carts(r.account())));
        srv.route("member/mall/tCart/add", r -> {
            addToCart(r.account(), r.need("productId", "请选择商品规格"), r.i("num", 1), false);
            JSONObject res = UserApi.success(true);
            res.put("msg", "已加入购物车");
            return res;
        });
        srv.route("member/mall/tCart/updateDetail", r -> {
            JSONObject sku = sku(r.need("productId", "请选择商品规格"));
            st.carts.removeIf(c -> r.account().equals(c.getString("account"))
                    && sku.getString("goodsId").equals(c.getString("goodsId")));
            addToCart(r.account(), sku.getString("id"), r.i("num", 1), true);
            return UserApi.success(true);
        });
        srv.route("member/mall/tCart/updateIndex", r -> {
            JSONObject line = Store.find(mine(st.carts, r.account()), r.need("cartId", "缺少购物车id"));
            if (line == null) {
                throw fail("购物车商品不存在");
            }
            int num = r.i("num", 1);
            if (num < 1) {
                throw fail("数量至少为1");
            }
            if (num > sku(line.getString("productId")).getIntValue("storage")) {
                throw fail("库存不足");
            }
            line.put("quantity", num);
            return UserApi.success(true);
        });
        srv.route("member/mall/tCart/delete", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (Object id : r.arr("ids")) {
                ids.add(String.valueOf(id));
            }
            st.carts.removeIf(c -> r.account().equals(c.getString("account")) && ids.contains(c.getString("id")));
            return UserApi.success(true);
        });

        // home template, subjects, snap-up
        srv.route("operate/tTemplatePage/index", r -> {
            JSONObject page = st.templates.getJSONObject(r.need("pid", "缺少页面id"));
            if (page == null) {
                throw fail("页面不存在");
            }
            return JSON.parseObject(page.toJSONString());
        });
        srv.route("operate/tSubject/index", r -> {
            JSONObject subject = st.subjects.getJSONObject(r.need("sid", "缺少专题id"));
            if (subject == null) {
                throw fail("专题不存在");
            }
            return o("subject", subject);
        });
        srv.route("mall/tsPromotion/getCurrent", r -> {
            // the running session, else the next one to start
            JSONObject pick = null;
            for (JSONObject s : sessions()) {
                int state = Store.snapState(s);
                if (state == 2 || state == 1 && pick == null) {
                    pick = s;
                    if (state == 2) {
                        break;
                    }
                }
            }
            return o("currentTime", Store.now(), "data", pick == null ? null : st.snapVO(pick));
        });
        srv.route("mall/tsPromotion/getList", r -> {
            JSONArray l = new JSONArray();
            for (JSONObject s : sessions()) {
                l.add(st.snapVO(s));
            }
            return o("currentTime", Store.now(), "data", l);
        });
        srv.route("mall/tsPromotion/getGoods/*", r -> {
            JSONObject session = null;
            for (JSONObject s : sessions()) {
                if (s.getString("id").equals(r.seg(0))) {
                    session = s;
                }
            }
            if (session == null) {
                throw fail("抢购场次不存在");
            }
            JSONArray l = new JSONArray();
            for (JSONObject p : objects(session.getJSONArray("goods"))) {
                l.add(st.promotionGoodsVO(p));
            }
            return o("currentTime", Store.now(), "data", l);
        });
    }

    /** Seeds the cart lines of the seeded accounts. */
    void seed() {
        for (JSONObject s : objects(st.userSeeds)) {
            for (JSONObject c : objects(s.getJSONArray("cart"))) {
                addToCart(s.getString("phone"), c.getString("productId"), c.getIntValue("quantity"), false);
            }
        }
    }

    // -------------------------------------------------------------------------------- goods

    JSONObject sku(String productId) {
        JSONObject sku = productId == null ? null : st.skus.get(productId);
        if (sku == null) {
            throw fail("商品规格不存在");
        }
        return sku;
    }

    private JSONObject merchant(String id) {
        JSONObject m = id == null ? null : st.merchants.get(id);
        if (m == null) {
            throw fail("商家不存在");
        }
        return m;
    }

    private static boolean inCategory(JSONObject g, String cat) {
        return cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(g.getString("categoryId"))
                || cat.equals(g.getString("categoryPid"));
    }

    /** Partition filter: 1 cash, 2 cash+voucher, 3 voucher (or the name itself); null for all. */
    static String partitionName(String p) {
        if (p == null) {
            return null;
        }
        switch (p) {
            case "1":
            case "CASH":
                return "CASH";
            case "2":
            case "CASH+STORE":
                return "CASH+STORE";
            case "3":
            case "STORE":
                return "STORE";
            default:
                return null;
        }
    }

    /** MerchantInfoVO.GoodlistBean: a page of ListBean. */
    private JSONObject shopGoods(List<JSONObject> goods, StandInServer.Req r) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : goods) {
            JSONObject vo = st.goodsVO(g);
            l.add(o("id", vo.get("id"), "merchantId", vo.get("merchantId"), "title", vo.get("title"), "image", vo.get("image"),
                    "partition", vo.get("partition"), "priceRange", vo.get("priceRange"), "store", vo.get("store"),
                    "sales", vo.get("sales")));
        }
        return Store.page(l, r.i("page", 1), r.i("limit", 10));
    }

    private Object goodsDetail(StandInServer.Req r) {
        JSONObject g = st.goods.get(r.need("id", "缺少商品id"));
        if (g == null) {
            throw fail("商品不存在");
        }
        JSONObject m = st.merchants.get(g.getString("merchantId"));
        JSONObject vo = st.goodsVO(g);
        JSONObject bean = o("id", g.getString("id"), "title", g.getString("title"), "content", g.getString("content"),
                "labels", g.getString("labels"), "partition", g.getString("partition"), "picGroup", st.picGroup(g),
                "video", g.getString("video"), "image", vo.get("image"), "priceRange", vo.get("priceRange"),
                "store", vo.get("store"), "thirdPrice", vo.get("thirdPrice"), "sales", vo.get("sales"),
                "merchantId", g.getString("merchantId"), "alipayImag", m.getString("alipayImag"),
                "wechatImag", m.getString("wechatImag"));
        JSONArray propertys = new JSONArray();
        for (JSONObject p : objects(g.getJSONArray("propertys"))) {
            JSONArray values = new JSONArray();
            for (Object v : p.getJSONArray("values")) {
                values.add(o("name", v));
            }
            propertys.add(o("propertyName", p.getString("propertyName"), "propertyValue", values.toJSONString()));
        }
        JSONArray skuList = new JSONArray();
        for (JSONObject s : objects(g.getJSONArray("skus"))) {
            skuList.add(tproduct(s));
        }
        JSONObject result = o("propertys", propertys, "skus", skuList);
        List<JSONObject> own = st.merchantGoods(m.getString("id"));
        int sales = 0;
        for (JSONObject x : own) {
            sales += x.getIntValue("sales");
        }
        JSONObject res = o("currentTime", Store.now(), "goods", bean, "result", result,
                "tbMerchant", o("id", m.getString("id"), "logo", m.getString("logo"), "name", m.getString("name"),
                        "summary", m.getString("summary"), "totalGoods", own.size(),
                        "totalSales", new BigDecimal(sales).divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP),
                        "city", m.getString("city"), "area", m.getString("area")));
        if (r.s("promotionGoodsId") != null) {
            JSONObject[] promo = st.promotion(r.s("promotionGoodsId"), null);
            if (promo == null || !promo[1].getString("goodsId").equals(g.getString("id"))) {
                throw fail("抢购商品不存在");
            }
            result.put("goodsDetails", st.snapVO(promo[0]));
            res.put("promotionGoods", st.promotionGoodsVO(promo[1]));
        }
        if (r.user != null) {
            srv.users.browse(r.account(), g.getString("id"));
        }
        return res;
    }

    /** TProduct shape of a SKU. */
    JSONObject tproduct(JSONObject s) {
        return o("id", s.getString("id"), "goodsId", s.getString("goodsId"), "code", s.getString("id"),
                "skuValue", s.getString("skuValue"), "price", money(dec(s.get("price"))), "thirdPrice", money(dec(s.get("thirdPrice"))),
                "store", money(dec(s.get("store"))), "storage", s.getIntValue("storage"), "weight", dec(s.get("weight")),
                "isdel", 0, "isSingle", 0);
    }

    private Object search(StandInServer.Req r) {
        String cond = r.s("condition") == null ? "" : r.s("condition").trim();
        int type = r.i("type", 0);
        int orderBy = r.i("orderBy", 1);
        if (!cond.isEmpty()) {
            st.searchCounts.merge((type == 1 ? "2:" : "1:") + cond, 1, Integer::sum);
        }
        List<JSONObject> l = new ArrayList<>();
        if (type == 1) {
            for (JSONObject m : st.merchants.values()) {
                boolean hit = cond.isEmpty() || m.getString("name").contains(cond);
                for (JSONObject g : st.merchantGoods(m.getString("id"))) {
                    hit |= g.getString("title").contains(cond);
                }
                if (hit) {
                    l.add(st.merchantVO(m));
                }
            }
            if (orderBy == 2) {
                l.sort(Comparator.comparing((JSONObject m) -> m.getBigDecimal("evaluateServiceScore")).reversed());
            } else if (orderBy == 3) {
                l.sort(Comparator.comparingInt((JSONObject m) -> m.getIntValue("sales")).reversed());
            }
        } else {
            String cat = r.s("categoryPid");
            String partition = partitionName(r.s("partition"));
            for (JSONObject g : st.goods.values()) {
                if (inCategory(g, cat) && (partition == null || partition.equals(g.getString("partition")))
                        && (cond.isEmpty() || g.getString("title").contains(cond) || java.util.Objects.toString(g.getString("labels"), "").contains(cond)
                        || categoryName(g).contains(cond))) {
                    l.add(st.goodsVO(g));
                }
            }
            if (orderBy == 2) {
                l.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("evaluateOkRatio")).reversed());
            } else if (orderBy == 3) {
                l.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("sales")).reversed());
            } else if (orderBy == 4) {
                l.sort(Comparator.comparingInt((JSONObject v) -> st.goodsEvaluations(v.getString("id")).size()).reversed());
            }
        }
        return o("data", Store.slice(l, r.i("page", 1), r.i("limit", 10)));
    }

    private String categoryName(JSONObject g) {
        StringBuilder sb = new StringBuilder();
        for (JSONObject top : objects(st.categories)) {
            if (top.getString("id").equals(g.getString("categoryPid"))) {
                sb.append(top.getString("name"));
                for (JSONObject sub : objects(top.getJSONArray("categoryList"))) {
                    if (sub.getString("id").equals(g.getString("categoryId"))) {
                        sb.append(' ').append(sub.getString("name"));
                    }
                }
            }
        }
        return sb.toString();
    }

    /** The seeded hot words, with the words searched most often put first. */
    private JSONObject hot(String type, JSONObject seed) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> e : st.searchCounts.entrySet()) {
            if (e.getKey().startsWith(type + ":")) {
                counts.put(e.getKey().substring(type.length() + 1), e.getValue());
            }
        }
        List<String> searched = new ArrayList<>(counts.keySet());
        searched.sort((a, b) -> counts.get(b) - counts.get(a));
        Set<String> words = new LinkedHashSet<>(searched);
        for (Object w : seed.getJSONArray("searchKeywords")) {
            words.add(String.valueOf(w));
        }
        return o("searchKeywords", new ArrayList<>(words).subList(0, Math.min(words.size(), 10)),
                "hotCategory", seed.getJSONArray("hotCategory"));
    }

    /** Evaluate shape: total, goodPercent and a page of ContentBean. */
    static JSONObject evaluate(List<JSONObject> evals, int page, int limit) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject e : evals) {
            l.add(o("score", e.getFloatValue("score"), "memberPic", e.getString("memberPic") != null ? e.getString("memberPic")
                            : "", "pic", e.getString("pic"), "nickname", e.getString("nickname"),
                    "phone", mask(e.getString("phone")), "addtime", e.getString("addtime"),
                    "content", e.getString("content"), "propertyName", e.getString("propertyName")));
        }
        return o("total", evals.size(), "goodPercent", Store.goodPercent(evals), "content", Store.slice(l, page, limit));
    }

    static String mask(String phone) {
        return phone == null || phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** Goods sorted by sales, those of the categories the account has visited or bought first. */
    private List<JSONObject> favorite(String account) {
        Set<String> liked = new LinkedHashSet<>();
        for (JSONObject b : mine(st.browses, account)) {
            liked.add(st.goods.get(b.getString("browseId")).getString("categoryPid"));
        }
        for (JSONObject order : mine(st.orders, account)) {
            for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                liked.add(st.goods.get(line.getString("goodsId")).getString("categoryPid"));
            }
        }
        List<JSONObject> l = new ArrayList<>(st.goods.values());
        l.sort(Comparator.comparing((JSONObject g) -> !liked.contains(g.getString("categoryPid")))
                .thenComparing(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed()));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : l.subList(0, Math.min(10, l.size()))) {
            out.add(st.goodsVO(g));
        }
        return out;
    }

    /**
     * Goods like the given one (same category first), or for a template page id the goods of that
     * page's partition; the account's own cart goods are left out.
     */
    private List<JSONObject> recommend(String id, String account) {
        JSONObject base = st.goods.get(id);
        String partition = null;
        JSONObject page = st.templates.getJSONObject(id);
        if (base == null && page != null && !page.getJSONArray("nav").isEmpty()) {
            partition = partitionName(page.getJSONArray("nav").getJSONObject(0).getString("pageId"));
        }
        Set<String> inCart = new LinkedHashSet<>();
        for (JSONObject c : mine(st.carts, account)) {
            inCart.add(c.getString("goodsId"));
        }
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject g : st.goods.values()) {
            if (!g.getString("id").equals(id) && !inCart.contains(g.getString("id"))
                    && (partition == null || partition.equals(g.getString("partition")))) {
                l.add(g);
            }
        }
        String cat = base == null ? null : base.getString("categoryPid");
        l.sort(Comparator.comparing((JSONObject g) -> !g.getString("categoryPid").equals(cat))
                .thenComparing(Comparator.comparingInt((JSONObject g) -> g.getIntValue("sales")).reversed()));
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : l.subList(0, Math.min(10, l.size()))) {
            out.add(st.goodsVO(g));
        }
        return out;
    }

    private List<JSONObject> sessions() {
        List<JSONObject> l = objects(st.snapSessions);
        l.sort(Comparator.comparing((JSONObject s) -> s.getString("startTime")));
        return l;
    }

    // --------------------------------------------------------------------------------- cart

    private void addToCart(String account, String productId, int num, boolean replace) {
        JSONObject sku = sku(productId);
        if (num < 1) {
            throw fail("数量至少为1");
        }
        JSONObject line = null;
        for (JSONObject c : mine(st.carts, account)) {
            if (c.getString("productId").equals(productId)) {
                line = c;
            }
        }
        int total = (line == null || replace ? 0 : line.getIntValue("quantity")) + num;
        if (total > sku.getIntValue("storage")) {
            throw fail("库存不足");
        }
        if (line == null) {
            JSONObject g = st.goods.get(sku.getString("goodsId"));
            line = o("id", (int) st.id("cart", 1), "account", account, "goodsId", g.getString("id"), "productId", productId,
                    "merchantId", g.getString("merchantId"), "partition", g.getString("partition"));
            st.carts.add(line);
        }
        line.put("quantity", total);
    }

    /** ShopMerchantVO per merchant, newest lines first. */
    private List<JSONObject> carts(String account) {
        Map<String, JSONObject> groups = new LinkedHashMap<>();
        List<JSONObject> lines = mine(st.carts, account);
        for (int i = lines.size() - 1; i >= 0; i--) {
            JSONObject c = lines.get(i);
            JSONObject m = st.merchants.get(c.getString("merchantId"));
            JSONObject group = groups.computeIfAbsent(m.getString("id"), k -> o("id", m.getString("id"),
                    "name", m.getString("name"), "logo", m.getString("logo"), "products", new JSONArray(), "goods", new JSONArray()));
            JSONObject g = st.goods.get(c.getString("goodsId"));
            JSONObject product = cartProduct(c);
            product.put("goods", o("id", g.getString("id"), "title", g.getString("title"), "image", st.image(g),
                    "partition", g.getString("partition")));
            group.getJSONArray("products").add(product);
            group.getJSONArray("goods").add(o("id", g.getString("id"), "title", g.getString("title"), "image", st.image(g),
                    "partition", g.getString("partition"), "product", cartProduct(c)));
        }
        return new ArrayList<>(groups.values());
    }

    private JSONObject cartProduct(JSONObject line) {
        JSONObject p = tproduct(sku(line.getString("productId")));
        p.put("cart", o("id", line.getIntValue("id"), "quantity", line.getIntValue("quantity")));
        return p;
    }
}
