/*
 * Provides two shared RxJava mappers: listMapper flattens nested lists, and cursorMapper reads a
 * single long from a cursor.
 */
package app.browser2;

import android.database.Cursor;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MappingFunction implements Function<Object, Object> {
    public static final MappingFunction cursorMapper = new MappingFunction(1);
    public static final MappingFunction listMapper = new MappingFunction(0);
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        // Kind 0 flattens a list of lists into one list. Every other kind reads a cursor.
        switch (this.kind) {
            case 0:
                List list = (List) value;
                Intrinsics.checkNotNullParameter(list, "it");
                // For example, [[a, b], [c]] becomes [a, b, c].
                return CollectionsKt.flatten(list);
            default:
                Cursor cursor = (Cursor) value;
                // Reads column 0 of the next row as a Long. When moveToNext finds no row, the
                // result is 0.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }
}
