/*
 * Shows the media items passed in the launching intent in a swipeable pager, and lets the user
 * share the current item or save it to the app's folder. onCreate reads the position, type and
 * list from the intent, then starts LoadFilesTask. That task scans the save folder off the main
 * thread, fills savedFileNames and calls setupViewPager, which sets the save button's icon from
 * that list. The static currentPosition is read again from the pager before each share or save.
 * For types 0 and 1 the save button either copies or deletes, and SB_Saver_MainActivity's static
 * counters decide when an interstitial is loaded instead; any other type asks for confirmation and
 * deletes.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Extra.SB_CustomViewPager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import listeners.DeleteAdCallback;
import listeners.DeleteCancelListener;
import listeners.DeleteConfirmListener;
import listeners.FileNameFilter;
import listeners.PagePositionListener;
import listeners.SaveAdCallback;
import listeners.ShareAdCallback;

import adapters.MediaPagerAdapter;

import qa.AdManager;
import model.MediaItem;
import Pa.UrlBuilder;

import zb.AdLoader;
import zb.AdRequest;

public class SB_Imageshow_Activity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this activity. It is set from the "pos" extra
     * in onCreate and read again from the pager before each share or save.
     */
    public static int currentPosition;
    public ArrayList<MediaItem> mediaList;
    public Toolbar toolbar;
    public ImageView shareButton, saveButton;
    public SB_CustomViewPager viewPager;
    /**
     * Comes from the "type" extra and defaults to 0. Types 0 and 1 make the save button copy or
     * delete; any other value makes it open a delete dialog. Type 0 also asks for a page limit of
     * 1.
     */
    public int sourceType;
    public MediaPagerAdapter pagerAdapter;
    /**
     * Names of the files already in the save folder, matched against MediaItem.name to mark an
     * item as saved. It stays empty until LoadFilesTask finishes.
     */
    public ArrayList<String> savedFileNames = new ArrayList<>();

    /**
     * Called only from LoadFilesTask.onPostExecute, so savedFileNames already reflects the folder
     * when the icon is chosen.
     */
    public void setupViewPager() {
        // When the folder holds no files, the icon is left as the layout set it.
        if (savedFileNames.size() > 0) {
            if (mediaList == null || !savedFileNames.contains(mediaList.get(currentPosition).name)) {
                saveButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_save));
            } else {
                saveButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_saved));
            }
        }
        // An empty list leaves the pager without an adapter.
        if (mediaList.size() > 0) {
            pagerAdapter = new MediaPagerAdapter(this, mediaList);
            viewPager.setAdapter(pagerAdapter);
        }
        if (sourceType == 0) {
            viewPager.setOffscreenPageLimit(1);
        } else {
            viewPager.setOffscreenPageLimit(0);
        }
        // Comes after setAdapter, because the pager has no pages to move to until it has an
        // adapter.
        viewPager.setCurrentItem(currentPosition);
        viewPager.setOnPageChangeListener(new PagePositionListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                // The user may have swiped since the last click, so the index is read again from
                // the pager.
                currentPosition = viewPager.getCurrentItem();
                File file = new File(mediaList.get(currentPosition).path);
                // The authority is the package name plus ".fileProvider", and it has to match the
                // provider declared for the app.
                Uri contentUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileProvider", file);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                if (mediaList.get(currentPosition).name.endsWith(".jpg")) {
                    shareIntent.setType("image/*");
                } else {
                    shareIntent.setType("video/*");
                }
                // Lets the app that receives the content URI read the file behind it.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(2131820574));
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.app_name) + " Created By :" + "\n" + UrlBuilder.of("https://play.google.com/store/apps/details?id=").append(getPackageName()).toString());
                startActivity(Intent.createChooser(shareIntent, "Share with..."));
                break;
            case R.id.save:
                currentPosition = viewPager.getCurrentItem();
                if (mediaList.size() > 0) {
                    if (sourceType == 0 || sourceType == 1) {
                        // every third save or delete shows an interstitial ad while online
                        if (savedFileNames.contains(mediaList.get(currentPosition).name) && savedFileNames.size() > 0) {
                            // Counters start at 0, so the third delete brings this one to 3, and 3
                            // % 3 == 0. When online, that click loads the ad and does not delete
                            // in this branch. Offline, the counter still goes up, so the next
                            // chance for an ad is at 6.
                            SB_Saver_MainActivity.deleteAdCounter++;
                            if (isNetworkAvailable() && SB_Saver_MainActivity.deleteAdCounter % 3 == 0) {
                                showAdForDelete();
                            } else {
                                // Only the copy in the save folder is removed, not the item's
                                // source file. If that file is missing or the delete fails, the
                                // list and the icon stay as they are and no message is shown.
                                File deletefile = new File(SB_MakeupPlusApp.getFolderPath() + "/" + mediaList.get(currentPosition).name);
                                if (deletefile.exists()) {
                                    if (deletefile.delete()) {
                                        savedFileNames.remove(mediaList.get(currentPosition).name);
                                        Toast.makeText(this, "Deleted Successful", Toast.LENGTH_SHORT).show();
                                        saveButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_save));
                                    }
                                }
                            }
                        } else {
                            SB_Saver_MainActivity.saveAdCounter++;
                            if (isNetworkAvailable() && SB_Saver_MainActivity.saveAdCounter % 3 == 0) {
                                showAdForSave();
                            } else {
                                // The copy goes into the save folder under the item's own name, so
                                // a file with the same name there is replaced.
                                File src = new File(mediaList.get(currentPosition).path);
                                File dest = new File(SB_MakeupPlusApp.getFolderPath() + "/" + mediaList.get(currentPosition).name);
                                // Recorded once the copy succeeds. An IOException from copyFile
                                // is only logged.
                                try {
                                    copyFile(src, dest);
                                    savedFileNames.add(mediaList.get(currentPosition).name);
                                    saveButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_saved));
                                    Toast.makeText(this, "Saves Successful", Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        // For types other than 0 and 1 the button deletes after confirmation. Both
                        // dialog listeners get this activity.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setTitle("Delete");
                        builder.setMessage("Do you want to Delete");
                        builder.setIcon(R.drawable.ic_delete);
                        builder.setPositiveButton("Delete", new DeleteConfirmListener(this));
                        builder.setNegativeButton("cancel", new DeleteCancelListener(this));
                        builder.create().show();
                    }
                }
                break;
        }
    }

    /**
     * getSerializableExtra returns null when "photodata" is absent. Missing "pos" and "type"
     * extras both default to 0.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imageshowsb);
        currentPosition = getIntent().getIntExtra("pos", 0);
        sourceType = getIntent().getIntExtra("type", 0);
        mediaList = (ArrayList) getIntent().getSerializableExtra("photodata");
        shareButton = findViewById(R.id.share);
        saveButton = findViewById(R.id.save);
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after home-as-up is enabled above, so the toolbar has a navigation icon to tint.
        toolbar.getNavigationIcon().setColorFilter(getResources().getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP);
        // The thread pool executor keeps this task from waiting behind other AsyncTasks on the
        // default serial executor. The empty array is the task's unused parameter.
        new LoadFilesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
        shareButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
    }

    /**
     * Home goes back, and both paths return false, so the item is not reported as handled.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return false;
        }
        return false;
    }

    /**
     * The three ad methods differ only in the callback. Each replaces the shared
     * AdManager.interstitial and hands the progress dialog to the callback to dismiss.
     */
    public void showAdForShare() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LoadingAd...");
        progressDialog.show();
        // The new loader replaces the static AdManager.interstitial, so any loader stored there
        // earlier can no longer be reached through it.
        AdManager.interstitial = new AdLoader(this);
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        AdManager.interstitial.delegate.loadAd(request.internalRequest);
        AdManager.interstitial.setAdListener(new ShareAdCallback(this, progressDialog));
    }

    public void showAdForDelete() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LoadingAd...");
        progressDialog.show();
        AdManager.interstitial = new AdLoader(this);
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        AdManager.interstitial.delegate.loadAd(request.internalRequest);
        AdManager.interstitial.setAdListener(new DeleteAdCallback(this, progressDialog));
    }

    public void showAdForSave() {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("LoadingAd...");
        progressDialog.show();
        AdManager.interstitial = new AdLoader(this);
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest request = new AdRequest.AdRequestBuilder().build();
        AdManager.interstitial.delegate.loadAd(request.internalRequest);
        AdManager.interstitial.setAdListener(new SaveAdCallback(this, progressDialog));
    }

    // a failure while copying is thrown as an IOException, after the channels are closed
    public static void copyFile(File src, File dst) throws IOException {
        // Makes the save folder, and any missing parent folders, on the first save.
        if (!dst.getParentFile().exists()) {
            dst.getParentFile().mkdirs();
        }
        if (!dst.exists()) {
            dst.createNewFile();
        }
        FileChannel inChannel = null;
        FileChannel outChannel = null;
        try {
            inChannel = new FileInputStream(src).getChannel();
            outChannel = new FileOutputStream(dst).getChannel();
            // Copies inChannel.size() bytes into the destination, starting at position 0. The
            // output stream is not opened for appending, so an older file at dst is truncated
            // first.
            outChannel.transferFrom(inChannel, 0, inChannel.size());
            if (inChannel != null) {
                inChannel.close();
            }
            if (outChannel != null) {
                outChannel.close();
            }
        } catch (Throwable th) {
            try {
                if (inChannel != null) {
                    inChannel.close();
                }
                if (outChannel != null) {
                    outChannel.close();
                }
            } catch (Throwable closeError) {
                // An error while closing is logged; the copy error is still thrown.
                closeError.printStackTrace();
            }
            // Any Throwable, runtime errors included, reaches the caller as the cause of an
            // IOException.
            throw new IOException(th);
        }
    }

    /**
     * Returns true only when there is an active network that is connected or connecting. With no
     * active network it returns false.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return false;
        }
        return true;
    }

    /**
     * Replaces savedFileNames with the names FileNameFilter accepts, once the scan is done. If the
     * folder is missing, the list is left as it was.
     */
    public class LoadFilesTask extends AsyncTask<String, Integer, String> {
        /**
         * Stays null when the folder is not a directory; onPostExecute relies on that to keep the
         * old list.
         */
        private ArrayList<String> names;

        private LoadFilesTask() {
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        public String doInBackground(String... strArr) {
            File file = new File(SB_MakeupPlusApp.getFolderPath());
            if (file.isDirectory()) {
                // listFiles returns null if the folder can't be read. names is then empty, and
                // savedFileNames ends up cleared.
                File[] listFiles = file.listFiles(new FileNameFilter(this));
                names = new ArrayList<>();
                if (listFiles != null) {
                    for (File name : listFiles) {
                        names.add(name.getName());
                    }
                }
            }
            return null;
        }

        /**
         * setupViewPager runs whether or not the folder existed, so the pager is set up once every
         * scan ends.
         */
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            // Taken over on the main thread, which also reads and changes the list.
            if (names != null) {
                savedFileNames.clear();
                savedFileNames.addAll(names);
            }
            setupViewPager();
        }
    }
}
