/*
 * Binds the main activity's toolbar field from the layout and clears it again on unbind.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

public class SB_MainActivity_ViewBinding implements Unbinder {
    private SB_MainActivity target;

    public SB_MainActivity_ViewBinding(SB_MainActivity target, View view) {
        this.target = target;
        // The optional lookup leaves toolbar null if the layout has no toolbar id, so users of the
        // field must allow for that.
        target.toolbar = Utils.findOptionalViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        target.toolbar = null;
        target = null;
    }
}
