package com.solnenix.videoline.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Red packet over a video: a ring that fills second by second while the video plays, full after
 * the number of seconds given to setMaxProgress.
 */
public class VideoRedPackageView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int maxProgress;
    private int progress;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (progress < maxProgress) {
                progress++;
                invalidate();
                postDelayed(this, 1000);
            }
        }
    };

    public VideoRedPackageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts a new round that fills the ring in the given number of seconds.
     */
    public void setMaxProgress(int seconds) {
        onCloseProgress();
        maxProgress = seconds;
        postDelayed(tick, 1000);
    }

    public void onPauseProgress() {
        removeCallbacks(tick);
    }

    /**
     * Goes on with a paused round; does nothing once the round is full or closed.
     */
    public void onRestartProgress() {
        removeCallbacks(tick);
        postDelayed(tick, 1000);
    }

    /**
     * Stops and empties the ring; only setMaxProgress starts it again.
     */
    public void onCloseProgress() {
        removeCallbacks(tick);
        maxProgress = 0;
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = getWidth() / 10f;
        oval.set(stroke / 2, stroke / 2, getWidth() - stroke / 2, getHeight() - stroke / 2);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#F42416"));
        canvas.drawOval(oval, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#FFD700"));
        canvas.drawArc(oval, -90, maxProgress == 0 ? 0 : 360f * progress / maxProgress, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(getHeight() / 4f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("红包", getWidth() / 2f, getHeight() / 2f + paint.getTextSize() / 3, paint);
    }
}
