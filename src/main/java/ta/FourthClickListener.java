/*
 * Relays the tap and the tapped view to SB_DoneFragment.onClick, the same handler the other
 * done-screen buttons reach. The binding parameter is dropped.
 */
package ta;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_DoneFragment;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_DoneFragment_ViewBinding;

/**
 * The done screen's button for the original picture.
 */
public class FourthClickListener implements View.OnClickListener {
    public SB_DoneFragment target;

    public FourthClickListener(SB_DoneFragment_ViewBinding binding, SB_DoneFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
