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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class Store {

    /** Rows per page of every paged list. */
    static final int PAGE_SIZE = 10;

    /** How long a sent verification code stays valid. */
    static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    public final JsonObject seed = new Gson().fromJson(new InputStreamReader(
            Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
    final SecureRandom random = new SecureRandom();

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Video> videos = new LinkedHashMap<>();
    /**
     * Rows of uid, content and addtime: dynamics (with id, images), reports (to_user_id, reason),
     * each user's records by list type (see record), and video comments (video_id).
     */
    public final List<Map<String, Object>> dynamics = new ArrayList<>();
    public final List<Map<String, Object>> reports = new ArrayList<>();
    public final List<Map<String, Object>> records = new ArrayList<>();
    public final List<Map<String, Object>> comments = new ArrayList<>();
    /** The code last sent to each mobile. */
    public final Map<String, Code> codes = new HashMap<>();
    /** Uploaded files by their path under /files/. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** Pay orders by id. No call marks one paid: payment stays unpaid (only a test sets paid). */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextUserId = 100001;
    private int nextVideoId = 1;

    public static class User {
        public String id;
        public String mobile;
        public String password;
        public String token;
        public String user_nickname;
        public String avatar = "";
        public String signature = "";
        public int is_reg_perfect = 1;
        public String city = "";
        /** Coins, spent on gifts, paid videos and miners. */
        public long coin;
        /** Money that can be withdrawn. */
        public double money;
        /** Ids of the users this user follows, and of those it has blocked. */
        public final Set<String> follows = new LinkedHashSet<>();
        public final Set<String> blocked = new LinkedHashSet<>();
        /** Id on a sign-in platform ("<login type>:<platform id>"), and who invited this user. */
        public String plat_key;
        public String invited_by = "";
        /** Bound withdraw accounts (name, account_number) by withdraw type: "1" Alipay, "2" WeChat. */
        public final Map<String, Map<String, String>> accounts = new HashMap<>();
        /** Identity verification ("-1" none, "0" checking, "1" passed, "2" refused) and partner status. */
        public String user_auth_status = "-1";
        public String is_partner = "-1";
        public String is_open_do_not_disturb = "0";
        public String is_shop = "0";
        public String is_vip = "0";
        /** Shopping money and income waiting to be credited come from the H5 shop (not run here): stored state only. */
        public String shopping_money = "0";
        public double extension_waiting;
        public double consumption_waiting;
        /** The identity record (with the face checks it has left) and the partner application, or null. */
        public Map<String, Object> auth;
        public Map<String, String> partner;
        /** Miner coins, earned by the miners' tasks, and the miners bought. */
        public double miner_coin;
        public final List<Miner> miners = new ArrayList<>();
    }

    /** A miner a user bought: its kind (a seed "miners" row), its end (unix seconds), its tasks done. */
    public static class Miner {
        public String id;
        public JsonObject kind;
        public long end_time;
        /** "date:video id" of each task video rewarded. */
        public final Set<String> done = new HashSet<>();
    }

    public static class Video {
        public String id;
        public String uid;
        public String title = "";
        public String img = "";
        public String video_url = "";
        public int width;
        public int height;
        /** Length in seconds. */
        public int duration;
        /** Price in coins to watch; 0 is free. */
        public long coin;
        public String topic_id = "";
        public String goods_id = "";
        public String city = "";
        public String lat = "";
        public String lng = "";
        /** The advert's link ("" when not an advert) and the red packet money each viewer can claim once (0 none). */
        public String ad_url = "";
        public double red;
        public final Set<String> redTakers = new LinkedHashSet<>();
        public final long created = System.currentTimeMillis();
        /** Ids of the users who like it, and of those who bought it. */
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> buyers = new LinkedHashSet<>();
    }

    public static class Order {
        public String uid;
        /** What it pays: "auth" (the identity fee), "partner" (the partner fee), "vip" or "miner". */
        public String kind;
        public String money;
        /** What a paid order credits: the VIP plan's id or the miner coins bought ("" for a fee). */
        public String credit = "";
        /** What the pay method shows it as. */
        public String subject;
        public boolean paid;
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

    public Video newVideo(String uid) {
        Video video = new Video();
        video.id = String.valueOf(nextVideoId++);
        video.uid = uid;
        videos.put(video.id, video);
        return video;
    }

    /** The given page (from 1) of a list. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(page - 1, 0) * PAGE_SIZE;
        return from >= all.size() ? new ArrayList<T>() : all.subList(from, Math.min(from + PAGE_SIZE, all.size()));
    }

    /** Money one coin is worth when coins spent on a user turn into that user's income. */
    public static final double COIN_TO_MONEY = 0.1;
    /** The share of an invited user's income that the inviter earns as "extension" income. */
    public static final double EXTENSION_RATE = 0.1;
    /** Record types: money (income and withdrawals, the wallet's list) and shop earnings. */
    public static final int MONEY = 5;
    public static final int SHOP = 3;

    /**
     * Credits income to the user's money and records it under its source: "advert", "extension"
     * (the inviter's share of an invited user's other income), "miner" or "consumption" (from
     * viewers' gifts and paid videos).
     */
    public void income(User user, String source, String content, double money) {
        user.money += money;
        Map<String, Object> record = record(user, MONEY, content);
        record.put("source", source);
        record.put("money", String.format("%.2f", money));
        User inviter = users.get(user.invited_by);
        if (inviter != null && !"extension".equals(source)) {
            income(inviter, "extension", user.user_nickname + "的收益提成", money * EXTENSION_RATE);
        }
    }

    /**
     * Adds a record of the user's, stamped now (unix seconds), to the list of its type: MONEY, SHOP,
     * or the video prices (10) and feedback (11) that the user sets.
     */
    public Map<String, Object> record(User user, int type, String content) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("uid", user.id);
        record.put("type", type);
        record.put("content", content);
        record.put("addtime", String.valueOf(System.currentTimeMillis() / 1000));
        records.add(record);
        return record;
    }

    /** Signs the user in: a new token, which replaces the last one. */
    public String login(User user) {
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
