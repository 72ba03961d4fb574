/*
 * Restyles tabs as they gain or lose selection, and on selection shows the panel at the same
 * position in MakeupPanel's order, so the tab order must match that enum's constants. A reselected
 * tab changes nothing.
 */
package tasks;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

import com.google.android.material.tabs.TabLayout;

/**
 * Marks the picked tab and shows its panel.
 */
public class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public SB_MakeupFrag frag;

    public TabSelectedListener(SB_MakeupFrag frag) {
        this.frag = frag;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        SB_MakeupFrag.styleTabStatic(frag, true, tab.getPosition());
        SB_MakeupFrag.showPanel(frag, SB_MakeupFrag.MakeupPanel.values()[tab.getPosition()]);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        SB_MakeupFrag.styleTabStatic(frag, false, tab.getPosition());
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
