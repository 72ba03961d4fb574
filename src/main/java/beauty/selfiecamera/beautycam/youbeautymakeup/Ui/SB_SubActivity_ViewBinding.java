/*
 * Binds SB_SubActivity's toolbar field to the layout's Toolbar, failing if it is absent, and
 * unbind sets it back to null.
 */
package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import butterknife.internal.Utils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

public class SB_SubActivity_ViewBinding implements Unbinder {



    private SB_SubActivity target;

    public SB_SubActivity_ViewBinding(SB_SubActivity target, View view) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        target.toolbar = null;
        target = null;
    }
}
