/*
 * When the interstitial closes or fails to load, the shared progress dialog in AdManager is
 * dismissed, so it must already be set. The editor's export then runs with false as its flag.
 */
package tasks;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

import qa.AdDoneListener;
import qa.AdManager;

/**
 * After the interstitial, the editor's export goes on.
 */
public class AdListener extends AdDoneListener {
    public SB_MakeupFrag frag;

    public AdListener(SB_MakeupFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onAdDone() {
        AdManager.progressDialog.dismiss();
        SB_MakeupFrag.exportImage(frag, false);
    }
}
