package listeners;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

import java.io.File;
import java.io.IOException;

import model.MediaItem;

import qa.AdDoneListener;

/**
 * After the interstitial, the file on screen is copied into the saver folder.
 */
public class SaveAdCallback extends AdDoneListener {
    public SB_Imageshow_Activity activity;
    public ProgressDialog dialog;

    public SaveAdCallback(SB_Imageshow_Activity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
        MediaItem item = activity.mediaList.get(SB_Imageshow_Activity.currentPosition);
        try {
            SB_Imageshow_Activity.copyFile(new File(item.path), new File(SB_MakeupPlusApp.getFolderPath() + "/" + item.name));
            activity.savedFileNames.add(item.name);
            activity.saveButton.setImageResource(R.drawable.ic_saved);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
