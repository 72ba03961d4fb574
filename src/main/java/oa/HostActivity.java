package oa;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

/**
 * An activity that shows one fragment at a time in its container, under a toolbar.
 */
public class HostActivity extends AppCompatActivity {
    public boolean actionVisible;

    public void setHomeVisible(boolean visible) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(visible);
    }

    /**
     * Shows or hides the toolbar's action items.
     */
    public void setActionVisible(boolean visible) {
        actionVisible = visible;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(actionVisible);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Replaces the container's fragment with a new one of that class, on the back stack.
     */
    public void showFragment(String className, String backStackName, Bundle args) {
        Fragment fragment = Fragment.instantiate(this, className, args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(backStackName).commit();
    }
}
