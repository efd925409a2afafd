/*
 * Replacement for QMUI 1.x's QMUITabSegment (not served for the support library): a row of equal
 * tabs (icon over text) tied to a ViewPager; the selected tab takes the selected colour and icon
 * and, if wanted, an indicator under it.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUITabSegment extends LinearLayout {

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int selected;
    private int textSize;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;
    private boolean hasIndicator;
    private Drawable indicatorDrawable;
    private TypefaceProvider typefaceProvider;
    private OnTabClickListener onTabClickListener;
    private ViewPager viewPager;

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void addTab(Tab tab) {
        final int index = tabs.size();
        tabs.add(tab);
        tab.view = new TextView(getContext());
        tab.view.setGravity(Gravity.CENTER);
        tab.view.setText(tab.text);
        tab.view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(index);
                if (viewPager != null) {
                    viewPager.setCurrentItem(index, false);
                }
                if (onTabClickListener != null) {
                    onTabClickListener.onTabClick(index);
                }
            }
        });
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        refresh();
    }

    /**
     * Text size in pixels.
     */
    public void setTabTextSize(int size) {
        textSize = size;
        refresh();
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refresh();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        invalidate();
    }

    public void setTypefaceProvider(TypefaceProvider provider) {
        typefaceProvider = provider;
        refresh();
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle) {
        setupWithViewPager(viewPager, useAdapterTitle, false);
    }

    /**
     * With useAdapterTitle the tabs are rebuilt from the adapter's page titles. Later adapter
     * changes are not followed (autoRefresh is false at every call).
     */
    public void setupWithViewPager(ViewPager viewPager, boolean useAdapterTitle, boolean autoRefresh) {
        this.viewPager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            tabs.clear();
            removeAllViews();
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(new Tab(null, null, adapter.getPageTitle(i), false, true));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(viewPager.getCurrentItem());
    }

    private void select(int index) {
        selected = index;
        refresh();
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            Tab tab = tabs.get(i);
            boolean on = i == selected;
            tab.view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.view.setTextColor(on ? selectedColor : normalColor);
            tab.view.setCompoundDrawablesWithIntrinsicBounds(null, on ? tab.selectedIcon : tab.normalIcon, null, null);
            if (typefaceProvider != null) {
                boolean bold = on ? typefaceProvider.isSelectedTabBold() : typefaceProvider.isNormalTabBold();
                tab.view.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            }
        }
        invalidate();
    }

    /**
     * The indicator spans the selected tab's bottom edge: the drawable (at its own height, else
     * 2 dp) or a 2 dp bar in the selected colour.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selected >= tabs.size()) {
            return;
        }
        View tab = tabs.get(selected).view;
        int height = (int) (2 * getResources().getDisplayMetrics().density);
        if (indicatorDrawable == null) {
            indicatorPaint.setColor(selectedColor);
            canvas.drawRect(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight(), indicatorPaint);
            return;
        }
        if (indicatorDrawable.getIntrinsicHeight() > 0) {
            height = indicatorDrawable.getIntrinsicHeight();
        }
        indicatorDrawable.setBounds(tab.getLeft(), getHeight() - height, tab.getRight(), getHeight());
        indicatorDrawable.draw(canvas);
    }

    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final CharSequence text;
        private TextView view;

        /**
         * The icons are shown at their intrinsic size above the text; either or all may be null.
         */
        public Tab(Drawable normalIcon, Drawable selectedIcon, CharSequence text, boolean dynamicChangeIconColor, boolean setIntrinsicSize) {
            // dynamicChangeIconColor and setIntrinsicSize are ignored in this stub, so the icons
            // are never tinted and always show at their intrinsic size, whereas QMUI tints a tab's
            // icon with the normal or selected colour when dynamicChangeIconColor is true.
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int index);
    }

    public interface TypefaceProvider {
        boolean isNormalTabBold();

        boolean isSelectedTabBold();
    }
}
