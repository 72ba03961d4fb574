/*
 * Describes a picture built either from a file (id, date, path, size) or from a drawable id, with
 * a selected flag set by the gallery. It travels in a Parcel by writing its seven fields and
 * reading them back in the same order.
 */
package sa;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picture in a list: a saved file (path) or a sample drawable (resId).
 */
public class GalleryImage implements Parcelable {
    public int id;
    public long date;
    public String path;
    public int resId;
    public int width;
    public int height;
    public boolean selected;

    public GalleryImage(int id, long date, String path, int width, int height) {
        this.id = id;
        this.date = date;
        this.path = path;
        this.width = width;
        this.height = height;
    }

    /**
     * Leaves path null and id, date, width and height at 0.
     */
    public GalleryImage(int resId) {
        this.resId = resId;
    }

    public long getDate() {
        return date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(date);
        dest.writeString(path);
        dest.writeInt(resId);
        dest.writeInt(width);
        dest.writeInt(height);
        // The boolean is written as an int, 1 or 0, because it is read back as readInt() == 1.
        dest.writeInt(selected ? 1 : 0);
    }

    public static final Creator<GalleryImage> CREATOR = new Creator<GalleryImage>() {
        @Override
        public GalleryImage createFromParcel(Parcel in) {
            // The constructor takes id, date and path in their written order. Width and height are
            // passed as 0 and then filled from the next reads.
            GalleryImage image = new GalleryImage(in.readInt(), in.readLong(), in.readString(), 0, 0);
            image.resId = in.readInt();
            image.width = in.readInt();
            image.height = in.readInt();
            image.selected = in.readInt() == 1;
            return image;
        }

        @Override
        public GalleryImage[] newArray(int size) {
            return new GalleryImage[size];
        }
    };
}
