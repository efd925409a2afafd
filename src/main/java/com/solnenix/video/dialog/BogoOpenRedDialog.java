/*
 * A dialog showing the amount a red packet gave, with a close button.
 */
package com.solnenix.video.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.huijiashop.video.R;
import com.solnenix.videoline.dialog.BGDialogBase;

/**
 * Opened red packet: shows the amount it gave.
 */
public class BogoOpenRedDialog extends BGDialogBase {

    public BogoOpenRedDialog(Context context, String amount) {
        super(context);
        setContentView(R.layout.dialog_open_red);
        // Applies 60dp through the base dialog's single-value paddings helper, unlike the
        // side-only padding used by the other dialogs.
        paddings(ConvertUtils.dp2px(60));
        ((TextView) findViewById(R.id.tv_amount)).setText(amount);
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
