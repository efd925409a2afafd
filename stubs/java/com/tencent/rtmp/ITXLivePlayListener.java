/*
 * Plain stand-in for Tencent LiteAV's ITXLivePlayListener (the player can't be had here).
 */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {

    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
