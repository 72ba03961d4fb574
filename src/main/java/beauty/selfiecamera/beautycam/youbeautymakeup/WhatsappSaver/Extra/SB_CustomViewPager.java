package beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Extra;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The status viewer's pager.
 */
public class SB_CustomViewPager extends ViewPager {
    public SB_CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
