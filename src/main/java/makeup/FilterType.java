/*
 * matrix() builds the colour transform from a constant's four values: a saturation matrix, then a
 * red, green and blue scale with alpha kept at 1. The two are joined so the scale runs after
 * saturation.
 */
package makeup;

import android.graphics.ColorMatrix;

/**
 * The photo filters, each a colour matrix of saturation and red, green and blue gains.
 */
public enum FilterType {
    IFNormalFilter(1f, 1f, 1f, 1f),
    IFAmaroFilter(1.2f, 1.1f, 1.05f, 0.95f),
    IFRiseFilter(1.05f, 1.1f, 1.05f, 0.9f),
    IFHudsonFilter(1.1f, 0.95f, 1f, 1.15f),
    IFXproIIFilter(1.3f, 1.05f, 1.05f, 0.85f),
    IFSierraFilter(0.85f, 1.05f, 1f, 0.95f),
    IFLomofiFilter(1.4f, 1.05f, 1.05f, 1f),
    IFEarlybirdFilter(0.8f, 1.15f, 1.05f, 0.85f),
    IFSutroFilter(0.7f, 1f, 0.9f, 0.95f),
    IFToasterFilter(1.1f, 1.2f, 1f, 0.8f),
    IFBrannanFilter(0.6f, 1.05f, 1.05f, 0.95f),
    /**
     * Saturation 0 turns each pixel grey, and since every gain here is 1 the grey is left
     * unchanged.
     */
    IFInkwellFilter(0f, 1f, 1f, 1f),
    IFWaldenFilter(1.05f, 1.1f, 1.1f, 0.9f),
    IFHefeFilter(1.25f, 1.1f, 1f, 0.9f),
    IFValenciaFilter(0.9f, 1.1f, 1.02f, 0.95f),
    IFNashvilleFilter(0.9f, 1.1f, 0.98f, 1.05f),
    IF1977Filter(1.1f, 1.15f, 0.95f, 1.05f),
    IFLordKelvinFilter(1.15f, 1.2f, 1f, 0.8f);

    public final float saturation, red, green, blue;

    FilterType(float saturation, float red, float green, float blue) {
        this.saturation = saturation;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public ColorMatrix matrix() {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix gains = new ColorMatrix();
        gains.setScale(red, green, blue, 1f);
        // postConcat puts the gains after the saturation step. For IFToasterFilter a pixel is
        // first saturated by 1.1, then red is multiplied by 1.2 and blue by 0.8.
        matrix.postConcat(gains);
        return matrix;
    }
}
