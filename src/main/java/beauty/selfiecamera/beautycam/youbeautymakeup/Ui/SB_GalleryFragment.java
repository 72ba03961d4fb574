/*
 * Shows the images in the app's save directory as a three-column staggered grid where they can be
 * selected and deleted. onViewCreated starts a background thread that runs FileLoadTask. That task
 * rebuilds items from the folder listing, sorts them newest first and posts UiUpdateTask to the UI
 * thread, where updateListVisibility creates or refreshes the adapter or shows the empty text. The
 * adapter's selectedItems drives selection mode through SelectionListener, and a tap opens
 * SB_PhotoViewFragment with the full list and the tapped position. Deletion goes through
 * DeleteClickListener, which can divert to an interstitial ad.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import W.BaseFragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import beauty.selfiecamera.beautycam.youbeautymakeup.Adapter.SB_GalleryAdapter;

import butterknife.ButterKnife;

import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import oa.HostActivity;

import qa.AdManager;

import sa.GalleryImage;

import ta.GalleryAdCallback;

import ua.ItemActionListener;
import ua.MediaDeleter;
import ua.StoragePathProvider;

import zb.AdLoader;
import zb.AdRequest;

public class SB_GalleryFragment extends BaseFragment {
    /**
     * Rebuilt in place by FileLoadTask on each load, then handed to the adapter and to the photo
     * viewer bundle. It is null until the first load runs.
     */
    public ArrayList<GalleryImage> items;
    public TextView txtEmpty;
    public RecyclerView recyclerView;
    public SB_GalleryAdapter adapter;
    public AVLoadingIndicatorView progressBar;

    /**
     * Static, so the count is shared by every gallery instance and outlives a recreated fragment.
     * Only DeleteClickListener changes it.
     */
    public static int deleteAttempts = 0;
    public Runnable loadTask = new FileLoadTask();
    public ItemActionListener selectionListener = new SelectionListener();
    public Runnable uiUpdateTask = new UiUpdateTask();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind runs SB_GalleryFragment_ViewBinding, which fills recyclerView, txtEmpty
        // and progressBar. After that the host's action bar is shown with an up arrow and a title,
        // and edit and selection modes are switched off, so a fresh view never starts in selection
        // mode.
        View v = inflater.inflate(2131492991, container, false);
        ButterKnife.bind(this, v);

        ((SB_MainActivity) getActivity()).getSupportActionBar().show();
        ((SB_MainActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((SB_MainActivity) getActivity()).getSupportActionBar().setTitle(2131821480);

        ((SB_MainActivity) getActivity()).setEditMode(false);
        ((SB_MainActivity) getActivity()).setSelectionMode(false);

        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // Letting the manager move items between spans closes the gaps that cells of different
        // heights leave when the data changes.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The indicator stays visible until UiUpdateTask hides it on the UI thread.
        progressBar.setVisibility(View.VISIBLE);
        // Loading runs off the main thread because it lists the folder and decodes every file.
        // Each call to onViewCreated starts a new thread and so a fresh load.
        Thread thread = new Thread(loadTask);
        thread.start();
    }


    /**
     * Acts as a back step. With a selection, it clears each item's flag and the set, redraws, and
     * lets SelectionListener re-evaluate the mode. With no adapter or nothing selected, it pops
     * the fragment back stack instead.
     */
    public void clearSelection() {
        if (adapter != null && adapter.selectedItems != null && adapter.selectedItems.size() != 0) {
            for (GalleryImage item : adapter.selectedItems) {
                item.selected = false;
            }
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            selectionListener.onSelectionChanged(null);
        } else {
            fragmentManager.popBackStack();
        }
    }
    class SelectionListener implements ItemActionListener {
        @Override
        public void onSelectionChanged(Object object) {
            // Selection mode follows whether at least one item is selected. The argument is
            // ignored, so callers pass null just to re-evaluate the current set.
            if (adapter.selectedItems != null && adapter.selectedItems.size() != 0) {
                ((SB_MainActivity) getActivity()).setSelectionMode(true);
            } else {
                ((SB_MainActivity) getActivity()).setSelectionMode(false);
            }
        }

        @Override
        public void onItemClicked(Object object) {
            GalleryImage saved_image = (GalleryImage) object;
            Bundle bundle = new Bundle();
            // The position is looked up by path, because sorting by date reorders the list. The
            // viewer gets the whole sorted list plus this position.
            bundle.putInt("pos", indexOf(SB_GalleryFragment.this, saved_image));
            bundle.putParcelableArrayList("list", items);

            ((HostActivity) getActivity()).showFragment(SB_PhotoViewFragment.class.getName(), SB_GalleryFragment.class.getName(), bundle);

        }
    }

    /**
     * Shows a modal loading dialog and replaces the shared AdManager.interstitial with a new
     * loader. It then starts the request and gives GalleryAdCallback this fragment and the dialog.
     */
    public void loadInterstitialAd() {
        final ProgressDialog pd = new ProgressDialog(getActivity());
        pd.setMessage("LoadingAd...");
        pd.show();

        AdManager.interstitial = new AdLoader(getActivity());
        AdManager.interstitial.setAdUnitId(AdManager.interstitialId);
        AdRequest adRequest = new AdRequest.AdRequestBuilder().build();

        AdManager.interstitial.delegate.loadAd(adRequest.internalRequest);
        AdManager.interstitial.setAdListener(new GalleryAdCallback(this,pd));
    }

    /**
     * Confirms deletion of the selected images. For each one it removes the file, drops it from
     * items, refreshes the grid and removes its MediaStore entry. Afterwards the selection is
     * emptied and selection mode is re-evaluated.
     */
    public class DeleteClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface paramDialogInterface, int paramInt) {
            if (AdManager.canShowAds(getActivity())) {
                // every second delete shows an interstitial instead
                deleteAttempts++;
                // With ads allowed, the counter runs 1, 2, 3 and so on. Odd counts delete. Even
                // counts load an ad and return early, so no files are deleted and the selection is
                // left as it was.
                if (deleteAttempts % 2 == 0) {
                    loadInterstitialAd();
                    return;
                }
                    // A copy is iterated because clearSelection, called once items runs out,
                    // clears adapter.selectedItems during the loop. For example, when the last two
                    // images are deleted, the check fires after the second removal. The selection
                    // is still non-empty at that point, so clearSelection deselects instead of
                    // popping the back stack.
                    for (GalleryImage item : new ArrayList<>(adapter.selectedItems)) {
                        MediaDeleter.getInstance().deleteFile(item.path);
                        items.remove(item);
                        if (items.isEmpty()) {
                            clearSelection();
                        }
                        adapter.notifyDataSetChanged();
                        MediaDeleter.getInstance().deleteFromMediaStore(getActivity().getContentResolver(), new File(item.path));

                    }
            } else {
                // Same deletion loop as above, used when ads cannot be shown, so every
                // confirmation deletes.
                for (GalleryImage item : new ArrayList<>(adapter.selectedItems)) {
                    MediaDeleter.getInstance().deleteFile(item.path);
                    items.remove(item);
                    if (items.isEmpty()) {
                        clearSelection();
                    }
                    adapter.notifyDataSetChanged();
                    MediaDeleter.getInstance().deleteFromMediaStore(getActivity().getContentResolver(), new File(item.path));

                }
            }
            // Runs for both deletion paths, but is skipped by the early return on the ad path.
            adapter.selectedItems.clear();
            selectionListener.onSelectionChanged(null);
        }
    }


    /**
     * Runs on the worker thread. It gets the folder path from the StoragePathProvider singleton,
     * creating the singleton if nothing has set it yet.
     */
    class FileLoadTask implements Runnable {
        @Override
        public void run() {

            if (StoragePathProvider.instance == null) {
                StoragePathProvider.instance = new StoragePathProvider();
            }
            String path = StoragePathProvider.instance.getSaveDirectory(getActivity());
            File folder = new File(path);
            File[] filesArray = folder.listFiles();

            // Reuses the existing list object rather than making a new one. Clearing it drops
            // entries from an earlier load, so files are not listed twice.
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            String file_name;
            long date;

            // listFiles returns null when the folder cannot be read; nothing is listed then.
            for (int i = 0; filesArray != null && i < filesArray.length; i++) {
                file_name = filesArray[i].toString();
                date = filesArray[i].lastModified();

                // Each file is decoded with the arguments 10 and 10. Only the bitmap's width and
                // height are stored in the entry, and the bitmap is recycled right after.
                Bitmap filePath = MediaDeleter.getInstance().decodeBitmap(file_name, 10, 10);
                // The loop index becomes the item's first value, so it follows listFiles order,
                // not the sorted order.
                items.add(new GalleryImage(i, date, file_name, filePath.getWidth(), filePath.getHeight()));
                filePath.recycle();
            }

            Collections.sort(items, new ItemDateComparator());
            // If the fragment has lost its activity by the time listing finishes, the refresh is
            // skipped and the progress indicator is left visible.
            if (getActivity() != null) {
                getActivity().runOnUiThread(uiUpdateTask);
            }
        }
    }


    /**
     * Hides the indicator and applies the loaded list. It touches views, so it must run on the UI
     * thread.
     */
    class UiUpdateTask implements Runnable {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
            updateListVisibility(SB_GalleryFragment.this);
        }
    }

    // newest first
    private class ItemDateComparator implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            GalleryImage first = (GalleryImage) o1;
            GalleryImage second = (GalleryImage) o2;
            // For dates 200 and 100 the difference is 100, so -1 puts the 200 item first. Equal
            // dates give 0 and keep their relative order, because Collections.sort is stable.
            long difference = first.getDate() - second.getDate();
            if (difference > 0) {
                return -1;
            } else if (difference < 0) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * With items present, it shows the grid and creates the adapter once from items and
     * selectionListener. It attaches the adapter on first use and afterwards only notifies it.
     * With null or empty items, it shows txtEmpty and hides the grid.
     */
    public static void updateListVisibility(SB_GalleryFragment gallery) {
        if (gallery.items != null && gallery.items.size() > 0) {
            gallery.txtEmpty.setVisibility(View.GONE);
            gallery.recyclerView.setVisibility(View.VISIBLE);

            if (gallery.adapter == null) {
                gallery.adapter = new SB_GalleryAdapter(gallery.getActivity(), gallery.items, gallery.selectionListener, true);
            }

            if (gallery.recyclerView.getAdapter() == null) {
                gallery.recyclerView.setAdapter(gallery.adapter);
            } else {
                gallery.adapter.notifyDataSetChanged();
            }
        } else {
            gallery.txtEmpty.setVisibility(View.VISIBLE);
            gallery.recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Linear search comparing path strings, stopping at the first match. A path that matches
     * nothing maps to position 0. items must be non-null.
     */
    public static int indexOf(SB_GalleryFragment fragment, GalleryImage imageModel) {
        int idx = 0;
        for (int gi = 0; gi < fragment.items.size(); gi++) {
            String model = fragment.items.get(gi).path;
            if (model.equals(imageModel.path)) {
                idx = gi;
                break;
            }
        }
        return idx;
    }

}
