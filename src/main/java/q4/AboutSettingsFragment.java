/*
 * Builds the about screen in code rather than from XML: a single preference, with no key, that
 * shows the app's name as its title.
 */
package q4;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;

import preference.PreferenceCompatFragment;

/**
 * About page: the app's name.
 */
public class AboutSettingsFragment extends PreferenceCompatFragment {

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        Preference name = new Preference(requireContext());
        name.setTitle(R.string.app_name);
        screen.addPreference(name);
        setPreferenceScreen(screen);
    }
}
