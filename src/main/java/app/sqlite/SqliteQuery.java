/*
 * Pairs SQL text with the code that binds its arguments onto a program.
 */
package app.sqlite;

public interface SqliteQuery {

    void bindTo(SqliteProgram sqliteProgram);

    String getSql();

}
