package com.solnenix.videoline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's centred dialogs: no title, a clear window as wide as the screen and as high
 * as its content, narrowed by padding.
 */
public class BGDialogBase extends Dialog {

    public BGDialogBase(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * The window's height in pixels.
     */
    public void setHeight(int height) {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }

    /**
     * Space in pixels between the window's edges and its content.
     */
    public void padding(int left, int top, int right, int bottom) {
        getWindow().getDecorView().setPadding(left, top, right, bottom);
    }

    /**
     * The same padding on all four sides.
     */
    public void paddings(int padding) {
        padding(padding, padding, padding, padding);
    }
}
