/*
 * Plain stand-in for Umeng link's UMLinkListener (the link service can't be had here).
 */
package com.umeng.umlink;

import android.net.Uri;

import java.util.HashMap;

public interface UMLinkListener {

    void onLink(String path, HashMap<String, String> queryParams);

    void onInstall(HashMap<String, String> params, Uri uri);

    void onError(String error);
}
