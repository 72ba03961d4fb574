/*
 * Builds the saver's main screen: three tabs tied to a ViewPager, a share-app button and a button
 * for saved items. On first launch it also writes default preferences. Its two static counters are
 * raised by SB_Imageshow_Activity, which loads an interstitial on every third save or delete while
 * online. Page changes move the selected tab through TabLayoutOnPageChangeListener, and tab
 * selection goes to TabSelectedListener.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity;

import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import com.google.android.material.tabs.TabLayout;

import listeners.SavedClickListener;
import listeners.ShareAppClickListener;
import listeners.TabSelectedListener;

import adapters.MediaTabPagerAdapter;

public class SB_Saver_MainActivity extends AppCompatActivity {

    /**
     * These live only as long as the process and are not stored, so the every-third count starts
     * again from 0 when the process starts.
     */
    public static int deleteAdCounter = 0;
    public static int saveAdCounter = 0;
    public ViewPager pager;
    public ImageView shareAppButton, savedStatusButton;
    public TabLayout tabLayout;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mainsb);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        pager = (ViewPager) findViewById(R.id.pager);
        shareAppButton = (ImageView) findViewById(R.id.shareapp);
        savedStatusButton = (ImageView) findViewById(R.id.savedstatus);
        // Each tab's icon is replaced below by resource id, so the icon set there is the one
        // shown.
        tabLayout.addTab(tabLayout.newTab().setText("Image").setIcon(getResources().getDrawable(2131231471)));
        tabLayout.addTab(tabLayout.newTab().setText("Video").setIcon(getResources().getDrawable(2131231478)));
        tabLayout.addTab(tabLayout.newTab().setText("Message").setIcon(getResources().getDrawable(2131231472)));
        tabLayout.getTabAt(0).setIcon(2131231461);
        tabLayout.getTabAt(1).setIcon(2131231726);
        tabLayout.getTabAt(2).setIcon(2131231522);
        tabLayout.setTabTextColors(getResources().getColorStateList(R.color.colorPrimaryDark));
        // Receives the tab count, 3 here, so there are as many pages as tabs.
        pager.setAdapter(new MediaTabPagerAdapter(getSupportFragmentManager(), this, tabLayout.getTabCount()));
        // Keeps one page on each side of the current one alive.
        pager.setOffscreenPageLimit(1);
        pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        shareAppButton.setOnClickListener(new ShareAppClickListener(this));
        savedStatusButton.setOnClickListener(new SavedClickListener(this));
        // default preferences on first launch
        if (SB_MakeupPlusApp.prefs.getBoolean("first", true)) {
            // The location is the public Pictures directory, a "/" and a string resource, giving
            // ".../Pictures/<resource text>".
            String strPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString();
            StringBuilder sb = new StringBuilder();
            sb.append(strPath);
            sb.append("/");
            sb.append(getResources().getString(2131820574));
            SB_MakeupPlusApp.editor.putString("location", sb.toString());
            // Each put is committed synchronously. "first" is written last, so if the process
            // stops before that, all the defaults are written again on the next launch.
            SB_MakeupPlusApp.editor.commit();
            SB_MakeupPlusApp.editor.putBoolean("auto", false);
            SB_MakeupPlusApp.editor.commit();
            SB_MakeupPlusApp.editor.putInt("color", 0);
            SB_MakeupPlusApp.editor.commit();
            SB_MakeupPlusApp.editor.putBoolean("first", false);
            SB_MakeupPlusApp.editor.commit();
        }
    }

    /**
     * Goes back just as the system back button would.
     */
    public void back_image(View view) {
        onBackPressed();
    }
}
