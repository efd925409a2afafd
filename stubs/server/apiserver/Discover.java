/*
 * Part of the API server replacement: search, banners, topics, the hot videos and the user
 * ranking, the comments and likes one's videos received, and deleting one's own video.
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

/**
 * Registers the discovery calls, each of which first resolves the requesting user through
 * req.user(). The video lists start from newest, which reverses the iteration order of
 * store.videos. The day ranking then sorts by like count with the stable List.sort, so equal
 * counts stay newest first. The author ranking sums likes per uploader. The received list walks
 * store.comments from its end, or expands each of the user's videos into one row per like. Search,
 * topics, the day ranking and the received list are paged with Store.page.
 */
class Discover {

    static void register(ApiServer server) {
        final Store store = server.store;

        // Kind 2 finds users by nickname, any other kind videos by title.
        server.on("doRequestVideoSearch", req -> {
            User me = req.user();
            String word = req.need("key_word", "请输入搜索内容");
            if (req.num("type") == 2) {
                List<String> ids = new ArrayList<>();
                for (User user : store.users.values()) {
                    if (user.user_nickname.contains(word)) {
                        ids.add(user.id);
                    }
                }
                return Social.list(Social.users(req, store, Store.page(ids, req.num("page"))));
            }
            List<Video> found = new ArrayList<>();
            for (Video video : newest(store)) {
                if (video.title.contains(word)) {
                    found.add(video);
                }
            }
            return Reply.ok("", Videos.videoList(store, me, Store.page(found, req.num("page"))));
        });

        server.on("getRollImage", req -> {
            req.user();
            return Reply.ok("", Accounts.seedList(req, store, "banners"));
        });

        server.on("doRequestGetTopicList", req -> {
            req.user();
            List<JsonObject> topics = Accounts.seedList(req, store, "topics");
            for (JsonObject topic : topics) {
                int count = 0;
                for (Video video : store.videos.values()) {
                    count += video.topic_id.equals(topic.get("id").getAsString()) ? 1 : 0;
                }
                topic.addProperty("count", String.valueOf(count));
            }
            return Social.list(Store.page(topics, req.num("page")));
        });

        // The most liked videos first; equal ones newest first.
        server.on("doRequestGetDayOrderVideo", req -> {
            User me = req.user();
            List<Video> videos = newest(store);
            videos.sort((a, b) -> b.likes.size() - a.likes.size());
            return Social.list(Videos.videoList(store, me, Store.page(videos, req.num("page"))));
        });

        // The authors of videos by the likes their videos received, most first (follow_num).
        server.on("doGetVideoFollowUserRanking", req -> {
            req.user();
            Map<String, Integer> likes = new LinkedHashMap<>();
            for (Video video : store.videos.values()) {
                likes.merge(video.uid, video.likes.size(), Integer::sum);
            }
            List<String> ids = new ArrayList<>(likes.keySet());
            ids.sort((a, b) -> likes.get(b) - likes.get(a));
            List<Map<String, Object>> rows = Social.users(req, store, ids);
            for (Map<String, Object> row : rows) {
                row.put("follow_num", String.valueOf(likes.get(row.get("id"))));
            }
            return Social.list(rows);
        });

        // The comments ("comment") or the likes (any other type) on the user's videos, newest first.
        server.on("doGetSelfCommentFollowList", req -> {
            User me = req.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            if ("comment".equals(req.str("type"))) {
                for (int i = store.comments.size() - 1; i >= 0; i--) {
                    Map<String, Object> comment = store.comments.get(i);
                    Video video = store.videos.get(comment.get("video_id"));
                    if (video != null && video.uid.equals(me.id)) {
                        rows.add(received(req, store, video, comment.get("uid"), comment.get("content"), comment.get("addtime")));
                    }
                }
            } else {
                for (Video video : newest(store)) {
                    if (video.uid.equals(me.id)) {
                        for (String uid : video.likes) {
                            rows.add(received(req, store, video, uid, "", ""));
                        }
                    }
                }
            }
            return Social.list(Store.page(rows, req.num("page")));
        });

        server.on("doDeleteVideoFile", req -> {
            User me = req.user();
            Video video = store.videos.get(req.str("video_id"));
            if (video == null || !video.uid.equals(me.id)) {
                return Reply.fail(0, "只能删除自己的视频");
            }
            store.videos.remove(video.id);
            return Reply.ok("删除成功");
        });
    }

    /** The video, with a comment or like on it by the user uid. */
    private static Map<String, Object> received(Req req, Store store, Video video, Object uid, Object content, Object time) {
        User user = store.users.get(uid);
        Map<String, Object> row = Videos.videoData(store, user, video);
        row.put("video_id", video.id);
        row.put("avatar", req.abs(user.avatar));
        row.put("user_nickname", user.user_nickname);
        row.put("content", content);
        row.put("time_format", time);
        return row;
    }

    /** All videos, newest first. */
    private static List<Video> newest(Store store) {
        List<Video> all = new ArrayList<>(store.videos.values());
        Collections.reverse(all);
        return all;
    }
}
