/*
 * Once the interstitial has closed or failed to load, the loading dialog is dismissed. The host
 * activity, which must be an SB_MainActivity, is then asked to handle the gallery-creations
 * action.
 */
package ta;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MainActivity;

import qa.AdDoneListener;

/**
 * After the interstitial, the gallery of creations opens.
 */
public class MyDocsAdCallback extends AdDoneListener {
    public SB_HomeFrag fragment;
    public ProgressDialog dialog;

    public MyDocsAdCallback(SB_HomeFrag fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
        ((SB_MainActivity) fragment.getActivity()).handleAction("ACTION_GALLERY_CREATIONS");
    }
}
