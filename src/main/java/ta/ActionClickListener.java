/*
 * Hands a tap to the fragment's onClick with the tapped view, the same entry the auto beauty and
 * back listeners use. The binding argument is not stored.
 */
package ta;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag_ViewBinding;

/**
 * The editor's done button.
 */
public class ActionClickListener implements View.OnClickListener {
    public SB_MakeupFrag target;

    public ActionClickListener(SB_MakeupFrag_ViewBinding binding, SB_MakeupFrag target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
