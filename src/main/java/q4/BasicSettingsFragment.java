package q4;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import preference.PreferenceCompatFragment;

/**
 * Basic downloader settings: whether the CPU is kept awake while downloads run, and the way to the
 * system's battery optimisation settings.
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

    /** Opens the system screen where the app can be let off battery optimisation. */
    public void openBatteryOptimizationSettings() {
        startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
