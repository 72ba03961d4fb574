package makeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.cloudream.ishow.algorithm.Makeup;

/**
 * The chosen makeup for one face, and the picture rendered from it. A colour of 0 means none.
 */
public class MakeupState {
    public static final float IRIS_INTENSITY = 0.6f;

    public Bitmap source;
    public PointF[] points;
    public Bitmap resultBitmap;
    public boolean autoBeauty = true;
    public int lipstickColor, blushColor, browColor, browBaseColor, lashColor, lashBaseColor, irisColor;
    public Makeup.BlushShape blushShape = Makeup.BlushShape.DISK;
    public Object eyeShadow;

    public MakeupState(Context context, Bitmap bitmap, PointF[] points) {
        this.source = bitmap;
        this.points = points;
        this.resultBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Renders the source with the colours at the given intensities (0 to 100; smoothing 0 to 1000,
     * applied only with auto beauty on) into resultBitmap.
     */
    public Bitmap render(float smooth, float lipstick, float blush, float brow, float lash) {
        Bitmap result = source.copy(Bitmap.Config.ARGB_8888, true);
        if (autoBeauty) {
            Makeup.smoothSkin(result, points, smooth / 1000f);
        }
        if (lipstickColor != 0) {
            Makeup.applyLips(result, points, lipstickColor, lipstick / 100f);
        }
        if (blushColor != 0) {
            Makeup.applyBlush(result, points, blushShape, blushColor, blush / 100f);
        }
        if (browColor != 0) {
            Makeup.applyBrows(result, points, browColor, brow / 100f);
        }
        if (lashColor != 0) {
            Makeup.applyLashes(result, points, lashColor, lash / 100f);
        }
        if (irisColor != 0) {
            Makeup.applyIris(result, points, irisColor, IRIS_INTENSITY);
        }
        resultBitmap = result;
        return result;
    }
}
