package qa;

import zb.AdListener;

/**
 * An interstitial that has finished, shown and closed or never loaded, lets the flow go on.
 */
public abstract class AdDoneListener extends AdListener {
    public abstract void onAdDone();

    @Override
    public void onAdFailedToLoad(int errorCode) {
        onAdDone();
    }

    @Override
    public void onAdClosed() {
        onAdDone();
    }
}
