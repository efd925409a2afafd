/*
 * Lays its tabs out in a horizontal LinearLayout, each tab's custom view an equal-weight child.
 * The selection lives in selected, and selectTab is the one path that changes it. It is called on
 * a tab click, from addTab for the first tab and from the pager's page listener. It notifies the
 * listeners, has dispatchDraw redraw the indicator and moves the pager. Each side compares with
 * the current value before acting, so the tabs and the pager do not keep triggering each other.
 */
package com.solnenix.video.weight.custom_tab_layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.huijiashop.video.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of equal-width tabs, each showing its custom view, with an indicator line under the
 * selected one. The first tab added is selected; tapping a tab selects it. Once joined to a
 * ViewPager, the selected tab and the current page follow each other.
 */
public class CustomTabLayout extends LinearLayout {
    /**
     * Tabs and child views share indices: a Tab's position is both its index here and its child
     * index, and dispatchDraw relies on that.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int indicatorHeight;
    private Tab selected;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        // 2dp in pixels, e.g. 6 at density 3.0.
        indicatorHeight = Math.round(2 * getResources().getDisplayMetrics().density);
        indicatorPaint.setColor(ContextCompat.getColor(context, R.color.main_tab_select));
    }

    public Tab newTab() {
        return new Tab();
    }

    public void addTab(final Tab tab) {
        // Positions run 0, 1, 2 in the order tabs are added. setCustomView must already have been
        // called, because the view is added and given its click listener here.
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.customView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tab.customView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(tab);
            }
        });
        // Only the first tab after construction or removeAllTabs is selected here. A listener
        // added after this misses that selection.
        if (selected == null) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        // Clears the views and the selection without notifying listeners. A pager listener from
        // setupWithViewPager stays, and its size check ignores pages past the new tab count.
        removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelectedTabIndicatorHeight(int height) {
        indicatorHeight = height;
        invalidate();
    }

    public int getSelectedTabPosition() {
        // -1 when no tab is selected, e.g. right after removeAllTabs.
        return selected == null ? -1 : selected.position;
    }

    public void setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The check against selected skips the page that selectTab has just moved the
                // pager to, so that move does not fire a reselect.
                if (position < tabs.size() && tabs.get(position) != selected) {
                    selectTab(tabs.get(position));
                }
            }
        });
    }

    private void selectTab(Tab tab) {
        if (tab == selected) {
            // Loops over a copy, so a listener may add listeners while it is being called.
            for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // selected changes before the callbacks run, so getSelectedTabPosition inside a callback
        // already gives the new tab.
        Tab old = selected;
        selected = tab;
        // Each listener gets the unselect of the old tab and then the select of the new one before
        // the next listener is called.
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (old != null) {
                listener.onTabUnselected(old);
            }
            listener.onTabSelected(tab);
        }
        invalidate();
        // Moving the pager comes last and happens only when the pager shows another page. By then
        // selected already matches, so the page listener does nothing.
        if (viewPager != null && viewPager.getCurrentItem() != tab.position) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the line sits on top of them. It spans the selected child's
        // left and right edges along the bottom of the layout.
        if (selected != null && indicatorHeight > 0) {
            View view = getChildAt(selected.position);
            canvas.drawRect(view.getLeft(), getHeight() - indicatorHeight, view.getRight(), getHeight(), indicatorPaint);
        }
    }

    /**
     * One tab: its custom view and its place in the row.
     */
    public static class Tab {
        /**
         * Must be set before the tab is passed to addTab.
         */
        private View customView;
        private int position;

        public View getCustomView() {
            return customView;
        }

        public void setCustomView(View customView) {
            this.customView = customView;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
