// Small replacement for the androidx media2 SessionCommandGroup2 class, holding the command list.
package androidx.media2;

import java.util.List;

import la.VersionedParcelable;

public class SessionCommandGroup2 implements VersionedParcelable {
    public List mCommands;

    public SessionCommandGroup2() {
    }
}
