/*
 * Part of the API server replacement: identity records and their face check, partner
 * applications, and pay orders for their fees (seed "fees"). No call marks an order paid.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;

import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

class Identity {

    /** Face checks one identity record allows. */
    static final int FACE_CHECKS = 3;

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("getPayStyle", req -> {
            req.user();
            return Reply.ok("", Accounts.seedList(req, store, "pay_menu"));
        });

        // A complete record waits for its fee and face check ("0").
        server.on("submitAuthInfo", req -> {
            User me = req.user();
            if (me.auth != null) {
                return Reply.fail(0, "认证信息已提交");
            }
            Map<String, Object> auth = new LinkedHashMap<>();
            auth.put("real_name", req.need("name", "请填写真实姓名"));
            auth.put("auth_id_card", req.need("id_card", "请填写身份证号"));
            auth.put("front_img", req.need("front_img", "请上传身份证正面照"));
            auth.put("back_img", req.need("back_img", "请上传身份证反面照"));
            auth.put("province", req.need("province", "请选择所在地区"));
            auth.put("city", req.str("city"));
            auth.put("county", req.str("county"));
            auth.put("checks", FACE_CHECKS);
            me.auth = auth;
            me.user_auth_status = "0";
            return Reply.ok("提交成功");
        });

        server.on("getAuthInfo", req -> {
            User me = req.user();
            Map<String, Object> auth = auth(me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("real_name", auth.get("real_name"));
            data.put("auth_id_card", auth.get("auth_id_card"));
            data.put("is_pay", due(store, me, "auth") ? 0 : 1);
            return Reply.ok("", data);
        });

        server.on("deleteAuthInfo", req -> {
            User me = req.user();
            auth(me);
            me.auth = null;
            me.user_auth_status = "-1";
            return Reply.ok("认证信息已删除");
        });

        server.on("getPayInfo", req -> {
            User me = req.user();
            auth(me);
            return order(store, me, "auth", req.str("pay_id"));
        });

        // No face is compared here: the photo matches only when it is the very picture on the
        // ID's front. A miss uses up a check; with none left the record is refused ("2").
        server.on("faceVerify", req -> {
            User me = req.user();
            Map<String, Object> auth = auth(me);
            if (!"0".equals(me.user_auth_status) || due(store, me, "auth")) {
                return Reply.fail(0, "0".equals(me.user_auth_status) ? "请先支付实名认证费用" : "认证已结束");
            }
            byte[] photo = upload(store, req.str("photo"));
            if (photo != null && Arrays.equals(photo, upload(store, (String) auth.get("front_img")))) {
                me.user_auth_status = "1";
                return Reply.ok("认证成功");
            }
            int left = (Integer) auth.get("checks") - 1;
            auth.put("checks", left);
            me.user_auth_status = left > 0 ? "0" : "2";
            Map<String, Object> reply = Reply.fail(0, "人脸验证未通过");
            reply.put("num", left);
            return reply;
        });

        server.on("getPartnerInfo", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("is_pay", due(store, req.user(), "partner") ? "1" : "0");
            data.put("money", fee(store, "partner"));
            return Reply.ok("", data);
        });

        // One application a user: a new one replaces the last and waits for review ("0").
        server.on("submitPartnerInfo", req -> {
            User me = req.user();
            if (due(store, me, "partner")) {
                return Reply.fail(0, "请先支付合伙人费用");
            }
            Map<String, String> partner = new LinkedHashMap<>();
            partner.put("province", req.need("province", "请选择所在地区"));
            partner.put("city", req.str("city"));
            partner.put("county", req.str("county"));
            partner.put("area_code", req.str("area_code"));
            me.partner = partner;
            me.is_partner = "0";
            return Reply.ok("申请已提交，请等待审核");
        });

        server.on("payPartner", req -> order(store, req.user(), "partner", req.str("pay_id")));

        // Pays an unpaid order of the user again, with the pay method chosen now.
        server.on("orderPay", req -> {
            User me = req.user();
            Store.Order order = store.orders.get(req.str("ordersid"));
            if (order == null || !order.uid.equals(me.id) || order.paid) {
                return Reply.fail(0, order == null || !order.uid.equals(me.id) ? "订单不存在" : "订单已支付");
            }
            return pay(store, req.str("ordersid"), order, req.str("pay_id"));
        });
    }

    private static Map<String, Object> auth(User me) {
        if (me.auth == null) {
            throw new Reply.Fail(0, "请先提交认证信息");
        }
        return me.auth;
    }

    private static String fee(Store store, String kind) {
        return store.seed.getAsJsonObject("fees").get(kind).getAsString();
    }

    /** Whether the user still owes the fee of this kind: it is above zero and no order for it is paid. */
    private static boolean due(Store store, User me, String kind) {
        for (Store.Order order : store.orders.values()) {
            if (order.paid && order.uid.equals(me.id) && order.kind.equals(kind)) {
                return false;
            }
        }
        return Double.parseDouble(fee(store, kind)) > 0;
    }

    /** A new unpaid order for the fee, when it is due. */
    private static Map<String, Object> order(Store store, User me, String kind, String payId) {
        if (!due(store, me, kind)) {
            return Reply.fail(0, "无需支付");
        }
        JsonObject method = Social.seedItem(store, "pay_menu", payId);
        return method == null ? Reply.fail(0, "支付方式不存在")
                : Social.order(store, me, kind, "", method, fee(store, kind), "auth".equals(kind) ? "实名认证费用" : "合伙人费用");
    }

    /** The uploaded file a /files/ address names, or null. */
    private static byte[] upload(Store store, String url) {
        int at = url.indexOf("/files/");
        return at < 0 ? null : store.files.get(url.substring(at + 7));
    }

    /** The reply that hands the order to the pay method (a seed "pay_menu" id). */
    private static Map<String, Object> pay(Store store, String orderId, Store.Order order, String payId) {
        JsonObject method = Social.seedItem(store, "pay_menu", payId);
        return method == null ? Reply.fail(0, "支付方式不存在")
                : Social.order(store, method, orderId, order.money, order.subject);
    }
}
