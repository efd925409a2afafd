/*
 * Part of the API server replacement: the video lists, one video's details, likes, comments and
 * red packets, following users and their home pages.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;
import apiserver.Store.Video;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Videos {

    static void register(ApiServer server) {
        final Store store = server.store;

        // getVideoNewList (kinds like and m_user_video) reads the same lists.
        ApiServer.Handler indexList = req -> {
            User me = req.user();
            String type = req.str("type");
            String other = req.str("to_user_id").isEmpty() ? me.id : req.str("to_user_id");
            List<Video> found = new ArrayList<>();
            for (Video video : store.videos.values()) {
                boolean match;
                switch (type) {
                    case "attention":
                        match = me.follows.contains(video.uid);
                        break;
                    case "city":
                        match = req.str("city").isEmpty() || req.str("city").equals(video.city);
                        break;
                    case "topic":
                        match = req.str("topic_id").equals(video.topic_id);
                        break;
                    case "self":
                        match = video.uid.equals(me.id);
                        break;
                    case "like":
                        match = video.likes.contains(other);
                        break;
                    case "buy":
                        match = video.buyers.contains(me.id);
                        break;
                    case "m_user_video":
                        match = video.uid.equals(other);
                        break;
                    default:
                        match = true;
                }
                if (match && !me.blocked.contains(video.uid)) {
                    found.add(video);
                }
            }
            Collections.reverse(found);
            return Reply.ok("", videoList(store, me, Store.page(found, req.num("page"))));
        };
        server.on("getVideoIndexList", indexList);
        server.on("getVideoNewList", indexList);

        server.on("doGetVideo", req -> Reply.ok("", videoData(store, req.user(), video(store, req))));

        server.on("doFollowVideo", req -> {
            User me = req.user();
            return toggle(video(store, req).likes, me.id, "点赞成功", "已取消点赞");
        });

        // follow tells whether the user is followed now.
        server.on("doLoveTheUser", req -> {
            User me = req.user();
            User other = Social.other(store, req);
            if (other == me) {
                return Reply.fail(0, "不能关注自己");
            }
            Map<String, Object> reply = toggle(me.follows, other.id, "关注成功", "已取消关注");
            reply.put("follow", me.follows.contains(other.id) ? 1 : 0);
            return reply;
        });

        server.on("getUserHomePageInfo", req -> {
            User me = req.user();
            User other = Social.other(store, req);
            int fans = 0;
            for (User each : store.users.values()) {
                fans += each.follows.contains(other.id) ? 1 : 0;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("avatar", req.abs(other.avatar));
            data.put("user_nickname", other.user_nickname);
            data.put("address", other.city);
            data.put("attention", me.follows.contains(other.id) ? "1" : "0");
            data.put("attention_fans", String.valueOf(fans));
            data.put("attention_all", String.valueOf(other.follows.size()));
            data.put("is_black", me.blocked.contains(other.id) ? 1 : 0);
            // A user's shop has the user's id; the bottom buttons are for another user's page.
            data.put("is_shop", other.is_shop);
            data.put("shop_id", other.id);
            data.put("is_vip", other.is_vip);
            data.put("is_visible_bottom_btn", other == me ? "0" : "1");
            return Reply.ok("", data);
        });

        // Newest first.
        server.on("doRequestGetVideoComment", req -> {
            req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> comment : Store.page(comments(store, video(store, req)), req.num("page"))) {
                User author = store.users.get(comment.get("uid"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", req.abs(author.avatar));
                row.put("user_nickname", author.user_nickname);
                row.put("content", comment.get("content"));
                row.put("time_format", comment.get("addtime"));
                list.add(row);
            }
            return Social.list(list);
        });

        server.on("doRequestAddVideoComment", req -> {
            User me = req.user();
            Video video = video(store, req);
            Map<String, Object> comment = Social.row(me.id, req.need("content", "请填写评论内容"));
            comment.put("video_id", video.id);
            store.comments.add(comment);
            return Reply.ok("评论成功");
        });

        // The red packet of a video watched to the end, once per viewer, as advert income.
        server.on("getVideoRed", req -> {
            User me = req.user();
            Video video = video(store, req);
            if (video.red <= 0 || video.redTakers.contains(me.id)) {
                return Reply.fail(0, "没有可领取的红包");
            }
            if (!"1".equals(me.user_auth_status)) {
                return Reply.fail(10003, "请先完成实名认证");
            }
            video.redTakers.add(me.id);
            store.income(me, "advert", "视频红包", video.red);
            return Reply.ok("领取成功", String.format("%.2f", video.red));
        });
    }

    /** Puts the id in the set, or takes it out when it is there; the reply says which. */
    static Map<String, Object> toggle(Set<String> set, String id, String added, String removed) {
        if (set.remove(id)) {
            return Reply.ok(removed);
        }
        set.add(id);
        return Reply.ok(added);
    }

    /** The video named by video_id, else the call is refused. */
    static Video video(Store store, Req req) {
        Video video = store.videos.get(req.str("video_id"));
        if (video == null) {
            throw new Reply.Fail(0, "视频不存在");
        }
        return video;
    }

    private static List<Map<String, Object>> comments(Store store, Video video) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> comment : store.comments) {
            if (video.id.equals(comment.get("video_id"))) {
                found.add(0, comment);
            }
        }
        return found;
    }

    static List<Map<String, Object>> videoList(Store store, User me, List<Video> videos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Video video : videos) {
            list.add(videoData(store, me, video));
        }
        return list;
    }

    /** A video as the app reads it, seen by the given user. */
    static Map<String, Object> videoData(Store store, User me, Video video) {
        User author = store.users.get(video.uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", video.id);
        data.put("uid", video.uid);
        data.put("title", video.title);
        data.put("img", video.img);
        data.put("video_url", video.video_url);
        data.put("width", video.width);
        data.put("height", video.height);
        data.put("video_duration", String.valueOf(video.duration));
        data.put("avatar", author.avatar);
        data.put("user_nickname", author.user_nickname);
        data.put("follow_num", String.valueOf(video.likes.size()));
        data.put("is_follow", video.likes.contains(me.id) ? "1" : "0");
        data.put("is_follow_user", me.follows.contains(video.uid) ? 1 : 0);
        data.put("coin", String.valueOf(video.coin));
        data.put("is_pay", video.coin > 0 && !video.uid.equals(me.id) && !video.buyers.contains(me.id) ? "1" : "0");
        data.put("comment_count", String.valueOf(comments(store, video).size()));
        JsonObject topic = Social.seedItem(store, "topics", video.topic_id);
        data.put("topic_name", topic == null ? "" : topic.get("name").getAsString());
        data.put("is_ad", video.ad_url.isEmpty() ? 0 : 1);
        data.put("ad_url", video.ad_url);
        data.put("is_red_reward", video.red > 0 ? "1" : "0");
        data.put("is_look", video.redTakers.contains(me.id) ? "1" : "0");
        // The goods' shop is at the author's verified address.
        data.put("is_shop", video.goods_id.isEmpty() ? "0" : "1");
        Map<String, Object> shop = new LinkedHashMap<>();
        shop.put("gid", video.goods_id);
        for (String key : new String[]{"province", "city", "county"}) {
            shop.put(key, author.auth == null ? "" : author.auth.get(key));
        }
        data.put("shop", shop);
        Miners.taskState(store, me, video, data);
        return data;
    }
}
