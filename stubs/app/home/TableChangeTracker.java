// Stand-in for Room's InvalidationTracker: temporary triggers log the observed tables that writes change, and each refresh tells their observers.
package app.home;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class TableChangeTracker {
    private final List<Observer> observers = new CopyOnWriteArrayList<>();
    /** The tracked tables; a table's index here is the id its triggers log. */
    private final List<String> tables = new ArrayList<>();
    private final SQLiteDatabase database;

    public TableChangeTracker(SQLiteDatabase database) {
        this.database = database;
        database.execSQL("CREATE TEMP TABLE IF NOT EXISTS table_change_log (table_id INTEGER PRIMARY KEY)");
    }

    public synchronized void addObserver(Observer observer) {
        for (String table : observer.tables) {
            if (!tables.contains(table)) {
                tables.add(table);
                for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                    database.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `table_change_" + table + "_" + operation
                            + "` AFTER " + operation + " ON `" + table
                            + "` BEGIN INSERT OR IGNORE INTO table_change_log VALUES (" + (tables.size() - 1) + "); END");
                }
            }
        }
        observers.add(observer);
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }

    /** Reads and clears the log of changed tables, then tells each observer of one of them. */
    public void refreshVersions() {
        Set<String> changed = new HashSet<>();
        synchronized (this) {
            Cursor cursor = database.rawQuery("SELECT table_id FROM table_change_log", null);
            try {
                while (cursor.moveToNext()) {
                    changed.add(tables.get(cursor.getInt(0)));
                }
            } finally {
                cursor.close();
            }
            database.execSQL("DELETE FROM table_change_log");
        }
        for (Observer observer : observers) {
            Set<String> invalidated = new HashSet<>(Arrays.asList(observer.tables));
            invalidated.retainAll(changed);
            if (!invalidated.isEmpty()) {
                observer.onTablesInvalidated(invalidated);
            }
        }
    }

    public abstract static class Observer {
        public final String[] tables;

        public Observer(String[] tables) {
            this.tables = tables;
        }

        public abstract void onTablesInvalidated(Set<String> tables);
    }

    /** Hands the changes on to an observer. */
    public static class WrappedObserver extends Observer {
        public final Observer delegate;

        /** The tracker argument is ignored. */
        public WrappedObserver(TableChangeTracker tracker, Observer delegate) {
            super(delegate.tables);
            this.delegate = delegate;
        }

        @Override
        public void onTablesInvalidated(Set<String> tables) {
            delegate.onTablesInvalidated(tables);
        }
    }
}
