/*
 * A dialog shown when a face check fails. It states how many attempts are left and offers two
 * buttons that report a choice through OnItemClick.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.BGDialogBase;

/**
 * A failed face check with attempts left: "give up" reports 0, "try again" reports 1; either
 * closes the dialog.
 */
public class BogoFaceVerCountDialog extends BGDialogBase {
    private OnItemClick onItemClick;

    public BogoFaceVerCountDialog(Context context, int attemptsLeft) {
        super(context);
        setContentView(R.layout.dialog_face_ver_count);
        padding(ConvertUtils.dp2px(40), 0, ConvertUtils.dp2px(40), 0);
        ((TextView) findViewById(R.id.tv_content)).setText("人脸验证未通过，您还有" + attemptsLeft + "次机会");
        // Each button closes the dialog before it reports its choice, so the listener runs with
        // the dialog already gone. setOnItemClick must be called before either button is tapped.
        choice(R.id.tv_cancel, 0);
        choice(R.id.tv_retry, 1);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    private void choice(int viewId, final int position) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onItemClick.onMenuClick(position);
            }
        });
    }

    public interface OnItemClick {
        void onMenuClick(int position);
    }
}
