// Stand-in for Firebase Measurement's service under a short name (d_2): its stored state (p) and its log (s).
package com.google.android.gms.measurement.internal;

import app.measurement.MeasurementLog;
import app.measurement.MeasurementPrefs;

public class d_2 {
    private final MeasurementPrefs prefs = new MeasurementPrefs();
    private final MeasurementLog log = new MeasurementLog();

    public MeasurementPrefs p() {
        return prefs;
    }

    public MeasurementLog s() {
        return log;
    }
}
