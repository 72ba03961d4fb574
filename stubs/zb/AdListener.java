// Stand-in for an outside ads SDK: listener base class.
package zb;

public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdClosed() {}
}
