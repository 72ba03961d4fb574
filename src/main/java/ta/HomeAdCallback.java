/*
 * Whether the interstitial was shown and closed or failed to load, onAdDone only dismisses the
 * loading dialog. The fragment reference is stored but not used here.
 */
package ta;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;

import qa.AdDoneListener;

/**
 * After the home screen's interstitial, only its dialog goes.
 */
public class HomeAdCallback extends AdDoneListener {
    public SB_HomeFrag fragment;
    public ProgressDialog dialog;

    public HomeAdCallback(SB_HomeFrag fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
    }
}
