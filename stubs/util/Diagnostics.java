// Stand-in for the Google Mobile Ads SDK's logger and offline-signal statistics reader.
package util;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import app.ads.OfflineSignal;

public final class Diagnostics {
    private Diagnostics() {
    }

    public static void warn(String message) {
        d_2.z(message);
    }

    public static void error(String message) {
        Log.e("Ads", message);
    }

    /** 0: the failed requests, 1: all requests, from the statistics table. */
    public static long countRequests(SQLiteDatabase db, int which) {
        return statistic(db, which == 0 ? "failed_requests" : "total_requests");
    }

    public static long lastSuccessfulTime(SQLiteDatabase db) {
        return statistic(db, "last_successful_request_time");
    }

    /** The stand-in stores no signal protos, so there are none to load. */
    public static List<OfflineSignal> loadSignals(SQLiteDatabase db) {
        return new ArrayList<>();
    }

    private static long statistic(SQLiteDatabase db, String name) {
        try (Cursor cursor = db.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?",
                new String[]{name}, null, null, null)) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }
}
