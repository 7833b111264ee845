package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static server.StandInServer.fail;
import static server.Store.dec;
import static server.Store.find;
import static server.Store.mine;
import static server.Store.money;
import static server.Store.o;
import static server.Store.objects;

/**
 * Addresses, mall orders and their payment, mall refunds. Order status: 0 cancelled, 1 unpaid,
 * 2 paid (awaiting delivery), 3 shipped, 4 received, 5 under refund (order/OrderConstant).
 * Line status (TOrdersInfo): null none, 1 refunding, 2 refunded, 3 refund closed.
 * Refund status: 1 applied, 2 passed, 3 goods sent back, 4 received, 5 done, 6 rejected, 7 cancelled.
 */
final class OrderApi {

    private final StandInServer srv;
    private final Store st;

    OrderApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    void routes() {
        // addresses
        srv.route("member/mall/address/getArea", r -> {
            JSONArray list = st.provinces;
            if (r.s("pId") != null) {
                JSONObject parent = st.regions.get(r.s("pId"));
                if (parent == null) {
                    throw fail("地区不存在");
                }
                list = parent.containsKey("children") ? parent.getJSONArray("children") : new JSONArray();
            }
            JSONArray areas = new JSONArray();
            for (JSONObject a : objects(list)) {
                areas.add(o("id", a.getIntValue("id"), "name", a.getString("name")));
            }
            return o("areaList", areas);
        });
        srv.route("member/mall/address/saveOrUpdate", this::saveAddress);
        srv.route("member/mall/address/delete", r -> {
            JSONObject a = address(r.account(), r.rawText());
            st.addresses.remove(a);
            List<JSONObject> rest = mine(st.addresses, r.account());
            if (a.getIntValue("isDefault") == 0 && !rest.isEmpty()) {
                rest.get(0).put("isDefault", 0);
            }
            return o("msg", "删除成功");
        });
        srv.route("member/mall/address/setDefault", r -> {
            JSONObject a = address(r.account(), r.rawText());
            for (JSONObject x : mine(st.addresses, r.account())) {
                x.put("isDefault", x == a ? 0 : 1);
            }
            return o("msg", "设置成功");
        });
        srv.route("member/mall/address/addressByAccount", r -> {
            List<JSONObject> l = mine(st.addresses, r.account());
            l.sort((a, b) -> a.getIntValue("isDefault") - b.getIntValue("isDefault"));
            return o("addressList", l);
        });
        srv.route("member/mall/address/infoById", r -> o("addressList", List.of(address(r.account(), r.rawText()))));

        // settlement and order creation
        srv.route("member/mall/tOrders/settlement", r -> preview(r.account(), cartLines(r)));
        srv.route("member/mall/tOrders/orderImm", r -> preview(r.account(), Collections.singletonList(
                quotedLine(r.account(), r.need("productId", "请选择商品规格"), r.i("quantity", 1), null))));
        srv.route("member/mall/tPromotion/orderImm", r -> {
            Object[] line = promotionLine(r.need("productId", "请选择商品规格"), r.i("quantity", 1));
            return preview(r.account(), Collections.singletonList(line));
        });
        srv.route("member/mall/tOrders/getDeliveryFee", r -> {
            JSONObject m = st.merchants.get(r.s("merchantId"));
            if (m == null) {
                throw fail("商家不存在");
            }
            address(r.account(), r.need("addressId", "请选择收货地址"));
            return o("deliveryFee", deliveryFee(m, dec(r.s("totalCost"))));
        });
        srv.route("member/mall/tOrders/confirm", r -> {
            Set<String> ids = new HashSet<>();
            for (Object id : r.arr("cartIds")) {
                ids.add(String.valueOf(id));
            }
            JSONObject order = create(r.account(), address(r.account(), r.need("addressId", "请选择收货地址")),
                    cartLines(r), "CART");
            st.carts.removeIf(c -> r.account().equals(c.getString("account")) && ids.contains(c.getString("id")));
            return o("order", view(order));
        });
        srv.route("member/mall/tOrders/confirmImm", r -> {
            Object[] line = quotedLine(r.account(), r.need("productId", "请选择商品规格"), r.i("quantity", 1),
                    r.s("procurementId"));
            JSONObject po = (JSONObject) line[4];
            JSONObject order = create(r.account(), address(r.account(), r.need("addressId", "请选择收货地址")),
                    Collections.singletonList(line), po != null ? "PURCHASE" : "IMM");
            if (po != null) {
                order.put("procurementId", po.getString("id"));
            }
            return o("order", view(order));
        });
        srv.route("member/mall/tPromotion/confirmImm", r -> {
            Object[] line = promotionLine(r.need("productId", "请选择商品规格"), r.i("quantity", 1));
            JSONObject order = create(r.account(), address(r.account(), r.need("addressId", "请选择收货地址")),
                    Collections.singletonList(line), "SNAP");
            JSONObject promo = (JSONObject) line[4];
            promo.put("sold", promo.getIntValue("sold") + r.i("quantity", 1));
            return o("order", view(order));
        });

        // payment
        srv.route("member/mall/tOrders/calculatePaidAmount", r -> o("feeDetail",
                fee(r.user, order(r.account(), r.s("orderId")), r.n("userCash"), r.n("userStore"))));
        srv.route("member/mall/tOrders/walletPay", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            walletPay(r.user, order, r.n("costCash"), r.n("costStore"));
            paid(order, r.n("costCash"), r.n("costStore"), BigDecimal.ZERO, "WALLET");
            return o("payResult", true, "msg", "支付成功");
        });
        srv.route("member/mall/tOrders/cnmobiCode", r -> payParams(r, order(r.account(), r.s("orderId")), false));
        srv.route("member/mall/tOrders/thirdPayParam", r -> payParams(r, order(r.account(), r.s("orderId")), false));
        srv.route("member/mall/tOrders/weixinSubCode", r -> payParams(r, order(r.account(), r.s("orderId")), true));
        srv.route("member/mall/tOrders/thirdPayComplete", r -> o("payResult",
                thirdPayComplete(r, order(r.account(), r.s("orderId")))));

        // order lists and state changes
        srv.route("member/mall/tOrders/orderList", r -> {
            int status = r.i("status", 0);
            int limit = r.s("Limit") != null ? r.i("Limit", 0) : r.i("limit", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject order : newestFirst(mine(st.orders, r.account()))) {
                if (status == 0 ? order.getIntValue("status") != 0 : order.getIntValue("status") == status) {
                    l.add(view(order));
                }
            }
            return o("orders", Store.slice(l, 1, limit));
        });
        srv.route("member/mall/tOrders/evaluateList", r -> {
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject order : newestFirst(mine(st.orders, r.account()))) {
                if (order.getIntValue("status") == 4 && order.getIntValue("isEvaluate") == 0) {
                    l.add(view(order));
                }
            }
            return o("orders", l);
        });
        srv.route("member/mall/tOrders/orderDetail", r -> o("orderDetail", view(order(r.account(), r.s("oid")))));
        srv.route("member/mall/tOrders/ordersCount", r -> {
            int[] n = new int[5];
            for (JSONObject order : mine(st.orders, r.account())) {
                int s = order.getIntValue("status");
                if (s >= 1 && s <= 3) {
                    n[s]++;
                } else if (s == 4 && order.getIntValue("isEvaluate") == 0) {
                    n[4]++;
                }
            }
            return o("orderStatusCount", o("waitPay", n[1], "waitSend", n[2], "waitReceive", n[3], "waitAppraise", n[4]));
        });
        srv.route("member/mall/tOrders/cancel/*", r -> {
            JSONObject order = order(r.account(), r.seg(0));
            if (order.getIntValue("status") != 1) {
                throw fail("只有待付款的订单可以取消");
            }
            order.put("status", 0);
            order.put("updateTime", Store.now());
            for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                JSONObject sku = st.skus.get(line.getString("productId"));
                sku.put("storage", sku.getIntValue("storage") + line.getIntValue("number"));
            }
            return o("cancelResult", true, "msg", "订单已取消");
        });
        srv.route("member/mall/tOrders/receiveConfirm/*", r -> {
            JSONObject order = order(r.account(), r.seg(0));
            if (order.getIntValue("status") != 3) {
                throw fail("订单尚未发货");
            }
            receive(order);
            return o("receiveResult", true, "msg", "已确认收货");
        });
        srv.route("member/mall/tEvaluate/evaluate", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            if (order.getIntValue("status") != 4 || order.getIntValue("isEvaluate") == 1) {
                throw fail("该订单不能评价");
            }
            JSONObject scores = r.obj("goodsScore");
            for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                Object score = scores.get(line.getString("id"));
                st.evaluations.add(o("goodsId", line.getString("goodsId"), "phone", r.user.getString("phone"),
                        "nickname", r.user.getString("nickname"), "memberPic", r.user.getString("pic"),
                        "score", score == null ? 5 : dec(score).intValue(), "content", r.s("content"),
                        "pic", r.s("pics") == null ? "" : r.s("pics"), "propertyName", line.getString("propertyName"),
                        "addtime", Store.now(), "orderId", order.getString("id")));
            }
            JSONObject m = st.merchants.get(order.getString("merchantId"));
            int n = m.getIntValue("scoreCount");
            m.put("serviceScore", average(m.getBigDecimal("serviceScore"), n, r.i("serviceScore", 5)));
            m.put("logisticsScore", average(m.getBigDecimal("logisticsScore"), n, r.i("flowScore", 5)));
            m.put("scoreCount", n + 1);
            order.put("isEvaluate", 1);
            return o("msg", "评价成功");
        });

        // refunds
        srv.route("member/mall/tRefund/refundReasons", r -> o("refundReason", st.refundReasons));
        srv.route("member/mall/tRefund/orderRefund", r -> {
            JSONObject order = order(r.account(), r.s("orderId"));
            int status = order.getIntValue("status");
            if (status < 2 || status > 4) {
                throw fail("该订单不能申请退款");
            }
            List<JSONObject> lines = new ArrayList<>();
            for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                if (line.get("status") == null || line.getIntValue("status") == 3) {
                    lines.add(line);
                }
            }
            if (lines.isEmpty()) {
                throw fail("订单商品已在退款中");
            }
            JSONObject refund = refund(order, lines, r.need("refundReason", "请选择退款原因"));
            refund.put("whole", true);
            order.put("statusBeforeRefund", status);
            order.put("status", 5);
            return o("refundResult", true, "msg", "退款申请已提交");
        });
        srv.route("member/mall/tRefund/detailRefund", r -> {
            String lineId = r.need("orderInfoId", "请选择退款商品");
            for (JSONObject order : mine(st.orders, r.account())) {
                for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                    if (line.getString("id").equals(lineId)) {
                        int status = order.getIntValue("status");
                        if (status < 2 || status > 4) {
                            throw fail("该订单不能申请退款");
                        }
                        if (line.get("status") != null && line.getIntValue("status") != 3) {
                            throw fail("该商品已申请过退款");
                        }
                        refund(order, Collections.singletonList(line), r.need("refundReason", "请选择退款原因"));
                        return o("refundResult", true, "msg", "退款申请已提交");
                    }
                }
            }
            throw fail("订单商品不存在");
        });
        srv.route("member/mall/tRefund/cancelRefund/*", r -> {
            JSONObject refund = refundOf(r.account(), r.seg(0));
            if (refund.getIntValue("status") > 2) {
                throw fail("退款已在处理中，不能取消");
            }
            refund.put("status", 7);
            refund.put("endTime", Store.now());
            JSONObject order = find(st.orders, refund.getString("ordersId"));
            for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
                if (refund.getJSONArray("lineIds").contains(line.getString("id"))) {
                    line.remove("status");
                    order.put("refundNumber", order.getIntValue("refundNumber") - line.getIntValue("number"));
                }
            }
            if (refund.getBooleanValue("whole")) {
                order.put("status", order.getIntValue("statusBeforeRefund"));
            }
            return UserApi.success(true);
        });
        srv.route("member/mall/tRefund/deliver", r -> {
            JSONObject refund = refundOf(r.account(), r.s("refundId"));
            if (refund.getIntValue("status") > 2) {
                throw fail("退款状态不能寄回商品");
            }
            refund.put("status", 3);
            refund.put("deliveryName", r.need("deliverName", "请填写物流公司"));
            refund.put("deliveryNumber", r.need("deliverNumber", "请填写物流单号"));
            refund.put("deliveryTime", Store.now());
            return o("deliverResult", true);
        });
        srv.route("member/mall/tRefund/list", r -> {
            List<JSONObject> l = mine(st.refunds, r.account());
            l.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
            return o("refunds", l);
        });
        srv.route("member/mall/tRefund/detail", r -> o("refund", refundOf(r.account(), r.s("id"))));
    }

    /** Seeds the orders of the seeded accounts, brought to their status as the app's flow would. */
    void seed() {
        for (JSONObject s : objects(st.userSeeds)) {
            String account = s.getString("phone");
            for (JSONObject seed : objects(s.getJSONArray("orders"))) {
                List<Object[]> lines = new ArrayList<>();
                for (Object l : seed.getJSONArray("lines")) {
                    JSONArray pair = (JSONArray) l;
                    lines.add(line(pair.getString(0), pair.getIntValue(1), null, null));
                }
                JSONObject order = create(account, mine(st.addresses, account).get(0), lines, "CART");
                int status = seed.getIntValue("status");
                if (status >= 2) {
                    paid(order, due(order, true), due(order, false), BigDecimal.ZERO, "WALLET");
                }
                if (status >= 3) {
                    st.ship(order.getString("id"));
                }
                if (status >= 4) {
                    receive(order);
                }
            }
        }
    }

    // ------------------------------------------------------------------------------ helpers

    private Object saveAddress(StandInServer.Req r) {
        String account = r.account();
        List<JSONObject> own = mine(st.addresses, account);
        JSONObject a;
        if (r.s("id") == null) {
            a = o("id", (int) st.id("address", 1), "account", account);
            st.addresses.add(a);
        } else {
            a = address(account, r.s("id"));
        }
        a.put("name", r.need("name", "请输入收货人"));
        a.put("phone", r.need("phone", "请输入手机号"));
        for (String k : new String[]{"province", "city", "area"}) {
            a.put(k, r.s(k));
            a.put(k + "Id", r.s(k + "Id") == null ? null : r.i(k + "Id", 0));
        }
        a.put("address", r.need("address", "请输入详细地址"));
        int isDefault = own.isEmpty() ? 0 : r.i("isDefault", 1);
        if (isDefault == 0) {
            for (JSONObject x : own) {
                x.put("isDefault", 1);
            }
        }
        a.put("isDefault", isDefault);
        return o("addressVO", a, "msg", "保存成功");
    }

    private JSONObject address(String account, String id) {
        JSONObject a = id == null ? null : find(mine(st.addresses, account), id.trim());
        if (a == null) {
            throw fail("收货地址不存在");
        }
        return a;
    }

    JSONObject order(String account, String id) {
        JSONObject order = id == null ? null : find(mine(st.orders, account), id);
        if (order == null) {
            throw fail("订单不存在");
        }
        return order;
    }

    private JSONObject refundOf(String account, String id) {
        JSONObject refund = id == null ? null : find(mine(st.refunds, account), id);
        if (refund == null) {
            throw fail("退款记录不存在");
        }
        return refund;
    }

    /** An order line: sku, quantity, unit cash, unit store (null: the sku's price), promotion entry. */
    private Object[] line(String productId, int quantity, BigDecimal cash, BigDecimal store) {
        JSONObject sku = srv.mall.sku(productId);
        if (quantity < 1) {
            throw fail("数量至少为1");
        }
        return new Object[]{sku, quantity, cash != null ? cash : dec(sku.get("price")),
                store != null ? store : dec(sku.get("store")), null};
    }

    /**
     * An immediate order's line, priced by a purchase request of its goods, which goes in line[4]: the given one
     * (quoted, state 4, or 5 once bought), else the account's own while quoted (state 4); list price if none.
     */
    private Object[] quotedLine(String account, String productId, int quantity, String procurementId) {
        String goodsId = srv.mall.sku(productId).getString("goodsId");
        boolean given = procurementId != null && !procurementId.trim().isEmpty();
        JSONObject found = null;
        for (JSONObject po : st.purchases) {
            int state = po.getIntValue("state");
            if (goodsId.equals(po.getString("purchaseProductId")) && (given
                    ? (state == 4 || state == 5) && po.getString("id").equals(procurementId.trim())
                    : state == 4 && account.equals(po.getString("applyAccount")))) {
                found = po;
            }
        }
        if (found == null && given) {
            throw fail("私人订单报价不存在");
        }
        Object[] line = line(productId, quantity, found == null ? null : found.getBigDecimal("purchaseProductCash"),
                found == null ? null : found.getBigDecimal("purchaseProductStore"));
        line[4] = found;
        return line;
    }

    private Object[] promotionLine(String productId, int quantity) {
        JSONObject sku = srv.mall.sku(productId);
        JSONObject[] promo = st.promotion(null, sku.getString("goodsId"));
        if (promo == null) {
            throw fail("该商品不在抢购时间内");
        }
        if (promo[1].getIntValue("sold") + quantity > promo[1].getIntValue("total")) {
            throw fail("抢购商品已售罄");
        }
        Object[] line = line(productId, quantity, promo[1].getBigDecimal("cash"), promo[1].getBigDecimal("store"));
        line[4] = promo[1];
        return line;
    }

    private List<Object[]> cartLines(StandInServer.Req r) {
        List<Object[]> lines = new ArrayList<>();
        for (Object id : r.arr("cartIds")) {
            JSONObject c = find(mine(st.carts, r.account()), String.valueOf(id));
            if (c == null) {
                throw fail("购物车商品不存在");
            }
            lines.add(line(c.getString("productId"), c.getIntValue("quantity"), null, null));
        }
        if (lines.isEmpty()) {
            throw fail("请选择要结算的商品");
        }
        return lines;
    }

    private JSONObject merchantOf(List<Object[]> lines) {
        String merchantId = null;
        for (Object[] l : lines) {
            String m = st.goods.get(((JSONObject) l[0]).getString("goodsId")).getString("merchantId");
            if (merchantId != null && !merchantId.equals(m)) {
                throw fail("请分别结算不同店铺的商品");
            }
            merchantId = m;
        }
        return st.merchants.get(merchantId);
    }

    static BigDecimal deliveryFee(JSONObject merchant, BigDecimal totalCash) {
        return money(totalCash.compareTo(dec(merchant.get("freeDelivery"))) >= 0 ? BigDecimal.ZERO
                : dec(merchant.get("deliveryFee")));
    }

    /** ConfirmOrderVO: default address, fee and totals of the lines. */
    private JSONObject preview(String account, List<Object[]> lines) {
        JSONObject m = merchantOf(lines);
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal store = BigDecimal.ZERO;
        for (Object[] l : lines) {
            cash = cash.add(((BigDecimal) l[2]).multiply(new BigDecimal((int) l[1])));
            store = store.add(((BigDecimal) l[3]).multiply(new BigDecimal((int) l[1])));
        }
        List<JSONObject> own = mine(st.addresses, account);
        own.sort((a, b) -> a.getIntValue("isDefault") - b.getIntValue("isDefault"));
        return o("address", own.isEmpty() ? null : own.get(0), "deliveryFee", deliveryFee(m, cash),
                "totalStore", money(store), "totalMoney", money(cash));
    }

    /** A new unpaid order (status 1) in TOrders shape; the stock is taken at once. */
    private JSONObject create(String account, JSONObject address, List<Object[]> lines, String source) {
        JSONObject m = merchantOf(lines);
        for (Object[] l : lines) {
            JSONObject sku = (JSONObject) l[0];
            if (sku.getIntValue("storage") < (int) l[1]) {
                throw fail(st.goods.get(sku.getString("goodsId")).getString("title") + " 库存不足");
            }
        }
        String id = String.valueOf(st.id("order", 180001));
        BigDecimal cash = BigDecimal.ZERO;
        BigDecimal store = BigDecimal.ZERO;
        int number = 0;
        JSONArray infos = new JSONArray();
        for (Object[] l : lines) {
            JSONObject sku = (JSONObject) l[0];
            int qty = (int) l[1];
            JSONObject g = st.goods.get(sku.getString("goodsId"));
            sku.put("storage", sku.getIntValue("storage") - qty);
            cash = cash.add(((BigDecimal) l[2]).multiply(new BigDecimal(qty)));
            store = store.add(((BigDecimal) l[3]).multiply(new BigDecimal(qty)));
            number += qty;
            infos.add(o("id", st.id("orderInfo", 1), "ordersId", id, "goodsId", g.getString("id"), "productId", sku.getString("id"),
                    "title", g.getString("title"), "image", st.image(g), "propertyName", sku.getString("skuValue"),
                    "partition", g.getString("partition"), "number", qty, "productPrice", money((BigDecimal) l[2]),
                    "productStore", money((BigDecimal) l[3]), "store", money((BigDecimal) l[3])));
        }
        BigDecimal fee = deliveryFee(m, cash);
        String now = Store.now();
        JSONObject order = o("id", id, "account", account, "userAccount", account, "merchantId", m.getString("id"),
                "merchantName", m.getString("name"), "merchantlogo", m.getString("logo"), "source", source,
                "goodsMoney", money(cash), "goodsStore", money(store), "deliveryFee", fee,
                "payableCash", money(cash), "payableCashStore", money(BigDecimal.ZERO), "payableStore", money(store),
                "payableMoney", money(cash.add(fee)), "walletPayableMoney", money(cash.add(fee)),
                "createTime", now, "updateTime", now, "status", 1, "isdel", 0, "isEvaluate", 0, "isSignFor", 0,
                "totalNumber", number, "refundNumber", 0, "actualRefundNumber", 0,
                "receiptUserName", address.getString("name"), "receiptPhone", address.getString("phone"),
                "receiptProvince", address.getString("province"), "receiptCity", address.getString("city"),
                "receiptArea", address.getString("area"), "receiptAddress", address.getString("address"),
                "alipayImag", m.getString("alipayImag"), "wechatImag", m.getString("wechatImag"),
                "ordersInfoList", infos);
        st.orders.add(order);
        return order;
    }

    /** What is still to pay: cash (goods and delivery) or store (vouchers). */
    static BigDecimal due(JSONObject order, boolean cash) {
        return money(cash ? dec(order.get("payableCash")).add(dec(order.get("deliveryFee")))
                : dec(order.get("payableStore")).add(dec(order.get("payableCashStore"))));
    }

    /** FeeDetailBean: the wallet pays all vouchers and what cash it has, a third party the rest. */
    static JSONObject fee(JSONObject user, JSONObject order, BigDecimal userCash, BigDecimal userStore) {
        if (order.getIntValue("status") != 1) {
            throw fail("订单已支付或已关闭");
        }
        BigDecimal cash = userCash != null ? userCash.min(dec(user.get("cash"))) : dec(user.get("cash"));
        BigDecimal store = userStore != null ? userStore.min(dec(user.get("store"))) : dec(user.get("store"));
        BigDecimal cashDue = due(order, true);
        BigDecimal storeDue = due(order, false);
        if (storeDue.compareTo(store) > 0) {
            throw fail("券余额不足，还差" + money(storeDue.subtract(store)));
        }
        BigDecimal costCash = money(cash.max(BigDecimal.ZERO).min(cashDue));
        return o("thirdPay", money(cashDue.subtract(costCash)), "costStore", storeDue, "costCash", costCash);
    }

    /** Pays from the account's cash and store; the amounts must settle the order. */
    static boolean walletPay(JSONObject user, JSONObject order, BigDecimal costCash, BigDecimal costStore) {
        JSONObject f = fee(user, order, null, null);
        if (f.getBigDecimal("thirdPay").signum() > 0) {
            throw fail("现金余额不足，请选择其他支付方式");
        }
        if (costCash == null || costStore == null || costCash.compareTo(due(order, true)) != 0
                || costStore.compareTo(due(order, false)) != 0) {
            throw fail("支付金额与订单金额不符");
        }
        user.put("cash", money(dec(user.get("cash")).subtract(costCash)));
        user.put("store", money(dec(user.get("store")).subtract(costStore)));
        return true;
    }

    /** Marks a mall order paid (status 2), counts the sales and tells the buyer. */
    private void paid(JSONObject order, BigDecimal cash, BigDecimal store, BigDecimal third, String paymentType) {
        String now = Store.now();
        order.put("status", 2);
        order.put("payTime", now);
        order.put("updateTime", now);
        order.put("paymentType", paymentType);
        order.put("payMoney", money(cash.add(third)));
        order.put("payStore", money(store));
        order.put("paidCashAccount", money(cash));
        order.put("paidStore", money(store));
        order.put("paidCashStore", money(BigDecimal.ZERO));
        order.put("paidCashThird", money(third));
        order.remove("pendingPay");
        for (JSONObject line : objects(order.getJSONArray("ordersInfoList"))) {
            JSONObject g = st.goods.get(line.getString("goodsId"));
            g.put("sales", g.getIntValue("sales") + line.getIntValue("number"));
        }
        st.message(order.getString("account"), 1, order.getString("id"), Store.firstImage(order), "订单支付成功",
                "您的订单" + order.getString("id") + "已支付成功，商家将尽快为您发货");
    }

    private void receive(JSONObject order) {
        String now = Store.now();
        order.put("status", 4);
        order.put("receiptTime", now);
        order.put("confirmTime", now);
        order.put("isSignFor", 1);
        order.put("updateTime", now);
        order.put("refundDeadline", Store.time(LocalDateTime.now().plusDays(7)));
        // the order that bought a quoted request's goods completes that request
        JSONObject po = order.getString("procurementId") == null ? null : find(st.purchases, order.getString("procurementId"));
        if (po != null && po.getIntValue("state") == 4) {
            po.put("state", 5);
            po.put("tcPurchaseOrderReview", o("addtime", now, "content", "交易已完成"));
        }
    }

    /** PayParamsVO (payParam text and qrCode) or, for WeChat, WeChatPayParamVO; the split is kept until the pay completes. */
    private Object payParams(StandInServer.Req r, JSONObject order, boolean wechat) {
        String tradeNo = "T" + order.getString("id") + System.currentTimeMillis();
        BigDecimal thirdPay = pending(r, order, tradeNo);
        return thirdParams(st, tradeNo, thirdPay, "团乐订单" + order.getString("id"), wechat);
    }

    static Object thirdParams(Store st, String tradeNo, BigDecimal amount, String subject, boolean wechat) {
        if (wechat) {
            String nonce = st.token().substring(0, 16);
            // Unlike WeChat Pay, where the prepay id comes back from its unified-order call and
            // the sign is computed over the parameters with the merchant's key, this stub makes
            // the prepay id from the trade number, uses a fixed appid and partner id, and takes
            // the sign from the upper-case hex of a Java String hashCode of trade number, nonce
            // and amount.
            return o("payParam", o("appid", "wx0000000000000000", "partnerid", "1900000001", "prepayid", "wx" + tradeNo,
                    "noncestr", nonce, "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", Integer.toHexString((tradeNo + nonce + amount).hashCode()).toUpperCase(), "g_id", "", "path", ""));
        }
        String param = "out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString() + "&subject=" + subject;
        return o("payParam", param, "qrCode", st.base + "/pay/qr?out_trade_no=" + tradeNo + "&total_amount=" + amount.toPlainString());
    }

    /**
     * The cash/store/third-party split sent by the app must add up to what the order costs; it is
     * kept on the order until the third party reports the pay done. Answers the third-party part.
     */
    static BigDecimal pending(StandInServer.Req r, JSONObject order, String tradeNo) {
        if (order.getIntValue("status") != 1) {
            throw fail("订单已支付或已关闭");
        }
        BigDecimal cash = r.n("costCash") == null ? BigDecimal.ZERO : r.n("costCash");
        BigDecimal store = r.n("costStore") == null ? BigDecimal.ZERO : r.n("costStore");
        BigDecimal third = r.n("thirdPay") == null ? BigDecimal.ZERO : r.n("thirdPay");
        if (cash.add(third).compareTo(due(order, true)) != 0 || store.compareTo(due(order, false)) != 0) {
            throw fail("支付金额与订单金额不符");
        }
        if (cash.compareTo(dec(r.user.get("cash"))) > 0 || store.compareTo(dec(r.user.get("store"))) > 0) {
            throw fail("账户余额不足");
        }
        order.put("pendingPay", o("costCash", money(cash), "costStore", money(store), "thirdPay", money(third),
                "paymentType", r.s("paymentType"), "tradeNo", tradeNo));
        return money(third);
    }

    /** The third party reports the pay done: the wallet part is taken and the order is paid. */
    private boolean thirdPayComplete(StandInServer.Req r, JSONObject order) {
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
        return true;
    }

    private JSONObject refund(JSONObject order, List<JSONObject> lines, String reason) {
        BigDecimal money = BigDecimal.ZERO;
        BigDecimal store = BigDecimal.ZERO;
        JSONArray infos = new JSONArray();
        JSONArray lineIds = new JSONArray();
        int number = 0;
        for (JSONObject line : lines) {
            BigDecimal n = new BigDecimal(line.getIntValue("number"));
            money = money.add(line.getBigDecimal("productPrice").multiply(n));
            store = store.add(line.getBigDecimal("productStore").multiply(n));
            number += line.getIntValue("number");
            line.put("status", 1);
            lineIds.add(line.getString("id"));
            infos.add(o("title", line.getString("title"), "image", line.getString("image"),
                    "propertyName", line.getString("propertyName"), "partition", line.getString("partition"),
                    "number", line.getIntValue("number"), "productPrice", line.get("productPrice"),
                    "productStore", line.get("productStore"), "store", line.get("store")));
        }
        order.put("refundNumber", order.getIntValue("refundNumber") + number);
        JSONObject m = st.merchants.get(order.getString("merchantId"));
        JSONObject refund = o("id", String.valueOf(st.id("refund", 1)), "account", order.getString("account"),
                "ordersId", order.getString("id"), "status", 1, "backReason", reason, "backMoney", money(money),
                "backStore", money(store), "createTime", Store.now(), "merchant", o("name", m.getString("name")),
                "refundInfos", infos, "lineIds", lineIds);
        st.refunds.add(refund);
        st.message(order.getString("account"), 2, refund.getString("id"), Store.firstImage(order), "退款申请已提交",
                "您的订单" + order.getString("id") + "的退款申请已提交，等待商家审核");
        return refund;
    }

    private static BigDecimal average(BigDecimal old, int count, int score) {
        return old.multiply(new BigDecimal(count)).add(new BigDecimal(score))
                .divide(new BigDecimal(count + 1), 1, java.math.RoundingMode.HALF_UP);
    }

    /** An order as sent: TOrders with the merchant attached. */
    private JSONObject view(JSONObject order) {
        JSONObject v = (JSONObject) order.clone();
        v.put("merchant", st.merchantVO(st.merchants.get(order.getString("merchantId"))));
        if (order.getIntValue("status") == 1) {
            // the link a friend opens to pay the order's cash
            v.put("daifuRUL", st.base + "/pay/qr?out_trade_no=" + order.getString("id") + "&total_amount="
                    + due(order, true).toPlainString());
        }
        return v;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> l) {
        l.sort((a, b) -> b.getString("id").compareTo(a.getString("id")));
        return l;
    }
}
