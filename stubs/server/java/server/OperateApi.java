package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static server.StandInServer.fail;
import static server.Store.dec;
import static server.Store.find;
import static server.Store.o;

/**
 * Private purchase requests ("私人订单"; state 1 awaiting a quote, 2 being looked into, 3 to be
 * changed by the applicant, 4 quoted, 5 done, 6 given up: the states PurchaseDetailsActivity shows)
 * and the upload service.
 */
final class OperateApi {

    private final StandInServer srv;
    private final Store st;

    OperateApi(StandInServer srv) {
        this.srv = srv;
        this.st = srv.st;
    }

    void routes() {
        srv.route("operate/tcPurchaseSet/index", r -> o("tcPurchaseSet", purchaseSet()));
        srv.route("operate/tcPurchaseOrder/index", r -> {
            List<JSONObject> done = new ArrayList<>();
            List<JSONObject> open = new ArrayList<>();
            for (JSONObject po : newestFirst(st.purchases)) {
                (quoted(po) ? done : open).add(view(po));
            }
            return o("purchaseSet", purchaseSet(), "purchaseOrderList", done, "purchaseOrders", open);
        });
        srv.route("member/operate/tcPurchaseOrder/add", r -> {
            JSONObject po = st.purchase(r.account(), r.arr("productPic"), r.need("productDescribe", "请描述您想要的商品"),
                    r.s("productUrl"));
            st.message(r.account(), 5, po.getString("id"), firstPic(po), "私人订单已提交",
                    "您的私人订单已提交，我们正在为您联系厂商");
            return o("success", true, "tcPurchaseOrder", view(po));
        });
        srv.route("member/operate/tcPurchaseOrder/update", r -> {
            JSONObject po = own(r.account(), r.s("id"));
            if (po.getIntValue("state") >= 4) {
                throw fail("该需求已完成或已放弃，不能修改");
            }
            JSONArray pics = new JSONArray();
            for (Object p : r.arr("productPic")) {
                pics.add(o("pic", p instanceof JSONObject ? ((JSONObject) p).getString("pic") : String.valueOf(p)));
            }
            po.put("pics", pics);
            po.put("productDescribe", r.need("productDescribe", "请描述您想要的商品"));
            po.put("productUrl", r.s("productUrl") == null ? "" : r.s("productUrl"));
            po.put("state", 1);
            po.put("tcPurchaseOrderReview", o("addtime", Store.now(), "content", "已修改，正在为您联系厂商"));
            return UserApi.success(true);
        });
        srv.route("member/operate/tcPurchaseOrder/list", r -> {
            int state = r.i("state", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject po : newestFirst(Store.mine(st.purchases, r.account()))) {
                if (state == 0 || po.getIntValue("state") == state) {
                    l.add(view(po));
                }
            }
            return o("purchaseSet", purchaseSet(), "purchaseOrders", l, "purchaseOrderList", l);
        });
        srv.route("member/operate/tcPurchaseOrder/detail", r -> o("purchaseOrder", view(any(r.s("id")))));
        srv.route("member/operate/tcPurchaseOrder/updateBefore", r -> o("purchaseOrder", view(own(r.account(), r.s("id")))));
        srv.route("member/operate/tcPurchaseOrder/giveUp", r -> {
            JSONObject po = own(r.account(), r.s("id"));
            if (po.getIntValue("state") >= 4) {
                throw fail("该需求已完成或已放弃");
            }
            po.put("state", 6);
            po.put("tcPurchaseOrderReview", o("addtime", Store.now(), "content", "您已放弃该需求"));
            return UserApi.success(true);
        });

        srv.route("upload-service/app/upload", r -> {
            List<String> urls = upload(r);
            if (urls.isEmpty()) {
                throw fail("请选择要上传的文件");
            }
            return o("url", urls.get(0));
        });
        srv.route("upload-service/app/bathUpload", r -> {
            List<String> urls = upload(r);
            if (urls.isEmpty()) {
                throw fail("请选择要上传的文件");
            }
            return o("url", urls);
        });
    }

    private JSONObject purchaseSet() {
        JSONObject set = (JSONObject) st.purchaseSet.clone();
        Set<String> applicants = new LinkedHashSet<>();
        int done = 0;
        BigDecimal cost = BigDecimal.ZERO;
        for (JSONObject po : st.purchases) {
            applicants.add(po.getString("applyAccount"));
            if (quoted(po)) {
                done++;
                cost = cost.add(dec(po.get("purchaseProductCash")));
            }
        }
        set.put("purchaseOrderCount", st.purchases.size());
        set.put("purchaseUsers", applicants.size());
        set.put("purchaseCost", cost.intValue());
        set.put("purchaseOrder", done);
        return set;
    }

    /** Quoted (4) or completed (5): the requests others can see and buy. */
    private static boolean quoted(JSONObject po) {
        return po.getIntValue("state") == 4 || po.getIntValue("state") == 5;
    }

    private JSONObject any(String id) {
        JSONObject po = id == null ? null : find(st.purchases, id);
        if (po == null) {
            throw fail("需求不存在");
        }
        return po;
    }

    private JSONObject own(String account, String id) {
        JSONObject po = any(id);
        if (!account.equals(po.getString("applyAccount"))) {
            throw fail("只能操作自己的需求");
        }
        return po;
    }

    /** PurchaseOrderVO with the applicant's picture and masked phone. */
    private JSONObject view(JSONObject po) {
        JSONObject v = (JSONObject) po.clone();
        String phone = po.getString("applyAccount");
        JSONObject u = st.users.get(phone);
        v.put("member", o("phone", MallApi.mask(phone), "nickname", u == null ? "" : u.getString("nickname"),
                "pic", u == null ? st.base + "/img/avatar_" + phone + ".png" : u.getString("pic")));
        return v;
    }

    private static String firstPic(JSONObject po) {
        JSONArray pics = po.getJSONArray("pics");
        return pics == null || pics.isEmpty() ? "" : pics.getJSONObject(0).getString("pic");
    }

    private static List<JSONObject> newestFirst(List<JSONObject> l) {
        List<JSONObject> c = new ArrayList<>(l);
        c.sort((a, b) -> Long.compare(b.getLongValue("id"), a.getLongValue("id")));
        return c;
    }

    /** Stores the files of a multipart body; answers their urls under this server. */
    private List<String> upload(StandInServer.Req r) {
        int b = r.contentType.indexOf("boundary=");
        if (!r.contentType.startsWith("multipart/") || b < 0) {
            throw fail("请以 multipart/form-data 上传");
        }
        String boundary = r.contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        Map<String, String> fields = new LinkedHashMap<>();
        List<String> urls = new ArrayList<>();
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(r.raw, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < r.raw.length && r.raw[start] == '-' && r.raw[start + 1] == '-') {
                break;
            }
            start += 2;
            int next = indexOf(r.raw, sep, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(r.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(r.raw, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(r.raw, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name");
            String filename = param(head, "filename");
            if (filename == null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) {
                        type = line.substring(13).trim();
                    }
                }
                int dot = filename.lastIndexOf('.');
                String key = fields.getOrDefault("type", "0") + "_" + st.id("upload", 1) + (dot >= 0 ? filename.substring(dot) : "");
                st.uploads.put(key, new Store.Upload(content, type));
                urls.add(st.base + "/upload-service/files/" + key);
            }
            pos = next;
        }
        return urls;
    }

    private static String param(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0 || i > 0 && Character.isLetter(head.charAt(i - 1))) {
            int j = head.indexOf("; " + key + "=\"");
            if (j < 0) {
                return null;
            }
            i = j + 2;
        }
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) {
                if (data[i + j] != pat[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
