package listeners;

import java.io.File;
import java.io.FilenameFilter;

import beauty.selfiecamera.beautycam.youbeautymakeup.WhatsappSaver.Activity.SB_Imageshow_Activity;

/**
 * Takes the pictures (.jpg) and videos (.mp4) of a folder.
 */
public class FileNameFilter implements FilenameFilter {
    public FileNameFilter(SB_Imageshow_Activity.LoadFilesTask task) {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".jpg") || name.endsWith(".mp4");
    }
}
