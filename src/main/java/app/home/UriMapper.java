package app.home;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import app.sqlite.SqliteDatabase;
import kotlin.jvm.internal.Intrinsics;
import filters.RangeInputFilter;
import kotlin.Pair;
import mapping.Mapper;
import q4.AdvancedSettingsFragment;
import io.reactivex.functions.Function;

import java.io.File;

public final class UriMapper implements Mapper, EditTextPreference.OnBindEditTextListener, Function<Object, Object> {
    public static final UriMapper IS_READ_ONLY = new UriMapper(0),
    ICON_FILE = new UriMapper(1),
    PAGE_URI = new UriMapper(2);

    public final int kind;

    public UriMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object object) {
        switch(kind) {
        default:
            Pair pair = (Pair) object;
            return Intrinsics.stringPlus("file://", (File) pair.getFirst());
        case 0:
            return ((SqliteDatabase)object).isReadOnly();
        }
    }

    @Override
    public void onBindEditText(EditText editText) {
        int marker = AdvancedSettingsFragment.INIT_MARKER;
        // This replaces any existing filters with one range filter, bounded by 0 and
        // Integer.MAX_VALUE.
        editText.setFilters(new InputFilter[]{new RangeInputFilter(0, Integer.MAX_VALUE)});
    }
}
