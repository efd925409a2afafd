package com.solnenix.videoline.helper;

import android.graphics.Bitmap;

import com.solnenix.videoline.CuckooApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files.
 */
public class ImageUtil {

    /**
     * Saves the image as a JPEG named name + ".jpg" in the app's cache and gives the file, or null
     * when it can't be written.
     */
    public static File getSaveFile(Bitmap bitmap, String name) {
        File file = new File(CuckooApplication.getInstances().getCacheDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return file;
    }
}
