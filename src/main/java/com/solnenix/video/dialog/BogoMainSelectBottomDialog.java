/*
 * A bottom sheet for choosing what to publish. Each choice posts a BogoUploadVideoEvent on the
 * default EventBus with its type number, and cancel just closes the sheet.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.huijiashop.video.R;
import com.solnenix.video.event.BogoUploadVideoEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Publish menu: pick a video, record one or publish a dynamic. A choice posts
 * BogoUploadVideoEvent with its type (0, 1, 2) and closes the sheet.
 */
public class BogoMainSelectBottomDialog extends BottomSheetDialog {

    public BogoMainSelectBottomDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_main_select);
        choice(R.id.tv_select_video, 0);
        choice(R.id.tv_record, 1);
        choice(R.id.tv_dynamic, 2);
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void choice(int viewId, final int type) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event goes out before dismiss, so subscribers on the default bus get the
                // type (0, 1 or 2) even though the sheet is closing.
                EventBus.getDefault().post(new BogoUploadVideoEvent(type));
                dismiss();
            }
        });
    }
}
