package com.solnenix.video.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading indicator: a bar that grows from the centre to the full width and fades, once a second,
 * while the view is shown.
 */
public class LoadingView extends View {
    private final Paint paint = new Paint();

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = SystemClock.uptimeMillis() % 1000 / 1000f;
        float half = getWidth() * fraction / 2;
        paint.setColor(Color.argb((int) (255 * (1 - fraction)), 255, 255, 255));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), paint);
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
