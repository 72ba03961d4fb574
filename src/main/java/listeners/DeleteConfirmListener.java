package listeners;

import android.content.DialogInterface;
import android.widget.Toast;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

import java.io.File;

/**
 * Deletes the saved file on screen, and drops it from the list and the pager.
 */
public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public SB_Imageshow_Activity activity;

    public DeleteConfirmListener(SB_Imageshow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        int position = activity.viewPager.getCurrentItem();
        if (new File(activity.mediaList.get(position).path).delete()) {
            activity.mediaList.remove(position);
            activity.pagerAdapter.notifyDataSetChanged();
            Toast.makeText(activity, "Deleted Successful", Toast.LENGTH_SHORT).show();
            if (activity.mediaList.isEmpty()) {
                activity.finish();
            }
        }
    }
}
