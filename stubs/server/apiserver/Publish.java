/*
 * Part of the API server replacement: publishing videos (the upload gate and registering uploaded
 * files as a video) and the goods a video can show.
 */
package apiserver;

import apiserver.ApiServer.Reply;
import apiserver.Store.User;
import apiserver.Store.Video;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Publish {

    static void register(ApiServer server) {
        final Store store = server.store;

        // Identity verification must have passed first when the config's upload_need_auth is "1".
        server.on("IsCanUploadVideo", req -> {
            User me = req.user();
            if ("1".equals(store.seed.getAsJsonObject("config").get("upload_need_auth").getAsString())
                    && !"1".equals(me.user_auth_status)) {
                return Reply.fail(10003, "请先完成实名认证");
            }
            return Reply.ok("");
        });

        // The duration comes in seconds.
        server.on("doAddShortVideo", req -> {
            publish(store, req, req.num("duration")).goods_id = req.str("goods_id");
            return Reply.ok("发布成功");
        });

        // The duration comes in ms; price_status 2 makes the video cost price coins.
        server.on("doUploadVideo", req -> {
            Video video = publish(store, req, req.num("duration") / 1000);
            video.coin = req.num("price_status") == 2 ? req.num("price") : 0;
            video.topic_id = req.str("topic_id");
            return Reply.ok("发布成功");
        });

        // Seeded goods whose title holds the key.
        server.on("getGoodsList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject goods : Accounts.seedList(req, store, "goods")) {
                if (goods.get("title").getAsString().contains(req.str("key"))) {
                    found.add(goods);
                }
            }
            return Reply.ok("", Store.page(found, req.num("page")));
        });
    }

    /** A new video of the signed-in user from the uploaded files' addresses. */
    private static Video publish(Store store, Req req, int duration) {
        User me = req.user();
        String title = req.need("title", "标题不能为空！");
        String img = req.need("cover_url", "封面文件路径错误！");
        String url = req.need("video_url", "视频文件路径错误！");
        Video video = store.newVideo(me.id);
        video.title = title;
        video.img = img;
        video.video_url = url;
        video.duration = duration;
        video.width = req.num("width");
        video.height = req.num("height");
        video.lat = req.str("lat");
        video.lng = req.str("lng");
        video.city = city(store, video.lat, video.lng);
        return video;
    }

    /**
     * The name of the seeded city whose centre is nearest to the coordinates, which is what the
     * city tab asks by; "" without coordinates that read as numbers.
     */
    private static String city(Store store, String lat, String lng) {
        double y;
        double x;
        try {
            y = Double.parseDouble(lat);
            x = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return "";
        }
        String city = "";
        double nearest = Double.MAX_VALUE;
        for (JsonElement each : store.seed.getAsJsonArray("cities")) {
            JsonObject centre = each.getAsJsonObject();
            double distance = Math.hypot(centre.get("lat").getAsDouble() - y, centre.get("lng").getAsDouble() - x);
            if (distance < nearest) {
                nearest = distance;
                city = centre.get("name").getAsString();
            }
        }
        return city;
    }
}
