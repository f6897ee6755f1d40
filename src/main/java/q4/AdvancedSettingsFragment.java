package q4;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import app.home.EditTextFilters;

import com.fentevik.sbrowserlite.R;
import com.takisoft.preferencex.EditTextPreference;

import preference.PreferenceCompatFragment;

/**
 * Advanced downloader settings: how many downloads may run at once, a number kept within its range
 * as it is typed; an empty field is not stored.
 */
public class AdvancedSettingsFragment extends PreferenceCompatFragment {
    public static final int INIT_MARKER = 0;

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        EditTextPreference maxActiveDownloads = new EditTextPreference(requireContext());
        maxActiveDownloads.setKey(getString(R.string.pref_key_max_active_downloads));
        maxActiveDownloads.setTitle(R.string.pref_max_active_downloads_title);
        maxActiveDownloads.setDefaultValue(getString(R.string.pref_max_active_downloads_default));
        maxActiveDownloads.setOnBindEditTextListener(EditTextFilters.PLAIN);
        screen.addPreference(maxActiveDownloads);
        maxActiveDownloads.setSummary(maxActiveDownloads.getText());
        // The range filter cannot stop the field being emptied, so an empty value is refused here.
        maxActiveDownloads.setOnPreferenceChangeListener((preference, value) -> {
            if (((String) value).isEmpty()) {
                return false;
            }
            preference.setSummary((String) value);
            return true;
        });
        setPreferenceScreen(screen);
    }
}
