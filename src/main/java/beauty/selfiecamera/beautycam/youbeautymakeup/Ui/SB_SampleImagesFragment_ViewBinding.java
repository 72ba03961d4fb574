package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

public class SB_SampleImagesFragment_ViewBinding implements Unbinder {



    private SB_SampleImagesFragment target;

    /**
     * Looks up the sample list's RecyclerView and empty label by id; a missing id throws.
     */
    public SB_SampleImagesFragment_ViewBinding(SB_SampleImagesFragment target, View view) {
        this.target = target;
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.gallery_recycler, "field 'recyclerView'", RecyclerView.class);
        target.txtEmpty = Utils.findRequiredViewAsType(view, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    }

    @Override
    public void unbind() {
        // Clearing both fields and the target releases the destroyed views.
        target.recyclerView = null;
        target.txtEmpty = null;
        target = null;
    }
}
