// Small replacement for the androidx versionedparcelable VersionedParcelParcel over android.os.Parcel.
package la;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.InvocationTargetException;

public class VersionedParcelParcel extends VersionedParcel {
    public final Parcel mParcel;

    public VersionedParcelParcel(Parcel parcel) {
        mParcel = parcel;
    }

    @Override
    public boolean readField(int id) {
        int pos = mParcel.dataPosition();
        // In this stub fields carry no size, so they must be read in the order they were written
        // and an unknown field cannot be skipped. The library stores each field's size and can
        // skip ahead.
        if (mParcel.dataAvail() >= 4 && mParcel.readInt() == id) {
            return true;
        }
        mParcel.setDataPosition(pos);
        return false;
    }

    @Override
    public int readInt() {
        return mParcel.readInt();
    }

    @Override
    public String readString() {
        return mParcel.readString();
    }

    @Override
    public byte[] readByteArray() {
        return mParcel.createByteArray(); // length first, -1 for null
    }

    @Override
    public Parcelable readParcelable() {
        return mParcel.readParcelable(getClass().getClassLoader());
    }

    @Override
    public VersionedParcelable readVersionedParcelable() {
        String name = mParcel.readString();
        return name == null ? null : (VersionedParcelable) callParcelizer(name, "read", null);
    }

    @Override
    public void setOutputField(int id) {
        // This stub writes only the id; the library also writes the field's size.
        mParcel.writeInt(id);
    }

    @Override
    public void writeVersionedParcelable(VersionedParcelable obj) {
        if (obj == null) {
            mParcel.writeString(null);
            return;
        }
        mParcel.writeString(obj.getClass().getName());
        callParcelizer(obj.getClass().getName(), "write", obj);
    }

    @Override
    public void writeParcelable(Parcelable p) {
        mParcel.writeParcelable(p, 0);
    }

    @Override
    public void writeByteArray(byte[] b) {
        mParcel.writeByteArray(b); // length first, -1 for null
    }

    @Override
    public void writeFloat(float f) {
        mParcel.writeFloat(f);
    }

    // Calls the static read(parcel) or write(obj, parcel) of the class named name + "Parcelizer".
    private Object callParcelizer(String name, String method, Object obj) {
        try {
            Class<?> c = Class.forName(name + "Parcelizer", true, getClass().getClassLoader());
            if (obj == null) {
                return c.getMethod(method, VersionedParcel.class).invoke(null, this);
            }
            return c.getMethod(method, obj.getClass(), VersionedParcel.class).invoke(null, obj, this);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new RuntimeException("VersionedParcelable " + method + " failed for " + name, e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("VersionedParcelable " + method + " failed for " + name, e);
        }
    }
}
