/*
 * Robolectric tests that write a SessionCommandGroup2's mCommands through
 * SessionCommandGroup2Parcelizer into a Parcel and read them back. They cover strings, nested
 * integer lists, a null list and an element that cannot be parcelled.
 */
package androidx.media2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import la.VersionedParcelParcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionCommandGroup2ParcelizerTest {
    private static List<?> roundTrip(List<?> commands) {
        SessionCommandGroup2 group = new SessionCommandGroup2();
        group.mCommands = commands;
        Parcel parcel = Parcel.obtain();
        SessionCommandGroup2Parcelizer.write(group, new VersionedParcelParcel(parcel));
        // Reading must start from the beginning of what was written, not from where the writer
        // stopped.
        parcel.setDataPosition(0);
        List<?> read = SessionCommandGroup2Parcelizer.read(new VersionedParcelParcel(parcel)).mCommands;
        parcel.recycle();
        return read;
    }

    @Test
    public void stringsComeBack() {
        assertEquals(Arrays.asList("play", "pause"), roundTrip(new ArrayList<>(Arrays.asList("play", "pause"))));
    }

    @Test
    public void serializablesComeBack() {
        // Integer lists are Serializable, and list equality is by content, so a fresh copy read
        // back still passes.
        List<Object> commands = new ArrayList<>(Arrays.asList(new ArrayList<>(Arrays.asList(1, 2)), new ArrayList<>(Arrays.asList(3))));
        assertEquals(commands, roundTrip(commands));
    }

    @Test
    public void nullListReadsBackAsNull() {
        assertNull(roundTrip(null));
    }

    @Test(expected = IllegalArgumentException.class)
    public void elementThatCannotBeParcelledThrows() {
        // A plain Object is neither a String nor Serializable, and writing it must throw
        // IllegalArgumentException.
        roundTrip(new ArrayList<>(Arrays.asList(new Object())));
    }
}
