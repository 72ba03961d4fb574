package listeners;

import android.content.DialogInterface;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

/**
 * Keeps the file.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(SB_Imageshow_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
