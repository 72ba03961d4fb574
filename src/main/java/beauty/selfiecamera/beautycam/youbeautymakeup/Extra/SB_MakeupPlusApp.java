package beauty.selfiecamera.beautycam.youbeautymakeup.Extra;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * Holds the app-wide preferences and sets up the default font.
 */
public class SB_MakeupPlusApp extends Application {
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    public static String defaultFolder;

    @Override
    public void onCreate() {
        super.onCreate();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        editor = prefs.edit();
        defaultFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + getString(2131820574);
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/DejaVuSans.ttf").build());
    }

    /**
     * The status saver's folder: the "location" preference, Pictures/<app folder name> until set.
     */
    public static String getFolderPath() {
        return prefs.getString("location", defaultFolder);
    }
}
