// Stand-in for androidx.preference's DialogPreference: a click asks the fragment for its dialog.
package androidx.preference;

import android.content.Context;

public abstract class DialogPreference extends Preference {
    public DialogPreference(Context context) {
        super(context);
    }

    @Override
    protected void onClick() {
        getPreferenceManager().j.onDisplayPreferenceDialog(this);
    }
}
