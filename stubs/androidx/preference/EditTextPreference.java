// Stand-in for androidx.preference's EditTextPreference: a stored text edited in a dialog.
package androidx.preference;

import android.content.Context;
import android.widget.EditText;

public class EditTextPreference extends DialogPreference {
    public interface OnBindEditTextListener {
        void onBindEditText(EditText editText);
    }

    private String text;
    private OnBindEditTextListener onBindEditTextListener;

    public EditTextPreference(Context context) {
        super(context);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        persistString(text);
        notifyChanged();
    }

    public void setOnBindEditTextListener(OnBindEditTextListener listener) {
        onBindEditTextListener = listener;
    }

    public OnBindEditTextListener getOnBindEditTextListener() {
        return onBindEditTextListener;
    }

    @Override
    protected void onSetInitialValue(Object defaultValue) {
        // This only reads the stored text, while the library calls setText here, which writes the
        // value back and notifies.
        text = getPersistedString((String) defaultValue);
    }
}
