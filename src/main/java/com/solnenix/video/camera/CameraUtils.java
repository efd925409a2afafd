package com.solnenix.video.camera;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Arrays;

/**
 * The front camera's preview frames (NV21), handed to one callback. The camera is a device: when
 * none can be opened (as on a host without one) a plain grey frame is handed over every
 * FRAME_MS instead, so the screens that read frames carry on.
 */
public class CameraUtils {

    private static final long FRAME_MS = 300;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The size of the frames handed over. */
    static int previewWidth = 320;
    static int previewHeight = 240;

    private static int cameraId = -1;
    private static int orientation;
    private static Camera camera;
    private static Camera.PreviewCallback callback;
    private static final Runnable GREY_FRAME = new Runnable() {
        @Override
        public void run() {
            byte[] frame = new byte[previewWidth * previewHeight * 3 / 2];
            Arrays.fill(frame, (byte) 128);
            MAIN.postDelayed(this, FRAME_MS);
            callback.onPreviewFrame(frame, null);
        }
    };

    /**
     * Picks the front camera (else the last one) and works out how far its picture must turn to
     * stand upright on the activity's screen.
     */
    public static int calculateCameraPreviewOrientation(Activity activity) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            cameraId = i;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                break;
            }
        }
        if (cameraId < 0) {
            return orientation = 0;
        }
        int degrees = activity.getWindowManager().getDefaultDisplay().getRotation() * 90;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            orientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            orientation = (info.orientation - degrees + 360) % 360;
        }
        return orientation;
    }

    public static void setPreviewCallback(Camera.PreviewCallback previewCallback) {
        callback = previewCallback;
    }

    /**
     * Opens the camera and starts handing over frames.
     */
    public static void startPreview() {
        if (camera != null) {
            return;
        }
        if (cameraId >= 0) {
            try {
                camera = Camera.open(cameraId);
                Camera.Parameters parameters = camera.getParameters();
                Camera.Size size = parameters.getSupportedPreviewSizes().get(0);
                for (Camera.Size each : parameters.getSupportedPreviewSizes()) {
                    if (each.width * each.height < size.width * size.height) {
                        size = each;
                    }
                }
                previewWidth = size.width;
                previewHeight = size.height;
                parameters.setPreviewSize(size.width, size.height);
                parameters.setPreviewFormat(ImageFormat.NV21);
                camera.setParameters(parameters);
                camera.setDisplayOrientation(orientation);
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.setPreviewCallback(callback);
                camera.startPreview();
                return;
            } catch (RuntimeException | IOException e) {
                if (camera != null) {
                    camera.release();
                    camera = null;
                }
            }
        }
        MAIN.removeCallbacks(GREY_FRAME);
        MAIN.postDelayed(GREY_FRAME, FRAME_MS);
    }

    /**
     * Stops the frames and frees the camera.
     */
    public static void stopPreview() {
        MAIN.removeCallbacks(GREY_FRAME);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
