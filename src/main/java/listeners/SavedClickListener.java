package listeners;

import android.content.Intent;
import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saved_Activity;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saver_MainActivity;

/**
 * Opens the saved statuses.
 */
public class SavedClickListener implements View.OnClickListener {
    public SB_Saver_MainActivity activity;

    public SavedClickListener(SB_Saver_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, SB_Saved_Activity.class));
    }
}
