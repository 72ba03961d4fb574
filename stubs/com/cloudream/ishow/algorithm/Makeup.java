// Stand-in for the native makeup engine: blends masked regions toward a colour (or a blur).
package com.cloudream.ishow.algorithm;

import android.graphics.*;

public final class Makeup {
    public enum BlushShape { DISK, OVAL }

    private interface Draw { void on(Canvas c, float s); }

    public static void applyLips(Bitmap b, PointF[] p, int color, float amount) {
        apply(b, p, color, amount, null, (c, s) -> c.drawPath(path(p, Feature.LIPS, 12, true), paint(0)));
    }

    public static void applyBlush(Bitmap b, PointF[] p, BlushShape shape, int color, float amount) {
        apply(b, p, color, amount, null, (c, s) -> {
            for (int i = 0; i < 2; i++) {
                PointF q = p[Feature.CHEEKS + i];
                float r = s * 0.3f;
                Paint pt = paint(0);
                pt.setShader(new RadialGradient(q.x, q.y, r, Color.WHITE, 0, Shader.TileMode.CLAMP));
                c.save();
                if (shape == BlushShape.OVAL) c.scale(1.3f, 0.75f, q.x, q.y);
                c.drawCircle(q.x, q.y, r, pt);
                c.restore();
            }
        });
    }

    public static void applyBrows(Bitmap b, PointF[] p, int color, float amount) {
        apply(b, p, color, amount, null, (c, s) -> lines(c, p, Feature.BROWS, paint(s * 0.1f)));
    }

    public static void applyLashes(Bitmap b, PointF[] p, int color, float amount) {
        apply(b, p, color, amount, null, (c, s) -> lines(c, p, Feature.LASHES, paint(s * 0.04f)));
    }

    public static void applyIris(Bitmap b, PointF[] p, int color, float amount) {
        apply(b, p, color, amount, null, (c, s) -> {
            for (int i = 0; i < 2; i++) c.drawCircle(p[Feature.IRIS + i].x, p[Feature.IRIS + i].y, s * 0.08f, paint(0));
        });
    }

    // Blends a box blur (radius grows with amount) into the face oval.
    public static void smoothSkin(Bitmap b, PointF[] p, float amount) {
        if (skip(b, p, -1, amount)) return;
        int w = b.getWidth(), h = b.getHeight(), r = Math.max(1, Math.round(Math.min(1f, amount) * span(p) * 0.05f));
        int[] out = new int[w * h], tmp = new int[w * h];
        b.getPixels(out, 0, w, 0, 0, w, h);
        blur(out, tmp, w, h, r, 1, w);
        blur(tmp, out, h, w, r, w, 1);
        apply(b, p, -1, amount, out, (c, s) -> c.drawPath(path(p, Feature.OVAL, 16, true), paint(0)));
    }

    private static boolean skip(Bitmap b, PointF[] p, int color, float amount) {
        return !(amount > 0) || color == 0 || b == null || p == null || p.length < Feature.COUNT;
    }

    private static float span(PointF[] p) {
        PointF a = p[Feature.IRIS], c = p[Feature.IRIS + 1];
        return Math.max(4f, (float) Math.hypot(a.x - c.x, a.y - c.y));
    }

    private static Paint paint(float stroke) {
        Paint pt = new Paint(Paint.ANTI_ALIAS_FLAG);
        pt.setColor(Color.WHITE);
        if (stroke > 0) {
            pt.setStyle(Paint.Style.STROKE);
            pt.setStrokeWidth(Math.max(1f, stroke));
            pt.setStrokeCap(Paint.Cap.ROUND);
        }
        return pt;
    }

    private static Path path(PointF[] p, int first, int n, boolean close) {
        Path path = new Path();
        path.moveTo(p[first].x, p[first].y);
        for (int i = 1; i < n; i++) path.lineTo(p[first + i].x, p[first + i].y);
        if (close) path.close();
        return path;
    }

    private static void lines(Canvas c, PointF[] p, int first, Paint pt) {
        for (int i = 0; i < 10; i += 5) c.drawPath(path(p, first + i, 5, false), pt);
    }

    // Moves pixels toward target[i] (or color) by mask alpha * amount.
    private static void apply(Bitmap b, PointF[] p, int color, float amount, int[] target, Draw d) {
        if (skip(b, p, color, amount)) return;
        int w = b.getWidth(), h = b.getHeight();
        Bitmap m = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.on(new Canvas(m), span(p));
        int[] px = new int[w * h], mk = new int[w * h];
        b.getPixels(px, 0, w, 0, 0, w, h);
        m.getPixels(mk, 0, w, 0, 0, w, h);
        m.recycle();
        for (int i = 0; i < px.length; i++) {
            int a = Math.round((mk[i] >>> 24) * Math.min(1f, amount)), s = px[i], t = target != null ? target[i] : color;
            for (int sh = 0; a > 0 && sh < 24; sh += 8) {
                int x = s >> sh & 255;
                px[i] += ((t >> sh & 255) - x) * a / 255 << sh;
            }
        }
        b.setPixels(px, 0, w, 0, 0, w, h);
    }

    // One sliding box-blur pass along lines of len pixels.
    private static void blur(int[] in, int[] out, int len, int lines, int r, int step, int stride) {
        for (int l = 0; l < lines; l++) {
            for (int sh = 0, base = l * stride; sh < 24; sh += 8) {
                int sum = 0;
                for (int k = -r; k <= r; k++) sum += in[base + Math.min(len - 1, Math.max(0, k)) * step] >> sh & 255;
                for (int i = 0; i < len; i++) {
                    int o = base + i * step;
                    out[o] = (sh == 0 ? in[o] & 0xff000000 : out[o]) | sum / (2 * r + 1) << sh;
                    sum += (in[base + Math.min(len - 1, i + r + 1) * step] >> sh & 255)
                        - (in[base + Math.max(0, i - r) * step] >> sh & 255);
                }
            }
        }
    }
}
