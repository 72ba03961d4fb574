// Small replacement for an overscroll-decor library: stretches a view past its edge and springs back.
package Md;

import android.view.MotionEvent;
import android.view.View;

public class GestureAttacher implements View.OnTouchListener {
    public interface Target {
        View getView();
        boolean isAtStart();
        boolean isAtEnd();
        boolean isHorizontal();
    }

    private static final float DAMPING = 0.4f;
    private final Target target;
    private float last = Float.NaN;
    private boolean dragging;

    public GestureAttacher(Target target) {
        this.target = target;
        target.getView().setOnTouchListener(this);
    }

    private float pos(MotionEvent e) {
        return target.isHorizontal() ? e.getX() : e.getY();
    }

    private float offset(View v) {
        return target.isHorizontal() ? v.getTranslationX() : v.getTranslationY();
    }

    private void setOffset(View v, float o) {
        if (target.isHorizontal()) v.setTranslationX(o);
        else v.setTranslationY(o);
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last = pos(e);
                dragging = false;
                v.animate().cancel();
                return false;
            case MotionEvent.ACTION_MOVE: {
                float o = offset(v), p = pos(e) + o; // view-local coords: undo our own shift
                float d = Float.isNaN(last) ? 0 : p - last;
                last = p;
                if (!dragging && ((d > 0 && target.isAtStart()) || (d < 0 && target.isAtEnd()))) dragging = true;
                if (!dragging) return false;
                float n = o + d * DAMPING;
                if ((o > 0 && n < 0) || (o < 0 && n > 0) || n == 0) {
                    setOffset(v, 0);
                    dragging = false;
                    return false;
                }
                setOffset(v, n);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                last = Float.NaN;
                if (target.isHorizontal()) v.animate().translationX(0).setDuration(250).start();
                else v.animate().translationY(0).setDuration(250).start();
                return false;
            default:
                return dragging;
        }
    }
}
