// Small replacement for the androidx versionedparcelable VersionedParcel base class.
package la;

import android.os.Parcelable;

public abstract class VersionedParcel {
    public abstract boolean readField(int id);

    public abstract int readInt();

    public abstract String readString();

    public abstract byte[] readByteArray();

    public abstract Parcelable readParcelable();

    public abstract VersionedParcelable readVersionedParcelable();

    public void setSerializationFlags(boolean allowSerialization, boolean ignoreParcelables) {
        // The flags change nothing in this format.
    }

    public abstract void setOutputField(int id);

    public abstract void writeVersionedParcelable(VersionedParcelable obj);

    public abstract void writeParcelable(Parcelable p);

    public abstract void writeByteArray(byte[] b);

    public abstract void writeFloat(float f);
}
