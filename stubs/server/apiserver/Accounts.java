/*
 * Part of the API server replacement: configuration, verification codes, accounts and sign-in.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the account calls on the server, all working on the shared Store. Configuration and
 * version come back as copies of the seed data, with "/" addresses made absolute for the request.
 * Every successful sign-in goes through signedIn, which has the Store log the user in before
 * replying with userData, so the password is never sent. Registration and code sign-in check the
 * invite code before spending the verification code with useCode, and inviter refuses by throwing
 * Reply.Fail, which the server turns into a failure reply. Changing or resetting a password clears
 * the token.
 */
public class Accounts {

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

        server.on("userRegister", req -> {
            String mobile = req.need("mobile", "请填写手机号");
            String password = req.need("password", "请填写登录密码");
            if (store.userByMobile(mobile) != null) {
                return Reply.fail(0, "该手机号已注册");
            }
            User inviter = inviter(store, req);
            if (!store.useCode(mobile, req.str("code"))) {
                return Reply.fail(0, "验证码错误或已过期");
            }
            User user = store.newUser(mobile);
            user.password = password;
            user.invited_by = inviter == null ? "" : inviter.id;
            return signedIn(store, user);
        });

        // Code sign-in; a mobile seen for the first time gets a new account, whose profile is
        // completed next.
        server.on("userCodeLogin", req -> codeLogin(store, req));
        server.on("userLogin", req -> codeLogin(store, req));

        server.on("doPlatAuthLogin", req -> {
            String platKey = req.num("login_type") + ":" + req.need("plat_id", "登录失败");
            User user = null;
            for (User each : store.users.values()) {
                if (platKey.equals(each.plat_key)) {
                    user = each;
                }
            }
            if (user == null) {
                User inviter = inviter(store, req);
                user = store.newUser(null);
                user.plat_key = platKey;
                user.is_reg_perfect = 0;
                user.invited_by = inviter == null ? "" : inviter.id;
            }
            return signedIn(store, user);
        });

        server.on("updatePassword", req -> {
            User user = req.user();
            if (user.password != null && !user.password.equals(req.str("old_password"))) {
                return Reply.fail(0, "原密码错误");
            }
            user.password = req.need("password", "请填写新密码");
            user.token = null;
            return Reply.ok("密码已修改，请重新登录");
        });

        server.on("getUserDataByMe", req -> {
            User user = req.user();
            Map<String, Object> data = userData(user);
            int fans = 0;
            for (User each : store.users.values()) {
                fans += each.follows.contains(user.id) ? 1 : 0;
            }
            int videos = 0;
            int likes = 0;
            for (Store.Video video : store.videos.values()) {
                videos += video.uid.equals(user.id) ? 1 : 0;
                likes += video.likes.contains(user.id) ? 1 : 0;
            }
            data.put("city", user.city);
            data.put("coin", String.valueOf(user.coin));
            data.put("attention_fans", String.valueOf(fans));
            data.put("attention_all", String.valueOf(user.follows.size()));
            data.put("video_count", String.valueOf(videos));
            data.put("like_count", String.valueOf(likes));
            data.put("is_vip", 0);
            data.put("vip_end_time", "");
            data.put("user_auth_status", user.user_auth_status);
            data.put("is_shop", user.is_shop);
            data.put("is_partner", user.is_partner);
            return Reply.ok("", data);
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

    static Map<String, Object> codeLogin(Store store, Req req) {
        String mobile = req.need("mobile", "请填写手机号");
        User user = store.userByMobile(mobile);
        User inviter = user == null ? inviter(store, req) : null;
        if (!store.useCode(mobile, req.str("code"))) {
            return Reply.fail(0, "验证码错误或已过期");
        }
        if (user == null) {
            user = store.newUser(mobile);
            user.is_reg_perfect = 0;
            user.invited_by = inviter == null ? "" : inviter.id;
        }
        return signedIn(store, user);
    }

    /**
     * The user whose invite code (the user's id) is given, or null when none is; an unknown code is
     * refused, and so is none when the config's is_force_invite is "1".
     */
    static User inviter(Store store, Req req) {
        String code = req.str("invite_code");
        if (code.isEmpty()) {
            if ("1".equals(store.seed.getAsJsonObject("config").get("is_force_invite").getAsString())) {
                throw new Reply.Fail(0, "请填写邀请码");
            }
            return null;
        }
        User inviter = store.users.get(code);
        if (inviter == null) {
            throw new Reply.Fail(0, "邀请码不存在");
        }
        return inviter;
    }

    /** The reply to a sign-in: the user with a new token. */
    static Map<String, Object> signedIn(Store store, User user) {
        store.login(user);
        return Reply.ok("登录成功", userData(user));
    }

    /** A user as the app reads it, without the password. */
    public static Map<String, Object> userData(User user) {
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

    /** Copies of the rows of a seed list, their addresses made absolute for this request. */
    static List<JsonObject> seedList(Req req, Store store, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement each : store.seed.getAsJsonArray(key)) {
            rows.add(absolute(req, each.getAsJsonObject().deepCopy()));
        }
        return rows;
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
