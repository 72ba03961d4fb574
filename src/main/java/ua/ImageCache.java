/*
 * Keeps one lazily created shared instance holding display metrics taken from a Context, a shared
 * Random for inclusive ranges, and a share action that hands a picture file to other apps. The
 * metrics field only reflects the last init or getDisplayMetrics call.
 */
package ua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Random;

/**
 * Screen metrics, random numbers and sharing of pictures.
 */
public class ImageCache {
    private static ImageCache instance;
    public DisplayMetrics displayMetrics;
    public Random random = new Random();

    public static ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public void init(Context context) {
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    public DisplayMetrics getDisplayMetrics(Context context) {
        init(context);
        return displayMetrics;
    }

    /**
     * A number from min to max, both included.
     */
    public int randomInt(int min, int max) {
        // The bound is the count of allowed values: min 3 and max 5 give nextInt(3), so 0..2 plus
        // 3 is 3..5. A max below min makes the bound zero or negative, and nextInt throws.
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Offers the picture to other apps through a FileProvider content Uri they may read.
     */
    public void shareImage(Activity activity, String path, String text) {
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if (text != null) {
            intent.putExtra(Intent.EXTRA_TEXT, text);
        }
        // Without this grant the receiving app could not open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share with..."));
    }
}
