// Small replacement for the androidx versionedparcelable VersionedParcelable marker interface.
package la;

public interface VersionedParcelable {
}
