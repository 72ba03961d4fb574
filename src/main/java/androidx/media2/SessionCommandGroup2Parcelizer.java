/*
 * Reads and writes the command list of a SessionCommandGroup2 as field 1 of a VersionedParcel.
 * write stores a count, which is -1 for a null list. For a non-empty list it then stores one type
 * code, chosen from the first element, and then each element in the form that code selects. read
 * takes the same count and code back and rebuilds an ArrayList element by element, so the order of
 * values written by write is the order read expects. write casts the parcel to
 * VersionedParcelParcel and uses its mParcel for most calls, and read does the same for binder
 * elements.
 */
package androidx.media2;

import Pa.UrlBuilder;

import android.os.IBinder;
import android.os.Parcelable;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import la.ClassLoaderObjectInputStream;
import la.VersionedParcel;
import la.VersionedParcelParcel;
import la.VersionedParcelable;

public final class SessionCommandGroup2Parcelizer {
    /**
     * Starts from a fresh SessionCommandGroup2 and keeps its own mCommands when field 1 is absent.
     * When field 1 is present, a negative count gives null, zero gives an empty list, and a
     * positive count is followed by a type code that picks how each element is read. Example:
     * count 2, code 4 and then two strings give a list holding those two strings.
     */
    public static SessionCommandGroup2 read(VersionedParcel parcel) {
        SessionCommandGroup2 obj = new SessionCommandGroup2();
        List arrayList = obj.mCommands;
        if (parcel.readField(1)) {
            arrayList = new ArrayList();
            int type = -1;
            // write emits -1 for a null collection, and any negative count becomes null below.
            int size = parcel.readInt();
            if (size >= 0) {
                if (size != 0) {
                    // The type code is present only when the count is positive, matching write,
                    // which emits it only when size > 0.
                    int readType = parcel.readInt();
                    if (size >= 0) {
                        type = readType;
                    }
                    // Each branch below reads exactly size elements of one kind: 1
                    // VersionedParcelable, 2 Parcelable, 3 Serializable, 4 String, 5 strong
                    // binder.
                    if (type != 1) {
                        if (type != 2) {
                            if (type != 3) {
                                if (type != 4) {
                                    if (type == 5) {
                                        while (size > 0) {
                                            // Binders come straight from the underlying
                                            // android.os.Parcel, so this path needs the parcel to
                                            // be a VersionedParcelParcel.
                                            arrayList.add(((VersionedParcelParcel) parcel).mParcel.readStrongBinder());
                                            size--;
                                        }
                                    }
                                } else {
                                    while (size > 0) {
                                        arrayList.add(parcel.readString());
                                        size--;
                                    }
                                }
                            } else {
                                while (size > 0) {
                                    // Each Serializable element is stored as a class name followed
                                    // by a byte array. A null name stands for a null element, and
                                    // no bytes follow it.
                                    String name = parcel.readString();
                                    Serializable serializable = null;
                                    if (name != null) {
                                        byte[] bytes = parcel.readByteArray();
                                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                                        try {
                                            // The bytes are decoded with standard Java
                                            // deserialization. Either failure is rethrown
                                            // unchecked, with the element's class name in the
                                            // message.
                                            serializable = (Serializable) new ClassLoaderObjectInputStream(parcel, byteArrayInputStream).readObject();
                                        } catch (IOException e) {
                                            throw new RuntimeException(UrlBuilder.concat("VersionedParcelable encountered IOException reading a Serializable object (name = ", name, ")"), e);
                                        } catch (ClassNotFoundException e) {
                                            throw new RuntimeException(UrlBuilder.concat("VersionedParcelable encountered ClassNotFoundException reading a Serializable object (name = ", name, ")"), e);
                                        }
                                    }
                                    arrayList.add(serializable);
                                    size--;
                                }
                            }
                        } else {
                            while (size > 0) {
                                arrayList.add(parcel.readParcelable());
                                size--;
                            }
                        }
                    } else {
                        while (size > 0) {
                            arrayList.add(parcel.readVersionedParcelable());
                            size--;
                        }
                    }
                }
            } else {
                arrayList = null;
            }
        }
        // This assignment also runs when field 1 was absent, in which case it writes back the
        // value the new object already held.
        obj.mCommands = arrayList;
        return obj;
    }

    /**
     * Sets both serialization flags to false and then always writes field 1 from mCommands: the
     * count, then, only for a non-empty collection, one type code and the elements.
     */
    public static void write(SessionCommandGroup2 sessionCommandGroup2, VersionedParcel parcel) {
        parcel.setSerializationFlags(false, false);
        Collection collection = sessionCommandGroup2.mCommands;
        parcel.setOutputField(1);
        if (collection == null) {
            ((VersionedParcelParcel) parcel).mParcel.writeInt(-1);
            return;
        }
        int size = collection.size();
        ((VersionedParcelParcel) parcel).mParcel.writeInt(size);
        if (size > 0) {
            // The instanceof chain picks the first matching code, so order matters. A String is
            // also Serializable but gets 4, not 3. Every element is then cast to the type chosen
            // for the first one, so a collection whose first element is a String and whose second
            // is an Integer fails with a ClassCastException inside the loop.
            Object first = collection.iterator().next();
            // The element type code is taken from the first element of the collection
            int type = first instanceof String ? 4 : first instanceof Parcelable ? 2 : first instanceof VersionedParcelable ? 1 : first instanceof Serializable ? 3 : first instanceof IBinder ? 5 : first instanceof Integer ? 7 : first instanceof Float ? 8 : -1;
            // A first element matching none of the tests yields -1 and an IllegalArgumentException
            // naming its class. By then the count has already been written.
            if (type != -1) {
                ((VersionedParcelParcel) parcel).mParcel.writeInt(type);
                switch (type) {
                    case 1:
                        for (Object item : collection) {
                            VersionedParcelable versionedParcelable = (VersionedParcelable) item;
                            parcel.writeVersionedParcelable(versionedParcelable);
                        }
                        return;
                    case 2:
                        for (Object item : collection) {
                            parcel.writeParcelable((Parcelable) item);
                        }
                        return;
                    case 3:
                        for (Object item : collection) {
                            Serializable serializable = (Serializable) item;
                            // A null element is written as a null class name with no byte array
                            // after it, which read turns back into null.
                            if (serializable == null) {
                                ((VersionedParcelParcel) parcel).mParcel.writeString(null);
                            } else {
                                // The class name goes first so that read can name it in errors.
                                // Closing the ObjectOutputStream flushes it before the bytes are
                                // copied out.
                                String name = serializable.getClass().getName();
                                ((VersionedParcelParcel) parcel).mParcel.writeString(name);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                try {
                                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                                    objectOutputStream.writeObject(serializable);
                                    objectOutputStream.close();
                                    parcel.writeByteArray(byteArrayOutputStream.toByteArray());
                                } catch (IOException e) {
                                    throw new RuntimeException(UrlBuilder.concat("VersionedParcelable encountered IOException writing serializable object (name = ", name, ")"), e);
                                }
                            }
                        }
                        return;
                    case 4:
                        for (Object item : collection) {
                            ((VersionedParcelParcel) parcel).mParcel.writeString((String) item);
                        }
                        return;
                    case 5:
                        for (Object item : collection) {
                            ((VersionedParcelParcel) parcel).mParcel.writeStrongBinder((IBinder) item);
                        }
                        return;
                    // Codes 7 and 8 write each element directly as a raw int or float.
                    case 7:
                        for (Object item : collection) {
                            ((VersionedParcelParcel) parcel).mParcel.writeInt(((Integer) item).intValue());
                        }
                        return;
                    case 8:
                        for (Object item : collection) {
                            parcel.writeFloat(((Float) item).floatValue());
                        }
                        return;
                    default:
                        return;
                }
            } else {
                throw new IllegalArgumentException(first.getClass().getName() + " cannot be VersionedParcelled");
            }
        }
    }
}
