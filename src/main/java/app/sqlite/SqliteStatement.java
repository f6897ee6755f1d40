/*
 * A compiled statement that, beyond binding, returns a single long result or an updated-row count.
 */
package app.sqlite;

public interface SqliteStatement extends SqliteProgram {

    long simpleQueryForLong();

    int executeUpdateDelete();

}
