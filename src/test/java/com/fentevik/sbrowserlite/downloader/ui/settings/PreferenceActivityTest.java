/*
 * Tests the activity that hosts one settings page, chosen by a PreferenceActivityConfig extra that
 * holds the page class's simple name and a title. Each test builds the activity with that intent,
 * takes its first fragment as the page and clicks its preferences. It then checks the app's
 * default shared preferences, a SettingsRepositoryImpl that reads them, the started intents or the
 * shown dialogs. After dialog buttons are pressed the main looper is idled, so posted work
 * finishes before the assertions.
 */
package com.fentevik.sbrowserlite.downloader.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.TwoStatePreference;
import androidx.preference.a_2;

import com.fentevik.sbrowserlite.R;

import java.io.File;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import prefs.SettingsRepositoryImpl;
import q4.AboutSettingsFragment;
import q4.AdvancedSettingsFragment;
import q4.BasicSettingsFragment;
import q4.DataSettingsFragment;
import q4.PrivacySettingsFragment;
import ui.DialogBase;

@RunWith(RobolectricTestRunner.class)
public class PreferenceActivityTest {
    /**
     * Builds the intent the settings list would send; the config names the page only by simple
     * class name, so any class can be passed, even String.
     */
    private static PreferenceActivity open(Class<?> page, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreferenceActivity.class)
                .putExtra("config", new PreferenceActivityConfig(page.getSimpleName(), title));
        return Robolectric.buildActivity(PreferenceActivity.class, intent).setup().get();
    }

    private static Fragment page(PreferenceActivity activity) {
        return activity.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Opens the default preference file, named as the package name plus _preferences, in private
     * mode (0); the pages write their values there.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(
                RuntimeEnvironment.getApplication().getPackageName() + "_preferences", 0);
    }

    @Test
    public void eachPageOpensUnderItsTitle() {
        for (Class<?> type : new Class<?>[]{BasicSettingsFragment.class, AdvancedSettingsFragment.class,
                PrivacySettingsFragment.class, DataSettingsFragment.class, AboutSettingsFragment.class}) {
            // Using the class name as the title lets one value check both the page chosen and the
            // toolbar text.
            PreferenceActivity activity = open(type, type.getSimpleName());
            assertEquals(type, page(activity).getClass());
            assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
            assertEquals(type.getSimpleName(), ((Toolbar) activity.findViewById(R.id.dtoolbar)).getTitle().toString());
        }
    }

    @Test
    public void unknownPageLeavesContainerEmpty() {
        // String names no settings page, so nothing is added and the container stays empty.
        PreferenceActivity activity = open(String.class, "x");
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void finishesAtOnceOnLargeScreens() {
        // Under sw600dp the activity is expected to finish at once without inflating its fragment
        // container.
        PreferenceActivity activity = open(BasicSettingsFragment.class, "Basic");
        assertTrue(activity.isFinishing());
        assertNull(activity.findViewById(R.id.fragment_container));
    }

    @Test
    public void keepCpuAwakeSwitchIsWhatTheDownloadSettingsRead() {
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(open(BasicSettingsFragment.class, "Basic"));
        // The repository reads the same preference the switch writes, so one click turns false
        // into true without a restart.
        SettingsRepositoryImpl settings = new SettingsRepositoryImpl(page.requireContext());
        assertFalse(settings.cpuDoNotSleep());
        page.findPreference(page.getString(R.string.pref_key_cpu_do_not_sleep)).performClick();
        assertTrue(settings.cpuDoNotSleep());

        // A second activity reads the stored value back and shows the switch checked.
        PreferenceFragmentCompat reopened = (PreferenceFragmentCompat) page(open(BasicSettingsFragment.class, "Basic"));
        assertTrue(((TwoStatePreference) reopened.findPreference(page.getString(R.string.pref_key_cpu_do_not_sleep))).isChecked());
    }

    @Test
    public void aStoredFolderShowsItsPathAndAChosenOneIsStoredAndShown() {
        // Stored as a file URI, the folder is expected to be summarised by its path alone.
        preferences().edit().putString("pref_key_move_after_download_in", "file:///sdcard/Done").apply();
        PreferenceActivity activity = open(DataSettingsFragment.class, "Data");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(activity);
        assertEquals("/sdcard/Done",
                page.findPreference(page.getString(R.string.pref_key_move_after_download_in)).getSummary());

        String key = page.getString(R.string.pref_key_save_downloads_in);
        page.findPreference(key).performClick();
        // Clicking the save folder preference asks the system picker for a document tree.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // A tree URI for primary storage, where %3A and %2F are the URL-encoded colon and slash of
        // primary:Download/chosen.
        String tree = "content://com.android.externalstorage.documents/tree/primary%3ADownload%2Fchosen";
        // The raw URI is expected in preferences, while the summary shows it as a path under
        // external storage.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tree, preferences().getString(key, null));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download/chosen").getPath(),
                page.findPreference(key).getSummary());
    }

    @Test
    public void numberOutsideItsRangeIsRefused() {
        PreferenceActivity activity = open(AdvancedSettingsFragment.class, "Advanced");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(activity);
        String key = page.getString(R.string.pref_key_max_active_downloads);
        page.findPreference(key).performClick();

        a_2 dialog = (a_2) activity.getSupportFragmentManager().I("androidx.preference.PreferenceFragment.DIALOG");
        EditText field = dialog.editText;
        // Input above the allowed range is refused as it is typed, which leaves the field empty;
        // 99999999999 is also beyond the int range.
        field.setText("99999999999");
        assertEquals("", field.getText().toString());
        // A negative value is refused in the same way.
        field.setText("-1");
        assertEquals("", field.getText().toString());
        field.setText("5");
        ((AlertDialog) dialog.dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The accepted value is stored as a string and shown as the summary.
        assertEquals("5", preferences().getString(key, null));
        assertEquals("5", page.findPreference(key).getSummary().toString());
    }

    /**
     * Presses one button of the dialog found by its fragment tag, then idles the main looper so
     * the work posted by the click runs.
     */
    private static void clickDialogButton(PreferenceActivity activity, String tag, int button) {
        DialogBase dialog = (DialogBase) activity.getSupportFragmentManager().I(tag);
        ((AlertDialog) dialog.dialog).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aUserAgentIsAddedAndAnEmptyOneIsNot() throws InterruptedException {
        PreferenceActivity activity = open(BasicSettingsFragment.class, "Basic");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(activity);
        SettingsRepositoryImpl settings = new SettingsRepositoryImpl(activity);
        Preference userAgents = page.findPreference(page.getString(R.string.pref_key_user_agents));

        userAgents.performClick();
        // Confirms with an empty field; the sleep gives any background save time to happen before
        // the test checks that none did.
        clickDialogButton(activity, "add_user_agent_dialog", AlertDialog.BUTTON_POSITIVE);
        Thread.sleep(200);
        assertTrue(settings.userAgents().isEmpty());

        userAgents.performClick();
        ((BasicSettingsFragment) page).addUserAgentDialog.dialog.<EditText>findViewById(R.id.text_input_dialog)
                .setText("TestAgent/1.0");
        clickDialogButton(activity, "add_user_agent_dialog", AlertDialog.BUTTON_POSITIVE);
        // Polls up to 100 times at 20 ms apart, about 2 s, because the save finishes off the test
        // thread.
        for (int i = 0; i < 100 && settings.userAgents().isEmpty(); i++) {
            Thread.sleep(20);
        }
        assertEquals(Set.of("TestAgent/1.0"), settings.userAgents());
        // A valid entry also closes the dialog.
        assertFalse(((BasicSettingsFragment) page).addUserAgentDialog.dialog.isShowing());
    }

    @Test
    public void batteryDialogOpensTheBatteryOptimisationSettings() {
        PreferenceActivity activity = open(BasicSettingsFragment.class, "Basic");
        PreferenceFragmentCompat page = (PreferenceFragmentCompat) page(activity);
        page.findPreference(page.getString(R.string.pref_key_battery_optimization)).performClick();
        // The negative button starts no activity.
        clickDialogButton(activity, "custom_battery_dialog", AlertDialog.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());

        page.findPreference(page.getString(R.string.pref_key_battery_optimization)).performClick();
        clickDialogButton(activity, "custom_battery_dialog", AlertDialog.BUTTON_POSITIVE);
        // The positive button opens the system's battery optimisation settings.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }
}
