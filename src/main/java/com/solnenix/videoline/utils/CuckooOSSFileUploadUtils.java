package com.solnenix.videoline.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.callback.StringCallback;
import com.solnenix.video.videoupload.TXUGCPublishTypeDef;
import com.solnenix.videoline.api.Api;
import com.solnenix.videoline.manage.SaveData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Uploads files to the app's server, which stores them and serves them back by address, in place
 * of the cloud storage. Results come on the main thread.
 */
public class CuckooOSSFileUploadUtils {

    private static final String VIDEO_DIR = "video";

    public interface CuckooQiniuFileUploadCallback {
        /**
         * The addresses of the uploaded files in their order; empty when the upload failed.
         */
        void onUploadFileSuccess(List<String> urls);
    }

    public CuckooOSSFileUploadUtils() {
    }

    /**
     * type names the cloud storage the app was made for; every type goes to the app's server.
     */
    public CuckooOSSFileUploadUtils(String type) {
    }

    public void uploadFileLocalMedia(String dir, List<LocalMedia> media, CuckooQiniuFileUploadCallback callback) {
        List<File> files = new ArrayList<>();
        for (LocalMedia each : media) {
            files.add(new File(each.getPath()));
        }
        uploadFile(dir, files, callback);
    }

    public void uploadFile(String dir, List<File> files, final CuckooQiniuFileUploadCallback callback) {
        Api.uploadFile(SaveData.getInstance().getId(), SaveData.getInstance().getToken(), dir, files, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                JSONObject reply = JSON.parseObject(s);
                callback.onUploadFileSuccess(reply.getIntValue("code") == 1
                        ? reply.getJSONArray("data").toJavaList(String.class) : new ArrayList<String>());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                callback.onUploadFileSuccess(new ArrayList<String>());
            }
        });
    }

    /**
     * Uploads a video and its cover. videoId is the name the server stored the video under.
     */
    public void uploadVideoFileTencentOss(String videoPath, String coverPath, final TXUGCPublishTypeDef.ITXVideoPublishListener listener) {
        uploadFile(VIDEO_DIR, Arrays.asList(new File(videoPath), new File(coverPath)), new CuckooQiniuFileUploadCallback() {
            @Override
            public void onUploadFileSuccess(List<String> urls) {
                TXUGCPublishTypeDef.TXPublishResult result = new TXUGCPublishTypeDef.TXPublishResult();
                if (urls.size() == 2) {
                    result.videoURL = urls.get(0);
                    result.coverURL = urls.get(1);
                    String name = result.videoURL.substring(result.videoURL.lastIndexOf('/') + 1);
                    result.videoId = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
                } else {
                    result.retCode = -1;
                    result.descMsg = "文件上传失败";
                }
                listener.onPublishComplete(result);
            }
        });
    }
}
