package listeners;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saver_MainActivity;

import com.google.android.material.tabs.TabLayout;

/**
 * The pager follows the picked tab.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public SB_Saver_MainActivity activity;

    public TabSelectedListener(SB_Saver_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        activity.pager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
