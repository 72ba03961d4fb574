/*
 * A tap anywhere on the drawer header only closes the drawer on the start side, where
 * MenuIconClickListener opens it; nothing else changes.
 */
package ta;

import android.view.View;

import androidx.core.view.GravityCompat;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;

/**
 * The drawer's header closes the drawer.
 */
public class HeaderClickListener implements View.OnClickListener {
    public SB_HomeFrag fragment;

    public HeaderClickListener(SB_HomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
