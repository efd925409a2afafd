package com.solnenix.video.camera;

import com.solnenix.videoline.CuckooApplication;

import java.io.File;

/**
 * Where the liveness check keeps the frames it passes.
 */
public class PicUtils {

    public static final String FACE_PIC_DIR = new File(CuckooApplication.getInstances().getCacheDir(), "face").getPath();
}
