/*
 * Sends the tap to SB_HomeFrag.onClick with the view, a method shared with the camera and
 * saved-files buttons. The binding passed in is not kept.
 */
package ta;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_HomeFrag_ViewBinding;

/**
 * The home screen's edit button.
 */
public class EditClickListener2 implements View.OnClickListener {
    public SB_HomeFrag target;

    public EditClickListener2(SB_HomeFrag_ViewBinding binding, SB_HomeFrag target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
