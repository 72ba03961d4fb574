// Small replacement for an overscroll-decor library: target adapter for a ViewPager.
package zoom;

import Md.GestureAttacher;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

public class ZoomableView implements GestureAttacher.Target {
    private final ViewPager pager;

    public ZoomableView(ViewPager pager) {
        this.pager = pager;
    }

    public View getView() {
        return pager;
    }

    public boolean isAtStart() {
        return pager.getCurrentItem() == 0;
    }

    public boolean isAtEnd() {
        return pager.getAdapter() == null || pager.getCurrentItem() == pager.getAdapter().getCount() - 1;
    }

    public boolean isHorizontal() {
        return true;
    }
}
