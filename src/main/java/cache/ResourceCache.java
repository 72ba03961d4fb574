package cache;

import android.content.res.Resources;
import android.content.res.TypedArray;

import makeup.FilterType;

/**
 * Values read once from resources and kept for the process.
 */
public class ResourceCache {
    public static FilterType[] filterTypes;

    /**
     * The colours of an array resource.
     */
    public static int[] loadArray(Resources resources, int id) {
        TypedArray array = resources.obtainTypedArray(id);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = array.getColor(i, 0);
        }
        array.recycle();
        return colors;
    }
}
