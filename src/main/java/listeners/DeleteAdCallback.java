package listeners;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

import java.io.File;

import model.MediaItem;

import qa.AdDoneListener;

/**
 * After the interstitial, the saved copy of the file on screen is deleted.
 */
public class DeleteAdCallback extends AdDoneListener {
    public SB_Imageshow_Activity activity;
    public ProgressDialog dialog;

    public DeleteAdCallback(SB_Imageshow_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
        MediaItem item = activity.mediaList.get(SB_Imageshow_Activity.currentPosition);
        if (new File(SB_MakeupPlusApp.getFolderPath() + "/" + item.name).delete()) {
            activity.savedFileNames.remove(item.name);
            activity.saveButton.setImageResource(R.drawable.ic_save);
        }
    }
}
