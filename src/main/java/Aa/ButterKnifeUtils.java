package Aa;

import android.view.View;

import butterknife.internal.Utils;

/**
 * View lookups for the view bindings. The required ones throw an IllegalStateException naming the
 * field when the view is missing; the others give null.
 */
public final class ButterKnifeUtils {
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static View findView(View source, int id, String who) {
        return source.findViewById(id);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
