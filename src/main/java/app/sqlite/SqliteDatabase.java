/*
 * Abstracts an open SQLite database. It supports querying with or without a cancellation signal,
 * raw and argument-bound SQL execution, compiled statements, and transactions controlled through
 * begin, set-successful and end calls. Being Closeable, an instance is to be closed when finished.
 */
package app.sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.util.Pair;

import java.io.Closeable;
import java.util.List;

public interface SqliteDatabase extends Closeable {

    String getPath();

    Cursor queryWithCancellation(SqliteQuery query, CancellationSignal cancellationSignal);

    boolean isReadOnly();

    boolean isDbLockedByCurrentThread();

    void beginTransaction();

    void executeWithArgs(String sql, Object[] bindArgs);

    void endTransaction();

    void beginTransactionNonExclusive();

    void setTransactionSuccessful();

    boolean isOpen();

    List<Pair<String, String>> getAttachedDbs();

    Cursor query(SqliteQuery query);

    Cursor rawQuery(String query);

    void execute(String sql);

    SqliteStatement compileStatement(String sql);
}
