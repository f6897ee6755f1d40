package q4;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;

import preference.PreferenceCompatFragment;

/**
 * Data settings: the folder downloads are saved in and the folder they are moved to when done;
 * each shows the stored location as its summary.
 */
public class DataSettingsFragment extends PreferenceCompatFragment {

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(folder(R.string.pref_key_save_downloads_in, R.string.pref_save_downloads_in_title));
        screen.addPreference(folder(R.string.pref_key_move_after_download_in, R.string.pref_move_after_download_in_title));
        setPreferenceScreen(screen);
    }

    private Preference folder(int keyRes, int titleRes) {
        Preference preference = new Preference(requireContext());
        preference.setKey(getString(keyRes));
        preference.setTitle(titleRes);
        preference.setSummary(getPreferenceManager().getSharedPreferences().getString(getString(keyRes), null));
        return preference;
    }
}
