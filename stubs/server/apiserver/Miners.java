/*
 * Part of the API server replacement: the miners for sale (seed data), bought with coins; each
 * user's miners and their task videos, which reward miner coins once a day each; and the miner
 * coins, bought, converted to money at the seed rate or transferred to another user.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.Miner;
import apiserver.Store.User;
import apiserver.Store.Video;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Miners {

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("getMinersList", req -> {
            req.user();
            return Reply.ok("", Accounts.seedList(req, store, "miners"));
        });

        server.on("buyMiner", req -> {
            User me = req.user();
            JsonObject kind = Social.seedItem(store, "miners", req.str("miner_id"));
            if (kind == null) {
                return Reply.fail(0, "矿机不存在");
            }
            if (me.coin < kind.get("coin").getAsLong()) {
                return Reply.fail(0, "余额不足，请先充值");
            }
            me.coin -= kind.get("coin").getAsLong();
            Miner miner = new Miner();
            miner.id = String.valueOf(me.miners.size() + 1);
            miner.kind = kind;
            miner.end_time = now() + kind.get("days").getAsLong() * 86400;
            me.miners.add(miner);
            return Reply.ok("购买成功");
        });

        // A row is the miner's kind (its id) with the user's miner as miner_id.
        server.on("getMyMinersList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Miner miner : req.user().miners) {
                JsonObject row = Accounts.absolute(req, miner.kind.deepCopy());
                row.addProperty("miner_id", miner.id);
                row.addProperty("end_time", String.valueOf(miner.end_time));
                rows.add(row);
            }
            return Reply.ok("", rows);
        });

        server.on("getMinersTaskList", req -> {
            User me = req.user();
            for (Miner miner : me.miners) {
                if (miner.id.equals(req.str("miner_id"))) {
                    List<Map<String, Object>> rows = Videos.videoList(store, me, Store.page(tasks(store, miner), req.num("page")));
                    rows.forEach(row -> row.put("is_look", miner.done.contains(today(row.get("id"))) ? "1" : "0"));
                    return Reply.ok("", rows);
                }
            }
            return Reply.fail(0, "矿机不存在");
        });

        // Each running miner that has the video as a task rewards it once a day.
        server.on("commitMinerTask", req -> {
            User me = req.user();
            if (!"1".equals(me.user_auth_status)) {
                return Reply.fail(10003, "请先完成实名认证");
            }
            Video video = store.videos.get(req.str("video_id"));
            double reward = 0;
            for (Miner miner : taskMiners(store, me, video)) {
                if (miner.done.add(today(video.id))) {
                    reward += miner.kind.get("profit").getAsDouble() / miner.kind.get("task").getAsInt();
                }
            }
            if (reward == 0) {
                return Reply.fail(0, "没有可完成的任务");
            }
            me.miner_coin += reward;
            return Reply.ok("任务完成，获得" + coins(reward) + "矿币");
        });

        server.on("minerIncome", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("switch_on", store.seed.get("miner_switch_on").getAsString());
            data.put("miner_coin", coins(req.user().miner_coin));
            return Reply.ok("", data);
        });

        // Money per miner coin, both when converting and when buying miner coins.
        server.on("conversionCommission", req -> {
            req.user();
            return Reply.ok("", store.seed.get("miner_rate").getAsString());
        });

        server.on("submitConversion", req -> {
            User me = req.user();
            store.income(me, "miner", "矿币转换", take(me, req) * store.seed.get("miner_rate").getAsDouble());
            return Reply.ok("转换成功");
        });

        server.on("transferMinerCommission", req -> Reply.ok("", coins(req.user().miner_coin)));

        server.on("submitTransfer", req -> {
            User me = req.user();
            User to = store.users.get(req.str("to_user_id"));
            if (to == null) {
                return Reply.fail(0, "用户不存在");
            }
            // Taken before the receiver's balance is read, so a transfer to oneself creates no coins.
            double amount = take(me, req);
            to.miner_coin += amount;
            return Reply.ok("转让成功");
        });

        server.on("getPayMinersList", req -> {
            req.user();
            return Reply.ok("", store.seed.getAsJsonArray("pay_menu"));
        });

        // An order for the amount of miner coins; it stays unpaid until the pay method reports payment.
        server.on("PayMiners", req -> {
            User me = req.user();
            double amount = amount(req);
            double money = amount * store.seed.get("miner_rate").getAsDouble();
            JsonObject pay = Social.seedItem(store, "pay_menu", req.str("pay_id"));
            if (pay == null) {
                return Reply.fail(0, "支付方式不存在");
            }
            return Social.order(store, me, "miner", coins(amount), pay, String.format("%.2f", money), "购买矿币");
        });
    }

    /** The video's is_miner (a task of a running miner of the user) and miner_reward ("0" while one would reward it). */
    static void taskState(Store store, User me, Video video, Map<String, Object> data) {
        List<Miner> miners = taskMiners(store, me, video);
        data.put("is_miner", miners.isEmpty() ? "0" : "1");
        data.put("miner_reward", "1");
        for (Miner miner : miners) {
            if (!miner.done.contains(today(video.id))) {
                data.put("miner_reward", "0");
            }
        }
    }

    /** A miner's task videos: the first ones on the server, as many as its kind's task count. */
    private static List<Video> tasks(Store store, Miner miner) {
        List<Video> all = new ArrayList<>(store.videos.values());
        return all.subList(0, Math.min(miner.kind.get("task").getAsInt(), all.size()));
    }

    /** The user's running miners that have the video among their tasks. */
    private static List<Miner> taskMiners(Store store, User me, Video video) {
        List<Miner> found = new ArrayList<>();
        for (Miner miner : me.miners) {
            if (miner.end_time > now() && tasks(store, miner).contains(video)) {
                found.add(miner);
            }
        }
        return found;
    }

    /** The amount field taken from the user's miner coins; refused when more than they have. */
    private static double take(User me, Req req) {
        double amount = amount(req);
        if (amount > me.miner_coin) {
            throw new Reply.Fail(0, "矿币不足");
        }
        me.miner_coin -= amount;
        return amount;
    }

    /** The amount field, refused unless a number above 0. */
    private static double amount(Req req) {
        try {
            double amount = Double.parseDouble(req.str("amount"));
            if (amount > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Reply.Fail(0, "请输入正确的数量");
    }

    /** A task's key in Miner.done: today's date and the video's id. */
    private static String today(Object videoId) {
        return LocalDate.now() + ":" + videoId;
    }

    private static String coins(double coins) {
        return String.format("%.2f", coins);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }
}
