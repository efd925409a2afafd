package com.solnenix.videoline.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Image files.
 */
public class ImageUtils {

    /**
     * Saves the image as a PNG in the app's files and gives its path, or null when it can't be
     * written.
     */
    public static String saveUserQr(Context context, Bitmap bitmap) {
        File file = new File(context.getFilesDir(), "user_qr.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return file.getPath();
    }
}
