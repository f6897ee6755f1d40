// Stand-in for Firebase Measurement's AppMeasurementDynamiteService: the measurement service loaded from Play services; none here.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {
}
