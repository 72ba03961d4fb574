/*
 * ButterKnife binding that fills the gallery fragment's recycler, empty-text and loading-indicator
 * fields from the inflated view, and clears them on unbind.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import com.wang.avi.AVLoadingIndicatorView;

public class SB_GalleryFragment_ViewBinding implements Unbinder {
    private SB_GalleryFragment target;

    public SB_GalleryFragment_ViewBinding(SB_GalleryFragment target, View view) {
        this.target = target;
        // Optional lookups leave a field null instead of throwing when the layout lacks that id.
        target.recyclerView = Utils.findOptionalViewAsType(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.txtEmpty = Utils.findOptionalViewAsType(view, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
        target.progressBar = Utils.findOptionalViewAsType(view, R.id.viewLoading, "field 'progressBar'", AVLoadingIndicatorView.class);
    }

    @Override
    public void unbind() {
        target.recyclerView = null;
        target.txtEmpty = null;
        target.progressBar = null;
        target = null;
    }
}
