// Stand-in for preferencex's SwitchPreferenceCompat: A marks a switch whose shown state is read
// again from storage when its screen's view is made; e = setChecked.
package com.takisoft.preferencex;

import android.content.Context;

public class SwitchPreferenceCompat extends androidx.preference.SwitchPreferenceCompat {
    public boolean A = true;

    public SwitchPreferenceCompat(Context context) {
        super(context);
    }

    public void e(boolean checked) {
        setChecked(checked);
    }
}
