package listeners;

import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_PhotoViewFragment;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_PhotoViewFragment_ViewBinding;

/**
 * The photo viewer's share button.
 */
public class ShareClickListener implements View.OnClickListener {
    public SB_PhotoViewFragment target;

    public ShareClickListener(SB_PhotoViewFragment_ViewBinding binding, SB_PhotoViewFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.onClick(view);
    }
}
