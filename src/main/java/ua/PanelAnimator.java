package ua;

import android.animation.Animator;
import android.view.View;

/**
 * Slides the editor's panels in from below and out again.
 */
public class PanelAnimator {
    private static PanelAnimator instance;

    public static PanelAnimator getInstance() {
        if (instance == null) {
            instance = new PanelAnimator();
        }
        return instance;
    }

    public void slideIn(View view, Animator.AnimatorListener listener) {
        view.animate().cancel();
        view.setTranslationY(view.getHeight());
        view.animate().translationY(0).setListener(listener);
    }

    /**
     * The view is gone once it has slid out.
     */
    public void slideOut(final View view, Animator.AnimatorListener listener) {
        view.animate().cancel();
        view.animate().translationY(view.getHeight()).setListener(listener).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        });
    }
}
