/*
 * Checks that live data watching the bookmarks table reruns its query after an insert there but
 * not after one into another table. Both executors are Runnable::run, which runs handed-off work
 * at once on the test thread, so results are in the list before the assertion.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.appcompat.widget.q_2;

@RunWith(RobolectricTestRunner.class)
public class InvalidatingLiveDataTest {

    @Test
    public void anInsertIntoTheWatchedTableGivesTheNewRows() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE bookmarks (title TEXT)");
        db.execSQL("CREATE TABLE history (title TEXT)");
        TrackedDatabase database = new TrackedDatabase(db, Runnable::run, Runnable::run);
        InvalidatingLiveData<List<String>> titles = new InvalidatingLiveData<>(database, new q_2(null, null), false, () -> {
            List<String> rows = new ArrayList<>();
            try (Cursor cursor = db.rawQuery("SELECT title FROM bookmarks", null)) {
                while (cursor.moveToNext()) rows.add(cursor.getString(0));
            }
            return rows;
        }, new String[]{"bookmarks"});
        List<List<String>> seen = new ArrayList<>();

        titles.f(null, seen::add);
        database.execute("INSERT INTO bookmarks VALUES (?)", "News");
        database.execute("INSERT INTO history VALUES (?)", "Mail");

        // The first list is the initial empty query and the second follows the bookmarks insert.
        // The history insert adds nothing.
        assertEquals(List.of(List.of(), List.of("News")), seen);
        db.close();
    }
}
