package com.solnenix.video.camera;

import android.graphics.Bitmap;

import com.solnenix.video.ui.BogoLiveDetectionActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Plain stand-in for the face-liveness SDK's action check (the SDK can't be had here). On the
 * first frame it asks for the action that BogoLiveDetectionActivity.action names; once checking
 * is switched on (setAction(true)) it passes the next frame, saved as a grey JPEG in
 * PicUtils.FACE_PIC_DIR, and waits for restart().
 */
public class FaceLiveActionManager {

    private static FaceLiveActionManager instance;

    private LiveActionCallback callback;
    private boolean asked;
    private boolean checking;
    private boolean done;

    public interface LiveActionCallback {
        void onShowAction(String title);

        /**
         * filename is the saved frame's name in PicUtils.FACE_PIC_DIR.
         */
        void onShowResult(boolean success, String msg, String filename);
    }

    public static synchronized FaceLiveActionManager getInstance() {
        if (instance == null) {
            instance = new FaceLiveActionManager();
        }
        return instance;
    }

    public synchronized void setActionCallback(LiveActionCallback callback) {
        this.callback = callback;
    }

    /**
     * Checks one preview frame (NV21).
     */
    public synchronized void start(byte[] frame) {
        if (callback == null || done) {
            return;
        }
        if (!asked) {
            asked = true;
            callback.onShowAction(title(BogoLiveDetectionActivity.action));
        } else if (checking) {
            done = true;
            String name = save(frame);
            callback.onShowResult(name != null, name != null ? "检测通过" : "检测失败，请重试", name);
        }
    }

    /**
     * Switches checking of the asked action on or off.
     */
    public synchronized void setAction(boolean on) {
        checking = on;
    }

    /**
     * Starts over: the next frame asks for the action again.
     */
    public synchronized void restart() {
        asked = false;
        checking = false;
        done = false;
    }

    public synchronized void stop() {
        restart();
        callback = null;
    }

    private static String title(String action) {
        switch (action) {
            case "blink":
                return "请眨眨眼";
            case "mouth":
                return "请张张嘴";
            case "shake":
                return "请左右摇头";
            default:
                return "请上下点头";
        }
    }

    /**
     * Saves the frame's brightness (its NV21 Y plane) as a grey JPEG and gives its name.
     */
    private static String save(byte[] frame) {
        int width = CameraUtils.previewWidth;
        int height = CameraUtils.previewHeight;
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            int y = frame[i] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        File dir = new File(PicUtils.FACE_PIC_DIR);
        dir.mkdirs();
        String name = "face_" + System.currentTimeMillis() + ".jpg";
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
            return name;
        } catch (IOException e) {
            return null;
        }
    }
}
