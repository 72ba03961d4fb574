package listeners;

import androidx.viewpager.widget.ViewPager;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

/**
 * Keeps the viewer's position, and its save button showing whether that file is saved.
 */
public class PagePositionListener extends ViewPager.SimpleOnPageChangeListener {
    public SB_Imageshow_Activity activity;

    public PagePositionListener(SB_Imageshow_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        SB_Imageshow_Activity.currentPosition = position;
        boolean saved = activity.savedFileNames.contains(activity.mediaList.get(position).name);
        activity.saveButton.setImageResource(saved ? R.drawable.ic_saved : R.drawable.ic_save);
    }
}
