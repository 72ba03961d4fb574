/*
 * Opens the drawer from the start edge, the same side the header and item listeners close it from;
 * the fragment supplies the drawer layout.
 */
package ta;

import android.view.View;

import androidx.core.view.GravityCompat;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;

/**
 * The menu icon opens the drawer.
 */
public class MenuIconClickListener implements View.OnClickListener {
    public SB_HomeFrag fragment;

    public MenuIconClickListener(SB_HomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.drawerLayout.openDrawer(GravityCompat.START);
    }
}
