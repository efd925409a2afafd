/*
 * Replacement for AppUpdate's OnButtonClickListener: told which button of the update dialog was
 * pressed (0 update, 1 cancel).
 */
package com.azhon.appupdate.listener;

public interface OnButtonClickListener {

    int UPDATE = 0;
    int CANCEL = 1;

    void onButtonClick(int id);
}
