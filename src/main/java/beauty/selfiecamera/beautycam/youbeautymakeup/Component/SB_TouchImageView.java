package beauty.selfiecamera.beautycam.youbeautymakeup.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The image view that shows the untouched photo over the editor while compare is held.
 */
public class SB_TouchImageView extends ImageView {
    public SB_TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
