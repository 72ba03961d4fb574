/*
 * Waits for the first layout pass of the editor's frame and stores the frame's size in the
 * fragment. It then resizes both picture views to the size fitSize computes for the original
 * bitmap within that frame.
 */
package tasks;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

/**
 * Once the editor's frame is laid out, keeps its size and fits the picture views into it.
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public SB_MakeupFrag frag;
    public FrameLayout frameLayout;

    public LayoutReadyListener(SB_MakeupFrag frag, FrameLayout frameLayout) {
        this.frag = frag;
        this.frameLayout = frameLayout;
    }

    @Override
    public void onGlobalLayout() {
        // The listener is removed first so this work runs once, not on every later layout pass.
        frameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Point viewSize = SB_MakeupFrag.setViewSize(frag, new Point(frameLayout.getWidth(), frameLayout.getHeight()));
        Bitmap bitmap = SB_MakeupFrag.getOriginalBitmap(frag);
        // Nothing is resized when there is no bitmap yet or the returned size has no height.
        if (bitmap != null && viewSize.y > 0) {
            Point fit = frag.fitSize(new Point(bitmap.getWidth(), bitmap.getHeight()), viewSize);
            fitView(frag.ivInstafilter, fit);
            fitView(frag.ivImage, fit);
        }
    }

    private static void fitView(View view, Point size) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        view.setLayoutParams(params);
    }
}
