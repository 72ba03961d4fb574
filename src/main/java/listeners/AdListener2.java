package listeners;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_PhotoViewFragment;

import java.io.File;

import qa.AdDoneListener;
import qa.AdManager;
import sa.GalleryImage;
import ua.MediaDeleter;

/**
 * After the interstitial, the picture on screen is deleted.
 */
public class AdListener2 extends AdDoneListener {
    public SB_PhotoViewFragment fragment;

    public AdListener2(SB_PhotoViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDone() {
        AdManager.progressDialog.dismiss();
        GalleryImage image = fragment.images.get(fragment.currentPos);
        MediaDeleter.getInstance().deleteFile(image.path);
        fragment.images.remove(image);
        fragment.mPager.getAdapter().notifyDataSetChanged();
        MediaDeleter.getInstance().deleteFromMediaStore(fragment.getActivity().getContentResolver(), new File(image.path));
    }
}
