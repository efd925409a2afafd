/*
 * Replacement for QMUI 1.x's QMUIGroupListView (not served for the support library): a vertical
 * list of sections of settings rows.
 */
package com.qmuiteam.qmui.widget.grouplist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical LinearLayout to which each Section adds, in order, a blank view 32 dp high unless
 * turned off, then its rows at full width; rows get only their text and click listener.
 */
public class QMUIGroupListView extends LinearLayout {

    public QMUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public QMUICommonListItemView createItemView(CharSequence text) {
        QMUICommonListItemView item = new QMUICommonListItemView(getContext());
        item.getTextView().setText(text);
        return item;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    /**
     * Rows added to a group list together, below a blank title-high gap unless that is turned off.
     */
    public static class Section {
        private final Context context;
        private final List<QMUICommonListItemView> items = new ArrayList<>();
        private boolean useTitleViewForSpace = true;

        Section(Context context) {
            this.context = context;
        }

        public Section setUseTitleViewForSectionSpace(boolean useTitleViewForSpace) {
            this.useTitleViewForSpace = useTitleViewForSpace;
            return this;
        }

        public Section addItemView(QMUICommonListItemView item, View.OnClickListener listener) {
            item.setOnClickListener(listener);
            items.add(item);
            return this;
        }

        public void addTo(QMUIGroupListView groupListView) {
            if (useTitleViewForSpace) {
                int height = (int) (32 * context.getResources().getDisplayMetrics().density);
                groupListView.addView(new View(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            }
            for (QMUICommonListItemView item : items) {
                groupListView.addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
    }
}
