/*
 * Builds the downloader's basic settings page in code: a switch for keeping the CPU awake, a
 * battery optimisation row that first shows a confirmation dialog, and a user agents row that
 * opens the add-user-agent dialog. The battery dialog targets this fragment, so its events come
 * back through onDialogEvent, which lets the base class see each one before passing it to
 * batteryDialogConsumer. openBatteryOptimizationSettings launches the platform screen for battery
 * optimisation exemptions.
 */
package q4;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;
import com.takisoft.preferencex.SwitchPreferenceCompat;

import app.menu.ActionConsumer;
import h4.SettingsFragment;
import ui.DialogBase;

/**
 * Basic downloader settings: whether the CPU is kept awake while downloads run, the way to the
 * system's battery optimisation settings, and the user agents that downloads can use.
 */
public class BasicSettingsFragment extends SettingsFragment {
    /**
     * The tag passed along when the battery dialog is shown, so that this dialog can be found
     * under a known name.
     */
    public static final String TAG_BATTERY_DIALOG = "custom_battery_dialog";

    public final ActionConsumer batteryDialogConsumer = new ActionConsumer(this);

    public static BasicSettingsFragment newInstance() {
        BasicSettingsFragment fragment = new BasicSettingsFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        // The screen is put together by hand rather than from XML; each row's key comes from a
        // string resource, so its stored value lives under that key.
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        SwitchPreferenceCompat cpuDoNotSleep = new SwitchPreferenceCompat(requireContext());
        cpuDoNotSleep.setKey(getString(R.string.pref_key_cpu_do_not_sleep));
        cpuDoNotSleep.setTitle(R.string.pref_cpu_do_not_sleep_title);
        cpuDoNotSleep.setSummary(getString(R.string.pref_cpu_do_not_sleep_summary));
        screen.addPreference(cpuDoNotSleep);
        Preference battery = new Preference(requireContext());
        battery.setKey(getString(R.string.pref_key_battery_optimization));
        battery.setTitle(R.string.pref_battery_optimization_title);
        // A click does not open the system settings straight away: it shows a dialog with OK and
        // Cancel, and layout id 0, which DialogBase leaves out, so the dialog has no custom view.
        battery.setOnPreferenceClickListener(preference -> {
            DialogBase dialog = DialogBase.newInstance(getString(R.string.pref_battery_optimization_title),
                    getString(R.string.battery_optimization_message), 0, getString(R.string.ok), getString(R.string.cancel));
            // With a target set, DialogBase reports its events to this fragment instead of the
            // activity, which is how onDialogEvent receives the button clicks.
            dialog.setTargetFragment(this, 0);
            dialog.j(getFragmentManager(), TAG_BATTERY_DIALOG);
            // Returning true marks the click as handled.
            return true;
        });
        screen.addPreference(battery);
        Preference userAgents = new Preference(requireContext());
        userAgents.setKey(getString(R.string.pref_key_user_agents));
        userAgents.setTitle(R.string.pref_user_agents_title);
        userAgents.setSummary(getString(R.string.pref_user_agents_summary));
        userAgents.setOnPreferenceClickListener(preference -> {
            showAddUserAgentDialog();
            return true;
        });
        screen.addPreference(userAgents);
        setPreferenceScreen(screen);
    }

    @Override
    public void onDialogEvent(DialogBase.Event event) {
        // The base class handles each event first, then batteryDialogConsumer is given the same
        // event.
        super.onDialogEvent(event);
        batteryDialogConsumer.accept(event);
    }

    /** Opens the system screen where the app can be let off battery optimisation. */
    public void openBatteryOptimizationSettings() {
        // The intent names no package, so the system opens its general list of apps and their
        // battery optimisation state.
        startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }
}
