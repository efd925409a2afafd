/*
 * Plain stand-in for a ShareSDK platform (the service can't be reached here): showUser() completes
 * with ACTION_USER_INFOR and the local identity in getDb(). SSO and account removal do nothing.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int ACTION_USER_INFOR = 8;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void removeAccount(boolean removeCookie) {
    }

    public PlatformDb getDb() {
        return new PlatformDb(name);
    }

    /**
     * Completes on a background thread, after the caller's current main-thread work, so a listener
     * set just after this call is the one told.
     */
    public void showUser(String account) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete(Platform.this, ACTION_USER_INFOR, new HashMap<String, Object>());
                        }
                    }
                }).start();
            }
        });
    }
}
