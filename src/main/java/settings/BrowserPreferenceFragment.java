/*
 * Builds the browser settings list with helpers from AbstractSettingsFragment: a cookies switch
 * that writes to UserPreferences, a delete cookies row, two clearing rows, and one row per
 * settings page. onCreate fetches userPreferences from graph() before calling super, so the field
 * is already set when addPreferences reads it. Each clearing row is given the io executor and an
 * ActionRunnable over the database it clears. Each page row builds a BackStackRecord on the
 * fragment manager, using settings_container and the page fragment.
 */
package settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceScreen;

import app.browser.core.ActionRunnable;
import app.cache.UserPreferences;
import app.downloads.DownloadDatabase;
import app.home.CallbackDispatcher;

import com.fentevik.sbrowserlite.R;
import com.fentevik.sbrowserlite.settings.fragment.AbstractSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.AppsSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.ContentControlSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.DisplaySettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.ImportExportSettingsFragment;
import com.fentevik.sbrowserlite.settings.fragment.TabsSettingsFragment;

/**
 * The browser's settings screen: cookies on or off, deleting the cookies, clearing the history and
 * the downloads list, and a row for each settings page, which opens in its place.
 */
public class BrowserPreferenceFragment extends AbstractSettingsFragment {
    public View rootView;
    public UserPreferences userPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This has to come before super.onCreate, because addPreferences reads userPreferences and
        // the field would otherwise still be null.
        userPreferences = graph().userPreferences.get();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    protected void addPreferences(PreferenceScreen screen) {
        // The listener receives the new value as an Object; the cast to Boolean holds because a
        // switch row reports a boolean.
        switchPreference(UserPreferences.COOKIES, getString(R.string.cookies), userPreferences.getCookiesEnabled(),
                value -> userPreferences.setCookiesEnabled((Boolean) value));
        clickableDynamicPreference("delete_cookies", R.string.pref_browser_delete_cookies, null, null)
                .setOnPreferenceClickListener(new CallbackDispatcher(this));
        // The history row wraps the history database taken from the graph; the downloads row wraps
        // a new DownloadDatabase built on the application.
        clearingPreference("clear_history", R.string.pref_clear_history, graph().ioExecutor.get(), new ActionRunnable(graph().historyDatabase.get()));
        clearingPreference("clear_downloads", R.string.pref_clear_downloads, graph().ioExecutor.get(),
                new ActionRunnable(new DownloadDatabase(graph().application)));
        // Each page fragment is created once, when the screen is built, so its row opens that same
        // instance on every click.
        page("display", R.string.settings_display, new DisplaySettingsFragment());
        page("tabs", R.string.settings_tabs, new TabsSettingsFragment());
        page("content_control", R.string.settings_content_control, new ContentControlSettingsFragment());
        page("apps", R.string.settings_apps, new AppsSettingsFragment());
        page("import_export", R.string.settings_import_export, new ImportExportSettingsFragment());
    }

    private void page(String key, int title, Fragment page) {
        clickableDynamicPreference(key, title, null, updater ->
                new BackStackRecord(requireFragmentManager()).g(R.id.settings_container, page).c(null).d());
    }
}
