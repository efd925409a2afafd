/*
 * Replacement for AppUpdate's OnDownloadListenerAdapter: an OnDownloadListener that ignores every
 * callback, for callers that override only some.
 */
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter implements OnDownloadListener {

    @Override
    public void start() {
    }

    @Override
    public void downloading(int max, int progress) {
    }

    @Override
    public void done(File apk) {
    }

    @Override
    public void error(Exception e) {
    }
}
