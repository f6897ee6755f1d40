/*
 * Records SQL bind arguments by index and type so they can be replayed onto any SqliteProgram, and
 * keeps released instances in a static pool keyed by capacity. obtain reuses the smallest pooled
 * instance that is large enough, release returns an instance to the pool, and bindTo copies the
 * recorded values.
 */
package app.home;

import app.sqlite.SqliteProgram;
import app.sqlite.SqliteQuery;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class StatementArgs implements SqliteProgram,SqliteQuery {
    /**
     * Guarded by synchronizing on the map itself; it holds one entry per capacity, so releasing a
     * second instance of the same capacity replaces the first.
     */
    public static final TreeMap<Integer, StatementArgs> POOL = new TreeMap<>();
    public final int[] argTypes;
    public final long[] longArgs;
    public final double[] doubleArgs;
    public final String[] stringArgs;
    public final byte[][] blobArgs;
    public final int capacity;
    public volatile String sql;
    public int argCount;
    /**
     * ceilingEntry picks the smallest capacity not below argCount: with pooled capacities 2, 5 and
     * 9, a request for 4 takes the 5 and leaves 2 and 9, while a request for 10 allocates a new
     * instance of capacity 10.
     */
    public static StatementArgs obtain(String sql, int argCount) {
        synchronized (POOL) {
            Map.Entry<Integer, StatementArgs> entry = POOL.ceilingEntry(argCount);
            if (entry != null) {
                POOL.remove(entry.getKey());
                StatementArgs selected = entry.getValue();
                selected.sql = sql;
                selected.argCount = argCount;
                return selected;
            }
        }
        StatementArgs selected = new StatementArgs(argCount);
        selected.sql = sql;
        selected.argCount = argCount;
        return selected;
    }
    public StatementArgs(int capacity) {
        this.capacity = capacity;
        // Each array has one extra slot so the 1-based SQL bind index can be used directly; slot 0
        // is never used.
        argTypes = new int[capacity + 1];
        longArgs = new long[capacity + 1];
        doubleArgs = new double[capacity + 1];
        stringArgs = new String[capacity + 1];
        blobArgs = new byte[capacity + 1][];
    }
    @Override
    public void bindString(int index, String value) {
        // Type codes are 1 null, 2 long, 3 double, 4 string and 5 blob; 0 marks a slot that was
        // never bound.
        argTypes[index] = 4;
        stringArgs[index] = value;
    }
    @Override
    public void bindNull(int index) {
        argTypes[index] = 1;
    }
    @Override
    public void bindLong(int index, long value) {
        argTypes[index] = 2;
        longArgs[index] = value;
    }
    @Override
    public void bindBlob(int index, byte[] value) {
        argTypes[index] = 5;
        blobArgs[index] = value;
    }
    @Override
    public void close() {
        // no-op
    }
    @Override
    public String getSql() {
        return sql;
    }
    @Override
    public void bindDouble(int index, double value) {
        argTypes[index] = 3;
        doubleArgs[index] = value;
    }

    @Override
    public void bindTo(SqliteProgram sqliteProgram) {
        // Values and types from an earlier use stay in the arrays, so any index up to argCount
        // that is not rebound replays its old value; slots of type 0 are skipped.
        for (int index = 1; index <= argCount; index++) {
            switch (argTypes[index]) {
                case 1:
                    sqliteProgram.bindNull(index);
                    break;
                case 2:
                    sqliteProgram.bindLong(index, longArgs[index]);
                    break;
                case 3:
                    sqliteProgram.bindDouble(index, doubleArgs[index]);
                    break;
                case 4:
                    sqliteProgram.bindString(index, stringArgs[index]);
                    break;
                case 5:
                    sqliteProgram.bindBlob(index, blobArgs[index]);
                    break;
            }
        }
    }
    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
            // Trimming drops the largest capacities until 10 entries remain, so a pool of 16 loses
            // its 6 biggest.
            if (POOL.size() > 15) {
                Iterator<Integer> descendingIter = POOL.descendingKeySet().iterator();
                // release strong refs of the largest ones
                int deletionCount = POOL.size() - 10;
                while(deletionCount-- > 0) {
                    descendingIter.next();
                    descendingIter.remove();
                }
            }
        }
    }
}
