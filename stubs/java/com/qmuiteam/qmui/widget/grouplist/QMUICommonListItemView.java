/*
 * Replacement for QMUI 1.x's QMUICommonListItemView (not served for the support library): a
 * settings row with a title, a detail text and an optional chevron.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class QMUICommonListItemView extends LinearLayout {

    public static final int ACCESSORY_TYPE_CHEVRON = 1;

    private final TextView textView;
    private final TextView detailView;
    private final TextView chevron;

    public QMUICommonListItemView(Context context) {
        super(context);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(padding * 7 / 2);
        setPadding(padding, 0, padding, 0);
        setBackgroundColor(Color.WHITE);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        detailView = new TextView(context);
        detailView.setTextColor(Color.GRAY);
        chevron = new TextView(context);
        chevron.setText("\u203A");
        chevron.setTextColor(Color.GRAY);
        chevron.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        chevron.setPadding(padding / 2, 0, 0, 0);
        chevron.setVisibility(GONE);
        addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(detailView);
        addView(chevron);
    }

    public TextView getTextView() {
        return textView;
    }

    public void setDetailText(CharSequence text) {
        detailView.setText(text);
    }

    /**
     * ACCESSORY_TYPE_CHEVRON shows the chevron at the row's end; any other type hides it.
     */
    public void setAccessoryType(int type) {
        chevron.setVisibility(type == ACCESSORY_TYPE_CHEVRON ? View.VISIBLE : View.GONE);
    }
}
