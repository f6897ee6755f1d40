// Stand-in for androidx.preference's TwoStatePreference: a stored on/off value that a click flips.
package androidx.preference;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Switch;

public abstract class TwoStatePreference extends Preference {
    private boolean checked;

    public TwoStatePreference(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        persistBoolean(checked);
        notifyChanged();
    }

    @Override
    protected void onClick() {
        boolean newValue = !checked;
        if (callChangeListener(newValue)) {
            setChecked(newValue);
        }
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // This only reads the stored state, while the library calls setChecked here, which writes
        // it back.
        checked = getPersistedBoolean(defaultValue != null && (Boolean) defaultValue);
    }

    @Override
    protected void onBindView(LinearLayout layout) {
        super.onBindView(layout);
        if (layout.getChildCount() < 3) {
            Switch widget = new Switch(getContext());
            widget.setClickable(false);
            widget.setFocusable(false);
            layout.addView(widget);
        }
        ((Switch) layout.getChildAt(2)).setChecked(checked);
    }
}
