/*
 * A bottom sheet for picking a map app. The picked item's id string is passed to OnItemMenuClick,
 * and cancel closes the sheet without reporting anything.
 */
package com.solnenix.video.dialog;

import android.app.Activity;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import com.huijiashop.video.R;

/**
 * Map choice for a navigation: reports "1" (Gaode), "2" (Tencent) or "3" (Baidu) and closes.
 */
public class BogoNavigationDialog extends BottomSheetDialog {
    private OnItemMenuClick onItemMenuClick;

    public BogoNavigationDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_navigation);
        choice(R.id.tv_gaode, "1");
        choice(R.id.tv_tencent, "2");
        choice(R.id.tv_baidu, "3");
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnItemMenuClick(OnItemMenuClick onItemMenuClick) {
        this.onItemMenuClick = onItemMenuClick;
    }

    /**
     * Shared by all three map rows. It closes the sheet and then passes itemId, so
     * setOnItemMenuClick must be called before a row is tapped.
     */
    private void choice(int viewId, final String itemId) {
        findViewById(viewId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                onItemMenuClick.onItemClick(itemId);
            }
        });
    }

    public interface OnItemMenuClick {
        void onItemClick(String itemId);
    }
}
