/*
 * Part of the API server replacement: the video lists and one video's details.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;
import apiserver.Store.Video;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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

        server.on("doGetVideo", req -> {
            User me = req.user();
            Video video = store.videos.get(req.str("video_id"));
            if (video == null) {
                return Reply.fail(0, "视频不存在");
            }
            return Reply.ok("", videoData(store, me, video));
        });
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
        Miners.taskState(store, me, video, data);
        return data;
    }
}
