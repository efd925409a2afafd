/*
 * Plain stand-in for the video-recording module's RecordVideoActivity (recording needs a camera,
 * which can't be had here): says so; back closes it. Must be declared in the manifest.
 */
package com.bgvideorecord.lky.bgvideorecord.record;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class RecordVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("录制视频需要摄像头，本设备无法录制");
        setContentView(text);
    }
}
