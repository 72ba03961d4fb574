// Stand-in for the BubbleSeekBar library (com.xw.repo): a plain 0..100 slider.
package com.xw.repo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BubbleSeekBar extends View {
    /**
     * The library's listener also declares getProgressOnActionUp, which this stub leaves out and
     * never calls.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser);
        void getProgressOnFinally(BubbleSeekBar bar, int progress, float progressFloat, boolean fromUser);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;
    private OnProgressChangedListener listener;

    public BubbleSeekBar(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores all attributes, and the range is fixed at 0..100, unlike the library,
     * which reads bsb_min and bsb_max from attrs.
     */
    public BubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float p) {
        progress = Math.max(0f, Math.min(100f, p));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setOnProgressChangedListener(OnProgressChangedListener l) {
        listener = l;
    }

    private float radius() {
        return Math.max(4f, getHeight() / 4f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius(), cy = getHeight() / 2f, w = getWidth() - 2 * r;
        float x = r + w * progress / 100f;
        paint.setStrokeWidth(r / 2f);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(r, cy, r + w, cy, paint);
        paint.setColor(0xFF3F51B5);
        canvas.drawLine(r, cy, x, cy, paint);
        canvas.drawCircle(x, cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!isEnabled()) return false;
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_CANCEL) return true;
        float r = radius(), w = getWidth() - 2 * r;
        if (w > 0) setProgress((e.getX() - r) * 100f / w);
        if (action == MotionEvent.ACTION_DOWN) getParent().requestDisallowInterceptTouchEvent(true);
        if (listener != null) {
            if (action == MotionEvent.ACTION_UP) listener.getProgressOnFinally(this, Math.round(progress), progress, true);
            else listener.onProgressChanged(this, Math.round(progress), progress, true);
        }
        return true;
    }
}
