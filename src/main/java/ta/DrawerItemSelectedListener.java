/*
 * Closes the drawer, then acts on the chosen item's id. The status saver starts as its own
 * activity. The sample images replace the current fragment inside the host activity, which must be
 * a HostActivity, and are pushed on the back stack under SB_HomeFrag's class name.
 */
package ta;

import android.content.Intent;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_SampleImagesFragment;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saver_MainActivity;

import com.google.android.material.navigation.NavigationView;

import oa.HostActivity;

/**
 * The drawer's items: the status saver and the sample images.
 */
public class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public SB_HomeFrag fragment;

    public DrawerItemSelectedListener(SB_HomeFrag fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        fragment.drawerLayout.closeDrawer(GravityCompat.START);
        if (item.getItemId() == R.id.nav_status_saver) {
            fragment.startActivity(new Intent(fragment.getActivity(), SB_Saver_MainActivity.class));
        } else if (item.getItemId() == R.id.nav_samples) {
            ((HostActivity) fragment.getActivity()).showFragment(SB_SampleImagesFragment.class.getName(), SB_HomeFrag.class.getName(), null);
        }
        // Every item, whether matched or not, is reported as handled.
        return true;
    }
}
