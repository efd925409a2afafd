/*
 * Replacement for AndroidPicker's WheelView (not served for the support library): a vertical list
 * of text rows, dragged up and down; the row left in the middle is the selected one.
 */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<?> items = new ArrayList<>();
    private int visibleItemCount = 5;
    private int normalColor = Color.GRAY;
    private int focusColor = Color.BLACK;
    private DividerConfig dividerConfig;
    private OnWheelViewListener listener;
    private int selectedIndex;
    private int touchIndex;
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    /**
     * Size in sp.
     */
    public void setTextSize(float size) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColor(int normalColor, int focusColor) {
        this.normalColor = normalColor;
        this.focusColor = focusColor;
        invalidate();
    }

    /**
     * Lines above and below the middle row; null draws none.
     */
    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        invalidate();
    }

    public void setItems(List<?> items) {
        this.items = items;
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        requestLayout();
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setOnWheelListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        offset = 0;
        invalidate();
        report(false);
    }

    private float rowHeight() {
        return paint.getTextSize() * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : items) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (rowHeight() * visibleItemCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedIndex + i;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = centerY + i * row + offset;
            paint.setColor(Math.abs(y - centerY) < row / 2 ? focusColor : normalColor);
            canvas.drawText(String.valueOf(items.get(index)), getWidth() / 2f, y + baseline, paint);
        }
        if (dividerConfig != null) {
            paint.setColor(dividerConfig.color);
            canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, paint);
            canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, paint);
        }
    }

    /**
     * Dragging down brings earlier rows to the middle; on release the middle row is selected and
     * reported if it changed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float row = rowHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                touchIndex = selectedIndex;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > row / 2 && selectedIndex > 0) {
                    selectedIndex--;
                    offset -= row;
                }
                while (offset < -row / 2 && selectedIndex < items.size() - 1) {
                    selectedIndex++;
                    offset += row;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // On release this stub drops the drag offset at once, so the middle row snaps into
                // place with no fling or smooth scroll, unlike AndroidPicker's WheelView, which
                // keeps scrolling with the fling and then eases the nearest row to the middle.
                offset = 0;
                invalidate();
                if (selectedIndex != touchIndex) {
                    report(true);
                }
                break;
            default:
                break;
        }
        return true;
    }

    private void report(boolean isUserScroll) {
        if (listener != null && selectedIndex < items.size()) {
            listener.onSelected(isUserScroll, selectedIndex, String.valueOf(items.get(selectedIndex)));
        }
    }

    public static class DividerConfig {
        private int color = 0xFFE1E1E1;

        public DividerConfig setColor(int color) {
            this.color = color;
            return this;
        }
    }

    public interface OnWheelViewListener {
        void onSelected(boolean isUserScroll, int index, String item);
    }
}
