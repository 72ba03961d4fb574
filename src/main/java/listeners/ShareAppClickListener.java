package listeners;

import android.content.Intent;
import android.view.View;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;
import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Saver_MainActivity;

import Pa.UrlBuilder;

/**
 * Shares the app's store link in a text.
 */
public class ShareAppClickListener implements View.OnClickListener {
    public SB_Saver_MainActivity activity;

    public ShareAppClickListener(SB_Saver_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, UrlBuilder.of("https://play.google.com/store/apps/details?id=").append(activity.getPackageName()).toString());
        activity.startActivity(Intent.createChooser(intent, "Share with..."));
    }
}
