/*
 * Supplies shared instances that limit a preference's EditText to non-negative integers; they also
 * act as a mapper that accepts a SqliteDatabase and returns null.
 */
package app.home;

import android.text.InputFilter;
import android.widget.EditText;

import androidx.preference.EditTextPreference;

import app.sqlite.SqliteDatabase;
import filters.RangeInputFilter;
import mapping.Mapper;
import q4.AdvancedSettingsFragment;

public final class EditTextFilters implements Mapper, EditTextPreference.OnBindEditTextListener {
    public static final EditTextFilters
            PLAIN = new EditTextFilters(0),
            DECIMAL = new EditTextFilters(2),
            SIGNED = new EditTextFilters(3);

    public EditTextFilters(int kind) {}

    @Override
    public Object apply(Object object) {
        SqliteDatabase database = (SqliteDatabase) object;
        return null;
    }

    @Override
    public void onBindEditText(EditText editText) {
        int marker = AdvancedSettingsFragment.INIT_MARKER;
        // setFilters replaces any filters already on the field with this single range filter from
        // 0 to Integer.MAX_VALUE.
        editText.setFilters(new InputFilter[]{new RangeInputFilter(0, Integer.MAX_VALUE)});
    }
}
