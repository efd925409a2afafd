/*
 * Part of the API server replacement: profile completion, reports, dynamics, follow/fans and
 * black lists, do-not-disturb, money records and VIP plans.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Social {

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("perfectRegisterInfo", req -> {
            User user = req.user();
            user.user_nickname = req.need("user_nickname", "请填写昵称");
            user.avatar = req.str("avatar");
            user.is_reg_perfect = 1;
            return Reply.ok("资料已保存", Accounts.userData(user));
        });

        server.on("doReport", req -> {
            User me = req.user();
            Map<String, Object> report = row(me.id, req.str("content"));
            report.put("to_user_id", other(store, req).id);
            report.put("reason", req.need("reason", "请选择举报原因"));
            store.reports.add(report);
            return Reply.ok("举报成功，我们会尽快处理");
        });

        server.on("pushDynamic", req -> {
            User me = req.user();
            String images = req.str("images");
            if (req.str("content").isEmpty() && images.isEmpty()) {
                return Reply.fail(0, "请填写内容或添加图片");
            }
            Map<String, Object> dynamic = row(me.id, req.str("content"));
            dynamic.put("id", String.valueOf(store.dynamics.size() + 1));
            dynamic.put("images", images.isEmpty() ? new ArrayList<String>() : Arrays.asList(images.split(",")));
            store.dynamics.add(dynamic);
            return Reply.ok("发布成功");
        });

        server.on("getDynamicList", req -> {
            User me = req.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = store.dynamics.size() - 1; i >= 0; i--) {
                Map<String, Object> dynamic = new LinkedHashMap<>(store.dynamics.get(i));
                User author = store.users.get(dynamic.get("uid"));
                if (!me.blocked.contains(author.id)) {
                    dynamic.put("user_nickname", author.user_nickname);
                    dynamic.put("avatar", req.abs(author.avatar));
                    found.add(dynamic);
                }
            }
            return list(Store.page(found, req.num("page")));
        });

        server.on("getFollowFansList", req -> {
            User me = req.user();
            List<String> ids = new ArrayList<>(me.follows);
            if ("fans".equals(req.str("type"))) {
                ids.clear();
                for (User each : store.users.values()) {
                    if (each.follows.contains(me.id)) {
                        ids.add(each.id);
                    }
                }
            }
            return list(users(req, store, Store.page(ids, req.num("page"))));
        });

        server.on("getBlackList", req -> list(users(req, store, Store.page(new ArrayList<>(req.user().blocked), req.num("page")))));

        server.on("doRequestBlackUser", req -> {
            User me = req.user();
            return Videos.toggle(me.blocked, other(store, req).id, "已拉黑", "已解除拉黑");
        });

        server.on("getWealthDetail", req -> {
            User me = req.user();
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = store.records.size() - 1; i >= 0; i--) {
                Map<String, Object> record = store.records.get(i);
                if (me.id.equals(record.get("uid")) && String.valueOf(req.num("type")).equals(String.valueOf(record.get("type")))) {
                    found.add(record);
                }
            }
            return list(Store.page(found, req.num("page")));
        });

        server.on("getVipRuleList", req -> {
            req.user();
            List<JsonElement> rules = new ArrayList<>();
            store.seed.getAsJsonArray("vip_rules").forEach(rules::add);
            return list(Store.page(rules, req.num("page")));
        });

        // Makes an order for the plan; it stays unpaid until the pay method reports payment.
        server.on("vipRecharge", req -> {
            User me = req.user();
            JsonObject rule = seedItem(store, "vip_rules", req.str("vip_id"));
            JsonObject pay = seedItem(store, "pay_menu", req.str("pay_id"));
            if (rule == null || pay == null) {
                return Reply.fail(0, rule == null ? "套餐不存在" : "支付方式不存在");
            }
            return order(store, me, "vip", req.str("vip_id"), pay, rule.get("money").getAsString(), rule.get("title").getAsString());
        });
    }

    /** A new unpaid order of the user's, named by its kind and a number, and the reply to it. */
    static Map<String, Object> order(Store store, User me, String kind, String credit, JsonObject pay, String money, String subject) {
        Store.Order order = new Store.Order();
        order.uid = me.id;
        order.kind = kind;
        order.money = money;
        order.credit = credit;
        order.subject = subject;
        String id = kind + (store.orders.size() + 1);
        store.orders.put(id, order);
        return order(store, pay, id, money, subject);
    }

    /** The reply to a new order: its pay_info for the pay method's SDK (Alipay's order string or WeChat's JSON). */
    static Map<String, Object> order(Store store, JsonObject pay, String orderId, String money, String subject) {
        JsonObject wx = new JsonObject();
        wx.addProperty("prepayid", orderId);
        wx.addProperty("noncestr", Long.toHexString(store.random.nextLong()));
        wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        wx.addProperty("package", "Sign=WXPay");
        Map<String, Object> payInfo = new LinkedHashMap<>();
        payInfo.put("type", pay.get("type").getAsString());
        payInfo.put("is_wap", "0");
        payInfo.put("post_url", "");
        payInfo.put("pay_info", "1".equals(pay.get("type").getAsString())
                ? "out_trade_no=" + orderId + "&total_amount=" + money + "&subject=" + subject
                : wx.toString());
        Map<String, Object> reply = Reply.ok("下单成功");
        reply.put("pay", payInfo);
        return reply;
    }

    /** The user named by to_user_id, else the call is refused. */
    static User other(Store store, Req req) {
        User other = store.users.get(req.str("to_user_id"));
        if (other == null) {
            throw new Reply.Fail(0, "用户不存在");
        }
        return other;
    }

    static JsonObject seedItem(Store store, String key, String id) {
        for (JsonElement each : store.seed.getAsJsonArray(key)) {
            if (each.getAsJsonObject().get("id").getAsString().equals(id)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    /** A stored row of a user's text, stamped with the time. */
    static Map<String, Object> row(String uid, String content) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", uid);
        row.put("content", content);
        row.put("addtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        return row;
    }

    static List<Map<String, Object>> users(Req req, Store store, Collection<String> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : ids) {
            User user = store.users.get(id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", user.id);
            data.put("user_nickname", user.user_nickname);
            data.put("avatar", req.abs(user.avatar));
            data.put("signature", user.signature);
            list.add(data);
        }
        return list;
    }

    static Map<String, Object> list(List<?> rows) {
        Map<String, Object> reply = Reply.ok("");
        reply.put("list", rows);
        return reply;
    }
}
