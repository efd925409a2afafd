/*
 * Replacement for PictureSelector's selection builder: opens the system picker
 * (ACTION_GET_CONTENT) for images or videos and asks for a result.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

public class PictureSelectionModel {

    private final Activity activity;
    private final int mimeType;
    private boolean multiple;

    PictureSelectionModel(Activity activity, int mimeType) {
        this.activity = activity;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel selectionMode(int mode) {
        multiple = mode != PictureConfig.SINGLE;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        multiple = max > 1;
        return this;
    }

    /**
     * Accepted for the call chain: the system picker shows its own previews.
     */
    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType == PictureMimeType.ofVideo() ? "video/*" : "image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, requestCode);
    }
}
