// Stand-in for androidx.preference's SwitchPreferenceCompat: a TwoStatePreference shown as a switch.
package androidx.preference;

import android.content.Context;

public class SwitchPreferenceCompat extends TwoStatePreference {
    public SwitchPreferenceCompat(Context context) {
        super(context);
    }
}
