package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

/** The server's state: the seeded catalogue, the accounts and every record the requests create. */
final class Store {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final String base;
    final Random random = new Random();
    final LocalDateTime started = LocalDateTime.now();

    // catalogue (seeded)
    final JSONArray categories;
    final Map<String, JSONObject> goods = new LinkedHashMap<>();
    final Map<String, JSONObject> skus = new HashMap<>();
    final Map<String, JSONObject> merchants = new LinkedHashMap<>();
    final JSONObject hot;
    final JSONArray refundReasons;
    final JSONArray groupCategories;
    final Map<String, JSONObject> shops = new LinkedHashMap<>();
    final Map<String, JSONObject> meals = new LinkedHashMap<>();
    final Map<String, JSONObject> mealProducts = new HashMap<>();
    final JSONObject groupHot;
    final JSONArray groupRefundReasons;
    final JSONObject templates;
    final JSONObject subjects;
    final JSONArray snapSessions;
    final JSONObject purchaseSet;
    final String purchaseUrl;
    final JSONArray provinces;
    final Map<String, JSONObject> regions = new HashMap<>();
    final JSONArray userSeeds;

    // accounts
    final Map<String, JSONObject> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();

    // records, each carrying the "account" it belongs to
    final List<JSONObject> evaluations = new ArrayList<>();
    final List<JSONObject> shopEvaluations = new ArrayList<>();
    final List<JSONObject> carts = new ArrayList<>();
    final List<JSONObject> addresses = new ArrayList<>();
    final List<JSONObject> orders = new ArrayList<>();
    final List<JSONObject> refunds = new ArrayList<>();
    final List<JSONObject> groupOrders = new ArrayList<>();
    final List<JSONObject> groupRefunds = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final List<JSONObject> browses = new ArrayList<>();
    final List<JSONObject> shares = new ArrayList<>();
    final List<JSONObject> collects = new ArrayList<>();
    final List<JSONObject> purchases = new ArrayList<>();
    final List<JSONObject> loginLogs = new ArrayList<>();
    final Map<String, Integer> searchCounts = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    private final Map<String, Long> ids = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();

    static final class Upload {
        final byte[] bytes;
        final String type;

        Upload(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    Store(String base) {
        this.base = base;
        JSONObject cat = JSON.parseObject(load("catalogue.json"));
        categories = cat.getJSONArray("categories");
        for (JSONObject m : objects(cat.getJSONArray("merchants"))) {
            merchants.put(m.getString("id"), m);
        }
        for (JSONObject g : objects(cat.getJSONArray("goods"))) {
            goods.put(g.getString("id"), g);
            g.put("categoryPid", parentCategory(categories, g.getString("categoryId")));
            for (JSONObject s : objects(g.getJSONArray("skus"))) {
                s.put("goodsId", g.getString("id"));
                skus.put(s.getString("id"), s);
            }
        }
        for (JSONObject e : objects(cat.getJSONArray("evaluations"))) {
            e.put("addtime", time(started.minusDays(e.getIntValue("daysAgo"))));
            evaluations.add(e);
        }
        hot = cat.getJSONObject("hot");
        refundReasons = cat.getJSONArray("refundReasons");

        JSONObject group = JSON.parseObject(load("groupbuy.json"));
        groupCategories = group.getJSONArray("categories");
        for (JSONObject s : objects(group.getJSONArray("shops"))) {
            shops.put(s.getString("id"), s);
            s.put("categoryPid", parentCategory(groupCategories, s.getString("categoryId")));
            for (JSONObject meal : objects(s.getJSONArray("setMeals"))) {
                meal.put("merchantId", s.getString("id"));
                meal.put("categoryId", s.getString("categoryId"));
                meals.put(meal.getString("id"), meal);
                for (JSONObject p : objects(meal.getJSONArray("products"))) {
                    p.put("mealId", meal.getString("id"));
                    mealProducts.put(p.getString("id"), p);
                }
            }
        }
        for (JSONObject e : objects(group.getJSONArray("evaluations"))) {
            e.put("addtime", time(started.minusDays(e.getIntValue("daysAgo"))));
            shopEvaluations.add(e);
        }
        groupHot = group.getJSONObject("hot");
        groupRefundReasons = group.getJSONArray("refundReasons");

        JSONObject home = JSON.parseObject(load("home.json"));
        templates = home.getJSONObject("templates");
        subjects = home.getJSONObject("subjects");
        snapSessions = home.getJSONArray("snapup");
        for (JSONObject s : objects(snapSessions)) {
            LocalDateTime start = started.plusMinutes(s.getIntValue("startMinutes"));
            s.put("startTime", time(start));
            s.put("endTime", time(start.plusMinutes(s.getIntValue("durationMinutes"))));
        }
        purchaseSet = home.getJSONObject("purchaseSet");
        purchaseUrl = home.getString("purchaseUrl");
        for (JSONObject p : objects(home.getJSONArray("purchases"))) {
            JSONObject po = purchase(p.getString("applyAccount"), p.getJSONArray("pics"), p.getString("productDescribe"),
                    p.getString("productUrl"));
            po.put("state", p.getIntValue("state"));
            if (p.containsKey("purchaseProductId")) {
                quote(po, p.getString("purchaseProductId"), p.getBigDecimal("purchaseProductCash"),
                        p.getBigDecimal("purchaseProductStore"));
            }
            po.put("tcPurchaseOrderReview", o("addtime", time(started.minusDays(p.getIntValue("daysAgo"))),
                    "content", p.getString("review")));
        }

        provinces = JSON.parseArray(load("regions.json"));
        indexRegions(provinces);
        userSeeds = JSON.parseArray(load("users.json"));
    }

    private static String parentCategory(JSONArray tops, String subId) {
        for (JSONObject top : objects(tops)) {
            for (JSONObject sub : objects(top.getJSONArray("categoryList"))) {
                if (sub.getString("id").equals(subId)) {
                    return top.getString("id");
                }
            }
        }
        return null;
    }

    private void indexRegions(JSONArray list) {
        for (JSONObject r : objects(list)) {
            regions.put(r.getString("id"), r);
            if (r.containsKey("children")) {
                indexRegions(r.getJSONArray("children"));
            }
        }
    }

    /** A seed file from the class path folder /server, else from stubs/server/data; {img} becomes this server's image path. */
    private String load(String name) {
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/server/" + name)) {
            if (in != null) {
                text = new String(StandInServer.readAll(in), StandardCharsets.UTF_8);
            } else {
                text = new String(Files.readAllBytes(Paths.get("stubs/server/data", name)), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new UncheckedIOException("seed file " + name, e);
        }
        return text.replace("{img}", base + "/img");
    }

    // ------------------------------------------------------------------------------- helpers

    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static List<JSONObject> objects(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                l.add(a.getJSONObject(i));
            }
        }
        return l;
    }

    static BigDecimal dec(Object v) {
        if (v == null || "".equals(v)) {
            return BigDecimal.ZERO;
        }
        return v instanceof BigDecimal ? (BigDecimal) v : new BigDecimal(String.valueOf(v));
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }

    static String time(LocalDateTime t) {
        return TIME.format(t);
    }

    static String now() {
        return time(LocalDateTime.now());
    }

    long id(String kind, long first) {
        long next = ids.getOrDefault(kind, first);
        ids.put(kind, next + 1);
        return next;
    }

    static List<JSONObject> filter(List<JSONObject> l, Predicate<JSONObject> p) {
        List<JSONObject> r = new ArrayList<>();
        for (JSONObject o : l) {
            if (p.test(o)) {
                r.add(o);
            }
        }
        return r;
    }

    static List<JSONObject> mine(List<JSONObject> l, String account) {
        return filter(l, x -> account.equals(x.getString("account")));
    }

    static JSONObject find(List<JSONObject> l, String id) {
        for (JSONObject o : l) {
            if (o.getString("id").equals(id)) {
                return o;
            }
        }
        return null;
    }

    static <T> List<T> slice(List<T> all, int page, int limit) {
        if (limit <= 0) {
            return all;
        }
        int from = Math.max(0, (Math.max(page, 1) - 1) * limit);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + limit)));
    }

    /** CommonPageVO shape: list, currPage, totalPage, totalCount. */
    static JSONObject page(List<?> all, int page, int limit) {
        int total = all.size();
        int pages = limit <= 0 ? 1 : (total + limit - 1) / limit;
        return o("list", slice(all, page, limit), "currPage", Math.max(page, 1), "totalPage", pages,
                "totalCount", total, "pageSize", limit);
    }

    String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    JSONObject userByToken(String token) {
        String account = tokens.get(token);
        return account == null ? null : users.get(account);
    }

    void message(String account, int type, String objId, String pic, String title, String content) {
        messages.add(o("id", id("message", 1), "account", account, "type", type, "state", 1, "objId", objId,
                "pic", pic, "title", title, "content", content, "sendtime", now()));
    }

    /** A solid PNG whose colour follows the name, standing in for every picture of the seed data. */
    byte[] placeholder(String name) {
        return images.computeIfAbsent(name, n -> {
            BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(0x808080 | (n.hashCode() & 0x7f7f7f));
            for (int x = 0; x < 120; x++) {
                for (int y = 0; y < 120; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream bo = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", bo);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return bo.toByteArray();
        });
    }

    // ------------------------------------------------------------------------- mall catalogue

    BigDecimal minSku(JSONObject g, String field) {
        BigDecimal min = null;
        for (JSONObject s : objects(g.getJSONArray("skus"))) {
            BigDecimal v = dec(s.get(field));
            if (min == null || v.compareTo(min) < 0) {
                min = v;
            }
        }
        return money(min == null ? BigDecimal.ZERO : min);
    }

    List<JSONObject> goodsEvaluations(String goodsId) {
        List<JSONObject> l = filter(evaluations, e -> goodsId.equals(e.getString("goodsId")));
        l.sort((a, b) -> b.getString("addtime").compareTo(a.getString("addtime")));
        return l;
    }

    /** Share of reviews scoring 4 or 5, in percent (100 with no review yet). */
    static int goodPercent(List<JSONObject> evals) {
        if (evals.isEmpty()) {
            return 100;
        }
        int good = 0;
        for (JSONObject e : evals) {
            if (e.getFloatValue("score") >= 4) {
                good++;
            }
        }
        return good * 100 / evals.size();
    }

    /** GoodsVO shape. */
    JSONObject goodsVO(JSONObject g) {
        return o("id", g.getString("id"), "title", g.getString("title"), "image", image(g), "partition", g.getString("partition"),
                "priceRange", minSku(g, "price").toPlainString(), "store", minSku(g, "store"), "thirdPrice", minSku(g, "thirdPrice"),
                "sales", g.getIntValue("sales"), "evaluateOkRatio", goodPercent(goodsEvaluations(g.getString("id"))),
                "labelsGoods", g.getString("labels"), "merchantId", g.getString("merchantId"));
    }

    String image(JSONObject g) {
        return base + "/img/goods_" + g.getString("id") + ".png";
    }

    /** The goods' pictures: its main image and two more. */
    String picGroup(JSONObject g) {
        String id = g.getString("id");
        return image(g) + "," + base + "/img/goods_" + id + "_b.png," + base + "/img/goods_" + id + "_c.png";
    }

    List<JSONObject> merchantGoods(String merchantId) {
        return filter(new ArrayList<>(goods.values()), g -> merchantId.equals(g.getString("merchantId")));
    }

    /** MerchantVO shape for a mall merchant (search results, orders); products carry a goods picture in skuValue. */
    JSONObject merchantVO(JSONObject m) {
        List<JSONObject> own = merchantGoods(m.getString("id"));
        int sales = 0;
        JSONArray products = new JSONArray();
        for (JSONObject g : own) {
            sales += g.getIntValue("sales");
            if (products.size() < 3) {
                products.add(o("id", objects(g.getJSONArray("skus")).get(0).getString("id"), "goodsId", g.getString("id"),
                        "price", minSku(g, "price"), "store", minSku(g, "store"), "skuValue", image(g)));
            }
        }
        return o("id", m.getString("id"), "name", m.getString("name"), "logo", m.getString("logo"),
                "address", m.getString("address"), "servicePhone", m.getString("servicePhone"),
                "evaluateScore", m.getBigDecimal("goodsScore").toPlainString(), "evaluateServiceScore", m.getBigDecimal("serviceScore"),
                "grade", m.getBigDecimal("goodsScore").toPlainString(), "sales", sales, "totalGoods", own.size(), "products", products);
    }

    // ------------------------------------------------------------------------------ group-buy

    List<JSONObject> shopEvaluations(String merchantId, String goodsId) {
        List<JSONObject> l = filter(shopEvaluations, e -> merchantId.equals(e.getString("merchantId"))
                && (goodsId == null || goodsId.equals(e.getString("goodsId"))));
        l.sort((a, b) -> b.getString("addtime").compareTo(a.getString("addtime")));
        return l;
    }

    BigDecimal shopScore(String merchantId) {
        List<JSONObject> l = shopEvaluations(merchantId, null);
        if (l.isEmpty()) {
            return BigDecimal.ZERO.setScale(1);
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject e : l) {
            sum = sum.add(dec(e.get("score")));
        }
        return sum.divide(new BigDecimal(l.size()), 1, RoundingMode.HALF_UP);
    }

    List<JSONObject> shopMeals(String merchantId) {
        return filter(new ArrayList<>(meals.values()), m -> merchantId.equals(m.getString("merchantId")));
    }

    /** MerchantVO shape for a group-buy shop; distance in metres from "lng,lat" when given. */
    JSONObject shopVO(JSONObject s, String coordinate) {
        int sales = s.getIntValue("sales");
        JSONArray products = new JSONArray();
        for (JSONObject meal : shopMeals(s.getString("id"))) {
            JSONObject p = objects(meal.getJSONArray("products")).get(0);
            products.add(o("id", p.getString("id"), "goodsId", meal.getString("id"), "price", mealCash(p), "store", money(dec(p.get("store"))),
                    "skuValue", meal.getString("image")));
        }
        BigDecimal score = shopScore(s.getString("id"));
        JSONObject vo = o("id", s.getString("id"), "name", s.getString("name"), "logo", s.getString("logo"),
                "address", s.getString("address"), "businessHours", s.getString("businessHours"),
                "servicePhone", s.getString("servicePhone"), "grid", s.getString("grid"),
                "evaluateScore", score.toPlainString(), "evaluateServiceScore", score, "grade", score.toPlainString(),
                "sales", sales, "isInvoice", s.getIntValue("isInvoice"), "categoryId", s.getString("categoryId"),
                "products", products);
        BigDecimal d = distance(coordinate, s.getString("grid"));
        if (d != null) {
            vo.put("distance", d);
        }
        return vo;
    }

    /** The cash a set-meal product costs: its sale price, or its list price when it has none. */
    static BigDecimal mealCash(JSONObject p) {
        BigDecimal sale = dec(p.get("salesPrice"));
        return money(sale.signum() > 0 || dec(p.get("store")).signum() > 0 ? sale : dec(p.get("price")));
    }

    /** Great-circle distance in whole metres between two "lng,lat" points; null if either is missing. */
    static BigDecimal distance(String from, String to) {
        try {
            String[] a = from.split(",");
            String[] b = to.split(",");
            double lng1 = Math.toRadians(Double.parseDouble(a[0].trim()));
            double lat1 = Math.toRadians(Double.parseDouble(a[1].trim()));
            double lng2 = Math.toRadians(Double.parseDouble(b[0].trim()));
            double lat2 = Math.toRadians(Double.parseDouble(b[1].trim()));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                    + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin((lng2 - lng1) / 2), 2);
            return new BigDecimal(Math.round(2 * 6371000 * Math.asin(Math.sqrt(h))));
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ----------------------------------------------------------------------------- snap-up

    /** 1 not started, 2 running, 3 ended, from the session's times. */
    static int snapState(JSONObject session) {
        String now = now();
        if (now.compareTo(session.getString("startTime")) < 0) {
            return 1;
        }
        return now.compareTo(session.getString("endTime")) < 0 ? 2 : 3;
    }

    JSONObject promotionGoodsVO(JSONObject p) {
        JSONObject g = goods.get(p.getString("goodsId"));
        return o("id", p.getIntValue("id"), "goodsId", p.getString("goodsId"), "goodsTitle", g.getString("title"),
                "goodsPic", image(g), "cash", money(dec(p.get("cash"))), "store", money(dec(p.get("store"))),
                "thirdPrice", money(dec(p.get("thirdPrice"))),
                "soldRatio", p.getIntValue("total") == 0 ? 100 : p.getIntValue("sold") * 100 / p.getIntValue("total"));
    }

    /** SnapCurrent shape. */
    JSONObject snapVO(JSONObject session) {
        JSONArray goodsList = new JSONArray();
        for (JSONObject p : objects(session.getJSONArray("goods"))) {
            goodsList.add(promotionGoodsVO(p));
        }
        return o("id", session.getIntValue("id"), "state", snapState(session), "startTime", session.getString("startTime"),
                "endTime", session.getString("endTime"), "promotionGoods", goodsList);
    }

    /** The session and promotion entry of a promotion goods id, or of a goods in a running session. */
    JSONObject[] promotion(String promotionGoodsId, String goodsId) {
        for (JSONObject s : objects(snapSessions)) {
            for (JSONObject p : objects(s.getJSONArray("goods"))) {
                if (promotionGoodsId != null ? promotionGoodsId.equals(p.getString("id"))
                        : goodsId.equals(p.getString("goodsId")) && snapState(s) == 2) {
                    return new JSONObject[]{s, p};
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------------------- purchases

    JSONObject purchase(String account, JSONArray pics, String describe, String url) {
        JSONArray picList = new JSONArray();
        for (Object p : pics == null ? new JSONArray() : pics) {
            picList.add(p instanceof JSONObject ? o("pic", ((JSONObject) p).getString("pic")) : o("pic", String.valueOf(p)));
        }
        JSONObject po = o("id", id("purchase", 1), "account", account, "applyAccount", account, "state", 1,
                "productDescribe", describe, "productUrl", url == null ? "" : url, "url", purchaseUrl, "pics", picList,
                "tcPurchaseOrderReview", o("addtime", now(), "content", "已提交，正在为您联系厂商"));
        purchases.add(po);
        return po;
    }

    void quote(JSONObject po, String goodsId, BigDecimal cash, BigDecimal store) {
        JSONObject g = goods.get(goodsId);
        po.put("purchaseProductId", goodsId);
        po.put("purchaseProductName", g.getString("title"));
        po.put("purchaseProductPic", image(g));
        po.put("purchaseProductCash", money(cash));
        po.put("purchaseProductStore", money(store));
    }

    // -------------------------------------------------------------------------------- orders

    /** Merchant ships a paid mall order: status 2 becomes 3 and the buyer gets a message. */
    boolean ship(String orderId) {
        JSONObject order = find(orders, orderId);
        if (order == null || order.getIntValue("status") != 2) {
            return false;
        }
        order.put("status", 3);
        order.put("deliveryTime", now());
        order.put("deliveryName", "顺丰速运");
        order.put("deliveryCode", "SF");
        order.put("deliveryNumber", "SF" + (1000000000L + random.nextInt(900000000)));
        order.put("updateTime", now());
        message(order.getString("account"), 1, orderId, firstImage(order), "订单已发货",
                "您的订单" + orderId + "已由顺丰速运发出，请注意查收");
        return true;
    }

    static String firstImage(JSONObject order) {
        JSONArray lines = order.getJSONArray("ordersInfoList");
        return lines == null || lines.isEmpty() ? "" : lines.getJSONObject(0).getString("image");
    }
}
