/*
 * Lists the files in the app's save folder that ImageFileFilter accepts, as a two-column staggered
 * grid, in the reverse of the order listFiles returns. onCreate finds the views and loads the
 * folder, and onResume loads it again so that saves or deletes made while away appear on return.
 * An image takes the grid's place whenever the folder is missing or holds no accepted files.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import beauty.selfiecamera.beautycam.youbeautymakeup.Extra.SB_MakeupPlusApp;
import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import listeners.BackClickListener;
import listeners.ImageFileFilter;

import adapters.SavedMediaAdapter;

import model.MediaItem;

public class SB_Saved_Activity extends AppCompatActivity {

    /**
     * Static and shared by all instances; rebuilt from disk on every load. The views and the
     * adapter are the instance's own.
     */
    public static ArrayList<MediaItem> savedItems = new ArrayList<>();
    public RecyclerView recyclerView;
    public ImageView emptyView;
    public SavedMediaAdapter savedAdapter;
    public ImageView backButton;

    /**
     * Has three outcomes: no folder, or a folder with no accepted files, shows the empty image;
     * otherwise a new adapter and layout manager are built over the static list.
     */
    public void loadSavedFiles() {
        File savedFolder = new File(SB_MakeupPlusApp.getFolderPath());
        if (savedFolder.isDirectory()) {
            // The grid is shown before the folder is scanned, and is hidden again below if nothing
            // is found.
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            File[] arrayOfFiles = savedFolder.listFiles(new ImageFileFilter(this));
            savedItems.clear();
            // listFiles returns null when the folder cannot be read; nothing is listed then.
            for (int i = 0; arrayOfFiles != null && i < arrayOfFiles.length; i++) {
                MediaItem savedMedia = new MediaItem();
                savedMedia.name = arrayOfFiles[i].getName();
                savedMedia.path = arrayOfFiles[i].getAbsolutePath();
                savedItems.add(savedMedia);
            }
            if (savedItems.size() > 0) {
                // Reverses the listing order: [a, b, c] becomes [c, b, a].
                Collections.reverse(savedItems);
                savedAdapter = new SavedMediaAdapter(this, savedItems, 2);
                // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving
                // items around to fill gaps.
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                gridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
                recyclerView.setLayoutManager(gridLayoutManager);
                recyclerView.setAdapter(savedAdapter);
                recyclerView.setHasFixedSize(true);
                // The cache size equals the item count, so a view can be cached for every item
                // instead of being rebound.
                recyclerView.setItemViewCacheSize(savedItems.size());
                recyclerView.setDrawingCacheEnabled(true);
                recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                return;
            }
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_savedstatus);
        setTitle("Saved Status");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        emptyView = (ImageView) findViewById(R.id.empty_view);
        backButton = (ImageView) findViewById(R.id.back);
        loadSavedFiles();
        backButton.setOnClickListener(new BackClickListener(this));
    }

    /**
     * Home goes back, and false is returned either way.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return false;
    }

    /**
     * Reloads every time the screen comes back, so files saved or deleted in the viewer are shown.
     */
    public void onResume() {
        super.onResume();
        loadSavedFiles();
    }
}
