package tasks;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

/**
 * Renders again with a new smoothing level.
 */
public class SmoothTask extends BeautyTask {
    public SmoothTask(SB_MakeupFrag frag, float level) {
        super(frag, level);
    }
}
