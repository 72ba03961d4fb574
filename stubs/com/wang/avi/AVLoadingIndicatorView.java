// Stand-in for the AVLoadingIndicatorView library (com.wang.avi): a plain spinning arc.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float angle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores the indicator name and colour attributes, unlike the library, which reads
     * them from attrs; it always draws a grey arc.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6f);
        paint.setColor(0xFF888888);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float s = Math.min(getWidth(), getHeight()) - 6f;
        if (s <= 0) return;
        float l = (getWidth() - s) / 2f, t = (getHeight() - s) / 2f;
        oval.set(l, t, l + s, t + s);
        canvas.drawArc(oval, angle, 270f, false, paint);
        if (getVisibility() == VISIBLE) {
            angle = (angle + 8f) % 360f;
            postInvalidateOnAnimation();
        }
    }
}
