/*
 * Replacement for PictureSelector's PictureConfig: the selection mode constant the app passes.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
