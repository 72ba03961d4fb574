// Small replacement for the androidx versionedparcelable stream that reads Serializables with the parcel's class loader.
package la;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

public class ClassLoaderObjectInputStream extends ObjectInputStream {
    private final ClassLoader mLoader;

    public ClassLoaderObjectInputStream(VersionedParcel parcel, InputStream in) throws IOException {
        super(in);
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        mLoader = loader != null ? loader : parcel.getClass().getClassLoader();
    }

    @Override
    protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        try {
            return Class.forName(desc.getName(), false, mLoader);
        } catch (ClassNotFoundException e) {
            return super.resolveClass(desc);
        }
    }
}
