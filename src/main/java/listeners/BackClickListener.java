package listeners;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saved_Activity;

/**
 * Leaves the saved statuses.
 */
public class BackClickListener implements View.OnClickListener {
    public SB_Saved_Activity activity;

    public BackClickListener(SB_Saved_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
