package beauty.selfiecamera.beautycam.youbeautymakeup.Ui;

import bindings.ButterKnifeUtils;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import butterknife.Unbinder;

/**
 * Binds the required toolbar view as an appcompat Toolbar on SB_SubActivity.
 */
public class SB_SubActivity_ViewBinding implements Unbinder {



    public SB_SubActivity_ViewBinding(SB_SubActivity target, View view) {
        target.toolbar = ButterKnifeUtils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
