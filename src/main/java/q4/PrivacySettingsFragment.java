/*
 * Gives the privacy page an empty screen: createPreferences builds a preference screen and adds no
 * rows to it.
 */
package q4;

import android.os.Bundle;

import preference.PreferenceCompatFragment;

/**
 * Privacy settings page.
 */
public class PrivacySettingsFragment extends PreferenceCompatFragment {

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        setPreferenceScreen(getPreferenceManager().createPreferenceScreen(requireContext()));
    }
}
