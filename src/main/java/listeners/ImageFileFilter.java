package listeners;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saved_Activity;

/**
 * Takes the saved pictures and videos.
 */
public class ImageFileFilter extends FileNameFilter {
    public ImageFileFilter(SB_Saved_Activity activity) {
        super(null);
    }
}
