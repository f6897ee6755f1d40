package q4;

import android.os.Bundle;

import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import preference.PreferenceCompatFragment;

/**
 * Basic downloader settings: whether the CPU is kept awake while downloads run.
 */
public class BasicSettingsFragment extends PreferenceCompatFragment {

    public static BasicSettingsFragment newInstance() {
        BasicSettingsFragment fragment = new BasicSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        SwitchPreferenceCompat cpuDoNotSleep = new SwitchPreferenceCompat(requireContext());
        cpuDoNotSleep.setKey(getString(R.string.pref_key_cpu_do_not_sleep));
        cpuDoNotSleep.setTitle(R.string.pref_cpu_do_not_sleep_title);
        cpuDoNotSleep.setSummary(getString(R.string.pref_cpu_do_not_sleep_summary));
        screen.addPreference(cpuDoNotSleep);
        setPreferenceScreen(screen);
    }
}
