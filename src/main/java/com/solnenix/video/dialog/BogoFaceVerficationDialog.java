/*
 * A dialog showing the face check's tips and terms; its only button closes it.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.BGDialogBase;

/**
 * Tips and terms of the face check.
 */
public class BogoFaceVerficationDialog extends BGDialogBase {

    public BogoFaceVerficationDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_face_verification);
        // 30dp of side padding, set through the base dialog's padding helper.
        padding(ConvertUtils.dp2px(30), 0, ConvertUtils.dp2px(30), 0);
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
