/*
 * Part of the API server replacement: the stored state, in memory, and the seed data that the app
 * can't create itself (seed.json beside this file).
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    /** How long a sent verification code stays valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    final JsonObject seed = new Gson().fromJson(new InputStreamReader(
            Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
    final SecureRandom random = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();
    /** The code last sent to each mobile. */
    public final Map<String, Code> codes = new HashMap<>();
    private int nextUserId = 100001;

    public static class User {
        public String id;
        public String mobile;
        public String password;
        public String token;
        public String user_nickname;
        public String avatar = "";
        public String signature = "";
        public int is_reg_perfect = 1;
    }

    public static class Code {
        public final String code;
        public final long sentAt;

        public Code(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    User userByMobile(String mobile) {
        for (User user : users.values()) {
            if (mobile.equals(user.mobile)) {
                return user;
            }
        }
        return null;
    }

    public User newUser(String mobile) {
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.mobile = mobile;
        user.user_nickname = "用户" + user.id;
        users.put(user.id, user);
        return user;
    }

    /** Signs the user in: a new token, which replaces the last one. */
    String login(User user) {
        user.token = UUID.randomUUID().toString().replace("-", "");
        return user.token;
    }

    String sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile, new Code(code, System.currentTimeMillis()));
        System.out.println("verification code for " + mobile + ": " + code);
        return code;
    }

    /** Whether the code is the one last sent to the mobile and still valid; a match uses it up. */
    boolean useCode(String mobile, String code) {
        Code sent = codes.get(mobile);
        if (sent == null || !sent.code.equals(code) || System.currentTimeMillis() - sent.sentAt > CODE_LIFETIME_MS) {
            return false;
        }
        codes.remove(mobile);
        return true;
    }
}
