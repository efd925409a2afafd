/*
 * Part of the API server replacement: configuration, verification codes, accounts and sign-in.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Accounts {

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("getConfig", req -> Reply.ok("", absolute(req, store.seed.getAsJsonObject("config").deepCopy())));

        server.on("getVersion", req -> Reply.ok("", absolute(req, store.seed.getAsJsonObject("version").deepCopy())));

        server.on("sendCodeByRegister", req -> {
            String mobile = req.need("mobile", "请填写手机号");
            store.sendCode(mobile);
            return Reply.ok("验证码已发送");
        });

        server.on("userPassLogin", req -> {
            User user = store.userByMobile(req.need("mobile", "请填写手机号"));
            if (user == null || user.password == null || !user.password.equals(req.str("password"))) {
                return Reply.fail(0, "手机号或密码错误");
            }
            return signedIn(store, user);
        });

        server.on("forgetPassword", req -> {
            String mobile = req.need("mobile", "请填写手机号");
            String password = req.need("password", "请填写新密码");
            User user = store.userByMobile(mobile);
            if (user == null) {
                return Reply.fail(0, "该手机号未注册");
            }
            if (!store.useCode(mobile, req.str("code"))) {
                return Reply.fail(0, "验证码错误或已过期");
            }
            user.password = password;
            user.token = null;
            return Reply.ok("密码已重置");
        });
    }

    /** The reply to a sign-in: the user with a new token. */
    static Map<String, Object> signedIn(Store store, User user) {
        store.login(user);
        return Reply.ok("登录成功", userData(user));
    }

    /** A user as the app reads it, without the password. */
    static Map<String, Object> userData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("token", user.token);
        data.put("mobile", user.mobile);
        data.put("user_nickname", user.user_nickname);
        data.put("avatar", user.avatar);
        data.put("signature", user.signature);
        data.put("is_reg_perfect", user.is_reg_perfect);
        return data;
    }

    /** Makes the server-relative addresses in seed data ("/...") absolute for this request. */
    static JsonObject absolute(Req req, JsonObject object) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                absolute(req, value.getAsJsonObject());
            } else if (value.isJsonPrimitive() && value.getAsString().startsWith("/")) {
                entry.setValue(new com.google.gson.JsonPrimitive(req.abs(value.getAsString())));
            }
        }
        return object;
    }
}
