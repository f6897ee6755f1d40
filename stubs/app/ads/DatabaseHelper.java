// Stand-in for a Google Mobile Ads SDK internal: deletes a table's entries.
package app.ads;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseHelper {
    private DatabaseHelper() {
    }

    public static void deleteEntries(SQLiteDatabase database, String table) {
        if (database != null && table != null) {
            database.delete(table, null, null);
        }
    }
}
