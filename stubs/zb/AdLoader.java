// Stand-in for an outside ads SDK: a loader that never finds an ad.
package zb;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AdLoader {
    public class Delegate {
        public void loadAd(AdRequest.Internal request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                AdListener l = listener;
                if (l != null) l.onAdFailedToLoad(3);
            });
        }
    }

    public final Delegate delegate = new Delegate();
    private AdListener listener;

    public AdLoader(Context context) {}

    public void setAdUnitId(String id) {}

    public void setAdListener(AdListener l) {
        listener = l;
    }
}
