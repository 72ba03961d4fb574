package listeners;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

import qa.AdDoneListener;

/**
 * After the interstitial, the file on screen is shared.
 */
public class ShareAdCallback extends AdDoneListener {
    public SB_Imageshow_Activity activity;
    public ProgressDialog dialog;

    public ShareAdCallback(SB_Imageshow_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
        activity.onClick(activity.shareButton);
    }
}
