// Stand-in for the native face-landmark engine: a fixed face template over the non-background box.
package com.cloudream.ishow.algorithm;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

/**
 * Point layout (pixels; "left" = image left): 0-11 lip outer contour (polygon),
 * 12/13 left/right cheek centre, 14-18 left, 19-23 right brow (polylines),
 * 24-28 left, 29-33 right upper lash line (polylines), 34/35 left/right iris centre,
 * 36-51 face oval (polygon).
 */
public final class Feature {
    public static final int LIPS = 0, CHEEKS = 12, BROWS = 14, LASHES = 24, IRIS = 34, OVAL = 36, COUNT = 52;
    private static final float[] T = new float[COUNT * 2];

    static {
        ring(LIPS, 12, 0.5f, 0.78f, 0.17f, 0.06f);
        ring(OVAL, 16, 0.5f, 0.5f, 0.46f, 0.48f);
        // left cheek, brow, lash line, iris in percent; the right side is mirrored
        int[] s = {27, 60, 18, 32, 24, 28, 30, 26, 36, 27, 42, 29, 23, 43, 27, 40, 31, 39, 35, 40, 39, 43, 31, 42};
        int k = 0;
        for (int i : new int[] {12, 14, 15, 16, 17, 18, 24, 25, 26, 27, 28, 34}) {
            int r = 2 * (i + (i == CHEEKS || i == IRIS ? 1 : 5));
            T[2 * i] = s[k++] / 100f;
            T[r] = 1 - T[2 * i];
            T[2 * i + 1] = T[r + 1] = s[k++] / 100f;
        }
    }

    private static void ring(int first, int n, float cx, float cy, float rx, float ry) {
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            T[2 * (first + i)] = cx + rx * (float) Math.cos(a);
            T[2 * (first + i) + 1] = cy + ry * (float) Math.sin(a);
        }
    }

    public static PointF[] detectFace(Context context, Bitmap bitmap, String path) {
        if (bitmap == null || bitmap.isRecycled()) return new PointF[0];
        int w = bitmap.getWidth(), h = bitmap.getHeight(), bg = bitmap.getPixel(0, 0);
        int step = Math.max(1, Math.max(w, h) / 250), x0 = w, y0 = h, x1 = -1, y1 = -1;
        int[] row = new int[w];
        for (int y = 0; y < h; y += step) {
            bitmap.getPixels(row, 0, w, 0, y, w, 1);
            for (int x = 0; x < w; x += step) {
                int d = 0;
                for (int sh = 0; sh < 32; sh += 8) d += Math.abs((row[x] >>> sh & 255) - (bg >>> sh & 255));
                if (d > 48) {
                    x0 = Math.min(x0, x);
                    x1 = Math.max(x1, x);
                    y0 = Math.min(y0, y);
                    y1 = y;
                }
            }
        }
        if (x1 < 0) return new PointF[0];
        PointF[] pts = new PointF[COUNT];
        for (int i = 0; i < COUNT; i++) {
            pts[i] = new PointF(x0 + T[2 * i] * (x1 - x0 + 1), y0 + T[2 * i + 1] * (y1 - y0 + 1));
        }
        return pts;
    }
}
