/*
 * Builds, for each makeup kind, an array of ColorItem pairs from a colour table and a matching
 * image table, with an extra "none" entry in front; the getters hand out those arrays. Lipstick
 * and blush colours come from static fields that are read when each instance is created, so they
 * must be set before any instance is made.
 */
package palette;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import sa.ColorItem;

/**
 * The colours offered for each kind of makeup. Item 0 of every list is "none" (colour 0).
 */
public class MakeupPalette {
    public static MakeupPalette instance;
    public static int[] blushColors;
    public static int[] lipstickColors;

    /**
     * Each image table lines up with its colour table by index. items() reads images[i] for every
     * colors[i], so an image table must be at least as long as its colours.
     */
    public static final int[] LIPSTICK_IMAGES = {R.drawable.lipstick_1, R.drawable.lipstick_2, R.drawable.lipstick_3, R.drawable.lipstick_4, R.drawable.lipstick_5};
    public static final int[] BLUSH_IMAGES = {R.drawable.blush_1, R.drawable.blush_2, R.drawable.blush_3, R.drawable.blush_4};
    public static final int[] BROW_COLORS = {0xFF3E2723, 0xFF5D4037, 0xFF212121};
    public static final int[] BROW_IMAGES = {R.drawable.brow_1, R.drawable.brow_2, R.drawable.brow_3};
    public static final int[] LASH_COLORS = {0xFF000000, 0xFF1A237E, 0xFF4E342E};
    public static final int[] LASH_IMAGES = {R.drawable.lash_1, R.drawable.lash_2, R.drawable.lash_3};
    public static final int[] IRIS_COLORS = {0xFF1976D2, 0xFF388E3C, 0xFF795548, 0xFF7B1FA2};
    public static final int[] IRIS_IMAGES = {R.drawable.iris_1, R.drawable.iris_2, R.drawable.iris_3, R.drawable.iris_4};

    public ColorItem[] lipstickItems = items(lipstickColors, LIPSTICK_IMAGES);
    public ColorItem[] blushItems = items(blushColors, BLUSH_IMAGES);
    public ColorItem[] browItems = items(BROW_COLORS, BROW_IMAGES);
    public ColorItem[] lashItems = items(LASH_COLORS, LASH_IMAGES);
    public ColorItem[] irisItems = items(IRIS_COLORS, IRIS_IMAGES);

    /**
     * For BROW_COLORS' three colours the result has four entries: the none item at 0, then the
     * colours at 1 to 3. A colour's index in the result is therefore one more than in its table.
     */
    private static ColorItem[] items(int[] colors, int[] images) {
        ColorItem[] items = new ColorItem[colors.length + 1];
        items[0] = new ColorItem(0, 0);
        for (int i = 0; i < colors.length; i++) {
            items[i + 1] = new ColorItem(colors[i], images[i]);
        }
        return items;
    }

    public ColorItem[] getLipstickItems() {
        return lipstickItems;
    }

    public ColorItem[] getBlushItems() {
        return blushItems;
    }

    public ColorItem[] getBrowItems() {
        return browItems;
    }

    public ColorItem[] getLashItems() {
        return lashItems;
    }

    public ColorItem[] getIrisItems() {
        return irisItems;
    }
}
