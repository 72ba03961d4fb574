/*
 * Shows the progress bar, saves through SB_MakeupFrag.saveBitmap in the background, then hides the
 * bar. The createNew flag is passed to the save unchanged.
 */
package tasks;

import android.os.AsyncTask;
import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_DoneFragment;
import beauty.selfiecamera.beautycam.youbeautymakeup.Ui.SB_MakeupFrag;

import oa.HostActivity;

/**
 * Saves the edited picture off the UI thread, then shows the done screen.
 */
public class SaveImageTask extends AsyncTask<Void, Void, String> {
    public SB_MakeupFrag frag;
    public boolean createNew;

    public SaveImageTask(SB_MakeupFrag frag, boolean createNew) {
        this.frag = frag;
        this.createNew = createNew;
    }

    @Override
    protected void onPreExecute() {
        frag.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected String doInBackground(Void... voids) {
        return SB_MakeupFrag.saveBitmap(frag, createNew);
    }

    @Override
    protected void onPostExecute(String saved) {
        frag.progressBar.setVisibility(View.GONE);
        // On a null result, or once the fragment has no activity, the screen does not change.
        // Otherwise the done screen gets the saved path and the editor's image path, on the back
        // stack under SB_MakeupFrag's class name.
        if (saved != null && frag.getActivity() != null) {
            ((HostActivity) frag.getActivity()).showFragment(SB_DoneFragment.class.getName(), SB_MakeupFrag.class.getName(),
                    SB_DoneFragment.newInstance(saved, SB_MakeupFrag.getImagePath(frag)));
        }
    }

    @Override
    protected void onCancelled() {
        frag.progressBar.setVisibility(View.GONE);
    }
}
