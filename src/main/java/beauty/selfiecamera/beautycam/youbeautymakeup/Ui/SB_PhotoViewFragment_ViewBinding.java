/*
 * Fills the photo viewer fragment's pager, toolbar and position label from the inflated layout and
 * hooks the back, share and delete views to click listeners given both this binding and the
 * fragment; unbind clears those fields again.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

import listeners.DeleteButtonListener;
import listeners.EditClickListener;
import listeners.ShareClickListener;

public class SB_PhotoViewFragment_ViewBinding implements Unbinder {

    private SB_PhotoViewFragment target;

    public SB_PhotoViewFragment_ViewBinding(SB_PhotoViewFragment target, View view) {
        this.target = target;
        // Each required lookup throws if the id is missing from the layout, naming the field in
        // the message.
        target.mPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'mPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'");
        target.txtPhotoPos = Utils.findRequiredViewAsType(view, R.id.txt_pos, "field 'txtPhotoPos'", TextView.class);

        Utils.findRequiredView(view, R.id.back, "method 'onClick'").setOnClickListener(new EditClickListener(this, target));
        Utils.findRequiredView(view, R.id.share, "method 'onClick'").setOnClickListener(new ShareClickListener(this, target));
        Utils.findRequiredView(view, R.id.delete, "method 'onClick'").setOnClickListener(new DeleteButtonListener(this, target));
    }

    @Override
    public void unbind() {
        // Nulling the fields drops the fragment's references to the destroyed views.
        target.mPager = null;
        target.toolbar = null;
        target.txtPhotoPos = null;
        target = null;
    }
}
