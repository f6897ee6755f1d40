// Stand-in for androidx.preference's EditTextPreferenceDialogFragmentCompat (a_2): the
// dialog edits the text of the EditTextPreference named by the "key" argument in the target
// fragment; OK stores the text when the preference's change listener accepts it.
package androidx.preference;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

public class a_2 extends DialogFragment {
    public EditText editText;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        EditTextPreference preference = ((PreferenceFragmentCompat) getTargetFragment())
                .findPreference(getArguments().getString("key"));
        editText = new EditText(requireContext());
        editText.setText(preference.getText());
        if (preference.getOnBindEditTextListener() != null) {
            preference.getOnBindEditTextListener().onBindEditText(editText);
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(preference.getTitle())
                .setView(editText)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String text = editText.getText().toString();
                    if (preference.callChangeListener(text)) {
                        preference.setText(text);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
