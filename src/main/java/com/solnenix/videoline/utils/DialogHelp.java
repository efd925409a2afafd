package com.solnenix.videoline.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Ready-made dialogs.
 */
public class DialogHelp {

    /**
     * A list of choices; the listener gets the index of the one tapped.
     */
    public static AlertDialog.Builder getSelectDialog(Context context, String[] items, DialogInterface.OnClickListener listener) {
        return new AlertDialog.Builder(context).setItems(items, listener);
    }
}
