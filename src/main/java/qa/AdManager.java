package qa;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.LinearLayout;

import zb.AdLoader;

/**
 * The app's ads: whether they may show, the interstitial in use and its loading dialog.
 */
public class AdManager {
    public static AdLoader interstitial;
    public static String interstitialId = "interstitial";
    public static ProgressDialog progressDialog;

    /**
     * Ads may show while a network is connected.
     */
    public static boolean canShowAds(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The banner's place stays empty (no banner is served); offline it is hidden.
     */
    public static void loadBanner(Activity activity, LinearLayout container) {
        container.setVisibility(canShowAds(activity) ? View.VISIBLE : View.GONE);
    }
}
