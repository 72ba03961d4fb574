// Small replacement for an overscroll-decor library: target adapter for a HorizontalScrollView.
package Nd;

import Md.GestureAttacher;
import android.view.View;
import android.widget.HorizontalScrollView;

public class HorizontalScrollHandler implements GestureAttacher.Target {
    private final HorizontalScrollView view;

    public HorizontalScrollHandler(HorizontalScrollView view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public boolean isAtStart() {
        return !view.canScrollHorizontally(-1);
    }

    public boolean isAtEnd() {
        return !view.canScrollHorizontally(1);
    }

    public boolean isHorizontal() {
        return true;
    }
}
