/*
 * Plain stand-in for the video-recording module's Constant (the recorder needs a camera): the
 * folder under external storage where its files live.
 */
package com.bgvideorecord.lky.bgvideorecord;

import android.os.Environment;

import java.io.File;

public final class Constant {

    public static final String PIC_FILE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "bgvideorecord";

    private Constant() {
    }
}
