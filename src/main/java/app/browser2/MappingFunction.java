package app.browser2;

import android.database.Cursor;

import java.util.List;

public final class MappingFunction implements wa.e_2, com.google.android.material.tabs.c_2.b_2, p6.k_2.b_2 {
    public static final MappingFunction cursorMapper = new MappingFunction(1);
    public static final MappingFunction listMapper = new MappingFunction(0);
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object b(Object obj) {
        // Kind 0 passes the list to tb.e_2.I. Every other kind reads a cursor.
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                v2.a_2.l(list, "it");
                return tb.e_2.I(list);
            default:
                Cursor cursor = (Cursor) obj;
                // Only column 0 of the first row is read. An empty cursor gives 0 rather than
                // failing.
                return cursor.moveToNext() ? Long.valueOf(cursor.getLong(0)) : Long.valueOf(0L);
        }
    }
}
