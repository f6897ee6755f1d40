// Stand-in for a Firebase Measurement piece: its stored upload times and whether a session is active.
package app.measurement;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class MeasurementPrefs {
    public final AtomicLong lastUploadSuccess = new AtomicLong();
    public final AtomicLong lastUploadFailure = new AtomicLong();
    public final AtomicLong lastUploadThrottled = new AtomicLong();
    public final AtomicBoolean sessionActive = new AtomicBoolean();
}
