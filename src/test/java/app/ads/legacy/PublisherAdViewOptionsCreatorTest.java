/*
 * Builds a parcel by hand in a tagged-field layout and checks that PublisherAdViewOptionsCreator
 * reads it. The layout is an outer object header, then fields, each with a header carrying its id
 * and a byte length. The fields are read in whatever order they appear, and an unknown id is
 * skipped by its length.
 */
package app.ads.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import com.google.android.gms.ads.formats.PublisherAdViewOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublisherAdViewOptionsCreatorTest {
    /** Writes a field header with the size to follow, and returns where its data starts. */
    private static int beginField(Parcel parcel, int id) {
        // The upper half set to 0xFFFF marks a long header whose length is the next int, written
        // as 0 here and patched by endField.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // The placeholder length sits 4 bytes before the data start, so it is overwritten with the
        // data size and the position is put back at the end.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void taggedFieldsReadBackInAnyOrderAndUnknownOnesAreSkipped() {
        Binder binder = new Binder();
        Parcel parcel = Parcel.obtain();
        // 20293 is the header id for the enclosing object, whose length will cover every field
        // inside it.
        int object = beginField(parcel, 20293);
        int field = beginField(parcel, 3);
        parcel.writeStrongBinder(binder);
        endField(parcel, field);
        // Field 9 is an id the creator does not know, so its string must be skipped using its
        // length.
        field = beginField(parcel, 9);
        parcel.writeString("unknown");
        endField(parcel, field);
        // This is a short header: length 4 in the upper half and field id 1 in the lower, followed
        // by the value 1, which sets flag.
        parcel.writeInt((4 << 16) | 1);
        parcel.writeInt(1);
        endField(parcel, object);
        parcel.setDataPosition(0);

        PublisherAdViewOptions options = new PublisherAdViewOptionsCreator().createFromParcel(parcel);
        assertTrue(options.flag);
        // No field fills firstBinder, while field 3 fills secondBinder with the same Binder
        // object.
        assertNull(options.firstBinder);
        assertSame(binder, options.secondBinder);
        // Reading ends at the object's end, so every byte, including the skipped field, was
        // consumed.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
