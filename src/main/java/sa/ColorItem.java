package sa;

/**
 * A palette entry: its colour (0 = none) and the image shown for it.
 */
public class ColorItem {
    public int color;
    public int imageRes;

    public ColorItem(int color, int imageRes) {
        this.color = color;
        this.imageRes = imageRes;
    }
}
