// Stand-in for preferencex's EditTextPreference, as androidx.preference's EditTextPreference.
package com.takisoft.preferencex;

import android.content.Context;

public class EditTextPreference extends androidx.preference.EditTextPreference {
    public EditTextPreference(Context context) {
        super(context);
    }
}
