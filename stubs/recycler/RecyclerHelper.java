// Small replacement for an overscroll-decor library: sets up overscroll on a RecyclerView.
package recycler;

import Md.GestureAttacher;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHelper {
    /** orientation: 0 overscrolls vertically, 1 horizontally. */
    public static void setUp(final RecyclerView rv, int orientation) {
        final boolean horizontal = orientation == 1;
        new GestureAttacher(new GestureAttacher.Target() {
            public View getView() {
                return rv;
            }

            public boolean isAtStart() {
                return horizontal ? !rv.canScrollHorizontally(-1) : !rv.canScrollVertically(-1);
            }

            public boolean isAtEnd() {
                return horizontal ? !rv.canScrollHorizontally(1) : !rv.canScrollVertically(1);
            }

            public boolean isHorizontal() {
                return horizontal;
            }
        });
    }
}
