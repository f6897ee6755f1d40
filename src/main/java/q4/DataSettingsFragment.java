/*
 * Shows two folder settings, the folder downloads are saved in and the folder finished downloads
 * are moved to, each summarised with the readable path of its stored URI. createPreferences must
 * create storage and settings before the rows, because folder() reads both. The save folder row
 * gets a DispatchCallback holding the stored URI. The move folder row records its key in
 * pendingKey before using folderPicker, a system folder-tree picker registered as the fragment is
 * constructed, whose result goes to a CallbackDispatcher on this fragment.
 */
package q4;

import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import com.fentevik.sbrowserlite.R;

import app.home.CallbackDispatcher;
import app.home.DispatchCallback;
import prefs.SettingsRepositoryImpl;
import preference.PreferenceCompatFragment;
import storage.StorageFacade;

/**
 * Data settings: the folder downloads are saved in and the folder they are moved to when done;
 * each shows the stored location's path as its summary.
 */
public class DataSettingsFragment extends PreferenceCompatFragment {
    public static final int INIT_MARKER = 0;

    /** The key of the folder setting the folder picker was opened for. */
    public String pendingKey;
    public StorageFacade storage;
    public SettingsRepositoryImpl settings;
    /**
     * Registering in a field initializer happens during construction, before the fragment is
     * created, which is when activity-result registration is allowed.
     */
    public final ActivityResultLauncher<Uri> folderPicker =
            registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new CallbackDispatcher(this));

    @Override
    public void createPreferences(Bundle bundle, String rootKey) {
        // Both must exist before folder() runs below, since it reads settings.preferences and
        // storage.fileSystem.
        storage = new StorageFacade(requireContext());
        settings = new SettingsRepositoryImpl(requireContext());
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        screen.addPreference(folder(R.string.pref_key_save_downloads_in, R.string.pref_save_downloads_in_title));
        screen.addPreference(folder(R.string.pref_key_move_after_download_in, R.string.pref_move_after_download_in_title));
        setPreferenceScreen(screen);
    }

    private Preference folder(int keyRes, int titleRes) {
        Preference preference = new Preference(requireContext());
        preference.setKey(getString(keyRes));
        preference.setTitle(titleRes);
        String stored = settings.preferences.getString(getString(keyRes), null);
        Uri uri = stored == null ? null : Uri.parse(stored);
        if (uri != null) {
            preference.setSummary(storage.fileSystem.forUri(uri).getDisplayPath(uri));
        }
        // The resource id, not the key string, decides which click handler the row gets.
        if (keyRes == R.string.pref_key_save_downloads_in) {
            preference.setOnPreferenceClickListener(new DispatchCallback(this, uri));
        } else {
            preference.setOnPreferenceClickListener(p -> {
                // Kept in a field because the picker's result arrives later, in a separate
                // callback, after this listener has returned.
                pendingKey = p.getKey();
                folderPicker.a(uri, null);
                return true;
            });
        }
        return preference;
    }
}
