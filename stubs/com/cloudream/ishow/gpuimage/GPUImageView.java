// Stand-in for the GPU image renderer: a colour-matrix filter drawn with Canvas, no GL.
package com.cloudream.ishow.gpuimage;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GPUImageView extends ImageView {
    private volatile Bitmap image;
    private volatile ColorMatrix filter;

    public GPUImageView(Context context) {
        super(context);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        setImageBitmap(bitmap);
    }

    public void setFilter(ColorMatrix matrix) {
        filter = matrix == null ? null : new ColorMatrix(matrix);
        setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
    }

    // Draws the kept image scaled through the filter; works off the UI thread.
    public Bitmap capture(int width, int height) throws InterruptedException {
        if (Thread.interrupted()) throw new InterruptedException();
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Bitmap src = image;
        ColorMatrix m = filter;
        if (src != null && !src.isRecycled()) {
            Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
            if (m != null) p.setColorFilter(new ColorMatrixColorFilter(m));
            new Canvas(out).drawBitmap(src, null, new Rect(0, 0, width, height), p);
        }
        if (Thread.interrupted()) {
            out.recycle();
            throw new InterruptedException();
        }
        return out;
    }
}
