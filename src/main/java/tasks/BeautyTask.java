/*
 * Reads the sliders' values on the calling thread when the task is constructed, then renders the
 * MakeupState with them in the background. Afterwards it puts the state's resultBitmap on the
 * filter view. The progress bar shows from before the render until the render ends or the task is
 * cancelled.
 */
package tasks;

import android.os.AsyncTask;
import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

import makeup.MakeupState;

/**
 * Renders the makeup with the sliders' intensities off the UI thread, then shows the result. The
 * loading view shows while it runs.
 */
public class BeautyTask extends AsyncTask<Void, Void, Void> {
    public SB_MakeupFrag frag;
    public MakeupState state;
    public float smooth, lipstick, blush, brow, lash;

    public BeautyTask(SB_MakeupFrag frag) {
        // The smoothing slider's progress is multiplied by 10 to reach render's 0 to 1000 scale.
        // For example, progress 50 gives 500, which render divides down to 0.5.
        this(frag, frag.sbSmooth.getProgress() * 10.0f);
    }

    public BeautyTask(SB_MakeupFrag frag, float smooth) {
        this.frag = frag;
        this.state = SB_MakeupFrag.getMakeupState(frag);
        this.smooth = smooth;
        // The slider values are copied here so that the background render works only on stored
        // numbers.
        this.lipstick = frag.sbLipstick.getProgress();
        this.blush = frag.sbBlush.getProgress();
        this.brow = frag.sbEyeBrow.getProgress();
        this.lash = frag.sbEyeLash.getProgress();
    }

    @Override
    protected void onPreExecute() {
        frag.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected Void doInBackground(Void... voids) {
        state.render(smooth, lipstick, blush, brow, lash);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        frag.progressBar.setVisibility(View.GONE);
        frag.ivInstafilter.setImage(state.resultBitmap);
    }

    @Override
    protected void onCancelled() {
        frag.progressBar.setVisibility(View.GONE);
    }
}
