package ua;

import android.content.Context;
import android.os.Environment;

import beauty.selfiecamera.beautycam.youbeautymakeup.R;

import java.io.File;

/**
 * Where the edited pictures (the creations) are saved.
 */
public class StoragePathProvider {
    public static StoragePathProvider instance;

    /**
     * Pictures/<app name>, created when missing.
     */
    public String getSaveDirectory(Context context) {
        File dir = new File(new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES), context.getString(R.string.app_name));
        dir.mkdirs();
        return dir.getPath();
    }
}
