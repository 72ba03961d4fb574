/*
 * Forwards the back button's tap and its view to SB_MakeupFrag.onClick, shared with the done and
 * auto beauty listeners. The constructor ignores its binding argument.
 */
package ta;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag_ViewBinding;

/**
 * The editor's back button.
 */
public class ResetClickListener implements View.OnClickListener {
    public SB_MakeupFrag target;

    public ResetClickListener(SB_MakeupFrag_ViewBinding binding, SB_MakeupFrag target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
