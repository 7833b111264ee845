package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static server.StandInServer.fail;
import static server.Store.dec;
import static server.Store.find;
import static server.Store.mine;
import static server.Store.money;
import static server.Store.o;
import static server.Store.objects;

/**
 * Group-buy (IPC): shops, set meals, voucher orders, redeeming, refunds and evaluations. Order
 * status: 0 cancelled, 1 unpaid, 2 paid (to be used), 3 used, 4 refunding (ipcshop/myvoucher).
 * Refund status: 1 submitted, 2 reviewed, 3 refunded.
 */
final class GroupApi {

    private final StandInServer srv;
    private final Store st;

    GroupApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    void routes() {
        srv.route("group/tCategory/list", r -> o("categories", st.groupCategories));
        srv.route("group/tMerchant/list", r -> {
            String cat = r.s("categoryPid");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject s : st.shops.values()) {
                if (inCategory(s, cat)) {
                    l.add(st.shopVO(s, r.s("coordinate")));
                }
            }
            return o("page", Store.page(l, r.i("page", 1), r.i("limit", 10)));
        });
        srv.route("group/tMerchant/detail", r -> {
            JSONObject s = shop(r.s("id"));
            JSONArray meals = new JSONArray();
            for (JSONObject m : st.shopMeals(s.getString("id"))) {
                meals.add(mealVO(m));
            }
            JSONArray photos = new JSONArray();
            for (Object p : s.getJSONArray("photos")) {
                photos.add(o("image", p));
            }
            return o("tMerchant", st.shopVO(s, null), "tGoods", meals, "photos", photos);
        });
        srv.route("group/tGoods/detail", r -> {
            JSONObject m = meal(r.s("id"));
            JSONArray products = new JSONArray();
            for (JSONObject p : objects(m.getJSONArray("products"))) {
                products.add(o("id", p.getString("id"), "skuValue", p.getString("skuValue"), "price", Store.mealCash(p),
                        "store", money(dec(p.get("store"))), "salesPrice", money(dec(p.get("price"))), "person", p.getIntValue("person"),
                        "shareUrl", "http://m.shop.example/app-share/views/group_meal?id=" + m.getString("id"),
                        "includeProjects", p.getJSONArray("includeProjects").toJSONString()));
            }
            return o("goods", mealVO(m), "merchant", st.shopVO(st.shops.get(m.getString("merchantId")), null),
                    "products", products);
        });
        srv.route("group/tMerchant/nearby", r -> {
            int type = r.i("type", 1);
            String id = r.s("id") == null ? "" : r.s("id");
            String coordinate = r.s("coordinate");
            JSONObject ref = type == 2 ? shop(id) : type == 3 ? st.shops.get(meal(id).getString("merchantId")) : null;
            String from = ref != null ? ref.getString("grid") : coordinate;
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject s : st.shops.values()) {
                if (s != ref && (ref != null || inCategory(s, id))) {
                    l.add(s);
                }
            }
            l.sort(Comparator.comparing((JSONObject s) -> {
                BigDecimal d = Store.distance(from, s.getString("grid"));
                return d == null ? BigDecimal.ZERO : d;
            }));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject s : l.subList(0, Math.min(10, l.size()))) {
                out.add(st.shopVO(s, coordinate));
            }
            return o("data", out);
        });
        srv.route("group/tMerchant/search", r -> {
            String cond = r.s("condition") == null ? "" : r.s("condition").trim();
            if (!cond.isEmpty()) {
                st.searchCounts.merge("3:" + cond, 1, Integer::sum);
            }
            String cat = r.s("categoryPid");
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject s : st.shops.values()) {
                boolean hit = cond.isEmpty() || s.getString("name").contains(cond) || s.getString("address").contains(cond);
                for (JSONObject m : st.shopMeals(s.getString("id"))) {
                    hit |= m.getString("title").contains(cond);
                }
                // or the name of the shop's category or of its parent
                for (JSONObject top : objects(st.groupCategories)) {
                    for (JSONObject sub : objects(top.getJSONArray("categoryList"))) {
                        hit |= sub.getString("id").equals(s.getString("categoryId"))
                                && (top.getString("name").contains(cond) || sub.getString("name").contains(cond));
                    }
                }
                if (hit && inCategory(s, cat)) {
                    l.add(st.shopVO(s, r.s("coordinate")));
                }
            }
            int orderBy = r.i("orderBy", 1);
            if (orderBy == 2) {
                l.sort(Comparator.comparing((JSONObject v) -> v.getBigDecimal("distance") == null ? BigDecimal.ZERO
                        : v.getBigDecimal("distance")));
            } else if (orderBy == 3) {
                l.sort(Comparator.comparing((JSONObject v) -> v.getBigDecimal("evaluateServiceScore")).reversed());
            } else {
                l.sort(Comparator.comparingInt((JSONObject v) -> v.getIntValue("sales")).reversed());
            }
            return o("data", Store.slice(l, r.i("page", 1), r.i("limit", 10)));
        });
        srv.route("group/tMerchant/getHot", r -> {
            List<String> words = new ArrayList<>();
            st.searchCounts.entrySet().stream().filter(e -> e.getKey().startsWith("3:"))
                    .sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> words.add(e.getKey().substring(2)));
            for (Object w : st.groupHot.getJSONArray("searchKeywords")) {
                if (!words.contains(String.valueOf(w))) {
                    words.add(String.valueOf(w));
                }
            }
            return o("keywords", o("searchKeywords", words.subList(0, Math.min(10, words.size())),
                    "hotCategory", st.groupHot.getJSONArray("hotCategory")));
        });
        srv.route("group/tMerchant/evaluateList", r -> {
            String goodsId = r.s("goodsId");
            return o("info", MallApi.evaluate(st.shopEvaluations(shop(r.s("merchantId")).getString("id"),
                    goodsId == null || goodsId.isEmpty() ? null : goodsId), r.i("page", 1), r.i("limit", 10)));
        });

        // voucher orders
        srv.route("member/group/tOrders/orderImm", r -> {
            JSONObject p = product(r.s("productId"));
            BigDecimal n = new BigDecimal(quantity(r));
            return o("deliveryFee", money(BigDecimal.ZERO), "totalMoney", money(Store.mealCash(p).multiply(n)),
                    "totalStore", money(dec(p.get("store")).multiply(n)));
        });
        srv.route("member/group/tOrders/confirmImm", r -> o("order",
                create(r.account(), product(r.s("productId")), quantity(r), r.i("needInvoice", 0))));
        srv.route("member/group/tOrders/calculatePaidAmount", r -> o("feeDetail",
                OrderApi.fee(r.user, order(r.account(), r.s("orderId")), r.n("userCash"), r.n("userStore"))));
        srv.route("member/group/tOrders/walletPay", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            OrderApi.walletPay(r.user, order, r.n("costCash"), r.n("costStore"));
            paid(order, r.n("costCash"), r.n("costStore"), BigDecimal.ZERO, "WALLET");
            return o("payResult", true, "msg", "支付成功");
        });
        srv.route("member/group/tOrders/thirdPayParam", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            String tradeNo = "G" + order.getString("id") + System.currentTimeMillis();
            BigDecimal third = OrderApi.pending(r, order, tradeNo);
            return OrderApi.thirdParams(st, tradeNo, third, "团购订单" + order.getString("id"), false);
        });
        srv.route("member/group/tOrders/thirdPayComplete", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            JSONObject pending = order.getJSONObject("pendingPay");
            if (pending == null) {
                throw fail("未找到该订单的支付请求");
            }
            if (r.n("thirdPay") == null || r.n("thirdPay").compareTo(pending.getBigDecimal("thirdPay")) != 0) {
                throw fail("支付金额与支付请求不符");
            }
            BigDecimal cash = pending.getBigDecimal("costCash");
            BigDecimal store = pending.getBigDecimal("costStore");
            r.user.put("cash", money(dec(r.user.get("cash")).subtract(cash)));
            r.user.put("store", money(dec(r.user.get("store")).subtract(store)));
            paid(order, cash, store, pending.getBigDecimal("thirdPay"), pending.getString("paymentType"));
            return o("payResult", true);
        });
        srv.route("member/group/tOrders/list", r -> {
            int status = r.i("status", 0);
            List<JSONObject> l = Store.filter(mine(st.groupOrders, r.account()), x -> status == 0
                    ? x.getIntValue("status") != 0 : x.getIntValue("status") == status);
            l.sort((a, b) -> b.getString("id").compareTo(a.getString("id")));
            return o("orders", l);
        });
        srv.route("member/group/tOrders/detail", r -> o("orderDetail", order(r.account(), r.s("oid"))));
        srv.route("member/group/tOrders/orderCount", r -> {
            int[] n = new int[4];
            for (JSONObject x : mine(st.groupOrders, r.account())) {
                int s = x.getIntValue("status");
                if (s == 1 || s == 2) {
                    n[s]++;
                } else if (s == 3 && x.getIntValue("isEvaluate") == 0) {
                    n[3]++;
                }
            }
            return o("myOrderStatusCount", o("waitPay", n[1], "waitUsered", n[2], "waitAppraise", n[3]));
        });
        srv.route("member/group/tOrders/giveUp", r -> cancel(order(r.account(), r.s("id"))));
        srv.route("member/group/tOrders/cancel/*", r -> cancel(order(r.account(), r.seg(0))));
        srv.route("member/group/tOrders/verification", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            if (order.getIntValue("status") != 2) {
                throw fail("该订单不能兑换");
            }
            if (!st.shops.get(order.getString("merchantId")).getString("verifyCode").equals(r.s("code"))) {
                throw fail("兑换码错误");
            }
            order.put("status", 3);
            order.put("finishTime", Store.now());
            return o("verificationResult", true, "msg", "兑换成功");
        });
        srv.route("member/group/tOrders/refund", r -> {
            JSONObject order = order(r.account(), r.s("oid"));
            if (order.getIntValue("status") != 2) {
                throw fail("该订单不能退款");
            }
            JSONArray keywords = new JSONArray();
            for (Object k : st.groupRefundReasons) {
                keywords.add(o("keyWord", k));
            }
            return o("orders", order, "keywords", keywords);
        });
        srv.route("member/group/tOrders/confirmRefund", r -> {
            JSONObject order = order(r.account(), r.s("oid"));
            if (order.getIntValue("status") != 2) {
                throw fail("该订单不能退款");
            }
            JSONObject info = order.getJSONObject("ordersInfo");
            BigDecimal n = new BigDecimal(info.getIntValue("number"));
            JSONObject m = order.getJSONObject("merchant");
            JSONObject refund = o("id", String.valueOf(st.id("groupRefund", 1)), "account", r.account(),
                    "orderId", order.getString("id"), "merchantId", order.getString("merchantId"), "status", 1,
                    "backReason", r.need("reason", "请输入退款理由"), "backMoney", order.get("payMoney"),
                    "backStore", order.get("payStore"), "createTime", Store.now(),
                    "merchant", o("name", m.get("name"), "address", m.get("address"),
                            "businessHours", m.get("businessHours"), "servicePhone", m.get("servicePhone")),
                    "refundInfo", o("title", info.get("title"), "image", info.get("image"),
                            "merchantName", info.get("merchantName"), "includeProjects", info.get("includeProjects"),
                            "number", info.get("number"), "price", info.get("price"), "store", info.get("store"),
                            "totalPrice", money(info.getBigDecimal("price").multiply(n)),
                            "totalStore", money(info.getBigDecimal("store").multiply(n))));
            st.groupRefunds.add(refund);
            order.put("status", 4);
            return UserApi.success(true);
        });
        srv.route("member/group/tOrders/cancelApply", r -> {
            JSONObject refund = groupRefund(r.account(), r.s("rid"));
            if (refund.getIntValue("status") != 1) {
                throw fail("退款已处理，不能取消");
            }
            st.groupRefunds.remove(refund);
            find(st.groupOrders, refund.getString("orderId")).put("status", 2);
            return UserApi.success(true);
        });
        srv.route("member/group/tRefund/list", r -> {
            List<JSONObject> l = mine(st.groupRefunds, r.account());
            l.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            return o("refunds", l);
        });
        srv.route("member/group/tRefund/detail", r -> o("refund", groupRefund(r.account(), r.s("id"))));
        srv.route("member/group/tEvaluate/evaluate", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            if (order.getIntValue("status") != 3 || order.getIntValue("isEvaluate") == 1) {
                throw fail("该订单不能评价");
            }
            JSONObject info = order.getJSONObject("ordersInfo");
            Object score = r.obj("goodsScore").get(info.getString("goodsId"));
            float value = score == null ? 5 : dec(score).floatValue();
            String pics = r.s("pics") == null ? "" : r.s("pics");
            st.shopEvaluations.add(o("merchantId", order.getString("merchantId"), "goodsId", info.getString("goodsId"),
                    "phone", r.user.getString("phone"), "nickname", r.user.getString("nickname"),
                    "memberPic", r.user.getString("pic"), "score", value, "content", r.s("content"), "pic", pics,
                    "propertyName", info.getString("propertyName"), "addtime", Store.now()));
            order.put("isEvaluate", 1);
            order.put("evaluate", o("evaluateScore", value, "evaluateContent", r.s("content"), "pic", pics));
            return o("msg", "评价成功");
        });
    }

    /** Seeds the voucher orders of the seeded accounts. */
    void seed() {
        for (JSONObject s : objects(st.userSeeds)) {
            for (JSONObject g : objects(s.getJSONArray("groupOrders"))) {
                JSONObject order = create(s.getString("phone"), product(g.getString("productId")), g.getIntValue("quantity"), 0);
                if (g.getIntValue("status") >= 2) {
                    paid(order, OrderApi.due(order, true), OrderApi.due(order, false), BigDecimal.ZERO, "WALLET");
                }
            }
        }
    }

    // ------------------------------------------------------------------------------ helpers

    private static boolean inCategory(JSONObject s, String cat) {
        return cat == null || cat.isEmpty() || "0".equals(cat) || cat.equals(s.getString("categoryId"))
                || cat.equals(s.getString("categoryPid"));
    }

    private JSONObject shop(String id) {
        JSONObject s = id == null ? null : st.shops.get(id);
        if (s == null) {
            throw fail("商家不存在");
        }
        return s;
    }

    private JSONObject meal(String id) {
        JSONObject m = id == null ? null : st.meals.get(id);
        if (m == null) {
            throw fail("套餐不存在");
        }
        return m;
    }

    private JSONObject product(String id) {
        JSONObject p = id == null ? null : st.mealProducts.get(id);
        if (p == null) {
            throw fail("套餐规格不存在");
        }
        return p;
    }

    private static int quantity(StandInServer.Req r) {
        int n = r.i("quantity", 1);
        if (n < 1) {
            throw fail("数量至少为1");
        }
        return n;
    }

    private JSONObject order(String account, String id) {
        JSONObject order = id == null ? null : find(mine(st.groupOrders, account), id);
        if (order == null) {
            throw fail("订单不存在");
        }
        return order;
    }

    private JSONObject groupRefund(String account, String id) {
        JSONObject refund = id == null ? null : find(mine(st.groupRefunds, account), id);
        if (refund == null) {
            throw fail("退款记录不存在");
        }
        return refund;
    }

    /** SetMealVO shape: prices of the cheapest product (price = what is paid, salesPrice = the outlet price). */
    private JSONObject mealVO(JSONObject m) {
        BigDecimal price = null;
        BigDecimal sale = null;
        BigDecimal store = null;
        for (JSONObject p : objects(m.getJSONArray("products"))) {
            if (price == null || Store.mealCash(p).compareTo(sale) < 0) {
                price = money(dec(p.get("price")));
                sale = Store.mealCash(p);
                store = money(dec(p.get("store")));
            }
        }
        int sold = m.getIntValue("sales");
        return o("id", m.getString("id"), "categoryId", m.getString("categoryId"), "title", m.getString("title"),
                "image", m.getString("image"), "merchantName", st.shops.get(m.getString("merchantId")).getString("name"),
                "merchantId", m.getString("merchantId"), "partition", m.getString("partition"), "price", sale,
                "salesPrice", price, "store", store, "sales", sold, "validDate", m.getString("validDate"),
                "purchaseNotice", m.getString("purchaseNotice"), "choiceService", m.getString("choiceService"));
    }

    /** A new unpaid voucher order (status 1) in IPCOrders shape. */
    private JSONObject create(String account, JSONObject p, int quantity, int needInvoice) {
        JSONObject meal = st.meals.get(p.getString("mealId"));
        JSONObject s = st.shops.get(meal.getString("merchantId"));
        BigDecimal n = new BigDecimal(quantity);
        BigDecimal cash = money(Store.mealCash(p).multiply(n));
        BigDecimal store = money(dec(p.get("store")).multiply(n));
        JSONObject order = o("id", String.valueOf(st.id("groupOrder", 280001)), "account", account, "userAccount", account,
                "merchantId", s.getString("id"), "status", 1, "isEvaluate", 0, "isInvoice", needInvoice,
                "createTime", Store.now(), "payableCash", cash, "payableStore", store,
                "payableCashStore", money(BigDecimal.ZERO), "deliveryFee", money(BigDecimal.ZERO),
                "merchant", o("id", s.getString("id"), "name", s.getString("name"), "address", s.getString("address"),
                        "businessHours", s.getString("businessHours"), "servicePhone", s.getString("servicePhone")),
                "ordersInfo", o("goodsId", meal.getString("id"), "productId", p.getString("id"), "title", meal.getString("title"),
                        "image", meal.getString("image"), "merchantName", s.getString("name"), "partition", meal.getString("partition"),
                        "propertyName", p.getString("skuValue"), "number", quantity, "price", Store.mealCash(p),
                        "store", money(dec(p.get("store"))), "includeProjects", p.getJSONArray("includeProjects").toJSONString()));
        st.groupOrders.add(order);
        return order;
    }

    /** Paid (status 2): the voucher gets its redeem code. */
    private void paid(JSONObject order, BigDecimal cash, BigDecimal store, BigDecimal third, String paymentType) {
        order.put("status", 2);
        order.put("payTime", Store.now());
        order.put("paymentType", paymentType);
        order.put("payMoney", money(cash.add(third)));
        order.put("payCashThird", money(third));
        order.put("payStore", money(store));
        order.put("redeemCode", String.format("%04d%04d%04d", st.random.nextInt(10000), st.random.nextInt(10000),
                st.random.nextInt(10000)));
        order.remove("pendingPay");
        JSONObject meal = st.meals.get(order.getJSONObject("ordersInfo").getString("goodsId"));
        meal.put("sales", meal.getIntValue("sales") + order.getJSONObject("ordersInfo").getIntValue("number"));
        JSONObject s = st.shops.get(order.getString("merchantId"));
        s.put("sales", s.getIntValue("sales") + order.getJSONObject("ordersInfo").getIntValue("number"));
    }

    private Object cancel(JSONObject order) {
        if (order.getIntValue("status") != 1) {
            throw fail("只有待付款的订单可以取消");
        }
        order.put("status", 0);
        JSONObject res = UserApi.success(true);
        res.put("msg", "订单已取消");
        return res;
    }
}
