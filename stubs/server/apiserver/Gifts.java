/*
 * Part of the API server replacement: the gifts (seed data), sending a gift and buying a paid
 * video, both paid with the signed-in user's coins, which become the receiver's income.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;
import apiserver.Store.Video;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class Gifts {

    static void register(ApiServer server) {
        final Store store = server.store;

        server.on("getGiftList", req -> {
            req.user();
            return Reply.ok("", Accounts.seedList(req, store, "gifts"));
        });

        // The gift goes to the author of the video named by video_id, else to to_user_id.
        server.on("doSendGift", req -> {
            User me = req.user();
            JsonObject gift = Social.seedItem(store, "gifts", req.str("gift_id"));
            if (gift == null) {
                return Reply.fail(0, "礼物不存在");
            }
            Video video = store.videos.get(req.str("video_id"));
            User to = store.users.get(video != null ? video.uid : req.str("to_user_id"));
            if (to == null) {
                return Reply.fail(0, "用户不存在");
            }
            long coin = gift.get("coin").getAsLong();
            if (me.coin < coin) {
                return Reply.fail(0, "余额不足，请先充值");
            }
            me.coin -= coin;
            store.income(to, "consumption", me.user_nickname + "送出了" + gift.get("name").getAsString(), coin * Store.COIN_TO_MONEY);
            Map<String, Object> sender = new LinkedHashMap<>();
            sender.put("id", me.id);
            sender.put("avatar", me.avatar);
            sender.put("user_nickname", me.user_nickname);
            Map<String, Object> send = new LinkedHashMap<>();
            send.put("sender", sender);
            send.put("from_msg", "送出了" + gift.get("name").getAsString());
            send.put("prop_icon", req.abs(gift.get("img").getAsString()));
            Map<String, Object> reply = Reply.ok("赠送成功");
            reply.put("send", send);
            return reply;
        });

        server.on("doBuyVideo", req -> {
            User me = req.user();
            Video video = Videos.video(store, req);
            if (video.coin <= 0 || video.uid.equals(me.id) || video.buyers.contains(me.id)) {
                return Reply.ok("已可观看");
            }
            if (me.coin < video.coin) {
                return Reply.fail(0, "余额不足，请先充值");
            }
            me.coin -= video.coin;
            store.income(store.users.get(video.uid), "consumption", me.user_nickname + "购买了视频" + video.title, video.coin * Store.COIN_TO_MONEY);
            video.buyers.add(me.id);
            return Reply.ok("购买成功");
        });
    }
}
