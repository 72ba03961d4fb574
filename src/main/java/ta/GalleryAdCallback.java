/*
 * Runs when the interstitial closes or fails to load. It dismisses the loading dialog, then, for
 * each selected picture, deletes its file, drops it from the fragment's list and removes its media
 * store entry. Finally it empties the selection and refreshes the grid.
 */
package ta;

import android.app.ProgressDialog;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_GalleryFragment;

import java.io.File;
import java.util.ArrayList;

import qa.AdDoneListener;
import sa.GalleryImage;
import ua.MediaDeleter;

/**
 * After the interstitial, the selected pictures are deleted.
 */
public class GalleryAdCallback extends AdDoneListener {
    public SB_GalleryFragment fragment;
    public ProgressDialog dialog;

    public GalleryAdCallback(SB_GalleryFragment fragment, ProgressDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onAdDone() {
        dialog.dismiss();
        // Works on a copy of the selection, which is cleared only after the loop has finished.
        for (GalleryImage item : new ArrayList<>(fragment.adapter.selectedItems)) {
            MediaDeleter.getInstance().deleteFile(item.path);
            fragment.items.remove(item);
            MediaDeleter.getInstance().deleteFromMediaStore(fragment.getActivity().getContentResolver(), new File(item.path));
        }
        fragment.adapter.selectedItems.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.selectionListener.onSelectionChanged(null);
    }
}
