/*
 * Replacement for AppUpdate's DownloadManager: download() offers the update in an AlertDialog and,
 * on "update", downloads the apk over OkHttp into the app's external (else internal) cache dir on a
 * background thread, reporting to the configured OnDownloadListener on the main thread. The version
 * code and the "newer" toast are accepted but not used: the callers compare versions themselves.
 */
package com.azhon.appupdate.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadManager {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Context context;
    private String apkName;
    private String apkUrl;
    private int smallIcon;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private String apkVersionName;
    private String apkSize;
    private String apkDescription;

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * Each call makes a new manager in this stub, so nothing set on an earlier call carries over,
     * unlike AppUpdate, whose getInstance hands back one shared instance.
     */
    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setShowNewerToast(boolean show) {
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setApkSize(String apkSize) {
        this.apkSize = apkSize;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    /**
     * Shows the offer; a forced upgrade has no cancel button and can't be dismissed.
     */
    public void download() {
        final OnButtonClickListener buttons = configuration.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setIcon(smallIcon)
                .setTitle("发现新版本 " + apkVersionName)
                .setMessage("新版本大小：" + apkSize + "MB\n\n" + apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (buttons != null) {
                            buttons.onButtonClick(OnButtonClickListener.UPDATE);
                        }
                        fetch();
                    }
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (buttons != null) {
                        buttons.onButtonClick(OnButtonClickListener.CANCEL);
                    }
                }
            });
        }
        builder.show();
    }

    private void fetch() {
        final OnDownloadListener listener = configuration.getOnDownloadListener() != null
                ? configuration.getOnDownloadListener() : new OnDownloadListenerAdapter() {
        };
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        final File apk = new File(dir, apkName);
        listener.start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (Response response = CLIENT.newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final int max = (int) response.body().contentLength();
                    long step = Math.max(max / 100, 8192);
                    int total = 0;
                    int reported = 0;
                    try (InputStream in = response.body().byteStream();
                         OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            total += n;
                            if (total - reported >= step) {
                                reported = total;
                                final int progress = total;
                                MAIN.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.downloading(max, progress);
                                    }
                                });
                            }
                        }
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.done(apk);
                        }
                    });
                } catch (final IOException | RuntimeException e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.error(e);
                        }
                    });
                }
            }
        }).start();
    }
}
