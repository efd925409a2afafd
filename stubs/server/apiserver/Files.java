/*
 * Part of the API server replacement: uploads, kept in memory in place of the cloud storage and
 * served back under /files/.
 */
package apiserver;

import apiserver.ApiServer.Reply;

import java.util.ArrayList;
import java.util.List;

class Files {

    static void register(ApiServer server) {
        final Store store = server.store;

        // Files come as file0, file1, ...; each is stored as <dir>/<number><extension> and the
        // reply lists their addresses in that order.
        server.on("uploadFile", req -> {
            req.user();
            String dir = req.str("dir").isEmpty() ? "" : req.str("dir") + "/";
            List<String> urls = new ArrayList<>();
            for (int i = 0; req.files.containsKey("file" + i); i++) {
                String name = req.fileNames.get("file" + i);
                String key = dir + (store.files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
                store.files.put(key, req.files.get("file" + i));
                urls.add(req.abs("/files/" + key));
            }
            return urls.isEmpty() ? Reply.fail(0, "请选择上传的文件") : Reply.ok("上传成功", urls);
        });
    }
}
