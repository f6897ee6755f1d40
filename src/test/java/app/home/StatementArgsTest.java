/*
 * Checks that StatementArgs keeps its SQL and bound values and replays them onto a compiled SQLite
 * statement. It does this through an adapter from SQLiteStatement to the app's SqliteProgram
 * interface. One insert binds a string, a long, a double and a null at indexes one to four, and a
 * query reads them back.
 */
package app.home;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.sqlite.SqliteProgram;

@RunWith(RobolectricTestRunner.class)
public class StatementArgsTest {

    /** The program a SQLite connection compiles, seen through the app's interface. */
    private static SqliteProgram program(SQLiteStatement statement) {
        // Each method forwards to the same index on the platform statement, so the indexes bindTo
        // uses reach SQLite unchanged. bindBlob is not exercised by this test.
        return new SqliteProgram() {
            public void bindNull(int index) { statement.bindNull(index); }
            public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
            public void bindLong(int index, long value) { statement.bindLong(index, value); }
            public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
            public void bindString(int index, String value) { statement.bindString(index, value); }
            public void close() { statement.close(); }
        };
    }

    @Test
    public void argumentsOfEachKindAreBoundAtTheirIndexes() {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE visits (url TEXT, count INTEGER, score REAL, note TEXT)");
        StatementArgs args = StatementArgs.obtain("INSERT INTO visits VALUES (?, ?, ?, ?)", 4);
        args.bindString(1, "http://127.0.0.1/");
        args.bindLong(2, 3);
        args.bindDouble(3, 0.5);
        args.bindNull(4);

        SQLiteStatement statement = db.compileStatement(args.getSql());
        args.bindTo(program(statement));
        statement.executeInsert();

        try (Cursor row = db.rawQuery("SELECT url, count, score, typeof(note) FROM visits", null)) {
            row.moveToFirst();
            assertEquals("http://127.0.0.1/", row.getString(0));
            assertEquals(3, row.getLong(1));
            assertEquals(0.5, row.getDouble(2), 0);
            // typeof reports the SQL storage class, so a bound null reads back as the string
            // "null" rather than a Java null.
            assertEquals("null", row.getString(3));
        }
        db.close();
    }
}
