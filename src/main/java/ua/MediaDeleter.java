/*
 * Shared helper for picture files: it decodes files and resources into mutable bitmaps, names new
 * JPEGs under the save folder and writes them, tells the media scanner about them, and removes
 * files. Removal takes two separate calls: deleteFile drops the file, and deleteFromMediaStore
 * drops the rows whose DATA column equals the file's absolute path.
 */
package ua;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Reads, writes and deletes the picture files, and keeps the media store in step.
 */
public class MediaDeleter {
    private static MediaDeleter instance;

    public static MediaDeleter getInstance() {
        if (instance == null) {
            instance = new MediaDeleter();
        }
        return instance;
    }

    public boolean deleteFile(String path) {
        return new File(path).delete();
    }

    public int deleteFromMediaStore(ContentResolver resolver, File file) {
        int deleted = 0;
        // Finds rows by exact absolute path, then deletes each one by its _ID Uri. The result is
        // the number of rows removed, or 0 when nothing matches or the query gives no cursor.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                deleted += resolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(0)), null, null);
            }
        }
        return deleted;
    }

    /**
     * Decodes the file sampled down by powers of two while both sides stay at least the given size.
     */
    public Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The first decode only read the bounds. Example: a 4000x3000 file with a 1000x700 target
        // tries 2 (2000x1500) and 4 (1000x750), then stops at 8 because 500 < 1000, so 4 is used.
        // A failed bounds read leaves negative sizes, and the sample stays 1.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        options.inMutable = true;
        return BitmapFactory.decodeFile(path, options);
    }

    public Bitmap decodeResource(Resources resources, int id) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inMutable = true;
        return BitmapFactory.decodeResource(resources, id, options);
    }

    /**
     * A new file name in the save folder.
     */
    public File getOutputFile(Context context) {
        if (StoragePathProvider.instance == null) {
            StoragePathProvider.instance = new StoragePathProvider();
        }
        // Names come from the millisecond clock, so two calls in the same millisecond give the
        // same file.
        return new File(StoragePathProvider.instance.getSaveDirectory(context), "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Writes the bitmap as a JPEG; gives back the path, or null when it could not be written.
     */
    public String saveBitmap(Bitmap bitmap, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return path;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void addToGallery(Context context, String path) {
        // No callback is passed, so scanning finishes later without any notice.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
